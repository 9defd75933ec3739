/*
 * Renders one tip row for LandPieLayout: a dot view and two text views inflated from a layout,
 * with the texts set through setText and the dot's background through setViewBack.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.land_imporve.pie_chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WxPieItemLayout extends FrameLayout {

    private TextView firstText;
    private TextView secordText;
    private View view;

    public WxPieItemLayout(Context context) {
        super(context);
        init(context);
    }

    public WxPieItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxPieItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.wx_pieitem_layout, this);
        firstText = (TextView) UIUtil.dom(this, R.id.wx_pieitem_layout_first);
        secordText = (TextView) UIUtil.dom(this, R.id.wx_pieitem_layout_secord);
        view = UIUtil.dom(this, R.id.wx_pieitem_layout_view);
    }

    public View getDot() {
        return view;
    }

    public TextView getSecordText() {
        return secordText;
    }

    /**
     * Null arguments are turned into empty strings before display, so passing null clears that
     * text view.
     */
    public void setText(String one, String secord) {
        one = one == null ? "" : one;
        secord = secord == null ? "" : secord;
        firstText.setText(one);
        secordText.setText(secord);
    }

    /**
     * The value is used as a resource id, so it is applied only when positive; zero or a negative
     * value leaves the background unchanged.
     */
    public void setViewBack(int secondColor) {
        if (secondColor > 0) {
            this.view.setBackgroundResource(secondColor);
        }
    }

}
