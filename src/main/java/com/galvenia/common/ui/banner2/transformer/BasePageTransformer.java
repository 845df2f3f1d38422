package com.galvenia.common.ui.banner2.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page animation of the ViewPager2 banner; position is -1..1 for the pages in view, 0 centred.
 */
public abstract class BasePageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages further than one page away keep whatever properties they had last.
        if (position >= -1 && position <= 1) {
            onTransform(page, position);
        }
    }

    protected abstract void onTransform(View page, float position);
}
