/*
 * Runs a screen that creates, edits or reopens an internal course. The user fills in a name, a
 * cover and a square thumbnail, tags, a location, times, enrolment and charge options, invited
 * staff and one of five content kinds, and these are collected into a CreateCourseModel that goes
 * to the presenter. On start, init sets a random default cover and wires the pickers and the staff
 * grid. When course_id is set, onRefresh loads that course, and setData copies the loaded
 * PerfectCourseInfo into the widgets and into mInfo. Pickers, fragments and activity results write
 * fields such as mUrl, tip, tagList, userList, online_course_type and online_course_file_id, and
 * insertInfo reads them all back on submit.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.kyleduo.switchbutton.SwitchButton;
import com.dorsabex.pickerview.TimePickerView;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpLiveTraffic;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.common.MenuPopComponent;
import com.raltevia.weixue_rn.vp.common.MyUtils;
import com.raltevia.weixue_rn.vp.common.VideoPreviewFragment;
import com.raltevia.weixue_rn.vp.common.course.document.SelectDocumentActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.tag.SelectCourseTagFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.LocationSelectFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.vp.user.homepage.record.list.MyLocalRecordSelectActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Acts as the presenter's view and as the callback target of the tag and location fragments. Those
 * fragments read tags through getCourseTagList and return results through setCourseTagList and
 * setLocationTip.
 */
public class CreateCourseActivity extends WxActivtiy<PerfectCourseInfo, CreateCourseView, CreateCoursePresenter> implements CreateCourseView, SelectCourseTagFragment.SelectCourseTagFragmentView, LocationSelectFragment.LocationSelectFragmentView {
    /** The course times are sent as shown, so their digits stay ASCII whatever the device's locale. */
    private static final SimpleDateFormat COURSE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    /**
     * Shows the 16:9 cover whose URL is held in mUrl. setPicture also uses this view's message
     * queue to delay the start of cropping.
     */
    @BindView(R.id.create_course_activity_logo)
    protected WxImageView mLogo;

    @BindView(R.id.create_course_activity_name)
    WxEditText mName;

    @BindView(R.id.create_course_activity_course_tip1)
    TextView mTip1;
    @BindView(R.id.create_course_activity_course_tip2)
    TextView mTip2;
    @BindView(R.id.create_course_activity_course_tip3)
    TextView mTip3;
    @BindView(R.id.create_course_activity_course_tip4)
    TextView mTip4;
    @BindView(R.id.create_course_activity_user_count)
    TextView mUserCount;


    /**
     * Four-column grid of the invited staff names, filled by setCheckList through userAdapter.
     */
    @BindView(R.id.create_course_activity_please_user_list)
    RecyclerView mUserList;


    /**
     * When checked, the listener set in init shows the enrolment choices with type 1. When
     * unchecked, it hides them with type 0. insertInfo sends its state as is_open_enrolment.
     */
    @BindView(R.id.create_course_activity_enroll_is_open)
    SwitchButton isOpen;

    /**
     * Only one of the two enrolment boxes is checked at a time, through setEnrollType. insertInfo
     * sends the second box's state as enroll_limit.
     */
    @BindView(R.id.create_course_activity_enroll_type_1)
    WxCheckBox mEnrollType1;
    @BindView(R.id.create_course_activity_enroll_type_2)
    WxCheckBox mEnrollType2;
    @BindView(R.id.create_course_activity_enroll_type_1_tv)
    WxTextView mEnrollTypeTv1;
    @BindView(R.id.create_course_activity_enroll_type_2_tv)
    WxTextView mEnrollTypeTv2;
    /**
     * The three charge boxes are indexes 0, 1 and 2 of setFreeType. insertInfo maps them to charge
     * "0", "2" and "1" in that order, so index 1 is the password case and index 2 is the priced
     * case.
     */
    @BindView(R.id.create_course_activity_free_type_1)
    WxCheckBox mFreeType1;
    @BindView(R.id.create_course_activity_free_type_2)
    WxCheckBox mFreeType2;
    @BindView(R.id.create_course_activity_free_type_3)
    WxCheckBox mFreeType3;
    @BindView(R.id.create_course_activity_free_type_1_tv)
    WxTextView mFreeTypeTv1;
    @BindView(R.id.create_course_activity_free_type_2_tv)
    WxTextView mFreeTypeTv2;
    @BindView(R.id.create_course_activity_free_type_3_tv)
    WxTextView mFreeTypeTv3;
    @BindView(R.id.create_course_activity_enroll_layout)
    View enrollLayout;
    @BindView(R.id.create_course_activity_free_layout)
    View freeLayout;
    @BindView(R.id.create_course_activity_address_layout)
    View addressLayout;
    /**
     * Visible only for charge index 1. insertInfo sends its text only when it is non-empty and
     * that box is checked.
     */
    @BindView(R.id.create_course_activity_password)
    WxEditText mFreePassword;
    @BindView(R.id.create_course_activity_enroll_is_open_layout)
    protected View isOpenLayout;

    /**
     * Both price rows are visible only for charge index 2. Their values are read through getPrice
     * when the fields are non-empty.
     */
    @BindView(R.id.create_course_activity_course_price_layout)
    View mPriceLayout;
    @BindView(R.id.create_course_activity_course_price)
    WxEditText mPriceTv;
    @BindView(R.id.create_course_activity_course_org_price_layout)
    View mOrgPriceLayout;
    @BindView(R.id.create_course_activity_course_org_price)
    WxEditText mOrgPriceTv;

    /**
     * Short location name. insertInfo uses its text as the address only when no tip is set;
     * otherwise the tip overrides it.
     */
    @BindView(R.id.create_course_activity_address)
    WxTextView mAddress;
    @BindView(R.id.create_course_activity_full_address)
    WxTextView mFullAddress;
    @BindView(R.id.create_course_activity_start_time)
    WxTextView mStartTime;
    @BindView(R.id.create_course_activity_end_time)
    WxTextView mEndTime;
    /**
     * Hidden in edit mode by onRefresh, so invited staff can be chosen only when creating or
     * reopening.
     */
    @BindView(R.id.create_course_activity_set_user_layout)
    FrameLayout setUserLayout;
    /**
     * mTag and mTag2 always show the same string built by setCourseTagList.
     */
    @BindView(R.id.create_course_activity_tag)
    WxTextView mTag;
    @BindView(R.id.add_company_tag)
    WxTextView mTag2;

    /**
     * The first two prompts show while userList is empty, and the third shows once it has entries;
     * setCheckList toggles them.
     */
    @BindView(R.id.create_course_activity_please_add_user)
    LinearLayout mPleaseAddUser;
    @BindView(R.id.create_course_activity_please_add_user2)
    TextView mPleaseAddUser2;
    @BindView(R.id.create_course_activity_please_add_user3)
    LinearLayout mPleaseAddUser3;
    @BindView(R.id.tv_create_course_activity_user_tag1)
    TextView tv_create_course_activity_user_tag1;

