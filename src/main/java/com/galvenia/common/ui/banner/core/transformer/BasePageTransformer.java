package com.galvenia.common.ui.banner.core.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page animation of STLBanner; position is -1..1 for the pages in view, 0 for the centred one.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Pages beyond one page away are hidden. In-range pages get alpha 1 back, since a reused
        // page may have been hidden before.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);
            onTransform(page, position);
        }
    }

    protected abstract void onTransform(View page, float position);
}
