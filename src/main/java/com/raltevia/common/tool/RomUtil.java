/*
 * Detects device vendors by matching the lowercased Build manufacturer and brand fields.
 */
package com.raltevia.common.tool;

import android.os.Build;

import java.util.Locale;

/**
 * 按厂商判断系统
 */
public class RomUtil {

    private static boolean isManufacturer(String... names) {
        // Null fields become empty strings, and Locale.ROOT keeps the lowercasing independent of
        // the device language. A name matches when it occurs anywhere in either field; for
        // example, brand "AbcPhone" becomes "abcphone" and matches name "abc".
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiui() {
        return isManufacturer("xiaomi", "redmi");
    }

    public static boolean isEmui() {
        return isManufacturer("huawei", "honor");
    }

    public static boolean isOppo() {
        return isManufacturer("oppo");
    }

    public static boolean isVivo() {
        return isManufacturer("vivo");
    }
}
