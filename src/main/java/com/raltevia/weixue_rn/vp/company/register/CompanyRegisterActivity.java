/*
 * Company registration screen. The user enters a name, a detail address and an admin name, and
 * picks a city, industry tags and a logo; Save turns these into a RegisterModel for
 * CompanyRegisterPresenter.save. A logo picked from the album is cropped square by UCrop, and the
 * cropped file goes to the upload view, whose uploaded URL becomes the logo. The tags live in one
 * lazily created SelectContainer, which the tag list adapter and the save step share. A refresh
 * asks the presenter for the user's companies, and its notice comes back through showMessage.
 */
package com.raltevia.weixue_rn.vp.company.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.common.CityModel;
import com.raltevia.weixue_rn.vp.common.CitySelectActivity;
import com.raltevia.weixue_rn.vp.company.set.CompanyInfoSetActivity;
import com.raltevia.weixue_rn.vp.user.ChoosingPositionFragment;
import com.raltevia.weixue_rn.vp.user.SelectContainer;
import com.raltevia.weixue_rn.vp.user.SelectView;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.WxUploadImageView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;

public class CompanyRegisterActivity extends WxActivtiy<RegisterModel, CompanyRegisterView, CompanyRegisterPresenter> implements CompanyRegisterView, SelectView {


    /**
     * All five clickable views reach this method through the generated binding. The address view
     * opens the city picker, and the chosen city comes back through setSelectCity.
     */
    @OnClick({R.id.company_register_activity_address, R.id.company_register_activity_select, R.id.company_register_activity_save, R.id.company_register_activity_no_pic, R.id.company_register_activity_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_register_activity_address:
                ActivityChangeUtil.toNextActivity(getContext(), CitySelectActivity.class);
                break;
            case R.id.company_register_activity_no_pic:
            case R.id.company_register_activity_logo:
                // The placeholder and the logo view both open the album in single-select mode, and
                // the chosen picture arrives in setPicture.
                AlbumFragment newFragment = AlbumFragment.newInstance(true, true);
                newFragment.setSelectMode(AlbumFragment.SelectMode.SINGLE);
                getFragmentManagerDelegate().addFragment(newFragment);
                break;
            // The checks run in a fixed order and stop at the first failure with a toast, so each
            // tap reports one problem. The model is built only when every check passes.
            case R.id.company_register_activity_save:
                if (Pub.isStringEmpty(mName.getText().toString())) {
                    showToast("请输入企业名称");
                    return;
                }
                valiadFullName();
                if (cityModel == null) {
                    showToast("请选择地址");
                    return;
                }
                if (Pub.isStringEmpty(mDetailAddress.getText().toString())) {
                    showToast("请输入详细地址");
                    return;
                }

                // Saving is refused while an upload is running, and this check comes before the
                // empty-image check, so getUpdateImageUrl below is only read once uploading has
                // stopped.
                if (mUploadView.isUpLoading()) {
                    showToast("图片正在上传中，请耐心等待");
                    return;
                }
                if (mUploadView.isNotSelectImage()) {
                    showToast("请选择企业logo");
                    return;
                }
                if (!Pub.isListExists(getConttainer(0).getSelectTags())) {
                    showToast("请输入所属行业");
                    return;
                }
                // The admin full name is required only when this screen is not hosted by
                // CompanyInfoSetActivity.
                if (!(getHoldingActivity() instanceof CompanyInfoSetActivity) && Pub.isStringEmpty(mFullName.getText().toString())) {
                    showToast("请输入主管理员名称");
                    return;
                }

                // cityModel cannot be null here because of the check above, so toReqModel is
                // always called on a chosen city.
                RegisterModel registerModel = new RegisterModel();
                registerModel.setFullname(mFullName.getText().toString());
                registerModel.setName(mName.getText().toString());
                registerModel.setAddress(mDetailAddress.getText().toString());
                registerModel.setTags(getConttainer(0).getSelectTags());
                registerModel.setLogo(mUploadView.getUpdateImageUrl());
                registerModel.setLocation(cityModel.toReqModel());
                saveInfo(registerModel);
                break;
            case R.id.company_register_activity_select:
                addFragment(ChoosingPositionFragment.newInstance(1, 0));
                break;
        }
    }

