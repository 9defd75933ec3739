/*
 * Drives the screen for completing an online course, built on PerfectCourseActivity. After the
 * parent's init it hides the address, kq, train, user and credit rows, shows the charge, scope and
 * tag4 rows, and loads data through the presenter's user-online calls. setTopInfo fills the header
 * and price rows from an HttpCourseModel. setData prepares the PerfectCourseInfo before the parent
 * renders it, and for types "2" and "4" it swaps the time rows for a media-file row. User picks
 * arrive through setFromOtherList and are stored in getInfo(); saveInfo waits on the presenter's
 * intro-list stream before saving and keeps the subscription so onDestroy can dispose it.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.online;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.company.coursecreate.HttpCourseModel;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseInfo;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * describe: 完善在线课程页面
 */
public class PerfectUserOnlineActivity extends PerfectCourseActivity {

    @BindView(R.id.create_course_activity_user_layout)
    View userLayout;
    @BindView(R.id.perfect_course_activity_price_layout)
    View priceLayout;
    @BindView(R.id.perfect_course_activity_org_price_layout)
    View orgPriceLayout;
    @BindView(R.id.perfect_course_activity_org_price)
    WxTextView orgPriceTv;
    @BindView(R.id.perfect_course_activity_price)
    WxTextView priceTV;
    @BindView(R.id.perfect_course_activity_address_layout)
    View addressLayout;
    @BindView(R.id.perfect_course_activity_fulladdress_layout)
    View fullAddressLayout;
    @BindView(R.id.perfect_course_activity_kq_add_layout)
    View kqLayout;
    @BindView(R.id.perfect_course_activity_train_layout)
    View trainLayout;
    @BindView(R.id.perfect_course_activity_charge)
    TextView chargeTv;
    @BindView(R.id.perfect_course_activity_charge_layout)
    View chargeLayout;
    @BindView(R.id.perfect_course_activity_scope_layout)
    View scopeLayout;
    @BindView(R.id.perfect_course_activity_scope)
    TextView scopeTv;
    @BindView(R.id.perfect_course_activity_tag4)
    TextView tag4Tv;
    @BindView(R.id.perfect_course_activity_tag_layout)
    View tagLayout;
    @BindView(R.id.perfect_course_activity_tag4_layout)
    View tag4Layout;

    @Override
    protected void init() {
        super.init();
        // Runs after super.init(), so these visibility settings replace whatever the parent set on
        // the shared layout.
        initViewVisible();
    }

    private void initViewVisible() {
        addressLayout.setVisibility(View.GONE);
        fullAddressLayout.setVisibility(View.GONE);
        kqLayout.setVisibility(View.GONE);
        trainLayout.setVisibility(View.GONE);
        tag4Layout.setVisibility(View.VISIBLE);
        chargeLayout.setVisibility(View.VISIBLE);
        scopeLayout.setVisibility(View.VISIBLE);
        userLayout.setVisibility(View.GONE);
        mCreditEditLayout.setVisibility(View.GONE);
    }

    @Override
    protected void getCourseData() {
        // Replaces the parent's data request so this screen loads course_id through the
        // user-online call.
        getPresenter().getUserOnlineInfo(course_id);
    }

