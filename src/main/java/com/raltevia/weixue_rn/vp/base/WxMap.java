/*
 * A string request-parameter map that skips null values, supports chained puts, flattens lists
 * into indexed keys, and keeps paging in "page" and "per_page".
 */
package com.raltevia.weixue_rn.vp.base;

import com.raltevia.common.base.Pub;

import java.util.HashMap;
import java.util.List;

public class WxMap extends HashMap<String, String> {
    @Override
    public String put(String key, String value) {
        // A null value is not stored, so any earlier value under that key stays.
        if (value == null) {
            return null;
        }
        return super.put(key, value);
    }

    public WxMap p(String key, String value) {
        put(key, value);
        return this;
    }

    public WxMap putList(String key, List<String> list) {
        if (Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++) {
                // Example: key "ids" with ["a","b"] stores ids[0]=a and ids[1]=b.
                put(String.format("%s[%s]", key, i), list.get(i));
            }
        }
        return this;
    }

    @Deprecated
    public void nextPage() {
        // Reads the stored page as an int and stores it plus one, so "3" becomes "4".
        put("page", "" + (Pub.getInt(get("page")) + 1));
    }


    public void nextPage(int page) {
        put("page", "" + (page + 1));
    }

    public boolean firstPage() {
        put("per_page", "10");
        put("page", "1");
        return false;
    }
}
