/*
 * Builds a vertical column of plain views from BrokerPhoneBean items, with no adapter and no view
 * recycling.
 */
package com.bv.official.business.widget.broker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bv.official.business.R
import com.bv.official.ui.textview.UiLeftIconTextView
import com.bv.official.ui.utils.getColor

class BrokerPhoneLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    fun setList(list: MutableList<BrokerPhoneBean>) {

        // Each bean appends three children in order: a country label with its logo, the numbers in
        // color c1, and the tip at 12 sp in color c3. Existing children are never removed, so a
        // second call appends its rows below the first.
        list.forEach {

            val uiLeftIconTextView = UiLeftIconTextView(context)
            uiLeftIconTextView.iconUrl = it.countryLogo
            uiLeftIconTextView.content = it.country
            addView(uiLeftIconTextView)


            val phoneNumbersTextView = AppCompatTextView(context)
            phoneNumbersTextView.setTextColor(phoneNumbersTextView.getColor(R.color.system_main_c1))
            phoneNumbersTextView.text = it.phoneNumbers
            addView(phoneNumbersTextView)

            val phoneNumberTipTextView = AppCompatTextView(context)
            phoneNumberTipTextView.setTextColor(phoneNumberTipTextView.getColor(R.color.system_main_c3))
            phoneNumberTipTextView.textSize = 12f
            phoneNumberTipTextView.text = it.phoneNumberTip
            addView(phoneNumberTipTextView)
        }
    }

    init {
        orientation = VERTICAL
    }
}
