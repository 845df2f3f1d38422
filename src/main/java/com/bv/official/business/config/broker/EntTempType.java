/*
 * Limits an int marked with this annotation to the four values -1 through 2 for lint checks;
 * SOURCE retention keeps it out of runtime reflection.
 */
package com.bv.official.business.config.broker;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
    EntTempType.TEMP_ALL,
    EntTempType.TEMP_NORMAL,
    EntTempType.TEMP_GOLD,
    EntTempType.TEMP_SILVER,
})
@Retention(RetentionPolicy.SOURCE)
public @interface EntTempType {

  int TEMP_ALL    = -1;

  int TEMP_NORMAL = 0;

  int TEMP_GOLD   = 1;

  int TEMP_SILVER = 2;

}
