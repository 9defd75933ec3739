/*
 * Shows a form where the user sets a name, one duty tag, one or more station tags, a city, an
 * avatar and an optional description, then saves it through the presenter. onRefresh asks the
 * presenter for the user, and setUserMessageInfo fills the fields from a loaded User and keeps it
 * in mUser. Tapping the head image leads to album pick, then a square UCrop crop, then an upload
 * whose URL is kept in avtarUrl. The next-step click runs isCanSaveUserInfo, which checks the
 * input and fills params, then sends duty and station tags before saveUserInfo. Station choices
 * live in one lazily made SelectContainer, whose adapter feeds the flow list.
 */
package com.raltevia.weixue_rn.vp.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsabex.pickerview.TimePickerView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.ViewTool;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.common.CityModel;
import com.raltevia.weixue_rn.vp.common.CitySelectActivity;
import com.raltevia.weixue_rn.vp.company.organization.department.user.position.SelectUserPosionFragment;
import com.raltevia.weixue_rn.vp.user.usrlogin.UserTags;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设置用户信息
 */
public class DesignUserMessageActivity extends WxActivtiy<Object, DesignUserMessageView, DesignUserMessagePresenter> implements DesignUserMessageView, SelectView, SelectUserPosionFragment.SelectUserPosionDelegate {
    /**
     * Birthday value treated as "no birthday": setUserMessageInfo skips parsing when the loaded
     * birthday equals it.
     */
    private static final String NO_BIRTHDY = "0000-00-00";
    /**
     * Sex codes accepted by setPeopleSex; any other value leaves the sex field unchanged.
     */
    private static final String SEX_MAN = "1";
    private static final String SEX_WOMAN = "2";

    /**
     * UCrop压缩图片名
     */
    public static String CROPPED_IMAGE_NAME = "CropImage.jpg";

    @BindView(R.id.user_name)
    WxEditText userName;
    @BindView(R.id.duties)
    WxTextView duties;
    @BindView(R.id.item_text)
    WxTextView mItemText;
    @BindView(R.id.item_layout)
    FrameLayout mItemLayout;

