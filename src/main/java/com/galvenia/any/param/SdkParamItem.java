/*
 * A display name, a value and a description, set once in the constructor. They never change
 * afterwards, because the class has no setters.
 */
package com.galvenia.any.param;

public class SdkParamItem {

    private String showName;
    private String value;
    private String desc;


    public SdkParamItem(String showName, String value, String desc) {
        this.showName = showName;
        this.value = value;
        this.desc = desc;
    }

    public String getShowName() {
        return showName;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
