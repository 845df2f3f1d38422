/*
 * Draws an ImageView's picture clipped to a rounded rectangle or a circle, with an optional
 * stroked border around it. XML attributes fill the shape, corner, scale and border fields, and
 * each size change rebuilds two shared paths: mImagePath, inset by the border width, and
 * mBorderPath, inset by half of it. On each draw the drawable is turned into a bitmap and
 * setMatrix maps it into mImageBound. The bitmap is then painted inside mImagePath by one of three
 * methods, chosen by mMethodType, and the border is stroked along mBorderPath. The public setters
 * update fields, rebuild whichever paths depend on them and invalidate.
 */
package com.galvenia.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class STLRoundImageView extends ImageView {
    private static final String TAG = "STLRoundImageView";

    /**
     * Holds a Type ordinal; 0 (ROUND) when no attributes are given.
     */
    private int mType;  //clip的类型
    /**
     * Holds a RoundType ordinal, used as an index into RoundType.values(), so it must be in range.
     */
    private int mRoundType;  //圆角类型
    /**
     * Fallback radius, used for each corner that the round type selects but whose own radius below
     * is 0.
     */
    private int mCorner;  //圆角，前提需要设置roundtype
    /**
     * Per-corner radii override mCorner; 0 means "use mCorner" when the round type selects that
     * corner.
     */
    private int mLeftTopCorner;
    private int mLeftBottomCorner;
    private int mRightTopCorner;
    private int mRightBottomCorner;
    private int mScaleType = ScaleType.FIT_MIN.ordinal(); //缩放类型
    /**
     * Kept at 0 or more by initAttrs, and at no more than half the smaller side by resetSize.
     */
    private int mBorderWidth;
    private int mBorderColor = Color.WHITE;
    /**
     * Filled inside the clip before the bitmap, only in the clip-path drawing method.
     */
    private int mClipBackgroundColor;

    private Paint mBorderPaint; 
    private Paint mPaint;

    private Path mImagePath; // 裁切的Path
    private Path mBorderPath; //边框
    private RectF mImageBound; // 图片的边界

    /**
     * Set by onMeasure for circles and by resetSize; both stay 0 until the first size pass.
     */
    private int mWidth;
    private int mHeigth;

    private Matrix mMatrix; //记录bitmap变换的matrix
    private WeakReference<Bitmap> mBitmapWeakReference;
    private int mMethodType = METHOD_SHADER; //裁切方法

    private static final int METHOD_SHADER = 100;
    private static final int METHOD_XFERMODE = 101;
    private static final int METHOD_CLIPPATH = 102;
    private static final int DEFAULT_RADIUS = 0;

    public enum Type {
        ROUND, // 圆角
        CIRCLE // 圆形
    }

    public enum RoundType {
        ALL,          // 左上 右上 右下 左下
        LEFT_TOP,     //左上角为圆角
        RIGHT_TOP,    //右上角为圆角
        RIGHT_BOTTOM, //右下角为圆角
        LEFT_BOTTOM,  //左下角为圆角
        LEFT,         // 左上角和左下角为圆角
        TOP,          //左上角和右上角为圆角
        RIGHT,        //右上角和右下角
        BOTTOM,       //左下角和右下角
        EXCLUDE_LEFT_TOP, //除去左上角，其他3角为圆角
        EXCLUDE_RIGHT_TOP,//除去右上角
        EXCLUDE_RIGHT_BOTTOM,//除去右下角
        EXCLUDE_LEFT_BOTTOM//除去左下角
    }

    public enum ScaleType {
        FIT_XY, //图片铺满整个view，拉伸操作
        FIT_MIN  //图片一个方向铺满，一个方向截取，居中裁切
    }

    public STLRoundImageView(Context context) {
        this(context, null);
    }

    public STLRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before init and setBorderPaint, because setBorderPaint needs both the
     * paint created in init and the border values read from attributes.
     */
    public STLRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        init();
        setBorderPaint();
    }

    private void setBorderPaint() {
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mBorderColor);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);

        mImagePath = new Path();
        mBorderPath = new Path();
        mImageBound = new RectF();
        mMatrix = new Matrix();
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray is recycled at the end, once all values are copied into fields.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.STLRoundImageView);
            mType = typedArray.getInt(R.styleable.STLRoundImageView_stl_type, Type.ROUND.ordinal());

            mRoundType = typedArray.getInt(R.styleable.STLRoundImageView_stl_round_type, RoundType.ALL.ordinal());
            mScaleType = typedArray.getInt(R.styleable.STLRoundImageView_stl_scaleType, ScaleType.FIT_MIN.ordinal());
            mCorner = typedArray.getDimensionPixelSize(R.styleable.STLRoundImageView_stl_corner, DEFAULT_RADIUS);
            mLeftBottomCorner = typedArray.getDimensionPixelSize(R.styleable.STLRoundImageView_stl_leftBottomCorner, DEFAULT_RADIUS);
            mLeftTopCorner = typedArray.getDimensionPixelSize(R.styleable.STLRoundImageView_stl_leftTopCorner, DEFAULT_RADIUS);
            mRightTopCorner = typedArray.getDimensionPixelSize(R.styleable.STLRoundImageView_stl_rightTopCorner, DEFAULT_RADIUS);
            mRightBottomCorner = typedArray.getDimensionPixelSize(R.styleable.STLRoundImageView_stl_rightBottomCorner, DEFAULT_RADIUS);
            mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.STLRoundImageView_stl_borderWidth, 0);
            if (mBorderWidth < 0) {
                mBorderWidth = 0;
            }
            mBorderColor = typedArray.getColor(R.styleable.STLRoundImageView_stl_borderColor, Color.WHITE);
            mClipBackgroundColor = typedArray.getColor(R.styleable.STLRoundImageView_stl_clipBackgroudColor, Color.TRANSPARENT);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A circle is forced square using the smaller side, e.g. 300x200 measures as 200x200.
        if (mType == Type.CIRCLE.ordinal()) {
            mWidth = mHeigth = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(mWidth, mWidth);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetSize();
    }

    private void resetSize() {
        mWidth = getMeasuredWidth();
        mHeigth = getMeasuredHeight();
        // Clamping must happen before the paths are built. For example, a 100x60 view with border
        // 40 clamps the border to 30.
        if (mBorderWidth > Math.min(mWidth, mHeigth) / 2) {
            mBorderWidth = Math.min(mWidth, mHeigth) / 2;
        }
        setImagePath();
        setBorderPath();
    }

    /**
     * 裁切后超出屏幕后图片的缩放
     */
    private void setMatrix(Bitmap bitmap) {
        RectF srcRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Translation moves the bitmap centre onto the bound centre, and postScale then scales
        // about that same centre, so the image stays centred.
        float dx = mImageBound.centerX() - srcRect.centerX();
        float dy = mImageBound.centerY() - srcRect.centerY();

        float scaleX = 1, scaleY = 1;
        switch (ScaleType.values()[mScaleType]) {
            case FIT_MIN:  //图片按比例扩大或者 缩小到view的宽或者高
                // Checks whether scaling to the bound width leaves the image tall enough to cover
                // the bound. If so, width decides the scale; otherwise height does, and the image
                // overflows the other way. For a 200x100 bound and a 400x400 bitmap,
                // 200/400*400=200 >= 100, so the scale is 0.5 and 50px overflow above and below.
                // For a 100x200 bound, the scale is 200/400=0.5.
                boolean isWidth = mImageBound.width() / srcRect.width() * srcRect.height() >= mImageBound.height();
                if (isWidth) {  //按比例计算之后，缩放到imageview的宽度或者高度，较小值
                    scaleX = scaleY = mImageBound.width() / srcRect.width();
                } else {
                    scaleX = scaleY = mImageBound.height() / srcRect.height();
                }
                break;
            case FIT_XY: //x y方向都适应view
                // Scales each axis on its own, so the bitmap is stretched to exactly fill the
                // bound.
                scaleX = mImageBound.width() / srcRect.width();
                scaleY = mImageBound.height() / srcRect.height();
                break;
        }

        mMatrix.reset();
        mMatrix.setTranslate(dx, dy);//按图片的中心缩放放大后的图片
        mMatrix.postScale(scaleX, scaleY, mImageBound.centerX(), mImageBound.centerY());
    }

    private void setBorderPath() {
        // With no border the path stays empty, and drawBorder skips it too.
        if (mBorderWidth == 0)
            return;
        mBorderPath.reset();
        if (mType == Type.ROUND.ordinal()) {
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view. With width 100 and border 10, the rect runs 5..95 and the stroke covers 0..10
            // and 90..100.
            RectF borderRect = new RectF(mBorderWidth / 2.0F, mBorderWidth / 2.0F, mWidth - mBorderWidth / 2.0F, mHeigth - mBorderWidth / 2.0F);
            mBorderPath.addRoundRect(borderRect, setAllCorner(true), Path.Direction.CCW);
        } else {
            // Radius (100-10)/2=45, so the stroke spans 40..50 from the centre. Its inner edge
            // meets the image circle built in setImagePath.
            mBorderPath.addCircle(mWidth / 2.0F, mHeigth / 2.0F, ((float) mWidth - mBorderWidth) / 2, Path.Direction.CCW);
        }
    }

    private void setImagePath() {
        // The image sits fully inside the border; mImageBound is also what setMatrix and the
        // Xfermode layer use.
        mImageBound = new RectF(mBorderWidth, mBorderWidth, mWidth - mBorderWidth, mHeigth - mBorderWidth);
        mImagePath.reset();
        if (mType == Type.ROUND.ordinal()) {
            mImagePath.addRoundRect(mImageBound, setAllCorner(false), Path.Direction.CCW);
        } else {
            // Uses mWidth only, relying on onMeasure having made the view square. For 100 and
            // border 10 the radius is 40.
            mImagePath.addCircle(mWidth / 2.0F, mHeigth / 2.0F, (float) mWidth / 2 - mBorderWidth, Path.Direction.CCW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable nothing is drawn, not even the border.
        if (getDrawable() == null)//取出imageview的图片，不操作
            return;

        switch (mMethodType) {
            case METHOD_SHADER:
                drawImageByShader(canvas);
                drawBorder(canvas);
                break;
            case METHOD_XFERMODE:
                drawImageByXfermode(canvas);
                drawBorder(canvas);
                break;
            case METHOD_CLIPPATH:
                // With a border, the border is stroked first and the clip is wrapped in
                // save/restore, so the clip holds only while the background and bitmap are
                // painted.
                if (mBorderWidth == 0) {
                    canvas.clipPath(mImagePath);
                    canvas.drawColor(mClipBackgroundColor);
                    drawImageByClip(canvas);
                } else {
                    canvas.drawPath(mBorderPath, mBorderPaint);
                    int saveLayerId = canvas.save();
                    canvas.clipPath(mImagePath);
                    canvas.drawColor(mClipBackgroundColor);
                    drawImageByClip(canvas);
                    canvas.restoreToCount(saveLayerId);
                }
                break;
        }
    }

    private void drawImageByClip(Canvas canvas) {
        Drawable drawable = getDrawable();
        // The strong local reference taken right away keeps the bitmap alive while it is drawn.
        mBitmapWeakReference = new WeakReference<Bitmap>(getBitmap(drawable));
        Bitmap bitmap = mBitmapWeakReference.get();
        // getBitmap returns null when rasterising fails, so the draw is skipped.
        if (bitmap == null)
            return;

        setMatrix(bitmap);
        canvas.drawBitmap(bitmap, mMatrix, mPaint);
    }

    private void drawBorder(Canvas canvas) {
        if (mBorderWidth == 0)
            return;
        canvas.drawPath(mBorderPath, mBorderPaint);
    }

    /**
     * 使用离屏缓冲尝试合成两个bitmap，并且覆盖绘制
     */
    private void drawImageByXfermode(Canvas canvas) {
        Drawable drawable = getDrawable();
        mBitmapWeakReference = new WeakReference<Bitmap>(getBitmap(drawable));
        Bitmap bitmap = mBitmapWeakReference.get();
        if (bitmap == null)
            return;

        setMatrix(bitmap);
        // Draws into an offscreen layer covering mImageBound, so the SRC_IN blend below mixes only
        // with the path drawn into this layer, not with what is already on screen.
        int count = canvas.saveLayer(mImageBound, null, Canvas.ALL_SAVE_FLAG);
        //绘制目标图像，即dstbitmap
        canvas.drawPath(mImagePath, mPaint);
        // reset drops everything left on the shared paint, such as a shader or the anti-alias flag
        // set in init.
        mPaint.reset();
        //设置混合模式
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //绘制源图像，即src bitmap
        canvas.drawBitmap(bitmap, mMatrix, mPaint);
        //清除混合模式
        mPaint.setXfermode(null);
        // Restoring composites the layer, which holds only bitmap pixels that fell inside the
        // path, back onto the view.
        canvas.restoreToCount(count);
    }

    /**
     * 使用本地Bitmap着色器缓冲Bitmap绘制本地Drawable
     */
    private void drawImageByShader(Canvas canvas) {
        Drawable drawable = getDrawable();
        mBitmapWeakReference = new WeakReference<Bitmap>(getBitmap(drawable));
        Bitmap bitmap = mBitmapWeakReference.get();
        if (bitmap == null)
            return;
        setMatrix(bitmap);
        // CLAMP repeats the bitmap's edge pixels wherever the path reaches beyond the mapped
        // image.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        // The local matrix places the bitmap into mImageBound. Filling mImagePath with this paint
        // then shows the image only inside the path.
        bitmapShader.setLocalMatrix(mMatrix);
        mPaint.setShader(bitmapShader);
        canvas.drawPath(mImagePath, mPaint);
    }

    /***
     * 取出Drawable绘制的图片
     */
    private Bitmap getBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned; any other drawable is rasterised into a new
        // ARGB_8888 bitmap.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable tempBitmapDrawable = (BitmapDrawable) drawable;
            return tempBitmapDrawable.getBitmap();
        }
        Bitmap bitmap = null;
        // Drawables with no intrinsic size, such as a ColorDrawable reporting -1, fall back to the
        // view size.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : mWidth;   //Drawable的长宽可能会小于0
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : mHeigth;
        // If the size is still 0, createBitmap throws; the exception is caught and null is
        // returned.
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /***
     * 设置4个角的圆角
     * 顺序为左上，右上，右下，左下
     */
    private float[] setAllCorner(boolean isBorder) {
        // For the border path, each nonzero radius grows by half the border width. This keeps the
        // stroke concentric with the image corner, which sits half a border width further in. A
        // corner of 0 stays square.
        float corner = mCorner == 0 ? 0 : isBorder ? mCorner + mBorderWidth / 2.0F : mCorner;
        float leftTop = mLeftTopCorner == 0 ? 0 : isBorder ? mLeftTopCorner + mBorderWidth / 2.0F : mLeftTopCorner;
        float rightTop = mRightTopCorner == 0 ? 0 : isBorder ? mRightTopCorner + mBorderWidth / 2.0F : mRightTopCorner;
        float leftBottom = mLeftBottomCorner == 0 ? 0 : isBorder ? mLeftBottomCorner + mBorderWidth / 2.0F : mLeftBottomCorner;
        float rightBottom = mRightBottomCorner == 0 ? 0 : isBorder ? mRightBottomCorner + mBorderWidth / 2.0F : mRightBottomCorner;

        // Selected corners keep their own radius, or take mCorner when theirs is 0; unselected
        // corners become 0. For TOP with mCorner 20 and mLeftTopCorner 8, the result is leftTop 8,
        // rightTop 20, bottoms 0; with border 4 the border path gets 10 and 22.
        switch (RoundType.values()[mRoundType]) {
            case LEFT_TOP:
                leftTop = leftTop == 0 ? corner : leftTop;
                leftBottom = rightTop = rightBottom = 0;
                break;
            case RIGHT_TOP:
                rightTop = rightTop == 0 ? corner : rightTop;
                leftTop = leftBottom = rightBottom = 0;
                break;
            case RIGHT_BOTTOM:
                rightBottom = rightBottom == 0 ? corner : rightBottom;
                leftTop = leftBottom = rightTop = 0;
                break;
            case LEFT_BOTTOM:
                leftBottom = leftBottom == 0 ? corner : leftBottom;
                leftTop = rightTop = rightBottom = 0;
                break;
            case LEFT:
                leftTop = leftTop == 0 ? corner : leftTop;
                leftBottom = leftBottom == 0 ? corner : leftBottom;
                rightTop = rightBottom = 0;
                break;
            case TOP:
                leftTop = leftTop == 0 ? corner : leftTop;
                rightTop = rightTop == 0 ? corner : rightTop;
                leftBottom = rightBottom = 0;
                break;
            case RIGHT:
                rightTop = rightTop == 0 ? corner : rightTop;
                rightBottom = rightBottom == 0 ? corner : rightBottom;
                leftTop = leftBottom = 0;
                break;
            case BOTTOM:
                rightBottom = rightBottom == 0 ? corner : rightBottom;
                leftBottom = leftBottom == 0 ? corner : leftBottom;
                leftTop = rightTop = 0;
                break;
            case EXCLUDE_LEFT_TOP:
                rightTop = rightTop == 0 ? corner : rightTop;
                rightBottom = rightBottom == 0 ? corner : rightBottom;
                leftBottom = leftBottom == 0 ? corner : leftBottom;
                leftTop = 0;
                break;
            case EXCLUDE_LEFT_BOTTOM:
                leftTop = leftTop == 0 ? corner : leftTop;
                rightTop = rightTop == 0 ? corner : rightTop;
                rightBottom = rightBottom == 0 ? corner : rightBottom;
                leftBottom = 0;
                break;
            case EXCLUDE_RIGHT_TOP:
                leftTop = leftTop == 0 ? corner : leftTop;
                rightBottom = rightBottom == 0 ? corner : rightBottom;
                leftBottom = leftBottom == 0 ? corner : leftBottom;
                rightTop = 0;
                break;
            case EXCLUDE_RIGHT_BOTTOM:
                leftTop = leftTop == 0 ? corner : leftTop;
                rightTop = rightTop == 0 ? corner : rightTop;
                leftBottom = leftBottom == 0 ? corner : leftBottom;
                rightBottom = 0;
                break;
            case ALL:
            default:
                if (leftTop == 0) {
                    leftTop = corner;
                }
                if (rightTop == 0) {
                    rightTop = corner;
                }
                if (rightBottom == 0) {
                    rightBottom = corner;
                }
                if (leftBottom == 0) {
                    leftBottom = corner;
                }
                break;
        }
        // Path.addRoundRect expects x/y radius pairs in the order left-top, right-top,
        // right-bottom, left-bottom.
        return new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom,
                leftBottom, leftBottom};
    }

    public void setType(Type type) {
        if (mType != type.ordinal()) {
            mType = type.ordinal();
            // Rebuilding here covers the case where remeasuring does not change the size, so
            // onSizeChanged would not run.
            resetSize();
            // A circle is measured square in onMeasure, so the view has to be measured again.
            requestLayout();
            invalidate();
        }
    }

    public void setRoundType(RoundType type) {
        // Ignored in circle mode, and the new value is not stored.
        if (mType == Type.ROUND.ordinal() && mRoundType != type.ordinal()) {
            mRoundType = type.ordinal();
            setImagePath();
            setBorderPath();
            invalidate();
        }
    }

    /***
     * 设置圆角
     *
     * @param corner 小于组件尺寸一半
     */
    public void setCorner(int corner) {
        // Before the first size pass mWidth and mHeigth are 0, so only 0 passes this range check.
        // For a 100x60 view, values 0..30 are accepted.
        if (mType == Type.ROUND.ordinal() && corner >= 0 && corner <= Math.min(mWidth, mHeigth) / 2
                && this.mCorner != corner) {
            this.mCorner = corner;
            setImagePath();
            setBorderPath();
            invalidate();
        }
    }

    public void setScaleType(ScaleType scaleType) {
        if (mScaleType != scaleType.ordinal()) {
            mScaleType = scaleType.ordinal();
            // No path rebuild is needed, because setMatrix runs on every draw.
            invalidate();
        }
    }

    public void setBorderWidthAndColor(int borderWidth, int color) {
        // Same range rule as setCorner: from 0 up to half the smaller side, so only 0 passes
        // before the view is sized.
        if (borderWidth >= 0 && borderWidth <= Math.min(mWidth, mHeigth) / 2)
            if (this.mBorderWidth != borderWidth || this.mBorderColor != color) {
                this.mBorderWidth = borderWidth;
                this.mBorderColor = color;
                setBorderPaint();
                // The image path is rebuilt because its inset, and mImageBound, depend on the
                // border width.
                setImagePath();
                setBorderPath();
                invalidate();
            }
    }
}
