package com.galvenia.common.utils;

import java.util.Collection;

public class BLCollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
