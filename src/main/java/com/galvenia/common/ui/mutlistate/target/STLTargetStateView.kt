/*
 * Wraps an existing view as a state view: it returns the given target instead of inflating a
 * layout, and shows or hides it by changing its visibility.
 */
package com.galvenia.common.ui.mutlistate.target

import android.content.Context
import android.view.View
import com.galvenia.common.ui.mutlistate.base.STLBaseConfig
import com.galvenia.common.ui.mutlistate.core.STLBaseStateView

class STLTargetStateView<config : STLBaseConfig>(private var target: View) :
    STLBaseStateView<config>() {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getType(): Int {
        return 1
    }

    override fun buildView(context: Context): View {
        return target
    }

    override fun showView(stateConfig: config?) {
        target.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the target's layout space, so surrounding views do not shift.
     */
    override fun hideView(){
        target.visibility = View.INVISIBLE
    }

}
