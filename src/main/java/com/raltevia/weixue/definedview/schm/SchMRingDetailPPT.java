/*
 * Shows a club's PPT entries in a pull-to-refresh list and uploads newly picked pictures as new
 * entries. load asks ClubService for the next page into pptList, then copies its items into
 * clubPPTList and rebuilds the adapter. A header pull resets the page and reloads. The publish
 * button opens AlbumsActivity. uploadPic sends each picture through UploadManager, saves each
 * remote path with publishppt, and advances the shared uploadingNum counter until it passes
 * uploadNum, then reloads. setCurrentClubPosition must run before any load, since loading reads
 * currentClub.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.ppt.PPTListAdapter;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.definedview.UpLoadPicListener;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.PPT;
import com.raltevia.weixue.entity.PPTList;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.AudioPreparer;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UploadManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 异步加载详情帖子页面ppt
 * 
 * @classname SchMRingDetailPPT
 * 
 */
public class SchMRingDetailPPT extends SchMRingDetailAbsLoadView implements
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	protected ListView pptLV;
	private View publishPPT;
	protected PullToRefreshView pullToRefreshView;
	private PPTListAdapter schoolMateAtlasItemAdapter;
	protected PPTList pptList = new PPTList();
	/**
	 * Number of the last page requested. load pre-increments it, so after reloadPPT resets it to 0
	 * the request is for page 1.
	 */
	protected int pptPageNum;
	/**
	 * Backing list handed to the adapter, replaced wholesale with pptList's items whenever a
	 * response carries any.
	 */
	private List<PPT> clubPPTList = new ArrayList<PPT>();
	private boolean isLoading, isLoadOver;
	/**
	 * One-shot flag so that isNeedLoad forces only the first load of an empty list.
	 */
	private boolean isChecked;
	private ClubService clubService;

	private EmptyDataView emptyDataView;

	private RelativeLayout rootView;

	private Club currentClub;
	private int currentPosition;

	private String tagType;

	private Context mContext;

	public static int PUBLIST_PPT = 110;

	protected BitmapUtil2 bitmapUtilPublic;

	public SchMRingDetailPPT(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public SchMRingDetailPPT(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public SchMRingDetailPPT(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater.from(mContext).inflate(getContentViewId(), this);
		rootView = (RelativeLayout) findViewById(R.id.rootview);
		pptLV = (ListView) findViewById(R.id.school_mate_ring_detailed_ppt_lv);
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.school_mate_ring_detailed_ptrfv2);
		publishPPT = findViewById(R.id.school_mate_ring_detailed_picture_collection);
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		// The context is cast to Activity here and in the load, upload and publish paths, so this
		// view needs an Activity context.
		emptyDataView = new EmptyDataView((Activity) mContext, rootView);
		clubService = new ClubService(mContext);
		setListener();
	}

	public int getContentViewId() {
		return R.layout.school_mate_ring_detail_ppt;
	}

	public void lockPullRefresh() {
		pullToRefreshView.lock();
	}

	/**
	 * Returning null makes setListener install the default album-picker handler. Because
	 * setListener runs from the constructor, an override is called before a subclass's own fields
	 * are assigned.
	 */
	public OnClickListener getPublishClickListener() {
		return null;
	};

	public void setPublishVisiable(boolean needVisiable) {
		if (needVisiable) {
			publishPPT.setVisibility(View.VISIBLE);
		} else {
			publishPPT.setVisibility(View.GONE);
		}
	}

	private void setListener() {
		if (getPublishClickListener() == null) {
			publishPPT.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(mContext, AlbumsActivity.class);
					// The picker is started for a result on the host Activity under PUBLIST_PPT.
					intent.putExtra("useType", false);
					((Activity) mContext).startActivityForResult(intent,
							PUBLIST_PPT);
				}
			});
		} else {
			publishPPT.setOnClickListener(getPublishClickListener());
		}

	}

	public SchMRingDetailPPT setBitmapCache(BitmapUtil2 bitmapUtil) {
		this.bitmapUtilPublic = bitmapUtil;
		return this;
	}

	public SchMRingDetailPPT setCurrentClubPosition(Club currentClub,
			int currentPosition, String tagType) {
		this.currentPosition = currentPosition;
		this.currentClub = currentClub;
		this.tagType = tagType;
		return this;
	}

	/**
	 * 重新刷新数据
	 */
	public void reloadPPT(boolean onLoadShowLoadDialog) {
		// Passing false switches the service's progress dialog off; passing true does not switch
		// it back on here.
		if (!onLoadShowLoadDialog && clubService != null)
			clubService.setShowProgressDialog(onLoadShowLoadDialog);
		pptPageNum = 0;
		clearpptData();
		load();
	}

	protected void clearpptData() {
		if (pptList.getPpt() != null && pptList.getPpt().size() > 0) {
			pptList.getPpt().clear();
		}
	}

	@Override
	public void load() {
		isLoading = true;
		clubService.getPPTList((Activity) mContext, ++pptPageNum,
				currentClub.getClub_id(), pptList, new AbsService.ServiceCallback() {

					@Override
					public void callback(Object... objects) {

						pullToRefreshView.onHeaderRefreshComplete(true);
						pullToRefreshView.onFooterRefreshComplete(false);
						isLoading = false;
						// A total_page of 0 never marks the end. With total_page 3, the response
						// to page 3 sets isLoadOver.
						if (pptList.getTotal_page() != 0
								&& pptPageNum >= pptList.getTotal_page()) {
							isLoadOver = true;
						}
						// When the response has no items, clubPPTList and the current adapter are
						// left unchanged.
						if (pptList.getPpt() != null
								&& pptList.getPpt().size() > 0) {
							clubPPTList.clear();
							clubPPTList.addAll(pptList.getPpt());
							// A new adapter is built on each response rather than notifying the
							// old one, carrying the bitmap cache, club position and tag type set
							// earlier.
							schoolMateAtlasItemAdapter = new PPTListAdapter(
									mContext, clubPPTList, bitmapUtilPublic,
									currentPosition);
							schoolMateAtlasItemAdapter.setTag(tagType);
							pptLV.setAdapter(schoolMateAtlasItemAdapter);
						}
					}
				}, emptyDataView);
	}

	@Override
	public boolean isNeedLoad() {
		// True only once, for the first check while the list is still empty; every later call is
		// answered by the parent class.
		if (ListUtils.isEmpty(clubPPTList) && !isChecked) {
			isChecked = true;
			return true;
		} else {
			return super.isNeedLoad();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Drops the footer before restarting from page 1, leaving the progress dialog setting as
		// it is.
		pullToRefreshView.removeFooterView();
		reloadPPT(true);
	}

	protected void hideRefreshView() {
		if (pullToRefreshView != null) {
			pullToRefreshView.onHeaderRefreshComplete(true);
			pullToRefreshView.onFooterRefreshComplete(false);
		}
	}

	private String toastInfo = "正在上传   %s/%s";

	/**
	 * uploadNum is the batch size and uploadingNum is the 1-based number shown in the progress
	 * toast. The batch is done once uploadingNum exceeds uploadNum.
	 */
	protected int uploadNum, uploadingNum;

	private void updateToast(String value, int duration) {
		ToastUtils.show(getContext(), value, duration);
	}

	public void uploadPic(ArrayList<UploadPicture> picturesList) {
		// With 3 pictures the toast starts at 1/3. Each saved, failed or pathless picture adds
		// one, so the third brings it to 4, which shows the completion toast and reloads. An empty
		// list never advances, so no reload follows.
		uploadNum = picturesList.size();
		uploadingNum = 1;
		updateToast(String.format(toastInfo, uploadingNum, uploadNum),
				Toast.LENGTH_LONG);
		for (UploadPicture pictures : picturesList) {
			uploadPic(pictures);
			if (pictures.getPath() == null) {
				dealAfterSavePPT();
			}
		}
	}

	public void uploadPic(final UploadPicture uploadPicture) {
		// A picture without a path is skipped here; the batch method advances the counter for it.
		if (uploadPicture.getPath() != null) {

			// Progress callbacks are ignored; only completion is handled, through dealAfterLoad.
			UploadManager.getInstance().upload(uploadPicture, new UpLoadPicListener() {

				@Override
				public void upLoading(long value, ApiRequest request) {
				}

				@Override
				public void upLoaded(Object[] obj) {
					dealAfterLoad(obj, uploadPicture);
				}
			});

		}
	}

	/**
	 * Results come from UploadManager's listener, so handling is posted to the UI thread before
	 * views or toasts are touched. obj[0] carries the status, and on "200" obj[2] is a map whose
	 * path entry is the remote path.
	 */
	protected void dealAfterLoad(final Object[] obj,
			final UploadPicture uploadPicture) {
		((Activity) getContext()).runOnUiThread(new Runnable() {

			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				if ("200".equals(obj[0].toString())) {
					uploadPicture.setState(2);
					String remotePath = ((Map<String, Object>) obj[2]).get(
							"path").toString();
					uploadPicture.setRemotePath(remotePath);
					// The text saved with the entry is a digest computed from the local file path.
					String digest = AudioPreparer.getInstance().getDigest(uploadPicture.getPath());
					// fall back to the current date when no name can be derived from the file
					if (StringUtils.isEmpty(digest)) {
						digest = DateUtils.format(new Date(System
								.currentTimeMillis()));
					}
					savePPT(remotePath, digest);

				} else {
					// A failed upload advances the counter the same way a save does and marks the
					// picture with state 3. It shows the failure toast instead of the next
					// progress text.
					uploadingNum++;
					ToastUtils.show(getContext(), "上传失败");
					uploadPicture.setState(3);
					if (uploadingNum > uploadNum) {
						updateToast("上传完成", Toast.LENGTH_SHORT);
						reloadPPT(false);
					}
				}
			}
		});

	}

	protected void savePPT(String remotePath, String digest) {
		clubService.publishppt((Activity) getContext(), currentClub.getClub_id(), remotePath,
				digest, new AbsService.ServiceCallback() {

					@Override
					public void callback(Object... objects) {
						// Both a successful and a failed save advance the progress; the service
						// shows a failure's message.
						dealAfterSavePPT();
					}
				});
	}

	/**
	 * Shared completion step for saved entries and pathless pictures. Once the counter passes the
	 * batch size, the list reloads from page 1 without the progress dialog.
	 */
	protected void dealAfterSavePPT() {
		uploadingNum++;
		if (uploadingNum > uploadNum) {
			updateToast("上传完成", Toast.LENGTH_SHORT);
			reloadPPT(false);
		} else {
			updateToast(String.format(toastInfo, uploadingNum, uploadNum),
					Toast.LENGTH_LONG);
		}
	}
}
