/*
 * Keeps one "all filled" flag in step with a group of edit texts. It adds a watcher to each field,
 * and after any edit it rechecks every field. It reports true only when none of them is empty.
 */
package com.bv.official.ui.edit

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

object EditViewHelp {

    /**
     * 输入框输入内容监听，当非空字段都输入是执行逻辑
     * @param list 输入框集合
     * @param changeAction 内容改变监听执行的逻辑，参数：全部非空
     */
    fun editTextIsEmptyListener(list: List<AppCompatEditText>, changeAction: ((allCanCommit: Boolean) -> Unit)) {
        // An empty list adds no watchers, so changeAction is never called.
        if (list.isEmpty()) return
        for (textView in list) {
            textView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // 判断是否非空
                    val emptyList = list.filter { it.text.toString().isEmpty() }
                    changeAction(emptyList.isEmpty())
                }

            })
        }
    }

}
