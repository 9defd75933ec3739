/*
 * Main screen built in code, with a content frame that takes all spare height above a MenuView
 * bar. Choosing a menu item either opens the create screen, or records it as current, shows its
 * fragment in the frame through BaseFragmentManager and refreshes the bar so MenuAdapter
 * highlights it. A static instance lets other code reach the live activity.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.entity.model.BaseFragmentManager;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.menu.MenuView;

/**
 * 旧版主界面：底部菜单切换分享、学习、书房、我四个栏目（MenuFragmentFactory 按位置给出
 * Fragment），中间一项打开新建分享。
 */
public class HomeActivity extends BaseActivity implements MenuView.OptionCheckedListener {
    private static final String[] MENUS = {"分享", "学习", "新建", "书房", "我"};
    /**
     * Menu position that opens a screen instead of switching fragments.
     */
    private static final int CREATE = 2;
    private static HomeActivity instance;

    private BaseFragmentManager fragmentManager;
    private MenuView menuView;
    private int containerId;
    /**
     * Currently shown menu position; it stays -1 until the first selection, so no item is
     * highlighted before onOptionChecked runs.
     */
    private int current = -1;

    public static HomeActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(this);
        // A generated id gives the fragment container a unique id without a layout file.
        containerId = View.generateViewId();
        content.setId(containerId);
        // Height 0 with weight 1 makes the content fill whatever space the menu bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        menuView = new MenuView(this);
        root.addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        fragmentManager = new BaseFragmentManager(this);
        menuView.setAdapter(new MenuAdapter());
        menuView.setOnOptionCheckedListener(this);
        // Selects the first tab only after the adapter is set, because onOptionChecked refreshes
        // the menu through it.
        onOptionChecked(0);
    }

    @Override
    public void onOptionChecked(int position) {
        if (position == CREATE) {
            startActivity(new Intent().setClassName(this, "com.raltevia.weixue.activities.CreateShareActivity"));
            // Returns before touching current, so the previously selected tab stays highlighted.
            return;
        }
        current = position;
        // The menu position is passed unchanged; 2 never reaches here, so the create slot has no
        // fragment.
        fragmentManager.addFragment(position, containerId, 0, 0);
        menuView.updateViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分享栏目的扫一扫由主界面发起（ShareFragment.QR_REQUEST_CODE），扫到的码在这里打开
        if (requestCode == ShareFragment.QR_REQUEST_CODE && resultCode == RESULT_OK) {
            ChooseBookActivity.openScanned(this, data.getStringExtra("result"));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 当前栏目消费了返回键就不再关闭主界面
        if (keyCode == KeyEvent.KEYCODE_BACK && !fragmentManager.backFragmentActivity(keyCode, event)) {
            // A false return from backFragmentActivity counts as handled, so the key is swallowed.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer instance created
        // before this one is destroyed keeps its entry.
        if (instance == this) {
            instance = null;
        }
    }

    /** 底部菜单项：文字，当前栏目高亮 */
    private class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return MENUS.length;
        }

        @Override
        public Object getItem(int position) {
            return MENUS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = (TextView) convertView;
            if (item == null) {
                item = new TextView(HomeActivity.this);
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, 16, 0, 16);
                item.setText(MENUS[position]);
            }
            // Highlight and colour are recomputed on every call, so updateViews after a change of
            // current repaints the selection; the padding values are in pixels.
            item.setSelected(position == current);
            item.setTextColor(position == current ? Color.rgb(0x2f, 0x9b, 0xe8) : Color.GRAY);
            return item;
        }
    }
}
