/*
 * Builds a vertical popup menu as a LinearLayout inside a ScrollView, with a width given in dp.
 * addItem appends 30dp buttons with 1px separator lines. Each button is tagged with the caller's
 * id and given the listener held at that moment, so the listener must be set before items are
 * added. show creates a PopupWindow anchored below a view. isDimss blocks a second show while one
 * is open and is reset by dismiss or by the window's dismiss listener.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.raltevia.weixue_rn.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WxPopWindow {

    private PopupWindow popupWindow;
    private View.OnClickListener onClickListener;
    private LinearLayout view;
    private ScrollView scrollLayout;
    private int width = 0;
    private Context context;
    /**
     * True when no popup is showing. show acts only while this is true.
     */
    private boolean isDimss = true;

    /**
     * No listener is supplied here, so call setOnClickListener before addItem for buttons to
     * respond.
     */
    public WxPopWindow(int layoutwidth,Context context){

        this.context = context;
        isDimss = true;
        // The width is converted from dp to pixels once, then used for the scroll view, the list
        // and every button.
        this.width = UIUtil.dip2px(context, layoutwidth);
        onClickListener = onClickListener;
        //实例化弹出视图
        scrollLayout = new ScrollView(context);
        scrollLayout.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT));
        view=new LinearLayout(context);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundResource(R.drawable.popwindow_menu_bg);
        scrollLayout.addView(view);
    }

    public WxPopWindow(int layoutwidth,Context context,View.OnClickListener onClickListener){

        this.context = context;
        isDimss = true;
        this.width = UIUtil.dip2px(context, layoutwidth);
        this.onClickListener = onClickListener;
        //实例化弹出视图
        scrollLayout = new ScrollView(context);
        LinearLayout.LayoutParams params_=new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollLayout.setLayoutParams(params_);

        view=new LinearLayout(context);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundResource(R.drawable.popwindow_menu_bg);

        scrollLayout.addView(view);

    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
    /**
     * Affects only items added after this call, since addItem gives each button the current
     * listener.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void addItem(int resId,int imgResId,String text){

        // Puts separators only between items, so three items give button, line, button, line,
        // button.
        if(view.getChildCount() > 0){
            View line=new View(context);
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            line.setBackgroundColor(Color.parseColor("#bcbcbc"));
            view.addView(line);
        }
        //在弹出视图上添加新的选项和点击事件监听。

        Button btn = new Button(context);
        LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1);
        btn.setLayoutParams(params1);
        btn.setText(text);
        // The tag lets the shared listener tell items apart through getTag.
        btn.setTag(resId);
        btn.setPadding(0, 5, 0, 5);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(Color.WHITE);
        btn.setBackgroundResource(R.drawable.set_btn_background);
        btn.setTextSize(15);
        btn.setOnClickListener(onClickListener);
        // These params are passed to addView, so they take the place of params1: full popup width
        // and a fixed 30dp height.
        LinearLayout.LayoutParams param_btn=new LinearLayout.LayoutParams(width, UIUtil.dip2px(context,30));
        view.addView(btn, param_btn);
    }

    /**
     * 设置在哪个控件位置进行显示
     * @param v
     * @param paddingx
     * @param paddingy
     */
    public void show(View v,int paddingx,int paddingy) {

        // Creates a new PopupWindow on each show that isDimss allows.
        if(isDimss){
            popupWindow = new PopupWindow(scrollLayout,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Shifts left and up by the padding plus 15dp. For example, paddingx 10 gives an x
            // offset of minus 25dp in pixels.
            popupWindow.showAsDropDown(v,
                    -UIUtil.dip2px(context,paddingx) - UIUtil.dip2px(context,15),
                    -UIUtil.dip2px(context,paddingy) - UIUtil.dip2px(context,15));
            // Focus and outside touch are set after the window is showing, so update is called
            // below to apply them.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isDimss = true;
                }
            });
            popupWindow.update();

            isDimss = false;
        }
    }

    /**
     * Requires show to have run first, because popupWindow is created only there.
     */
    public int getWidth(){
        return popupWindow.getWidth();
    }

    public int getHeight(){
        return popupWindow.getHeight();
    }

    /**
     * 隐藏
     */
    public void dismiss(){
        // Requires a prior show, and it resets the flag even if the window was already closed.
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        isDimss = true;
    }
}
