/*
 * Holder for a list of strings under the key sdks; it has only a getter.
 */
package com.galvenia.any.bean;

import java.util.List;

public class STLAnyJsonBean {

    private List<String> sdks;

    public List<String> getSdks() {
        return sdks;
    }
}
