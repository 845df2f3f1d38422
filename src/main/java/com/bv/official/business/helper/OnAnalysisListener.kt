/*
 * Lets an implementer supply an optional AnalysisExtra on demand.
 */
package com.bv.official.business.helper

interface OnAnalysisListener {
    fun onCreateAnalysisExtra(): AnalysisExtra?
}
