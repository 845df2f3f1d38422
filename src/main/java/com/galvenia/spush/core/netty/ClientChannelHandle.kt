/*
 * Declares only a file-private log tag, unused by this file.
 */
package com.galvenia.spush.core.netty

private const val TAG = "NettyChannelHandle"
