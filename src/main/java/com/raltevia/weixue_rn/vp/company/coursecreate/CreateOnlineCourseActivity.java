/*
 * Runs the online-course version of the shared course-creation screen. init shows the online-only
 * layouts and starts on free type 0. When a course is edited, setData fills in the fee and the
 * scope customers and limits which charge options stay enabled. Before a media file can be picked,
 * checkCapacity asks the server whether the organization package still has quota and time, and
 * getOnlineCourseListFile then opens either the uploaded-media list or the local file picker.
 * saveInfo and updateInfo fill a CreateCourseModel through insertInfo and pass it to the
 * presenter, and event handles the numbered results that come back (1000, 1008, 1009).
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.CapacityUpgradeFragment;
import com.raltevia.weixue_rn.wxui.WxEditText;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description: 创建在线课程
 */
public class CreateOnlineCourseActivity extends CreateCourseActivity {


    @BindView(R.id.create_course_activity_inline_type_layout)
    View onlineTypeLayout;

    @BindView(R.id.create_course_activity_course_fee)
    WxEditText mCostEt;
    @BindView(R.id.create_course_activity_course_fee_layout)
    View mCostLayout;
    /**
     * Customer contacts taken from the loaded course. getStudent turns them into the id list sent
     * when scope is 2.
     */
    private List<HttpContacts> mContacts;
    /**
     * Kept from setData so setStartTime and setEndTime can check the course status. It is null
     * until data arrives, and the guards allow for that.
     */
    private PerfectCourseInfo mCourseInfo;

    /**
     * Returns the parent's layout unchanged, so that layout must also contain the three ids bound
     * above.
     */
    @Override
    protected int getLayoutResId() {
        return super.getLayoutResId();
    }

    @Override
    public String setAppTitle() {
        return "创建在线课程";
    }

    @Override
    protected void init() {
        super.init();
        showInLineLayout();
        initOptionsPicker();
        // Starts with the first charge option selected; setData may later disable the other
        // options while editing.
        setFreeType(0);
    }

    @Override
    public void setData(PerfectCourseInfo data) {
        super.setData(data);
        mCourseInfo = data;
        mCostEt.setPrice(data.getCost());
        mContacts = data.getScope_customers();
        // Pub.getInt turns the charge string into the int that setEditEnable maps to a free-type
        // index.
        setEditEnable(Pub.getInt(data.getCharge()), data.getIs_org());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only a new course (empty course_id) re-checks capacity on refresh. Type 0 means the
        // check only updates the submit button and never opens the file list.
        if (Pub.isStringEmpty(course_id))
            checkCapacity(0);
    }

    @Override
    protected void getInfo(String course_id) {
        getPresenter().getOrgOnlineCourseInfo(course_id);
    }

    /**
     * Five relative paths for default cover images; showLocalImage picks one at random.
     */
    private String DEFAULT_IMAGE_URL_0 = "/default/5.5.1/z1.png";
    private String DEFAULT_IMAGE_URL_1 = "/default/5.5.1/z2.png";
    private String DEFAULT_IMAGE_URL_2 = "/default/5.5.1/z3.png";
    private String DEFAULT_IMAGE_URL_3 = "/default/5.5.1/z4.png";
    private String DEFAULT_IMAGE_URL_4 = "/default/5.5.1/z5.png";
    @Override
    protected void showLocalImage() {
        Random random = new Random();
        // nextInt(5) yields 0 to 4, and 0 falls to the default branch, so each of the five images
        // is equally likely; for example, 3 gives z4.png.
        int type1 = random.nextInt(5);
        switch (type1) {
            case 1:
                mUrl = DEFAULT_IMAGE_URL_1;
                break;
            case 2:
                mUrl = DEFAULT_IMAGE_URL_2;
                break;
            case 3:
                mUrl = DEFAULT_IMAGE_URL_3;
                break;
            case 4:
                mUrl = DEFAULT_IMAGE_URL_4;
                break;
            default:
                mUrl = DEFAULT_IMAGE_URL_0;
        }
        // mUrl keeps the chosen path, so the cover that is shown and the stored value match.
        mLogo.show(mUrl);
    }