    @BindView(R.id.create_course_activity_add_file)
    WxTextView mCreateCourseActivityAddFile;

    @BindView(R.id.create_course_activity_add_file_title)
    TextView mCreateCourseActivityAddFileTitle;

    @BindView(R.id.create_course_activity_button)
    protected WxButton mCreateCourseActivityButton;

    /**
     * These five boxes are content options 0 to 4 of setSelectOptions, which keeps exactly one of
     * them checked.
     */
    @BindView(R.id.checkbox_yuyin)
    WxCheckBox mCheckBoxYuyin;
    @BindView(R.id.checkbox_yinpin)
    WxCheckBox mCheckBoxYinpin;
    @BindView(R.id.checkbox_shipin)
    WxCheckBox mCheckBoxShipin;

    @BindView(R.id.checkbox_live)
    WxCheckBox mWTxCheckBoxLive;

    @BindView(R.id.checkbox_world)
    WxCheckBox mCheckBoxWorld;

    /**
     * The courseware document row and its voice row are shown only for option 4.
     */
    @BindView(R.id.document_courseware_layout)
    LinearLayout mDocumentCoursewareLayout;

    @BindView(R.id.document_courseware_add_file)
    WxTextView mDocumentCoutsewareAddFile;

    @BindView(R.id.document_voice_layout)
    LinearLayout mDocumentVoiceLayout;

    @BindView(R.id.document_voice_add_file)
    WxTextView mDocumentVoiceAddFile;

    @BindView(R.id.tv_checkbox_shipin_hint)
    WxTextView mTvCheckboxShipinHint;
    @BindView(R.id.tv_checkbox_yinpin_hint)
    WxTextView mTvCheckboxYinpinHint;
    @BindView(R.id.tv_checkbox_yuyin_hint)
    WxTextView mTvCheckboxYuyinHint;
    @BindView(R.id.tv_checkbox_live_hint)
    WxTextView mWtxCheckBoxLiveHint;
    @BindView(R.id.tv_checkbox_world_hint)
    WxTextView mTvCheckboxWorldHint;
    /**
     * Visible when the traffic flag from checkLiveTrafficSuccess is false. Tapping it then opens
     * the live instruction dialog.
     */
    @BindView(R.id.iv_live_alert)
    ImageView ivLiveAlert;
    /**
     * The start and end time rows are shown only for options 0 and 3. The file row is shown only
     * for options 1 and 2.
     */
    @BindView(R.id.ll_start_time_layout)
    LinearLayout mLlStartTimeLayout;
    @BindView(R.id.ll_end_time_layout)
    LinearLayout mLlEndTimeLayout;
    @BindView(R.id.ll_add_file_layout)
    LinearLayout mLlAddFileLayout;
    @BindView(R.id.ll_type_live)
    LinearLayout llTypeLive;

    /**
     * Hidden once a thumbnail is shown, either from setData or after a thumbnail upload.
     */
    @BindView(R.id.thumb_tip)
    TextView mThumbTip;
    @BindView(R.id.create_course_activity_thumb)
    WxImageView mThumb;
    private EasyAdapter<HttpContacts, ViewHolder> userAdapter;
    /**
     * Built in setData from the loaded course and null until then, which is why submit refuses to
     * update before loading. updateInfo reuses it, so course_id, in_course_id and, when editing,
     * scope carry over into the request.
     */
    protected CreateCourseModel mInfo;
    /**
     * Read from the bundle. Tapping add-user sets it to "1" when empty, and isEdit treats that
     * value as not editing.
     */
    protected String course_id;
    /**
     * When true, setData drops the loaded times and students, and updateInfo calls
     * createInterClass instead of updateInterClass.
     */
    protected boolean isReOpen;
    /**
     * Cover URL. It starts as a random default from showLocalImage and is replaced by the loaded
     * image or by a finished upload when urlType is 0.
     */
    protected String mUrl;
    protected String mThumbUrl;
    /**
     * Set by showDocumentInfo, or by setData for a type "6" course. It is passed to the document
     * picker and sent by insertInfo.
     */
    protected String document_id;
    /**
     * Server type code written by setSelectOptions. Option 0 gives "3", 1 gives "2", 2 gives "4",
     * 3 gives "5" and 4 gives "6". setData maps the codes back, so a loaded "4" selects option 2.
     */
    protected String online_course_type;
    /**
     * File id sent with the course. It comes from setSelectOptions, or from showDocumentInfo when
     * a document is picked, and that call clears it when the document has no video file.
     */
    protected String online_course_file_id;
    protected String mAudioPath;
    /**
     * The picked courseware document. It is set from the bundle, from onNewIntent or from result
     * 1111.
     */
    protected HttpDocument document;
    /**
     * Tags shared with SelectCourseTagFragment, which reads them through getCourseTagList and
     * writes them back through setCourseTagList.
     */
    protected List<HttpTags> tagList;
    private List<HttpContacts> userList;
    /**
     * Chosen location. It stays null until setData finds a saved address or setLocationTip
     * delivers one. When present, insertInfo takes lat, lng, address and short address from it.
     */
    private Tip tip;
    TimePickerView pickTimeStart;
    TimePickerView pickTimeEnd;
    /**
     * Null until checkLiveTrafficSuccess runs, so taps on the live option are ignored before then.
     */
    protected HttpLiveTraffic mLiveTraffic;

    /**
     * Set just before the album opens. It decides the crop ratio in startCrop and which URL field
     * the upload fills.
     */
    protected int urlType = 0;// 0 图片   1缩略图


