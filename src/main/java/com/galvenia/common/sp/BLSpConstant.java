/*
 * Fallback preference file name and zero, false or empty defaults per value type, visible only
 * inside this package.
 */
package com.galvenia.common.sp;

/**
 * @descripte default sp name and default values
 */
class BLSpConstant {
    static final String DEFAULT_SP_NAME = "SP_BL";
    static final boolean DEFAULT_BOOLEAN_VALUE = false;
    static final int DEFAULT_INT_VALUE = 0;
    static final long DEFAULT_LONG_VALUE = 0L;
    static final float DEFAULT_FLOAT_VALUE = 0.0F;
    static final String DEFAULT_STRING_VALUE = "";
}
