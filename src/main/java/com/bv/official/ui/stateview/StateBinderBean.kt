package com.bv.official.ui.stateview

import android.view.View
import com.bv.official.ui.R
import com.galvenia.common.utils.BLResUtils
import java.io.Serializable

/**
 * 加载状态的Bean，用于RecyclerView的BinderAdapter
 */
data class StateBinderBean(
    var imageRes: Int = R.drawable.ui_pic_status_empty_normal,
    var tipText: String = BLResUtils.getString(R.string.ui_status_no_data),
    var operateText: String? = null,
    var operateClickListener: View.OnClickListener? = null,
): Serializable
