/*
 * Shows a paged list of shares that can be filtered by group, and publishes shares still stored on
 * the device. loadData asks ShareService for the next page into mShareList and fills the adapter
 * in its callback; scrolling near the end, pull-down, group choice, events and broadcasts all lead
 * back to loadData or to reLoad. reLoad resets the paging state, queries pending shares, and then
 * uploads each one's attachment files. When a share's uploads reach zero it is saved, its stored
 * record is deleted, and the list reloads once every pending share is done. pageNum, isLoadOver
 * and mIsLoadingData are the shared paging state that gates these calls.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObservable;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.MipcaActivityCapture;
import com.raltevia.weixue.activities.share.ShareInfosListActivity;
import com.raltevia.weixue.common.FileHelper;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.definedview.PopWindowMenu;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.definedview.UpLoadPicListener;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.definedview.schm.SchoolMateNewPopView;
import com.raltevia.weixue.definedview.share.ShareNewMessagePop;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Group;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.entity.UpLoadFile;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.GroupService;
import com.raltevia.weixue.service.personal.MeService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.AudioPlayManager;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.LargeFileUploader;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.UploadManager;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 前端界面 分享界面
 */
@InjectedActivity
@ContentLayout(value=R.layout.share)
public class ShareFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener{
	/**
	 * Used in two ways: as event keys through EventKeys.toKey in update, and as the "action" extra
	 * in handlerBoradCastReceiver.
	 */
	public static final String ACTION_RELOAD_SHARE_LIST = "ACTION_RELOAD_SHARE_LIST"; // 重新加载分享列表
	public static final String ACTION_UPDATE_SHARE_LIST = "ACTION_UPDATE_SHARE_LIST"; // 刷新分享列表显示
	public static final String ACTION_UPDATA_OPITION_NUM = "ACTION_UPDATA_OPITION_NUM";
	/**
	 * Its event carries a Share under the key "share", and update removes that share from the
	 * adapter's list.
	 */
	public static final String ACTION_SHIELD_DELETE_REPORT_SHARE = "2002";//屏蔽或者删除和举报某条share的广播
	/**
	 * Set from the page result only when the server reports more than zero new messages; this
	 * class never sets it back to zero.
	 */
	public static int share_num;		// 未读消息数
	
	/**
	 * Static, so every instance registers on the same object, and onDestroy clears all of its
	 * observers, not only this fragment.
	 */
	public static EventObservable observable = new EventObservable();// 事件被观察者用的对象
    /**
     * Passed to the activity's startActivityForResult, so the scan result goes to the activity,
     * not to this fragment.
     */
    public static int QR_REQUEST_CODE = 1000;

	private Activity activity;	// 活动上下文

	@ViewInject(id = R.id.share_pull_refresh_view)
	private PullToRefreshView pullToRefreshView;	// 刷新页面
	
	@ViewInject(id = R.id.shareList)
	private ListView shareLV;	// 列表
	
	@ViewInject(id = R.id.new_comment_ll)
	private LinearLayout new_comment_ll; // 新消息提示条
	
	@ViewInject(id = R.id.new_comment_count)
	private TextView new_comment_count;

    @ViewInject(id = R.id.wating_dialog)
    private ProgressBar waitingBar; // 等待条
	@ViewInject(id = R.id.function_menu_left)
	private LinearLayout titleView;		// 标题栏

	private ShareNewMessagePop mShareNewMessagePop;//热点新消息提示弹出窗口

	/**
	 * Handed to ShareService as the container it fills; the page callback then reads its shares,
	 * total page count and message count from it.
	 */
	private ShareList mShareList = new ShareList();	// 列表数据
	private NewShareAdapter shareAdapter;	// 列表适配器
	private EmptyDataView emptyDataView;	// 空列表显示
	private Share share;	// 分享数据
	private UpLoadFile upLoadFile;	// 上传文件
	private LargeFileUploader upLoadLargeFile;  //上传大文件
	private List<Group> groupList = new ArrayList<Group>();

	/**
	 * Pre-incremented in loadData, so after reLoad sets it to 0 the first request is for page 1.
	 */
	private int pageNum;	// 页码

