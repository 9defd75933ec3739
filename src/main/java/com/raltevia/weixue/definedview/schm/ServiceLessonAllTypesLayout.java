/*
 * Drop-down of four fixed lesson types shown in a PopupWindow whose content is this view. Each row
 * writes its type code into the shared ServiceLessonRequestEntity, sets the change flag and
 * dismisses the popup, which fires the listener from setOnDismissListener.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.ServiceLessonRequestEntity;
import com.raltevia.weixue.utils.DensityUtils;

/**
 * 课程类型的弹出选择：全部类型、线下课（O）、直播课（S）、视频课（V）。选一项写入共用的请求对象、
 * 置改变标记并关闭；调用方在关闭时读请求对象
 */
public class ServiceLessonAllTypesLayout extends LinearLayout {

    /**
     * Parallel to NAMES by index: row i shows NAMES[i] and writes TYPES[i], and slot 0 is the
     * all-types row that stores null as the type.
     */
    private static final String[] TYPES = {null, "O", "S", "V"};
    private static final int[] NAMES = {R.string.service_all_type2, R.string.rb_servicelesson_alltypes_offlinelesson,
            R.string.rb_servicelesson_alltypes_livelesson, R.string.rb_servicelesson_alltypes_videolesson};

    private final ServiceLessonRequestEntity mEntity;
    private final PopupWindow mPopupWindow;

    public ServiceLessonAllTypesLayout(Context context, final ServiceLessonRequestEntity entity) {
        super(context);
        mEntity = entity;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TYPES.length; i++) {
            final String type = TYPES[i];
            TextView option = new TextView(context);
            int pad = DensityUtils.dip2px(context, 12);
            option.setPadding(pad, pad, pad, pad);
            option.setText(NAMES[i]);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEntity.setType(type);
                    // The flag is set even when the same type is picked again.
                    mEntity.setChange(true);
                    mPopupWindow.dismiss();
                }
            });
            addView(option);
        }
        mPopupWindow = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focus, a background and outside touch together let a tap outside close the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    /** 偏移以 dp 计 */
    public void showAsBelow(View parent, int xOffset, int yOffset) {
        mPopupWindow.showAsDropDown(parent, DensityUtils.dpToPx(getContext(), xOffset), DensityUtils.dpToPx(getContext(), yOffset));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }
}
