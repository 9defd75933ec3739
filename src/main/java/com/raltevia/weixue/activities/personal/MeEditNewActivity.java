/*
 * Collects an avatar, nickname and sex for the current user, saves them through HomeService and
 * then opens NewTagsActivity. The avatar comes from the camera (request 6) or a gallery pick
 * (request 5). Either result goes through CropImageActivity (SETCROPIMAGE), and the cropped path
 * is uploaded with changeFace, whose returned value becomes the user's photo. isGetPhoto gates
 * submission and is set when the user already has a photo or after an upload. The camera output
 * location lives in two static fields, written before the camera starts and read back when it
 * returns.
 */
package com.raltevia.weixue.activities.personal;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.NewTagsActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.filebrowser.CropImageActivity;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.HomeService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.FollowRemarkManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;

import java.io.File;
import java.util.Date;

@InjectedActivity
@ContentLayout(value = R.layout.me_edit_new_activity)
public class MeEditNewActivity extends BaseActivity {

	@ViewInject(value = R.id.iv_my_head)
	ImageView myHead;
	@ViewInject(value = R.id.et_my_name)
	EditText myName;
	@ViewInject(value = R.id.btn_male)
	Button maleButton;
	@ViewInject(value = R.id.btn_female)
	Button femaleButton;
	@ViewInject(value = R.id.btn_male_choice)
	Button maleChoice;
	@ViewInject(value = R.id.btn_female_choice)
	Button femaleChoice;
	@ViewInject(value = R.id.btn_ok)
	Button okButton;

	private User user;
	/**
	 * True once a photo exists; submission is refused while false.
	 */
	private boolean isGetPhoto;
	/**
	 * Empty until a gender button is tapped, and an empty value blocks submission.
	 */
	private String sex = "";
	/**
	 * Request code for the crop screen, distinct from 5 (gallery) and 6 (camera) so
	 * onActivityResult can tell the three apart.
	 */
	private final int SETCROPIMAGE = 1000;

	private HomeService service;

	
    //拍照图片保存目录
    public static File file_pic_screenshot;
    
    //新建临时文件路径用来作为在压缩文件之前的路径
    public static String localTempImageFileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Listeners may be attached before initData creates service and user because they only use
	 * them when clicked.
	 */
	private void init() {
		initView();
		initListener();
		initData();
	}

	private void initView() {
		TitleBarUtils.setTitle(this, "完善个人资料(2/3)");
		TitleBarUtils.setLeftButton(this, "返回");
	}
	
	private void initData() {
		// The same User object is edited on submit, saved and passed to FollowRemarkManager.
		user = UserManager.getUser();
		service = new HomeService(this);
		if (!StringUtils.isEmpty(user.getPhoto())) {
			isGetPhoto = true;
			ImageLoader2.displayImage(user.getPhoto(), myHead);
		}
	}

