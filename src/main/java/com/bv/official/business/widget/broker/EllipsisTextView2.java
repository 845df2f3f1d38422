/*
 * Shows text that, when laid out to more than maxLinesOnShrink lines, is cropped and ends in
 * "...". A localized "more" label is painted at the right of the last line, and a tap switches to
 * the full text with a "less" label. Content enters through the XML text or setContent.
 * calculateText lays it out with a DynamicLayout at the content width, sets isNeedShrink and
 * builds mCropText, and showText then picks cropped, full or plain text from isNeedShrink and
 * isShrink. The width comes from a one-shot global layout listener, from a posted runnable when
 * the view has no width yet, or from the caller. onDraw paints the label over a blank last line,
 * which both shrinkable states get from a trailing newline.
 */
package com.bv.official.business.widget.broker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bv.official.business.R;
import com.bv.official.common.utils.LogUtils;

public class EllipsisTextView2 extends AppCompatTextView implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final int MAX_LINES_ON_SHRINK = 3;
    private static final String TAG = "EllipsisTextView2";
    private static final String ELLIPSIS_TEXT = "...";
    /**
     * Content after converting <br> to newlines and removing trailing line breaks; every layout
     * calculation works from this.
     */
    private String mOriginalText;
    /**
     * Prefix of mOriginalText plus the ellipsis; it is only used while isNeedShrink is true.
     */
    private String mCropText;
    private String mEllipsisText;
    private boolean isNeedShrink = false;
    private int maxLinesOnShrink = MAX_LINES_ON_SHRINK;
    /**
     * Starts true so long text first appears cropped; only clicks flip it, and setContent does not
     * reset it.
     */
    private boolean isShrink = true;
    /**
     * Separate paint for the more/less label, in the link colour and at the view's text size at
     * construction; later text size changes do not reach it.
     */
    private TextPaint mTextPaint;
    private String open;
    private String close;

    public EllipsisTextView2(Context context) {
        this(context, null);
    }

    public EllipsisTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsisTextView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mEllipsisText = ELLIPSIS_TEXT;
        this.open = "";
        this.close = "";
        initAttrs(context, attrs);
        init(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The more/less labels come from string resources.
        open = context.getString(R.string.common_more);
        close = context.getString(R.string.common_less);
    }

    private void init(Context context) {
        mTextPaint = new TextPaint();
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.ui_status_link));
        // Picks up any text given in XML; the listener registered next lays it out once the view
        // has a width.
        mOriginalText = replaceWrap(getText().toString().trim());
        getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Toggles only when cropping is needed. Since a view holds a single OnClickListener, a
        // later setOnClickListener replaces this toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNeedShrink) {
                    if (isShrink) {
                        isShrink = false;
                        showExpand();
                    } else {
                        isShrink = true;
                        showShrink();
                    }
                }
            }
        });
    }

    @Override
    public void onGlobalLayout() {
        LogUtils.e(TAG, "onGlobalLayout width = " + getWidth() + " ;; contentWidth = " + getContentWidth());
        // While the width is 0, the listener stays registered; after the first layout with a real
        // width it removes itself, so later layouts do not recompute.
        if (getWidth() == 0)
            return;
        calculateText(getContentWidth());
        showText();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    private int getContentWidth() {
        return getWidth() - getPaddingStart() - getPaddingEnd();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.e(TAG, "onDraw : lineCount = " + getLineCount() + " ;; lineHeight = " + getLineHeight() + " ;; " + getHeight());

        if (isNeedShrink) {
            // Top of the last line (height minus one line height minus bottom padding), which is
            // the blank line made by the trailing newline.
            int x = getHeight() - getLineHeight() - getPaddingBottom();
            int measuredWidth = getWidth() - getPaddingEnd();

            Paint.FontMetricsInt fmi = mTextPaint.getFontMetricsInt();
            // 判断文字的大小来设置文字垂直居中方式
            float suitableY = x + (getLineHeight() - fmi.bottom + fmi.top) / 2.0f - fmi.top;

            if (isShrink) {
                // Right-aligned: the label starts at its own width to the left of width minus
                // padding end.
                float width = measuredWidth - mTextPaint.measureText(open);
                canvas.drawText(open, width, suitableY, mTextPaint);
            } else {
                float width = measuredWidth - mTextPaint.measureText(close);
                canvas.drawText(close, width, suitableY, mTextPaint);
            }
        }
    }

    /**
     * Throws NullPointerException on null content. If the view has no width yet, the calculation
     * is posted to run later on the UI thread; otherwise it runs at once.
     */
    public void setContent(String content) {
        mOriginalText = replaceWrap(content.trim());
        if (getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    calculateText(getContentWidth());
                    showText();
                }
            });
            return;
        }
        calculateText(getContentWidth());
        showText();
    }

    public void setContent(String content, int width) {
        mOriginalText = replaceWrap(content.trim());
        // Uses the caller's width and drops the layout listener, so the first layout cannot
        // recompute with the measured width.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        calculateText(width);
        showText();
    }

    private void showExpand() {
        // The trailing newline adds the blank last line that onDraw paints the label into.
        setText(mOriginalText + "\n", TextView.BufferType.NORMAL);
    }

    private void showShrink() {
        LogUtils.e(TAG, "showShrink = " + getHeight());
        setText(mCropText + "\n", TextView.BufferType.NORMAL);
    }

    private void showText() {
        if (isNeedShrink) {
            if (isShrink) {
                showShrink();
            } else {
                showExpand();
            }
        } else {
            setText(mOriginalText, TextView.BufferType.NORMAL);
        }
    }

    /**
     * Text of at most maxLinesOnShrink lines is never cropped. Otherwise the crop fits a prefix of
     * the last kept line into the width minus the ellipsis width (view paint) and the label width
     * (label paint). For example, width 300, "..." 12px and label 40px give a targetWidth of 248.
     */
    private void calculateText(int width) {
        DynamicLayout dl = new DynamicLayout(mOriginalText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLayout() == null ? 0f : getLayout().getSpacingAdd(), false);
        int lineCount = dl.getLineCount();
        double ceil = Math.ceil(getPaint().getFontMetricsInt().descent - getPaint().getFontMetricsInt().ascent);
        double ceil1 = Math.ceil(getPaint().getFontMetrics().bottom - getPaint().getFontMetrics().top);
        LogUtils.e(TAG, "calculateText : lineCount = " + getLineCount() + " ;; lineHeight = " + getLineHeight()+
                " ;; "+lineCount + " ;; width = " + width + " ;; MeasuredWidth = " + getMeasuredWidth() + " ;; " + getLayoutParams().width);
        if (lineCount <= maxLinesOnShrink) {
            isNeedShrink = false;
            return;
        }

        isNeedShrink = true;
        // offset and end span the last kept line; a line spanning 40 to 60 that ends in "\r\n"
        // gives wrapLength 2 and tempPos 58.
        int offset = dl.getLineStart(maxLinesOnShrink - 1);
        int end = dl.getLineEnd(maxLinesOnShrink - 1);
        int wrapLength = findLastWrap(mOriginalText.substring(offset, end));
        float targetWidth = width - (getPaint().measureText(mEllipsisText) + mTextPaint.measureText(open));

        int tempPos = end - wrapLength;
        // 整段文本小于ELLIPSIS_TEXT长度
        if (tempPos - offset <= mEllipsisText.length()) {
            mCropText = mOriginalText.substring(0, tempPos);
            return;
        }

        // Starts 3 characters early, measures, and then grows or shrinks one character at a time.
        tempPos -= mEllipsisText.length();
        float textWidth = getPaint().measureText(mOriginalText, offset, tempPos);

        // Grows while the prefix still fits and text remains, then steps back to the last fitting
        // position; when the line ended in a line break, the result is clamped so it never passes
        // that break.
        if (textWidth < targetWidth) {
            do {
                tempPos = tempPos + 1;
                if (tempPos > mOriginalText.length()) {
                    break;
                }
                textWidth = getPaint().measureText(mOriginalText, offset, tempPos);
            } while (textWidth <= targetWidth);
            tempPos = tempPos - 1;
            if (wrapLength > 0) {
                if (tempPos > end - wrapLength) {
                    tempPos = end - wrapLength;
                }
            }
        } else if (textWidth > targetWidth) {
            // Drops characters until the prefix of the line fits.
            while (textWidth > targetWidth && --tempPos >= offset) {
                textWidth = getPaint().measureText(mOriginalText, offset, tempPos);
            }
        }
        // Keeps every earlier line whole, plus the fitted prefix of the last kept line, plus
        // "...".
        mCropText = mOriginalText.substring(0, tempPos) + mEllipsisText;
    }

    public void setMaxLinesOnShrink(int maxLinesOnShrink) {
        // Only stores the limit, which takes effect on the next calculateText, that is, the next
        // setContent or the first global layout.
        this.maxLinesOnShrink = maxLinesOnShrink;
    }

    /**
     * Converts literal <br> tags to newlines and strips only trailing line breaks, so
     * "a<br>b<br><br>" becomes "a\nb"; null or empty text is returned as it is.
     */
    private String replaceWrap(String text) {
        if (TextUtils.isEmpty(text)) return text;
        String textWithoutNewLine = text.replaceAll("<br>", "\n");
        int wrapLength = findLastWrap(textWithoutNewLine);
        return textWithoutNewLine.substring(0, textWithoutNewLine.length() - wrapLength);
    }

    /**
     * Counts trailing line-break characters from the end, where "\r\n" counts as two and a lone
     * "\n" as one, and a lone "\r" stops the count; "x\r\n\n" gives 3, and null or empty gives 0.
     */
    public static int findLastWrap(String s) {
        if (TextUtils.isEmpty(s)) return 0;
        int wrapLength = 0;
        char cr = '\r';
        char lf = '\n';
        for (int i = s.length() - 1; i >= 0; --i) {
            if (s.charAt(i) == lf) {
                wrapLength++;
                if ((i - 1) >= 0 && s.charAt(i - 1) == cr) {
                    wrapLength++;
                    i--;
                }
                continue;
            }
            break;
        }
        return wrapLength;
    }
}