    @BindView(R.id.station_recyclerview)
    RecyclerView stationRecyclerview;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.city_birthday_layout)
    LinearLayout cityBirthdayLayout;
    @BindView(R.id.station)
    WxTextView station;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.head_image)
    WxUserHeadView headImage;
    @BindView(R.id.select_area)
    WxTextView selectArea;
    @BindView(R.id.live_desc)
    WxEditText liveDesc;
    @BindView(R.id.next_step)
    WxButton nextStep;

    /**
     * Adapter taken from the shared container in init; setUserMessageInfo replaces its list with
     * the user's loaded positions.
     */
    private EasyAdapter bottomAdapter;
    /**
     * Created in init; setUserMessageInfo writes the stored avatar into it, so init must have run
     * before user data arrives.
     */
    private UserParams params;
    /**
     * Holds "1" or "2" once setPeopleSex sees a matching value, otherwise stays "" and is sent as
     * is.
     */
    private String sex = "";
    /**
     * Set only after an upload succeeds; while empty, params keeps the avatar copied from the
     * loaded user.
     */
    private String avtarUrl = "";
    /**
     * Read from the "from_design" extra; init shows llLive only when it is true.
     */
    private boolean fromRoom = false;


    /**
     * Built in selectBirthday; its listener stores the chosen date in mStartDate.
     */
    TimePickerView pickTimeStart;
    private Date mStartDate;
    private CityModel cityModel;
    private User mUser;
    /**
     * The single chosen duty tag; null means none, and saving is refused until one is set.
     */
    private HttpTags tag;
    /**
     * Made on the first getConttainer call and then reused for every position.
     */
    private SelectContainer conttainer;

    @OnClick({R.id.item_remove, R.id.station, R.id.duties, R.id.head_image, R.id.select_area, R.id.next_step})
    protected void onClick(View view) {
        // The keyboard is closed first for every bound click, before the view-specific action.
        ViewTool.closeKeybord(getContext());
        switch (view.getId()) {
            case R.id.item_remove:
                // Passing null clears the duty and hides its chip.
                setSelelctPosion(null);
                break;
            case R.id.station:
                addFragment(ChoosingPositionFragment.newInstance(2, 0));
                break;
            case R.id.duties:
                // This activity implements SelectUserPosionDelegate, and its setSelelctPosion
                // stores the chosen duty and shows its chip.
                addFragment(SelectUserPosionFragment.newInstance(3));
                break;
            case R.id.head_image:
                // Single-select album; the setPicture override below crops the picked image.
                AlbumFragment fragment = AlbumFragment.newInstance(true, true);
                fragment.setSelectMode(AlbumFragment.SelectMode.SINGLE);
                getFragmentManagerDelegate().addFragment(fragment);
                break;
            case R.id.select_area:
                ActivityChangeUtil.toNextActivity(getContext(), CitySelectActivity.class);
                break;
            case R.id.next_step:
                // The check also fills params; on failure it has already shown a toast, so nothing
                // is sent.
                if (!isCanSaveUserInfo()) {
                    return;
                }
                // Tags go out in their own requests before the user info call; both helpers do
                // nothing when nothing is chosen.
                saveDuties();
                saveStation();
                getPresenter().saveUserInfo(params);
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        // selectBirthday and the params object are set up before any user data can be written.
        super.init();
        initTitle();
        selectBirthday();
        this.params = new UserParams();
        // The duty chip stays hidden until setSelelctPosion receives a tag.
        mItemLayout.setVisibility(View.GONE);
        nextStep.setEnabled(true);
        RecyclerViewUtils.initFlowRecyclerView(stationRecyclerview, getContext());
        // This first getConttainer call creates the container that saveStation and
        // isCanSaveUserInfo later read selections from.
        bottomAdapter = getConttainer(0).getBottomAdapter(getContext());
        stationRecyclerview.setAdapter(bottomAdapter);
        mTitleLayout.setViewsVisible(16);

        cityBirthdayLayout.setVisibility(View.VISIBLE);
        if (fromRoom) {
            llLive.setVisibility(View.VISIBLE);
        } else {
            llLive.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        // Missing extras or a missing key leave fromRoom false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("from_design")) {
                fromRoom = extras.getBoolean("from_design");
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the user; the loaded data reaches setUserMessageInfo.
        getPresenter().getUserInfo();
    }


    private void initTitle() {
        mTitleLayout.setAppBackground(Pub.FONT_COLOR_MAIN);
        mTitleLayout.setAppLineColor(Pub.FONT_COLOR_MAIN);
        mTitleLayout.setTitleTextColor(Pub.FONT_COLOR_WHITE);
        mTitleLayout.setLeftIcon(R.drawable.ic_back_fc_ac_xh);
        mTitleLayout.setViewsVisible(16);
    }

    @Override
    protected void setSelectCity(CityModel cityModel) {
        super.setSelectCity(cityModel);
        // The model is kept so that hasCity and isCanSaveUserInfo can send its region id; the
        // label shows its region name.
        this.cityModel = cityModel;
        selectArea.setText(cityModel.getCity().getRegion_name());
    }

    @Override
    public String setAppTitle() {
        return "设置个人信息";
    }

    @Override
    public DesignUserMessagePresenter createPresenter() {
        return new DesignUserMessagePresenter();
    }

    private void saveTags(String type, List<HttpTags> list) {
        // Callers pass "2" for station tags and "3" for the duty tag.
        UserTags userTags = new UserTags();
        userTags.setType(type);
        userTags.setTags(list);
        // An organization id is added only when a company is configured and its id is non-empty.
        if (Config.getCompany() != null && Pub.isStringExists(Config.getCompany().getOrganization_id())) {
            userTags.setOrganization_id(Config.getCompany().getOrganization_id());
        }
        getPresenter().saveUserTags(userTags);
    }

    /**
     * 保存职务
     */
    private void saveDuties() {
        // The duty is sent as a one-element list and also cached locally: on the current customer
        // if there is one, else on a new User that holds only the titles.
        if (tag != null) {
            List<HttpTags> list = new ArrayList<>();
            list.add(tag);
            saveTags("3", list);
            if (Config.getCurrCustomer() != null) {
                Config.getCurrCustomer().setTitles(list);
            } else {
                User user = new User();
                user.setTitles(list);
                Config.setUser(user);
            }
        }
    }

    /**
     * 保存岗位标签
     */
    private void saveStation() {
        // Same pattern as saveDuties, but the whole selected station list is sent as type "2" and
        // cached as positions.
        List<HttpTags> selectTags = getConttainer(0).getSelectTags();
        if (Pub.isListExists(selectTags)) {
            saveTags("2", selectTags);
            if (Config.getCurrCustomer() != null) {
                Config.getCurrCustomer().setPositions(selectTags);
            } else {
                User user = new User();
                user.setPositions(selectTags);
                Config.setUser(user);
            }
        }
    }

    private boolean isCanSaveUserInfo() {
        List<HttpTags> selectTags = getConttainer(0).getSelectTags();
        String nickName = userName.getText().toString().trim();
        String desc = liveDesc.getText().toString().trim();
        // Checks run in order: name, then duty, then station tags, and the first to fail returns
        // false before params is touched. A name of "  abc  " is trimmed to "abc"; one made only
        // of spaces fails.
        if (Pub.isStringEmpty(nickName)) {
            ToastTool.showShortToast(getContext(), "请输入您的姓名");
            return false;
        }
        if (tag == null) {
            ToastTool.showShortToast(getContext(), "请至少选择一个职务标签");
            return false;
        }
        if (!Pub.isListExists(selectTags)) {
            ToastTool.showShortToast(getContext(), "请至少选择一个岗位标签");
            return false;
        }
        params.setSex(sex);
        params.setNickname(nickName);
        // A city picked in this session wins. Otherwise the loaded user's city id is used when it
        // parses to a positive int, else the city is left unset.
        if (hasCity()) {
            params.setCity_id(cityModel.getCity().getRegion_id());
        } else if (mUser != null && mUser.getLocation() != null && Pub.getInt(mUser.getLocation().getCity_id()) > 0) {
            params.setCity_id(mUser.getLocation().getCity_id());
        }
        if (Pub.isStringNotEmpty("")) {
            params.setBirthday("");
        }
        // Only a URL uploaded in this session replaces the avatar already copied into params.
        if (Pub.isStringNotEmpty(avtarUrl)) {
            params.setAvatar(avtarUrl);
        }
        // An empty description is not sent, so clearing the field does not blank the stored one.
        if (Pub.isStringNotEmpty(desc)) {
            params.setLive_desc(desc);
        }
        return true;
    }

    @Override
    protected void setPicture(final Picture picture) {
        super.setPicture(picture);
        // The crop is started 300 ms later through the head view's post queue, on the main thread.
        headImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCrop(ToolsUtils.file2Uri(getContext(), picture.getFile()));
            }
        }, 300);
    }

    /**
     * 裁剪图片
     */
    private void startCrop(Uri uri) {
        String destinationFileName = CROPPED_IMAGE_NAME;
        // Output is forced to a 1:1 ratio with free-style crop off and saved as JPEG at quality 90
        // in the cache file; start(this) returns the result to onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options).start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop request starts the upload.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri corp_uri = UCrop.getOutput(data);
            Picture picture = new Picture();
            // The file path is resolved from the crop output URI.
            picture.setFile(new File(FileUtils.getPath(getContext(), corp_uri)));// 获得图片路径
            // The bar stays visible until onSuccess or onFail hides it, and onProgress moves it
            // meanwhile.
            progressbar.setVisibility(View.VISIBLE);
            WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                @Override
                public void onSuccess(HttpUpyun upyun) {
                    if (mUser == null) {
                        return;
                    }
                    avtarUrl = upyun.getFullUrl();
                    HttpContacts httpContacts = new HttpContacts();
                    httpContacts.setFullname(mUser.getNickname());
                    httpContacts.setAvatar(avtarUrl);
                    // The views are null-checked because unbind can clear them before the upload
                    // callback arrives.
                    if (headImage != null) {
                        headImage.show(httpContacts);
                    }
                    if (progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail() {
                    if (progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                    }
                    ToastTool.showShortToast(getContext(), "头像上传失败");

                }

                @Override
                public void onProgress(int progress) {
                    if (progressbar != null) {
                        progressbar.setProgress(progress);
                    }
                }
            });
        }
        // Checked apart from the request code, so any result carrying RESULT_ERROR shows its
        // message, if it has one.
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public SelectContainer getConttainer(int position) {
        if (conttainer == null) {
            conttainer = new SelectContainer();
        }
        return conttainer;
    }

    @Override
    public String getSelectId() {
        // Returns the current duty's tag id, or null when none is chosen.
        if (tag == null) {
            return null;
        }
        return tag.getTagId();
    }

    @Override
    public void setSelelctPosion(HttpTags position) {
        // Also called from setUserMessageInfo and from the remove click, so this is the single
        // place that keeps the tag and its chip in step.
        tag = position;
        if (tag != null) {
            mItemText.setText(position.getName());
            mItemLayout.setVisibility(View.VISIBLE);
        } else {
            mItemLayout.setVisibility(View.GONE);
        }
    }

    private boolean hasCity() {
        // True only when a model, its city and a non-empty region id all exist.
        return cityModel != null && cityModel.getCity() != null && Pub.isStringExists(cityModel.getCity().getRegion_id());
    }

    private void selectBirthday() {
        pickTimeStart = new TimePickerView(DesignUserMessageActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickTimeStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mStartDate = date;
            }
        });
    }

    @Override
    public void setUserMessageInfo(User user) {
        // A null user is ignored, and the fields keep what they show.
        if (user == null) {
            return;
        }
        this.mUser = user;
        if (Pub.isStringNotEmpty(user.getNickname())) {
            userName.setText(user.getNickname());
        }

        // setPeopleSex runs only on a non-empty value, so its String switch never gets null from
        // here.
        if (Pub.isStringNotEmpty(user.getSex())) {
            initSexView();
            setPeopleSex(user.getSex());
        }

        if (Pub.isListExists(user.getTitles())) {
            // Only the first title is used as the single duty.
            tag = user.getTitles().get(0);
            setSelelctPosion(tag);
        }
        if (Pub.isListExists(user.getPositions())) {
            // Loaded positions replace the flow list only when the adapter already exists.
            if (bottomAdapter != null) {
                bottomAdapter.setListData(user.getPositions());
                bottomAdapter.notifyDataSetChanged();
            }
        }
        if (user.getLocation() != null && Pub.isStringNotEmpty(user.getLocation().getCity_name())) {
            selectArea.setText(user.getLocation().getCity_name());
        }
        // A birthday is parsed only when present and not the placeholder.
        if (Pub.isStringNotEmpty(user.getBirthday()) && !TextUtils.equals(user.getBirthday(), NO_BIRTHDY)) {
            mStartDate = TimeUtils.getData(user.getBirthday(), TimeUtils.DATE_FORMAT_DATE);
        }
        if (Pub.isStringNotEmpty(user.getAvatar())) {
            // Copying the stored avatar means a save without a new upload keeps it.
            params.setAvatar(user.getAvatar());
        }
        if (Pub.isStringNotEmpty(user.getLive_desc())) {
            liveDesc.setText(user.getLive_desc());
        }
        // The head view is always refreshed with the nickname and avatar, even when they are
        // empty.
        HttpContacts httpContacts = new HttpContacts();
        httpContacts.setFullname(user.getNickname());
        httpContacts.setAvatar(user.getAvatar());
        headImage.show(httpContacts);
    }

    @Override
    public void saveUserInfoSuccess() {
        // Closes the holding activity once the server accepts the save.
        getHoldingActivity().finish();
    }

    private void setPeopleSex(String sex) {
        // Only "1" and "2" change the field, and every other value is ignored.
        switch (sex) {
            case SEX_WOMAN:
                this.sex = SEX_WOMAN;
                break;
            case SEX_MAN:
                this.sex = SEX_MAN;
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden when a focused EditText is touched outside its
        // bounds, then normal dispatch follows. Other actions go to the window first and fall back
        // to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判定是否需要隐藏
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the field's window rectangle, strictly. With the field at
        // (40,200) and a size of 300x80, the keyboard stays open only for 40<x<340 and 200<y<280;
        // a touch exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void initSexView() {

    }

    @Override
    public boolean eventEnable() {
        // Always reports true to the base class.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_design_user_message;
    }
}
