/*
 * Collects a text and a set of pictures and posts them through
 * ClubPostService.updateSchoolMateRingActivePic for the "post_id" extra, first switching the
 * service to ENT_TYPE when the "isEnt" extra is true. Pictures are chosen in AlbumsActivity:
 * tapping an ImageView cell opens it with the current path list, and onActivityResult reconciles
 * that list and the adapter with the static AlbumsActivity.uploadPictures, then starts pending
 * uploads a second later. submit demands text and at least one picture, builds paths from the
 * pictures that have finished uploading, and asks for confirmation when some have not. A
 * successful post returns RESULT_OK and closes; the back key exits directly only when nothing was
 * entered.
 */
package com.raltevia.weixue.activities.schm;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.definedview.iPhoneDialog.iphoneDialogBuilder;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.ContextUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_upload_pic)
public class SchoolMateRingUploadPicActivity extends BaseActivity implements
		SharePictureAdapter.PictureRemoveListener {
	private String content;
	/**
	 * -1 when the extra is absent, and then updatePic sends nothing.
	 */
	private int post_id;
	@ViewInject(value = R.id.school_mate_ring_create_gv)
	private GridView picGV;
	@ViewInject(value = R.id.school_mate_ring_updatepic_content)
	private EditText contentEt;
	private SharePictureAdapter adapter;

	/**
	 * Maps with "path", "name" and "size" keys, rebuilt by each submit and sent unchanged by
	 * updatePic.
	 */
	List<Map<String, String>> paths = null;
	public ArrayList<UploadPicture> albumlist = new ArrayList<UploadPicture>();
	/**
	 * Local paths in the same order as the adapter's picture views; sent to AlbumsActivity as
	 * "dataList".
	 */
	private ArrayList<String> list = new ArrayList<String>();
	private ClubPostService service;
	/**
	 * Read once in onCreate; when true the service is switched to ENT_TYPE in initData, before any
	 * request can be made.
	 */
	private boolean isEnt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		post_id = getIntent().getIntExtra("post_id", -1);
		isEnt = getIntent().getBooleanExtra("isEnt", false);
		initView();
		initData();
		setListener();
	}

	private void setListener() {
		picGV.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only ImageView cells open the album; request code 5 is the one onActivityResult
				// accepts.
				if (view instanceof ImageView) {
					Intent intent = new Intent(
							SchoolMateRingUploadPicActivity.this,
							AlbumsActivity.class);
					intent.putExtra("isRemenber", true);
					intent.putExtra("dataList",
							SchoolMateRingUploadPicActivity.this.list);
					startActivityForResult(intent, 5);
				}
			}
		});
	}

	private void initData() {
		service = new ClubPostService(this);
		if (isEnt) {
			service.setType(ClubPostService.ENT_TYPE, null);
		}
		// Grid width in pixels: the screen width less two 20dp margins converted to pixels.
		int width = getWindowManager().getDefaultDisplay().getWidth()
				- DensityUtils.dip2px(this, 20) - DensityUtils.dp2px(this, 20);
		adapter = new SharePictureAdapter(this, width, this, true);
		picGV.setAdapter(adapter);
	}

	private void initView() {
		TitleBarUtils.setLeftText(this, "返回");
		TitleBarUtils.setTitle(this, "图片上传");
		TitleBarUtils.setRightButton("发表", this, new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the keyboard before any toast or dialog from submit appears.
				ContextUtils.hideKeyboard(v);
				submit();
			}
		});
	}

	private void submit() {
		// The text is not trimmed, so text of only spaces passes this check, while the back-key
		// check does trim.
		content = contentEt.getText().toString();
		if (content != null && !"".equals(content)) {
			if (adapter.getPictureViews().size() == 0) {
				ToastUtils.show(this, "至少需要一张图片！");
				return;
			}
			// collect only pictures whose upload has finished
			paths = new ArrayList<Map<String, String>>();
			for (UploadImageView v : adapter.getPictureViews()) {
				if (v.getPath() != null && v.getName() != null
						&& v.getSize() != null) {
					Map<String, String> m = new HashMap<String, String>();
					m.put("path", v.getPath());
					m.put("name", v.getName());
					m.put("size", v.getSize());
					paths.add(m);
				}
			}
			// With four views and one unfinished, the dialog shows "3/4"; continue posts the three
			// finished pictures, cancel leaves everything as it was.
			if (paths.size() != adapter.getPictureViews().size()) {
				iphoneDialogBuilder builder = new iphoneDialogBuilder(this);
				builder.setTitle("提示");
				builder.setMessage("你已经上传" + paths.size() + "/"
						+ adapter.getPictureViews().size() + "张图片,是否继续?");
				builder.setPositiveButton(
						getResources().getString(R.string.btn_continue),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								updatePic();
							}
						})
						.setNegativeButton(
								getResources()
										.getString(R.string.btn_cancle),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();

			} else {
				updatePic();
			}
		} else {
			ToastUtils.show(this, "请输入活动心得！");
		}
	}

	private void updatePic() {
		// With no post id nothing is sent and no message is shown.
		if (post_id != -1) {
			service.updateSchoolMateRingActivePic(this, post_id, content,
					paths, new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... result) {
							// The callback expects a Boolean first; on false the screen stays open
							// with its content.
							boolean b = (Boolean) result[0];
							if (b) {
								setResult(RESULT_OK);
								// Clears the static album folders before leaving, as the back-key
								// path does.
								AlbumsActivity.folders.clear();
								finish();
								overridePendingTransition(
										R.anim.slide_in_left,
										R.anim.slide_out_right);
							}
						}
					});
		}
	}

	@Override
	public void removeView(String path) {
		UploadPicture picture = null;
		for (UploadPicture p : albumlist) {
			if (p.getPath().equals(path)) {
				picture = p;
				break;
			}
		}
		// remove(null) changes nothing when the path was not in albumlist.
		albumlist.remove(picture);
		if (list != null) {
			list.remove(path);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Both branches return false without calling super, so the default back handling is
			// skipped and this method finishes the activity itself.
			if (adapter.getPictureViews().size() == 0 && "".equals(contentEt.getText().toString().trim())) {
				AlbumsActivity.folders.clear();
				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				return false;
			} else {
				DialogUtils.showConfirm(this, "提示", "是否放弃此次编辑?",
						new DialogUtils.ConfirmCallback() {

							@Override
							public void confirm(boolean flag) {
								if (flag) {
									AlbumsActivity.folders.clear();
									finish();
									overridePendingTransition(
											R.anim.slide_in_left,
											R.anim.slide_out_right);
								}
							}
						});
			}
			return false;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 5 && resultCode == RESULT_OK) {
			// If the album returned nothing, albumlist keeps its old entries and the removal pass
			// below compares against them.
			if (AlbumsActivity.uploadPictures.size() != 0) {
				picGV.setVisibility(View.VISIBLE);
				albumlist.clear();
				albumlist.addAll(AlbumsActivity.uploadPictures);
				AlbumsActivity.uploadPictures.clear();
			}
			// drop the pictures that are no longer selected in the album
			List<String> removelist = new ArrayList<String>();
			// Index i (less the number already removed, for the picture views) is used for both
			// list and the adapter's picture views, so the two must stay in the same order.
			for (int i = 0; i < list.size(); i++) {
				String path = list.get(i);
				boolean isExit = false;
				for (UploadPicture p : albumlist) {
					if (p.getPath().equals(path)) {
						isExit = true;
						break;
					}
				}
				if (!isExit) {
					// Worked case: list [a,b,c] with only b still selected; i=0 removes view 0
					// (a), leaving views [b,c]; i=1 keeps b; i=2 misses c and removes view 2-1=1,
					// which is c.
					adapter.removePicture(adapter.getPictureViews().get(i - removelist.size()).localpath);
					removelist.add(path);
				}
			}

			// Done after the loop so that list.get(i) kept pointing at the right path while views
			// were being removed.
			list.removeAll(removelist);

			// Each new path is appended to both list and the adapter, so their orders stay matched
			// for the next return.
			for (UploadPicture up : albumlist) {
				if (!list.contains(up.getPath())) {
					list.add(up.getPath());
					Bitmap photo = up.getThumbnailBitmap();
					adapter.addPicture(up.getPath());
					adapter.setPicture(up.getPath(), photo, null);
				}
			}
			adapter.notifyDataSetChanged();

			// start uploading pictures that have not been uploaded yet
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					// Runs on the main thread through the Handler created there, 1000 ms after the
					// adapter was notified.
					for (UploadImageView iv : adapter.getPictureViews()) {
						if (iv.getUploadStatus() == 0) {
							iv.startUpload();
						}
					}
				}
			}, 1000);
		}
	}
}