    /**
     * Shows a toast when no city has been chosen. Its return ends only this method, so
     * onViewClicked goes on to run its own city check.
     */
    protected void valiadFullName() {
        if (cityModel == null) {
            showToast("请选择企业地址");
            return;
        }
    }

    protected void saveInfo(RegisterModel registerModel) {
        getPresenter().save(registerModel);
    }

    /**
     * After the base refresh, fetches the user's company list so that the admin notice can be
     * shown.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getCompanyInfo();
    }

    protected void getCompanyInfo() {
        getPresenter().getCompanyInfo();
    }

    @Override
    public void setData(RegisterModel registerModel) {
        super.setData(registerModel);
    }

    @Override
    public CompanyRegisterPresenter createPresenter() {
        return new CompanyRegisterPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.company_register_activity;
    }

    @BindView(R.id.company_register_activity_fullName)
    protected WxEditText mFullName;
    @BindView(R.id.company_register_activity_name)
    protected WxEditText mName;
    @BindView(R.id.company_register_activity_address)
    WxTextView mAddress;
    @BindView(R.id.company_register_activity_detailaddress)
    protected WxEditText mDetailAddress;
    @BindView(R.id.up_load_image_view)
    protected WxUploadImageView mUploadView;
    @BindView(R.id.company_register_activity_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.company_register_activity_tag)
    TextView mTag;
    protected EasyAdapter tagAdapter;

    /**
     * Adds a logout action to the title bar and resets the upload view through setPicture(null).
     * It then lays out the tag list as a flow list and binds it to the shared container's adapter.
     */
    @Override
    protected void init() {
        super.init();

        mTitleLayout.setRightText2("退出登录", 0);
        mTitleLayout.getTvRightText().setTextColor(ContextCompat.getColor(getContext(), R.color.main));
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View v) {
                toLogin();
            }
        });
        setPicture(null);
        RecyclerViewUtils.initFlowRecyclerView(mRecyclerview, getContext());
        tagAdapter = getConttainer(0).getBottomAdapter(getContext());
        mRecyclerview.setAdapter(tagAdapter);
    }

    /**
     * A picture with a file is not shown directly: after 300 ms it is sent to cropping, and only
     * the cropped result reaches the upload view. A null picture, or one without a file, goes
     * straight to the upload view.
     */
    @Override
    protected void setPicture(final Picture picture) {
        super.setPicture(picture);
        if (picture != null && picture.getFile() != null) {
            mUploadView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCrop(ToolsUtils.file2Uri(getContext(), picture.getFile()));
                }
            }, 300);
            return;
        }
        mUploadView.setPicture(picture);
    }

    /**
     * The file name in the cache directory is fixed, so each crop overwrites the previous one.
     */
    public static String CROPPED_IMAGE_NAME = "CropImage.jpg";

    /**
     * Starts UCrop on the given image with a locked 1:1 ratio, JPEG output at quality 90 and the
     * bottom controls hidden. The result returns through onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        String destinationFileName = CROPPED_IMAGE_NAME;
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = uCrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        uCrop = uCrop.withOptions(options);
        uCrop.start(CompanyRegisterActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop builds a new Picture from the output file path and passes it straight
        // to the upload view. It skips setPicture, so the image is not cropped a second time.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            Picture picture = new Picture();
            picture.setFile(new File(FileUtils.getPath(getContext(), resultUri)));
            mUploadView.setPicture(picture);
        }
        // Crop errors are matched by result code alone and shown as a long toast when UCrop
        // supplies a Throwable.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "企业注册";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    private SelectContainer selectcontainer;

    /**
     * The tag argument is ignored. One container is created on the first call and returned for
     * every index, so init and the save check read the same selection.
     */
    @Override
    public SelectContainer getConttainer(int tag) {
        if (selectcontainer == null) {
            selectcontainer = new SelectContainer();
        }
        return selectcontainer;
    }

    private CityModel cityModel;

    /**
     * Receives the city picker's result. The model must not be null, because its text is read
     * directly. The stored city is what the save check tests.
     */
    @Override
    protected void setSelectCity(CityModel cityModel) {
        super.setSelectCity(cityModel);
        this.cityModel = cityModel;
        mAddress.setText(cityModel.getText());
    }

    /**
     * Makes the notice line visible and fills it with the presenter's text about companies where
     * the user is already an admin.
     */
    @Override
    public void showMessage(String content) {
        mTag.setVisibility(View.VISIBLE);
        mTag.setText(content);
    }
}
