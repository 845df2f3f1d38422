/*
 * Draws one ImageView dot per real page of a ViewPager2 and highlights the dot for the selected
 * page. setViewPager2 works out the dot count, registers a ScrollerCallback that forwards pager
 * events back to this view, and rebuilds the dots. onPageSelected then maps each adapter position
 * to a dot index through toRealPosition and swaps drawables. Size, gap and stroke values are read
 * only when dots or drawables are created, so they must be set before binding to take effect.
 * currentItem holds the adapter position, not the dot index.
 */
package com.galvenia.common.ui.banner2.core.indicator;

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

import androidx.viewpager2.widget.ViewPager2;

import com.galvenia.common.ui.R;

import java.util.ArrayList;

/**
 * DESCRIPTION:指示器
 */
public class BannerIndicator extends LinearLayout implements ScrollerCallback.OnPageChangeCallback,PageIndicator {
    private Context context;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorGap;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private ViewPager2 mViewPager2;
    private ArrayList<ImageView> indicatorViews = new ArrayList<>();
    private RelativeLayout mRlRoot;
    /**
     * Number of dots; at 0 no dots are built and toRealPosition always returns 0.
     */
    private int count;
    private Drawable selectDrawable;
    private Drawable unSelectDrawable;
    /**
     * Made once, so the unregister-then-register pair in setViewPager2 keeps a single registration
     * even when binding is repeated.
     */
    private ScrollerCallback scrollerCallback;
    private int currentItem;
    private int lastItem;
    /**
     * Subtracted from the adapter's item count to get the dot count: 7 items give 5 dots.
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
        //初始化默认属性
        setGravity(Gravity.CENTER);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_width, dp2px(6));
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_height, dp2px(6));
        indicatorGap = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_gap, dp2px(8));
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_cornerRadius, dp2px(3));
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_strokeWidth, dp2px(0));
        strokeColor = typedArray.getColor(R.styleable.BannerIndicator_stl_indicator_strokeColor, Color.parseColor("#ffffff"));
        int selectColor = typedArray.getColor(R.styleable.BannerIndicator_stl_indicator_selectColor, Color.parseColor("#ffffff"));
        int unselectColor = typedArray.getColor(R.styleable.BannerIndicator_stl_indicator_unselectColor, Color.parseColor("#88ffffff"));
        int selectRes = typedArray.getResourceId(R.styleable.BannerIndicator_stl_indicator_selectRes, 0);
        int unselectRes = typedArray.getResourceId(R.styleable.BannerIndicator_stl_indicator_unselectRes, 0);
        typedArray.recycle();
        // A resource id of 0 means the attribute was not given, so a rounded GradientDrawable in
        // the color is built instead. Either way one drawable instance is shared by every dot.
        if (selectRes != 0){
            selectDrawable = getResources().getDrawable(selectRes);
        }else {
            selectDrawable = getDrawable(selectColor, cornerRadius);
        }
        if (unselectRes != 0 ){
            unSelectDrawable = getResources().getDrawable(unselectRes);
        }else {
            unSelectDrawable = getDrawable(unselectColor, cornerRadius);
        }
        scrollerCallback = new ScrollerCallback(this);
    }

    /**
     * Dots already shown keep their old drawables until the next onPageSelected; the new drawables
     * use the stroke values current at this call.
     */
    public BannerIndicator setIndicatorSelectColor(int selectColor,int unselectColor){
        selectDrawable =  getDrawable(selectColor, cornerRadius);
        unSelectDrawable =  getDrawable(unselectColor, cornerRadius);
        return this;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Takes an adapter position, not a dot index. Does nothing before a pager with an adapter is
     * bound, and the dots change only when the pager reports the selection.
     */
    @Override
    public void setCurrentItem(int currentItem) {
        if (isValid()){
            mViewPager2.setCurrentItem(currentItem);
        }
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    /**
     * Takes dp and stores pixels, unlike setStrokeWidth, which keeps its argument as pixels. The
     * new size applies only to dots created by a later bind.
     */
    public BannerIndicator setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = dp2px(indicatorWidth);
        return this;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public BannerIndicator setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = dp2px(indicatorHeight);
        return this;
    }

    public int getIndicatorGap() {
        return indicatorGap;
    }

    public BannerIndicator setIndicatorGap(float indicatorGap) {
        this.indicatorGap = dp2px(indicatorGap);
        return this;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public BannerIndicator setCornerRadius(float cornerRadius) {
        this.cornerRadius = dp2px(cornerRadius);
        return this;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public BannerIndicator setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public BannerIndicator setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    @Override
    public void setViewPager2(ViewPager2 viewPager2) {
        mViewPager2 = viewPager2;
        if (isValid()) {
            // The explicit 0 check keeps an empty adapter at 0 dots instead of -2. With 1 item,
            // count is -1 and createIndicators builds nothing.
            count = mViewPager2.getAdapter().getItemCount()==0?0:mViewPager2.getAdapter().getItemCount()-OFFSET_NUMBER;
            // Unregistering first means binding the same pager twice does not deliver each event
            // twice.
            mViewPager2.unregisterOnPageChangeCallback(scrollerCallback);
            mViewPager2.registerOnPageChangeCallback(scrollerCallback);
            // Always marks dot 0 selected, whatever page the pager shows, until the next
            // selection.
            createIndicators();
        }
    }

    @Override
    public void setViewPager2(ViewPager2 viewPager2, int count) {
        mViewPager2 = viewPager2;
        if (isValid()) {
            // Used as given, without subtracting OFFSET_NUMBER, while toRealPosition still
            // subtracts 1 from each position.
            this.count = count;
            mViewPager2.unregisterOnPageChangeCallback(scrollerCallback);
            mViewPager2.registerOnPageChangeCallback(scrollerCallback);
            createIndicators();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Overwritten with the first visible page on every scroll frame, so mid-swipe it can
        // differ from the selected page.
        this.currentItem = position;
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("position",position + "");
        currentItem = position;
        // With 5 dots: position 1 gives 0, position 6 gives 5 % 5 = 0, and position 0 gives -1,
        // which is corrected to 4.
        int realPosition= toRealPosition(position);
        for (int i = 0; i < indicatorViews.size(); i++) {
            ImageView indicatorView = indicatorViews.get(i);
            if (i == realPosition) {
                indicatorView.setImageDrawable(selectDrawable);
            } else {
                indicatorView.setImageDrawable(unSelectDrawable);
            }
        }
        lastItem = currentItem;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Subtracts 1 and wraps by count. Java's % keeps the sign of the dividend, hence the
     * correction for negative results.
     */
    public int toRealPosition(int position) {
        int realPosition=0;
        if (count != 0){
            realPosition=((position - 1) % count);

        }
        return realPosition < 0 ? realPosition + count : realPosition;
    }

    private void createIndicators() {
        // With a count of 0 or less, the existing dots are left in place.
        if (count > 0) {
            indicatorViews.clear();
            mRlRoot.removeAllViews();
            LinearLayout linearLayout = new LinearLayout(context);
            mRlRoot.addView(linearLayout);
            for (int i = 0; i < count; i++) {
                ImageView indicatorView = new ImageView(context);
                indicatorView.setImageDrawable(i == 0 ? selectDrawable : unSelectDrawable);
                LayoutParams layoutParams = new LayoutParams(indicatorWidth, indicatorHeight);
                layoutParams.leftMargin = i == 0 ? 0 : indicatorGap;
                linearLayout.addView(indicatorView, layoutParams);
                indicatorViews.add(indicatorView);
            }
        }
    }

    private boolean isValid() {
        if (mViewPager2 == null) {
            return false;
        } else {
            return mViewPager2.getAdapter() != null;
        }
    }


    /**
     * Reads strokeWidth and strokeColor at call time, so the constructor's drawables use the
     * attribute values, not later setter values.
     */
    private  GradientDrawable getDrawable(int color, float cornerRadius) {
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setCornerRadius(cornerRadius);
        normalDrawable.setStroke(strokeWidth, strokeColor);
        normalDrawable.setColor(color);
        return normalDrawable;
    }

    private int dp2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 6 dp at density 2.75 is 16.5 + 0.5, cast to 17 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("currentItem", this.currentItem);
        return bundle;
    }


    /**
     * Only the field comes back; neither the pager nor the dots are moved. State that is not a
     * Bundle goes straight to the superclass.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Parcelable superState = state;
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentItem = bundle.getInt("currentItem");
            superState = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(superState);
    }
}
