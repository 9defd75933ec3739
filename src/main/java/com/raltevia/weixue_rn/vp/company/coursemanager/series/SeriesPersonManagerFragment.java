/*
 * Manages the participants of a series course as a list with a header of counts. The arguments
 * give the course id and sale flag. SeriesPersonManagerPresenter loads the participants and calls
 * setInfo, which keeps the response, writes the two header counts and lists the organization
 * enrolments. Each row has a delete icon that, after a confirm dialog, asks the presenter to
 * cancel that student. The add button opens user selection only while the course is on sale, and
 * an event with tag 2035 reloads the list.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.series;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * @ClassName SeriesPersonManagerFragment
 * @Description 系列课参课人员管理
 */
public class SeriesPersonManagerFragment extends WxListFragment<HttpContacts, SeriesPersonManagerView, SeriesPersonManagerPresenter> implements SeriesPersonManagerView {


    /**
     * This stays null until the first setInfo, and the header tap is ignored while it is null.
     */
    public HttpOnlineStudentCount data;
    private String sale;

    /**
     * course_id is read back here and by the presenter's handleArguments, while sale is read only
     * here.
     */
    public static SeriesPersonManagerFragment newInstance(String courseId, String sale) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("sale", sale);
        SeriesPersonManagerFragment rs = new SeriesPersonManagerFragment();
        rs.setArguments(bundle);

        return rs;
    }
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        sale = getParamsString("sale");
        course_id = getParamsString("course_id");
    }

    private String course_id;
    @Override
    public String setAppTitle() {
        return "参课人员管理";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_button;
    }

    @Override
    protected void init() {
        super.init();

        ensureButton.setText("增加参课人员");

    }

    @Override
    public SeriesPersonManagerPresenter createPresenter() {
        return new SeriesPersonManagerPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.online_student_item;
    }

    @Override
    protected boolean setLoadEnable() {
        // Paging is off, so a single response carries the whole list.
        return false;
    }

    WxTextView mTvTitle1, mTvTitle2;

    /**
     * The header is inflated without a parent, and execHeadView then looks up its views through
     * domHeadView.
     */
    @Override
    protected View setHeadView() {
        //头部
        return View.inflate(getContext(), R.layout.online_student_fragment_head, null);
    }

    protected WxTextView userCount;
    protected WxTextView orgCount;

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // setInfo writes to userCount and orgCount directly, so these lookups must have run before
        // the first response arrives.
        userCount = (WxTextView) domHeadView(R.id.online_student_fragment_head_user_count);
        orgCount = (WxTextView) domHeadView(R.id.online_student_fragment_head_org_count);
        View userCountLayout = domHeadView(R.id.online_student_fragment_head_user_count_layout);
        mTvTitle1 = (WxTextView) domHeadView(R.id.tv_title1);
        mTvTitle2 = (WxTextView) domHeadView(R.id.tv_title2);
        userLayoutClick(userCountLayout);
        //自主学员
        mTvTitle1.setText("自主报名学习情况");
        //分配
        mTvTitle2.setText("组织安排学习情况");
    }

    protected void userLayoutClick(View view) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The learning-situation page opens with position 0 and type 2, and only after
                    // data has loaded.
                    if (data == null) return;
                    WxActivityUtil.toLearningSituationActivity(getContext(), course_id, 0, 2);
                }
            });
        }
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpContacts data, int position) {
        holder.setText(R.id.online_student_item_name, data.getStudent_name());
        holder.setText(R.id.online_student_item_tel, data.getMobile());
        holder.setText(R.id.online_student_item_progress, data.getProgressStr());
        // Every row shows the delete icon.
        holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new DialogModel("确定取消该学员听课吗？取消后学员将不再参与此课程")
                        .setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This runs only when the dialog's confirm button is pressed, and
                                // the presenter reloads the list once the cancel succeeds.
                                getPresenter().orderCloseOnlineOrderAdmin(data.getStudent_id());
                            }
                        }));
            }
        });
    }

    @Override
    public void setInfo(HttpOnlineStudentCount data) {
        this.data = data;
        userCount.setText(data.getStudent_enroll_numInfo());
        orgCount.setText(data.getOrg_enroll_numInfo());
        // Only getOrg_enroll_list fills the rows; the other figure appears only as a header count.
        setList(data.getOrg_enroll_list());
    }

    @BindView(R.id.ensure_button)
    WxButton ensureButton;

    @OnClick(R.id.ensure_button)
    public void onViewClicked() {
        // Adding is allowed only when BoolEnum reads sale as true. Otherwise a toast says the
        // course is off sale and nothing opens.
        if (BoolEnum.isTrue(sale))
            WxActivityUtil.toSelectUserActivity(getContext(), getPresenter().getAddStudentModel());
        else {
            showToast("课程已下架，无法添加参课人员");
        }
    }

    @Override
    public void event(int tag) {
        switch (tag) {
            // Tag 2035 reloads the list, and every other tag goes to the parent.
            case 2035:
                onRefresh();
                break;

            default:
                super.event(tag);
                break;
        }

    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
