/*
 * Builds a small popup menu from a layout with three tappable areas: a main item, a delete item
 * and an edit item. The constructor fixes the height and picks a width by type. Each show method
 * sets which items are visible and the main item's label. It then opens the menu beside the anchor
 * view, or closes it if it is already open, so calling twice toggles it. A tap on any item closes
 * the menu and is routed by view id to the item or edit listener, which must be set before the
 * menu is shown.
 */
package com.raltevia.weixue_rn.wxui.comment;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    private final LinearLayout digBtnLayoutEdit;
    private final TextView digBtnEdit;
    private final View viewEditDivide;
    private final int mType;

    public interface OnItemClickListener {
        void onItemClick(int feedPos);

        void onDeleteClick();

    }

    public interface OnEditItemClickListener{
        void onEditClick();
    }


    private TextView digBtn;
    private final View mViewDivide;
    private LinearLayout commentBtn;
    private LinearLayout digBtnLayout;

    private OnItemClickListener mItemClickListener;
    private OnEditItemClickListener editItemClickListener;
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];

    public SnsPopupWindow(Context context, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.social_sns_popupwindow, null);
        //编辑Layout
        digBtnLayoutEdit =  view.findViewById(R.id.digBtn_layout_edit);
        digBtnEdit = view.findViewById(R.id.digBtnEdit);
        viewEditDivide = view.findViewById(R.id.view_edit_divide);
        digBtn = view.findViewById(R.id.digBtn);
        mViewDivide = view.findViewById(R.id.view_divide);
        commentBtn = view.findViewById(R.id.commentBtn);
        digBtnLayout = view.findViewById(R.id.digBtn_layout);
        digBtnLayout.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
        digBtnLayoutEdit.setOnClickListener(this);
        setContentView(view);

        mType = type;
        // 按类型设置菜单宽度
        if (type == 0) {
            setWidth(UIUtil.dip2px(context, 150));
        } else if (type == 1) {
            setWidth(UIUtil.dip2px(context, 110));
        } else if (type == 2) {
            setWidth(UIUtil.dip2px(context, 60));
        } else if (type == 3) {
            setWidth(UIUtil.dip2px(context, 110));
        } else if (type == 4) {
            setWidth(UIUtil.dip2px(context, 223));
        } else if (type == 5) {
            setWidth(UIUtil.dip2px(context, 180));
        }
        // The height is 39 dp for every type, and the show methods use it to center the menu on
        // the anchor.
        setHeight(UIUtil.dip2px(context, 39));
        // Focusable and outside-touchable together let a tap outside the menu, or the back key,
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // On older platform versions PopupWindow needs a background drawable before outside
        // touches dismiss it. A fully transparent one leaves the layout's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.social_pop_anim);
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setmEditClickListener(OnEditItemClickListener editItemClickListener){
        this.editItemClickListener = editItemClickListener;
    }

    public void showPopupWindow(View parent, String goMed) {
        // The same instance may be reused after showDeletePopupWindow hid these views, so they are
        // made visible again here.
        digBtn.setVisibility(View.VISIBLE);
        mViewDivide.setVisibility(View.VISIBLE);
        // 获取点击View的坐标
        parent.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + parent.getWidth(),
                mLocation[1] + parent.getHeight());
        // When BoolEnum.isTrue reports goMed as set, the item offers to unpin (取消置顶); otherwise it
        // offers to pin (置顶).
        digBtn.setText(BoolEnum.isTrue(goMed) ? "取消置顶" : "置顶");
        // If the menu is already open, this call closes it instead. Otherwise x is the anchor's
        // left edge minus the popup width, which puts the menu's right edge on the anchor's left
        // edge. Subtracting half the height difference centers it vertically: a 117 px menu beside
        // a 61 px anchor at y 500 opens at y 472.
        if (!isShowing()) {
            // 以某个控件的x和y的偏移量位置开始显示窗口
            showAtLocation(parent, Gravity.NO_GRAVITY, (mLocation[0] - getWidth()),
                    mLocation[1] - ((getHeight() - parent.getHeight()) / 2));
        } else {
            dismiss();
        }
    }

    public void showEditTopPopupWindow(View parent, String goMed) {
        // Only this method makes the edit area visible, and no other method hides it, so it stays
        // shown for later calls on the same instance.
        digBtnLayoutEdit.setVisibility(View.VISIBLE);
        digBtnEdit.setVisibility(View.VISIBLE);
        viewEditDivide.setVisibility(View.VISIBLE);
        digBtn.setVisibility(View.VISIBLE);
        mViewDivide.setVisibility(View.VISIBLE);
        // 获取点击View的坐标
        parent.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + parent.getWidth(),
                mLocation[1] + parent.getHeight());
        digBtn.setText(BoolEnum.isTrue(goMed) ? "取消置顶" : "置顶");
        // The x offset is a third of the width rather than the full width, so two thirds of the
        // menu extend right over the anchor: a 660 px menu with the anchor's left edge at 900
        // opens at x 680.
        if (!isShowing()) {
            // 以某个控件的x和y的偏移量位置开始显示窗口
            showAtLocation(parent, Gravity.NO_GRAVITY, (mLocation[0] - getWidth()/3),
                    mLocation[1] - ((getHeight() - parent.getHeight()) / 2));
        } else {
            dismiss();
        }
    }


    public void showDeletePopupWindow(View parent, String goMed) {
        // Hides the main item and its divider; the other show methods make them visible again.
        digBtn.setVisibility(View.GONE);
        mViewDivide.setVisibility(View.GONE);
        // 获取点击View的坐标
        parent.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + parent.getWidth(),
                mLocation[1] + parent.getHeight());
        if (!isShowing()) {
            // 以某个控件的x和y的偏移量位置开始显示窗口
            showAtLocation(parent, Gravity.NO_GRAVITY, (mLocation[0] - getWidth()),
                    mLocation[1] - ((getHeight() - parent.getHeight()) / 2));
        } else {
            dismiss();
        }
    }

    public void showEditPopupWindow(View parent, String goMed) {
        digBtn.setVisibility(View.VISIBLE);
        mViewDivide.setVisibility(View.VISIBLE);
        // 获取点击View的坐标
        parent.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + parent.getWidth(),
                mLocation[1] + parent.getHeight());
        // The main item is relabeled 编辑 (edit) here, but a tap on it still arrives as
        // onItemClick(0).
        digBtn.setText("编辑");
        if (!isShowing()) {
            // 以某个控件的x和y的偏移量位置开始显示窗口
            showAtLocation(parent, Gravity.NO_GRAVITY, (mLocation[0] - getWidth()),
                    mLocation[1] - ((getHeight() - parent.getHeight()) / 2));
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The menu is closed before the listener runs, whichever item was tapped.
        dismiss();
        int id = v.getId();
        switch (id) {
            case R.id.digBtn_layout:
                mItemClickListener.onItemClick(0);
                break;
            case R.id.commentBtn:
                //删除评论
                mItemClickListener.onDeleteClick();
                break;
            case R.id.digBtn_layout_edit:
                //编辑
                editItemClickListener.onEditClick();
                break;
        }
    }


}