    @Override
    protected void init() {
        super.init();
        // Runs first, so the cover shows a default image before any course data arrives.
        showLocalImage();
        initTimePick();
        initUserList();
        // Must come after initUserList, because setCheckList pushes the list into userAdapter,
        // which initUserList creates.
        setCheckList(null);
        isOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setEnrollType(isChecked ? 1 : 0);
            }
        });
    }

    /**
     * When true, the courseware document picker is refused with the same toast as in edit mode.
     */
    protected boolean isFromSend = false;

    /**
     * If hasPermissions reports both storage permissions, checkPermission runs at once. Otherwise
     * an explanatory dialog appears first, and only its sure button calls checkPermission. Both
     * permission listeners are empty, so nothing follows a grant.
     */
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(getContext(), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                }
            }, "访问设备存储权限", new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        } else {
            DialogUtils.showDialog(getContext(), new DialogModel("创建课程需要使用您的存储卡权限").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                        }
                    }, "访问设备存储权限", new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                }
            }));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Loads the stored course only when an id came in. Without one the screen stays in create
        // mode with the defaults from init.
        if (Pub.isStringExists(course_id)) {
            getInfo(course_id);
        }
        if (isEdit()) {
            setUserLayout.setVisibility(View.GONE);
            mTitleLayout.setAppTitle("编辑课程信息");
        }
        // The answer arrives in checkLiveTrafficSuccess, which enables or disables the live
        // option.
        getPresenter().checkLiveTraffic();
    }


    /**
     * Protected so that other screens can load course details in another way. Here it only asks
     * the presenter for the online course info.
     */
    protected void getInfo(String course_id) {
        getPresenter().getOnlineInfo(course_id);
    }


    /**
     * True only for a real existing id that is not being reopened. For example, "57" with isReOpen
     * false is true, while an empty id, the "1" placeholder or any reopen gives false.
     */
    protected boolean isEdit() {
        return Pub.isStringNotEmpty(course_id) && Pub.getInt(course_id) != 1 && !isReOpen;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // Only a non-null extras bundle is read. The "model" entry may still be null, and
        // showDocumentInfo ignores a null document.
        if (bundle != null)
            showDocumentInfo(document = (HttpDocument) bundle.getSerializable("model"));
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        course_id = getParamsString("course_id");
        isReOpen = getParamsBoolean("isReOpen");
        mAudioPath = getParamsString("audio_path");
        document = (HttpDocument) getParams("model");
    }

    @Override
    public void setData(PerfectCourseInfo info) {
        super.setData(info);
        // Reopening keeps the course content but starts with no schedule and no invited staff, so
        // these are cleared before the widgets are filled.
        if (isReOpen) {
            info.setTime_start(null);
            info.setTime_end(null);
            info.setStudents(null);
        }

        setEnrollTypeByData(info);
        // Assignment and display in one step, so the loaded cover becomes the URL that insertInfo
        // sends.
        mLogo.show(mUrl = info.getImage());

        mThumbUrl = info.getThumb();
        mThumb.show(mThumbUrl);
        mThumb.setVisibility(View.VISIBLE);
        mThumbTip.setVisibility(View.GONE);

        mAddress.setText(info.getShort_address());
        mFullAddress.setText(info.getAddress());
        // The stored time is parsed with TimeUtils.getDate and redisplayed in the yyyy-MM-dd HH:mm
        // pattern. An empty value leaves the field blank, which is also what insertInfo later
        // sends.
        mStartTime.setText(TextUtils.isEmpty(info.getTime_start()) ? "" : TimeUtils.getTime(TimeUtils.getDate(info.getTime_start()), COURSE_TIME_FORMAT));
        mEndTime.setText(TextUtils.isEmpty(info.getTime_end()) ? "" : TimeUtils.getTime(TimeUtils.getDate(info.getTime_end()), COURSE_TIME_FORMAT));
        mName.setText(info.getTitle());
        setCourseTagList(info.getTags());
        setCheckList(info.getStudents());

        // Charge "0" selects index 0, "2" selects index 1 with its password, and "1" selects index
        // 2 with both prices. Any other value leaves the charge boxes as they were.
        if ("0".equals(info.getCharge())) {
            setFreeType(0);
        }
        if ("2".equals(info.getCharge())) {
            setFreeType(1);
            mFreePassword.setText(info.getPassword());
        }
        if ("1".equals(info.getCharge())) {
            setFreeType(2);
            mPriceTv.setPrice(info.getPrice());
            mOrgPriceTv.setPrice(info.getOriginal_price());
        }


        // A fresh model is built rather than the loaded one being reused. Only the two ids, scope
        // in edit mode and the address fields are copied, and insertInfo fills the rest at submit.
        mInfo = new CreateCourseModel();
        mInfo.setCourse_id(info.getCourse_id());
        mInfo.setIn_course_id(info.getIn_course_id());
        if (isEdit()) {
            mInfo.setScope(info.getScope());
        }
        // A Tip is rebuilt from the saved coordinates so the location picker opens there and
        // insertInfo resends them. The district is set to "" so that district plus address in
        // insertInfo yields just the saved address.
        if (Pub.isStringNotEmpty(info.getAddress())) {
            mInfo.setAddress(info.getAddress());
            mInfo.setShort_address(info.getShort_address());
            mInfo.setLat(info.getLat());
            mInfo.setLng(info.getLng());
            tip = new Tip();
            LatLonPoint latLonPoint = new LatLonPoint(Pub.getDouble(info.getLat()),
                    Pub.getDouble(info.getLng()));
            tip.setPostion(latLonPoint);
            tip.setDistrict("");
            tip.setAddress(info.getAddress());
            tip.setName(info.getShort_address());
        }


        // Maps the stored type back to an option. A "2" course becomes option 1 with its file id
        // and name, and setSelectEnable then locks the other options in edit mode. Unknown or
        // missing types fall back to option 0.
        if ("2".equals(info.getType())) {
            setSelectOptions(1, info.getFile_id(), info.getFile_name());
            setSelectEnable(1);
        } else if ("4".equals(info.getType())) {
            setSelectOptions(2, info.getFile_id(), info.getFile_name());
            setSelectEnable(2);
        } else if ("5".equals(info.getType())) {
            setSelectOptions(3, info.getFile_id(), info.getFile_name());
            setSelectEnable(3);
        } else if ("6".equals(info.getType())) {
            //处理课件音频
            document_id = info.getDocument_id();
            mDocumentCoutsewareAddFile.setText(Pub.isStringNotEmpty(info.getDocument_name()) ? info.getDocument_name() : "");
            setSelectOptions(4, info.getFile_id(), info.getFile_name());
            setSelectEnable(4);
        } else {
            setSelectOptions(0, null, "");
            setSelectEnable(0);
        }
    }


    /**
     * setEnrollType(0) runs first and is then overridden by 1 or 2, so the final state depends
     * only on enroll_limit while enrolment is open.
     */
    private void setEnrollTypeByData(PerfectCourseInfo info) {
        if (BoolEnum.isTrue(info.getIs_open_enrolment())) {
            isOpen.setChecked(true);
            setEnrollType(0);
            if (BoolEnum.isTrue(info.getEnroll_limit())) {
                setEnrollType(2);
            } else {
                setEnrollType(1);
            }
        } else {
            isOpen.setChecked(false);
            setEnrollType(0);
        }
    }

    @Override
    public CreateCoursePresenter createPresenter() {
        return new CreateCoursePresenter();
    }


    /**
     * Each grid cell shows the student name of one HttpContacts item, with four cells per row.
     */
    private void initUserList() {
        userAdapter = new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.fragment_select_bottom_item2) {
            @Override
            public void convert(ViewHolder holder, HttpContacts item, int position) {
                holder.setText(R.id.item_text, item.getStudent_name());
            }
        };
        RecyclerViewUtils.InitGridRecyclerView(mUserList, getContext(), 4);
        mUserList.setAdapter(userAdapter);
    }

    /**
     * Each picker stores the chosen Date and writes formatted text to its field. insertInfo sends
     * that text, and the Date only seeds the picker the next time it opens.
     */
    private void initTimePick() {
        pickTimeStart = new TimePickerView(this, TimePickerView.Type.ALL);
        pickTimeStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mStartDate = date;
                mStartTime.setText(TimeUtils.getTime(date, COURSE_TIME_FORMAT));
            }
        });
        pickTimeEnd = new TimePickerView(this, TimePickerView.Type.ALL);
        pickTimeEnd.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mEndDate = date;
                mEndTime.setText(TimeUtils.getTime(date, COURSE_TIME_FORMAT));
            }
        });
    }

    private Date mEndDate;
    private Date mStartDate;

    @OnClick({R.id.checkbox_yuyin,
            R.id.tv_checkbox_yuyin_hint,
            R.id.create_course_activity_button,
            R.id.create_course_activity_free_type_1,
            R.id.create_course_activity_free_type_1_tv,
            R.id.create_course_activity_free_type_2,
            R.id.create_course_activity_free_type_2_tv,
            R.id.create_course_activity_free_type_3,
            R.id.create_course_activity_free_type_3_tv,
            R.id.create_course_activity_enroll_type_1,
            R.id.create_course_activity_enroll_type_1_tv,
            R.id.create_course_activity_enroll_type_2,
            R.id.create_course_activity_enroll_type_2_tv,
            R.id.layout_create_course_activity_logo,
            R.id.layout_create_course_activity_thumb,
            R.id.create_course_activity_tag,
            R.id.add_company_tag,
            R.id.create_course_activity_start_time,
            R.id.create_course_activity_end_time,
            R.id.create_course_activity_address,
            R.id.create_course_activity_address_layout,
            R.id.create_course_activity_please_add_user,
            R.id.create_course_activity_please_add_user2,
            R.id.create_course_activity_please_add_user3,
            R.id.document_courseware_add_file,
            R.id.create_course_activity_add_file,
            R.id.document_voice_add_file,
            R.id.checkbox_yinpin,
            R.id.tv_checkbox_yinpin_hint,
            R.id.checkbox_shipin,
            R.id.tv_checkbox_shipin_hint,
            R.id.checkbox_live,
            R.id.tv_checkbox_live_hint,
            R.id.checkbox_world,
            R.id.tv_checkbox_world_hint,
            R.id.iv_live_alert,
    })
    public void onViewClicked(View view) {
        // Closes the keyboard before handling any tap, so edited text is not left behind an opened
        // picker or dialog.
        KeyBoardUtils.closeKeybord(getContext());
        switch (view.getId()) {
            case R.id.checkbox_yuyin:
            case R.id.tv_checkbox_yuyin_hint:
                // In edit mode the content kind cannot change, so these taps return without
                // touching the selection.
                if (isEdit()) {
                    return;
                }
                setSelectOptions(0, null, "");
                break;
            case R.id.checkbox_yinpin:
            case R.id.tv_checkbox_yinpin_hint:
                if (isEdit()) {
                    return;
                }
                setSelectOptions(1, null, "");
                break;
            case R.id.checkbox_shipin:
            case R.id.tv_checkbox_shipin_hint:
                if (isEdit()) {
                    return;
                }
                setSelectOptions(2, null, "");
                break;
            case R.id.checkbox_live:
            case R.id.tv_checkbox_live_hint:
                if (isEdit()) {
                    return;
                }
                // Until traffic info arrives, the tap is ignored.
                if (mLiveTraffic == null) {
                    return;
                }

                // With the traffic flag true, a surplus of 0 or less opens the no-traffic dialog,
                // and a surplus such as 0.5 selects option 3. With the flag false, nothing is
                // selected here.
                if (BoolEnum.isTrue(mLiveTraffic.getTraffic())) {
                    if (Pub.getDouble(mLiveTraffic.getTraffic_surplus()) <= 0) {
                        liveNoFlowDialog();
                        return;
                    } else {
                        setSelectOptions(3, null, "");
                    }
                }
                break;
            case R.id.checkbox_world:
            case R.id.tv_checkbox_world_hint:
                if (isEdit()) {
                    return;
                }
                setSelectOptions(4, null, "");
                break;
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
            case R.id.document_courseware_add_file:
                // Documents cannot be swapped in edit mode or when isFromSend is true.
                if (isEdit() || isFromSend) {
                    showToast("不能编辑课件文档");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("document_id", document_id);
                intent.putExtras(bundle);
                intent.setClass(getContext(), SelectDocumentActivity.class);
                // The current document_id is passed so the picker knows the current choice. The
                // result returns to onActivityResult under request code 1111.
                startActivityForResult(intent, 1111);
                break;
            case R.id.create_course_activity_end_time:
                setEndTime();
                break;
            case R.id.create_course_activity_enroll_type_1:
            case R.id.create_course_activity_enroll_type_1_tv:
                setEnrollType(1);
                break;
            case R.id.create_course_activity_enroll_type_2:
            case R.id.create_course_activity_enroll_type_2_tv:
                setEnrollType(2);
                break;
            case R.id.layout_create_course_activity_logo:
                // Cover flow: urlType 0 makes startCrop use 16:9 and the upload fill mUrl. The
                // picked image arrives in setPicture.
                urlType = 0;
                AlbumFragment albumFragment = AlbumFragment.newInstance(true, true);
                albumFragment.setSelectMode(AlbumFragment.SelectMode.SINGLE);
                getFragmentManagerDelegate().addFragment(albumFragment);
                break;
            case R.id.layout_create_course_activity_thumb:
                // Thumbnail flow: urlType 1 gives a 1:1 crop and fills mThumbUrl.
                urlType = 1;
                AlbumFragment albumFragment1 = AlbumFragment.newInstance(true, true);
                albumFragment1.setSelectMode(AlbumFragment.SelectMode.SINGLE);
                getFragmentManagerDelegate().addFragment(albumFragment1);
                break;
            case R.id.create_course_activity_start_time:
                setStartTime();
                break;
            case R.id.create_course_activity_tag:
            case R.id.add_company_tag:
                addFragment(new SelectCourseTagFragment());
                break;
            case R.id.create_course_activity_address:
            case R.id.create_course_activity_address_layout:
                // With no location yet, the picker opens at 0,0. Otherwise it opens at the tip's
                // point.
                if (tip == null) {
                    addFragment(LocationSelectFragment.newInstance(0, 0));
                } else {
                    addFragment(LocationSelectFragment.newInstance(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
                }
                break;
            case R.id.create_course_activity_button:
                // Blocks submit while a crop upload is running, so the request never goes out with
                // the old image URL.
                if (isUpLoading) {
                    showToast("图片正在上传中，请耐心等待");
                    return;
                }
                // A reopen with an id goes through updateInfo so that it reuses the loaded mInfo.
                // updateInfo then creates a new class because isReOpen is true.
                if (isEdit() || (isReOpen && Pub.isStringExists(course_id))) {
                    // The course details load after the screen opens; updateInfo needs them.
                    if (mInfo == null) {
                        showToast("课程信息加载中，请稍候");
                        return;
                    }
                    updateInfo();
                } else {
                    saveInfo();
                }
                break;
            case R.id.create_course_activity_please_add_user:
            case R.id.create_course_activity_please_add_user2:
            case R.id.create_course_activity_please_add_user3:
                SelectUserModel model = new SelectUserModel();
                model.setUserList(userList);
                model.setShowSelectAll(true);
                // Writes the "1" placeholder into course_id itself, not only into the model.
                // isEdit excludes "1", so the screen stays in create mode afterwards.
                if (Pub.isStringEmpty(course_id)) {
                    course_id = "1";
                }
                model.setCourse_id(course_id);
                WxActivityUtil.toSelectUserHasGroupActivity(getContext(), model);
                break;
            case R.id.iv_live_alert:
                // The instruction dialog shows only when traffic is unknown or its flag is false,
                // which matches the cases where the alert icon is visible.
                if (mLiveTraffic == null || !BoolEnum.isTrue(mLiveTraffic.getTraffic())) {
                    liveInstructionDialog();
                }
                break;
        }
    }

    /**
     * Informs that live traffic has run out. Its sure listener is empty, so both buttons only
     * close the dialog.
     */
    protected void liveNoFlowDialog() {
        DialogUtils.showDialog(getContext(), new DialogModel("").setMessage("剩余视频直播流量小于等于0G，请购买套餐之后在发课。请及时通知管理员。").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setSureText("确定").setCancelText("取消"));
    }

    /**
     * Explains how live courses are unlocked. The sure button hands a phone number to
     * ToolsUtils.call.
     */
    protected void liveInstructionDialog() {
        DialogUtils.showDialog(getContext(), new DialogModel("").setTitle("视频直播说明").setMessage("1.企业需购买视频直播套餐后方可发布视频直播课程；\n2.咨询电话:400-0123-456").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToolsUtils.call(getContext(), "4000123456");
            }
        }).setSureText("确定").setCancelText("取消"));
    }

    /**
     * Seeds the picker with the last chosen start, or with the current time on first use.
     */
    protected void setStartTime() {
        if (mStartDate == null) {
            pickTimeStart.setTime(new Date());
        } else {
            pickTimeStart.setTime(mStartDate);
        }
        pickTimeStart.show();
    }

    /**
     * Seeds the end picker in order from the last end, then the chosen start, then now. With a
     * start chosen but no end, the picker opens at the start time.
     */
    protected void setEndTime() {
        if (mEndDate == null) {
            if (mStartDate == null) {
                pickTimeEnd.setTime(new Date());
            } else {
                pickTimeEnd.setTime(mStartDate);
            }
        } else {
            pickTimeEnd.setTime(mEndDate);
        }
        pickTimeEnd.show();
    }

    /**
     * Shows the password only for index 1 and both price rows only for index 2. It checks the
     * matching box and colours its label with the main colour and the others grey.
     */
    protected void setFreeType(int freeType) {
        UIUtil.setVisibility(mFreePassword, freeType == 1);
        UIUtil.setVisibility(mPriceLayout, freeType == 2);
        UIUtil.setVisibility(mOrgPriceLayout, freeType == 2);
        mFreeType1.setCheck(freeType == 0);
        mFreeType2.setCheck(freeType == 1);
        mFreeType3.setCheck(freeType == 2);
        mFreeTypeTv1.setTextColor(ContextCompat.getColor(getContext(), freeType == 0 ? R.color.main : R.color.gray1));
        mFreeTypeTv2.setTextColor(ContextCompat.getColor(getContext(), freeType == 1 ? R.color.main : R.color.gray1));
        mFreeTypeTv3.setTextColor(ContextCompat.getColor(getContext(), freeType == 2 ? R.color.main : R.color.gray1));
    }

    /**
     * Type 0 hides the enrolment choices and unchecks both boxes. Types 1 and 2 show them and
     * check the matching box.
     */
    private void setEnrollType(int type) {
        UIUtil.setVisibility(enrollLayout, type > 0);
        mEnrollType1.setCheck(type == 1);
        mEnrollType2.setCheck(type == 2);
        mEnrollTypeTv1.setTextColor(ContextCompat.getColor(getContext(), type == 1 ? R.color.main : R.color.gray1));
        mEnrollTypeTv2.setTextColor(ContextCompat.getColor(getContext(), type == 2 ? R.color.main : R.color.gray1));
    }

    /**
     * Fills the loaded mInfo so its ids survive. A reopen posts it as a new class, and any other
     * path updates the existing one.
     */
    protected void updateInfo() {
        CreateCourseModel info = mInfo;
        insertInfo(info);
        if (isReOpen) {
            getPresenter().createInterClass(info);
        } else {
            getPresenter().updateInterClass(info);
        }
    }

    /**
     * A new course starts from an empty model, so only what insertInfo writes is sent.
     */
    protected void saveInfo() {
        CreateCourseModel info = new CreateCourseModel();
        insertInfo(info);
        getPresenter().createInterClass(info);
    }

    protected void insertInfo(CreateCourseModel info) {
        // The displayed short name is a fallback address for when no tip exists. The tip block
        // below overwrites it.
        info.setAddress(mAddress.getText().toString());
        info.setImage(mUrl);
        info.setThumb(mThumbUrl);
        if (tip != null) {
            if (tip.getPoint() != null) {
                info.setLat(String.valueOf(tip.getPoint().getLatitude()));
                info.setLng(String.valueOf(tip.getPoint().getLongitude()));
            }
            // The address is district plus address. A tip rebuilt in setData has an empty
            // district, so this gives only the stored address.
            info.setAddress(tip.getDistrict() + tip.getAddress());
            info.setShort_address(tip.getName());
        }
        // Times are sent as the displayed text in yyyy-MM-dd HH:mm, or as an empty string when
        // none was chosen. For kinds without time rows, this is whatever the fields last showed.
        info.setTime_start(mStartTime.getText().toString());
        info.setTime_end(mEndTime.getText().toString());
        info.setType(online_course_type);
        info.setFile_id(online_course_file_id);
        info.setDocument_id(document_id);
        info.setOrganization_id(Config.getUserOrganization_id());
        info.setTitle(mName.getText().toString());
        // Types 1 and 2 send org_tag_id, and type 3 sends tagId. A tag of any other type is still
        // added with its type but no id. An empty or null tagList sends an empty list.
        List<CreateCourseModel.TagModel> tags = new ArrayList<>();
        if (Pub.isListExists(tagList)) {
            for (HttpTags httpTags : tagList) {
                CreateCourseModel.TagModel tag = new CreateCourseModel.TagModel();
                int type = Pub.getInt(httpTags.getType());
                if (type == 1 || type == 2) {
                    tag.setTag_id(httpTags.getOrg_tag_id());
                } else if (type == 3) {
                    tag.setTag_id(httpTags.getTagId());
                }
                tag.setType(httpTags.getType());
                tags.add(tag);
            }
        }
        info.setTags(tags);

        info.setIs_open_enrolment(BoolEnum.getString(isOpen.isChecked()));
        // enroll_limit follows the second box even when enrolment is closed. setEnrollType(0)
        // unchecks that box, so the flag is then false.
        info.setEnroll_limit(BoolEnum.getString(mEnrollType2.isCheck()));
        // Protected hook, so a subclass can send a different public_type. Here it is always "2".
        insertType(info);
        info.setStudents(getStudent());
        // When no charge box is checked, charge is not set here at all.
        if (mFreeType1.isCheck()) {
            info.setCharge("0");
        }
        // The password is cleared before the charge check, so a reused mInfo only carries one when
        // index 1 is selected and the field is non-empty.
        info.setPassword(null);
        if (mFreeType2.isCheck()) {
            info.setCharge("2");
            if (Pub.isStringNotEmpty(mFreePassword.getText().toString())) {
                info.setPassword(mFreePassword.getText().toString());
            }
        }
        if (mFreeType3.isCheck()) {
            info.setCharge("1");
            if (Pub.isStringNotEmpty(mPriceTv.getText().toString())) {
                info.setPrice(mPriceTv.getPrice());
            }
            if (Pub.isStringNotEmpty(mOrgPriceTv.getText().toString())) {
                info.setOriginal_price(mOrgPriceTv.getPrice());
            }
        }
    }

    protected void insertType(CreateCourseModel info) {
        info.setPublic_type("2");
    }

    /**
     * Returns null for no staff rather than an empty list. Otherwise it returns customer ids in
     * userList order.
     */
    private List<String> getStudent() {
        if (!Pub.isListExists(userList)) {
            return null;
        }

        List<String> re = new ArrayList<>();
        for (HttpContacts item : userList) {
            re.add(item.getCustomer_id());
        }
        return re;
    }

    @Override
    protected void setPicture(Picture picture) {
        super.setPicture(picture);
        // The crop screen starts 300 ms later through mLogo's message queue, not straight from the
        // picture callback.
        mLogo.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCrop(ToolsUtils.file2Uri(getContext(), picture.getFile()));
            }
        }, 300);
    }

    /**
     * Every crop writes this same file in the cache directory, so each new crop replaces the last
     * one.
     */
    public static String CROPPED_IMAGE_NAME = "CropImage.jpg";

    /**
     * Fixes the ratio by urlType, 16:9 for the cover and 1:1 for the thumbnail. Free-style
     * cropping is off so the user cannot change it, and the output is JPEG at quality 90.
     */
    private void startCrop(Uri uri) {
        String destinationFileName = CROPPED_IMAGE_NAME;
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        if (urlType == 0) {
            uCrop = uCrop.withAspectRatio(16f, 9f);
        } else if (urlType == 1) {
            uCrop = uCrop.withAspectRatio(1f, 1f);
        }
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The cropped file is uploaded at once. isUpLoading stays true until success or
            // failure, and on success urlType picks the field that receives the full URL.
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri uri = UCrop.getOutput(data);
                Picture picture = new Picture();
                picture.setFile(new File(FileUtils.getPath(getContext(), uri)));
                isUpLoading = true;
                WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                    @Override
                    public void onSuccess(HttpUpyun upyun) {
                        isUpLoading = false;
                        if (urlType == 0) {
                            mUrl = upyun.getFullUrl();
                            mLogo.show(mUrl);
                        } else if (urlType == 1) {
                            mThumbUrl = upyun.getFullUrl();
                            mThumb.show(mThumbUrl);
                            mThumb.setVisibility(View.VISIBLE);
                            mThumbTip.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail() {
                        isUpLoading = false;
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
            } else if (requestCode == 1111) {
                if (data != null && data.getExtras() != null) {
                    showDocumentInfo((document = (HttpDocument) data.getExtras().getSerializable("model")));
                }
            } else if (requestCode == 1000) {
                if (data != null && data.getData() != null) {
                    try {
                        String type = "1";
                        if (mCheckBoxYinpin.isCheck()) {
                            type = "0";
                        }
                        String path = FileTool.getFilePath(getContext(), data.getData());
                        long time = FileTool.getMediaDuration(path);
                        if ("1".equals(type) && time > 10 * 60 * 1000) {
                            showToast("视频最长10分钟，可打开相册选择此视频进入编辑以裁剪视频长度");
                        } else if ("0".equals(type) && time > 3 * 60 * 60 * 1000) {
                            showToast("音频最长3h，可用录音软件剪辑音频长度");
                        } else {
                            if ("0".equals(type)) {
                                WxActivityUtil.toUploadMediaActivity(getContext(), type, null, path);
                            } else {
                                if (!TextUtils.isEmpty(path)) {
                                    getHoldingActivity().addFragment(VideoPreviewFragment.newInstance(path, type, true, false));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("文件读取失败，请重新选择");
                    }
                }
            }
        }
        // Checked outside the RESULT_OK block because this recording picker answers with result
        // code 1002. The returned file path goes to the upload screen with the same audio and
        // video rule as above.
        if (resultCode == 1002 && requestCode == 1001) {
            String filePath = data.getStringExtra("file_path");
            //上传音频的页面
            String fileType = "1";
            if (mCheckBoxYinpin.isCheck()) {
                fileType = "0";
            }
            WxActivityUtil.toUploadMediaActivity(getContext(), fileType, null, filePath);
        }
    }

    /**
     * A null document is ignored. When the document's video id flag is true and it has video info,
     * that file's name and id are used. Otherwise the voice row shows getDocumentMp3 and the
     * course file id is cleared.
     */
    private void showDocumentInfo(HttpDocument documentInfo) {
        if (documentInfo == null) {
            return;
        }
        document_id = documentInfo.getDocument_id();
        mDocumentCoutsewareAddFile.setText(Pub.isStringNotEmpty(documentInfo.getTitle()) ? documentInfo.getTitle() : "");
        if (BoolEnum.isTrue(documentInfo.getVideo_id()) && documentInfo.getVideo_info() != null) {
            mDocumentVoiceAddFile.setText(Pub.isStringNotEmpty(documentInfo.getVideo_info().getFile_name()) ? documentInfo.getVideo_info().getFile_name() : "");
            online_course_file_id = documentInfo.getVideo_info().getFile_id();
        } else {
            mDocumentVoiceAddFile.setText(documentInfo.getDocumentMp3(documentInfo));
            online_course_file_id = "";//清空课程音频
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The three default covers from which showLocalImage picks.
     */
    private String DEFAULT_IMAGE_URL_0 = "/default/5.5.1/n1.png";
    private String DEFAULT_IMAGE_URL_1 = "/default/5.5.1/n2.png";
    private String DEFAULT_IMAGE_URL_2 = "/default/5.5.1/n3.png";

    /**
     * nextInt(3) yields 0, 1 or 2. A 1 picks DEFAULT_IMAGE_URL_1, a 2 picks DEFAULT_IMAGE_URL_2,
     * and 0 falls to the default branch. The chosen path stays in mUrl until a real cover replaces
     * it.
     */
    protected void showLocalImage() {
        Random random = new Random();
        int seq = random.nextInt(3);
        switch (seq) {
            case 1:
                mUrl = DEFAULT_IMAGE_URL_1;
                break;
            case 2:
                mUrl = DEFAULT_IMAGE_URL_2;
                break;
            default:
                mUrl = DEFAULT_IMAGE_URL_0;
        }
        mLogo.show(mUrl);
    }


    /**
     * Action 1000 carries the saved class id. The screen notifies others with 2028, opens the
     * follow-up course page and closes itself. Every other action goes to the base class.
     */
    @Override
    public void event(int action, String id) {
        if (action == 1000) {
            notifyOtherOnRefresh(2028);
            toPerfectActivity(id);
            finish();
        } else {
            super.event(action, id);
        }
    }

    /**
     * Protected so a subclass can send the saved id to a different next screen.
     */
    protected void toPerfectActivity(String inter_class_id) {
        WxActivityUtil.toPerfectCourseActivity(getContext(), inter_class_id);
    }

    /**
     * Replaces userList and refreshes prompts, grid and count. With 3 entries the label reads
     * 参课员工(3), and with null or empty the count is dropped. userAdapter must already exist.
     */
    public void setCheckList(List<HttpContacts> list) {
        userList = list;
        UIUtil.setVisibility(mPleaseAddUser, !Pub.isListExists(userList));
        UIUtil.setVisibility(mPleaseAddUser2, !Pub.isListExists(userList));
        UIUtil.setVisibility(mPleaseAddUser3, Pub.isListExists(userList));
        userAdapter.putList(list);


        if (Pub.getListSize(userList) > 0) {
            mUserCount.setText(String.format("参课员工(%s)", Pub.getListSize(userList)));
        } else {
            mUserCount.setText("参课员工");
        }
    }

    /**
     * A list delivered with action 2033 replaces the invited staff. Other actions go to the base
     * class.
     */
    @Override
    protected void setFromOtherList(int action, List ids) {
        if (action == 2033) {
            setCheckList(ids);
        } else {
            super.setFromOtherList(action, ids);
        }
    }

    @Override
    public void setContactsList(List<HttpContacts> list) {

    }

    /**
     * The tip is stored at once, and the dialog then lets the user rename the place before it is
     * shown.
     */
    @Override
    public void setLocationTip(Tip tip) {
        this.tip = tip;
        showCheckModel(tip);
    }

    /**
     * Both buttons call setTip. Sure first copies the edited name into the tip, and cancel keeps
     * the original name, so the location is applied either way.
     */
    private void showCheckModel(Tip model) {
        View inflate = View.inflate(getContext(), R.layout.create_course_position_dialog, null);
        WxEditText name = inflate.findViewById(R.id.create_course_position_dialog_name);
        WxTextView detail = inflate.findViewById(R.id.create_course_position_dialog_detail);
        name.setText(model.getName());
        detail.setText(model.getDistrict() + model.getAddress());
        showDialog(new DialogModel("").setTitle("确定定位地点").setView(inflate).setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                model.setName(name.getText().toString());
                setTip(model);
            }
        }).setCancelClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setTip(model);
            }
        }).setSureText("确定").setCancelText("取消"));
    }

    /**
     * Shows the tip's name as the short address and district plus address as the full address.
     */
    private void setTip(Tip tip) {
        this.tip = tip;
        mAddress.setText(tip.getName());
        mFullAddress.setText(tip.getDistrict() + tip.getAddress());
    }

    /**
     * A checked tag with no positive tagId but a positive org_tag_id gets that id copied in. For
     * example, tagId "0" with org_tag_id "12" becomes tagId "12". The list is then stored and its
     * text shown on both tag views.
     */
    @Override
    public void setCourseTagList(List<HttpTags> list) {
        if (Pub.isListExists(list)) {
            for (HttpTags httpTags : list) {
                if (httpTags.isChecked() && Pub.getInt(httpTags.getTagId()) <= 0 && Pub.getInt(httpTags.getOrg_tag_id()) > 0) {
                    httpTags.setTagId(httpTags.getOrg_tag_id());
                }
            }
        }
        this.tagList = list;
        String data = MyUtils.getTagsString(list);
        mTag.setText(data);
        mTag2.setText(data);
    }

    @Override
    public List<HttpTags> getCourseTagList() {
        return tagList;
    }

    /**
     * A false traffic flag disables live and shows the alert icon. Otherwise the icon becomes
     * INVISIBLE, keeping its space, and live is enabled only when surplus is above 0; a surplus of
     * 0 leaves the enabled state unchanged.
     */
    @Override
    public void checkLiveTrafficSuccess(HttpLiveTraffic info) {
        this.mLiveTraffic = info;
        if (!BoolEnum.isTrue(info.getTraffic())) {
            mWTxCheckBoxLive.setEnabled(false);
            ivLiveAlert.setVisibility(View.VISIBLE);
        } else {
            ivLiveAlert.setVisibility(View.INVISIBLE);
            if (Pub.getDouble(mLiveTraffic.getTraffic_surplus()) > 0) {
                mWTxCheckBoxLive.setEnabled(true);
            }
        }
    }

    @Override
    public String setAppTitle() {
        return "创建内训课程";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.create_course_activity;
    }


    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Checks only the given option's box and colours its label. It then sets the type code, the
     * row visibility and, for options 1, 2 and 4, the file id and name. Option 0 leaves
     * online_course_file_id unchanged.
     */
    protected void setSelectOptions(int option, String fileId, String fileName) {
        mCheckBoxYuyin.setCheck(option == 0);
        mCheckBoxYinpin.setCheck(option == 1);
        mCheckBoxShipin.setCheck(option == 2);
        mWTxCheckBoxLive.setCheck(option == 3);
        mCheckBoxWorld.setCheck(option == 4);
        mTvCheckboxYuyinHint.setTextColor(ContextCompat.getColor(getContext(), option == 0 ? R.color.main : R.color.gray1));
        mTvCheckboxYinpinHint.setTextColor(ContextCompat.getColor(getContext(), option == 1 ? R.color.main : R.color.gray1));
        mTvCheckboxShipinHint.setTextColor(ContextCompat.getColor(getContext(), option == 2 ? R.color.main : R.color.gray1));
        mWtxCheckBoxLiveHint.setTextColor(ContextCompat.getColor(getContext(), option == 3 ? R.color.main : R.color.gray1));
        mTvCheckboxWorldHint.setTextColor(ContextCompat.getColor(getContext(), option == 4 ? R.color.main : R.color.gray1));

        switch (option) {
            case 0:
                //语音
                online_course_type = "3";
                mLlStartTimeLayout.setVisibility(View.VISIBLE);
                mLlEndTimeLayout.setVisibility(View.VISIBLE);
                mLlAddFileLayout.setVisibility(View.GONE);
                mDocumentCoursewareLayout.setVisibility(View.GONE);
                mDocumentVoiceLayout.setVisibility(View.GONE);

                break;
            case 1:
                //音频
                online_course_type = "2";
                mLlStartTimeLayout.setVisibility(View.GONE);
                mLlEndTimeLayout.setVisibility(View.GONE);
                mDocumentCoursewareLayout.setVisibility(View.GONE);
                mDocumentVoiceLayout.setVisibility(View.GONE);
                mLlAddFileLayout.setVisibility(View.VISIBLE);
                mCreateCourseActivityAddFileTitle.setText("*课程音频");
                this.online_course_file_id = fileId;
                this.mCreateCourseActivityAddFile.setText(fileName);
                break;
            case 2:
                //视频
                online_course_type = "4";
                mLlStartTimeLayout.setVisibility(View.GONE);
                mLlEndTimeLayout.setVisibility(View.GONE);
                mLlAddFileLayout.setVisibility(View.VISIBLE);
                mDocumentCoursewareLayout.setVisibility(View.GONE);
                mDocumentVoiceLayout.setVisibility(View.GONE);
                mCreateCourseActivityAddFileTitle.setText("*课程视频");
                this.online_course_file_id = fileId;
                this.mCreateCourseActivityAddFile.setText(fileName);
                break;
            // When no fileId is given, this draws a fresh file id in 0..2147483646. A stored fileId
            // passed by setData when it reloads a live course is kept.
            case 3:
                //视频直播
                //用随机数作为视频id
                online_course_file_id = Pub.isStringNotEmpty(fileId) ? fileId : String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
                online_course_type = "5";
                mLlStartTimeLayout.setVisibility(View.VISIBLE);
                mLlEndTimeLayout.setVisibility(View.VISIBLE);
                mDocumentCoursewareLayout.setVisibility(View.GONE);
                mDocumentVoiceLayout.setVisibility(View.GONE);
                mLlAddFileLayout.setVisibility(View.GONE);

                break;
            case 4:
                //文档
                this.online_course_file_id = fileId;
                online_course_type = "6";

                mLlStartTimeLayout.setVisibility(View.GONE);
                mLlEndTimeLayout.setVisibility(View.GONE);

                mLlAddFileLayout.setVisibility(View.GONE);

                mDocumentCoursewareLayout.setVisibility(View.VISIBLE);
                mDocumentVoiceLayout.setVisibility(View.VISIBLE);
                this.mDocumentVoiceAddFile.setText(fileName);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing outside edit mode. In edit mode it leaves only the current option's box and
     * label enabled, so the content kind stays fixed.
     */
    protected void setSelectEnable(int option) {
        if (isEdit()) {
            mCheckBoxYuyin.setEnabled(option == 0);
            mCheckBoxYinpin.setEnabled(option == 1);
            mCheckBoxShipin.setEnabled(option == 2);
            mWTxCheckBoxLive.setEnabled(option == 3);
            mCheckBoxWorld.setEnabled(option == 4);
            mTvCheckboxYuyinHint.setEnabled(option == 0);
            mTvCheckboxYinpinHint.setEnabled(option == 1);
            mTvCheckboxShipinHint.setEnabled(option == 2);
            mWtxCheckBoxLiveHint.setEnabled(option == 3);
            mTvCheckboxWorldHint.setEnabled(option == 4);
        }
    }

    MenuPopComponent mMenuPop;

    /**
     * For type "0", a menu offers recordings (request 1001), local audio (request 1000) or cancel.
     * Any other type opens the system video picker directly under request 1000.
     */
    protected void selectLocalFile(final String type) {
        if ("0".equals(type)) {
            mMenuPop = new MenuPopComponent();
            List<MenuPopComponent.MenuBean> menus = new ArrayList<>();
            menus.add(new MenuPopComponent.MenuBean(1, "我的录音"));
            menus.add(new MenuPopComponent.MenuBean(2, "本地音频"));
            menus.add(new MenuPopComponent.MenuBean(0, "取消"));
            mMenuPop.show(this, menus, new MenuPopComponent.ListOnClickListener() {
                @Override
                public void onClick(MenuPopComponent.MenuBean item) {
                    switch (item.getId()) {
                        case 0:
                            mMenuPop.dismiss();
                            break;
                        case 1:
                            ArrayList<String> list = new ArrayList<>();
                            list.add(AppStorage.getAudioMp3Path());
                            Intent it = new Intent(getContext(), MyLocalRecordSelectActivity.class);
                            it.putStringArrayListExtra("dir_list", list);
                            startActivityForResult(it, 1001);
                            mMenuPop.dismiss();
                            break;
                        case 2:
                            Intent intent = new Intent();
                            if ("0".equals(type)) {
                                intent.setType("audio/*");
                            } else {
                                intent.setType("video/*");
                            }
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(intent, 1000);
                            mMenuPop.dismiss();
                            break;
                    }
                }
            });
        } else {
            Intent intent = new Intent();
            if ("0".equals(type)) {
                intent.setType("audio/*");
            } else {
                intent.setType("video/*");
            }
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void refreshTvUpload(String tip, int progress) {

    }

    /**
     * True from the crop result until the upload reports success or failure. Submit is refused
     * meanwhile.
     */
    private boolean isUpLoading;
}
