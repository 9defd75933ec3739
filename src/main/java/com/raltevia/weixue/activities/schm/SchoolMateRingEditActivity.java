/*
 * Edits a club's PPT image set. The grid shows the existing images plus newly picked local
 * pictures, uploads the new ones, and on confirm sends the whole ordered set to the server through
 * ClubService. Existing images come from the intent, or are refetched when there are nine or more.
 * Three shared buffers hold comma-joined ids, server paths and audio durations, with one slot per
 * image. Picked pictures go into the adapter's upload queue, and isuploaded moves each finished
 * upload's server path into tempPaths and its duration into times. The confirm button appends
 * those uploads after the existing slots, while removals arrive through the adapter listener or
 * the static observable.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObservable;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.adapter.schm.AtlasGridAdapter;
import com.raltevia.weixue.activities.ShowLargePicActivity;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.TransparentPop;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.ImageList;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.AudioPreparer;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂相册编辑界面
 */
@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_atlas_edit)
public class SchoolMateRingEditActivity extends BaseActivity implements SharePictureAdapter.PictureRemoveListener, TransparentPop.InvokeListener {

	/**
	 * Key for this screen's ImageLoader2 instance; initData sets its cache size and onDestroy
	 * removes it.
	 */
	public static String TAG = "SchoolMateRingEditActivity";
	/**
	 * Action name that update matches to remove a queued picture by its local path.
	 */
	public static String REMOVE_UPLOAD_PICTURE = "REMOVE_UPLOAD_PICTURE";
	@ViewInject(value = R.id.school_mate_ring_atlas_edit_gv)
	private GridView gridView;

	/**
	 * Existing images in order. It is null when the intent has no "imglist", and then no grid
	 * adapter is built.
	 */
	private ImageList imageList;
	private AtlasGridAdapter adapter;
	private Club currentClub;

	/**
	 * Last batch from the album picker. Each 1001 result replays it into initUploadingPics, which
	 * skips paths already queued.
	 */
	private ArrayList<UploadPicture> albumlist;
	// 上传队列中的数据
	private List<UploadImageView> uploadImageViews;
	// 临时存储已添加 防止重复添加
	private List<String> list;

	// 存储图片id的拼接
	private StringBuffer ids;
	// 存放图片路径的拼接
	private StringBuffer paths;
	// 存放图片音频时间的拼接
	private StringBuffer times;
	// 选择popWindow
	private TransparentPop pop;
	// 是否显示pop
	private boolean ispop;
	// 临时存储已上传完成的路径列表
	private List<String> tempPaths;

	private String title;
	/**
	 * Confirm button label. The count is images plus queued uploads, so 3 images and 2 uploads
	 * show 确认(5).
	 */
	private String titleFormat = "确认(%s)";
	/**
	 * Club index into ApplicationInfo, or -1 when absent; it is forwarded to the preview and atlas
	 * screens.
	 */
	private int position;
	private ClubService clubService;

