/*
 * Lets an SDK receive the Intent that started STLAnyHandleWxActivity.
 */
package com.galvenia.any.interfaces;

import android.content.Intent;

/**
 * description：WxEntryActivity特殊处理时的接口
 *
 *<br>目前微信，微信朋友圈 sdk要求使用wxapi做特殊处理
 */
public interface ISTLWxHandler {

    void onHandleWxCreate(Intent data);
}
