/*
 * Lets an administrator write a notice with a title, content and optional pictures, then publish
 * it for the enterprise from the "ent_id" extra. Pictures picked in AlbumsActivity come back
 * through its static uploadPictures list, are added to SharePictureAdapter and start uploading one
 * second later. Publishing gathers the image views that have a path, name and size into indexed
 * request parameters and calls EntNoticeService.saveEntNotice. The callback then posts an
 * "add_notice" event to the list screen's observable and closes. Leaving with unsaved input,
 * through the title-bar button or the back key, first asks for confirmation.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.entity.EntNotice;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntNoticeService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加公告,管理者才能添加
 */
@InjectedActivity
@ContentLayout(value = R.layout.sch_m_ent_notice_save_layout)
public class SchMEntNoticeSaveActivity extends BaseActivity implements SharePictureAdapter.PictureRemoveListener {


	@ViewInject(value = R.id.notice_title_et)
	private EditText titleET;

	@ViewInject(value = R.id.notice_content_et)
	private EditText contentET;

	@ViewInject(value = R.id.notice_pictures_gv)
	private MyGridView picGV;

	private SharePictureAdapter addPicAdapter;
	
	private EntNoticeService mEntNoticeService;
	private String entID = "";
	/**
	 * Local paths already added, passed to AlbumsActivity and used to skip paths that are picked
	 * again; removeView takes paths out.
	 */
	private ArrayList<String> list = new ArrayList<String>();
	/**
	 * Rebuilt on each publish from the image views.
	 */
	List<Map<String, String>> paths = null;
	/**
	 * Copy of the latest AlbumsActivity selection; it is refilled only when that selection is
	 * non-empty.
	 */
	public ArrayList<UploadPicture> albumlist = new ArrayList<UploadPicture>();
	
