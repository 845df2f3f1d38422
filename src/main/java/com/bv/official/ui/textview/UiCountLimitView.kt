/*
 * Character counter text for a bound edit text. After each edit, the watcher stores the trimmed
 * length in curCount. The setter then calls refresh, which shows one of three displays: over the
 * limit, near the limit, or normal. The watcher also tells onCountLegalListener whether the count
 * is within 1 to maxCount. No text is shown until curCount or maxCount is first assigned.
 */
package com.bv.official.ui.textview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.bv.official.ui.R
import com.bv.official.ui.utils.SpanUtils
import com.bv.official.ui.utils.getColor

class UiCountLimitView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(
            context,
            attrs
    ) {
        // Every assignment redraws, even when the value is unchanged.
        var curCount: Int = 0
            set(value) {
                field = value
                refresh()
            }

        var maxCount: Int = 200
            set(value) {
                field = value
                refresh()
            }

        // True for empty or whitespace-only input, because the count is trimmed.
        val isEmpty get() = curCount <= 0

        // 剩余预警
        var warnLastCount: Int = 20

        // The setter's JVM name is changed so it does not clash with the setOnCountLegalListener
        // function below, which has the same signature.
        var onCountLegalListener: ((legal: Boolean, curCount: Int) -> Unit) = { _, _ -> }
            @JvmName("assignOnCountLegalListener") set

        fun setOnCountLegalListener(listener: (legal: Boolean, curCount: Int) -> Unit) {
            onCountLegalListener = listener
        }

        // The %s receives the excess count, not the total.
        var overCountTextFormat: String = "%s characters exceeded"

        val overCount get() = curCount > maxCount

        init {
            // 初始化颜色
            setTextColor(this.getColor(R.color.ui_text_c2))
            // 初始化尺寸
            this.setTextSize(12f)
        }

        /**
         * 绑定输入框
         */
        fun bindEditText(editText: AppCompatEditText) {
            // Each call adds another watcher, so binding the same field twice fires everything
            // twice.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Leading and trailing spaces are ignored: "  ab  " counts as 2.
                    curCount = s.toString().trim().length
                    // Legal only when 1 <= curCount <= maxCount; for example, 0 or 201 with a
                    // limit of 200 reports false.
                    if (overCount || isEmpty) {
                        onCountLegalListener(false, curCount)
                    } else {
                        onCountLegalListener(true, curCount)
                    }
                }
            })
        }

        private fun refresh() {
            if (overCount) {
                //已经超出
                setTextColor(this.getColor(R.color.ui_label_red))
                // With curCount 210 and maxCount 200, this shows "10 characters exceeded" in red.
                text = String.format(overCountTextFormat, curCount - maxCount)
            } else {
                // With a limit of 200 and warnLastCount 20, a count of 185 leaves 15, so it shows
                // "185/200" with the number in yellow; changing warnLastCount alone does not
                // redraw.
                if (maxCount - curCount <= warnLastCount) {
                    SpanUtils.with(this)
                        .append(curCount.toString())
                        .setForegroundColor(this.getColor(R.color.ui_label_yellow))
                        .append(String.format("/%s", maxCount.toString()))
                        .setForegroundColor(this.getColor(R.color.ui_text_c2))
                        .create()
                } else {
                    setTextColor(this.getColor(R.color.ui_text_c2))
                    // For example, 100 characters shows "100/200" in the normal text colour, which
                    // also resets the red set above.
                    text = String.format("%s/%s", curCount, maxCount)
                }
            }
        }
    }
