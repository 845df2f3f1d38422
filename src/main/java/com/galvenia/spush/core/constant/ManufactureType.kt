/*
 * Maps each push vendor to an integer value, with STL as the only negative one.
 */
package com.galvenia.spush.core.constant

enum class ManufactureType(val value: Int) {
    UNKNOWN(0),
    STL(-100),
    FCM(2),
    HUAWEI(3),
    XIAOMI(4),
    VIVO(5),
    OPPO(6),
    MEIZU(7)
}
