/*
 * Routes every string and int read and write through BLSpUtils into the one preference file
 * stl_spush, passing along the caller's default value: null for strings, 0 for ints unless one is
 * given.
 */
package com.galvenia.spush.core.utils

import com.galvenia.common.sp.BLSpUtils

object SpUtils {
    private const val SP_FILE_NAME = "stl_spush"
    fun getString(key:String, def:String?=null): String? {
        return BLSpUtils.getInstance().getString(SP_FILE_NAME,key,def)
    }

    fun putString(key:String, value:String) {
        BLSpUtils.getInstance().putString(SP_FILE_NAME,key, value)
    }

    fun putInt(key:String, value:Int){
        BLSpUtils.getInstance().putInt(SP_FILE_NAME,key, value)
    }
    fun getInt(key:String, def:Int=0): Int {
        return BLSpUtils.getInstance().getInt(SP_FILE_NAME,key, def)
    }
}
