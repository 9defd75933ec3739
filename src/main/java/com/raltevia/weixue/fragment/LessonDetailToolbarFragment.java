/*
 * Builds the lesson detail toolbar with a back button and a "more" button that toggles a popup
 * holding collect, share and report options. The popup is built and measured before the toolbar
 * listeners are wired, since the "more" click needs both mPopupWindow and mPopupWidth. Share and
 * report close the popup and forward to the delegate. Each entity update syncs the collect button
 * with the lesson's collected state.
 */
package com.raltevia.weixue.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.LessonDetail;

/**
 * 课程详情toolbar
 */
public class LessonDetailToolbarFragment extends BaseLessonFragment{

    private CompoundButton mCollectButton;

    /**
     * Natural width of the popup content, measured once and used to right-align the popup under
     * the "more" button.
     */
    private int mPopupWidth;
    private PopupWindow mPopupWindow;

    public LessonDetailToolbarFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson_detail_service_toolbar,container,false);

        // Must run before initToolbar, because the "more" click handler reads mPopupWindow and
        // mPopupWidth.
        initPopupOptions(container,inflater);
        initToolbar(rootView);

        return rootView;
    }

    private void initToolbar(View view){
        // 返回
        view.findViewById(R.id.back_lesson_detail_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        final View more = view.findViewById(R.id.more_lesson_detail_header);
        // 分享等操作选项pop
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap closes an open popup. The x offset aligns the popup's right edge
                // with the button's: a 48px button and a 200px popup give an offset of -152.
                if (mPopupWindow.isShowing())
                    mPopupWindow.dismiss();
                else
                    mPopupWindow.showAsDropDown(more,more.getWidth() - mPopupWidth,0);
            }
        });
    }

    private void initPopupOptions(ViewGroup container,LayoutInflater inflater){
        // 初始化选项弹出框
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background goes with outside-touchable and focusable so that touches outside the
        // popup close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        View popupView = inflater.inflate(R.layout.popup_menu_lesson_detail,container,false);
        mPopupWindow.setContentView(popupView);
        // 计算弹出框宽度
        popupView.measure(0,0);
        // measure(0,0) passes MeasureSpec.UNSPECIFIED for both sides, giving the content's natural
        // size before it is ever shown.
        mPopupWidth = popupView.getMeasuredWidth();
        // 收藏
        mCollectButton = (CompoundButton) popupView.findViewById(R.id.collect_menu_item);
        // 分享
        Button shareButton = (Button) popupView.findViewById(R.id.share_menu_item);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the delegate acts, so it is not left open over
                // whatever the action opens.
                mPopupWindow.dismiss();
                getLessonDetailDelegate().shareLesson();
            }
        });
        // 举报
        Button reportButton = (Button) popupView.findViewById(R.id.report_menu_item);
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                getLessonDetailDelegate().reportLesson();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Closing a showing popup here keeps it from outliving the view it is anchored to.
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
        super.onDestroyView();
    }

    @Override
    protected void onEntityDataChanged(LessonDetail entity) {
        // The listener is removed first so the programmatic setChecked below cannot trigger
        // collectLesson.
        mCollectButton.setOnCheckedChangeListener(null);
        if (entity.isCollect()){
            // A collected lesson is shown as checked with the "collected" text and gets no
            // listener, so tapping it does nothing.
            mCollectButton.setChecked(true);
            mCollectButton.setText("已收藏");
        }
        else{
            mCollectButton.setChecked(false);
            // Attached after setChecked(false) so the reset itself is not reported. Only a change
            // to checked calls collectLesson(true); unchecking is ignored.
            mCollectButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        getLessonDetailDelegate().collectLesson(true);
                    }
                }
            });
        }
    }
}
