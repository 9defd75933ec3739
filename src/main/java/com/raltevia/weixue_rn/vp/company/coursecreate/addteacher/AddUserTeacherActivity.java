/*
 * Runs the screen that adds a new teacher or edits the one passed in under the "teacher"
 * parameter, keeping all form state in a TeacherModel that the presenter finally sends. Clicks
 * choose the avatar (album, then a square crop, then an upload), the enabled status, the source
 * type and a contact to fill the form from. Each choice writes into the model and redraws the
 * views it affects. Save validates the form, copies the text fields into the model and hands it to
 * the presenter, which reports back through addSuccess or deleteSuccess; both pass the result to
 * the calling screen and finish.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.ResTool;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.SelectTeacherTypeDialogFragment;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.model.httpmodel.TeacherModel;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;

/**
 * 添加/编辑老师
 * 
 */
public class AddUserTeacherActivity extends WxActivtiy<HttpTeacher, AddUserTeacherView, AddUserTeacherPresenter> implements AddUserTeacherView {
    @BindView(R.id.header)
    WxUserHeadView headImage;

    @BindView(R.id.add_teacher_fragment_item_name)
    WxEditText name;

    @BindView(R.id.add_teacher_fragment_item_desc)
    WxEditText intro;

    @BindView(R.id.type)
    WxTextView status_tv;

    @BindView(R.id.add_teacher_fragment_item_checkbox_in)
    WxCheckBox checkbox_in;

    @BindView(R.id.add_teacher_fragment_item_checkbox_out)
    WxCheckBox checkbox_out;

    @BindView(R.id.close_text)
    WxTextView close_text;

    @BindView(R.id.add_teacher_fragment_item_desc_num)
    WxTextView mDescNum;

    @BindView(R.id.delete_teahcer_btn)
    LinearLayout deleteTeahcerBtn;

    @BindView(R.id.select_tv)
    WxTextView selectTv;

    /**
     * Teacher being edited, read from the bundle; null means the screen is adding a new teacher,
     * which also hides the delete button.
     */
    HttpTeacher mTeacher;

    /**
     * Form state sent on save; created in init and updated by every click handler and result
     * callback below.
     */
    TeacherModel model;

