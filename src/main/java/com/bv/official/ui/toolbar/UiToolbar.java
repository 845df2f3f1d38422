/*
 * Builds a fixed-height title bar as a FrameLayout overlay: a left and a right LinearLayoutCompat
 * pinned to the start and end edges, a single-line bold title centred over the full width, and a
 * one-pixel divider along the bottom. The constructor inflates the binding, sizes every part from
 * barHeight and installs a back icon whose click walks the context chain to an Activity and calls
 * onBackPressed. setLeftIcon, setRightIcon and setRightView all pass through setViews, which
 * clears the chosen side, adds the new views and routes each click to one OnBarClickListener with
 * the view's array index.
 */
package com.bv.official.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.bv.official.ui.R;
import com.bv.official.ui.databinding.UiViewToolbarBinding;

/**
 * 标题栏: 左侧默认是返回按钮 (关闭所在页面), 标题居中, 右侧可放图标或自定义 View.
 */
public class UiToolbar extends FrameLayout {

    /**
     * One listener serves all views on a side, so it tells them apart by position rather than by
     * view identity.
     */
    public interface OnBarClickListener {
        /** @param which 被点击的 View 在设置数组中的下标 */
        void onClick(View view, int which);
    }

    private final UiViewToolbarBinding binding;
    /**
     * Height in px shared by the bar, both side containers and every icon square; computed once
     * from 44dp in the constructor.
     */
    private final int barHeight;

    public UiToolbar(@NonNull Context context) {
        this(context, null);
    }

    public UiToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = UiViewToolbarBinding.inflate(LayoutInflater.from(context), this);
        // dp rounds to the nearest pixel, e.g. at density 2.625, 44dp is 115.5 + 0.5 = 116 px.
        barHeight = dp(44);
        setMinimumHeight(barHeight);
        // Both side containers take the full bar height, so their children centre vertically
        // within it.
        binding.llLeft.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        binding.llRight.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        binding.llLeft.setGravity(Gravity.CENTER_VERTICAL);
        binding.llRight.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        binding.tvToolbarTitle.setLayoutParams(titleParams);
        binding.tvToolbarTitle.setSingleLine(true);
        binding.tvToolbarTitle.setEllipsize(android.text.TextUtils.TruncateAt.END);
        binding.tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        binding.tvToolbarTitle.setTextColor(ContextCompat.getColor(context, R.color.ui_text_c1));
        binding.tvToolbarTitle.getPaint().setFakeBoldText(true);
        // Keeps the title clear of two icon squares on each side: at density 3, barHeight is 132
        // px and the padding 264 px per side, and any longer title is cut with an ellipsis.
        setTitleHorizontalPadding(barHeight * 2);
        binding.vDivider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        binding.vDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_system_divider));
        // Every toolbar starts with the back icon; callers replace it through either setLeftIcon
        // overload.
        setLeftIcon(R.drawable.ui_icon_nav_back);
        // a screen whose code sets no title gives it in its layout (android:title)
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        // getText gives null when the attribute is absent, and setTitle then finds the empty text
        // unchanged and returns.
        setTitle(a.getText(0));
        a.recycle();
    }

    private int dp(float value) {
        // Adds 0.5 before truncating to int so the result rounds rather than floors.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Nullable
    private static Activity findActivity(Context context) {
        // Unwraps wrappers such as themed contexts until an Activity appears; a chain ending in a
        // base context that is not a wrapper yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public CharSequence getTitle() {
        return binding.tvToolbarTitle.getText();
    }

    public void setTitle(@Nullable CharSequence title) {
        // 标题未变时不重设: 滚动监听在每次布局中都会设置标题, 重设会再次请求布局
        if (android.text.TextUtils.equals(title == null ? "" : title, binding.tvToolbarTitle.getText())) return;
        binding.tvToolbarTitle.setText(title);
    }

    @ColorInt
    public int getTitleColor() {
        return binding.tvToolbarTitle.getCurrentTextColor();
    }

    public void setTitleColor(@ColorInt int color) {
        binding.tvToolbarTitle.setTextColor(color);
    }

    /** 标题左右留白 (px), 避免与两侧按钮重叠 */
    public void setTitleHorizontalPadding(int padding) {
        binding.tvToolbarTitle.setPadding(padding, 0, padding, 0);
    }

    /** 替换左侧图标, 点击仍是返回 (关闭所在页面) */
    public void setLeftIcon(int icon) {
        // The Activity is looked up at click time, not when the icon is set; if none is found, the
        // click does nothing.
        setLeftIcon(new int[]{icon}, (view, which) -> {
            Activity activity = findActivity(getContext());
            if (activity != null) activity.onBackPressed();
        });
    }

    public void setLeftIcon(@NonNull int[] icons, @Nullable OnBarClickListener listener) {
        setViews(binding.llLeft, icons(icons), listener);
    }

    public void setRightIcon(@NonNull int[] icons, @Nullable OnBarClickListener listener) {
        setViews(binding.llRight, icons(icons), listener);
    }

    public void setRightView(@NonNull View[] views, @Nullable OnBarClickListener listener) {
        setViews(binding.llRight, views, listener);
    }

    /**
     * Index counts the right container's children in the order last given to setRightIcon or
     * setRightView; an out-of-range index gives null.
     */
    public View getRightView(int index) {
        return binding.llRight.getChildAt(index);
    }

    private View[] icons(int[] icons) {
        View[] views = new View[icons.length];
        // Each icon is a barHeight square with 10dp padding on every side, so at 44dp the image
        // area is 44 - 20 = 24dp.
        int padding = dp(10);
        for (int i = 0; i < icons.length; i++) {
            AppCompatImageView imageView = new AppCompatImageView(getContext());
            imageView.setImageResource(icons[i]);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
            views[i] = imageView;
        }
        return views;
    }

    private void setViews(LinearLayoutCompat container, View[] views, @Nullable OnBarClickListener listener) {
        // Clearing first makes each call replace that side's views instead of appending to them.
        container.removeAllViews();
        for (int i = 0; i < views.length; i++) {
            final int which = i;
            View view = views[i];
            // Views without params get wrap_content, so the copy below always has a source.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            // AppCompatImageView children, including every view from icons(), keep their params;
            // any other view gets copied params with a 16dp end margin and vertical centring.
            if (!(view instanceof AppCompatImageView)) {
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(view.getLayoutParams());
                params.setMarginEnd(dp(16));
                params.gravity = Gravity.CENTER_VERTICAL;
                view.setLayoutParams(params);
            }
            // With a null listener no click handler is set, leaving whatever the view already had;
            // which is captured per iteration as the array index.
            if (listener != null) view.setOnClickListener(v -> listener.onClick(v, which));
            container.addView(view);
        }
    }
}
