/*
 * Web page with a very long load timeout. It offsets the status view by the toolbar height and
 * posts an EVENT_MAIN_SUMMIT event on the bus when destroyed.
 */
package com.bv.official.business.global.activity.web

import android.os.Bundle

import androidx.core.view.doOnPreDraw

import com.bv.official.business.event.RxEvent
import com.bv.official.business.web.BvWebView
import com.bv.official.common.rxbus.RxBus
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(type = 0, key = "BUSINESS_SUMMIT_ACTIVITY")
class SummitActivity : WebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.setTimeout(500000)
        // The toolbar height is zero before the first layout, so the offset is set at pre-draw.
        binding.toolbar.doOnPreDraw {
            statusController.setTopOffset(binding.toolbar.height)
        }
    }

    override fun initWebViewTitleAndProgressBar(webView: BvWebView) {
        webView.setTitleAndProgressBar(null, binding.webProgress)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().post(RxEvent(), "EVENT_MAIN_SUMMIT")
    }
}
