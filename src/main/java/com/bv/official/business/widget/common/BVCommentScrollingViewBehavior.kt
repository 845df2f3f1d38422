/*
 * Declares only a file-private log tag string, for logging within this file.
 */
package com.bv.official.business.widget.common

private const val TAG = "BVCommentScrollingViewB"
