/*
 * Android screen that loads a sign-in record by the id passed in the launching Intent and shows
 * either a success panel with lesson and registrant details or a failure panel when the service
 * returns null. When the record has no attendee name or phone, the user picks one through a
 * personal contact picker or an enterprise employee picker. onActivityResult attaches the chosen
 * person to the order and re-arms the confirm button through sureSignInListener. The fields
 * order_contact_id, order_id, product_id, ent_id, sign and mService are filled in initData and
 * read later by the button and picker handlers.
 */
package com.raltevia.weixue.activities.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.MeEditContactManagerActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.MeEditContactManagerEntity;
import com.raltevia.weixue.entity.enterprise.QRCodeSignInEntity;
import com.raltevia.weixue.entity.enterprise.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.ent_qrcod_sign_in_fragment)
public class QRCodeSignInActivity extends BaseActivity {

	/**
	 * Intent extra key; its string value is read in init and sent to getQRCodeSignIn.
	 */
	public static final String QR_CODE_SIGNIN_CONTACT_ID = "sign_in_id";
	
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell which picker
     * returned: 0 for the personal contact list, 1 for the enterprise employee list.
     */
    public static final int QR_CODE_ADD_CONTACT_PERSON = 0;
    public static final int QR_CODE_ADD_CONTACT_ENTERPRISE = 1;
    
    @ViewInject(value=R.id.ent_qrcod_sign_in_success_ll)
    private LinearLayout successLL;
    @ViewInject(value=R.id.ent_qrcod_sign_in_failure_ll)
    private LinearLayout failureLL;
    @ViewInject(value=R.id.ent_qrcod_signup_company_name_tv)
    private TextView companyName;
    @ViewInject(value=R.id.ent_qrcod_signup_job_name_tv)
    private TextView jobName;
    @ViewInject(value=R.id.ent_qrcod_signup_name_tv)
    private TextView signInName;
    @ViewInject(value=R.id.ent_qrcod_signup_account_tv)
    private TextView signInAccount;
    @ViewInject(value=R.id.ent_qrcod_lesson_image_iv)
    private ImageView lessonImage;
    @ViewInject(value=R.id.ent_qrcod_lesson_name_tv)
    private TextView lessonName;
    @ViewInject(value=R.id.ent_qrcod_lesson_type_tv)
    private TextView lessonType;
    @ViewInject(value=R.id.ent_qrcod_teacher_name_tv)
    private TextView teacherName;
    @ViewInject(value=R.id.ent_qrcod_lesson_time_tv)
    private TextView lessonTime;
    @ViewInject(value=R.id.ent_qrcod_lesson_address_tv)
    private TextView lessonAddress;
    @ViewInject(value=R.id.ent_qrcod_signup_student_name_tv)
    private TextView studentName;
    @ViewInject(value=R.id.ent_qrcod_signup_student_phone_tv)
    private TextView studentPhone;
    @ViewInject(value=R.id.ent_qrcod_signup_title_tv)
    private TextView signInType;
    @ViewInject(value=R.id.ent_qrcod_signup_sure_btn)
    private Button sureBtn;
    
    @ViewInject (value=R.id.ent_qrcod_signup_student_info_ll)
    private LinearLayout studentInfoLL;
    @ViewInject (value=R.id.ent_qrcod_signup_add_student_info_tv)
    private TextView addStudentsInfo;
    @ViewInject (value=R.id.ent_qrcod_signup_add_student_info_ll)
    private LinearLayout studentEmptyLL;
    
