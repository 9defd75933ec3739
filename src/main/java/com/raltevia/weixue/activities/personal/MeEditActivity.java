/*
 * Shows the signed-in user's profile, taken from UserManager.getUser(), and sends each field to
 * the right editor. Sex is posted at once through HomeService.updateMyInfo from a popup menu.
 * Nickname, introduction and district open MeEditingActiviy for a result, and phone opens
 * LoginBindingPhoneActivity. The avatar goes gallery or camera, then CropImageActivity, then the
 * changeFace upload. onActivityResult writes returned values into both the views and the shared
 * in-memory user. The camera file location is kept in fields and saved across recreation so the
 * capture result can still find the photo.
 */
package com.raltevia.weixue.activities.personal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.login.LoginBindingPhoneActivity;
import com.raltevia.weixue.activities.login.LoginRegistrationActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.PopMenuView;
import com.raltevia.weixue.definedview.personal.MeQrCodeLayout;
import com.raltevia.weixue.entity.District;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.filebrowser.CropImageActivity;
import com.raltevia.weixue.filebrowser.ImageSourceDialog;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.HomeService;
import com.raltevia.weixue.utils.LinkIntentUtil;
import com.raltevia.weixue.utils.ContextUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.FollowRemarkManager;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.DialogUtils;

import java.io.File;
import java.util.Date;

@InjectedActivity
@ContentLayout(value = R.layout.me_edit)
public class MeEditActivity extends BaseActivity {
	/**
	 * Sent as the "action" extra of the config broadcast after an avatar upload.
	 */
	public static String REFRESH_FACE = "refresh_face";

    /**
     * Request codes 1 to 4 serve the child editors and must stay apart from the literal 5, 6 and
     * 1024 used by the avatar flow, because onActivityResult tells results apart only by code in
     * one if/else chain.
     */
    private int change_introduce_request_code = 1;
    private int change_district_request_code = 2;
    private int change_phone_request_code = 3;
    private int change_name_request_code = 4;

	/**
	 * These labels must match the literals in initPopClickListener, which turns "男" into "M" and
	 * "女" into "F".
	 */
	private String[] sexOptions = {"男" , "女"};
	
	private ImageSourceDialog fileSelectDialog;
	private PopMenuView sexPopMenu;
	
	/**
	 * Filled only from the district editor's result, then used to build the address text and the
	 * user's ids.
	 */
	private District.Province prov;
	private District.City city;
	@ViewInject(value=R.id.iv_me_qr)
	private ImageView meQrcodeIv;
	@ViewInject(value = R.id.me_edit_nickname_ll)
	private LinearLayout toEditNickname;
	@ViewInject(value = R.id.me_edit_sex_ll)
	private LinearLayout toEditSex;
	@ViewInject(value = R.id.me_edit_contactmanager_ll)
	private LinearLayout toEditContactManager;
	@ViewInject(value = R.id.me_edit_address_ll)
	private LinearLayout toEditAddress;
	@ViewInject(value = R.id.me_edit_introduction_ll)
	private LinearLayout toEditIntroduction;
	@ViewInject(value = R.id.me_edit_email_ll)
	private LinearLayout toEditEmail;
	@ViewInject(value = R.id.me_edit_phone_ll)
	private LinearLayout toEditPhone;

	@ViewInject(value = R.id.me_edit_nickname)
	private TextView meEditNickname;

	@ViewInject(value = R.id.me_edit_address)
	private TextView userAddress ;

	@ViewInject(value = R.id.me_edit_introduction)
	private TextView userIntroduction ;
	@ViewInject(value = R.id.me_edit_phone)
	private TextView userPhone ;
	@ViewInject(value = R.id.tv_me_nickname)
	private TextView userNickname ;

	@ViewInject(value = R.id.me_edit_email)
	private EditText userEmail ;
	@ViewInject(value = R.id.me_edit_email_activat)
	private ImageView userEmailActivat ;
	@ViewInject(value = R.id.me_edit_sex)
	private TextView userSex ;
	@ViewInject(value = R.id.me_edit_face)
	private ImageView userFace ;