    @Override
    public void setTopInfo(HttpCourseModel info) {
        super.setTopInfo(info);
        if (TextUtils.equals(info.getType(),"6")){ // 6 文档
            // For type "6" the type row and both document rows are shown and the start and end
            // time rows are hidden. Any other type hides only the document-type row and leaves the
            // other rows as the parent set them.
            typeLayout.setVisibility(View.VISIBLE);
            llDocumentType.setVisibility(View.VISIBLE);
            llDocumentMp3.setVisibility(View.VISIBLE);
            typeTv.setText(info.getType_str());
            tvDocumentType.setText(info.getDocument_name());
            tvDocumentMp3.setText(info.getFile_name());
            mLlStartTimeLayout.setVisibility(View.GONE);
            mLlEndTimeLayout.setVisibility(View.GONE);
        }else {
            llDocumentType.setVisibility(View.GONE);
        }
        chargeTv.setText(info.getChargeInfo());
        // When isChargeMoney() is true, both price rows are shown with their two labelled prices.
        // Otherwise both rows are hidden, so no prices from an earlier load stay visible.
        if (info.isChargeMoney()) {
            priceLayout.setVisibility(View.VISIBLE);
            orgPriceLayout.setVisibility(View.VISIBLE);
            orgPriceTv.setNormalPriceText("单买课程价", info.getOriginal_price());
            priceTV.setNormalPriceText("企业购买课件价",info.getPrice());
        } else {
            priceLayout.setVisibility(View.GONE);
            orgPriceLayout.setVisibility(View.GONE);
        }
        scopeTv.setText(info.getScopeStr());
        tag4Tv.setText(info.getTags_4Str());
        // The tag4 row is hidden only when is_org parses to 0 and scope counts as true. For
        // example, is_org "0" with a true scope hides it, while is_org "1" keeps it visible
        // whatever the scope is.
        tag4Layout.setVisibility(Pub.getInt(info.getIs_org()) == 0 && BoolEnum.isTrue(info.getScope()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setData(PerfectCourseInfo info) {
        // Copies getTeachers() into the teacher field before super.setData, so the parent renders
        // the teacher value taken from the teachers list.
        info.setTeacher(info.getTeachers());
        super.setData(info);
        // Types "2" and "4" replace the start and end time rows with the media-file row, which
        // shows the file name. Type "2" titles that row as audio and "4" as video.
        if ("2".equals(info.getType()) || "4".equals(info.getType())) {
            //语音 视频
            mLlStartTimeLayout.setVisibility(View.GONE);
            mLlEndTimeLayout.setVisibility(View.GONE);
            mLlMediaFileLayout.setVisibility(View.VISIBLE);
            if ("2".equals(info.getType()))
                mPerfectCourseActivityMediaFileTitle.setText("课程音频");
            else
                mPerfectCourseActivityMediaFileTitle.setText("课程视频");
            mPerfectCourseActivityMediaFile.setText(info.getFile_name());
        }
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The add-user button opens the plain user picker with type 0. The info-edit button
            // reopens the creation screen for the same course_id with false as its flag. Every
            // other id falls through to the parent.
            case R.id.create_course_activity_please_add_user3:
                SelectUserModel model = new SelectUserModel();
                model.setType(0);
                WxActivityUtil.toSelectUserActivity(getContext(), model);
                break;
            case R.id.perfect_course_activity_info_edit:
                WxActivityUtil.toCreateUserOnlineCourseActivity(getContext(), course_id, false);
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }

    @Override
    protected void setFromOtherList(int CODE, List list) {
        switch (CODE) {
            case 2033:
                // For code 2033 the list goes to setUserList first, and then the adapter's list,
                // not the raw input, is stored as the students. This way getInfo() holds exactly
                // what the adapter shows.
                setUserList(list);
                getInfo().setStudents(userAdapter.getListData());
                break;
            default:
                super.setFromOtherList(CODE, list);
                break;
        }
    }

    /**
     * Holds the save subscription so onDestroy can dispose it if the screen closes while the
     * intro-list request is still pending.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Override
    public void saveInfo() {
        PerfectCourseInfo info = getInfo();
        // Outside company mode, any tag4 entries are appended to the main tags list before saving.
        // The check also skips the step when info is null or the tag4 list is absent.
        if (!Config.isCompany() && info != null && Pub.isListExists(info.getTags_4())) {
            info.getTags().addAll(info.getTags_4());
        }
        // The save runs only after getCourseIntroList emits. The emitted value is ignored and
        // getInfo() is passed to saveUserOnline instead. An error shows a retry toast and saves
        // nothing.
        disposable=getPresenter().getCourseIntroList().subscribe(new Consumer<PerfectCourseInfo>() {
            @Override
            public void accept(PerfectCourseInfo info) throws Exception {
                getPresenter().saveUserOnline(getInfo());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast("保存失败，请重试");
            }
        });

    }

    @Override
    public void event(int tag) {
        switch (tag) {
            case 2031:
                // Event 2031 reloads only the header data for course_id. Other tags go to the
                // parent.
                getPresenter().getUserOnlineTopInfo(course_id);
                break;
            default:
                super.event(tag);
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return "完善在线课程";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending save callback from reaching the presenter or the views of a
        // destroyed screen. The null check covers the case where saveInfo was never called.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

}
