/*
 * Drop-down list of lesson categories shown in a PopupWindow whose content is this view. The first
 * row stands for all categories. The service's categories are appended after it once ServiceApi
 * answers, and the request is made on the first showAsBelow. Picking a row writes the category
 * into the ServiceLessonRequestEntity shared with the caller, sets its change flag and dismisses
 * the popup, which fires any listener set through setOnDismissListener.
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
import com.raltevia.weixue.entity.ServiceLessonClassificationList;
import com.raltevia.weixue.entity.ServiceLessonRequestEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.utils.DensityUtils;

/**
 * 课程分类的弹出选择：“全部分类”加服务号的各分类（第一次弹出时加载）。选一项把分类编号和名字写入
 * 共用的请求对象、置改变标记并关闭
 */
public class ServiceLessonAllClassificationLayout extends LinearLayout {

    private final ServiceLessonRequestEntity mEntity;
    private final PopupWindow mPopupWindow;
    private boolean mLoaded;

    public ServiceLessonAllClassificationLayout(Context context, ServiceLessonRequestEntity entity) {
        super(context);
        mEntity = entity;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // A null id marks the all-categories row.
        addOption(null, context.getString(R.string.service_all_type));
        mPopupWindow = new PopupWindow(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The focusable popup, with a background and outside touch enabled, closes when the user
        // taps outside it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    private void addOption(final String catId, final String catName) {
        TextView option = new TextView(getContext());
        int pad = DensityUtils.dip2px(getContext(), 12);
        option.setPadding(pad, pad, pad, pad);
        option.setText(catName);
        option.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEntity.setCat_id(catId);
                // Choosing the all row clears both the id and the name, while a real category
                // stores both.
                mEntity.setCat_name(catId == null ? null : catName);
                mEntity.setChange(true);
                mPopupWindow.dismiss();
            }
        });
        addView(option);
    }

    private void load() {
        // Set before the request so that further showAsBelow calls do not load again while it is
        // pending. A null answer or category list clears it, so the next show retries.
        mLoaded = true;
        new ServiceApi(getContext()).getServiceLessonsCategory(mEntity.getServ_id(),
                new SplitSimpleServiceCallback<ServiceLessonClassificationList>() {
                    @Override
                    public void callOnUiThread(ServiceLessonClassificationList list) {
                        if (list == null || list.getCategory() == null) {
                            mLoaded = false;
                            return;
                        }
                        for (ServiceLessonClassificationList.Category c : list.getCategory()) {
                            addOption(c.getCat_id(), c.getCat_name());
                        }
                    }
                });
    }

    /** 偏移以 dp 计 */
    public void showAsBelow(View parent, int xOffset, int yOffset) {
        if (!mLoaded) {
            load();
        }
        mPopupWindow.showAsDropDown(parent, DensityUtils.dpToPx(getContext(), xOffset), DensityUtils.dpToPx(getContext(), yOffset));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }
}
