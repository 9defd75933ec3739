/*
 * Treats null and a collection with no elements alike as empty.
 */
package com.raltevia.weixue.utils;

import java.util.Collection;

/**
 * 集合判空
 */
public class CollectionTool {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
