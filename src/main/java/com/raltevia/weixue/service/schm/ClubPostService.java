/*
 * Wraps the club post and club activity HTTP endpoints, plus a local ORMLite cache of Post rows,
 * for the circle screens. Most public methods build RequestParams, often install a cancelable
 * progress dialog, send an ApiRequest and read its results array, then report through a
 * ServiceCallback. In that array, index 0 is a status string where "200" means success, index 1 is
 * a message and index 2 is the payload. The type and ent_id fields, set through setType, are
 * shared by the activity methods and choose between ent_ and club endpoints, while favourites look
 * for SERVICE_TYPE instead. Speech and note lists are filtered against locally stored PostHide
 * rows, and when the network is down the speech list is read from the local Post table in pages of
 * 20.
 */
package com.raltevia.weixue.service.schm;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi.ResultFormat;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.raltazo.annotation.util.LogUtil;
import com.j256.ormlite.stmt.QueryBuilder;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.dao.DaoRequestPack;
import com.raltevia.weixue.dao.DaoRequestPack.DaoRequestType;
import com.raltevia.weixue.dao.DaoRequestPack.DaoResponser;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.Post.PostSave;
import com.raltevia.weixue.entity.PostHide;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UploadManager;
import com.raltevia.weixue.utils.VideoUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 家校圈话题
 */
public class ClubPostService extends AbsService{
	
	/**
	 * Value of type that sends favourites to the service-account endpoint keyed by share_id;
	 * favSchoolMateRingShare is the only method that checks it.
	 */
	public static final String SERVICE_TYPE = "SERVICE";
	/**
	 * Value of type that switches the activity list, create, detail, join, quit, comment, photo
	 * and member calls to their ent_ endpoints; each check compares type with this field's value
	 * at call time.
	 */
	public static String ENT_TYPE = "ENT_TYPE";
	/**
	 * Starts empty, so until setType is called every type check falls to the club branch; it must
	 * stay non-null because several methods call type.equals on it.
	 */
	private String type = "";
	/**
	 * Sent as ent_id only on the ENT_TYPE branches of getSchoolMateRingActivity and
	 * createSchoolMateRingActivity.
	 */
	private String ent_id;
	/**
	 * Package-private page number of the latest speech-list request, written by
	 * getSchoolMateRingSpeeches.
	 */
	int page_num = 0;
	public ClubPostService(Context context){
		super(context);
	}
	
	/**
	 * Both values persist on this instance and steer every later type-dependent call, so set them
	 * before listing, creating or joining activities.
	 */
	public void setType(String type, String ent_id){
		this.type = type;
		this.ent_id = ent_id;
	}
	
	/**
	 * 获取圈子话题_无数据库性能
	 * @param activity
	 * @param page_num
	 */
    public void getSchoolMateRingSpeeches(final Activity activity, int page_num, String club_id, final ServiceCallback callback, final EmptyDataView emptyDataView){
    	// Passes a freshly created PostList as the request data object, so nothing from an earlier
    	// page is reused.
    	getSchoolMateRingSpeeches(activity, page_num, club_id, callback, emptyDataView, new PostList());
    }
    
    /**
     * 获取圈子话题_本地化
     * @param activity
     * @param page_num
     */
    public void getSchoolMateRingSpeeches(final Activity activity, int page_num, String club_id, final ServiceCallback callback, final EmptyDataView emptyDataView, PostList postList){
    	// page_num travels as a string and is parsed back with Integer.parseInt in the core
    	// overload; this overload always passes 0 as the timeout interval.
    	RequestParams params = new RequestParams();
    	params.put("page_num", "" + page_num);
    	params.put("club_id", club_id);
    	
    	getSchoolMateRingSpeeches(activity, params, callback, emptyDataView, postList, 0);

    }