	private void initListener() {
		maleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Shows only the male indicator and records "男"; the female handler mirrors this
				// with "女".
				maleChoice.setVisibility(View.VISIBLE);
				femaleChoice.setVisibility(View.GONE);
				sex = "男";
			}
		});

		femaleButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				maleChoice.setVisibility(View.GONE);
				femaleChoice.setVisibility(View.VISIBLE);
				sex = "女";
			}
		});

		myHead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				DialogUtils.showPhotoDialog(MeEditNewActivity.this, new DialogUtils.PhotoPickerListener() {

					@Override
					public void doGoToPhone() {
						// Builds the output file from the image directory and a
						// millisecond-timestamp name ending in ".jpg". Both are kept in static
						// fields so onActivityResult can rebuild the same File after the camera
						// returns. If no activity handles the capture intent, the exception is
						// only printed.
						String localTempImageDir = FilePathHelper.getImageDir();
						file_pic_screenshot = new File(localTempImageDir);
						try {
							localTempImageFileName = "";
							localTempImageFileName = String.valueOf((new Date()).getTime()) +".jpg";
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							Uri uri = Uri.fromFile(new File(file_pic_screenshot,localTempImageFileName));
							intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
							startActivityForResult(intent, 6);
						} catch (ActivityNotFoundException anf) {
							anf.printStackTrace();
						}
					}
					
					@Override
					public void doGoToImg() {
						Intent intent = new Intent();
						/* 开启Pictures画面Type设定为image */
						intent.setAction(Intent.ACTION_PICK);
						intent.setType("image/*");
						// Request code 5 marks a gallery pick in onActivityResult.
						startActivityForResult(intent, 5);
					}
				});
			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Checks run in the order photo, nickname, sex; the first missing one shows its
				// toast and nothing is sent.
				if (!isGetPhoto) {
					ToastUtils.show(MeEditNewActivity.this, "请设置一个头像");
				} else if (StringUtils.isEmpty(myName.getText().toString())) {
					ToastUtils.show(MeEditNewActivity.this, "请输入昵称");
				} else if (StringUtils.isEmpty(sex)) {
					ToastUtils.show(MeEditNewActivity.this, "请设置性别");
				} else {
					// Name and sex are written into user before the request, so they stay on the
					// in-memory object even if the update fails.
					user.setNameWorker(myName.getText().toString());
					user.setSex(sex);
					service.updateMyInfo(MeEditNewActivity.this, user, new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... args) {
							// args[0] is the success flag; on false the screen stays open with no
							// message from this code.
							if ((Boolean)args[0]) {
								// 更新用户信息
								UserManager.saveUser(user);
								
								FollowRemarkManager.getInstance().update(user);
								
								Intent intent = new Intent(MeEditNewActivity.this, NewTagsActivity.class);
								MeEditNewActivity.this.startActivity(intent);
							} 
						}
					});
				}
			}
		});
	}
	
	/**
	 * Uploads the cropped file; the callback takes args[0] as the new photo value, shows it and
	 * unlocks submission.
	 */
	public void uploadPhoto(String localTempImageFileName) {
		service.changeFace(MeEditNewActivity.this, localTempImageFileName, new AbsService.ServiceCallback() {
			
			@Override
			public void callback(Object... args) {
				user.setPhoto(args[0].toString());
				ImageLoader2.displayImage(user.getPhoto(), myHead);
				isGetPhoto = true;
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera wrote to the file named by the static fields, so that same path is handed to
		// the crop screen.
		if (requestCode == 6 && resultCode ==  RESULT_OK){//拍照返回  
            File file = new File(file_pic_screenshot,localTempImageFileName);  
            Intent intent = new Intent(MeEditNewActivity.this, CropImageActivity.class);  
			intent.putExtra("path", file.getAbsolutePath());
			startActivityForResult(intent, SETCROPIMAGE);
        }else if(requestCode == SETCROPIMAGE && resultCode == RESULT_OK){//裁剪返回
			// The crop screen returns the cropped image's path in its "path" extra.
			uploadPhoto(data.getStringExtra("path"));
		}else if (requestCode == 5 && resultCode == RESULT_OK && null != data){//相册选择返回
        	// A URI with an authority is resolved by querying its MediaStore DATA column and
        	// reading the first row; the cursor is closed in finally. If the column or row is
        	// missing, nothing happens. A file-scheme URI without an authority uses its path
        	// directly, and any other URI is ignored.
        	Uri uri = data.getData();
			String authority = uri.getAuthority();
			if (!TextUtils.isEmpty(authority)) {
			    Cursor cursor = getContentResolver().query(uri,
			            new String[]{MediaStore.Images.Media.DATA},
			            null, null, null);
			    if (null != cursor) {
			        String imgPath = null;
			        try {
			            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			            if (index >= 0 && cursor.moveToFirst()) {
			                imgPath = cursor.getString(index);
			            }
			        } finally {
			            cursor.close();
			        }
			        if (null != imgPath) {
			            Intent intent = new Intent(MeEditNewActivity.this, CropImageActivity.class);
			            intent.putExtra("path", imgPath);
			            startActivityForResult(intent, SETCROPIMAGE);
			        }
			    }
			} else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
				String imgPath = uri.getPath();
				if (null != imgPath) {
					Intent intent = new Intent(MeEditNewActivity.this, CropImageActivity.class);
					intent.putExtra("path", imgPath);
					startActivityForResult(intent, SETCROPIMAGE);
				}
			}
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("info", "MeEditNewActivity.....onDestroy");
	}
}
