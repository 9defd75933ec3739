/*
 * Sets up the shared course-creation screen for an online course that a user publishes, and ties
 * the viewing scope to pricing and tag rows. Scope option 0 shows four tag rows and requires two
 * of them. Scope option 1, limited to the user's organization by its label, hides the tag rows,
 * forces free type 0 and runs an organization capacity check before files are picked or the course
 * is sent. Tag choices arrive through lazily built SelectContainer listeners into four lists,
 * which insertInfo merges into a CreateCourseModel. createUserCourse uploads a pending audio file
 * first, and event code 1009 re-enters it once the file id is known.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.MediaDetail;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.ChoosingPositionFragment;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.vp.user.SelectContainer;
import com.raltevia.weixue_rn.vp.user.SelectView;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CreateOnlineUserCourseActivity extends CreateCourseActivity implements SelectView {

    /**
     * One container per tag group 1 to 4, built on first request by getConttainer; each one's
     * listener copies its bottom adapter's list into the matching tag field.
     */
    private SelectContainer container1;
    private SelectContainer container2;
    private SelectContainer container3;
    private SelectContainer container4;

    @Override
    protected int getLayoutResId() {
        return super.getLayoutResId();
    }

    @BindView(R.id.world_hint_layout)
    LinearLayout  worldHintLayout;


    @BindView(R.id.create_course_activity_inline_type_layout)
    View onlineTypeLayout;

    @BindView(R.id.create_course_activity_scope_layout)
    View                        scopeLayout;

    @BindView(R.id.create_course_activity_scope_type_1)
    WxCheckBox                  scopeType1;
    @BindView(R.id.create_course_activity_scope_type_1_tv)
    WxTextView                  scopeType1Tv;
    @BindView(R.id.create_course_activity_scope_type_2)
    WxCheckBox                  scopeType2;
    @BindView(R.id.create_course_activity_scope_type_2tv)
    WxTextView                  scopeType2Tv;

    @BindView(R.id.course_brand_name)
    TextView              courseBrandName;

    @BindView(R.id.scope_view_hint)
    View                  mView;
    @BindView(R.id.time_hint_view)
    View                  time_hint_view;

    @BindView(R.id.create_course_activity_user_tag1_layout)
    View                                        tag1Layout;
    @BindView(R.id.create_course_activity_user_tag1)
    WxTextView                                  tag1Tv;

    @BindView(R.id.create_course_activity_user_tag2_layout)
    View                                        tag2Layout;
    @BindView(R.id.create_course_activity_user_tag2)
    WxTextView                                  tag2Tv;

    @BindView(R.id.create_course_activity_user_tag3_layout)
    View                                        tag3Layout;
    @BindView(R.id.create_course_activity_user_tag3)
    WxTextView                                  tag3Tv;

    @BindView(R.id.create_course_activity_user_tag4_layout)
    View                                        tag4Layout;
    @BindView(R.id.create_course_activity_user_tag4)
    WxTextView                                  tag4Tv;

    @BindView(R.id.create_course_company_tag_layout)
    View                                        tag5Layout;

    @BindView(R.id.create_course_activity_tag_layout)
    View                                        tagLayout;

    @BindView(R.id.view_hint)
    View                                        hintView; // 品牌 上面的分割线

    @BindView(R.id.margin_view)
    View                                        lineView;


    /**
     * Tag groups 1 to 4, set only through setHttpTags. Groups 1 to 3 are sent as tags; only the
     * first entry of group 4 is used, as a category id pair.
     */
    private List<HttpTags> tag1;
    private List<HttpTags> tag2;
    private List<HttpTags> tag3;
    private List<HttpTags> tag4;

    /**
     * Kept by setData so that setStartTime and setEndTime can read the loaded course's status; it
     * stays null when no course was loaded.
     */
    private PerfectCourseInfo mCourseInfo;

    @Override
    protected void init() {
        // Hides scope option 0, free types 2 and 3 and the third tip. It then chooses the content
        // source: a local audio file that exists, then a forwarded document, else none.
        super.init();
        scopeType1.setVisibility(View.GONE);
        scopeType1Tv.setVisibility(View.GONE);
        mFreeTypeTv3.setVisibility(View.GONE);
        mFreeType3.setVisibility(View.GONE);
        mFreeType2.setVisibility(View.GONE);
        mFreeTypeTv2.setVisibility(View.GONE);
        mTip3.setVisibility(View.GONE);




        courseBrandName.setText("企业课程标签");
        showInLineLayout();
        // The picker gets the file name without its extension, so "lesson.mp3" gives "lesson".
        if (!TextUtils.isEmpty(mAudioPath) && new File(mAudioPath).exists()) {
            File file       = new File(mAudioPath);
            int  suffixName = file.getName().lastIndexOf(".");
            String baseName = file.getName().substring(0, suffixName);
            initOptionsPicker(1, baseName);
        } else if (document != null && Pub.isStringNotEmpty(document.getDocument_id())) {
            isFromSend = true;
            document_id = document.getDocument_id();
            String docName = Pub.isStringNotEmpty(document.getTitle())? document.getTitle() :  "";
            mDocumentCoutsewareAddFile.setText(docName);
            if(BoolEnum.isTrue(document.getVideo_id()) && document.getVideo_info()!=null){
                online_course_file_id = document.getVideo_info().getFile_id();
                String videoName = Pub.isStringNotEmpty(document.getVideo_info().getFile_name())? document.getVideo_info().getFile_name() :  "";
                setSelectOptions(4, online_course_file_id, videoName);
            } else {
                initOptionsPicker(4, document.getDocumentMp3(document));
            }
        } else {
            initOptionsPicker(0, "");
        }
        // This runs after the source choice and overrides the scope that setSelectOptions set.
        // With no organization id, even a document source ends on scope 0 with the tag rows shown.
        setFreeType(0);
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            setScopeType(1);
            initLimitView(true);
        }
        else {
            setScopeType(0);
            initLimitView(false);
        }
    }

    @Override
    protected void getInfo(String courseId) {
        // Overrides the parent's fetch so an existing course is loaded through the presenter's
        // user online-course request.
        getPresenter().getUserOnlineCourseInfo(courseId);
    }

    @Override
    public void setData(PerfectCourseInfo courseInfo) {
        // Any scope other than "0" maps to option 1, so "1" selects option 1 and setEditScope
        // leaves only that option enabled. Both run before super.setData.
        setScopeType(!"0".equals(courseInfo.getScope())?1:0);
        initLimitView(BoolEnum.isTrue(courseInfo.getScope()));
        setEditScope(!"0".equals(courseInfo.getScope())?1:0);
        super.setData(courseInfo);
        mCourseInfo = courseInfo;

        // Groups 1 to 3 come from tags_1 to tags_3, group 4 from getMyCategory. tags_4 fills the
        // company tag list instead.
        setHttpTags(courseInfo.getTags_1(), 1);
        setHttpTags(courseInfo.getTags_2(), 2);
        setHttpTags(courseInfo.getTags_3(), 3);
        setHttpTags(courseInfo.getMyCategory(), 4);
        setCourseTagList(courseInfo.getTags_4());
        // The loaded course's organization name replaces the one taken from Config in
        // showInLineLayout.
        if (Pub.isStringNotEmpty(courseInfo.getOrganization_name())) {
            scopeType2Tv.setText(String.format("限企业内部 (%s)", courseInfo.getOrganization_name()));
        } else {
            scopeType2Tv.setText("限企业内部");
        }


    }

    /**
     * Option 1 resets the free type to 0 and disables free types 2 and 3; option 0 enables them
     * again. The check boxes and label colours follow type, so any value other than 0 or 1 clears
     * both boxes and greys both labels.
     */
    private void setScopeType(int type) {
        if (type == 1) {
            setFreeType(0);
            mFreeType2.setEnabled(false);
            mFreeType3.setEnabled(false);
            mFreeTypeTv2.setEnabled(false);
            mFreeTypeTv3.setEnabled(false);
        } else {
            mFreeType2.setEnabled(true);
            mFreeType3.setEnabled(true);
            mFreeTypeTv2.setEnabled(true);
            mFreeTypeTv3.setEnabled(true);
        }
        scopeType1.setCheck(type == 0);
        scopeType2.setCheck(type == 1);
        scopeType1Tv.setTextColor(ContextCompat.getColor(getContext(), type == 0 ? R.color.main : R.color.gray1));
        scopeType2Tv.setTextColor(ContextCompat.getColor(getContext(), type == 1 ? R.color.main : R.color.gray1));
    }

    /**
     * Enables only the option that matches scope, which locks the user out of switching away; any
     * other value disables both options.
     */
    private void setEditScope(int scope) {
        scopeType1.setEnabled(scope == 0);
        scopeType1Tv.setEnabled(scope == 0);
        scopeType2.setEnabled(scope == 1);
        scopeType2Tv.setEnabled(scope == 1);
    }



    /**
     * Relative image paths; showLocalImage picks one of the five at random.
     */
    private String DEFAULT_IMAGE_URL_0 = "/default/5.5.1/z1.png";
    private String DEFAULT_IMAGE_URL_1 = "/default/5.5.1/z2.png";
    private String DEFAULT_IMAGE_URL_2 = "/default/5.5.1/z3.png";
    private String DEFAULT_IMAGE_URL_3 = "/default/5.5.1/z4.png";
    private String DEFAULT_IMAGE_URL_4 = "/default/5.5.1/z5.png";

    @Override
    protected void showLocalImage() {
        // The index is 0 to 4. Index 0 falls to the default branch and uses
        // DEFAULT_IMAGE_URL_0, while 1 to 4 use DEFAULT_IMAGE_URL_1 to DEFAULT_IMAGE_URL_4.
        int index = new Random().nextInt(5);
        switch (index) {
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
                break;
        }
        // mUrl is set before the logo is shown, so the inherited field holds the same path that is
        // displayed.
        mLogo.show(mUrl);
    }
    /**
     * Passes a null file id, so the source is set by name only, and setSelectOptions then applies
     * the scope rules.
     */
    private void initOptionsPicker(int type, String audioName) {
        setSelectOptions(type, null, audioName);
    }

    @Override
    protected void setSelectOptions(int type, String online_course_file_id, String name) {
        // Source types 3 and 4 force scope option 1, lock it and hide the tag rows. Any other type
        // re-enables option 0 outside edit mode, undoing a lock left by an earlier 3 or 4.
        super.setSelectOptions(type, online_course_file_id, name);
        if (type == 3 || type == 4) {
            setScopeType(1);
            setEditScope(1);
            initLimitView(true);
        }
        else {
            if (!isEdit()) {
                scopeType1.setEnabled(true);
                scopeType1Tv.setEnabled(true);
            }
        }
    }

    private void showInLineLayout() {
        // Shows the free-type, online-type and time-hint rows and hides the address, user,
        // open-state, tag and brand-divider rows.
        freeLayout.setVisibility(View.VISIBLE);
        onlineTypeLayout.setVisibility(View.VISIBLE);
        time_hint_view.setVisibility(View.VISIBLE);

        tv_create_course_activity_user_tag1.setText("行业标签");
        addressLayout.setVisibility(View.GONE);
        setUserLayout.setVisibility(View.GONE);
        isOpenLayout.setVisibility(View.GONE);
        tagLayout.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);

        // The scope row, its divider and the company tag row appear only when the user has an
        // organization id.
        scopeLayout.setVisibility(Pub.isStringNotEmpty(Config.getUserOrganization_id())? View.VISIBLE : View.GONE);
        mView.setVisibility(Pub.isStringNotEmpty(Config.getUserOrganization_id())? View.VISIBLE : View.GONE);
        tag5Layout.setVisibility(Pub.isStringNotEmpty(Config.getUserOrganization_id())? View.VISIBLE : View.GONE);

        tag1Layout.setVisibility(View.VISIBLE);
        tag2Layout.setVisibility(View.VISIBLE);
        tag3Layout.setVisibility(View.VISIBLE);
        tag4Layout.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);

        mTip3.setVisibility(View.VISIBLE);
        mTip3.setText("");
        // Without a company in Config the label shows no organization name.
        if (Config.getCompany() == null) {
            scopeType2Tv.setText("限企业内部");
        } else {
            scopeType2Tv.setText(String.format("限企业内部 (%s)", Config.getCompany().getOrganization_name()));
        }
    }

    private void initLimitView(boolean show) {
        // true hides all four tag rows and false shows all four; the tag3 line writes its
        // condition inverted but gives the same result.
        tag4Layout.setVisibility( show ? View.GONE : View.VISIBLE);
        tag1Layout.setVisibility( show ? View.GONE : View.VISIBLE);
        tag2Layout.setVisibility( show ? View.GONE : View.VISIBLE);
        tag3Layout.setVisibility( !show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewClicked(View view) {
        // The keyboard is closed for every click before it is dispatched, including clicks passed
        // to super.
        KeyBoardUtils.closeKeybord(getContext());
        switch (view.getId()) {
            case R.id.create_course_activity_scope_type_1:
            case R.id.create_course_activity_scope_type_1_tv:
                // Scope cannot change in edit mode; the click is dropped before any view changes.
                if (isEdit()) {
                    return;
                }
                setScopeType(0);
                initLimitView(false);
                break;
            case R.id.create_course_activity_scope_type_2:
            case R.id.create_course_activity_scope_type_2tv:
                if (isEdit()) {
                    return;
                }
                setScopeType(1);
                initLimitView(true);
                break;
            // Each tag row opens the chooser with its group number 1 to 4, the same index that
            // getConttainer and setHttpTags use.
            case R.id.create_course_activity_user_tag1_layout:
                addFragment(ChoosingPositionFragment.newInstance(1,   1));
                break;
            case R.id.create_course_activity_user_tag2_layout:
                addFragment(ChoosingPositionFragment.newInstance(2,   2));
                break;
            case R.id.create_course_activity_user_tag3_layout:
                addFragment(ChoosingPositionFragment.newInstance(3,   3));
                break;
            case R.id.create_course_activity_user_tag4_layout:
                addFragment(ChoosingPositionFragment.newInstance(4,   4));
                break;
            case R.id.create_course_activity_tag:
            case R.id.add_company_tag:
                addFragment(new SelectUserOnlineCourseTagFragment());
                break;
            // Both file-add clicks are debounced and refused in edit mode. Under scope option 1
            // they go through checkCapacity with sure_upload 0, which opens the file list only if
            // the check returns type "0".
            case R.id.document_voice_add_file:
                if(Pub.isFastDoubleClick()){
                    return;
                }
                if (isEdit()) {
                    ToastTool.showShortToast(getContext(), "不能编辑音频");
                    return;
                }
                if(scopeType2.isCheck()){
                    checkCapacity(0, null);
                    return;
                }
                getOnlineCourseListFile();
                break;
            case R.id.create_course_activity_add_file:
                if(Pub.isFastDoubleClick()){
                    return;
                }
                if (isEdit()) {
                    ToastTool.showShortToast(getContext(), "不可编辑");
                    return;
                }
                if(scopeType2.isCheck()){
                    checkCapacity(0, null);
                    return;
                }
                getOnlineCourseListFile();
                break;
            default:
                super.onViewClicked(view);
        }
    }





    @Override
    protected void saveInfo() {
        // Starts from a fresh model rather than mInfo. Under scope option 0, tag groups 2 and 3
        // must be non-empty, as their toasts say, while groups 1 and 4 are optional.
        CreateCourseModel info = new CreateCourseModel();
        insertInfo(info);
        if (scopeType1.isCheck()) {
            if (!Pub.isListExists(tag2)) {
                showToast("岗位标签不能为空");
                return;
            }
            if (!Pub.isListExists(tag3)) {
                showToast("职务标签不能为空");
                return;
            }
        }

        // Scope option 1 submits only after the capacity check passes, through checkCapacity with
        // sure_upload 1; scope option 0 goes straight to createUserCourse.
        if (scopeType2.isCheck()) {
            checkCapacity(1, info);
        } else {
            createUserCourse(info);
        }
    }

    @Override
    protected void insertInfo(CreateCourseModel info) {
        super.insertInfo(info);
        // The organization id is always written, even when it is empty and scope option 0 is
        // chosen.
        info.setOrganization_id(Config.getUserOrganization_id());
        // Tags are merged in this order: company tags converted by the presenter, then groups 1, 2
        // and 3.
        List<HttpTags> httpTags = new ArrayList<>();
        if (Pub.isListExists(tagList)) {
            httpTags.addAll(getPresenter().setUserCourseBrand(tagList));
        }
        if (Pub.isListExists(tag1)) {
            httpTags.addAll(tag1);
        }
        if (Pub.isListExists(tag2)) {
            httpTags.addAll(tag2);
        }
        if (Pub.isListExists(tag3)) {
            httpTags.addAll(tag3);
        }
        // Only the first group-4 tag is used, as a pair of parent id and tag id. A tag with id
        // "35" under parent "12" gives ["12","35"]; with no parent it gives ["0","35"].
        if (Pub.isListExists(tag4)) {
            List<String> hintTags = new ArrayList<>();
            if (tag4.get(0).getParent() != null) {
                hintTags.add(tag4.get(0).getParent().getTagId());
            } else {
                hintTags.add("0");
            }
            hintTags.add(tag4.get(0).getTagId());
            info.setCategory_ids(hintTags);
        }
        info.setHttpTags(httpTags);
        // Scope is written only when creating, so in edit mode the model keeps the scope it
        // already had or got from super.insertInfo.
        if (scopeType1.isCheck() && !isEdit()) {
            info.setScope("0");
        }
        if (scopeType2.isCheck() && !isEdit()) {
            info.setScope("1");
        }
    }

    @Override
    protected void updateInfo() {
        // Reuses the inherited mInfo, so fields that insertInfo does not touch keep their loaded
        // values. It skips the tag checks, the capacity check and the upload steps of
        // createUserCourse.
        CreateCourseModel info = mInfo;
        insertInfo(info);
        // On reopen the course id is cleared, so the request is sent without an existing id.
        if (isReOpen) {
            info.setCourse_id(null);
        }
        getPresenter().createUserOnlineInfo(info);
    }

    /**
     * 视频直播说明
     */
    @Override
    protected void liveInstructionDialog() {
        // Shows a fixed, informational explanation of video live courses with a single confirm
        // button; nothing is saved.
        DialogUtils.showDialog(getContext(), new DialogModel("")
                .setTitle("视频直播说明")
                .setMessage(
                        "1.企业需购买视频直播套餐后方可发布视频直播课程；\n" +
                        "2.个人发布的视频直播需管理员审核通过，才能进行直播\n" +
                        "3.无企业个人不能发布视频直播课程")
                .setSureText("确定"));
    }

    @Override
    public void event(int type, String json) {
        switch (type) {
            // 1000 asks other screens to refresh with code 2031. For a new course, where course_id
            // is empty, it also opens the perfect-info page with the returned json; the screen
            // closes in both cases.
            case 1000:
                notifyOtherOnRefresh(2031);
                if (Pub.isStringEmpty(course_id)) {
                    WxActivityUtil.toPerfectUserOnlineCourseActivity(getContext(), json, true);
                }
                finish();
                break;
            // 1009 shows the file name in the voice field or the file field, depending on
            // mCheckBoxWorld. It stores the file id and builds a fresh model to call
            // createUserCourse again. With the id set, the upload branch is skipped and the course
            // is submitted.
            case 1009:
                MediaDetail audioDetail = new Gson().fromJson(json, MediaDetail.class);
                if (mCheckBoxWorld.isCheck()) {
                    String fileName = audioDetail != null? audioDetail.getFile_name() : "";
                    mDocumentVoiceAddFile.setText(fileName);
                }else {
                    String fileName = audioDetail != null? audioDetail.getFile_name() : "";
                    mCreateCourseActivityAddFile.setText(fileName);
                }
                online_course_file_id = audioDetail.getFile_id();
                CreateCourseModel info = new CreateCourseModel();
                insertInfo(info);
                createUserCourse(info);
                break;
            // 1008 only records the chosen file and shows its name; nothing is submitted.
            case 1008:
                MediaDetail detail = new Gson().fromJson(json, MediaDetail.class);
                online_course_file_id = detail.getFile_id();
                if (mCheckBoxWorld.isCheck()) {
                    String fileName = detail != null? detail.getFile_name() : "";
                    mDocumentVoiceAddFile.setText(fileName);
                }else {
                    String fileName = detail != null? detail.getFile_name() : "";
                    mCreateCourseActivityAddFile.setText(fileName);
                }
                break;
            default:
                super.event(type, json);
                break;
        }
    }

    @Override
    public SelectContainer getConttainer(int containerIndex) {
        // Any index outside 1 to 4 returns null. A container is created once and then reused, so
        // its listener is registered only once.
        switch (containerIndex) {
            case 1:
                if (container1 == null) {
                    container1 = new SelectContainer();
                    container1.setDataChangedListener(() -> {
                        // The listener reads the adapter's current list on every change, so the
                        // tag field always points at the latest selection.
                        setHttpTags(container1.getBottomAdapter(getContext()).getListData(), 1);
                    });
                }
                return container1;
            case 2:
                if (container2 == null) {
                    container2 = new SelectContainer();
                    container2.setDataChangedListener(() -> {
                        setHttpTags(container2.getBottomAdapter(getContext()).getListData(), 2);
                    });
                }
                return container2;
            case 3:
                if (container3 == null) {
                    container3 = new SelectContainer();
                    container3.setDataChangedListener(() -> {
                        setHttpTags(container3.getBottomAdapter(getContext()).getListData(), 3);
                    });
                }
                return container3;
            case 4:
                if (container4 == null) {
                    container4 = new SelectContainer();
                    container4.setDataChangedListener(() -> {
                        setHttpTags(container4.getBottomAdapter(getContext()).getListData(), 4);
                    });
                }
                return container4;
            default:
                return null;
        }
    }

    /**
     * Stores the list reference as given, without a copy, and shows its names; any type outside 1
     * to 4 is ignored.
     */
    private void setHttpTags(List<HttpTags> tags, int type) {
        switch (type) {
            case 1:
                tag1 = tags;
                tag1Tv.setText(getStringFromTags(tags));
                break;
            case 2:
                tag2 = tags;
                tag2Tv.setText(getStringFromTags(tags));
                break;
            case 3:
                tag3 = tags;
                tag3Tv.setText(getStringFromTags(tags));
                break;
            case 4:
                tag4 = tags;
                tag4Tv.setText(getStringFromTags(tags));
                break;
            default:
                break;
        }
    }

    /**
     * Each name is followed by a space, so ["A","B"] gives "A B " with a trailing space. A null or
     * empty list gives "".
     */
    private String getStringFromTags(List<HttpTags> tags) {
        StringBuilder sb = new StringBuilder();
        if (Pub.isListExists(tags)) {
            for (HttpTags t : tags) {
                sb.append(t.getName()).append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * 选择本地文件
     */
    public void getOnlineCourseListFile() {
        // Type "1" is the default; "0" is used when the mCheckBoxYinpin or mCheckBoxWorld box is
        // checked.
        String type = "1";
        if(mCheckBoxYinpin.isCheck() || mCheckBoxWorld.isCheck()){
            type = "0";
        }
        WxMap wxMap = new WxMap();
        wxMap.put("type", type);

        Observable<HttpHasStatusPageModel<MediaDetail>> observable;
        // Copied into a final local because type is reassigned, so it is not effectively final and
        // the anonymous observer cannot capture it.
        final String finalType = type;
        // Company accounts list files from the organization endpoint, while others use the user
        // endpoint.
        if (Config.isCompany()) {
            observable = RetrofitClient.createApi(ApiService.class).organizationOnlineCourseListFile(wxMap);
        } else {
            observable = RetrofitClient.createApi(ApiService.class).userOnlineCourseListFile(wxMap);
        }
        HttpPackage.newInstance(observable).tag(this)
                .subscriber(new BaseNetWorkObserver<HttpHasStatusPageModel<MediaDetail>>() {
                    @Override
                    public void onSuccess(HttpHasStatusPageModel<MediaDetail> data) {
                        // A response without data does nothing. A non-empty list opens the upload
                        // media screen with the current file id; an empty list goes straight to
                        // picking a local file.
                        if (data.getData() == null) {
                            return;
                        }
                        if (Pub.isListExists(data.getData().getData())) {
                            WxActivityUtil.toUploadMediaActivity(CreateOnlineUserCourseActivity.this.getContext(), finalType, online_course_file_id, null);
                        } else {
                            selectLocalFile(finalType);
                        }
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                }).subscribe();
    }
    public void checkCapacity(int sure_upload, CreateCourseModel info) {

        WxMap wxMap = new WxMap();
        // Checks the user's organization; the response's "type" value decides the next step.
        wxMap.put("organization_id", Config.getUserOrganization_id());
        HttpPackage.newInstance(RetrofitClient.createApi(CourseService.class).checkOrganizationAdd(wxMap))
                .subscriber(new BaseNetWorkObserver<HttpModel<WxMap>>() {
                    @Override
                    public void onSuccess(HttpModel<WxMap> data) {
                        // "0" lets the pending action go on: sure_upload 0 opens the file list and
                        // any other value submits info. "1" and "2" only show their toasts, and
                        // any other type does nothing.
                        if ("0".equals(data.getData().get("type"))) {
                            if (sure_upload == 0) {
                                getOnlineCourseListFile();
                            } else {
                                createUserCourse(info);
                            }
                            return;
                        }
                        if ("1".equals(data.getData().get("type"))) {
                            CreateOnlineUserCourseActivity.this.showToast("企业套餐使用额度已满(存储空间)，请联系当前所在企业，或修改观看范围为不限制");
                        } else if ("2".equals(data.getData().get("type"))) {
                            CreateOnlineUserCourseActivity.this.showToast("企业套餐已过期，请联系当前所在企业，或修改观看范围为不限制");
                        }
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                }).subscribe();
    }

    protected void createUserCourse(CreateCourseModel info) {
        // === 用户发布的，没有Document_id和online_course_file_id 的需要先上传音频 得到online_course_file_id 再发布课程
        if (!TextUtils.isEmpty(mAudioPath)) {
            if ("2".equals(online_course_type) && Pub.isStringEmpty(online_course_file_id)) {
                if (getPresenter().isUploadingAudio()) {
                    showToast("正在上传音频文件");
                    return;
                }
                MediaDetail detail = new MediaDetail();
                detail.setPath(mAudioPath);
                getPresenter().upLoadYouPaiYun(detail);
                return;
            }
        } else if (isUpLoadDocumentVideo()) {
            String mp3Path = document.getAudioDocumentIdPath() + document.getDocumentMp3(document);
            if (getPresenter().isUploadingAudio()) {
                showToast("正在上传音频");
                return;
            }
            MediaDetail detail = new MediaDetail();
            detail.setPath(mp3Path);
            getPresenter().upLoadYouPaiYun(detail);
            return;
        }
        // Each course type needs its own source before submission: "2" needs an audio file id, "4"
        // needs a video file id and "6" needs a document id.
        if ("2".equals(online_course_type) && Pub.isStringEmpty(online_course_file_id)) {
            showToast("请上传音频文件");
            return;
        }
        if ("4".equals(online_course_type) && Pub.isStringEmpty(online_course_file_id)) {
            showToast("请上传视频文件");
            return;
        }
        if ("6".equals(online_course_type) && Pub.isStringEmpty(document_id)) {
            showToast("请选择课件文档");
            return;
        }
        getPresenter().createUserOnlineInfo(info);
    }

    private boolean isUpLoadDocumentVideo() {
        // All four conditions must hold: a document is present, no file id is set yet, the type is
        // "6" and the document names an mp3.
        return document != null
                && Pub.isStringEmpty(online_course_file_id)
                && "6".equals(online_course_type)
                && Pub.isStringNotEmpty(document.getDocumentMp3(document));
    }

    @Override
    public void refreshTvUpload(String title, int index) {
        super.refreshTvUpload(title, index);
        // The submit button reads "下一步（title）" with the title passed in.
        mCreateCourseActivityButton.setText(String.format("下一步（%s）", title));
    }

    /**
     * 选择开始时间
     */
    @Override
    protected void setStartTime() {
        if (isEdit()) {
            // In edit mode a loaded course with status 5 blocks the start-time picker; Pub.getInt
            // turns the status string into the number compared.
            if (mCourseInfo != null && Pub.getInt(mCourseInfo.getStatus()) == 5) {
                showToast("暂不可编辑");
                return;
            }
        }
        super.setStartTime();
    }

    /**
     * 选择结束时间
     */
    @Override
    protected void setEndTime() {
        if (isEdit()) {
            // Uses the same status-5 rule as setStartTime, for the end-time picker.
            if (mCourseInfo != null && Pub.getInt(mCourseInfo.getStatus()) == 5) {
                showToast("暂不可编辑");
                return;
            }
        }
        super.setEndTime();
    }

    @Override
    public String setAppTitle() {
        // Fixed screen title used for both creating and editing.
        return "创建在线课程";
    }


}