	/**
	 * Assigned true only inside isChanged() and never reset, so once a nickname difference is seen
	 * it stays set for this activity.
	 */
	private boolean isChanged = false;
	/**
	 * Read from the "type" intent extra. When it equals LoginRegistrationActivity.REGIST,
	 * initUserInfo leaves the nickname view untouched. A missing extra gives null, which
	 * REGIST.equals treats as not equal.
	 */
	private String type = "";
	private HomeService service;
	
	/**
	 * The same object UserManager returned. Edits change it in place, and it is written back
	 * through UserManager.saveUser after uploads and saves.
	 */
	private User user;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        user = UserManager.getUser();
		// Restores the camera target directory and file name so a capture result with code 6 can
		// rebuild the photo path after the activity was recreated.
		if (savedInstanceState != null) {
			String picDir = savedInstanceState.getString("file_pic_screenshot");
			if (picDir != null) {
				file_pic_screenshot = new File(picDir);
			}
			localTempImageFileName = savedInstanceState.getString("localTempImageFileName");
		}

		// Must be read before initView, because initUserInfo tests it.
		type = getIntent().getStringExtra("type");

		// initView needs user to be set already. The service is created afterwards, but it is only
		// used by listeners that fire later.
		initView();
		initData();
		setListener();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (file_pic_screenshot != null) {
			outState.putString("file_pic_screenshot", file_pic_screenshot.getAbsolutePath());
		}
		// Stored even when null, so a restore after a gallery-only session gives null back.
		outState.putString("localTempImageFileName", localTempImageFileName);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initData() {
		service = new HomeService(this);
	}

	private void setListener() {
        ContextUtils.initSoftInput(this);

		// Ids with no case in MyClickListener, such as me_edit_email and me_edit_email_activat,
		// reach the default branch and do nothing.
		setOnClickListener(new int[] { R.id.temp_face, R.id.me_edit_nickname_ll, R.id.me_edit_sex_ll,
				R.id.me_edit_contactmanager_ll, R.id.me_edit_address_ll, R.id.me_edit_introduction_ll,
				R.id.me_edit_phone, R.id.me_edit_phone_ll, R.id.me_edit_email_ll,
				R.id.me_edit_email_activat,R.id.me_edit_email,R.id.me_edit_phone,R.id.me_qrcode_rl}, new MyClickListener());
		
		initPopClickListener();
	}