	private PopWindowMenu popWindowMenu;
	private TagPopWindow window;

	private boolean isShowNotifi;// 是否已显示上传通知
	/**
	 * Set by the "1010" broadcast and cleared by the next page callback that has shares, after it
	 * scrolls to the first row.
	 */
	private boolean toTop;//为true，加载数据完成后跳转到顶部
	/**
	 * Set when the page just loaded is at or past the server's total; it stops scroll paging until
	 * reLoad clears it.
	 */
	private boolean isLoadOver;
	MeService meService;
	ShareService shareService;
	GroupService groupService;
	/**
	 * An empty value means all groups: loadData then sends no group_id parameter.
	 */
	private String groupID = "";// 分组id
	private String currentGroup = "";// 当前分组
	/**
	 * Counts down as pending shares are saved; reaching 0 triggers a reload.
	 */
	private int unPulishNum = 0;//还没发表的数量
	private String gourpALL = "全部";
	NotificationManager mNotificationManager;

	/**
	 * Guards loadData and reLoad against overlapping requests; the page callback clears it.
	 */
	private AtomicBoolean mIsLoadingData = new AtomicBoolean(false);//为true，表面有一个任务在执行

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		observable.addObserver(this);// 注册为观察者，有事件时回调 update
		activity = getActivity();

		shareService = new ShareService(activity);
		meService = new MeService(activity);
		groupService = new GroupService(activity);