    private void initOptionsPicker() {
        setSelectOptions(0, null, "");
    }

    @Override
    protected void setStartTime() {
        // While editing a course whose status is 5, time changes are refused with a toast. New
        // courses and any other status reach the parent picker.
        if (isEdit() && mCourseInfo != null && Pub.getInt(mCourseInfo.getStatus()) == 5) {
            showToast("暂不可编辑");
            return;
        }
        super.setStartTime();
    }

    @Override
    protected void setEndTime() {
        if (isEdit() && mCourseInfo != null && Pub.getInt(mCourseInfo.getStatus()) == 5) {
            showToast("暂不可编辑");
            return;
        }
        super.setEndTime();
    }

    /**
     * Maps charge to a free-type index: 0 gives 0, 2 gives 1, 1 gives 2, and anything else gives
     * 0. For example, charge "2" gives index 1, so only mFreeType2 stays enabled. The restriction
     * applies only when editing a course whose is_org is not true; otherwise the enabled states
     * are left untouched.
     */
    private void setEditEnable(int charge, String is_org) {
        String chargeValue = String.valueOf(charge);
        boolean showPhoneAudioLayout1 = "0".equals(chargeValue);
        boolean showPhoneAudioLayout2 = "2".equals(chargeValue);
        boolean showPhoneAudioLayout3 = "1".equals(chargeValue);
        int selectFreeType;
        if (showPhoneAudioLayout1) {
            selectFreeType = 0;
        } else if (showPhoneAudioLayout2) {
            selectFreeType = 1;
        } else if (showPhoneAudioLayout3) {
            selectFreeType = 2;
        } else {
            selectFreeType = 0;
        }

        if (isEdit() && !BoolEnum.isTrue(is_org)) {
            mFreeType1.setEnabled(selectFreeType == 0);
            mFreeType2.setEnabled(selectFreeType == 1);
            mFreeType3.setEnabled(selectFreeType == 2);
        }
    }

    private void showInLineLayout() {
        freeLayout.setVisibility(View.VISIBLE);
        onlineTypeLayout.setVisibility(View.VISIBLE);
        llTypeLive.setVisibility(View.VISIBLE);
        // The live checkbox is shown but disabled, so the user cannot toggle the live option here.
        mWTxCheckBoxLive.setEnabled(false);
        addressLayout.setVisibility(View.GONE);
        setUserLayout.setVisibility(View.GONE);
        isOpenLayout.setVisibility(View.GONE);
        mCostLayout.setVisibility(View.VISIBLE);
        mTip1.setVisibility(View.VISIBLE);
        mTip1.setText("注：无论免费或加密，仅企业内部员工可免费或使用密码报名");
    }

    @Override
    public void onViewClicked(View view) {
        // A checkbox and its label map to the same free type. Both add-file buttons ignore fast
        // double taps and are refused while editing; otherwise checkCapacity(1) opens the file
        // list only when the package check passes.
        switch (view.getId()) {
            case R.id.create_course_activity_free_type_1:
            case R.id.create_course_activity_free_type_1_tv:
                setFreeType(0);
                break;
            case R.id.create_course_activity_free_type_2:
            case R.id.create_course_activity_free_type_2_tv:
                setFreeType(1);
                break;
            case R.id.create_course_activity_free_type_3:
            case R.id.create_course_activity_free_type_3_tv:
                setFreeType(2);
                break;
            case R.id.create_course_activity_add_file:
                if (Pub.isFastDoubleClick()) return;
                if (isEdit()) {
                    ToastTool.showShortToast(getContext(), "不可编辑");
                    return;
                }
                checkCapacity(1);
                break;
            case R.id.document_voice_add_file:
                if (Pub.isFastDoubleClick()) return;
                if (isEdit()) {
                    ToastTool.showShortToast(getContext(), "不能编辑音频");
                    return;
                }
                checkCapacity(1);
                break;
            default:
                super.onViewClicked(view);
        }
    }


