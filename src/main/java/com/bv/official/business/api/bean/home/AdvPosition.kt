/*
 * Source-only annotation grouping position id strings, such as HOME_DIALOG.
 */
package com.bv.official.business.api.bean.home

@Retention(AnnotationRetention.SOURCE)
annotation class AdvPosition {
    companion object {
        const val HOME_DIALOG = "30102"
    }
}