    /**
     * Starts as the Intent extra and is replaced by the student's id when the record already has
     * an attendee; confirmQRCodeSignIn sends whichever value it holds at tap time.
     */
    private String order_contact_id;
    private String user_id;
    /**
     * "1" marks the attendee as already signed in; any other value, including null, lets
     * sureSignInListener install the confirm handler.
     */
    private String sign;
    private EnterpriseService mService;
    private QRCodeSignInEntity signInEntity;
    private QRCodeSignInEntity.Student student;
    /**
     * Copied from the record's student in initData so a later picker result can be attached to the
     * same order and product.
     */
    private String order_id;
    private String product_id;
    private String ent_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// init must run after super.onCreate so the injected views exist before initView and
    	// initData touch them.
    	init();
    }
	
    private void init(){	
    	order_contact_id = getIntent().getStringExtra(QR_CODE_SIGNIN_CONTACT_ID);
    	initView();		
    	initData();
	}

	private void initData() {
		mService = new EnterpriseService(this);
		// The result arrives on the UI thread; a null entity switches to the failure panel and
		// leaves every other field unset.
		mService.getQRCodeSignIn(this, order_contact_id, new SplitSimpleServiceCallback<QRCodeSignInEntity>() {
			@Override
			public void callOnUiThread(QRCodeSignInEntity e) {
				if(e!=null){
					
					successLL.setVisibility(View.VISIBLE);
					failureLL.setVisibility(View.GONE);
					signInEntity = e;
					student = e.getStudent();
					// order_id and product_id are read before the attendee check because the
					// picker path below needs them even when no attendee exists yet.
					order_id = student.getOrder_id();
					product_id = student.getProduct_id();
					ent_id = e.getEnt_id();
					lessonName.setText(e.getClass_name().toString());
					ImageLoader2.displayImage(e.getGoods_img(), lessonImage);
					teacherName.setText("讲师："+e.getSpeaker());
					lessonTime.setText("上课时间："+e.getStart_time()+"~"+e.getEnd_time());
					lessonAddress.setText("地址："+e.getAddress());
					
					// An ent_id of "0" selects the individual-account header with nickname and
					// phone, or "暂无" if either is empty; any other value shows the enterprise name
					// and admin account instead.
					if("0".equals(e.getEnt_id())){						
						signInType.setText("报名账户");
						if(StringUtils.isEmpty(e.getName())||StringUtils.isEmpty(e.getPhone())){
							signInName.setText("昵称：暂无");
							signInAccount.setText("注册账户：暂无");
						}else {
							signInName.setText("昵称："+e.getName());
							signInAccount.setText("注册账户："+e.getPhone());
						}
												
					}else {
						signInType.setText("报名企业");
						signInName.setText("企业名称："+e.getEnt_name());
						signInAccount.setText("管理员账户："+e.getEnt_phone());
					}
					
					// An empty name or phone means no attendee is set: the attendee panel is
					// hidden, the add row is shown, and the confirm button is greyed and made
					// unclickable until a picker returns.
					if(StringUtils.isEmpty(e.getName())||StringUtils.isEmpty(e.getPhone())){
						studentInfoLL.setVisibility(View.GONE);
						studentEmptyLL.setVisibility(View.VISIBLE);
						sureBtn.setBackgroundResource(R.drawable.login_button_grey);
						sureBtn.setText("确认签到");
						sureBtn.setClickable(false);
						
						addStudentsInfo.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								// Uses the same ent_id test as the header: "0" opens the
								// single-selection contact list, anything else opens the
								// enterprise screen with destination 1, the enterprise id and the
								// SINGLE flag.
								if ("0".equals(signInEntity.getEnt_id())) {
									Intent intent = new Intent();
									intent.setClass(QRCodeSignInActivity.this, MeEditContactManagerActivity.class);
									intent.putExtra("targetActivity", "QRCodeSignInActivity");
									intent.putExtra("single_selection", true);
									QRCodeSignInActivity.this.startActivityForResult(intent, QR_CODE_ADD_CONTACT_PERSON);
								} else {
									Intent intent = new Intent();
									intent.setClass(QRCodeSignInActivity.this, EnterpriseActivity.class);
									intent.putExtra("destination", 1);
									intent.putExtra("ent_id",ent_id);
									intent.putExtra("SINGLE", true);
									QRCodeSignInActivity.this.startActivityForResult(intent, QR_CODE_ADD_CONTACT_ENTERPRISE);
								}
							}
						});
					
					} else {
						// With an attendee present, the confirm call targets the student's own id
						// and its sign value decides the button state.
						order_contact_id = student.getId();
						sign = student.getSign();
						studentName.setText(student.getName());
						studentPhone.setText(student.getPhone());
						if (!StringUtils.isEmpty(student.getCompany())) {
							companyName.setText("公司：" + student.getCompany());
						} else {
							companyName.setText("公司：暂无");
						}
						if (!StringUtils.isEmpty(student.getJob())) {
							jobName.setText("职位：" + student.getJob());
						} else {
							jobName.setText("职位：暂无");
						}
						sureSignInListener();
					}
					
				}else {
					successLL.setVisibility(View.GONE);
					failureLL.setVisibility(View.VISIBLE);
				}
			}


		});
	}
    
    /**
     * With sign "1" the button is shown as already signed and disabled; otherwise each tap calls
     * confirmQRCodeSignIn, and the callback greys the button without inspecting its arguments.
     */
    protected void sureSignInListener() {
    	if("1".equals(sign)){
			sureBtn.setBackgroundResource(R.drawable.login_button_grey);
			sureBtn.setText("已签到");
			sureBtn.setClickable(false);
		}else{
			sureBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mService.confirmQRCodeSignIn(QRCodeSignInActivity.this, order_contact_id, new AbsService.ServiceCallback() {
						@Override
						public void callback(Object... t) {
							sureBtn.setBackgroundResource(R.drawable.login_button_grey);
							sureBtn.setText("已签到");
							sureBtn.setClickable(false);
						}
					});
				}
			});
		}
	}

	private void initView() {
    	TitleBarUtils.setBackEnabled(this, true);
		TitleBarUtils.setTitle(this, "二维码签到");
		
    	lessonType.setSelected(true);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only RESULT_OK results change the screen; cancelled pickers and unknown request codes
    	// fall through to break.
    	switch (requestCode) {
		case QR_CODE_ADD_CONTACT_PERSON:			
			if (resultCode == RESULT_OK) {	
				studentInfoLL.setVisibility(View.VISIBLE);
				studentEmptyLL.setVisibility(View.GONE);
				// The picked contacts arrive as a Parcelable array under "CHOOSE_EMPLOYEE" and
				// each element is cast to Contacts.
				Parcelable[] p = data.getParcelableArrayExtra("CHOOSE_EMPLOYEE");
				// single selection: the last chosen contact is used
				MeEditContactManagerEntity.Contacts contact = null;
				for (Parcelable s : p) {
					contact = (MeEditContactManagerEntity.Contacts) s;
				}
				// Attaches the picked contact to the stored order and product; the callback is
				// empty, so the fields below update right away without waiting for the server.
				mService.completeServContacts(QRCodeSignInActivity.this, order_id,product_id,contact.getContacts_id(), new AbsService.ServiceCallback() {					
					@Override
					public void callback(Object... t) {
					}
				});
				studentName.setText(contact.getName());
				studentPhone.setText(contact.getPhone());
				if (!StringUtils.isEmpty(contact.getCompany())) {
					companyName.setText("公司：" + contact.getCompany());
				} else {
					companyName.setText("公司：暂无");
				}
				if (!StringUtils.isEmpty(contact.getJob())) {
					jobName.setText("职位：" + contact.getJob());
				} else {
					jobName.setText("职位：暂无");
				}
				// The button is restored to its active style and made clickable, undoing the
				// greyed state set when the record had no attendee.
				sureBtn.setBackgroundResource(R.drawable.login_button);
				sureBtn.setText("确认签到");
				sureBtn.setClickable(true);
				// sign is reset to "0" so sureSignInListener installs the confirm handler rather
				// than the already-signed state.
				sign = "0";
				sureSignInListener();
			}
			
			break;
			
		case QR_CODE_ADD_CONTACT_ENTERPRISE:
			
			if (resultCode == RESULT_OK) {
				studentInfoLL.setVisibility(View.VISIBLE);
				studentEmptyLL.setVisibility(View.GONE);
				// If no employee comes back, only the panel switch above takes effect and the
				// attendee fields keep their previous text.
				User employee = data.getParcelableExtra("employee");
				if (employee != null) {
					user_id = employee.getUser_id();
					// Sends the employee's user id with the stored order and product; as with the
					// contact path, the empty callback does not delay the UI update.
					mService.editAddContacts(QRCodeSignInActivity.this, order_id,product_id, user_id, new AbsService.ServiceCallback() {
						
						@Override
						public void callback(Object... t) {
							
						}
					});
					studentName.setText(employee.getName());
					studentPhone.setText(employee.getPhone());
					// The employee's department name fills the company line, and the job line is
					// always set to "暂无" because no job value is read from User.
					if (!StringUtils.isEmpty(employee.getDept_name())) {
						companyName.setText("公司："+employee.getDept_name());
					} else {
						companyName.setText("公司：暂无");
					}
					jobName.setText("职位：暂无");
					sureBtn.setBackgroundResource(R.drawable.login_button);
					sureBtn.setText("确认签到");
					sureBtn.setClickable(true);
					// Same reset as the contact branch, so the confirm button works for the newly
					// chosen employee.
					sign = "0";
					sureSignInListener();
				}
			}
			break;

		default:
			break;
		}
    	
    }
    
}