    @Override
    protected void saveInfo() {
        CreateCourseModel model = new CreateCourseModel();
        insertInfo(model);
        // If a document with an mp3 is chosen but no file id exists yet, the audio is uploaded
        // first and this call sends nothing. Event 1009 later stores the id and calls saveInfo
        // again, and that second call passes on to createOnlineInfo.
        if (isUpLoadDocumentVideo()) {
            String filePath = document.getAudioDocumentIdPath() + document.getDocumentMp3(document);
            if (getPresenter().isUploadingAudio()) {
                showToast("正在上传音频");
            } else {
                MediaDetail mediaDetail = new MediaDetail();
                mediaDetail.setPath(filePath);
                getPresenter().upLoadYouPaiYun(mediaDetail);
            }
        } else if ("2".equals(online_course_type) && Pub.isStringEmpty(online_course_file_id)) {
            showToast("请上传音频文件");
        } else if ("4".equals(online_course_type) && Pub.isStringEmpty(online_course_file_id)) {
            showToast("请上传视频文件");
        } else if ("6".equals(online_course_type) && Pub.isStringEmpty(document_id)) {
            showToast("请选择课件文档");
        } else {
            getPresenter().createOnlineInfo(model);
        }
    }

    @Override
    public void refreshTvUpload(String filePath, int position) {
        super.refreshTvUpload(filePath, position);
        // The submit button shows the filePath argument inside full-width parentheses after the
        // next-step text.
        mCreateCourseActivityButton.setText(String.format("下一步（%s）", filePath));
    }

    /**
     * All four conditions must hold: a document exists, no file id is set, the type is 6, and the
     * document has an mp3 name.
     */
    private boolean isUpLoadDocumentVideo() {
        return document != null && Pub.isStringEmpty(online_course_file_id) && "6".equals(online_course_type) && Pub.isStringNotEmpty(document.getDocumentMp3(document));
    }

    @Override
    protected void insertInfo(CreateCourseModel model) {
        super.insertInfo(model);
        model.setCost(mCostEt.getPrice());
        // Scope customers are sent only for scope 2 with a non-empty contact list; otherwise the
        // model keeps whatever the parent insertInfo set.
        if (Pub.getInt(model.getScope()) == 2 && Pub.isListExists(mContacts)) {
            model.setScope_customers(getStudent());
        }
    }

    /**
     * Returns customer ids in contact order, duplicates included, or null when the list is missing
     * or empty.
     */
    private List<String> getStudent() {
        if (!Pub.isListExists(mContacts)) {
            return null;
        }
        List<String> mStudent = new ArrayList<>();
        for (HttpContacts clazzMember : mContacts) {
            mStudent.add(clazzMember.getCustomer_id());
        }
        return mStudent;
    }

    @Override
    protected void updateInfo() {
        // Reuses the model loaded for editing. When reopening, course_id is cleared so the request
        // carries no course id.
        CreateCourseModel mInfo = this.mInfo;
        insertInfo(mInfo);
        if (isReOpen) {
            mInfo.setCourse_id(null);
        }
        getPresenter().createOnlineInfo(mInfo);
    }

    @Override
    public void event(int key, String value) {
        switch (key) {
            case 1000: {
                // After a save, other screens are notified with code 2029. Only a new course opens
                // the perfect-course screen with the returned value, and this screen always
                // finishes.
                notifyOtherOnRefresh(2029);
                if (Pub.isStringEmpty(course_id))
                    WxActivityUtil.toPerfectOnlineCourseActivity(getContext(), value, true);
                finish();
            }
            break;
            case 1008: {
                // value is a MediaDetail JSON string. Its file id is kept for saveInfo, and its
                // name is shown on the voice button when the word checkbox is checked, otherwise
                // on the add-file button.
                MediaDetail file = new Gson().fromJson(value, MediaDetail.class);
                online_course_file_id = file.getFile_id();
                if (mCheckBoxWorld.isCheck()) {
                    mDocumentVoiceAddFile.setText(file != null ? file.getFile_name() : "");
                } else{
                    mCreateCourseActivityAddFile.setText(file != null ? file.getFile_name() : "");
                }
            }
            break;
            case 1009: {
                MediaDetail file = new Gson().fromJson(value, MediaDetail.class);
                mDocumentVoiceAddFile.setText(file != null ? file.getFile_name() : "");
                online_course_file_id = file.getFile_id();
                saveInfo();
            }
            break;
            default:
                super.event(key, value);
        }
    }

