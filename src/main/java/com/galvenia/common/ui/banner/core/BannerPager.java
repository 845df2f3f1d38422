/*
 * A ViewPager subclass that just forwards its two constructors, so it behaves like the plain
 * ViewPager it extends.
 */
package com.galvenia.common.ui.banner.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager inside STLBanner (id banner_pager in stl_ui_banner_view_bannerl).
 */
public class BannerPager extends ViewPager {

    public BannerPager(Context context) {
        super(context);
    }

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
