/*
 * Builds the form for publishing a training session. The title-bar publish button runs
 * checkInputAndPublish, which validates the fields and sends a TrainingPublishRequestEntity
 * through the enterprise service. A radio group switches between an assign section, whose chosen
 * employees fill a profile grid, and an open-enrollment section with a people limit. A picked
 * photo and the employee selection arrive later through handlerBoradCastReceiver and are kept in
 * fields that checkInputAndPublish reads at publish time. After a successful publish it sends a
 * broadcast carrying the list type and leaves the screen with onBackPressed.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.entity.enterprise.TrainingListType;
import com.raltevia.weixue.entity.enterprise.TrainingPublishRequestEntity;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class TrainingAddFragment extends BaseEnterpriseFragment {

    private EditText mTrainingTitle, mTrainingTeacher, mTrainingAddress,
            mTrainingContent, mTrainingPeopleCount;
    private ImageView mTrainingAddPhoto;
    private TextView mTrainingStartTime, mTrainingEndTime, mTrainingSelectEmployee;
    private RelativeLayout mTrainingAssignContainer;
    private LinearLayout mTrainingPublishContainer;
    private MyGridView mTrainingProfileGrid;
    private ImageButton mDeletePhotoBtn;

    /**
     * Grid adapter for the employees chosen for an assigned training; only the "2011" branch of
     * handlerBoradCastReceiver fills it.
     */
    private BookReaderAdapter mProfileAdapter;
    /**
     * The checked button decides which input section is visible and, at publish time, whether the
     * request is an assignment or an open enrollment.
     */
    private RadioGroup mSwitchContainerRadioGroup;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ent_training_add_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addBackToolbar();
        TitleBarUtils.setTitle(this, "发布内训");

        // This title-bar button is the only path into checkInputAndPublish.
        TitleBarUtils.addTextButton(0, "发布", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInputAndPublish();
            }
        });
        mTrainingTitle = (EditText) view.findViewById(R.id.training_title);
        mTrainingTeacher = (EditText) view.findViewById(R.id.training_teacher);
        mTrainingStartTime = (TextView) view.findViewById(R.id.training_start_time);
        mTrainingEndTime = (TextView) view.findViewById(R.id.training_end_time);
        mTrainingAddress = (EditText) view.findViewById(R.id.training_address);
        mTrainingContent = (EditText) view.findViewById(R.id.training_content);
        mTrainingAddPhoto = (ImageView) view.findViewById(R.id.training_add_photo);
        mTrainingAssignContainer = (RelativeLayout) view.findViewById(R.id.training_assign_container);
        mTrainingSelectEmployee = (TextView) view.findViewById(R.id.training_select_employee);
        mTrainingProfileGrid = (MyGridView) view.findViewById(R.id.training_profile_grid);
        mTrainingPublishContainer = (LinearLayout) view.findViewById(R.id.training_publish_container);
        mTrainingPeopleCount = (EditText) view.findViewById(R.id.training_people_count);
        mDeletePhotoBtn = (ImageButton) view.findViewById(R.id.training_delete_photo);
        mSwitchContainerRadioGroup = (RadioGroup) view.findViewById(R.id.training_switch_container);


        // Uses the same ent_profile_item_layout that the detail screen's ProfileAdapter inflates,
        // with noface_80 passed as the drawable argument.
        mProfileAdapter = new BookReaderAdapter(R.layout.ent_profile_item_layout, R.drawable.noface_80);
        mTrainingProfileGrid.setAdapter(mProfileAdapter);

        // Both time fields open the same date dialog, and its result is written into the tapped
        // TextView; checkInputAndPublish later copies that text unchanged into start_time or
        // end_time.
        mTrainingStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDate(mTrainingStartTime);
            }
        });
        mTrainingEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDate(mTrainingEndTime);
            }
        });

        // Opens the department and employee picker with a title argument; nothing is stored here,
        // because selections are only kept when a broadcast with action "2011" reaches
        // handlerBoradCastReceiver.
        mTrainingAssignContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "添加报名人员");
                getEnterpriseDelegate().showFragment(SelectDepartmentAndEmployeeFragment.class, bundle);
            }
        });

        // Undoes a photo pick: the placeholder comes back and mReadToBeUploadPicture is cleared,
        // so the next publish sends no img_data; the button hides itself until another preview is
        // decoded.
        mDeletePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTrainingAddPhoto.setImageResource(R.drawable.add_pic_button);
                mReadToBeUploadPicture = null;
                v.setVisibility(View.GONE);
            }
        });

        // Passes count_photo 1 and tags the request with this fragment's toString();
        // handlerBoradCastReceiver compares that value with the WHERE extra and accepts only
        // results meant for this instance.
        mTrainingAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AlbumsActivity.class);
                intent.putExtra("count_photo", 1);
                intent.putExtra("WHERE", TrainingAddFragment.this.toString());
                v.getContext().startActivity(intent);
            }
        });

        // One section is visible at a time; a checked id that matches neither case leaves
        // visibility unchanged.
        mSwitchContainerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.training_assign_btn:
                        mTrainingAssignContainer.setVisibility(View.VISIBLE);
                        mTrainingPublishContainer.setVisibility(View.GONE);
                        break;
                    case R.id.training_publish_btn:
                        mTrainingAssignContainer.setVisibility(View.GONE);
                        mTrainingPublishContainer.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Continues only when ViewUtils.hasEmptyField finds no empty value among title, teacher, start
     * time, end time, address and content; the people-count field is not part of that check. In
     * assign mode at least one selected employee is also required, otherwise a toast is shown and
     * nothing is sent.
     */
    private void checkInputAndPublish() {
        if (!ViewUtils.hasEmptyField("请输入必填项", "请输入", mTrainingTitle,
                mTrainingTeacher, mTrainingStartTime, mTrainingEndTime,
                mTrainingAddress, mTrainingContent)) {

            if (mSwitchContainerRadioGroup.getCheckedRadioButtonId() == R.id.training_assign_btn &&
                    (mSelectedEmployees == null || mSelectedEmployees.isEmpty())) {

                ToastUtils.show(getContext(), "请至少指派一个参会人");

            } else {
                TrainingPublishRequestEntity requestEntity = new TrainingPublishRequestEntity();
                requestEntity.address = mTrainingAddress.getText().toString();
                requestEntity.start_time = mTrainingStartTime.getText().toString();
                requestEntity.end_time = mTrainingEndTime.getText().toString();

                String trainingType;
                // Assign mode sends join_type "1" with the stored department and user id strings;
                // the other mode sends join_type "2" with the people limit. The chosen
                // TrainingListType name is later added to the success broadcast.
                if (mSwitchContainerRadioGroup.getCheckedRadioButtonId() == R.id.training_assign_btn) {
                    requestEntity.join_type = "1";
                    requestEntity.arr_dept_id = mSelectedDeptIds;
                    requestEntity.arr_user_id = mSelectedEmployeeIds;
                    trainingType = TrainingListType.ASSIGN.name();
                } else {
                    requestEntity.join_type = "2";
                    trainingType = TrainingListType.ENROLL.name();
                    // A blank or non-numeric count such as "abc" throws NumberFormatException,
                    // which is swallowed, so max_number is simply not assigned.
                    try {
                        requestEntity.max_number = Integer.parseInt(mTrainingPeopleCount.getText().toString());
                    } catch (Exception e) {
                    }
                }
                requestEntity.description = mTrainingContent.getText().toString();
                requestEntity.speaker = mTrainingTeacher.getText().toString();
                requestEntity.ent_id = getEnterpriseDelegate().getEnterpriseId();
                requestEntity.title = mTrainingTitle.getText().toString();
                // An image is attached only when a picked photo is still stored; its file path
                // comes from the UploadPicture that the broadcast handler saved.
                if (mReadToBeUploadPicture != null) {
                    requestEntity.img_data = new File(mReadToBeUploadPicture.getPath());
                }
                final String finalTrainingType = trainingType;
                getEnterpriseService().publishTraining(requestEntity, new SplitSimpleServiceCallback<Boolean>() {
                    @Override
                    public void callOnUiThread(Boolean aBoolean) {
                        // The callback can arrive after the fragment has left its activity, so the
                        // broadcast and the back navigation run only while getActivity() is
                        // non-null; the success toast is shown either way.
                        if (aBoolean) {
                            ToastUtils.show(getContext(), "发布成功");
                            if (getActivity() != null) {
                                // The intent built from "2012" carries the list type name under
                                // "type", and TrainingHomeFragment reacts to that same action by
                                // switching tabs; onBackPressed then leaves this form.
                                Intent intent = ConfigBoradCastReceiver.createActionIntent("2012");
                                intent.putExtra("type", finalTrainingType);

                                getActivity().sendBroadcast(intent);

                                getActivity().onBackPressed();
                            }
                        } else {
                            ToastUtils.show(getContext(), "发布失败");
                        }
                    }
                });
            }
        }
    }

    /**
     * Single photo waiting for upload, taken from AlbumsActivity's static list and cleared by the
     * delete button; null means no image is sent.
     */
    private UploadPicture mReadToBeUploadPicture;
    /**
     * Id strings taken unchanged from the "2011" broadcast and copied as they are into arr_dept_id
     * and arr_user_id.
     */
    private String mSelectedDeptIds, mSelectedEmployeeIds;
    /**
     * People from the same broadcast; checkInputAndPublish treats a null list and an empty list
     * alike as having no assignee.
     */
    private ArrayList<User> mSelectedEmployees;

    /**
     * Handles two actions, "2010" for photos and "2011" for the selection; any other action is
     * ignored.
     */
    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        String action = intent.getStringExtra("action");
        if ("2010".equals(action)) {
            // Album results count only when the WHERE extra equals this instance's toString(), so
            // a result requested by another screen is skipped.
            if (TextUtils.equals(intent.getStringExtra("WHERE"), this.toString())) {

                // The upload source is the first entry of the static AlbumsActivity.uploadPictures
                // list, which is then cleared so the next pick starts from an empty list; the
                // preview below, by contrast, is decoded from the intent's dataList.
                if (AlbumsActivity.uploadPictures.size() != 0) {
                    mReadToBeUploadPicture = AlbumsActivity.uploadPictures.get(0);
                    AlbumsActivity.uploadPictures.clear();
                }

                ArrayList<UploadPicture> dataList = intent.getParcelableArrayListExtra("dataList");
                if (dataList != null && !dataList.isEmpty()) {
                    // The preview is decoded with 240 and 240 as size arguments. If decoding
                    // yields null, the placeholder stays and the delete button stays hidden.
                    Bitmap bitmap = BitmapUtils.decodeFile(dataList.get(0).getPath(), 240, 240);
                    if (bitmap != null) {
                        mTrainingAddPhoto.setImageBitmap(bitmap);
                        mDeletePhotoBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if ("2011".equals(action)) {
            // All three fields are overwritten on every broadcast, even with null, so a later
            // selection fully replaces an earlier one.
            mSelectedDeptIds = intent.getStringExtra("depts");
            mSelectedEmployeeIds = intent.getStringExtra("employees");
            mSelectedEmployees = intent.getParcelableArrayListExtra("selected_employees");
            // View updates run only while the fragment is added; for example, 3 selected users
            // give the label "3人".
            if (isAdded() && mSelectedEmployees != null) {
                mTrainingSelectEmployee.setText(mSelectedEmployees.size() + "人");
                Collection<BookReaderAdapter.PhotoItem> profiles = new ArrayList<>();

                // Each User is wrapped in a PhotoItem that supplies photo, name, department name
                // and user id to the grid, and replaceAll then swaps out the whole grid content.
                for (final User user : mSelectedEmployees) {
                    profiles.add(new BookReaderAdapter.PhotoItem() {
                        @Override
                        public String getPhoto() {
                            return user.getPhoto();
                        }

                        @Override
                        public String getTitle() {
                            return user.getName();
                        }

                        @Override
                        public String getSubtitle() {
                            return user.getDept_name();
                        }

                        @Override
                        public String getId() {
                            return user.getUser_id();
                        }
                    });
                }
                mProfileAdapter.replaceAll(profiles);
            }
        }
    }

    /**
     * Opens the date dialog seeded with the field's current text. On confirm, the returned string
     * passes through StringUtils.truncate with limit 16 before it is shown; cancel leaves the
     * field untouched.
     */
    private void showDate(final TextView tv) {
        DialogUtils.showDateDialog(getActivity(), new DialogUtils.DateSelectCallback() {
            @Override
            public void confirm(String date) {
                date = StringUtils.truncate(date, 16);
                tv.setText(date);
            }

            @Override
            public void cancle() {

            }
        }, tv.getText().toString());
    }
}