		initView();
		initListener();
		// initData comes last because it starts the first request, and that request uses the
		// services and views set up above.
		initData();
	}

	private void initView() {
		emptyDataView = new EmptyDataView(this);
		mShareNewMessagePop = ShareNewMessagePop.getInstance(activity);
		// 标题栏
		TitleBarUtils.setupTitleBar(this, false);
		TitleBarUtils.setTitleWithMenu(this, "微学", 0, new View.OnClickListener() { // 点击标题弹出切换分组菜单
					@Override
					public void onClick(View v) {
						// 首次点击时创建菜单
						if (popWindowMenu == null) {
							popWindowMenu = new PopWindowMenu(130,
                                    R.drawable.share_drop_down_menu_bg, activity, new PopWindowMenuClickListener());
							popWindowMenu.addItem(0, 0, 0, "默认分组");
	                    }
						popWindowMenu.showAsDropDown(v, 0, -10);
					}
				});
		if (!StringUtils.isEmpty(currentGroup)) {
			TitleBarUtils.setTitle(this, currentGroup);
		}
        TitleBarUtils.setRightButton(R.drawable.top_scancode_selector,this, new View.OnClickListener() {	// 点击扫二维码
            @Override
            public void onClick(View v) {
           		Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
           		getActivity().startActivityForResult(intent, QR_REQUEST_CODE);
            }
        });
        TitleBarUtils.setTitleClickListener(this, new View.OnClickListener() {	// 标题栏点击置于列表第一项回到顶部
			
			@Override
			public void onClick(View v) {
				// setSelection is skipped while the list has no rows.
				if(shareLV != null && shareLV.getChildCount() > 0){
					shareLV.setSelection(0);
				}
			}
		});

	}

	private void initData() {
		// The adapter must exist before loadData, because the page callback writes into it.
		shareAdapter = new NewShareAdapter();
		shareLV.setAdapter(shareAdapter);

		loadData();

	}

	/**
	 * 加载数据
	 */
    private void loadData() {
		waitingBar.setVisibility(View.VISIBLE);

		RequestParams requestParams = new RequestParams();
		// Page numbers run 1, 2, 3… For example, after a reload the first request sends "1" and
		// the next scroll sends "2".
		requestParams.put("page_num", ++pageNum+"");
		if (!StringUtils.isEmpty(groupID)) {
			requestParams.put("group_id", groupID);
		}

		// Marked busy only when a network is present, so with no network the flag stays false and
		// scrolling can try again.
		mIsLoadingData.set(NetworkUtils.isNetworkAvailable(getActivity()));
		
		shareService.getShareForPage(
				mShareList,
				pageNum,
				requestParams,
				new AbsService.ServiceCallback() {

					@Override
					public void callback(Object... params) {
						mIsLoadingData.set(false);
						// The adapter and the "3001" cache are emptied before the new data goes
						// in, so an empty result leaves the list blank.
						clearList();

						pullToRefreshView.onHeaderRefreshComplete(true);
						pullToRefreshView.onFooterRefreshComplete(false);
						waitingBar.setVisibility(View.GONE);

						// Example: with total_page 3, the third request makes pageNum 3 and stops
						// paging. A total of 0 stops paging after page 1.
						if (pageNum >= mShareList.getTotal_page()) {
							isLoadOver = true;
						}

						if (mShareList != null && mShareList.getShare() != null && mShareList.getShare().size() > 0) {
							// The adapter takes mShareList's whole share list, not just this page,
							// so the list shows exactly what the service left in mShareList.
							shareAdapter.replaceAll(mShareList.getShare());
							//内存缓存  先清除之前的缓存
							ApplicationInfo.getInstance().clear("3001").saveTempData("3001", shareAdapter.getData());
							shareAdapter.notifyDataSetChanged();

							if(toTop){
								//跳转到顶部
								toTop = false;
								shareLV.setSelection(0);
							}

							// The new-message bar is updated only when this page has shares; with
							// an empty result it keeps its current state.
							if (mShareList.getShare_msg_num() > 0) {
								share_num = mShareList.getShare_msg_num();
								showNewMessage(mShareList.getShare_msg_photo(),mShareList.getShare_msg_num());
							} else {
								hideNewMessage();
							}
						}
					}
				}, getActivity(), emptyDataView,
				"/msi/list_shared.php",
				false);
         // Runs on every loadData, including scroll paging, so the group menu is rebuilt for each
         // page.
         loadGroupInfo();
	}
	
	/**
	 * 加载 分组 信息
	 */
	private void loadGroupInfo(){
		groupService.getMyFocusUserGroupList( activity, new AbsService.ServiceCallback() {
			@Override
			public void callback(Object... params) {
				// A null result leaves the menu as it was.
				groupList = (ArrayList<Group>)params[0];
				if (groupList != null) {
					popWindowMenu = new PopWindowMenu(130, R.drawable.share_drop_down_menu_bg, activity, new PopWindowMenuClickListener());
					Group group=new Group();
					group.setGroup_id(0);
					group.setName(gourpALL);
					// An "all" entry with id 0 is put first, so menu index 0 maps to it; the click
					// listener recognises it by name.
					groupList.add(0, group);
					for (int i = 0; i < groupList.size(); i++) {
						Group tmp = groupList.get(i);
						// Items use the list index i, and the click listener reads an Integer tag
						// from the clicked view as a position in groupList.
						popWindowMenu.addItem(i, 0, 0, tmp.getName());
					}
				    SchoolMateNewPopView.getInstance(activity).updateSchoolMateNewPop(groupList);
				}
			}
		} );
	
	}

	private void initListener() {
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);

		shareLV.setOnScrollListener(new AbsListView.OnScrollListener() {// 滚动到底部附近时加载下一页
					
				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
	
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
					// Example: with 20 items and 8 visible, scrolling to first item 10 gives 18 ≥
					// 18 and loads the next page. The last condition keeps a list that fits on one
					// screen from paging.
					if (!mIsLoadingData.get() && !isLoadOver
							&& (firstVisibleItem + visibleItemCount >= totalItemCount - 2)
							&& totalItemCount > visibleItemCount) {
						loadData();
						
						// This runs at once, before the asynchronous result arrives; the callback
						// refreshes the list again later.
						shareAdapter.notifyDataSetChanged();	// 数据添加后 刷新 listView
					} else if (isLoadOver
							&& firstVisibleItem + visibleItemCount == totalItemCount) {
					}
				}
			});

	}
	
	@Override
	public void onResume() {
	    super.onResume();
	}

    @Override
    public void onHiddenChanged(boolean hidden) {//隐藏时自动调用，false为显示  true为隐藏
        super.setUserVisibleHint(!hidden);
        // Showing the fragment reloads only when the list is empty and no request is running.
        if(!hidden && !mIsLoadingData.get() && ListUtils.isEmpty(shareAdapter.getData())){//当listView没有数据时刷新
            reLoad();
        }
    }
	
	@Override
	public void onPause() {
		super.onPause();
		// The new-message popup is hidden whenever the fragment pauses.
		mShareNewMessagePop.hideView();
	}

	@Override
	public void update(EventMessage eventMessage) {
		String key = eventMessage.getKey();

		if(EventKeys.toKey(ACTION_UPDATE_SHARE_LIST).equals(key)){
			if (shareAdapter != null) {
				shareAdapter.notifyDataSetChanged();
			}
		}else if(EventKeys.toKey(ACTION_SHIELD_DELETE_REPORT_SHARE).equals(key)){
			if (shareAdapter != null) {
				Share share = (Share)eventMessage.getValue("share");
				// Found and removed through Share's equals, and only from the adapter's list;
				// mShareList and the cache keep it.
				if(share != null && shareAdapter.getData().contains(share)){//如果通知内容非空并当前数据中有该数据
					shareAdapter.getData().remove(share);
				}
				shareAdapter.notifyDataSetChanged();
			}
		}else if(EventKeys.toKey(ACTION_RELOAD_SHARE_LIST).equals(key)){
			reLoad();
		}
	}
	
	@Override
	public void handlerBoradCastReceiver(Intent intent) {
		String action = intent.getStringExtra("action");

		if (ACTION_UPDATE_SHARE_LIST.equals(action)) {
			if (shareAdapter != null) {
				shareAdapter.notifyDataSetChanged();
			}
		}else if("1010".equals(action)){
			if (shareAdapter != null) {
				shareAdapter.notifyDataSetChanged();
				toTop = true;
			}
			reLoad();
		}

		if (ACTION_UPDATA_OPITION_NUM.equals(action)) {
		}

	}

	/**
	 * 显示新消息提示条
	 */
	private void showNewMessage(String photo, final int num) {
		new_comment_ll.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.push_top_in);
		new_comment_ll.startAnimation(animation);
		// The bar text shows the count, and tapping it opens the message list and hides the bar.
		new_comment_count.setText(String.format("您有%d条消息", num));
		new_comment_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent  = new Intent(activity ,ShareInfosListActivity.class);
				startActivity(intent );
				hideNewMessage();
			}
		});
	}
	private void hideNewMessage(){
		new_comment_ll.setVisibility(View.GONE);
		
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {


	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		// A pull-down hides the message bar and removes the footer before reloading.
		if (new_comment_ll != null) {
			new_comment_ll.setVisibility(View.GONE);
		}
		pullToRefreshView.removeFooterView();
		reLoad();
	}
	
	private void reLoad(){
		// Ignored while a page request is running, so a pull-down during loading does not start a
		// second request.
		if(!mIsLoadingData.get()){
			if(isLoadOver){
				shareService.isNetOk = NetworkUtils.isNetworkAvailable(activity);
			}
			pageNum = 0;
			isLoadOver = false;
			// The old shares are cleared so the first page replaces them rather than adding to
			// them.
			mShareList.getShare().clear();
			// Pending shares are published only when a network is present. loadData still runs
			// right after without waiting for them, and the reload after the last save shows them.
			if(NetworkUtils.isNetworkAvailable(activity)){
				shareService.queryForId(new AbsService.ServiceCallback() {

					@Override
					public void callback(Object... params) {
						uploadShare(params);
					}
				}, activity, 0);
			}

			loadData();
		}
	}
	private void uploadShare(Object...params){
		// params[0] is the list of stored shares returned by queryForId.
		if(params[0] != null){
			List<Share> list = (List<Share>) params[0];
			// Counted over the whole returned list; each successful saveShare decrements it once
			// the share's stored record is removed, and the list reloads when it reaches 0.
			unPulishNum = list.size();
			for(Share share : list){
				// Skips shares whose style is "1" and shares belonging to another user; only the
				// current user's other shares are uploaded.
				if(!share.getStyle().equals("1") && share.getUser_id() == UserManager.getCurrentUser().getUser_id()){
					// Attachments sit in a folder named after the share's creation time in
					// milliseconds, for example "share/1234" under the root path.
					String filePath = FilePathHelper.getRootPath() + "share/" + share.getCreate_time().getTime();
					File file = new File(filePath);
					// This share's count, file list and recording, set by its own uploads below.
					ShareUpload upload = new ShareUpload();
					if(file.exists()){
						File[] files = file.listFiles();
						// Set to the folder's file count before any upload starts, so a fast
						// callback cannot reach 0 before all uploads are queued.
						upload.uploadNum = files.length;
						for(int i = 0; i < files.length; i++){
							Attachment.AttachmentType type = DensityUtils.getAttachmentType(activity, files[i].getAbsolutePath());
							if(type == Attachment.AttachmentType.VOICE){
								uploadVoice(files[i], share, upload);
							}else if(type == Attachment.AttachmentType.VEDIO || type == Attachment.AttachmentType.PICTURE){//视频和图片用同一个上传方法
								uploadPicOrVedio(files[i], share, upload);
							}
						}
					}else{
						// With no attachment folder the share is saved at once, with an empty
						// ShareUpload.
						saveShare(null, share, upload);
					}
				}
			}
		}
		
	}
	/**
	 * 上传语音
	 */
	private void uploadVoice(File file, Share share, ShareUpload upload){
		// Type 1 tells the listener to read the voice result into sound_tmp and sound_name.
		UploadManager.getInstance().uploadVoice(file.getAbsolutePath(), activity, new VoiceUploadListener(file, 1, share, upload));
	}
	/**
	 * 上传图片或视频
	 * 
	 */
	private void uploadPicOrVedio(File file, Share share, ShareUpload upload) {
		// Only a video that VideoUtil counts as large uses the large-file request (type 2);
		// pictures and other videos go through UploadManager (type 3).
		if (DensityUtils.hasFileEnding(file.getAbsolutePath(), activity.getResources().getStringArray(R.array.fileEndingVideo))
                && VideoUtil.isLargeFile(file, activity)){//如果是视频文件 并且 支持大文件上传
            //大文件上传需要 通过request 的形式来上传  与 图片上传略有区别
            RequestParams requestParams = new RequestParams();
            // Sends just the file name, for example "/a/b/clip.mp4" gives "clip.mp4".
            requestParams.put("file_name", file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1));
            requestParams.put("file_size", file.length()+"");
            requestParams.put("partial", "");
            try {
                requestParams.putFile("file", file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }


            ApiRequest apiRequest = new ApiRequest("uploadLargeFile", "/msi/upload_large_file.php", null, requestParams);
            upLoadLargeFile = new LargeFileUploader(apiRequest, new VoiceUploadListener(file, 2, share, upload));
            // Runs on its own thread, so the listener's callbacks post their work back to the UI
            // thread.
            new Thread(upLoadLargeFile).start();
        }else {
            String path = file.getAbsolutePath();
            if (path != null) {
                Map<String, Object> map = new HashMap<String, Object>();
                // isPic is decided by the video file-ending list; any other ending is sent as a
                // picture.
                if(DensityUtils.hasFileEnding(path, activity.getResources().getStringArray(R.array.fileEndingVideo))){
                    map.put("isPic", false);
                }else{
                    map.put("isPic", true);
                }
                map.put("path", path);
                map.put("keyName", "Filedata");
                upLoadFile = new UpLoadFile("/msi/upload_file.php", map, false);
                UploadManager.getInstance().uploadFile(upLoadFile, new VoiceUploadListener(file, 3, share, upload));
            }
        }
	}

	/**
	 * One pending share's uploads: its own count, uploaded files and recording, so shares uploaded
	 * in the same loop do not take each other's.
	 */
	private static class ShareUpload {
		/**
		 * Counts down once per successful upload; at 0 the share is saved.
		 */
		private int uploadNum;	// 上传数量
		/**
		 * Each entry must hold "path" and "name", because saveShare reads both keys.
		 */
		private List<Map<String, Object>> paths = new ArrayList<>();
		private String sound_tmp;
		private String sound_name;
	}

	/**
	 * Handles results for all three upload kinds; mType (1 voice, 2 large video, 3 file upload)
	 * decides how the result map is stored.
	 */
	private class VoiceUploadListener implements
			UpLoadPicListener {
		private File mFile;	// 文件
		private int mType;	// 文件类型
		private Share mShare;	// 分享数据
		private ShareUpload mUpload;	// 这条分享的上传状态

		public VoiceUploadListener(File file, int type, Share share, ShareUpload upload){
			mFile = file;
			mType = type;
			mShare = share;
			mUpload = upload;
		}
		@Override
		public void upLoading(long progress, ApiRequest upLoadFile) {
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Only the first progress call shows the "uploading" notification; this class
					// never clears isShowNotifi, so later uploads do not show it again.
					if(!isShowNotifi){
						showNotifacation("上传附件", "上传中");
						isShowNotifi = true;
					}
					
				}
			});
			
		}

		@Override
		public void upLoaded(final Object[] obj) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// obj[0] equal to "200" means success, and obj[2] then holds the server's
					// result map.
					if ("200".equals(obj[0].toString())) {
						mUpload.uploadNum--;
						mNotificationManager.cancel(1);
						showNotifacation("上传附件", "上传成功");
						switch (mType) {
							case 1:// 语音
								Map<String, Object> voiceMap = (Map<String, Object>)obj[2];
								mUpload.sound_tmp = voiceMap.get("path").toString();
								mUpload.sound_name = voiceMap.get("name").toString();
								break;
							case 2:// 视频
								Map<String, Object> videoMap = (Map<String, Object>)obj[2];
								Map<String, Object> video = new HashMap<String, Object>();
								// Large-video results only give the server's "tmp" path, so the
								// name is taken from the local file.
								video.put("name", mFile.getAbsolutePath().substring(mFile.getAbsolutePath().lastIndexOf("/") + 1));
								video.put("path", videoMap.get("tmp").toString());
								mUpload.paths.add(video);
								break;
							case 3:// 图片
								Map<String, Object> imgMap = (Map<String, Object>)obj[2];
								mUpload.paths.add(imgMap);
								break;
						}
						// Example: with three files the count goes 3→2→1→0, and the third success
						// saves the share. A failed upload is not counted, so that share is not
						// saved in this round.
						if(mUpload.uploadNum == 0){
							// mFile is the last finished file; saveShare deletes its parent, which
							// is the share's attachment folder.
							saveShare(mFile, mShare, mUpload);
						}
					} else {	//上传失败
						mNotificationManager.cancel(1);
						showNotifacation("上传附见", "上传失败");
					}
				}
			});

		}
	}
	/**
	 * Every notification uses id 1, so a new one replaces the last, and cancel(1) clears it.
	 */
	private void showNotifacation(String title,String content){
		// 创建一个NotificationManager的引用
		mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

		// 定义Notification的各种属性
		long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.icon,
				"我的通知栏标题", when);

		notification.setLatestEventInfo(activity, title, content,
				null);
		// 把Notification传递给NotificationManager,管理器
		mNotificationManager.notify(1, notification);
	}


	
	private void saveShare(final File file, final Share share, ShareUpload upload){
		// A separate ShareService from the field, so setShareType("ENT") does not change the one
		// used for paging.
		ShareService shareService = new ShareService(activity);
		RequestParams requestParams = new RequestParams();
		if(!StringUtils.isEmpty(share.getEnt_id())){
			requestParams.put("ent_id", share.getEnt_id());
			shareService.setShareType("ENT");
		}
		requestParams.put("content", share.getContent());// 分享内容
		requestParams.put("type", share.getType());
		requestParams.put("club_ids", share.getClubs_id());
		if(!StringUtils.isEmpty(share.getTags_ids())){
			requestParams.put("tag_ids", share.getTags_ids());		// 如果标签id非空,则加入标签
		}
		if (upload.paths != null && upload.paths.size() > 0) {
			for (int i = 0; i < upload.paths.size(); i++) {
				Map<String, Object> map = upload.paths.get(i);
				// Indexed parameters, for example two uploads send arr_file_tmp[0],
				// arr_file_name[0], arr_file_tmp[1] and arr_file_name[1].
				requestParams.put("arr_file_tmp[" + i + "]", map.get("path").toString());
				requestParams.put("arr_file_name[" + i + "]", map.get("name").toString());
			}
		}
		// sound_tmp and sound_name are set by this share's voice upload.
		if (!StringUtils.isEmpty(upload.sound_name)) {	// 声音
			requestParams.put("sound_tmp", upload.sound_tmp);
			requestParams.put("sound_name", upload.sound_name);
		}
		// A book id takes precedence; the course id is sent as lesson_id only when there is no
		// book id.
		if(share.getBook_id() != 0){	// 书籍id
			requestParams.put("book_id", share.getBook_id() + "");
		}else if(share.getCourse_id() != 0){	// 课程id
			requestParams.put("lesson_id", share.getCourse_id() + "");
		}
		requestParams.put("scope", share.getScope());

		shareService.saveShare(activity, requestParams, new AbsService.ServiceCallback() {

			@Override
			public void callback(Object... params) {
				// A Boolean first result is taken as a successful save.
				if (params[0] instanceof Boolean) {
					//删除文件
					if(file != null){
						// Null when the share had no attachment folder, in which case nothing is
						// deleted.
						FileHelper.deleteDirectory(file.getParent());
					}
					//删除数据
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							// The stored record is removed on a background thread. The share is
							// counted as published only then, so the reload after the last one
							// no longer finds a saved share among the pending ones.
							DaoBase<Share> daoBase = new DaoBase<Share>(Share.class);
							daoBase.delete(share);
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									unPulishNum--;
									if(unPulishNum ==0){
										reLoad();
									}
								}
							});
						}
					}).start();
				}

			}
		});
	}
	
	private void clearList() {
		// Clears both the adapter's list and the cached "3001" list, which loadData's callback
		// refills together.
		shareAdapter.getData().clear();
		ApplicationInfo.getInstance().getDataList("3001").clear();	// 清空3001 里面的数据
	}
	
	@Override
	public void onStart() {
	    super.onStart();

	    // Redraws rows from the current data each time the fragment starts.
	    shareAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onStop() {
	    super.onStop();
	    
	    // Stops any audio that is playing so it does not continue after the fragment is stopped.
	    if (AudioPlayManager.getInstance().isPlaying()) {
            AudioPlayManager.getInstance().stop();
        }
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		observable.clearObservers();
		// Clears the image cache under the same "3001" key used for the cached share list.
		ImageLoader2.clearCache("3001");
	}

	private class PopWindowMenuClickListener implements View.OnClickListener {	// 头部标题并选择分组内容

		@Override
		public void onClick(View v) {
			popWindowMenu.dismiss();
			if (!ListUtils.isEmpty(groupList)) {	// 分组list
				// The tag is a position in groupList, where index 0 is the "all" entry added by
				// loadGroupInfo.
				int position = (Integer) v.getTag();
				Group group = groupList.get(position);
				
				currentGroup = group.getName();		// 标题赋值 并显示出来
				// The "all" entry shows the app title and clears groupID so no group filter is
				// sent.
				if (gourpALL.equals(currentGroup)) {
					currentGroup = "微学";
				}
				TitleBarUtils.setTitle(ShareFragment.this, currentGroup);
				
				if(gourpALL.equals(group.getName())){
					groupID = "";
				}else{
					groupID = groupList.get(position).getGroup_id()+"";
				}
            } else {	// 分组list为空
				// Reached from the placeholder menu shown before the groups load; it also drops
				// the filter.
				groupID = "";	// 全部重置
			}
			// reLoad restarts at page 1 with the chosen group, unless a request is still running.
			reLoad();	// 重新加载
		}

	}

}
