/*
 * Lets the user create a new contact or edit an existing one, chosen by the "key" extra:
 * "add_contact" shows an empty form, while "edit_contact" fills the form from the parcelable
 * "contact_item" and adds a delete row. The save button copies the four text fields and the
 * default checkbox into fields, checks them with isPass, then calls saveContacts. It passes an
 * empty id when adding and the contact's id when editing. On the service callback it sets result 1
 * for an add or 2 for an edit or delete, then leaves the screen. Tapping the logo image opens
 * MeEditPhoneUserActivity, and its pick fills the name and phone fields through onActivityResult.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.MeEditContactManagerEntity;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.MeContactManagerService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;

@InjectedActivity
@ContentLayout(value = R.layout.me_edit_contactmanager_newcontact)
public class MeEditNewOrEditContactActivity extends BaseActivity {
    /**
     * Used as the request code when opening the phone book picker, and also set by that picker as
     * its result code when an entry is chosen, which is the value onActivityResult matches.
     */
    public static final int PHONE_BOOK_ADD_CONTACT = 0x1;

    @ViewInject(value = R.id.me_edit_contactmanager_newcontact_name_et)
    private EditText name;
    @ViewInject(value = R.id.me_edit_contactmanager_newcontact_logo_iv)
    private ImageView addContact;
    @ViewInject(value = R.id.me_edit_contactmanager_newcontact_phonenum_et)
    private EditText phoneNum;
    @ViewInject(value = R.id.me_edit_contactmanager_newcontact_companyname_et)
    private EditText companyName;
    @ViewInject(value = R.id.me_edit_contactmanager_newcontact_jobname_et)
    private EditText jobName;
    @ViewInject(value = R.id.me_edit_contactmanager_newcontact_default_cb)
    private CheckBox defaultContact;
    @ViewInject(value = R.id.me_edit_contactmanager_default_ll)
    private LinearLayout defaultLinearLayout;
    @ViewInject(value = R.id.me_edit_contactmanager_newcontact_delete_ll)
    private LinearLayout deleteContactLL;

    /**
     * Created in init before initView runs, because the save and delete listeners set up there
     * call into it.
     */
    private MeContactManagerService service;
    /**
     * Along with the next four fields, filled by a save listener just before isPass reads them;
     * isDefault holds "1" when the checkbox is checked and "0" otherwise.
     */
    private String contactName;
    private String mPhoneNum;
    private String mCompany;
    private String mJob;
    private String isDefault;
    /**
     * Any value other than "add_contact" or "edit_contact" leaves the title bar without a save
     * button, and only the picker listener is attached.
     */
    private String keyString;
    /**
     * Read from the intent in either mode; isPass checks it for null before use, so the add path
     * works when no contact is passed.
     */
    private MeEditContactManagerEntity.Contacts contact;
    private boolean isSelf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        service = new MeContactManagerService(this);
        initView();
        initListener();
    }

    private void initListener() {
        addContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MeEditNewOrEditContactActivity.this, MeEditPhoneUserActivity.class);
                startActivityForResult(intent, PHONE_BOOK_ADD_CONTACT);
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        keyString = intent.getStringExtra("key");
        // Edit mode dereferences this without a null check, so callers must pass "contact_item"
        // together with "edit_contact".
        contact = intent.getParcelableExtra("contact_item");

        if ("add_contact".equals(keyString)) {
            TitleBarUtils.setLeftTitle(this, "返回");
            TitleBarUtils.setTitle(this, "新建联系人");
            TitleBarUtils.setRightButton("保存", this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactName = name.getText().toString().trim();
                    mPhoneNum = phoneNum.getText().toString().trim();
                    mCompany = companyName.getText().toString().trim();
                    mJob = jobName.getText().toString().trim();
                    if (defaultContact.isChecked()) {
                        isDefault = "1";
                    } else {
                        isDefault = "0";
                    }

                    if (isPass()) {
                        // An empty contact id tells saveContacts to create a new contact rather
                        // than update one.
                        service.saveContacts(MeEditNewOrEditContactActivity.this, "",
                                contactName, mPhoneNum, mCompany, mJob, isDefault, new AbsService.ServiceCallback() {
                                    @Override
                                    public void callback(Object... params) {
                                        Intent intent = new Intent();
                                        // Result code 1 tells the caller a contact was added,
                                        // while edits and deletes below use 2.
                                        setResult(1, intent);
                                        onBackLa();
                                    }
                                });
                    }
                }
            });
        } else if ("edit_contact".equals(keyString)) {
            TitleBarUtils.setLeftTitle(this, "返回");
            TitleBarUtils.setTitle(this, "编辑联系人");
            // The delete row is shown for any edited contact and is hidden again below when the
            // contact is the user's own entry.
            deleteContactLL.setVisibility(View.VISIBLE);
            name.setText(contact.getName());
            phoneNum.setText(contact.getPhone());
            companyName.setText(contact.getCompany());
            jobName.setText(contact.getJob());
            // A default contact keeps its box checked and the row holding it hidden, so it cannot
            // be unset from this screen.
            if (contact.getContacts_default()) {
                defaultContact.setChecked(true);
                defaultLinearLayout.setVisibility(View.GONE);
            } else {
                defaultContact.setChecked(false);
            }

            // For the user's own entry, the phone number is locked and both the phone book picker
            // and delete are removed.
            if (contact.getSelf()) {
                phoneNum.setEnabled(false);
                addContact.setVisibility(View.GONE);
                deleteContactLL.setVisibility(View.GONE);
            }

            TitleBarUtils.setRightButton("保存", this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactName = name.getText().toString().trim();
                    mPhoneNum = phoneNum.getText().toString().trim();
                    mCompany = companyName.getText().toString().trim();
                    mJob = jobName.getText().toString().trim();
                    if (defaultContact.isChecked()) {
                        isDefault = "1";
                    } else {
                        isDefault = "0";
                    }

                    if (isPass()) {
                        service.saveContacts(MeEditNewOrEditContactActivity.this,
                                contact.getContacts_id(),
                                contactName, mPhoneNum, mCompany, mJob, isDefault, new AbsService.ServiceCallback() {
                                    @Override
                                    public void callback(Object... params) {
                                        Intent intent = new Intent();
                                        setResult(2, intent);
                                        onBackLa();
                                    }
                                });
                    }
                }
            });

            deleteContactLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is sent at once on tap, using the id of the contact that was passed
                    // in.
                    service.deleteContacts(MeEditNewOrEditContactActivity.this, contact.getContacts_id(), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... params) {
                            Intent intent = new Intent();
                            setResult(2, intent);
                            onBackLa();
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs the checks in order, toasts only the first failure and returns false for it. Example:
     * name "Li" with phone "1380013800" (10 characters) fails the length check. A name of "Li"
     * with an 11-digit number equal to the logged-in user's phone fails the third check, but only
     * when a non-self contact was passed in.
     */
    protected boolean isPass() {
        boolean isPass = false;
        if (StringUtils.isEmpty(contactName)) {
            ToastUtils.showToast(this, "请输入联系人名称！");
        } else if (mPhoneNum.length() != 11) {
            ToastUtils.showToast(this, "请输入11位手机号码");
        } else if (contact != null && !contact.getSelf() && mPhoneNum.equals(UserManager.getInstance().getPhone())) {
            ToastUtils.showToast(this, "您输入的手机号不能与当前用户一致");
        } else {
            isPass = true;
        }

        return isPass;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on the result code rather than the request code; the picker sets
        // PHONE_BOOK_ADD_CONTACT when an entry is chosen, and other results, such as leaving the
        // picker without choosing, fall through unchanged.
        switch (resultCode) {
            case PHONE_BOOK_ADD_CONTACT:
                name.setText(data.getStringExtra("user_name"));
                phoneNum.setText(data.getStringExtra("user_num"));
                break;
        }
    }
}
