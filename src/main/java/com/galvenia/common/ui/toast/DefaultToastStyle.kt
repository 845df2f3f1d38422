/*
 * A concrete toast style that keeps every default from AbstractToastStyle.
 */
package com.galvenia.common.ui.toast

open class DefaultToastStyle : AbstractToastStyle()