	private void initView() {
		TitleBarUtils.setLeftButton("返回", this,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
	        			// Only a nickname difference is checked. A change opens a confirmation;
	        			// otherwise the page closes at once through onBackLa.
	        			boolean isChanged = isChanged();
	        			if (!isChanged) {
	        				onBackLa();
	        			} else {
	        				promptBack();
	        			}
					}
				});

        // A non-empty "title" extra replaces the default title.
        title = getIntent().getStringExtra("title");
		if(!StringUtils.isEmpty(title)){
			TitleBarUtils.setTitle(this, title);
		}else{
			TitleBarUtils.setTitle(this, "个人信息");
		}
		
		// Must exist before initUserInfo, which calls setCurrentItem on it.
		sexPopMenu = new PopMenuView(this , sexOptions);
		
		initUserInfo();

		//注册用户邮箱不可更改
		if(ShareTypeConstants.REG_TYPES[1].equals(user.getReg_type())){
			userEmail.setEnabled(false);
		}
		MeQrCodeLayout layout = new MeQrCodeLayout(this);
		meQrcodeIv.setImageBitmap(layout.getqrBitmap());
	}

	private void initUserInfo() {
		// Empty fields show Chinese placeholders. The nickname placeholder must stay identical to
		// the one in isChanged(), or an unedited empty name would count as a change.
		ImageLoader2.displayImage(user.getPhoto(), userFace);

		if (!LoginRegistrationActivity.REGIST.equals(type)) {
			userNickname.setText(StringUtils.isEmpty(user.getName()) ? "请输入昵称" : user.getName());
		}

		userPhone.setText(StringUtils.isEmpty(user.getPhone()) ? "" : user.getPhone());
		userSex.setText(StringUtils.isEmpty(user.getSex()) ? "请选择性别" : user.getSexWorker());
		sexPopMenu.setCurrentItem(user.getSexWorker());

		// The placeholder appears only when both ids are "0". For example, province "0" with city
		// "5" still shows user.getAddress().
		userAddress.setText(("0".equals(user.getProvince_id())&&"0".equals(user.getCity_id())) ? "请选择所在地" : user.getAddress());
		userIntroduction.setText(StringUtils.isEmpty(user.getIntroduce())?"请填写简介" : user.getIntroduce());
		userEmail.setText(StringUtils.isEmpty(user.getEmail())?"":user.getEmail());
	}
	
	private void initPopClickListener() {
		// Picking an option posts the change at once with update_type "S". An option matching
		// neither label sends an empty sex string.
		sexPopMenu.setOnItemClickListener(new PopMenuView.PopMenuClickListener() {
			@Override
			public void itemClicked(final String optionContent, int position) {
				String sex = "";
				
				if ("男".equals(optionContent)) {
					sex = "M";
				} else if ("女".equals(optionContent)) {
					sex = "F";
				}
				
				RequestParams params = new RequestParams();
				params.put("sex", sex);
				params.put("update_type", "S");
				service.updateMyInfo(MeEditActivity.this, params, new AbsService.ServiceCallback() {
					@Override
					public void callback(Object... params) {
						// params[0] is cast to Boolean as the success flag. On success the user
						// keeps the display label, such as "男", not the "M"/"F" code that was
						// sent.
						if ((Boolean) params[0]) {
							userSex.setText(optionContent);
							MeEditActivity.this.user.setSex(optionContent);
						}
					}
				});
			}
		});
	}
	
	private class MyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// One fresh Intent per click. Each case fills in its own target and extras before
			// starting it.
			Intent intent = new Intent();
			
			switch (v.getId()) {
			case R.id.temp_face:
				// 头像编辑
				showSelectPicDialog();
				break;
			case R.id.me_edit_nickname_ll:
				// 昵称
				intent.putExtra("title", "昵称");
				intent.setClass(MeEditActivity.this, MeEditingActiviy.class);
				// The editor gets a 4 to 12 character range, the current name, the "name"
				// parameter key and update_type "N". It returns the text as "edit_text".
				intent.putExtra("content_length",12);
                intent.putExtra("content_min_length",4);
				intent.putExtra("content", user.getName());
				intent.putExtra("param", "name");
				intent.putExtra("update_type","N");
				startActivityForResult(intent, change_name_request_code);
				break;
			case R.id.me_qrcode_rl:
				//个人二维码
				startActivity(LinkIntentUtil.getQrCodeIntent(MeEditActivity.this));
				break;
			case R.id.me_edit_sex_ll:
				// 性别
				sexPopMenu.showViewAtLocation(userSex, Gravity.CENTER, 0, 0);
				break;
			case R.id.me_edit_contactmanager_ll:
				// 通信录
				intent.putExtra("targetActivity", "MeEditActivity");
				intent.setClass(MeEditActivity.this, MeEditContactManagerActivity.class);
				startActivity(intent);
				break;
			case R.id.me_edit_address_ll:
				// 所在地
				intent.putExtra("title_name", "选择地区");
				intent.setClass(MeEditActivity.this, MeEditingActiviy.class);
				// The district editor is expected to return "province" and "city" serializable
				// extras, which onActivityResult reads without a null check.
				intent.putExtra("update_type","A");
				startActivityForResult(intent, change_district_request_code);
				break;
			case R.id.me_edit_introduction_ll:
				// 个人签名
				intent.putExtra("title", "个人签名");
				intent.setClass(MeEditActivity.this, MeEditingActiviy.class);
				// The introduction allows 1 to 60 characters and is sent under the "introduce" key
				// with update_type "I".
				intent.putExtra("content_length", 60);
                intent.putExtra("content_min_length", 1);
				intent.putExtra("content", user.getIntroduce());
				intent.putExtra("param", "introduce");
				intent.putExtra("update_type","I");
				startActivityForResult(intent, change_introduce_request_code);

				break;
			case R.id.me_edit_phone_ll:
				// 手机
				intent.setClass(MeEditActivity.this, LoginBindingPhoneActivity.class);
				// Both the phone row and the phone text open the same rebinding screen. Only the
				// "newPhoneNumber" it returns is shown; the user object is not updated.
				intent.putExtra("isReSet", true);
				
				MeEditActivity.this.startActivityForResult(intent, change_phone_request_code);
				break;
			case R.id.me_edit_phone:
				// 手机
                intent.setClass(MeEditActivity.this, LoginBindingPhoneActivity.class);
				intent.putExtra("isReSet", true);
				MeEditActivity.this.startActivityForResult(intent, change_phone_request_code);
				break;
			case R.id.me_edit_email_ll:
				// 邮箱
				//注册用户邮箱不可更改
				if(ShareTypeConstants.REG_TYPES[1].equals(user.getReg_type())){
					ToastUtils.showToast(MeEditActivity.this,"邮箱为注册帐号，不能修改");
					return;
				}
				// Otherwise focus moves into the EditText and the soft keyboard opens for in-place
				// editing.
				userEmail.requestFocus();
                ContextUtils.showSoftInput(userEmail);
				break;
			default:
				break;
			}
		}
	}

	private void setEmailPrompt(boolean isValidate) {
		// A validated email shows email_activated at 40x15 dp, otherwise email_activat at 60x15
		// dp. Sizes go through dip2px, so on a density-2 screen 40 dp becomes 80 px.
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) userEmailActivat.getLayoutParams();
		
		if (isValidate) {
			userEmailActivat.setImageResource(R.drawable.email_activated);
			
			param.width = DensityUtils.dip2px(this, 40);
			param.height = DensityUtils.dip2px(this, 15);
		} else {
			userEmailActivat.setImageResource(R.drawable.email_activat);
			
			param.width = DensityUtils.dip2px(this, 60);
			param.height = DensityUtils.dip2px(this, 15);
		}
		
		userEmailActivat.setLayoutParams(param);
	}
	
	/**
	 * Sends a single key/value pair. On success it persists the user and pushes it to
	 * FollowRemarkManager. onBackLa runs whether or not the update succeeded.
	 */
	private void saveInfo(String param, String value) {
		RequestParams params = new RequestParams();
		params.put(param, value);
		service.updateMyInfo(this, params, new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... params) {
				if ((Boolean) params[0]) {
					UserManager.saveUser(user);
					FollowRemarkManager.getInstance().setUser(user);
				}
				
				MeEditActivity.this.onBackLa();
			}
		});
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: resolve the picked image to a file path, then send it to cropping under
        // code 1024.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
        	if (data != null) {
        		String imgPath = BitmapUtils.getImagePath(this, data, "", false);
		
        		Intent intent = new Intent(this, CropImageActivity.class);
				intent.putExtra("path", imgPath);
				startActivityForResult(intent, 1024);
			}
		} else if (requestCode == 6 && resultCode == RESULT_OK) {
			// Camera result: the image was written to the directory and name chosen in
			// doGoToPhone, or restored in onCreate, so the path is rebuilt from those two fields.
			File f = new File(file_pic_screenshot, localTempImageFileName);
			
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.putExtra("path", f.getAbsolutePath());
			startActivityForResult(intent, 1024);
		} else if (requestCode == 1024 && resultCode == RESULT_OK) {// 发送图片
			// The crop screen hands back the cropped file under "path", which is uploaded as the
			// new face.
			String filePath = data.getStringExtra("path");
			
			uploadPhoto(filePath);
        } else if (requestCode == this.change_introduce_request_code && resultCode == Activity.RESULT_OK) {//修改个人说明
            String content = data.getStringExtra("edit_text");
            userIntroduction.setText(content);
            user.setIntroduce(content);
        } else if (requestCode == this.change_name_request_code && resultCode == Activity.RESULT_OK) {//修改昵称
            String content = data.getStringExtra("edit_text");
			userNickname.setText(content);
			// The nickname is also pushed to FollowRemarkManager here, while the introduction
			// change above stays only in memory.
			user.setNameWorker(content);
			FollowRemarkManager.getInstance().setUser(user);
        } else if (requestCode == this.change_district_request_code && resultCode == Activity.RESULT_OK) {//地区联动
            prov = (District.Province) data.getSerializableExtra("province");
            city = (District.City) data.getSerializableExtra("city");
            // The address text joins province and city with three spaces, and the user's ids are
            // updated to match.
            userAddress.setText(prov.getProvince_name()+"   "+city.getCity_name());
            user.setProvince_id(prov.getProvince_id());
            user.setCity_id(city.getCity_id());
        } else if (requestCode == change_phone_request_code && resultCode == RESULT_OK) {//修改了手机号
            String pn = data.getStringExtra("newPhoneNumber");
            userPhone.setText(pn);
        }
	}

	/**
	 * 选择头像
	 */
	private void showSelectPicDialog() {
		// Builds the bottom source chooser. Each option dismisses it before starting the matching
		// activity.
		fileSelectDialog = new ImageSourceDialog(MeEditActivity.this, R.style.MyDialog) {
			@Override
			public void doGoToImg() {
				dismiss();
				//相册
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_PICK); // 选择图片文件
				intent.setType("image/*");
				startActivityForResult(intent, 5);
			}
			@Override
			public void doGoToPhone() {
				dismiss();
				//拍照
				String dir = FilePathHelper.getPictureDir();
				file_pic_screenshot = new File(dir);
				try {
					localTempImageFileName = "";
					// The file name is the current time in milliseconds plus ".jpg", so each
					// capture writes a new file.
					localTempImageFileName = (new Date()).getTime() + ".jpg";
					
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);			
					// EXTRA_OUTPUT makes the camera app write to this file, so the code-6 result
					// reads it from disk, not from the returned Intent.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(file_pic_screenshot, localTempImageFileName)));
					intent.putExtra("orientation", 0);
					startActivityForResult(intent, 6);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		};
		// The window is changed after show(): it is pinned to the bottom and stretched to the full
		// display width.
		fileSelectDialog.show();
		Window window = fileSelectDialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		attributes.width = getWindowManager().getDefaultDisplay().getWidth();
		fileSelectDialog.getWindow().setAttributes(attributes);
	}

	public void uploadPhoto(final String filePath) {
		// Unlike the info updates, the callback takes params[0] as the new photo value, not as a
		// success flag. It then broadcasts REFRESH_FACE, saves the user and redraws the face.
		service.changeFace(this, filePath, new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... params) {
				sendBroadcast(ConfigBoradCastReceiver.createConfigIntent().putExtra("action",REFRESH_FACE));

				user.setPhoto(params[0].toString());
				UserManager.saveUser(user);

                ImageLoader2.displayImage(user.getPhoto(), userFace);

				isGetPhoto = true;
			}
		});
	}

	/**
	 * isGetPhoto becomes true after an upload callback. The next two fields are shared by the
	 * camera launch, the code-6 result and the saved instance state.
	 */
	private boolean isGetPhoto;
	private File file_pic_screenshot;
	private String localTempImageFileName;
	private String title;
	/**
	 * 改变标志置为TRUE
	 */
	private boolean isChanged(){

		String nicknameText = userNickname.getText().toString().trim();

		// Compares the trimmed nickname shown on screen with the stored name, or with the
		// placeholder when no name is stored. Any difference marks the page as changed.
		String shownName = StringUtils.isEmpty(user.getName()) ? "请输入昵称" : user.getName();
		if(!nicknameText.equals(shownName)){
			isChanged = true;
		}
		// Fields such as sex, district and introduction are not compared. In REGIST mode the
		// nickname view keeps its layout text, so the result then depends on that text.
		return isChanged;
	}
	
	/**
	 *是否返回
	 */
	private void promptBack() {
        // The page closes only when the user confirms; cancelling keeps them on the page.
        DialogUtils.showConfirmDialog(this, "提示", "是否退出当前编辑页?", new DialogUtils.ConfirmCallback() {
            @Override
			public void confirm(boolean isOk) {
				if (isOk) {
					onBackLa();
				}
			}
        });
	}

	

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Passes every key straight to the base class; no key is handled here.
        return super.onKeyUp(keyCode, event);
    }
}
