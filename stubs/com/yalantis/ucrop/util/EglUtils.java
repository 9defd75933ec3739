// Stand-in for uCrop's EglUtils (see UCrop.java): no GL device here, so the texture size is unknown (0), as the
// real one answers when GL can't be queried.
package com.yalantis.ucrop.util;

public class EglUtils {
    public static int getMaxTextureSize() {
        return 0;
    }
}
