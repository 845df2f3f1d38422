package com.galvenia.common.ui.banner.core.base;

import android.content.Context;
import android.view.View;

/**
 * 任何图片加载框架都可以在Banner中使用，只需要继承 BaseImageLoader
 */
public abstract class BaseImageLoader<T extends View> {

    /**
     * 获取 ImageView
     */
    public abstract T getImageView(Context context,Object url);

    /**
     * 加载图片
     */
    public abstract void loadImage(Context context, Object obj, T imageView);
}