    /**
     * 检查企业套餐的额度与有效期
     */
    public void checkCapacity(int type) {
        // Sends an empty map. A data "type" of 0 enables submit, 1 means storage quota is full,
        // and 2 means the package has expired. Both 1 and 2 disable submit and show a dialog whose
        // confirm opens CapacityUpgradeFragment. Any other value changes nothing.
        HttpPackage.newInstance(RetrofitClient.createApi(CourseService.class).checkOrganizationAdd(new WxMap())).subscriber(new BaseNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> result) {
                if ("0".equals(result.getData().get("type"))) {
                    if (type == 1) {
                        getOnlineCourseListFile();
                    }
                    mCreateCourseActivityButton.setEnabled(true);
                } else if ("1".equals(result.getData().get("type")) || "2".equals(result.getData().get("type"))) {
                    mCreateCourseActivityButton.setEnabled(false);
                    DialogUtils.showDialog(CreateOnlineCourseActivity.this.getContext(), new DialogModel(
                            "1".equals(result.getData().get("type")) ? "企业套餐使用额度已满(存储空间)，请升级套餐" : "企业套餐使用已到期，请先续费")
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SimpleFragmentActivity.gotoFragmentActivity(CreateOnlineCourseActivity.this.getContext(), CapacityUpgradeFragment.class);
                                }
                            }).setSureText("1".equals(result.getData().get("type")) ? "升级套餐" : "立马续费").setCancelText("取消"));
                }
            }

            @Override
            protected BaseView getAttachedView() {
                return null;
            }
        }).subscribe();
    }


    /**
     * 获取在线课程文件列表
     */
    public void getOnlineCourseListFile() {
        // The file type is "1" unless the audio or word checkbox is checked, in which case it is
        // "0". The same type goes to the request and to the next screen.
        String type = "1";
        if (mCheckBoxYinpin.isCheck() || mCheckBoxWorld.isCheck()) {
            type = "0";
        }
        WxMap params = new WxMap();
        params.put("type", type);
        ApiService service = RetrofitClient.createApi(ApiService.class);
        Observable<HttpHasStatusPageModel<MediaDetail>> observable;
        // Company accounts and user accounts read their file lists from different endpoints.
        if (Config.isCompany()) {
            observable = service.organizationOnlineCourseListFile(params);
        } else {
            observable = service.userOnlineCourseListFile(params);
        }
        // A final copy of type, because the anonymous observer below can only capture effectively
        // final locals.
        String finalType = type;
        HttpPackage.newInstance(observable).tag(this).subscriber(new BaseNetWorkObserver<HttpHasStatusPageModel<MediaDetail>>() {
            @Override
            protected BaseView getAttachedView() {
                return null;
            }

            @Override
            public void onSuccess(HttpHasStatusPageModel<MediaDetail> model) {
                // A non-empty list opens the media screen with the current file id, and an empty
                // list goes to the local picker. Null data does nothing.
                if (model.getData() != null) {
                    if (Pub.isListExists(model.getData().getData())) {
                        WxActivityUtil.toUploadMediaActivity(CreateOnlineCourseActivity.this.getContext(), finalType, online_course_file_id, null);
                    } else {
                        selectLocalFile(finalType);
                    }
                }
            }
        }).subscribe();
    }

    @Override
    protected void liveNoFlowDialog() {
        // Confirming the dialog dials the consultation number through ToolsUtils.call; cancelling
        // only closes it.
        DialogUtils.showDialog(getContext(), new DialogModel("").setMessage("剩余视频直播流量小于等于0G，请购买套餐之后在发课。咨询电话:400-000-0000").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToolsUtils.call(getContext(), "4000000000");
            }
        }).setSureText("电话咨询").setCancelText("我知道了"));
    }
}
