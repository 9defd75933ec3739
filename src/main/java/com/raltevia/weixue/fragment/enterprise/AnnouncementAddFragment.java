/*
 * A form for publishing an enterprise announcement with a title, author, text, a recipient range
 * and at most one picture. The picture and the recipients are picked in other screens. Their
 * results come back through handlerBoradCastReceiver as broadcasts told apart by their action
 * string, and the picture, people count and department and employee ids are kept in fields. The
 * right title-bar button checks the required fields, shows a loading dialog, uploads the picture
 * first when one is pending, and then sends the publish request. On success that request
 * broadcasts action "2013" and leaves the screen.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.entity.enterprise.AnnouncementPublishRequestEntity;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UploadManager;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;

public class AnnouncementAddFragment extends BaseEnterpriseFragment {
    private EditText mAnnounceTitle;
    private EditText mAnnounceEditor;
    private TextView mAnnounceRange;
    private EditText mAnnounceText;
    private ImageView mAnnounceAddPhoto;
    private View mDeletePhotoBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ent_announcement_add_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        TitleBarUtils.setTitle(this, "发布公告");
        TitleBarUtils.setRightButton(0, "发布", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInputAndPublish();
            }
        });
        mAnnounceTitle = (EditText) view.findViewById(R.id.announce_title);
        mAnnounceEditor = (EditText) view.findViewById(R.id.announce_editor);
        mAnnounceRange = (TextView) view.findViewById(R.id.announce_range);
        mAnnounceText = (EditText) view.findViewById(R.id.announce_text);
        mAnnounceAddPhoto = (ImageView) view.findViewById(R.id.announce_add_photo);
        mDeletePhotoBtn = view.findViewById(R.id.announce_delete_photo);
        // Resets the picture state to nothing picked. Both the pending upload and the preview list
        // are dropped, so publishing then goes ahead without a picture.
        mDeletePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnnounceAddPhoto.setImageResource(R.drawable.add_pic_button);
                mReadToBeUploadPicture = null;
                v.setVisibility(View.GONE);
                mPhotoList = null;
            }
        });
        mAnnounceAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the album picker to one picture and passes this fragment's toString as a
                // tag. handlerBoradCastReceiver compares the tag on the result broadcast to ignore
                // results meant for other screens.
                Intent intentService = new Intent(v.getContext(), AlbumsActivity.class);
                intentService.putExtra("count_photo", 1);
                intentService.putExtra("WHERE", AnnouncementAddFragment.this.toString());
                v.getContext().startActivity(intentService);

            }
        });
        mAnnounceRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "公告发布范围");
                // Opens the department and employee picker with its title. The count and ids used
                // on publish are set only in the "2011" branch of handlerBoradCastReceiver.
                getEnterpriseDelegate().showFragment(SelectDepartmentAndEmployeeFragment.class, bundle);
            }
        });

    }

    /**
     * Picture list from the album picker's broadcast. Only its first entry is used, for the
     * preview.
     */
    private ArrayList<UploadPicture> mPhotoList;

    /**
     * Picture waiting to be uploaded on publish. Null means the announcement goes out without one.
     */
    private UploadPicture mReadToBeUploadPicture;

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        String action = intent.getStringExtra("action");
        if ("2010".equals(action)) {
            // Only results tagged with this instance's toString are taken, so another screen using
            // the picker does not change this form.
            if (TextUtils.equals(intent.getStringExtra("WHERE"), toString())) {
                if (AlbumsActivity.uploadPictures.size() != 0) {
                    // Takes the first entry from the picker's static list and clears the list so a
                    // later pick starts empty. If the list is empty, the picture already pending
                    // is kept.
                    mReadToBeUploadPicture = AlbumsActivity.uploadPictures.get(0);
                    AlbumsActivity.uploadPictures.clear();
                }
                mPhotoList = intent.getParcelableArrayListExtra("dataList");
                if (mPhotoList != null && !mPhotoList.isEmpty()) {
                    // Decodes a downsampled preview of about 240 by 240 to save memory. A null
                    // bitmap leaves the previous preview and the delete button as they were.
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(mPhotoList.get(0).getPath(), 240, 240);
                    if (bitmap != null) {
                        mAnnounceAddPhoto.setImageBitmap(bitmap);
                        mDeletePhotoBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if ("2011".equals(action)) {
            // The ids are stored whatever the count is, and they are sent with the announcement. A
            // count of 0 or below clears the range label.
            mSelectedPeopleCount = intent.getIntExtra("count", 0);
            mSelectedDeptIds = intent.getStringExtra("depts");
            mSelectedEmployeeIds = intent.getStringExtra("employees");
            if (mSelectedPeopleCount > 0) {
                mAnnounceRange.setText(mSelectedPeopleCount + "人");
            } else {
                mAnnounceRange.setText("");
            }
        }
    }

    private int mSelectedPeopleCount;

    private String mSelectedEmployeeIds;

    private String mSelectedDeptIds;

    private void checkInputAndPublish() {
        // Only the title and text fields are passed to the empty check, so author and range may be
        // left blank.
        if (!ViewUtils.hasEmptyInput("请输入必填项", "请输入", mAnnounceTitle, mAnnounceText)) {
            // 显示等待对话框
            final Dialog dialog = DialogUtils.createLoadingDialog(getContext(), R.string.get_data_waitmoment);
            dialog.show();
            // 上传图片
            if (mReadToBeUploadPicture != null) {
                // The publish request waits until the upload's consumer delivers the remote URL,
                // so the dialog stays up across both steps.
                UploadManager.getInstance().upload(mReadToBeUploadPicture, new Consumer<String>() {
                    @Override
                    public void consume(String remotePhotoUrl) {
                        publishAnnouncement(remotePhotoUrl, dialog);
                    }
                });
            } else {
                publishAnnouncement(null, dialog);
            }
        }
    }

    private void publishAnnouncement(String remotePhotoUrl, final Dialog dialog) {
        AnnouncementPublishRequestEntity entity = new AnnouncementPublishRequestEntity();
        entity.entId = getEnterpriseDelegate().getEnterpriseId();
        entity.author = mAnnounceEditor.getText().toString();
        entity.content = mAnnounceText.getText().toString();
        entity.departmentIds = mSelectedDeptIds;
        entity.employeeIds = mSelectedEmployeeIds;
        entity.title = mAnnounceTitle.getText().toString();
        // photoName is always sent empty. The picture travels only as remotePhotoUrl, which is
        // null when there is no picture.
        entity.photoName = "";
        entity.remotePhotoUrl = remotePhotoUrl;
        getEnterpriseService().publishAnnouncement(entity, new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean aBoolean) {
                if (aBoolean) {
                    // The screen may have been left while the request ran. In that case the
                    // broadcast and back navigation are skipped, but the toast still shows because
                    // it uses the application context.
                    if (getActivity() != null) {
                        getActivity().sendBroadcast(ConfigBoradCastReceiver.createActionIntent("2013"));
                        getActivity().onBackPressed();
                    }
                    ToastUtils.show(WXApplication.getInstance(), "发布成功");
                } else {
                    ToastUtils.show(WXApplication.getInstance(), "发布失败");
                }
                // The dialog is dismissed after both success and failure.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
