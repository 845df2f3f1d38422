/*
 * Caps the scroll view's height at 147dp while still honouring a smaller height offered by its
 * parent.
 */
package com.galvenia.appupdate.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.galvenia.common.utils.BLConvertUtils;

/**
 * 将NestedScrollView的最大高度限制为147dp
 */
public class NestedScrollViewSupportMaxHeight extends NestedScrollView {
    public NestedScrollViewSupportMaxHeight(Context context) {
        super(context);
    }

    public NestedScrollViewSupportMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewSupportMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: the parent offers 600px and 147dp is 441px at 3x density, so the view is
        // measured AT_MOST 441px; a 300px offer stays 300px. AT_MOST lets short content wrap below
        // the cap.
        int height = BLConvertUtils.dp2px(147);
        int height1= MeasureSpec.getSize(heightMeasureSpec);
        int newHeight = height1 < height ? height1 : height;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
