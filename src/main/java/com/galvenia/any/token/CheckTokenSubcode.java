/*
 * Holds the subcode text that checkToken treats as success. SOURCE retention keeps the annotation
 * out of compiled classes.
 */
package com.galvenia.any.token;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CheckTokenSubcode {
    String SUCCESS = "D500000";
}
