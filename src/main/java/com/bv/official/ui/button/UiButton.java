/*
 * Draws a themed rounded button in code. The constructor inflates the title, icon and loading
 * views into this horizontal layout, sets padding, background and title style, and copies
 * android:text from XML. setEnabled fades the view to 40% opacity when disabled. setLoading shows
 * the loading image, spins it with an animator created on first use, and turns clicks off.
 * performClick also refuses while loading, and detaching from the window cancels the spin.
 */
package com.bv.official.ui.button;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bv.official.ui.R;
import com.bv.official.ui.databinding.UiViewButtonBinding;

/**
 * 主题色圆角按钮: 可禁用 (半透明), 可进入加载状态 (显示旋转的加载图标并禁止点击).
 */
public class UiButton extends LinearLayout {

    private final UiViewButtonBinding binding;
    private ObjectAnimator loadingAnimator;
    private boolean loading;

    public UiButton(@NonNull Context context) {
        this(context, null);
    }

    public UiButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        binding = UiViewButtonBinding.inflate(LayoutInflater.from(context), this);
        // Sizes are dp times density. At density 3 the padding is 48 px left and right and 30 px
        // top and bottom, and the corner radius is 12 px.
        float density = getResources().getDisplayMetrics().density;
        int vertical = (int) (10 * density);
        setPadding((int) (16 * density), vertical, (int) (16 * density), vertical);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * density);
        background.setColor(ContextCompat.getColor(context, R.color.ui_theme_c0));
        setBackground(background);
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.ui_white));
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.tvTitle.setGravity(Gravity.CENTER);
        binding.ivIcon.setVisibility(GONE);
        binding.ivLoading.setVisibility(GONE);
        // The loading image is a 16 dp oval whose sweep gradient runs from transparent white to
        // opaque white, so rotating it reads as a spinner.
        GradientDrawable spinner = new GradientDrawable();
        spinner.setShape(GradientDrawable.OVAL);
        spinner.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        spinner.setColors(new int[]{0x00FFFFFF, 0xFFFFFFFF});
        spinner.setSize((int) (16 * density), (int) (16 * density));
        binding.ivLoading.setImageDrawable(spinner);
        ((LayoutParams) binding.ivLoading.getLayoutParams()).rightMargin = (int) (6 * density);
        if (attrs != null) {
            // android:text may be literal text or a resource. A nonzero resource id wins over the
            // raw attribute value, and with neither the title keeps the layout's text.
            CharSequence text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            if (textRes != 0) text = context.getText(textRes);
            if (text != null) binding.tvTitle.setText(text);
        }
        setClickable(true);
    }

    public CharSequence getText() {
        return binding.tvTitle.getText();
    }

    public void setText(@Nullable CharSequence text) {
        binding.tvTitle.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        binding.tvTitle.setTextColor(color);
    }

    /** 文字大小, 单位 px */
    public int getTextSize() {
        return (int) binding.tvTitle.getTextSize();
    }

    public void setTextSize(int px) {
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /** 上下内边距, 单位 px */
    public void setTextVerPadding(int px) {
        // The left and right padding are kept.
        setPadding(getPaddingLeft(), px, getPaddingRight(), px);
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }

    public boolean isLoading() {
        return loading;
    }

    /** 加载中: 显示旋转图标, 不响应点击 */
    public void setLoading(boolean loading) {
        this.loading = loading;
        // Leaving the loading state always makes the button clickable again, whatever it was
        // before.
        setClickable(!loading);
        binding.ivLoading.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            // Created once and reused: 800 ms per full turn, linear, repeating until cancelled.
            if (loadingAnimator == null) {
                loadingAnimator = ObjectAnimator.ofFloat(binding.ivLoading, View.ROTATION, 0f, 360f);
                loadingAnimator.setDuration(800);
                loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                loadingAnimator.setInterpolator(new LinearInterpolator());
            }
            loadingAnimator.start();
        } else if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
    }

    @Override
    public boolean performClick() {
        // This also blocks programmatic clicks, which setClickable alone would not stop.
        if (loading) return false;
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The loading flag stays set; the spin resumes only on the next setLoading(true).
        if (loadingAnimator != null) loadingAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
