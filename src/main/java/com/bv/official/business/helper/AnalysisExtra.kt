/*
 * Immutable pairing of an integer type with a string id.
 */
package com.bv.official.business.helper

data class AnalysisExtra(val type: Int, val id: String)
