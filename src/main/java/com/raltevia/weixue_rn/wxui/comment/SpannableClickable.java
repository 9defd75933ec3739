/*
 * Base for clickable text spans whose subclasses supply onClick. The text is drawn in a set color,
 * which defaults to the same value PraiseListView uses, with no underline or shadow.
 */
package com.raltevia.weixue_rn.wxui.comment;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 评论、点赞点击框
 */

public abstract class SpannableClickable extends ClickableSpan implements View.OnClickListener {

    private int textColor;

    public SpannableClickable() {
        textColor = Color.parseColor("#576b95");
    }

    public SpannableClickable(int itemColor) {
        textColor = itemColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Applied after super so that this color, and no underline, replace the default link
        // style.
        ds.setColor(textColor);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }

}
