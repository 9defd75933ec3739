/*
 * Shows one page of a user's course-group records as a recyclable list, where the base list
 * fragment and SpellCRecordSubPresenter supply HttpSpellCRecord items and doConvert fills each
 * row. Each row's status label comes from setStatusView. Its two action areas come from
 * setActionView. Both key on the record's string status code "0" to "3", and the action areas are
 * further split by success_status and pk_order_status. Tapping a row opens the course detail page,
 * and the event hook reloads the whole list when tag 2045 arrives.
 */
package com.raltevia.weixue_rn.vp.user.spellcourse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpSpellCRecord;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.CollageCoursePresenter;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.freelearn.CollageFreeLearnPresenter;
import com.raltevia.weixue_rn.vp.user.qrcode.CourseQrCodeFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SpellCRecordSubFragment extends WxListQuickFragment<HttpSpellCRecord, SpellCRecordSubView, SpellCRecordSubPresenter> implements SpellCRecordSubView {

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int tag) {
        // The base handling runs first. Tag 2045 then triggers a full reload through onRefresh,
        // and every other tag is left to the base class alone.
        super.event(tag);
        switch (tag) {
            // collage course records changed
            case 2045: {
                onRefresh();
                break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_notitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_spell_course_record_sub;
    }

    /**
     * Runs for each bound row. Row views are recycled, so every text field and the visibility of
     * both action areas are set again on each bind, and nothing from the record the view showed
     * before stays visible.
     */
    @Override
    protected void doConvert(BaseViewHolder helper, final HttpSpellCRecord detail, int position) {
        WxImageView course_image = helper.getView(R.id.course_image);
        WxTextView tv_company = helper.getView(R.id.tv_company);
        WxTextView course_title = helper.getView(R.id.course_title);
        WxTextView start_time = helper.getView(R.id.start_time);
        WxTextView end_time = helper.getView(R.id.end_time);
        WxTextView address = helper.getView(R.id.address);
        TextView tv_status = helper.getView(R.id.tv_status);
        WxTextView tv_deposit = helper.getView(R.id.tv_deposit);

        tv_company.setText(detail.getOrg_name());

        course_image.show(detail.getImage());
        course_title.setBrandText(detail.getType_str(), detail.getTitle());
        start_time.setText(String.format("开课：%s", TimeUtils.getShortTime(detail.getTime_start())));
        end_time.setText(String.format("结课：%s", TimeUtils.getShortTime(detail.getTime_end())));
        address.setText(detail.getCity());
        // TextUtils.isEmpty is true for both null and "", so a missing order price is displayed as
        // "0" instead of being passed through.
        tv_deposit.setPrice(TextUtils.isEmpty(detail.getOrder_price()) ? "0" : detail.getOrder_price());

        setStatusView(tv_status, detail);
        setActionView(helper, detail);

        // A new listener is attached on every bind. It replaces the one left from the view's
        // previous record and captures this row's detail.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Pub.isFastDoubleClick reports a rapid repeat tap, the click is dropped, so
                // a quick double tap does not open the detail page twice.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
            }
        });

    }

    /**
     * Maps the status code to label text and colour. Example: status "1" with pk_order_status "3"
     * gives red1 text "拼课成功" followed by a new line "(已退款)", while status "1" with any other order
     * status gives main-colour text with no suffix. Statuses "2" and "3" always carry the "(已退款)"
     * line in gray3. The status must be non-null, because switching on a null String throws
     * NullPointerException.
     */
    private void setStatusView(TextView tv_status, HttpSpellCRecord detail) {
        switch (detail.getStatus()) {
            case "0": {
                tv_status.setTextColor(getResources().getColor(R.color.red1));
                tv_status.setText("拼课中");
                break;
            }
            case "1":{
                tv_status.setTextColor(getResources().getColor("3".equals(detail.getPk_order_status()) ? R.color.red1 : R.color.main));
                tv_status.setText(String.format("拼课成功%s", "3".equals(detail.getPk_order_status()) ? "\n(已退款)" : ""));
                break;
            }
            case "2":{
                tv_status.setTextColor(getResources().getColor(R.color.gray3));
                tv_status.setText(String.format("拼课失败\n%s", "(已退款)"));
                break;
            }
            case "3":{
                tv_status.setTextColor(getResources().getColor(R.color.gray3));
                tv_status.setText(String.format("拼课取消\n%s", "(已退款)"));
                break;
            }
            default:{
                tv_status.setText("");
                break;
            }
        }
    }

    /**
     * Configures the two action areas of a row. layout_action1 mostly holds the free-learn entry,
     * and layout_action2 holds the payment or QR-code entry. Every branch sets the visibility of
     * both areas, which keeps recycled rows from showing a previous record's buttons. The texts
     * and listeners of a hidden area are left as they were.
     */
    private void setActionView(BaseViewHolder helper, HttpSpellCRecord detail) {
        LinearLayout layout_action1 = helper.getView(R.id.layout_action1);
        LinearLayout layout_action2 = helper.getView(R.id.layout_action2);

        WxTextView tv_layout1_line1 = helper.getView(R.id.tv_layout1_line1);
        WxTextView tv_layout1_line2 = helper.getView(R.id.tv_layout1_line2);
        WxTextView tv_layout2_line1 = helper.getView(R.id.tv_layout2_line1);
        WxTextView tv_layout2_line2 = helper.getView(R.id.tv_layout2_line2);

        // The free-learn entry is offered only when Pub.getInt(free_num) yields a value above
        // zero.
        boolean hasFreeLearn = Pub.getInt(detail.getFree_num()) > 0;
        // All four listeners are built up front and capture this row's detail. Each branch
        // attaches only the ones it needs.
        View.OnClickListener onFreeLearnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollageFreeLearnPresenter.show(getContext(), detail.getPinke_id(), detail.getCourse_id());
            }
        };
        View.OnClickListener onEnrollClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollageCoursePresenter.showEnroll(getContext(), detail.getPinke_id(), detail.getCourse_id(), detail.getPk_order_id());
            }
        };
        View.OnClickListener onQrCodeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The QR-code page receives this record's order under the key "order_info_id" in
                // its argument bundle.
                bundle.putString("order_info_id", detail.getOrder_info_id());
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseQrCodeFragment.class, bundle);
            }
        };
        View.OnClickListener onGiveUpClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows an information dialog. No action is attached to either button here,
                // so confirming or cancelling changes nothing.
                showDialog(new DialogModel("如有疑问可联系客服400-000-0000")
                        .setTitle("未在开课前支付剩余金额，视作主动放弃报名。")
                        .setSureText("确定")
                        .setCancelText("取消"));
            }
        };

        switch (detail.getStatus()) {
            // Status "0" can show only the free-learn area, and only when free learning is
            // available. The invite count share_num is shown beneath it.
            case "0": {
                layout_action1.setVisibility(hasFreeLearn ? View.VISIBLE : View.GONE);
                layout_action2.setVisibility(View.GONE);

                layout_action1.setOnClickListener(onFreeLearnClick);

                tv_layout1_line1.setText("我要免费学");
                tv_layout1_line2.setText(String.format("(已邀%s人)", detail.getShare_num()));
                break;
            }
            case "1":{
                // Status "1" splits on success_status. "1" offers paying the remaining last_price,
                // hidden once pk_order_status is "3". "2" offers the QR code only when
                // pk_order_status is "2". "3" shows a fixed given-up notice whose tap opens the
                // dialog. Any other value hides both areas.
                if("1".equals(detail.getSuccess_status())) {
                    layout_action1.setVisibility(hasFreeLearn ? View.VISIBLE : View.GONE);
                    layout_action2.setVisibility("3".equals(detail.getPk_order_status()) ? View.GONE : View.VISIBLE);

                    layout_action1.setOnClickListener(onFreeLearnClick);
                    layout_action2.setOnClickListener(onEnrollClick);

                    tv_layout1_line1.setText("我要免费学");
                    tv_layout1_line2.setText(String.format("(已邀%s人)", detail.getShare_num()));

                    tv_layout2_line1.setText("支付剩余金额");
                    // A missing remaining price is displayed as "0".
                    tv_layout2_line2.setPrice(TextUtils.isEmpty(detail.getLast_price()) ? "0" : detail.getLast_price());

                } else if ("2".equals(detail.getSuccess_status())){
                    layout_action1.setVisibility(hasFreeLearn ? View.VISIBLE : View.GONE);
                    layout_action2.setVisibility("2".equals(detail.getPk_order_status()) ? View.VISIBLE : View.GONE);

                    layout_action1.setOnClickListener(onFreeLearnClick);
                    layout_action2.setOnClickListener(onQrCodeClick);

                    tv_layout1_line1.setText("我要免费学");
                    tv_layout1_line2.setText(String.format("(已邀%s人)", detail.getShare_num()));

                    tv_layout2_line1.setText("报名成功");
                    tv_layout2_line2.setText("参课二维码");
                } else if ("3".equals(detail.getSuccess_status())){
                    // This is the only branch that shows layout_action1 regardless of
                    // hasFreeLearn.
                    layout_action1.setVisibility(View.VISIBLE);
                    layout_action2.setVisibility(View.GONE);

                    layout_action1.setOnClickListener(onGiveUpClick);

                    tv_layout1_line1.setText("已放弃报名");
                    tv_layout1_line2.setText("已开课");
                } else {
                    layout_action1.setVisibility(View.GONE);
                    layout_action2.setVisibility(View.GONE);
                }
                break;
            }
            // Statuses "2" and "3" share one branch, in which only the free-learn area can appear.
            case "2":
            case "3":{
                layout_action1.setVisibility(hasFreeLearn ? View.VISIBLE : View.GONE);
                layout_action2.setVisibility(View.GONE);
                layout_action1.setOnClickListener(onFreeLearnClick);

                tv_layout1_line1.setText("我要免费学");
                tv_layout1_line2.setText(String.format("(已邀%s人)", detail.getShare_num()));
                break;
            }
            // Unknown status codes hide both areas.
            default:{
                layout_action1.setVisibility(View.GONE);
                layout_action2.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public SpellCRecordSubPresenter createPresenter() {
        return new SpellCRecordSubPresenter();
    }

    @Override
    public String setAppTitle() {
        return null;
    }

}
