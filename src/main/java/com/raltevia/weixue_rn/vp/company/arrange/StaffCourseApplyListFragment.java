/*
 * Lists staff requests to study courses, one row per HttpStaffCourseApply, with pages loaded
 * through StaffCourseApplyPresenter. Each row shows the applicant, status, thumbnail, creation
 * time, a request sentence and a branded title. Tapping a row opens the registration request
 * screen for its apply id. Event codes 2005 and 2058 both reload the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.view.View;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStaffCourseApply;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.user.courselearningcard.ApplyForRegistrationPresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class StaffCourseApplyListFragment extends WxListFragment<HttpStaffCourseApply,StaffCourseApplyView, StaffCourseApplyPresenter>  implements StaffCourseApplyView {
    @Override
    protected void doConvert(ViewHolder holder, final HttpStaffCourseApply model, int position) {
        WxTextView tvTitle = (WxTextView) holder.getView(R.id.tv_title);
        // For public courses (public_type parsed as 1), the sentence also names the delivery mode:
        // online live when is_online is true, offline face-to-face otherwise.
        if (Pub.parseInt(model.getPublic_type())==1) {
            ((TextView) holder.getView(R.id.apply_tv)).setText(String.format("ta主动向企业申请 %s 学习课程", BoolEnum.isTrue(model.getIs_online()) ? "在线直播" : "线下面授"));
        }else {
            ((TextView) holder.getView(R.id.apply_tv)).setText("ta主动向企业申请学习课程");
        }
        holder.setText(R.id.tv_apply_name,model.getApply_user());
        // The status label is enabled only when status equals "3". Every other status, including
        // null, leaves it disabled.
        holder.setText(R.id.tv_status,model.getConvertStatus());
        ((WxTextView) holder.getView(R.id.tv_status)).setEnabled("3".equals(model.getStatus()));
        ((WxImageView) holder.getView(R.id.iv_thumb)).show(model.getThumb());
        // Only public courses get a recommendation badge. recommend_type 1 shows a green "精品" tag
        // and 2 shows a red "王牌" tag, both at size 12. Any other value, and every non-public
        // course, shows the course type text instead.
        if (Pub.parseInt(model.getPublic_type())==1) {
            if (Pub.parseInt(model.getRecommend_type()) == 1) {
                tvTitle.setBrandText3("精品", model.getTitle(), 12, R.color.green);
            }else if (Pub.parseInt(model.getRecommend_type())==2){
                tvTitle.setBrandText3("王牌", model.getTitle(), 12, R.color.red1);
            }else {
                tvTitle.setBrandText(model.getType_str(), model.getTitle());
            }
        }else {
            tvTitle.setBrandText(model.getType_str(), model.getTitle());
        }
        holder.setText(R.id.tv_create_at,model.getCreated_at());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the registration request screen with a null first argument and this row's
                // apply id.
                addFragment(ApplyForRegistrationPresenter.newInstance(null, model.getApply_id()));
            }
        });
    }

    @Override
    public StaffCourseApplyPresenter createPresenter() {
        return new StaffCourseApplyPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_staff_course_apply;
    }

    @Override
    public String setAppTitle() {
        return "员工课程申请列表";
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        // Codes 2005 and 2058 each reload the list; other codes get only the base handling.
        switch (eventCode){
            case 2005:
                onRefresh();
                break;
            case 2058:
                onRefresh();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }
}
