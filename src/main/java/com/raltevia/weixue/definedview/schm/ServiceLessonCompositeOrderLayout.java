/*
 * Shows a full-size popup of sort choices for a lesson list and writes the chosen sort order into
 * a request entity that the caller also holds. The constructor inflates the content, wires the
 * buttons and then wraps the content in a PopupWindow. Each sort button sets an order string on
 * the entity, sets its change flag to true and closes the popup. The caller can pass a dismiss
 * listener to setOnDismissListener to react once the popup is gone. The time option is shown only
 * when the entity is an EnterpriseService.LessonFilter.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.ServiceLessonRequestEntity;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.DensityUtils;

public class ServiceLessonCompositeOrderLayout extends LinearLayout {

    private Context mContext;
    private View mView;
    private PopupWindow popupWindow;
    private RadioButton compositeRb;

    private RadioButton popularityRb;

    private RadioButton priceUpRb;

    private RadioButton priceDownRb;

    private RadioButton timeRb;

    private View contentView;

    /**
     * Held by the caller as well and changed in place by the button clicks; nothing here copies
     * it.
     */
    private ServiceLessonRequestEntity entity;

    public ServiceLessonCompositeOrderLayout(Context context, ServiceLessonRequestEntity entity) {
        super(context);
        this.mContext = context;
        this.entity = entity;
        init();
    }

    /**
     * initView must run first because both later steps use views it inflates; the click handlers
     * read popupWindow only when clicked, which is after initPop has run.
     */
    private void init() {
        initView();
        initListener();
        initPop();
    }

    private void initPop() {
        // Both dimensions are MATCH_PARENT, so the popup fills the space from the anchor downward
        // and includes the blank bottom view that closes it.
        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.popwin_showmenu_anim_style_hidemenu);//显示对应的动画
        // A background drawable plus outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    private void initListener() {
        compositeRb.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each order value names a field and a direction; setting the change flag marks
                // the entity as changed before the dismiss listener runs.
                entity.setOrder("create_time-desc");
                entity.setChange(true);
                popupWindow.dismiss();
            }
        });
        popularityRb.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                entity.setOrder("sell_num-desc");
                entity.setChange(true);
                popupWindow.dismiss();
            }
        });
        priceUpRb.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                entity.setOrder("price-asc");
                entity.setChange(true);
                popupWindow.dismiss();
            }
        });
        priceDownRb.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                entity.setOrder("price-desc");
                entity.setChange(true);
                popupWindow.dismiss();
            }
        });
        timeRb.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                entity.setOrder("id_asc");
                entity.setChange(true);
                popupWindow.dismiss();
            }
        });
        // A tap on the blank bottom area only closes the popup, so the entity's order and change
        // flag stay as they were.
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.servicelesson_composite_order,
                null);
        compositeRb = (RadioButton) contentView
                .findViewById(R.id.rb_servicelesson_compositeorder_composite);
        popularityRb = (RadioButton) contentView
                .findViewById(R.id.rb_servicelesson_compositeorder_popularity);
        priceUpRb = (RadioButton) contentView
                .findViewById(R.id.rb_servicelesson_compositeorder_priceup);
        priceDownRb = (RadioButton) contentView
                .findViewById(R.id.rb_servicelesson_compositeorder_pricedown);
        timeRb = (RadioButton) contentView.findViewById(R.id.rb_servicelesson_compositeorder_time);
        mView = contentView.findViewById(R.id.servicelesson_compositeorder_bottom_view);

        // Only for this subtype are the time option and its divider made visible; other entities
        // keep the visibility set in the layout.
        if (entity instanceof  EnterpriseService.LessonFilter) {
            timeRb.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.time_line).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Offsets are given in dp and converted to pixels, so 8 dp becomes 16 px on a screen with
     * density 2.
     */
    public void showAsBelow(View parent, int xOffset, int yOffset) {
        xOffset = DensityUtils.dpToPx(mContext, xOffset);
        yOffset = DensityUtils.dpToPx(mContext, yOffset);
        popupWindow.showAsDropDown(parent, xOffset, yOffset);
    }

    /**
     * PopupWindow keeps one dismiss listener, so a later call replaces the earlier one.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }
}
