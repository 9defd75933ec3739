/*
 * Renders one row of the offline-course purchase record list and opens the order's detail page
 * when the row is tapped. newInstance stores the type under the "type" argument, setItemResoureId
 * gives the CoursePurchaseRecordFragment base its row layout, and the base calls doConvert for
 * each HttpOrderCourse. doConvert chooses the name, start-time and price text by
 * Config.isCompany() and by the order's public_type, and calls getDurationString for the company
 * duration label.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.linecourse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourse;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.CoursePurchaseRecordFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.text.DecimalFormat;

public class LineCoursePurchaseRecordFragment extends CoursePurchaseRecordFragment {

    public static LineCoursePurchaseRecordFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        LineCoursePurchaseRecordFragment fragment = new LineCoursePurchaseRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_line_course_purchase_record_item;
    }

    /**
     * Reads about_duration as seconds and returns hours with two decimals. For example, "7200"
     * gives 7200/60/60 = 2.0, formatted "2.00", and "5400" gives "1.50". Null, empty, "0" or
     * unparsable input (the parse exception is swallowed) all return "0", so the result is never
     * empty.
     */
    public String getDurationString(HttpOrderCourse course) {
        if (!TextUtils.isEmpty(course.getAbout_duration()) && !course.getAbout_duration()
                .equals("0")) {
            try {
                String pattern = "#0.00";
                DecimalFormat df = new DecimalFormat(pattern);
                double hours = Double.valueOf(course.getAbout_duration()) / 60 / 60;
                return df.format(hours);

            } catch (Exception ignored) {

            }

        }
        return "0";
    }


    @Override
    protected void doConvert(ViewHolder holder, final HttpOrderCourse model, int position) {
        WxTextView name = ((WxTextView) holder.getView(R.id.line_course_organization_name));
        // Falls back from agency name to creator name, then to an empty string, so the name view
        // is always given a text.
        name.setText(Pub.isStringNotEmpty(model.getAgency_name()) ? model.getAgency_name() : Pub.isStringNotEmpty(model.getCreate_customer())
                ? model.getCreate_customer() : "");
        ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
        ((WxTextView) holder.getView(R.id.course_title)).setBrandText(model.getType_str(), model.getTitle());
        ((WxTextView) holder.getView(R.id.start_time)).setText(Pub.isStringNotEmpty(model.getTime_start())
                ? String.format("开课：%s", TimeUtils.getShortTime(model.getTime_start())) : "");
        String price = "";
        // The price prefix depends only on company mode, not on the order itself.
        String titlePrice = Config.isCompany() ? "企业购买课件价：" : "单买课程价：";
        // This is the same view that received the opening-time text above. In the public_type "6"
        // branch that text is overwritten with a duration label.
        WxTextView start_time = (WxTextView) holder.getView(R.id.start_time);
        // The comparison is on the string, so a null public_type falls through to the else branch.
        if (TextUtils.equals("6", model.getPublic_type())) {
            ((WxTextView) holder.getView(R.id.course_title)).setLines(1);
            if (Config.isCompany()) {

                String durationString = getDurationString(model);
                start_time.setText(String.format("预约时长：%sh", !TextUtils.isEmpty(durationString) ? durationString : "0"));

            } else {
                // Non-company accounts show the server's hours field as is. Company accounts
                // derive hours from about_duration instead.
                start_time.setText(String.format("预约时长：%sh", (!TextUtils.isEmpty(model.getHours()) ? model.getHours() : "0")));
            }
            price = "￥" + Pub.getStringTwoZero(model.getOrder_price());
            ((WxTextView) holder.getView(R.id.price)).setText(String.format("%s%s", titlePrice, price));

        } else {
            // The priced display runs when charge parses to 1 or is_free is true. Company rows
            // show order_price, other rows the list price.
            if (Pub.getInt(model.getCharge()) == 1 || BoolEnum.isTrue(model.getIs_free())) {

                if (Config.isCompany()) {
                    ((WxTextView) holder.getView(R.id.price)).setNormalPriceText(titlePrice, model.getOrder_price());
                } else {
                    ((WxTextView) holder.getView(R.id.price)).setNormalPriceText(titlePrice, model.getPrice());
                }

            } else {
                // Otherwise company rows read as free, while other rows still append the raw price
                // string after the prefix.
                price = "免费";
                if (Config.isCompany()) {
                    ((WxTextView) holder.getView(R.id.price)).setText(String.format("%s%s", titlePrice, price));
                } else {
                    ((WxTextView) holder.getView(R.id.price)).setText(String.format("%s%s", titlePrice, model.getPrice()));
                }

            }

        }

        ((WxTextView) holder.getView(R.id.order_price)).setPrice(model.getOrder_price());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that comes too soon, so only one detail fragment is pushed.
                if (Pub.isFastDoubleClick())
                    return;
                // Company rows pass the organisation order id with the company flag set. Other
                // rows pass the plain order id.
                if (Config.isCompany()) {
                    addFragment(LineCourseRecordDetailsFragment.newInstance(model.getOrganization_order_id(), true));
                } else {
                    addFragment(LineCourseRecordDetailsFragment.newInstance(model.getOrder_id()));
                }
            }
        });


    }
}