	/**
	 * Core speech-list loader. Offline, it reads page page_num of the club from the local Post
	 * table and returns null because no request is built; online, it returns the request it sent.
	 * interval is applied as the request timeout.
	 */
	public ApiRequest getSchoolMateRingSpeeches(Activity activity, RequestParams params, final ServiceCallback callback , final EmptyDataView emptyDataView, final PostList postList, long interval){
		// page_num is also kept in a field. It is reset to 0 on every call, and it stays 0 when params
		// has no "page_num", so none of the first-page branches run. Each call overwrites the
		// field, so the listeners below read a local copy taken for this request.
		page_num = 0;
		if(params.get("page_num") != null){
			page_num = Integer.parseInt(params.get("page_num"));
		}
		final int page_num = this.page_num;
		// params must hold a numeric club_id: it is parsed before the network check, so a missing
		// or non-numeric value throws NumberFormatException on both the offline and online paths.
		final int club_id = Integer.parseInt(params.get("club_id"));
		final Activity activty = activity;
		setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
    	ApiRequest request = null;
    	// The offline branch calls back with a PostList built by getClubPostList, not with the
    	// postList argument, so callers must read the result from the callback.
    	if(!NetworkUtils.isNetworkAvailable(activity)){//无网络
    		getClubPostList(activity, club_id, page_num, callback, emptyDataView);
    	}
    	else{
    		request = new ApiRequest("getschoolmateringspeeches", ResultFormat.ONE, params, new ResponseListener() {
    		
			@Override
			public ApiResponse getData(String json) {
				return null;
			}
			
			@Override
			public void doResult(final ApiRequest response) {
				// On success, the posts in postList are filtered against the locally hidden ids
				// before either callback runs, so the callbacks here only see posts that are not
				// shielded.
				if ("200".equals(response.getResults()[0])) {
					DialogUtils.hideEmptyData(emptyDataView);
					getHidePosts(activty, new DaoResponser() {
						
						@Override
						public void response(DaoRequestPack daoRequestPack) {
							List<PostHide> hides = (List<PostHide>) daoRequestPack.getQueryResultList();
							List<Post> lis = new ArrayList<Post>();
							for (Post post : postList.getPost()) {
								if(!isShield(post, hides)){
									lis.add(post);
								}
							}
							// The list is cleared and refilled in place rather than replaced, so
							// any reference the caller holds to postList.getPost() sees the
							// filtered content.
							postList.getPost().clear();
							postList.getPost().addAll(lis);
							List<Post> posts = new ArrayList<Post>();
						
							// The first page also reports lastId, the id of the first post left
							// after filtering, or 0 when none remain. For example, remaining posts
							// with ids 57 and 52 give callback(true, postList, 0, 57).
							if(1 == page_num){
								int lastId = 0;
								if(postList.getPost().size() > 0){
									lastId = postList.getPost().get(0).getPost_id();
								}
								
								posts = queryFailedPost(""+club_id);
								
								callback.callback(true, postList, 0, lastId);
							}else{
								callback.callback(true, postList);
							}
							
							
							// The empty-data error is shown only for page 1 and only after the
							// callback. Because the check runs on the filtered list, a first page
							// emptied by hidden posts alone also shows it.
							if (page_num == 1) {
								final PostList results = postList;
								if (results == null
										|| (results.getPost() == null || results.getPost().size() == 0)) {
									if (emptyDataView != null) {
										DialogUtils.showEmptyDataError(activty, ClubPostService.this, response, emptyDataView);
									}
								}
							}
						}
					});
					
				} else {
					//异常情况
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// The failure path posts to the UI thread through runOnUiThread. Page
							// 1 shows the error view, and every page gets callback(false) and the
							// server message from index 1.
							if (page_num == 1) {
								if (emptyDataView != null) {
									DialogUtils.showEmptyDataError(activty, ClubPostService.this, response,emptyDataView);
									
								}
							}
							callback.callback(false);
							showMessage(response.getResults()[1]);
						}
					});
				}
			}
		}).setUrl("/msi/list_club_post.php").setRequestData(new RequestData(postList)).setTimeout(interval);
    	
    	// Only the online branch reaches sendRequest; in the offline branch the request stays null
    	// and is returned as such.
    	sendRequest(request);
    	}
    	return request;
	}
	
	/**
	 * Returns the club's local Post rows whose send_status is "0", with both criteria passed to
	 * DaoBase.queryQB as string pairs; club_id is the string form of the club id.
	 */
	public List<Post> queryFailedPost(String club_id){
		DaoBase<Post> db = new DaoBase<Post>(Post.class);
		Map<String, String> map = new HashMap<String, String>();
		map.put("send_status", "0");
		map.put("club", club_id + "");
		return db.query(db.queryQB(map));
	}
	
	/**
	 * 获取圈子活动列表
	 * @param activity
	 * @param page_num
	 */
	public void getSchoolMateRingActivity(final Activity activity, final PostList pl, int club_id, final int page_num, final ServiceCallback callback, final EmptyDataView emptyDataView){
		// Loads one page of activities into pl, the request data. ENT_TYPE sends ent_id to the ent
		// endpoint, and any other type sends club_id to the club endpoint. Success calls
		// callback(true) with no payload, so the caller reads pl; an empty pl on page 1 also shows
		// the empty-data error.
		setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		String url = "";
    	RequestParams params = new RequestParams();
    	params.put("page_num", "" + page_num);
    	if(type.equals(ENT_TYPE)){
        	params.put("ent_id", ent_id);
        	url = "/msi/list_ent_activity.php";
    	}else{
        	params.put("club_id", ""+club_id);
        	url = "/msi/list_club_activity.php";
    	}
		
		ApiRequest request = new ApiRequest("getschoolmatering_activity",ResultFormat.ONE, params,
				new ResponseListener() {
					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						if ("200".equals(response.getResults()[0])) {
							DialogUtils.hideEmptyData(emptyDataView);
							callback.callback(true);
	                        if (page_num == 1) {
	                            if (pl == null || (pl.getPost() == null || pl.getPost().size() == 0)) {
	                                if (emptyDataView != null) {
	                                    DialogUtils.showEmptyDataError(activity, ClubPostService.this, response, emptyDataView);
	                                }
	                            }
	                        }
						} else {
	                        if (page_num == 1) {
	                            if (emptyDataView != null) {
	                                DialogUtils.showEmptyDataError(activity, ClubPostService.this, response, emptyDataView);
	                            }
	                        }
							// The failure path invokes no callback; only the page-1 error view and
							// the long message report it.
							showLongMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl(url).setRequestData(new RequestData(pl)).setContext(activity);

		sendRequest(request);
		
		
	}
	/**
	 * 查看圈子话题详情
	 * @param activity
	 * @param mPost
	 * @param callback
	 */
    public void getSchoolMateRingSpeechDetail(final Activity activity, Post mPost , final ServiceCallback callback){
    	
    	// Sends post_id with mPost as the request data. Success reports callback(true) with no
    	// payload, and failure shows the message without calling back.
    	setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		RequestParams params = new RequestParams();
		params.put("post_id", "" + mPost.getPost_id());

		ApiRequest request = new ApiRequest("getschoolmateringspeechdetail",
				ResultFormat.ONE, params, new ResponseListener() {

					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						if ("200".equals(response.getResults()[0])) {
							callback.callback(true);
						} else {
							showLongMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl("/msi/view_club_post.php").setRequestData(new RequestData(mPost)).setContext(activity);
		
		sendRequest(request);
		
	
    }
    /**
     * 发布圈子话题-无图片文档上传
     * @param activity
     * @param params
     * @param callback
     */
    public void saveSchoolMateRingSpeech(Activity activity ,RequestParams params, final ServiceCallback callback){
    	// With MAP format, index 2 of a success result is a map from which post_id and content are
    	// passed on as callback(true, post_id, content).
    	setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
    	ApiRequest request = new ApiRequest("getschoolmateringspeech", ResultFormat.MAP,params, new ResponseListener() {
			
			@Override
			public ApiResponse getData(String json) {
				return null;
			}
			
			@Override
			public void doResult(ApiRequest response) {
				if("200".equals(response.getResults()[0])){
					Map map = (HashMap)response.getResults()[2];
					String content = (String) map.get("content");
					callback.callback(true, map.get("post_id"), content);
					
				}else if("302".equals(response.getResults()[0])){
					if ("content".equals(response.getResults()[1])) {
						callback.callback("分享文字含有敏感词汇");
					}
				}else{
					// Any other status calls back with an empty string and then shows the server
					// message.
					callback.callback("");
					showMessage(response.getResults()[1]);
				}
			}
		}).setUrl("/msi/save_club_post.php").setContext(activity);
    	
    	sendRequest(request);
    }
    
    /**
     * Posts whose post_type is "A" are activities and go to createSchoolMateRingActivity. Every
     * other post becomes club_id, type and is_note (sent as "1" or "0") params for the params
     * overload, so getClub() must be non-null there.
     */
    public void saveSchoolMateRingSpeech(Activity activity, Post m, ServiceCallback callback) {
    	
    	if("A".equals(m.getPost_type())){
    		createSchoolMateRingActivity(activity, m, callback);
    	}else{
        	RequestParams params = new RequestParams();
        	params.put("club_id", ""+m.getClub().getClub_id());
        	params.put("type", m.getType());
        	params.put("is_note", m.isIs_note()?"1":"0");
        	
        	// The types at indices 0, 2, 3 and 6 of ShareTypeConstants.TYPES can carry one file,
        	// sent as entry 0 of the arr_file_* arrays; only the index-0 type also sends content.
        	if(ShareTypeConstants.TYPES[0].equals(m.getType()) || ShareTypeConstants.TYPES[2].equals(m.getType())
        			|| ShareTypeConstants.TYPES[3].equals(m.getType())|| ShareTypeConstants.TYPES[6].equals(m.getType())){
        		if(ShareTypeConstants.TYPES[0].equals(m.getType())){
        			params.put("content", m.getContent());
        		}
        		// Without a PostSave holding a non-empty temp file path, no arr_file_* keys are
        		// sent at all.
        		if (m.getPostSave() != null && !StringUtils.isEmpty(m.getPostSave().getTemp_file_path())) {
        			params.put("arr_file_tmp[0]", m.getPostSave().getTemp_file_path());
        			params.put("arr_file_name[0]", m.getPostSave().getTemp_file_name());
        			params.put("arr_file_local[0]", m.getPostSave().getEncodeLocalPath());
        		}
        		// The index-3 type additionally sends, under video_pic, a thumbnail generated from
        		// the PostSave's local path.
        		if (ShareTypeConstants.TYPES[3].equals(m.getType())) {
					// 视频文件
					params.put("video_pic", VideoUtil.getVideoThumbnail(m
							.getPostSave().getLocalPath()), null);
				}
        	}else if(ShareTypeConstants.TYPES[4].equals(m.getType())){
        		// The index-4 type sends only the post's book id as book_ids, with no content or
        		// files.
        		params.put("book_ids", ""+m.getBook().getBook_id());
        	}
        	
        	saveSchoolMateRingSpeech(activity, params, callback);
    	}
	}
    
    
    /**
     * 
     * 发送圈子话题
     * @param m
     */
    public void saveSchoolMateRingSpeech(Post m){
    	// A PostSave with a file is handed to UploadManager instead of being sent as a request
    	// here, and a null PostSave sends nothing. The other branch casts the PostSave context to
    	// Activity, so that context must be an Activity or the cast throws.
    	if(m.getPostSave() != null && m.getPostSave().hasFile()){
    		saveSchoolMateRingSpeechFile(m);
    	}else if(m.getPostSave() != null){
    		PostSave pPostSave = m.getPostSave();
    		saveSchoolMateRingSpeech((Activity)pPostSave.getmContext(), m, pPostSave.getCallback());
    	}
    }
    
    /**
     * 发布含有附件的图片文档的圈子话题
     * @param m
     */
    private void saveSchoolMateRingSpeechFile(Post m){
    	// Passes the local path, context, upload listener and params from PostSave to
    	// UploadManager; no ApiRequest is built here, so what happens after the upload depends on
    	// that listener.
    	PostSave pPostSave = m.getPostSave();
    	UploadManager.getInstance().upload(pPostSave.getLocalPath(), pPostSave.getmContext(), 
    			pPostSave.getUpLoadPicListener(), pPostSave.getPiParams());
    }
    
    /**
	 * 创建圈子活动
	 * @param activity
	 * @param m
	 * @param callback
	 */
	public void createSchoolMateRingActivity(Activity activity, Post m,
			final ServiceCallback callback) {
		String url = "";
		// ENT_TYPE adds ent_id and apply_user_ids and targets the ent save endpoint. Otherwise
		// club_id comes from the post's club, which must then be non-null.
		setProgressDialog(
				DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment))
				.setCancelable(true);
		RequestParams params = new RequestParams();
		if(type.equals(ENT_TYPE)){
			params.put("ent_id", ent_id);
			params.put("apply_user_ids", m.getApply_user_ids());
			url = "/msi/save_ent_activity.php";
		}else{
			params.put("club_id", ""+m.getClub().getClub_id());
			url = "/msi/save_club_activity.php";
		}
		// These fields are sent the same way on both branches, including the post's own post_id
		// and limit_num converted to a string.
		params.put("post_id", "" + m.getPost_id());
		params.put("name", m.getName());
		params.put("content", m.getContent());
		params.put("start_time", m.getStart_time());
		params.put("end_time", m.getEnd_time());
		params.put("off_time", m.getOff_time());
		params.put("limit_num", "" + m.getLimit_num());
		params.put("address", m.getAddress());

		ApiRequest request = new ApiRequest("getschoolmateringactivity",
				ResultFormat.MAP, params, new ResponseListener() {

					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						List<Post> posts = new ArrayList<Post>();
						// The callback fires only when the MAP result holds post_id. Its toString
						// is parsed, so both 128 and "128" give callback(true, 128), while a
						// non-numeric value throws NumberFormatException.
						if ("200".equals(response.getResults()[0])) {
							Map map = (Map) response.getResults()[2];
							if (map.get("post_id") != null) {
								if (posts != null) {
									callback.callback(true,
											Integer.parseInt(map.get("post_id")
													.toString()));
								}
							}
						} else {
							// Failure shows the server message but calls no callback.
							showLongMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl(url)
				.setContext(activity);

		sendRequest(request);
	}

	/**
	 * 查看圈子活动详情
	 * @param activity
	 * @param m
	 * @param callback
	 */
	public void getSchoolMateRingActiveDetail(final Activity activity, final Post m,
			final ServiceCallback callback) {
		String url = "";
		setProgressDialog(
				DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment))
				.setCancelable(true);
		RequestParams params = new RequestParams();
		params.put("post_id", "" + m.getPost_id());
		if(type.equals(ENT_TYPE)){
			url = "/msi/view_ent_activity.php";
		}else{
			url = "/msi/view_club_activity.php";
		}
		ApiRequest request = new ApiRequest("getschoolmateringactivedetail",
				ResultFormat.ONE, params, new ResponseListener() {

					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						if ("200".equals(response.getResults()[0])) {
							// Only the comment and file collections of the returned post are
							// copied into m; all other fields of m keep their existing values.
							Post post = (Post) response.getResults()[2];
							m.setComment(post.getComment());
							m.setFile(post.getFile());
							callback.callback(true, m);
							// The caller is called back before persistence, so it receives m
							// before m's row and attachments are written locally.
							updateClubPost(activity, m);
						} else {
							callback.callback(false);
							showLongMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl(url).setRequestData(new RequestData(m)).setContext(activity);

		sendRequest(request);
	}

	/**
	 * 参加圈子活动
	 * @param activity
	 * @param post_id
	 * @param callback
	 */
	public void joinSchoolMateRingActivity(final Activity activity, final int post_id,
			final ServiceCallback callback) {
		String url = "";
		setProgressDialog(
				DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment))
				.setCancelable(true);
		RequestParams params = new RequestParams();
		if(type.equals(ENT_TYPE)){
			url = "/msi/join_ent_activity.php";
		}else{
			url = "/msi/join_club_activity.php";
		}
		params.put("post_id", "" + post_id);

		ApiRequest request = new ApiRequest("joinschoolmateringactivity",
				ResultFormat.NULL, params, new ResponseListener() {

					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						
						if ("200".equals(response.getResults()[0])) {
							callback.callback(true);
							// Local sync happens only for a cached post: join writes join_status
							// "1" through updateJoinStatus, and a post with no local row is left
							// unstored.
							Post post = queryClubPost(activity, post_id);
							if(post!= null){
								post.setJoin_status("1");
								updateJoinStatus(activity, post);
							}
						} else {
							callback.callback(false);
							showLongMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl(url).setContext(activity);

		sendRequest(request);
	}
	/**
	 * 退出圈子活动
	 * @param activity
	 * @param post_id
	 * @param callback
	 */
	public void quitSchoolMateRingActivity(final Activity activity, final int post_id,
			final ServiceCallback callback) {
		String url = "";
		setProgressDialog(
				DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment))
				.setCancelable(true);
		RequestParams params = new RequestParams();
		if(type.equals(ENT_TYPE)){
			url = "/msi/quit_ent_activity.php";
		}else{
			url = "/msi/quit_club_activity.php";
		}
		params.put("post_id", "" + post_id);

		ApiRequest request = new ApiRequest("quitschoolmateringactivity",
				ResultFormat.NULL, params, new ResponseListener() {

					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						
						if ("200".equals(response.getResults()[0])) {
							callback.callback(true);
							// Same sync as join, but quitting writes join_status "0".
							Post post = queryClubPost(activity, post_id);
							if(post != null){
								post.setJoin_status("0");
								updateJoinStatus(activity, post);
							}
						} else {
							callback.callback(false);
							showLongMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl(url).setContext(activity);

		sendRequest(request);
	}
	/**
	 * 当前用户对圈子话题和活动进行评论
	 * @param activity
	 * @param post_id
	 * @param content
	 * @param callback
	 */
	public void commentSchoolMateRingActive(final Activity activity,
			final int club_id,final int post_id, String content,
			final ServiceCallback callback) {
		String url;
		setProgressDialog(
				DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment))
				.setCancelable(true);
		RequestParams params = new RequestParams();
		// The club_id argument doubles as ent_id on the ENT_TYPE branch, where the comment goes to
		// the ent activity endpoint instead of the club post endpoint.
		if(type.equals(ENT_TYPE)){
			url = "/msi/save_ent_activity_comment.php";
			params.put("ent_id", "" + club_id);
		}else{
			url = "/msi/save_club_post_comment.php";
			params.put("club_id", "" + club_id);
		}
		params.put("post_id", "" + post_id);
		params.put("content", content);

		ApiRequest request = new ApiRequest("commentschoolmateringactive",
				ResultFormat.NULL, params, new ResponseListener() {

					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						if ("200".equals(response.getResults()[0])) {
							callback.callback(true);
						} else {
							callback.callback(false);
							showLongMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl(url).setContext(activity);

		sendRequest(request);
	}

	/**
	 * 修改圈子活动图片
	 * @param activity
	 * @param post_id
	 * @param content
	 * @param m_pic
	 * @param callback
	 */
	public void updateSchoolMateRingActivePic(final Activity activity,
			int post_id, String content,List<Map<String, String>> m_pic,
			final ServiceCallback callback) {
		String url = "";
		setProgressDialog(
				DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment))
				.setCancelable(true);
		if(type.equals(ENT_TYPE)){
			url = "/msi/save_ent_activity_photo.php";
		}else{
			url = "/msi/save_club_activity_photo.php";
		}

		RequestParams params = new RequestParams();

		params.put("post_id", "" + post_id);
		params.put("content", content);
		// Each map must supply path, name and size, and entry i becomes index i of three parallel
		// arrays; two maps give arr_file_tmp[0] and arr_file_tmp[1] plus the matching name and
		// size keys. An empty list sends only post_id and content.
		for (int i = 0; i < m_pic.size(); i++) {
			Map<String, String> map = m_pic.get(i);
			params.put("arr_file_tmp[" + i + "]", map.get("path"));
			params.put("arr_file_name[" + i + "]", map.get("name"));
			params.put("arr_file_size[" + i + "]", map.get("size"));
		}

		ApiRequest request = new ApiRequest("updateschoolmateringactivepic",
				ResultFormat.NULL, params, new ResponseListener() {

					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						if ("200".equals(response.getResults()[0])) {
							callback.callback(true);
						} else {
							callback.callback(false);
							showLongMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl(url).setContext(activity);

		sendRequest(request);
	}
	/**
	 * 我的圈子活动列表
	 * @param activity
	 * @param page_num
	 * @param callback
	 */
	public void getMySchoolMateRingActive(final Activity activity, int page_num,
			final ServiceCallback callback) {
    	// Uses LIST format with a blank Post as request data; the list at index 2 is passed
    	// straight to callback(true, list).
    	setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		RequestParams params = new RequestParams();
		params.put("page_num", "" + page_num);

		ApiRequest request = new ApiRequest("getmyschoolmateringactive",
				ResultFormat.LIST, params, new ResponseListener() {

					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						if ("200".equals(response.getResults()[0])) {
							List<Post> list = (List<Post>) response
									.getResults()[2];
							callback.callback(true, list);
						} else {
							callback.callback(false);
							showMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl("/msi/list_my_club_activity.php").setRequestData(new RequestData(new Post()))
				.setContext(activity);

		sendRequest(request);
	}
	
	/**
	 * Same endpoint, but with ONE format and a blank PostList as request data. The caller's
	 * ResponseListener receives the raw response, so this service performs no status check here.
	 */
	public void getMySchoolMateRingActive(final Activity activity, int page_num, final ResponseListener callback) {
    	setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		RequestParams params = new RequestParams();
		params.put("page_num", "" + page_num);

		sendRequest(new ApiRequest("getmyschoolmateringactive", ResultFormat.ONE, params, callback)
				.setUrl("/msi/list_my_club_activity.php").setRequestData(new RequestData(new PostList()))
				.setContext(activity));
	}
	
	/**
	 * 查看参加某个圈子活动的圈子成员
	 * @param activity
	 * @param post_id
	 * @param callback
	 */
	public void getActiveMember(final Activity activity, int post_id,
			final ServiceCallback callback ,Boolean isCancelable) {
		// The dialog's cancelability comes from isCancelable. On success the list at index 2 goes
		// to callback(true, list); on failure the caller gets callback(false) and the message.
		String url = "";
		setProgressDialog(
				DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment))
				.setCancelable(isCancelable);
		if(type.equals(ENT_TYPE)){
			url = "/msi/list_ent_activity_user.php";
		}else{
			url = "/msi/list_club_activity_user.php";
		}
		RequestParams params = new RequestParams();
		params.put("post_id", "" + post_id);

		ApiRequest request = new ApiRequest("getactivemember",
				ResultFormat.LIST, params, new ResponseListener() {

					@Override
					public ApiResponse getData(String json) {
						return null;
					}

					@Override
					public void doResult(ApiRequest response) {
						if ("200".equals(response.getResults()[0])) {
							List<Post> list = (List<Post>) response
									.getResults()[2];
							callback.callback(true, list);
						} else {
							callback.callback(false);
							showMessage(response.getResults()[1].toString());
						}
					}
				}).setUrl(url).setRequestData(new RequestData(new User())).setContext(activity);

		sendRequest(request);

	}
    
    /**
     * 赞、取消赞发布的圈子话题或者资源
     * @param activity
     * @param m
     * @param callback
     */
    public void likeSchoolMateRingShare(final Activity activity, final Post m, String action, final ServiceCallback callback){
    	RequestParams params = new RequestParams();
    	params.put("post_id", "" + m.getPost_id());
    	params.put("action", action);
    	ApiRequest request = new ApiRequest("likeschoolmateringshare", ResultFormat.NULL, params, new ResponseListener() {
    		
			@Override
			public ApiResponse getData(String json) {
				return null;
			}
			
			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getResults()[0])) {
					// Local state changes only after the server accepts the request. has_like is
					// flipped whatever the action, and like_num moves by one: up for ACTIONS[0]
					// and down otherwise, so 5 likes with ACTIONS[0] become 6.
					m.setHas_like(!m.isHas_like());
					m.setLike_num(ShareTypeConstants.ACTIONS[0].equals(action)?(m.getLike_num()+1):(m.getLike_num()-1));
					callback.callback(true);
				} else {
					callback.callback(false);
					showLongMessage(response.getResults()[1].toString());
				}
			}
		}).setUrl("/msi/like_club_post.php").setContext(activity);
		
		sendRequest(request);
    }
    
    /**
     * 收藏、取消收藏圈内话题或服务号分享
     * @param activity
     * @param m
     * @param callback
     */
    public void favSchoolMateRingShare(final Activity activity, final int m, String action, final ServiceCallback callback){
    	RequestParams params = new RequestParams();
    	String url;
    	params.put("action", action);
    	
    	// SERVICE_TYPE uses the share endpoint keyed by share_id; every other type, including the
    	// empty default, uses the club endpoint keyed by post_id.
    	if(!StringUtils.isEmpty(type) && SERVICE_TYPE.equals(type)){//服务号
    		url = "/msi/fav_pm.php";
        	params.put("share_id", String.valueOf(m));
    	}else{//圈内 type什么都不传
    		url = "/msi/fav_club_post.php";
        	params.put("post_id", String.valueOf(m));
    	}
    	LogUtil.log("debug", url);
    	ApiRequest request = new ApiRequest("favschoolmateringshare", ResultFormat.NULL, params, new ResponseListener() {
    		
			@Override
			public ApiResponse getData(String json) {
				return null;
			}
			
			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getResults()[0])) {
					showMessage(ShareTypeConstants.ACTIONS[0].equals(action) ? "收藏成功！" : "取消收藏成功！");
					// fav ends true only for ACTIONS[0]; ACTIONS[1] and any other action leave it
					// false. callback may be null here, and failure only shows the message.
					boolean fav = false;
					if(ShareTypeConstants.ACTIONS[0].equals(action)){
						fav = true;
					}else if(ShareTypeConstants.ACTIONS[1].equals(action)){
						fav = false;
					}
					if(callback != null){
						callback.callback(true, fav);
					}
				} else {
					showMessage(response.getResults()[1].toString());
				}
			}
		}).setUrl(url).setContext(activity);
		
		sendRequest(request);
    }
    
    /**
     * 删除已发布的分享
     * @param activity
     * @param share_id
     * @param callback
     */
    public void deleteShare(Activity activity, final int share_id, final ServiceCallback callback){
    	RequestParams params = new RequestParams();
    	params.put("post_id", share_id + "");

		sendRequest(new ApiRequest("delete_club_share", ResultFormat.NULL, params, new ResponseListener() {
			
			@Override
			public ApiResponse getData(String json) {
				return null;
			}
			
			@Override
			public void doResult(ApiRequest response) {
				// The local row is deleted before callback(true) runs. Failure shows the message
				// and calls no callback.
				if("200".equals(response.getResults()[0])){
					deleteLocalShare(share_id);//本地删除
					
					callback.callback(true);
				}else{
					showMessage(response.getResults()[1]);
				}
			}
		}).setContext(activity).setUrl("/msi/delete_club_post.php"));
    }
    
    /**
     * 删除本地信息
     * @param share_id
     */
    public void deleteLocalShare(int share_id){
    	// Builds a Post holding only share_id and passes it to deleteDB.
    	Post post = new Post();
    	post.setPost_id(share_id);
    	deleteDB(post);//本地删除
    }

	/**
	 * Reports callback(true) right after the local delete returns; a null callback is allowed.
	 */
	public void deleteLocalShare(int share_id, ServiceCallback callback) {
		Post post = new Post();
    	post.setPost_id(share_id);
    	deleteDB(post);//本地删除
    	if(callback != null){
    		callback.callback(true);
    	}
	}
    
    
    /**
     * 本地化圈子话题
     * @param activity
     * @param postList
     * @param res
     */
    private void insertClubPostList(final Activity activity, List<Post> postList, 
    		final DaoResponser res){
    	// Null or empty lists are skipped. Each attachment is pointed back at its owning post
    	// before the asynchronous INSERT of the whole list.
    	if(!ListUtils.isEmpty(postList))
    	{
    		for (int i = 0; i < postList.size(); i++) {
    			Collection<Attachment> file = postList.get(i).getFile();    			
    			if(file != null){
    				for (Attachment attachment : file) {
                    	attachment.setPost(postList.get(i));
					}
    			}
    			
        	}
    		DaoRequestPack inqp = new DaoRequestPack(DaoRequestType.INSERT, postList, null, res);
        	new DaoBase<Post>(Post.class).disposeAsyn(inqp.addUICallback(activity));
    	}
    }
    
    /**
     * Offline paging over the club's cached posts, 20 per page, ordered by create_time descending.
     */
    private void getClubPostList(Activity activity,final int club_id, final int pageNum, final ServiceCallback callback, final EmptyDataView emptyDataView){
    	DaoBase<Post> db = new DaoBase<Post>(Post.class);
    	Club club = new Club();
    	club.setClub_id(club_id);
    	final PostList rs = new PostList();
    	long counter = 0;
    	try {
    		// Counts by loading every row of the club; on SQLException the count stays 0, which
    		// gives total_page 0.
    		counter = db.queryQB("club", club).query().size();
    	} catch (SQLException e) {
    		e.printStackTrace();
    	}
    	// Ceiling division by 20: 45 rows give 45/20 = 2 plus 1 for the remainder of 5, so 3
    	// pages, while 40 rows give exactly 2.
    	rs.setTotal_page(counter % 20 == 0 ? (int)(counter / 20) : (int)(counter / 20) +1);
		QueryBuilder<Post, Integer> qb = null;
		try {
			// pageNum is 1-based, so page 1 uses offset 0 and page 3 skips (3-1)*20 = 40 rows.
			qb = db.queryOrderBy(db.queryQB("club", club), "create_time", false).limit(20L).offset((pageNum-1)*20L);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		DaoRequestPack pack = new DaoRequestPack(DaoRequestType.QUERY, null, qb, new DaoResponser() {
			@Override
			public void response(DaoRequestPack daoRequestPack) {
				// Only page 1 with no rows shows the empty view with its local-data message. A
				// later page just gets whatever list the query returned, and callback(true, rs)
				// runs in every case.
				if(pageNum == 1 && (daoRequestPack.getQueryResultList() == null || daoRequestPack.getQueryResultList().size() == 0)){
					rs.setPost(new ArrayList<Post>());
					DialogUtils.showEmptyData(emptyDataView, "本地没有更多数据");
				}else{
					rs.setPost(daoRequestPack.getQueryResultList());
					DialogUtils.hideEmptyData(emptyDataView);
				}
				callback.callback(true, rs);
			}
		});
		
		db.disposeAsyn(pack.addUICallback(activity));
		
    }

	  /**
	   * Sends club_id and the file type, with postList as the request data. Success reports only
	   * callback(true), and failure reports callback(false) with the message.
	   */
	  public void getClubFileList(final Activity activity, final PostList postList, int page_num, int club_id,final String type, final ServiceCallback callback) {
	    	setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
			RequestParams params = new RequestParams();
			params.put("club_id", "" + club_id);
			params.put("type", type);
			 ApiRequest request = new ApiRequest("get_club_file_list",ResultFormat.ONE, params, new ResponseListener() {

				@Override
				public ApiResponse getData(String json) {
					return null;
				}

				@Override
				public void doResult(ApiRequest response) {
					if ("200".equals(response.getResults()[0])) {

						callback.callback(true);
					} else {
						callback.callback(false);
						showMessage(response.getResults()[1].toString());
					}
				}
			}).setUrl("/msi/list_club_file.php").setRequestData(new RequestData(postList)).setContext(activity);
			 
			 sendRequest(request);
		  }
	  /**
	   * After success, the entries of postList are filtered in place against the hidden ids, as in
	   * the speech list, before callback(true). Failure is reported on the UI thread.
	   */
	  public void getClubNoteList(final Activity activity, final PostList postList, int page_num, int club_id, final ServiceCallback callback){
		  setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
			RequestParams params = new RequestParams();
			params.put("club_id", "" + club_id);
			ApiRequest request = new ApiRequest("get_club_note_list",ResultFormat.ONE, params, new ResponseListener() {

				@Override
				public ApiResponse getData(String json) {
					return null;
				}

				@Override
				public void doResult(ApiRequest response) {
					if ("200".equals(response.getResults()[0])) {

						final PostList results = (PostList) response.getResults()[2];
						getHidePosts(activity, new DaoResponser() {

							
							@Override
							public void response(DaoRequestPack daoRequestPack) {
								List<PostHide> hides = (List<PostHide>) daoRequestPack.getQueryResultList();
								List<Post> lis = new ArrayList<Post>();
								for (Post post : postList.getPost()) {
									if(!isShield(post, hides)){
										lis.add(post);
									}
								}
								postList.getPost().clear();
								postList.getPost().addAll(lis);
								callback.callback(true);
							}
						});
					} else {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								callback.callback(false);
								showMessage(response.getResults()[1].toString());
							}
						});
					}
				}
			}).setUrl("/msi/list_club_note.php").setRequestData(new RequestData(postList));
			sendRequest(request);
	  } 
	  
	  
    /**
     * shareList is the request data. On success its paging totals are copied to data, and its
     * shares are converted by shareL2postL and appended; data is not cleared here, so repeated
     * pages accumulate in it.
     */
    public void getClubFavList(final Activity activity, final PostList data, int page_num, int club_id, final ServiceCallback callback){
    	setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		final ShareList shareList = new ShareList();
		RequestParams params = new RequestParams();
		params.put("page_num", "" + page_num);
		params.put("club_id", "" + club_id);
		ApiRequest request = new ApiRequest("get_club_fav_list",ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String json) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getResults()[0])) {
					data.setTotal_page(shareList.getTotal_page());
					data.setTotal_num(shareList.getTotal_num());
					data.getPost().addAll(shareList.shareL2postL());
					callback.callback(true);
				} else {
					callback.callback(false);
					showMessage(response.getResults()[1].toString());
				}
			}
		}).setUrl("/msi/list_share_collect.php").setRequestData(new RequestData(shareList))
		.setContext(activity);

		sendRequest(request);
    }
    
    /**
     * 圈内老师的课程推荐
     * @param activity
     * @param data
     * @param page_num
     * @param club_id
     * @param userId 当前用户的userId， 有该值的为排除本人的分享
     * @param callback
     */
    public void getClubRecommendBookList(final Activity activity, final PostList data, int page_num, 
    		int club_id, int userId, final ServiceCallback callback){
    	// exclude_user is always sent, so a userId of 0 goes out as "0".
    	setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		RequestParams params = new RequestParams();
		params.put("club_id", "" + club_id);
		params.put("exclude_user", "" + userId);
		ApiRequest request = new ApiRequest("get_club_book_list",ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String json) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getResults()[0])) {

					callback.callback(true);
				} else {
					callback.callback(false);
					showMessage(response.getResults()[1].toString());
				}
			}
		}).setUrl("/msi/list_club_book.php").setRequestData(new RequestData(data))
		.setContext(activity);

		sendRequest(request);
    }
    
    /**
     * 设置圈内分享的资料
     * @param activity
     * @param post_id
     * @param book_id
     * @param lesson_id
     * @param callback
     */
    public void saveRingPostRefer(Activity activity, int post_id, int book_id, int lesson_id, final ServiceCallback callback){
    	// Nothing is sent, and callback is never called, unless post_id is positive. book_id and
    	// lesson_id are each included only when positive, so (12, 0, 7) sends post_id 12 and
    	// lesson_id 7.
    	RequestParams params = new RequestParams();
    	if(post_id > 0){
    		params.put("post_id", post_id + "");
			if(book_id > 0){
				params.put("book_id", book_id + "");
			}
			if(lesson_id > 0){
				params.put("lesson_id", lesson_id + "");
			}
			sendRequest(new ApiRequest("save_club_post_refer", ResultFormat.NULL, params, new ResponseListener() {
				
				@Override
				public ApiResponse getData(String json) {
					return null;
				}
				
				@Override
				public void doResult(ApiRequest response) {
					if("200".equals(response.getResults()[0])){
						if(callback != null){
							callback.callback(true);
						}
						showMessage("保存成功！");
					}else{
						if(callback != null){
							callback.callback(false);
						}
						showMessage(response.getResults()[1].toString());
					}
				}
			}).setUrl("/msi/save_club_post_refer.php").setContext(activity));
    	}
    	
    }
    
    /**
     * 通过post_id获取ClubPost
     * @param activity
     * @param post_id
     */
    private Post queryClubPost(Activity activity, int post_id){
    	// A synchronous lookup by post_id that returns the first matching row, or null when none
    	// is stored.
    	DaoBase<Post> db = new DaoBase<Post>(Post.class);
    	List<Post> posts = null;
		posts = db.query(db.queryQB("post_id", post_id));
    	
    	return ListUtils.isEmpty(posts) ? null : posts.get(0);
    } 
    
    /**
     * 更新圈子话题、活动信息
     * @param activity
     * @param mPost
     */
    private void updateClubPost(final Activity activity, Post mPost){
    	// Attachments are linked back to mPost before the post row is updated, then passed to
    	// insertOrUpdate with attach_id as the key column.
    	if(mPost.getFile() != null && mPost.getFile().size() != 0){
    		for (Attachment attachment : mPost.getFile()) {
    			attachment.setPost(mPost);
    		}
    	}
    	updateDB(mPost);
    	if(mPost.getFile() != null && mPost.getFile().size() != 0){
    		DaoBase<Attachment> dbFile =new DaoBase<Attachment>(Attachment.class);
    		dbFile.insertOrUpdate(dbFile.insertOrUpdateQB("attach_id", "attach_id", mPost.getFile()), mPost.getFile());
    	}
		
    }
    
    /**
     * updateJoinStatus 
     * void
     *  
     * @param m 需要更新的post对象
     */
    private void updateJoinStatus(final Activity activity, final Post m){
    	
    	// Re-reads the row by post_id and copies only join_status onto it before updateDB, so
    	// other stored fields keep their values. A SQLException is printed and otherwise ignored.
    	DaoBase<Post> db = new DaoBase<Post>(Post.class);
    	List<Post> posts = null;
		try {
			posts = db.queryQB("post_id", m.getPost_id()).query();
		
    	if(posts != null && posts.get(0) != null){
    		Post mPost = posts.get(0);
    		mPost.setJoin_status(m.getJoin_status());
    		updateDB(mPost);
    	}
		
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Queries every PostHide row with an unfiltered builder; with a null activity, no UI callback
     * is attached to the pack.
     */
    private void getHidePosts(final Activity activity, final DaoResponser res){
    	DaoBase<PostHide> dbf = new DaoBase<PostHide>(PostHide.class);
    	QueryBuilder<PostHide, Integer> qb = dbf.getDao().queryBuilder();
    	
    	DaoRequestPack pack = new DaoRequestPack(DaoRequestType.QUERY, null, qb, res);
    	
    	if(activity != null)
    		pack.addUICallback(activity);
    	dbf.disposeAsyn(pack);
    }
    
    @Override
    public void updateDB(DbEntity dbEntity){
    	// Always treats the entity as a Post; any other DbEntity subtype fails the cast with
    	// ClassCastException.
    	DaoBase<Post> dbPost = new DaoBase<Post>(Post.class);
    	dbPost.update((Post)dbEntity);
    }

	@Override
	public void deleteDB(DbEntity dbEntity) {
		// Also casts to Post, so only Post entities can be deleted through this override.
		DaoBase<Post> db = new DaoBase<Post>(Post.class);
		db.delete((Post) dbEntity);
	}

	@Override
	public void insertDB(DbEntity dbEntity) {
		
	}
    /**
     * Stores a PostHide for post_id; later speech and note list loads drop posts with that id
     * through isShield.
     */
    public void insertHideDB(int post_id){
    	DaoBase<PostHide> db = new DaoBase<PostHide>(PostHide.class);
    	PostHide ph = new PostHide();
    	ph.setPost_id(post_id);
    	db.insert(ph);
    }
    
    /**
     * A linear scan comparing int ids that returns at the first match, so duplicate hide rows do
     * no harm; a null hide list means nothing is shielded.
     */
    private boolean isShield(Post post,List<PostHide> hides){
    	// 判断post是否屏蔽
    	if(hides != null){
    		Iterator<PostHide> iter = hides.iterator();
        	while(iter.hasNext()){
        		PostHide ph = iter.next();
    			if(post.getPost_id() == ph.getPost_id()){
    				return true;
    			}
        	}
    	}
    	return false;
    }

}
