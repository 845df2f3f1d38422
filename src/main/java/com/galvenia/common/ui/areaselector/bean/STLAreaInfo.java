/*
 * Defines the abstract base that every area entry passed to the area selector must extend. Each
 * entry supplies a display name, an initials string used for sorting and an optional code text
 * shown before the name. Its natural ordering puts entries whose initials start with an uppercase
 * ASCII letter ahead of all others, so sorting a list of subclasses yields the lettered sections
 * first.
 */
package com.galvenia.common.ui.areaselector.bean;

import java.io.Serializable;

/**
 * 区域选择父类，需要传入继承于此类的实体类
 */
public abstract class STLAreaInfo implements Serializable, Comparable<STLAreaInfo> {
    private static final int MIN_LETTER_ASCII_POSITION = 65;
    private static final int MAX_LETTER_ASCII_POSITION = 90;

    /**
     * 获取区域名称
     */
    public abstract String getAreaName();

    /**
     * 获取区域名称首字母
     */
    public abstract String getInitials();

    /**
     * 获取区域名称前面的code值，如果不需要则返回空字符串（例如区号）
     */
    public abstract String getAreaCodeText();


    @Override
    public int compareTo(STLAreaInfo stlAreaInfo) {
        // Initials starting outside 'A'..'Z' (65..90) sort after every letter; two such items are
        // ordered by their initials. An empty initials string throws
        // here.
        String targetInitials = stlAreaInfo.getInitials();
        String local = getInitials();
        char localFirstC = local.charAt(0);
        char targetFirstC = targetInitials.charAt(0);
        // Lowercase initials also count as non-letters, since 'a' is 97, above 90, so "abc" sorts
        // after "Z".
        if (localFirstC < MIN_LETTER_ASCII_POSITION || localFirstC > MAX_LETTER_ASCII_POSITION){
            if (targetFirstC < MIN_LETTER_ASCII_POSITION || targetFirstC > MAX_LETTER_ASCII_POSITION){
                return local.compareTo(targetInitials);
            }
            return 1;
        }else {
            if (targetFirstC < MIN_LETTER_ASCII_POSITION || targetFirstC > MAX_LETTER_ASCII_POSITION){
                return -1;
            }else {
                return local.compareTo(targetInitials);
            }

        }
    }
}
