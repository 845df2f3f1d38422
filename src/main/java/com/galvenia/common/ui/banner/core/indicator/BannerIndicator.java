/*
 * Draws a row of dot ImageViews, one per real banner page, and highlights the dot for the page a
 * ViewPager selects. The ViewPager's adapter is treated as holding one extra page at each end for
 * looping. So the dot count is the adapter count minus OFFSET_NUMBER, and toRealPosition maps
 * pager positions onto dot indexes. setViewPager must run after the pager has an adapter, because
 * otherwise isValid fails and nothing is registered or drawn. After that, page-change callbacks
 * drive the dot drawables, and update() rebuilds the dots after the data changes. Size, gap and
 * colour setters only reach dots or drawables created after the call.
 */
package com.galvenia.common.ui.banner.core.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.ViewPager;

import com.galvenia.common.ui.R;

import java.util.ArrayList;

public class BannerIndicator extends LinearLayout implements PageIndicator {
    private RelativeLayout mRlRoot;
    private ViewPager mViewPager;

    /**
     * The drawables are shared by every dot, so recolouring a dot only swaps which instance it
     * shows.
     */
    private Drawable selectDrawable;
    private Drawable unSelectDrawable;

    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorGap;

    private Context context;

    private ArrayList<ImageView> indicatorViews = new ArrayList<>();

    private int currentItem;