	private String noticeTitle = "";
	private String noticeContent = "";
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		init();
	}

	private void init() {
		entID = getIntent().getStringExtra("ent_id");
		initView();
		initData();
		initListener();
	}

	private void initView() {
		TitleBarUtils.setLeftButton(null, this, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// canExit() is false as soon as there is a title, content or any picture, and then
				// the user is asked before leaving.
				if (!canExit()) {
					promptBack();
				}else{
					onBackLa();
				}
			}
		});
		TitleBarUtils.setTitle(this, "新增公告");
		TitleBarUtils.setRightTextButton("发表", this, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				noticeTitle = titleET.getText().toString().trim();
				noticeContent = contentET.getText().toString().trim();
				
				// Both fields are trimmed first, so input made only of whitespace is also refused.
				if(noticeTitle.equals("")){
					Toast.makeText(SchMEntNoticeSaveActivity.this, "标题不能为空!", Toast.LENGTH_SHORT).show();
					return;
				}
				if(noticeContent.equals("")){
					Toast.makeText(SchMEntNoticeSaveActivity.this, "内容不能为空!", Toast.LENGTH_SHORT).show();
					return;
				}
				
				saveNotice();
			}
		});
	}

	private void initData() {
		mEntNoticeService = new EntNoticeService(this);
		
		// Screen width minus 20 dp and 20 sp of spacing is the width the picture adapter lays out
		// in.
		int windowwidth = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dpToPx(this, 20.0F) - DensityUtils.spToPx(this, 20.0F);
		addPicAdapter = new SharePictureAdapter(this, windowwidth, this);
		addPicAdapter.setEditable(true);
		picGV.setAdapter(addPicAdapter);
	}

	private void initListener() {

		picGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// Only the last cell opens the album picker, with request code 5; taps on other
				// cells do nothing here.
				if (arg2 == arg0.getCount() - 1) {
					Intent intent = new Intent();
					intent.setClass(SchMEntNoticeSaveActivity.this, AlbumsActivity.class);
					intent.putExtra("dataList", list);
					startActivityForResult(intent, 5);
				}
			}
		});
	}

	private void saveNotice() {
		// Image views without a path, name and size are left out, so only those with all three
		// reach the request.
		paths = new ArrayList<Map<String, String>>();
		for (UploadImageView uiv : addPicAdapter.getImageViews()) {
			if (uiv.getPath() != null && uiv.getName() != null && uiv.getSize() != null) {
				Map<String, String> m = new HashMap<String, String>();
				m.put("path", uiv.getPath());
				m.put("name", uiv.getName());
				m.put("size", uiv.getSize());
				m.put("localpath", uiv.localpath);
				paths.add(m);
			}
		}
		RequestParams params = new RequestParams();
		params.addParam("title", noticeTitle);
		params.addParam("content", noticeContent);
		// ent_id is sent only when it is not empty.
		if(!StringUtils.isEmpty(entID)){
			params.addParam("ent_id", entID);
		}
		// The images are sent as parallel indexed fields; for two images these are
		// arr_image_tmp[0], arr_image_name[0], arr_image_tmp[1] and arr_image_name[1].
		for (int i = 0; i < paths.size(); i++) {
			Map<String, String> m = paths.get(i);
			params.addParam("arr_image_tmp[" + i + "]", m.get("path"));
			params.addParam("arr_image_name[" + i + "]", m.get("name"));
		}
		mEntNoticeService.saveEntNotice(this, params, new AbsService.ServiceCallback() {
			
			@Override
			public void callback(Object... result) {
				EntNotice notice = new EntNotice();
				notice.setTitle(noticeTitle);
				notice.setContent(noticeContent);
				// A second result item is taken as the new notice id; without it the notice is
				// posted with only its title and content.
				if(result.length == 2){
					notice.setNotice_id((Integer)result[1]);
				}
				// The list screen inserts this notice at the top of its rows and of its
				// ApplicationInfo mirror.
				SchMEntNoticeActivity.observable.notifyObservers(EventKeys.obtain("add_notice").put("notice", notice));
				onBackLa();
			}
		});
	}

	@Override
	public void removeView(String path) {
		if(!ListUtils.isEmpty(list) && list.contains(path)){
			list.remove(path);
		}
	}

	private void initUploadingPics(Object... objects) {
		// Paths already in list are skipped, so re-selecting a picture does not add a second cell.
		if (!ListUtils.isEmptyArray(objects)) {
			for (Object obj : objects) {
				UploadPicture uploadPicture = (UploadPicture) obj;
				if (!list.contains(uploadPicture.getPath())) {
					list.add(uploadPicture.getPath());
					Bitmap bitmap = uploadPicture.getThumbnailBitmap();
					addPicAdapter.addImage(uploadPicture.getPath(), bitmap, null);
				}
			}
			addPicAdapter.notifyDataSetChanged();

			// After a one-second delay, every image view whose upload status is 0 starts
			// uploading, including any left at 0 from earlier additions.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					// 状态为0的图片开始上传
					for (UploadImageView view : addPicAdapter.getImageViews()) {
						if (view.getUploadStatus() == 0) {
							view.startUpload();
						}
					}
				}
			}, 1000);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 5 is the request code used when the album picker was opened.
		if (requestCode == 5 && resultCode == RESULT_OK) {
			// The static selection is copied and then cleared, so it is only consumed once; if it
			// is empty, the previous albumlist is used again.
			if (AlbumsActivity.uploadPictures.size() != 0) {
				picGV.setVisibility(View.VISIBLE);
				// 先清空再添加
				albumlist.clear();
				albumlist.addAll(AlbumsActivity.uploadPictures);
				AlbumsActivity.uploadPictures.clear();
			}

			initUploadingPics(albumlist.toArray());
		}

	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		super.handlerBoradCastReceiver(intent);
		if ("com.raltazo.android.activity.FILEBROWSER".equals(intent.getStringExtra("action"))) {
			String filepath = intent.getStringExtra("filepath");
			String filename = filepath.substring(filepath.lastIndexOf("/") + 1, filepath.length());
		}
	}

	private void promptBack() {

		DialogUtils.showConfirmDialog(this, "提示", "是否放弃此次公告发布?", new DialogUtils.ConfirmCallback() {

			@Override
			public void confirm(boolean isPositive) {
				if (isPositive) {
					// Before leaving, the static album state is cleared and the bitmaps of the
					// picture views are recycled.
					AlbumsActivity.checkedPhotos.clear();
					AlbumsActivity.folders.clear();
					for (UploadImageView view : addPicAdapter.getImageViews()) {
						view.recycleBitmap();
					}
					addPicAdapter.getImageViews().clear();

					onBackLa();
				}
			}
		});
	}

	private boolean canExit = true;

	/**
	 * The title, the content and the picture count are each checked, and any one of them makes it
	 * false.
	 */
	private boolean canExit() {
		canExit = true;
		if (!StringUtils.isEmpty(titleET.getText().toString().trim())) {
			canExit = false;
		}
		if (!StringUtils.isEmpty(contentET.getText().toString().trim())) {
			canExit = false;
		}
		// The adapter always has the add cell, so a count above 1 means at least one picture was
		// added.
		if(addPicAdapter.getCount() > 1){
			canExit = false;
		}
		return canExit;

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so the confirmation dialog can decide whether to
		// leave.
		if (keyCode == KeyEvent.KEYCODE_BACK && !canExit()) {
			promptBack();
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}
	
	private void sendBroadCast(String action) {
		// Puts the given action as the "action" extra on the config broadcast intent and sends it.
		Intent intent = ConfigBoradCastReceiver.createConfigIntent();
		intent.putExtra("action", action);
		sendBroadcast(intent);
	}
}
