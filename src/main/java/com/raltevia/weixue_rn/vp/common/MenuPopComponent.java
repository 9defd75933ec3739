/*
 * Shows a menu list as an overlay added to an activity's content view and reports the tapped item
 * through a listener. The overlay, its RecyclerView and its adapter are built on the first show
 * and reused while the overlay stays attached. A tap on the mask calls dismiss, which detaches the
 * overlay and clears the listener and mask, so the next show inflates everything again. A tap on
 * an item only notifies the listener; closing the menu then needs an explicit dismiss.
 */
package com.raltevia.weixue_rn.vp.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class MenuPopComponent {

    /**
     * Null means the overlay has not been built yet, or was torn down by dismiss.
     */
    private FrameLayout mMaskView;
    private EasyAdapter<MenuBean, ViewHolder> mAdapter;
    private RecyclerView recyclerview;

    /**
     * Replaced on every show and cleared on dismiss.
     */
    private ListOnClickListener mListOnClickListener;


    /**
     * 菜单项
     */
    public static class MenuBean {
        private int id;
        private String title;

        public MenuBean() {
        }

        public MenuBean(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public interface ListOnClickListener {
        void onClick(MenuBean bean);
    }

    /**
     * Can be called again while the menu is open to swap the items and the listener without
     * rebuilding the views.
     */
    public void show(Activity activity, List<MenuBean> list, ListOnClickListener listOnClickListener) {
        mListOnClickListener = listOnClickListener;
        // Inflated without a parent because it is attached to the content root further down.
        if (mMaskView == null) {
            mMaskView = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.menu_pop_layout, null);
            recyclerview = mMaskView.findViewById(R.id.recyclerview);
            RecyclerViewUtils.initRecyclerView(recyclerview, activity);
            mAdapter = new EasyAdapter<MenuBean, ViewHolder>(activity, R.layout.item_menu_list) {
                @Override
                public void convert(ViewHolder holder, MenuBean model, int pos) {
                    WxTextView tvTitle = (WxTextView) holder.getView(R.id.tv_title);
                    View vLine = holder.getView(R.id.v_line);
                    tvTitle.setText(model.getTitle());
                    // The divider is hidden only on the last row: with three items, position 2 has
                    // no line.
                    vLine.setVisibility(pos == getListData().size() - 1 ? View.GONE : View.VISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The field is read at click time, so the listener from the latest
                            // show receives the tap.
                            if (mListOnClickListener != null) {
                                mListOnClickListener.onClick(model);
                            }
                        }
                    });
                }
            };
            // Taps that reach the mask itself, rather than a row, close the menu.
            mMaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            recyclerview.setAdapter(mAdapter);
        }

        // The adapter gets the new list on every show, replacing the previous items.
        mAdapter.putList(list);
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // A view that already has a parent cannot be added again, so a repeated show while open
        // skips the add.
        if (mMaskView.getParent() == null) {
            root.addView(mMaskView);
        }

    }

    /**
     * Does nothing if the overlay was never built or is already detached.
     */
    public void dismiss() {
        if (mMaskView == null) {
            return;
        }
        ViewGroup mDecorView = (ViewGroup) mMaskView.getParent();
        if (mDecorView == null) {
            return;
        }
        mDecorView.removeView(mMaskView);
        onDestroy();
    }


    /**
     * Clears the listener and the mask's children and nulls the mask, so the next show inflates a
     * fresh layout and builds a new adapter.
     */
    private void onDestroy() {
        mListOnClickListener = null;
        mMaskView.removeAllViews();
        mMaskView = null;
    }

}
