/*
 * Builds a row with a title and a body that switches between plain message text (optionally with
 * an icon), a set of tag labels, or a container of underlined link lines. The three-argument
 * constructor inflates the binding, attaches its root, then pushes the XML attribute values
 * through the same public setters that other code calls later. Each body setter changes the
 * visibility of the message view, the link container and, where it applies, the icon or tag
 * container before filling its own view. Link taps are forwarded to one listener held in a field
 * and read at tap time.
 */
package com.bv.official.business.widget.broker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bv.official.business.R;
import com.bv.official.business.databinding.BusinessViewDealerBinding;
import com.bv.official.ui.utils.ColorUtils;
import com.bv.official.ui.utils.DrawableUtils;
import com.galvenia.common.utils.BLConvertUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BrokerTextView extends ConstraintLayout {

    /**
     * Packed ARGB colour applied to every link line created in setLink.
     */
    private static final int LINK_COLOR = 0xff0b48b2;
    private final BusinessViewDealerBinding binding;
    private final Context context;
    /**
     * Read inside each link's click lambda at tap time, so a listener set after setLink still
     * receives taps; while null, a tap only dims the link.
     */
    private OnClickLinkListener onClickLinkListener;

    public BrokerTextView(Context context) {
        this(context, null);
    }

    public BrokerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with attachToRoot false and then added by hand, so the binding root becomes
        // this layout's child; init must run after this because every setter reaches its view
        // through binding.
        binding = BusinessViewDealerBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Code-only construction passes no attributes, so nothing is applied and the inflated
        // layout keeps its own defaults.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DealerDetailTextView);
        String title = a.getString(R.styleable.DealerDetailTextView_dealer_title);
        // Sizes arrive in pixels with a default of 14sp converted to pixels; below they are
        // converted back to sp, because TextView.setTextSize with one argument takes sp.
        int titleSize = a.getDimensionPixelSize(R.styleable.DealerDetailTextView_dealer_title_size, AutoSizeUtils.sp2px(context, 14f));
        int titleColor = a.getColor(R.styleable.DealerDetailTextView_dealer_title_color, Color.parseColor("#333333"));
        String msg = a.getString(R.styleable.DealerDetailTextView_dealer_msg);
        int msgSize = a.getDimensionPixelSize(R.styleable.DealerDetailTextView_dealer_msg_size, AutoSizeUtils.sp2px(context, 14f));
        int msgColor = a.getColor(R.styleable.DealerDetailTextView_dealer_msg_color, Color.parseColor("#333333"));
        // The message crops to 3 lines when the attribute is absent.
        int maxLine = a.getInteger(R.styleable.DealerDetailTextView_dealer_msg_max_line, 3);
        boolean isShowLeftDivider = a.getBoolean(R.styleable.DealerDetailTextView_dealer_left_divider, false);
        int dividerMarginStart = a.getDimensionPixelSize(R.styleable.DealerDetailTextView_dealer_bottom_divider_margin_start,
                AutoSizeUtils.dp2px(context, 20f));
        int dividerMarginEnd = a.getDimensionPixelSize(R.styleable.DealerDetailTextView_dealer_bottom_divider_margin_end,
                AutoSizeUtils.dp2px(context, 20f));
        // Recycled once every value has been copied out and before any setter runs.
        a.recycle();

        showLeftDivider(isShowLeftDivider);
        setTitle(title);
        setTitleColor(titleColor);

        setMsg(msg);
        setMsgColor(msgColor);
        setMsgTextSize(BLConvertUtils.px2sp(msgSize));
        setMaxLine(maxLine);
        setDividerMargin(dividerMarginStart, dividerMarginEnd);
        // The title size is applied only at runtime, so the layout editor preview keeps the title
        // size from the inflated layout.
        if (!isInEditMode())
            setTitleTextSize(BLConvertUtils.px2sp(titleSize));

    }

    private void setTitleColor(int titleColor) {
        binding.tvTitle.setTextColor(titleColor);
    }

    private void setMsgColor(int msgColor) {
        binding.tvMsg.setTextColor(msgColor);
    }

    public void showLeftDivider(boolean isShow) {
        // GONE removes the divider from layout instead of leaving an empty gap.
        binding.vDividerVer.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置标题内容
     */
    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * 设置消息内容 可配合 dealer_msg_max_line 这个属性
     */
    public void setMsg(CharSequence msg) {
        // Switches the body back to plain text by hiding the link container and the icon; a null
        // message leaves the previous text in place.
        binding.llMsgLink.setVisibility(GONE);
        binding.ivIcon.setVisibility(GONE);
        binding.tvMsg.setVisibility(VISIBLE);
        if (msg != null)
            binding.tvMsg.setContent(msg.toString());
    }

    /**
     * Shows the icon next to a message whose content is a single tab, so the message view stays
     * visible without readable text.
     */
    public void setMsgIcon(@DrawableRes int resInt) {
        binding.llMsgLink.setVisibility(GONE);
        binding.tvMsg.setVisibility(VISIBLE);
        binding.tvMsg.setContent("\t");
        binding.ivIcon.setVisibility(VISIBLE);
        binding.ivIcon.setImageResource(resInt);
    }

    public void setLabels(String... labels) {
        // Wraps the varargs array with Arrays.asList and reuses the list version.
        setLabels(Arrays.asList(labels));
    }

    /**
     * Rebuilds the tag container from scratch on every call; an empty list leaves it visible but
     * empty. Each label gets up to two lines with an end ellipsis, 8dp horizontal and 2dp vertical
     * padding, and an 8dp right margin plus 4dp top and bottom margins.
     */
    public void setLabels(List<String> labels) {
        binding.stvTag.setVisibility(VISIBLE);
        binding.tvMsg.setVisibility(GONE);
        binding.llMsgLink.setVisibility(GONE);
        binding.stvTag.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);

            GradientDrawable bg = DrawableUtils.createSolidDrawable(ColorUtils.getColor(R.color.ui_color_f3f3f5), 4);

            AppCompatTextView tvLabel = new AppCompatTextView(context);
            tvLabel.setGravity(Gravity.CENTER);
            tvLabel.setTextColor(ColorUtils.getColor(R.color.tv_main_c2));
            tvLabel.setText(label);
            tvLabel.setBackground(bg);
            tvLabel.setEllipsize(TextUtils.TruncateAt.END);
            tvLabel.setMaxLines(2);
            tvLabel.setPadding(AutoSizeUtils.dp2px(context, 8f),
                    AutoSizeUtils.dp2px(context, 2f),
                    AutoSizeUtils.dp2px(context, 8f),
                    AutoSizeUtils.dp2px(context, 2f));

            // MATCH_PARENT height makes each label fill the height the tag container gives it.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.rightMargin = AutoSizeUtils.dp2px(context, 8f);
            layoutParams.topMargin = AutoSizeUtils.dp2px(context, 4f);
            layoutParams.bottomMargin = AutoSizeUtils.dp2px(context, 4f);
            binding.stvTag.addView(tvLabel, layoutParams);
        }
    }

    public void setTitleClickListener(OnClickListener listener) {
        binding.tvTitle.setOnClickListener(listener);
    }

    public void setMessageClickListener(OnClickListener listener) {
        binding.tvMsg.setOnClickListener(listener);
    }

    public void setTitleTextSize(float size) {
        binding.tvTitle.setTextSize(size);
    }

    /**
     * Takes an int, while the title setter takes a float; both are read as sp by setTextSize.
     */
    public void setMsgTextSize(int size) {
        binding.tvMsg.setTextSize(size);
    }

    public void setMaxLine(int lines) {
        binding.tvMsg.setMaxLinesOnShrink(lines);
    }

    public void setDividerMargin(int start, int end) {
        // LayoutParams here is ConstraintLayout.LayoutParams, so the horizontal divider must sit
        // directly in a ConstraintLayout; margins are in pixels, and the params are set again so
        // the new margins take effect.
        LayoutParams layoutParams = (LayoutParams) binding.vDividerHor.getLayoutParams();
        layoutParams.setMarginStart(start);
        layoutParams.setMarginEnd(end);
        binding.vDividerHor.setLayoutParams(layoutParams);
    }

    public String getTitle() {
        // String.valueOf turns a null text into the string "null" instead of returning null.
        return String.valueOf(binding.tvTitle.getText());
    }

    public String getMessage() {
        return String.valueOf(binding.tvMsg.getText());
    }

    /**
     * Entries are shown in the map's insertion order, with keys as visible text and values handed
     * to the listener. Earlier links are removed first. Each line is 16sp and single-line, with
     * the middle elided when too long.
     */
    public void setLink(LinkedHashMap<String, String> linkMap) {
        binding.tvMsg.setVisibility(GONE);
        binding.llMsgLink.setVisibility(VISIBLE);
        binding.llMsgLink.removeAllViews();

        for (Map.Entry<String, String> entry : linkMap.entrySet()) {
            AppCompatTextView textView = new AppCompatTextView(context);
            textView.setTextSize(16);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            textView.setTextColor(LINK_COLOR);
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            textView.setText(entry.getKey());

            textView.setOnClickListener(v -> {
                // The alpha is never restored here, so a link stays dimmed after it has been
                // tapped.
                v.setAlpha(0.7f);
                if (onClickLinkListener != null)
                    onClickLinkListener.onClickLink(entry.getValue());
            });
            binding.llMsgLink.addView(textView, new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        }

    }

    public void setLinkClickListener(OnClickLinkListener onClickLinkListener) {
        this.onClickLinkListener = onClickLinkListener;
    }

    /**
     * Receives the map value of the tapped entry, not its visible text.
     */
    public interface OnClickLinkListener {
        void onClickLink(String link);
    }

}
