// Stand-in for uCrop's EglUtils (served library unusable, see UCrop) (plain): no GL context here, so the maximum texture size is unknown (0).
package com.yalantis.ucrop.util;

public class EglUtils {
    public static int getMaxTextureSize() {
        return 0;
    }
}
