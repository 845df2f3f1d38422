package com.galvenia.common.ui.banner.core.transformer;

import android.view.View;

/**
 * Plain slide: pages keep their place, scale and alpha.
 */
public class DefaultTransformer extends BasePageTransformer {

    @Override
    protected void onTransform(View page, float position) {
        // Resets translation and scale that another transformer may have left on a reused page.
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
