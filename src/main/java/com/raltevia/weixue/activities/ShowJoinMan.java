/*
 * Shows the students enrolled under an order's product and lets the user fill in a student by
 * picking a person. Intent extras choose the service, EnterpriseService when ISFROMENT is set and
 * PersonalOrderService otherwise, both used through OrderServiceDelegate. They also choose the
 * adapter, StudentCodeAdapter when ISO is set and StudentNoCodeAdapter otherwise. Both adapters
 * wrap the same studentList, which getStudent refills in place. Clicking an item in
 * StudentCodeAdapter opens either an enterprise employee picker or a contact picker.
 * onActivityResult turns the choice into a User, calls completeStudent, and reloads the list on
 * success.
 */
package com.raltevia.weixue.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.StudentCodeAdapter;
import com.raltevia.weixue.adapter.StudentNoCodeAdapter;
import com.raltevia.weixue.activities.enterprise.EnterpriseActivity;
import com.raltevia.weixue.activities.personal.MeEditContactManagerActivity;
import com.raltevia.weixue.entity.MeEditContactManagerEntity;
import com.raltevia.weixue.entity.OrderServiceDelegate;
import com.raltevia.weixue.entity.Students;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.filebrowser.FileBrowserDialog;
import com.raltevia.weixue.service.PersonalOrderService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.join_man_qr_code_layout)
public class ShowJoinMan extends BaseActivity {

    @ViewInject(value = R.id.join_man_lv)
    private ListView joinManLv;
    @ViewInject(value = R.id.studentInfo_tv)
    private TextView studentInfoTv;
    @ViewInject(value = R.id.need_student_tV)
    private TextView needStudentTV;

    private Students students;
    List<Students.Student> studentList;

    public static final String ORDERID = "ORDERID";
    /**
     * The extra key string is "PRODUCTED", so callers have to pass this constant rather than a
     * literal matching the field name.
     */
    public static final String PRODUCTID = "PRODUCTED";
    public static final String ISO = "ISO";

    String orderId;
    String productId;
    OrderServiceDelegate service;
    boolean isO;
    private boolean isFromEnt;
    private String entId;

    StudentCodeAdapter adapter;
    StudentNoCodeAdapter noCodeAdapter;

    /**
     * Both templates take one %s: the first the student count, the second the number of students
     * with incomplete info.
     */
    String studentsInfoFormat = "学员信息（%s人）";
    String notCompleteStudent = "尚有%s人信息尚未补全";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created before the adapters because both adapters are built around this one
        // instance. getStudent changes it in place, so notifyDataSetChanged is enough to show new
        // data.
        studentList = new ArrayList<>();
        orderId = getIntent().getStringExtra(ORDERID);
        productId = getIntent().getStringExtra(PRODUCTID);
        isO = getIntent().getBooleanExtra(ISO, false);
        isFromEnt = getIntent().getBooleanExtra("ISFROMENT", false);
        entId = getIntent().getStringExtra("ent_id");
        adapter = new StudentCodeAdapter(studentList, this);
        noCodeAdapter = new StudentNoCodeAdapter(studentList, this);
        // Must follow adapter creation, since listeners are attached to it. The service is
        // assigned later, but it is only used after a click.
        initListener();
        service = isFromEnt ? new EnterpriseService(this) : new PersonalOrderService(this);
        if (isO)
            joinManLv.setAdapter(adapter);
        else
            joinManLv.setAdapter(noCodeAdapter);
        TitleBarUtils.showBack(this, true);
        TitleBarUtils.setTitle((Activity) this, R.string.class_student
        );
        getStudent();
    }

    private void initListener() {
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the string the adapter stored as the clicked view's tag.
                ocid = (String) v.getTag();
                if (isFromEnt) {
                    Intent intent = new Intent(ShowJoinMan.this, EnterpriseActivity.class);
                    intent.putExtra("destination", 1);
                    intent.putExtra("ent_id", entId);
                    intent.putExtra("SINGLE", true);
                    // The enterprise picker is opened in single-selection mode and returns under
                    // COMPLETESTUDENT.
                    startActivityForResult(intent, COMPLETESTUDENT);
                } else {
                    Intent intent = new Intent(ShowJoinMan.this, MeEditContactManagerActivity.class);
                    intent.putExtra("targetActivity", "MeEditActivity");
                    intent.putExtra("tag", (String) v.getTag());
                    intent.putExtra("single_selection", true);
                    startActivityForResult(intent, 2);
                }

            }
        });

        adapter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                final FileBrowserDialog fileBrowser = new FileBrowserDialog(ShowJoinMan.this, R.style.MyDialog);
                ImageView imageView = (ImageView) v;
                return false;

            }
        });


    }

    private void getStudent() {
        service.viewStudent(orderId, productId, new SplitSimpleServiceCallback<Students>() {

            @Override
            public void callOnUiThread(Students entity) {
                students = entity;
                // The list is cleared before the null check, so on a null response the method
                // returns without updating the texts or notifying an adapter.
                studentList.clear();
                if (students != null && students.getStudent() != null) {
                    studentList.addAll(students.getStudent());
                } else
                    return;
                studentInfoTv.setText(String.format(studentsInfoFormat, ShowJoinMan.this.students.getNumber()));

                // When less_info is "0" the hint is hidden; its text is still formatted
                // afterwards.
                if (TextUtils.equals(ShowJoinMan.this.students.getLess_info(), "0")) {
                    needStudentTV.setVisibility(View.GONE);
                }
                needStudentTV.setText(String.format(notCompleteStudent, ShowJoinMan.this.students.getLess_info()));
                if (isO) {
                    adapter.notifyDataSetChanged();
                } else {
                    noCodeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private static final int COMPLETESTUDENT = 1;

    private String ocid;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case COMPLETESTUDENT:
                if (resultCode == Activity.RESULT_OK) {
                    // The enterprise picker returns its selection as a parcelable User under
                    // "employee".
                    User user = (User) data.getParcelableExtra("employee");
                    service.completeStudent(orderId, productId, user.getUser_id(), new SplitSimpleServiceCallback<Boolean>() {
                        @Override
                        public void callOnUiThread(Boolean entity) {
                            if (entity) {
                                getStudent();
                            }
                        }
                    });
                }
                break;
            // Request code 2 is the contact-manager picker opened from the personal branch.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Parcelable[] parcelables = data
                            .getParcelableArrayExtra("CHOOSE_EMPLOYEE");

                    User user = null;
                    // Each element overwrites user, so only the last selection is used; in
                    // single-selection mode that is the one pick.
                    for (Parcelable parcelable : parcelables) {
                        user = turnContactToUser((MeEditContactManagerEntity.Contacts) parcelable);
                    }

                    service.completeStudent(orderId, productId, user.getUser_id(), new SplitSimpleServiceCallback<Boolean>() {
                        @Override
                        public void callOnUiThread(Boolean entity) {
                            if (entity) {
                                getStudent();
                            }
                        }
                    });
                }
                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a User from a contact: the contact id becomes user_id and the company fills the
     * position field.
     */
    private User turnContactToUser(MeEditContactManagerEntity.Contacts contacts) {
        User befriends = new User();
        befriends.setUser_id(contacts.getContacts_id());
        befriends.setPhone(contacts.getPhone());
        befriends.setName(contacts.getName());
        befriends.setPosition(contacts.getCompany());

        return befriends;
    }


}
