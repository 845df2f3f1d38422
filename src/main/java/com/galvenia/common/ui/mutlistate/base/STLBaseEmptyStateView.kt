/*
 * Abstract base for an empty-state page, typed custom-UI, so the layout skips re-showing it while
 * current.
 */
package com.galvenia.common.ui.mutlistate.base

import com.galvenia.common.ui.mutlistate.MULTI_STATE_TYPE_CUSTOM_UI
import com.galvenia.common.ui.mutlistate.core.STLBaseStateView

abstract class STLBaseEmptyStateView : STLBaseStateView<STLBaseConfig>() {
    override fun getType(): Int {
        return MULTI_STATE_TYPE_CUSTOM_UI
    }
}
