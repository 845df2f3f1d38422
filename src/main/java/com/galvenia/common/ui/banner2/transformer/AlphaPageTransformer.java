package com.galvenia.common.ui.banner2.transformer;

import android.view.View;

/**
 * Fades pages as they leave the centre, down to MIN_ALPHA at one page away.
 */
public class AlphaPageTransformer extends BasePageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    @Override
    protected void onTransform(View page, float position) {
        // Alpha falls linearly with distance. Position 0.5 gives 1 - 0.5 × 0.5 = 0.75, and ±1
        // gives MIN_ALPHA.
        page.setAlpha(1f - Math.abs(position) * (1f - MIN_ALPHA));
    }
}