    /**
     * Fixed file name in the cache directory, so each crop overwrites the previous cropped image.
     */
    public static String CROPPED_IMAGE_NAME = "CropImage.jpg";
    private static final String defaultHeader = "/img/20210927vjae81qnfijwenmoxb702hxhiaaj6tn2.jpg";

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mTeacher = (HttpTeacher) getParams("teacher");
    }

    @Override
    public AddUserTeacherPresenter createPresenter() {
        return new AddUserTeacherPresenter();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "添加讲师";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_user_teacher;
    }

    @Override
    protected void init() {
        super.init();
        // Defaults for a new teacher: status "1" (enabled), an empty type that saveTeacher rejects
        // until a source is chosen, customer id "0" and the default avatar path.
        model = new TeacherModel();
        model.setStatus("1");
        model.setType("");
        model.setCustomer_id("0");
        // 给一个默认头像
        model.setAvatar(defaultHeader);
        // In edit mode the teacher's fields overwrite the defaults; status is left at "1".
        if (mTeacher != null) {
            model.setTeacher_id(mTeacher.getTeacher_id());
            model.setFullname(mTeacher.getFullname());
            model.setAvatar(mTeacher.getAvatar());
            model.setIntro(mTeacher.getIntro());
            model.setType(mTeacher.getType());
            model.setCustomer_id(mTeacher.getCustomer_id());
        }
        // The form is drawn before the watcher is attached, so the initial setText on intro does
        // not pass through it.
        initView();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 500, e.g. 12 characters gives "12/500", and
                // mirrors the text into the model on every edit.
                mDescNum.setText(String.format("%s/%s", s.toString().length(), 500));
                model.setIntro(s.toString());
            }
        };
        intro.addTextChangedListener(textWatcher);
    }


    /**
     * Redraws the whole form from the model; it is also called again after a contact is picked, so
     * it must read only from the model.
     */
    private void initView() {
        if (mTeacher == null) {
            //新增时隐藏删除按钮
            deleteTeahcerBtn.setVisibility(View.GONE);
        } else {
            deleteTeahcerBtn.setVisibility(View.VISIBLE);
        }
        name.setText(model.getFullname());
        intro.setText(model.getIntro());
        headImage.show(model);
        initStatuView();
        initTypeView();
        headImage.show(model);
    }

    private void initStatuView() {
        // Status "1" shows the enabled label and hides close_text; any other value, such as "0",
        // shows the disabled label and close_text.
        status_tv.setText(model.getStatus().equals("1") ? "启用" : "停用");
        close_text.setVisibility(model.getStatus().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void initTypeView() {
        // Type "1" checks the checkbox_in box and "2" checks checkbox_out; the empty default
        // leaves both boxes as they are.
        if (model.getType().equals("1")) {
            checkbox_in.setCheck(true);
            checkbox_out.setCheck(false);
        } else if (model.getType().equals("2")) {
            checkbox_in.setCheck(false);
            checkbox_out.setCheck(true);
        }
    }

    @OnClick({R.id.header, R.id.save, R.id.teacher_type, R.id.add_teacher_fragment_item_checkbox_in, R.id.add_teacher_fragment_item_checkbox_out, R.id.delete_teahcer_btn, R.id.select_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header:
                // Opens the album in single-select mode with the camera allowed and the album
                // history cleared.
                Bundle bundle = new Bundle();
                bundle.putBoolean(ResTool.getString(R.string.key_clear_album_history), true);
                bundle.putBoolean(ResTool.getString(R.string.key_album_can_take_picture), true);
                bundle.putSerializable("selectMode", AlbumFragment.SelectMode.SINGLE);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), AlbumFragment.class, bundle);
                break;
            case R.id.delete_teahcer_btn:
                // Asks for confirmation first; only the confirm button calls the presenter, and
                // cancel does nothing.
                DialogModel dialogModel = new DialogModel("删除之后不可以恢复")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setTitle("确定要删除吗?").setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().delTeacher(mTeacher);
                            }
                        }).setCancelClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                showDialog(dialogModel);
                break;
            case R.id.teacher_type:
                // The listener is set after show; choosing open or close writes status "1" or "0",
                // refreshes the status labels and dismisses the dialog.
                SelectTeacherTypeDialogFragment dialogFragment = SelectTeacherTypeDialogFragment.getInstance();
                dialogFragment.show(getFragmentManagerDelegate().fragmentManager, "SelectTeacherTypeDialogFragment");
                dialogFragment.setOnMenuClickListener(new SelectTeacherTypeDialogFragment.OnMenuClickListener() {
                    @Override
                    public void open() {
                        model.setStatus("1");
                        initStatuView();
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void close() {
                        model.setStatus("0");
                        initStatuView();
                        dialogFragment.dismiss();
                    }
                });
                break;
            case R.id.save:
                saveTeacher();
                break;
            case R.id.add_teacher_fragment_item_checkbox_in:
                // The two source boxes act as a pair: checking one unchecks the other and sets the
                // type, and the contact picker link is shown only for type "1".
                checkbox_in.setCheck(true);
                checkbox_out.setCheck(false);
                model.setType("1");
                selectTv.setVisibility(View.VISIBLE);
                break;
            case R.id.add_teacher_fragment_item_checkbox_out:
                checkbox_in.setCheck(false);
                checkbox_out.setCheck(true);
                model.setType("2");
                selectTv.setVisibility(View.GONE);
                break;
            case R.id.select_tv:
                // Picks the contact screen from the chosen type; request code 100 is used for type
                // "1" and 101 for type "2", and onActivityResult tells them apart by these codes.
                if (model.getType().equals("1")) {
                    Intent intent = new Intent();
                    //设置跳转的目标类
                    intent.setClass(this, SelectInnerActivity.class);
                    intent.putExtra("isHiddeAdd", true);
                    startActivityForResult(intent, 100);
                } else if (model.getType().equals("2")) {
                    Intent intent = new Intent();
                    //设置跳转的目标类
                    intent.setClass(this, SelectOutterActivity.class);
                    startActivityForResult(intent, 101);
                } else {
                    Toast.makeText(this, "请选择讲师来源", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void setPicture(Picture picture) {
        // The crop is started 300 ms later through the header view's queue rather than directly
        // inside this callback.
        super.setPicture(picture);
        headImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCrop(ToolsUtils.file2Uri(getContext(), picture.getFile()));
            }
        }, 300);
    }

    private void startCrop(Uri uri) {
        String destinationFileName = CROPPED_IMAGE_NAME;
        // Crops into the fixed cache file as a 1:1 square, saved as JPEG at quality 90 with the
        // bottom controls hidden and the crop frame not freely resizable.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = uCrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        //设置裁剪菜单栏是否隐藏
        options.setHideBottomControls(true);
        //是否允许自由调整裁剪框
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled here; the crop error check further down runs
        // separately on the result code.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                // The cropped file is uploaded, and only on success does the model's avatar become
                // the uploaded file's full URL.
                Uri resultUri = UCrop.getOutput(data);
                Picture p = new Picture();
                p.setFile(new File(FileUtils.getPath(getContext(), resultUri)));
                showLoading();
                WxUpload.upLoad(p, new WxUpload.UploadListener() {
                    @Override
                    public void onSuccess(HttpUpyun httpUpyun) {
                        // Guards against the view having been released before the upload finished;
                        // the header is redrawn through an HttpContacts that carries only the new
                        // avatar.
                        if (headImage != null) {
                            HttpContacts httpContacts = new HttpContacts();
                            httpContacts.setAvatar(httpUpyun.getFullUrl());
                            headImage.show(httpContacts);
                            model.setAvatar(httpUpyun.getFullUrl());
                            closeLoadingView();
                        }
                    }

                    @Override
                    public void onProgress(int per) {

                    }

                    @Override
                    public void onFail() {
                        closeLoadingView();
                        Toast.makeText(AddUserTeacherActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (requestCode == 100) {
                // Inner contact: name, avatar and customer id come from the contact, and the intro
                // is filled with the contact's department name.
                HttpContacts httpContacts = (HttpContacts) data.getSerializableExtra("selectedTeacher");
                model.setFullname(httpContacts.getFullname());
                // An empty contact avatar falls back to the default path, so the model always
                // carries some avatar.
                if (Pub.isStringEmpty(httpContacts.getAvatar())) {
                    // 给一个默认头像
                    model.setAvatar(defaultHeader);
                } else {
                    model.setAvatar(httpContacts.getAvatar());
                }
                model.setCustomer_id(httpContacts.getCustomer_id());
                model.setIntro(httpContacts.getDepartment_name());
                // 重新初始化一下 ui
                initView();
            } else if (requestCode == 101) {
                // Outer contact: the same fields are copied, but the intro is set to a fixed text
                // instead of a department.
                HttpContacts httpContacts = (HttpContacts) data.getSerializableExtra("selectedTeacher");
                if (Pub.isStringEmpty(httpContacts.getAvatar())) {
                    // 给一个默认头像
                    model.setAvatar(defaultHeader);
                } else {
                    model.setAvatar(httpContacts.getAvatar());
                }
                model.setFullname(httpContacts.getFullname());
                model.setCustomer_id(httpContacts.getCustomer_id());
                model.setIntro("特邀讲师");
                // 重新初始化一下 ui
                initView();
            }
        }
        // A failed crop shows the error message from UCrop, if there is one.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void saveTeacher() {
        // Checks run in this order (source type, then name, then intro), and the first empty one
        // shows a toast and stops the save.
        if (Pub.isStringEmpty(model.getType())) {
            Toast.makeText(this, "请选择讲师来源", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Pub.isStringEmpty(name.getText().toString())) {
            Toast.makeText(this, "请输入讲师姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Pub.isStringEmpty(intro.getText().toString())) {
            Toast.makeText(this, "请填写讲师简介", Toast.LENGTH_SHORT).show();
            return;
        }

        // The text fields are read again here, so the model holds exactly what is on screen even
        // if the watcher missed an edit.
        model.setIntro(intro.getText().toString());
        model.setFullname(name.getText().toString());

        // The model must be handed over before saveTeacher, because the presenter builds its
        // request from this stored model.
        getPresenter().setModel(model);

        getPresenter().saveTeacher();
    }

    @Override
    public void addSuccess(String teacher_id) {
        // Returns the saved model, now carrying the id from the server, to the caller under
        // "addTeacher".
        Intent intent = new Intent();
        if (model != null) {
            model.setTeacher_id(teacher_id);
        }
        intent.putExtra("addTeacher", model);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void deleteSuccess(HttpTeacher mTeacher) {
        // Returns the deleted teacher to the caller under "delTeacher".
        Intent intent = new Intent();
        intent.putExtra("delTeacher", mTeacher);
        setResult(RESULT_OK, intent);
        finish();
    }
}