	/**
	 * Key for the ApplicationInfo lookup. Bundle.getString replaces this default with null when
	 * "tag" is missing.
	 */
	private String tagType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// Falls back to the cached club list only when no club object was passed.
		if (extras != null) {
			currentClub = (Club) extras.get("currentclub");
			position = extras.getInt("position", -1);
			tagType = extras.getString("tag");
			if (null == currentClub) {
				currentClub = (Club) ApplicationInfo.getInstance().getData(tagType, position);
			}
		}
		// initView creates the confirm button with a count of 0 before initData may build the grid
		// and update that count.
		init();
	}

	private void init() {
		initView();
		initData();
	}

	private void initData() {
		ImageLoader2.get(TAG).setCacheSize(30);
		// Registers with the static observable, which carries REMOVE_UPLOAD_PICTURE events into
		// update; onDestroy clears it.
		observable.register(this);
		imageList = (ImageList) getIntent().getSerializableExtra("imglist");
		clubService = new ClubService(this);
		albumlist = new ArrayList<UploadPicture>();
		uploadImageViews = new ArrayList<UploadImageView>();
		list = new ArrayList<String>();
		ids = new StringBuffer();
		paths = new StringBuffer();
		times = new StringBuffer();
		tempPaths = new ArrayList<String>();
		if (imageList != null) {
			// ispop is true only when images were passed, so the add cell opens the source
			// chooser; otherwise it opens the album picker directly.
			ispop = true;
			// 图片少于9张时直接使用传入的数据，否则从网络获取
			if (imageList.getsize() < 9) {
				imageList.setIs_old(true);
				initGrid();
				getImageIds();
				getImagePaths();
				getImageTimes();
			} else {
				loadData();
			}
		}
	}

	private void loadData() {
		// Fetches the user's images for the club. On failure or an empty result the passed list is
		// kept, and the grid and buffers are built either way.
		clubService.getImageList(this, UserManager.getUser().getUser_id() + "", currentClub.getClub_id(), new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... result) {
				if ((Boolean) result[0]) {
					List<Image> images = (List<Image>) result[1];
					if (images != null && images.size() > 0) {
						imageList.getImgList().clear();
						imageList.getImgList().addAll(images);
						imageList.setIs_old(true);
					}
				}
				initGrid();
				getImageIds();
				getImagePaths();
				getImageTimes();
			}
		}, "/msi/list_club_user_ppt_image.php");
	}

	private void initGrid() {
		// Grid width is the screen width minus 20dp, handed to the adapter for sizing.
		int width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dip2px(this, 20.0F);
		adapter = new AtlasGridAdapter(SchoolMateRingEditActivity.this, imageList, width, SchoolMateRingEditActivity.this);
		adapter.setEditable(true);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// View type 2 is the add cell; types 0 and 1 are picture cells that open the
				// preview.
				if (adapter.getItemViewType(position) == 2) {
					if (ispop) {
						pop = new TransparentPop(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, SchoolMateRingEditActivity.this,
								SchoolMateRingEditActivity.this);
						pop.showAtLocation(gridView, Gravity.CENTER, 0, 0);
					} else {
						Intent intent = new Intent(SchoolMateRingEditActivity.this, AlbumsActivity.class);
						intent.putExtra("useType", false);
						startActivityForResult(intent, 1001);
					}
				} else if (adapter.getItemViewType(position) == 0 || adapter.getItemViewType(position) == 1) {
					// 放大查看 先判断网络列表
					ImageList list = new ImageList();
					// The preview list holds existing images first, then queued uploads with
					// img_id -1 and their local path as URL; the clicked position is sent as the
					// start index.
					if (imageList != null && imageList.getsize() > 0) {
						list.getImgList().addAll(imageList.getImgList());
					}
					for (int i = 0; i < uploadImageViews.size(); i++) {
						Image img = new Image();
						img.setImg_id(-1);
						img.setUrl(uploadImageViews.get(i).getLocalPath());
						list.getImgList().add(img);
					}
					Intent intent = new Intent(SchoolMateRingEditActivity.this, ShowLargePicActivity.class);
					intent.putExtra("imglist", list);
					intent.putExtra("position", position);
					intent.putExtra("clubposition", SchoolMateRingEditActivity.this.position);
					intent.putExtra("tag", tagType);
					startActivityForResult(intent, 1000);
				}
			}
		});
		title = String.format(titleFormat, imageList.getsize());
		TitleBarUtils.setRightText(title, this);
	}

	private void initView() {
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "编辑PPT");
		title = String.format(titleFormat, 0);
		TitleBarUtils.setRightButton(title, this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isuploaded also collects finished uploads into tempPaths and times, so it must
				// run before the buffers are sent.
				if (!isuploaded()) {
					showMessage("图片上传中，请稍后");
				} else {
					// ids and paths are rebuilt from imageList, but times is not, because it
					// already holds the upload durations appended by isuploaded.
					getImageIds();
					getImagePaths();
					if (tempPaths.size() > 0) {
						// Each finished upload adds id 0 and its server path. Two old images with
						// ids 5 and 7 plus uploads a and b give ids "5,7,0,0" and paths ",,a,b",
						// because old images leave empty path slots.
						if (!StringUtils.isEmpty(ids.toString())) {
							ids.append(",");
							paths.append(",");
						}
						for (int i = 0; i < tempPaths.size(); i++) {
							ids.append("0");
							paths.append(tempPaths.get(i));
							if (i != tempPaths.size() - 1) {
								ids.append(",");
								paths.append(",");
							}
						}
					}
					clubService.publishOrUpdate(SchoolMateRingEditActivity.this, currentClub.getClub_id(), ids.toString(), paths.toString(),
							times.toString(), new AbsService.ServiceCallback() {
								@Override
								public void callback(Object... result) {
									// Only on success does it tell the detail screen to reload and
									// then close; on failure the screen stays open.
									if ((Boolean) result[0]) {
										SchoolMateRingDetailActivity.observable.post(EventKeys.createMessage("ACTION_UPDATE_PPT"));
										onBackLa();
									}
								}
							});
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1000 is the preview, whose returned list replaces the existing images. An empty
		// returned list clears them, and a null one changes nothing.
		if (requestCode == 1000 && resultCode == RESULT_OK) {
			ImageList list = (ImageList) data.getSerializableExtra("imglist");

			if (list != null && list.getsize() > 0) {
				imageList.getImgList().clear();
				imageList.getImgList().addAll(list.getImgList());
				getImageIds();
				getImagePaths();
				getImageTimes();
				title = String.format(titleFormat, imageList.getsize() + uploadImageViews.size());
				TitleBarUtils.setRightText(title, this);
				adapter.notifyDataSetChanged();
			} else if (list != null) {
				imageList.getImgList().clear();
				getImageIds();
				getImagePaths();
				getImageTimes();
				title = String.format(titleFormat, imageList.getsize() + uploadImageViews.size());
				TitleBarUtils.setRightText(title, this);
				adapter.notifyDataSetChanged();
			}
		} else if (requestCode == 1001 && resultCode == RESULT_OK) {
			// The picker hands over its selection in a static list, which is emptied after
			// copying. When that list is empty, the previous albumlist is replayed and its paths
			// are skipped as duplicates.
			if (AlbumsActivity.uploadPictures.size() != 0) {
				albumlist.clear();
				albumlist.addAll(AlbumsActivity.uploadPictures);
				AlbumsActivity.uploadPictures.clear();
			}
			initUploadingPics((Object[]) albumlist.toArray());
		} else if (requestCode == 1002 && resultCode == RESULT_OK) {
			// Request 1002 is the club atlas screen; its images are appended after the existing
			// ones.
			ImageList list = (ImageList) data.getSerializableExtra("imglist");
			if (list != null && list.getsize() > 0) {
				imageList.getImgList().addAll(list.getImgList());
				getImageIds();
				getImagePaths();
				getImageTimes();
				title = String.format(titleFormat, imageList.getsize() + uploadImageViews.size());
				TitleBarUtils.setRightText(title, this);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 检测出图片 开始上传文件
	 * 
	 * @param uploadPictures
	 */
	private void initUploadingPics(Object... uploadPictures) {
		if (!ListUtils.isEmpty(uploadPictures)) {
			for (Object uploadPicture : uploadPictures) {
				UploadPicture picture = (UploadPicture) uploadPicture;
				// list remembers every local path currently queued, so picking the same file twice
				// adds it once.
				if (list.contains(picture.getPath())) {
					continue;
				}
				list.add(picture.getPath());
				Bitmap bitmap = picture.getThumbnailBitmap();
				adapter.addUploadPicture(picture, bitmap, null, picture.getState());
			}
			// Takes the adapter's queue so that isuploaded, removeView and the title count see the
			// added pictures.
			uploadImageViews = adapter.getUploadImageViews();
			title = String.format(titleFormat, imageList.getsize() + uploadImageViews.size());
			TitleBarUtils.setRightText(title, this);
			adapter.notifyDataSetChanged();
			// Uploads start one second later for every view in the adapter's queue, not just the
			// ones added now.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					List<UploadImageView> uploadImageViews = adapter.getUploadImageViews();
					for (UploadImageView uploadImageView : uploadImageViews) {
						uploadImageView.startUpload();
					}
				}
			}, 1000L);
		}
	}

	/**
	 * 获取图片id的拼接
	 */
	public String getImageIds() {
		// Clears and refills the shared ids buffer. The return value is always null, so callers
		// read ids directly.
		ids.delete(0, ids.toString().length());
		if (imageList != null && imageList.getsize() > 0) {
			for (int i = 0; i < imageList.getsize(); i++) {
				ids.append(imageList.getImgList().get(i).getImg_id());
				if (i != imageList.getsize() - 1) {
					ids.append(",");
				}
			}
		}
		return null;
	}

	/**
	 * 获取图片路径的拼接
	 */
	public String getImagePaths() {
		paths.delete(0, paths.toString().length());
		if (imageList != null && imageList.getsize() > 0) {
			for (int i = 0; i < imageList.getsize(); i++) {
				// Old images leave an empty slot and the others add their URL, so slot i always
				// belongs to image i; [old, new u] gives ",u".
				if (!imageList.getImgList().get(i).getIs_old()) {
					paths.append(imageList.getImgList().get(i).getUrl());
					if (i != imageList.getsize() - 1) {
						paths.append(",");
					}
				} else if (i != imageList.getsize() - 1) {
					paths.append(",");
				}
			}
		}
		return null;
	}

	/**
	 * 获取图片上音频时长的拼接
	 */
	public String getImageTimes() {
		times.delete(0, times.toString().length());
		if (imageList != null && imageList.getsize() > 0) {
			for (int i = 0; i < imageList.getsize(); i++) {
				// An empty duration also leaves an empty slot, so the positions line up with ids.
				if (!StringUtils.isEmpty(imageList.getImgList().get(i).getImg_time())) {
					times.append(imageList.getImgList().get(i).getImg_time());
					if (i != imageList.getsize() - 1) {
						times.append(",");
					}
				} else if (i != imageList.getsize() - 1) {
					times.append(",");
				}
			}
		}
		return null;
	}

	@Override
	public void invokeView(LinearLayout ll) {
		// TransparentPop calls this to fill its body with two sources: local photos (request 1001)
		// and the club atlas (request 1002).
		View view = LayoutInflater.from(SchoolMateRingEditActivity.this).inflate(R.layout.school_mate_ring_add, null);
		ll.addView(view);
		view.findViewById(R.id.add_atlas_from_photo).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pop != null && pop.isShowing()) {
					pop.dismiss();
				}
				Intent intent = new Intent(SchoolMateRingEditActivity.this, AlbumsActivity.class);
				startActivityForResult(intent, 1001);
			}
		});
		view.findViewById(R.id.add_atlas_from_club).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (pop != null && pop.isShowing()) {
					pop.dismiss();
				}
				Intent intent = new Intent(SchoolMateRingEditActivity.this, SchoolMateRingAtlasActivity.class);
				intent.putExtra("position", position);
				intent.putExtra("tag", tagType);
				startActivityForResult(intent, 1002);
			}
		});
	}

	@Override
	public void removeView(String path) {
		list.remove(path);
		// Walks backwards so that removing an entry does not skip the next one.
		for (int j = albumlist.size() - 1; j >= 0; j--) {
			if (path.equals(albumlist.get(j).getPath())) {
				albumlist.remove(j);
			}
		}
		for (int i = 0; i < uploadImageViews.size(); i++) {
			if (path.equals(uploadImageViews.get(i).getLocalPath())) {
				// A finished upload loses its server path and its duration and stops the loop. An
				// unfinished one is dropped from the queue.
				if (tempPaths.contains(uploadImageViews.get(i).getPath())) {
					// The upload's duration comes after every existing image's slot, at imageList
					// size plus its index in tempPaths; with 2 images, the second finished upload
					// is slot 3.
					removeTimeSlot(imageList.getsize() + tempPaths.indexOf(uploadImageViews.get(i).getPath()));
					tempPaths.remove(uploadImageViews.get(i).getPath());
					break;
				} else {
					uploadImageViews.remove(i);
				}
			}
		}
	}

	private void removeTimeSlot(int index) {
		// Limit -1 keeps trailing empty slots so indexes stay aligned. "3,,5" without index 1
		// becomes "3,5", and an index past the last slot removes nothing.
		String[] slots = times.toString().split(",", -1);
		times.delete(0, times.length());
		for (int i = 0, kept = 0; i < slots.length; i++) {
			if (i != index) {
				if (kept++ > 0) {
					times.append(",");
				}
				times.append(slots[i]);
			}
		}
	}

	/**
	 * 检测所有任务是否都已经完成
	 * 
	 * @return
	 */
	public boolean isuploaded() {
		// Status 1 returns false at once. Status 2 counts as finished and is recorded only once
		// because of the tempPaths check. Other statuses are ignored, and a null queue returns
		// true.
		if (uploadImageViews != null) {
			for (int i = 0; i < uploadImageViews.size(); i++) {
				if (uploadImageViews.get(i).getUploadStatus() == 1) {
					return false;
				} else if (uploadImageViews.get(i).getUploadStatus() == 2) {
					if (!tempPaths.contains(uploadImageViews.get(i).getPath())) {
						tempPaths.add(uploadImageViews.get(i).getPath());
						String time = AudioPreparer.getInstance().getDuration(uploadImageViews.get(i).getLocalPath());
						// Adds a separator when an earlier slot exists.
						// An empty duration adds nothing after it.
						if (imageList.getsize() + tempPaths.size() > 1) {
							times.append(",");
						}
						if (!StringUtils.isEmpty(time)) {
							times.append(time);
						}
					}
				}
			}
		}
		return true;
	}

	@Override
	public void update(EventMessage message) {
		String action = message.getAction();
		if (EventKeys.getAction(REMOVE_UPLOAD_PICTURE).equals(action)) {
			String path = (String) message.get("path");
			removeView(path);
			// After removeView, this also drops the first queue entry with that local path, which
			// removeView leaves in place when the upload had finished.
			for (int i = 0; i < uploadImageViews.size(); i++) {
				if (uploadImageViews.get(i).getLocalPath().equals(path)) {
					uploadImageViews.remove(i);
					break;
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static observable shared by all instances and releases this screen's image
		// cache.
		observable.clear();
		ImageLoader2.remove(TAG);
	}

	/**
	 * Static, so events posted from other screens reach whichever instance registered in initData.
	 */
	public static EventObservable observable = new EventObservable();

}
