/*
 * Opens the regulator's official site link when the view is clicked, with clicks throttled by the
 * OnClickFastLimitListener base class.
 */
package com.bv.official.home.regulators.details

import android.view.View

import com.bv.official.business.api.bean.home.HeadInfo
import com.bv.official.business.listener.OnClickFastLimitListener
import com.bv.official.ui.utils.openUrl

class OfficialSiteClickListener(private val headInfo: HeadInfo) : OnClickFastLimitListener() {
    override fun onLimitClick(v: View) {
        headInfo.officialSite.openUrl()
    }
}