    private int lastItem;
    /**
     * Number of dots, which is also the modulus used by toRealPosition.
     */
    private int count;
    /**
     * Total extra pages the adapter is treated as holding, one before the first real page and one
     * after the last.
     */
    private static final int OFFSET_NUMBER = 2;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setClipChildren(false);
        setClipToPadding(false);
        mRlRoot = new RelativeLayout(context);
        mRlRoot.setClipChildren(false);
        mRlRoot.setClipToPadding(false);
        addView(mRlRoot);
        setGravity(Gravity.CENTER);
        // Attribute defaults are 6dp for width and height, 8dp for the gap, 3dp for the corner
        // radius and 0 for the stroke width. The default selected colour is opaque white and the
        // default unselected colour is translucent white.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_width, dp2px(6f));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_height, dp2px(6f));
        indicatorGap = a.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_gap, dp2px(8f));
        cornerRadius = a.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_cornerRadius, dp2px(3f));
        strokeWidth = a.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_strokeWidth, dp2px(0f));
        strokeColor = a.getColor(R.styleable.BannerIndicator_stl_indicator_strokeColor, Color.parseColor("#ffffff"));
        int selectColor = a.getColor(R.styleable.BannerIndicator_stl_indicator_selectColor, Color.parseColor("#ffffff"));
        int unselectColor = a.getColor(R.styleable.BannerIndicator_stl_indicator_unselectColor, Color.parseColor("#88ffffff"));

        int selectRes = a.getResourceId(R.styleable.BannerIndicator_stl_indicator_selectRes, 0);
        int unselectRes = a.getResourceId(R.styleable.BannerIndicator_stl_indicator_unselectRes, 0);

        a.recycle();
        // A non-zero resource id takes priority over the colour attribute. Otherwise a rounded
        // GradientDrawable is built from the colour with the radius and stroke read above.
        if (selectRes != 0) {
            selectDrawable = getResources().getDrawable(selectRes);
        } else {
            selectDrawable = getDrawable(selectColor, cornerRadius);
        }

        if (unselectRes != 0) {
            unSelectDrawable = getResources().getDrawable(unselectRes);
        } else {
            unSelectDrawable = getDrawable(unselectColor, cornerRadius);
        }
    }

    public BannerIndicator setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = dp2px(indicatorWidth);
        return this;
    }

    public BannerIndicator setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = dp2px(indicatorHeight);
        return this;
    }

    public BannerIndicator setIndicatorGap(float indicatorGap) {
        this.indicatorGap = dp2px(indicatorGap);
        return this;
    }

    /**
     * Rebuilds both drawables with the current corner radius and stroke. Existing dots keep their
     * old drawables until the next selection change or rebuild.
     */
    public BannerIndicator setIndicatorSelectColor(@ColorInt int selectedColor, @ColorInt int unselectedColor) {
        selectDrawable = getDrawable(selectedColor, cornerRadius);
        unSelectDrawable = getDrawable(unselectedColor, cornerRadius);
        return this;
    }

    public BannerIndicator setCornerRadius(float cornerRadius) {
        this.cornerRadius = dp2px(cornerRadius);
        return this;
    }

    /**
     * The value is taken as pixels, unlike the dp-based setters, and it only affects drawables
     * built later by setIndicatorSelectColor.
     */
    public BannerIndicator setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public BannerIndicator setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public int getIndicatorGap() {
        return indicatorGap;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * Only moves the pager. The dots follow through onPageSelected, because this view is
     * registered as the pager's listener.
     */
    @Override
    public void setCurrentItem(int currentItem) {
        if (isValid()) {
            mViewPager.setCurrentItem(currentItem);
        }
    }

    /**
     * Position is the page at the left edge while scrolling, so currentItem tracks raw pager
     * positions, not dot indexes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentItem = position;
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("position", position + "");

        currentItem = position;
        // Converts the raw pager position to a dot index, then gives the selected drawable to that
        // dot and the unselected one to all others.
        int selectPosition = toRealPosition(position);

        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == selectPosition) {
                indicatorViews.get(i).setImageDrawable(selectDrawable);
            } else {
                indicatorViews.get(i).setImageDrawable(unSelectDrawable);
            }
        }
        lastItem = currentItem;
    }

    /**
     * The second argument is used directly as the dot count, with no adjustment for the extra
     * looping pages.
     */
    @Override
    public void setViewPager(ViewPager mViewPager, int initPosition) {
        this.mViewPager = mViewPager;
        if (isValid()) {
            count = initPosition;
            // Removing before adding keeps the listener registered once when this method is called
            // again on the same pager.
            this.mViewPager.removeOnPageChangeListener(this);
            this.mViewPager.addOnPageChangeListener(this);
            createIndicators();
        }
    }

    @Override
    public void setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
        // An empty adapter gives zero dots instead of a negative count. For example, 5 adapter
        // pages give 3 dots.
        if (isValid()) {
            // the adapter holds one extra page at each end for looping
            if (this.mViewPager.getAdapter().getCount() == 0) {
                count = 0;
            } else {
                count = this.mViewPager.getAdapter().getCount() - OFFSET_NUMBER;
            }
            this.mViewPager.removeOnPageChangeListener(this);
            this.mViewPager.addOnPageChangeListener(this);
            createIndicators();
        }
    }

    /**
     * Rebuilds the dots from the current adapter, then jumps to position 1, the first real page
     * after the leading extra one.
     */
    public void update() {
        if (mViewPager != null) {
            setViewPager(mViewPager);
            setCurrentItem(OFFSET_NUMBER - 1);
        }
    }

    /**
     * Shifts by one to skip the leading extra page, then wraps into 0..count-1. With 3 dots,
     * position 0 gives -1, which becomes 2 (the last dot); position 1 gives 0; and position 4
     * gives 3 % 3 = 0.
     */
    public int toRealPosition(int position) {
        int realCount = count;
        int realPosition;
        if (realCount == 0) {
            realPosition = 0;
        } else {
            realPosition = (position - 1) % realCount;
        }
        if (realPosition < 0)
            realPosition += realCount;
        return realPosition;
    }

    /**
     * When count is 0 the existing dots are left untouched. Otherwise the row is rebuilt from
     * scratch, with the first dot selected.
     */
    private void createIndicators() {
        if (count > 0) {
            indicatorViews.clear();
            mRlRoot.removeAllViews();
            LinearLayout mLlRoot = new LinearLayout(context);
            mRlRoot.addView(mLlRoot);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(context);
                Drawable drawable = i == 0 ? selectDrawable : unSelectDrawable;
                imageView.setImageDrawable(drawable);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
                // The gap is applied as a left margin on every dot except the first. So 3 dots of
                // width w with gap g take 3w + 2g pixels.
                layoutParams.leftMargin = i == 0 ? 0 : indicatorGap;
                mLlRoot.addView(imageView, layoutParams);
                indicatorViews.add(imageView);
            }
        }
    }

    private boolean isValid() {
        return mViewPager != null && mViewPager.getAdapter() != null;
    }

    /**
     * The colour parameter sets the fill. The stroke always uses the strokeWidth and strokeColor
     * fields as they are at call time.
     */
    private GradientDrawable getDrawable(@ColorInt int strokeColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, this.strokeColor);
        drawable.setColor(strokeColor);
        return drawable;
    }

    /**
     * Rounds to the nearest pixel. For example, 6dp at density 2.625 gives 15.75 + 0.5, which
     * truncates to 16.
     */
    private int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Wraps the superclass state together with the raw currentItem so that both survive
     * recreation.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("currentItem", currentItem);
        return bundle;
    }

    /**
     * Restores only the field. The pager position and the dot drawables are not changed here.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentItem = bundle.getInt("currentItem");
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

}
