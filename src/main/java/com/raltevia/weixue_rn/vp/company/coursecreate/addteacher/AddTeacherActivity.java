/*
 * Runs the screen that creates or edits a teacher record, with one TeacherModel as the shared
 * state. init seeds the model with defaults, overwrites them from an HttpTeacher passed under
 * "teacher" if there is one, and paints the views from it. Click handlers and returned activity
 * results (contact pickers with request codes 100 and 101, and the uCrop avatar crop) write into
 * that model and repaint through initView. For the avatar, an album pick reaches setPicture, a
 * crop starts 300 ms later, and the cropped file is uploaded; the upload's URL becomes the model's
 * avatar. saveTeacher validates the model and hands it to the presenter, and addSuccess returns it
 * with its new id and finishes.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.ResTool;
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

public class AddTeacherActivity extends WxActivtiy<HttpTeacher, AddTeacherView2, AddTeacherPresenter2> implements AddTeacherView2 {
    /**
     * The cropper writes to this one file name in getCacheDir, so each crop overwrites the
     * previous one.
     */
    public static String CROPPED_IMAGE_NAME = "CropImage.jpg";

    /**
     * Avatar used when no teacher is passed in, and when a picked contact has an empty avatar.
     */
    private static final String defaultHeader = "/img/20210927vjae81qnfijwenmoxb702hxhiaaj6tn2.jpg";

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

    /**
     * The record every handler edits and saveTeacher sends. It is created in init, so the click
     * and result handlers depend on init having run.
     */
    TeacherModel model;
    /**
     * Teacher handed in through the params; null leaves the defaults from init in place.
     */
    HttpTeacher mTeacher;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mTeacher = (HttpTeacher) getParams("teacher");
    }

    @Override
    public AddTeacherPresenter2 createPresenter() {
        return new AddTeacherPresenter2();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_teacher;
    }

    @Override
    protected void init() {
        super.init();
        model = new TeacherModel();
        // Status "1" shows the first label and hides close_text. The empty type makes saveTeacher
        // and select_tv refuse until a source checkbox is chosen.
        model.setStatus("1");
        model.setType("");
        model.setCustomer_id("0");
        model.setAvatar(defaultHeader);
        // Only these fields are copied from the passed teacher, so status stays "1" even when
        // editing.
        if (mTeacher != null) {
            model.setTeacher_id(mTeacher.getTeacher_id());
            model.setFullname(mTeacher.getFullname());
            model.setAvatar(mTeacher.getAvatar());
            model.setIntro(mTeacher.getIntro());
            model.setType(mTeacher.getType());
            model.setCustomer_id(mTeacher.getCustomer_id());
        }
        // The watcher is attached after this first initView, so the initial setText does not
        // update mDescNum. Later initView calls from onActivityResult do fire it.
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
                // The counter shows the current length against 500; for example, 12 characters
                // display "12/500". The code only displays the count and does not cut the text.
                mDescNum.setText(String.format("%s/%s", s.toString().length(), 500));
                // Keeps the model's intro in step with typing, including text set by initView
                // after a contact is picked.
                model.setIntro(s.toString());
            }
        };

        intro.addTextChangedListener(textWatcher);
    }

    /**
     * Repaints all fields from the model. It is called from init and after either contact picker
     * returns.
     */
    private void initView() {
        name.setText(model.getFullname());
        intro.setText(model.getIntro());
        headImage.show(model);
        initStatuView();
        initTypeView();
        headImage.show(model);
    }

    private void initStatuView() {
        // Any status other than "1" shows the second label and makes close_text visible.
        status_tv.setText(model.getStatus().equals("1") ? "启用" : "停用");
        close_text.setVisibility(model.getStatus().equals("1") ? View.GONE : View.VISIBLE);
    }

    private void initTypeView() {
        // Types other than "1" or "2", including the initial "", leave both checkboxes unchanged.
        if (model.getType().equals("1")) {
            checkbox_in.setCheck(true);
            checkbox_out.setCheck(false);
        } else if (model.getType().equals("2")) {
            checkbox_in.setCheck(false);
            checkbox_out.setCheck(true);
        }
    }

    @OnClick({R.id.teacher_type, R.id.add_teacher_fragment_item_checkbox_in, R.id.add_teacher_fragment_item_checkbox_out, R.id.select_tv, R.id.header, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teacher_type:
                // Toggles status from the dialog: open sets "1" and close sets "0". Each then
                // repaints the status views and dismisses the dialog.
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

            // Makes the two checkboxes exclusive and records the type that select_tv and
            // saveTeacher read.
            case R.id.add_teacher_fragment_item_checkbox_in:
                checkbox_in.setCheck(true);
                checkbox_out.setCheck(false);
                model.setType("1");
                break;
            case R.id.add_teacher_fragment_item_checkbox_out:
                checkbox_in.setCheck(false);
                checkbox_out.setCheck(true);
                model.setType("2");
                break;
            case R.id.select_tv:
                // The picker depends on the type. "1" opens SelectInnerActivity with request 100,
                // and "2" opens SelectOutterActivity with request 101. With no type chosen, only a
                // toast is shown.
                if (model.getType().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(this, SelectInnerActivity.class);
                    startActivityForResult(intent, 100);
                } else if (model.getType().equals("2")) {
                    Intent intent = new Intent();
                    intent.setClass(this, SelectOutterActivity.class);
                    startActivityForResult(intent, 101);
                } else {
                    Toast.makeText(this, "请选择讲师来源", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.header:
                // Opens the album in single-select mode, clearing its history and allowing the
                // camera. The chosen picture comes back through setPicture.
                Bundle headParams = new Bundle();
                headParams.putBoolean(ResTool.getString(R.string.key_clear_album_history), true);
                headParams.putBoolean(ResTool.getString(R.string.key_album_can_take_picture), true);
                headParams.putSerializable("selectMode", AlbumFragment.SelectMode.SINGLE);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), AlbumFragment.class, headParams);
                break;
            case R.id.save:
                saveTeacher();
                break;
        }
    }

    @Override
    protected void setPicture(final Picture picture) {
        super.setPicture(picture);

        // The crop is posted on headImage's queue to run 300 ms after setPicture rather than
        // inside it. The picked file is first turned into a Uri.
        headImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCrop(ToolsUtils.file2Uri(getContext(), picture.getFile()));
            }
        }, 300);

    }

    /**
     * Configures a square, fixed-ratio crop saved as JPEG at quality 90 into the cache file. The
     * result returns to onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        String destinationFileName = CROPPED_IMAGE_NAME;
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = uCrop.withAspectRatio(1f, 1f);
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
        // OK results branch on the request code: the crop, the picker launched for type "1", or
        // the picker launched for type "2".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                Picture picture = new Picture();
                picture.setFile(new File(FileUtils.getPath(getContext(), resultUri)));
                showLoading();
                // Uploads the cropped file while the loading view is shown. On success, the avatar
                // is shown through a temporary HttpContacts and the full URL is stored in the
                // model. On failure, the loading view is closed and a toast is shown.
                WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                    @Override
                    public void onSuccess(HttpUpyun up) {
                        if (headImage != null) {
                            HttpContacts contacts = new HttpContacts();
                            contacts.setAvatar(up.getFullUrl());
                            headImage.show(contacts);
                            model.setAvatar(up.getFullUrl());
                            closeLoadingView();
                        }
                    }

                    @Override
                    public void onFail() {
                        closeLoadingView();
                        Toast.makeText(AddTeacherActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int p) {

                    }
                });
            } else if (requestCode == 100) {
                // Copies name, avatar, customer id and department name from the contact, using the
                // department name as the intro. initView then refreshes the views, and the
                // attached watcher copies the intro once more.
                HttpContacts teacherModel = (HttpContacts) data.getSerializableExtra("selectedTeacher");
                model.setFullname(teacherModel.getFullname());
                if (Pub.isStringEmpty(teacherModel.getAvatar())) {
                    model.setAvatar(defaultHeader);
                } else {
                    model.setAvatar(teacherModel.getAvatar());
                }
                model.setCustomer_id(teacherModel.getCustomer_id());
                model.setIntro(teacherModel.getDepartment_name());
                initView();
            } else if (requestCode == 101) {
                // Same copy as for request 100, except the intro is set to a fixed text instead of
                // a department.
                HttpContacts teacherModel = (HttpContacts) data.getSerializableExtra("selectedTeacher");
                if (Pub.isStringEmpty(teacherModel.getAvatar())) {
                    model.setAvatar(defaultHeader);
                } else {
                    model.setAvatar(teacherModel.getAvatar());
                }
                model.setFullname(teacherModel.getFullname());
                model.setCustomer_id(teacherModel.getCustomer_id());
                model.setIntro("特邀讲师");
                initView();
            }
        }
        // Checked separately from the OK branch. When uCrop reports a failure, its message is
        // toasted if there is one.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null)
                Toast.makeText(AddTeacherActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks type, then name, then intro. The first empty one stops with a toast and nothing is
     * sent. The edit texts win over picker values for name and intro, so user edits after picking
     * are kept.
     */
    public void saveTeacher() {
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
        model.setIntro(intro.getText().toString());
        model.setFullname(name.getText().toString());
        // The presenter must receive the model before saveTeacher is called on it.
        getPresenter().setModel(model);
        getPresenter().saveTeacher();
    }

    @Override
    public void addSuccess(String teacherId) {
        Intent intent = new Intent();
        if (model != null) {
            model.setTeacher_id(teacherId);
        }
        intent.putExtra("addTeacher", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public String setAppTitle() {
        return "添加讲师";
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
