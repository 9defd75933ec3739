/*
 * Vertical stack of a custom menu bar above a WechatBottomView exposed as rl_send. The menu bar
 * stays hidden until setCustomMenu gets at least one item. Each item then takes an equal share of
 * the width, and tapping one that has children opens a ServicePopmenus as wide as the item. init
 * stores the Activity used as the popup's context; when init was not called, the view's own
 * context is used.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.definedview.WechatBottomView;
import com.raltevia.weixue.entity.ServiceMenuTotal;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 服务号页底部：一排自定义菜单（setCustomMenu，点一项弹出它的子菜单 ServicePopmenus），
 * 下面是发消息的输入栏 rl_send
 */
public class ServiceBottomView extends LinearLayout {

    public WechatBottomView rl_send;
    private LinearLayout mMenuBar;
    private Activity mActivity;

    public ServiceBottomView(Context context) {
        super(context);
        build();
    }

    public ServiceBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    private void build() {
        setOrientation(VERTICAL);
        mMenuBar = new LinearLayout(getContext());
        mMenuBar.setVisibility(GONE);
        addView(mMenuBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rl_send = new WechatBottomView(getContext());
        addView(rl_send, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 页面和它的根视图（子菜单弹在根视图上） */
    public void init(Activity activity, View decorView) {
        mActivity = activity;
    }

    /** 放上服务号的自定义菜单 */
    public void setCustomMenu(ServiceMenuTotal menus, String serviceId) {
        // Clearing first lets the menu be set again without stacking the old items.
        mMenuBar.removeAllViews();
        List<ServiceMenuTotal.ServiceMenu> items = menus.getMenu();
        // A null or empty menu list hides the bar and leaves it empty.
        if (items == null || items.isEmpty()) {
            mMenuBar.setVisibility(GONE);
            return;
        }
        int pad = DensityUtils.dip2px(getContext(), 10);
        for (final ServiceMenuTotal.ServiceMenu menu : items) {
            final TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setText(menu.getTitle());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menu.getChild_list() != null && !menu.getChild_list().isEmpty()) {
                        new ServicePopmenus(mActivity != null ? mActivity : getContext(), menu,
                                item.getWidth(), LayoutParams.WRAP_CONTENT).showAtLocation(item);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly, so three items each get a third.
            mMenuBar.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mMenuBar.setVisibility(VISIBLE);
    }
}
