/*
 * Tells whether an EditText's text is taller than its visible area.
 */
package com.raltevia.weixue_rn.global.tool;

import android.widget.EditText;

public class CommonTool {
    /**
     * 是否可以滚动
     *
     * @param editText 输入框
     * @return boolean
     */
    public static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // Example: a layout 500 high in a view 300 high with paddings of 10 and 10 gives 500 - 280
        // = 220; the view must already be laid out, since getLayout is null before that.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return (scrollY > 0 || scrollY < scrollRange - 1);
    }
}
