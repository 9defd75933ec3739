/*
 * Wraps the server endpoints for shares (feed paging, liking, favouriting, commenting, forwarding,
 * deleting, reporting and publishing) and mirrors the results into a local database through
 * DaoBase. The shareType field picks the endpoint family: an empty value selects the default URLs,
 * ENT_TYPE selects the "ent" URLs, and setEntId switches to ENT_TYPE. getShareForPage loads a feed
 * page from the network, drops shares recorded as hidden by shieldShare, and stores users, shares,
 * attachments and tags locally; without a network it reads a page of 20 from the database instead.
 * Handlers read the response values as an array whose first entry is the status code and whose
 * second is the message. Mutating handlers change the caller's Share in memory and write it back
 * only after a "200" status.
 */
package com.raltevia.weixue.service.share;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi.ResultFormat;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.dao.DaoRequestPack;
import com.raltevia.weixue.dao.DaoRequestPack.DaoRequestType;
import com.raltevia.weixue.dao.DaoRequestPack.DaoResponser;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Attachment.AttachmentType;
import com.raltevia.weixue.entity.BookAndLessonPlan;
import com.raltevia.weixue.entity.Comment;
import com.raltevia.weixue.entity.MsgList;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareHide;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.entity.ShareSaveEntity;
import com.raltevia.weixue.entity.ShareTag;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.utils.AudioPreparer;
import com.raltevia.weixue.utils.AudioPreparer.AudioPreparedListener;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UserManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Request sending, progress dialogs, showMessage and the isNetOk flag come from AbsService. Every
 * endpoint choice below reads the shared shareType field, so set the type before calling any
 * method here.
 */
public class ShareService extends AbsService implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Kept only so getAttachmentType can classify attachment paths without an Activity.
	 */
	private Context context;
	/**
	 * TYPE constants are compared with shareType, while STYLE constants are values of the local
	 * "style" column: ENT_STYLE is used when shareType is ENT_TYPE, and CLUB_STYLE for any other
	 * type, including the empty default.
	 */
	public static final String CLUB_TYPE = "CLUB";
	public static final String ENT_TYPE = "ENT";
	public static final String CLUB_STYLE = "0";
	public static final String ENT_STYLE = "1";
    /**
     * The empty string selects the default endpoints. ENT_TYPE selects the ent endpoints. In
     * favShare, zanShare, deleteShare(Activity…), reportShare, report, getShareDetail(Activity…),
     * commentShare(userId / sourceComment), saveShare(Activity…) and saveShareTags, any other
     * value (including CLUB_TYPE) leaves the URL empty. In toggleLike, toggleCollect,
     * deleteShare(Share, callback) and commentShare(String…), any other value makes the method
     * return before sending.
     */
    private String shareType = "";
	/**
	 * Written onto every fetched share in getShareForPage when non-empty, and sent as "ent_id"
	 * with ent comments.
	 */
	public String ent_id;

	public ShareService(Context context) {
		super(context);
		this.context = context;
	}
	public void setShareType(String shareType) {
		this.shareType = shareType;
	}
	public String getShareType(){
		return this.shareType;
	}

	/**
	 * A non-empty id switches shareType to ENT_TYPE. An empty or null id leaves shareType as it
	 * was, so this call never switches the service back to the default endpoints.
	 */
	public void setEntId(String entId) {
		this.ent_id = entId;
		if (!TextUtils.isEmpty(entId)) this.shareType = ShareService.ENT_TYPE;
	}

	/**
	 * Endpoint used by retweet. It differs from the "/msi/forward_share.php" URL that transShare
	 * sends to.
	 */
	static final String URL_RETWEET_SHARE = "/msi/forward_shared.php";

	/**
	 * Builds a Share filled with sample values. For i = 3, the share, book and course ids are 3,
	 * the scope is "3", the content ends in "3", and the comment and forward counts are random
	 * values from 0 to 99. A negative i returns a Share with no fields set.
	 */
	public Share initShare(int i) {
		Share share = new Share();
		Random r = new Random();
		if (i >= 0) {
			share.setShare_id(i);
			share.setBook_id(i);
			share.setComment_num(r.nextInt(100));
			share.setCourse_id(i);
			share.setCreate_time(new Date());
			share.setForward_num(r.nextInt(100));
			share.setScope(""+i);
			share.setContent("content大于8行" + i);
		}

		return share;
	}

	/**
	 * Empty body: nothing is updated and the callback is never invoked.
	 */
	public void updateLocalShare(Activity activity, ServiceCallback serviceCallback) {
	}
	/**
	 * 说明：转发分享到朋友
	 * URL: /msi/transmit_share.php
	 * @param params
	 */
	public void shareToFriend(final ShareToFriendRequestParams params, final SimpleServiceCallback<Boolean> callback){
		// The four target-id strings are passed on unchanged. book_id and lesson_id default to ""
		// in ShareToFriendRequestParams, so they are sent only when the caller set a non-empty
		// value.
		RequestParams reqParams = new RequestParams();
		reqParams.put("share_id", params.share_id);
		reqParams.put("workmates_ids", params.workmates_ids);
		reqParams.put("club_ids", params.club_ids);
		reqParams.put("ent_ids", params.ent_ids);
		reqParams.put("friend_ids", params.friend_ids);
		if(!TextUtils.isEmpty(params.book_id)) {
			reqParams.put("book_id", params.book_id);
		}
		if(!TextUtils.isEmpty(params.lesson_id)) {
			reqParams.put("lesson_id", params.lesson_id);
		}
		this.sendSimpleRequest(URL_SHARE_TO_FRIEND, reqParams, callback);
	}


	/**
	 * Plain holder for shareToFriend's request values; it is Serializable so it can be passed
	 * between components that need that.
	 */
	public static class ShareToFriendRequestParams implements Serializable{
		public String share_id, workmates_ids, club_ids, ent_ids, friend_ids;
		public String book_id = "", lesson_id = "";
	}
	
	public void retweet(final String share_id, final SimpleServiceCallback<Boolean> callback) {
		// Shows the progress dialog first and then posts only share_id; the result is passed
		// straight to the caller's callback.
		showProgressDialog();
		RequestParams params = new RequestParams();
		params.put("share_id", share_id);
		this.sendSimpleRequest(URL_RETWEET_SHARE, params, callback);
	}

    /**
     *
     * 基础获取分享的方法，获取分享的动态的地方调用这个方法.
     * 无网络时从数据库获取，否则从网络获取.
     *
     * @param entity           分享的一个实体
     * @param pagenum          第几页
     * @param params           后台请求参数
     * @param callback         回调
     * @param activity
     * @param emptyDataView
     * @param url              接口路径
     * @param isCancelable     是否可以取消
     */
	public void getShareForPage(final ShareList entity, final int pagenum, RequestParams params, final ServiceCallback callback, final Activity activity, final EmptyDataView emptyDataView, String url, boolean isCancelable) {
		// Offline path: the page comes only from the local database, filtered by the style that
		// matches the current shareType, so ent shares and default shares stay in separate local
		// lists.
		if (!isNetOk) {
			queryFromWhere(entity, pagenum, callback, activity, shareType.equals(ShareService.ENT_TYPE) ? ShareService.ENT_STYLE : ShareService.CLUB_STYLE);
		} else {
			// The dialog is created before sending. isCancelable controls whether the user can
			// dismiss it while the request runs.
			setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(isCancelable);
			// The entity is attached as the request's RequestData, and the handler below reads the
			// fetched share list back out of that same entity.
			sendRequest(new ApiRequest("get_focused_share", ResultFormat.ONE, params, new ResponseListener() {

				@Override
				public ApiResponse getData(String result) {
					// Returns null because all response handling happens in doResult.
					return null;
				}

				@Override
				public void doResult(ApiRequest response) {
					DialogUtils.hideEmptyView(emptyDataView);
					if ("200".equals(response.getValues()[0])) {
						// A successful response with no shares still calls back with the (empty)
						// entity, then lets handleResponseError update the empty view.
						if(entity == null || entity.getShare() == null || entity.getShare().size() == 0) {
							callback.callback(entity);
							DialogUtils.handleResponseError(activity, ShareService.this, response, emptyDataView);
							return;
						}
						// The hidden-share lookup runs asynchronously with no Activity, so the
						// responder is not routed to the UI thread. That is why the final callback
						// is posted with runOnUiThread.
						getHideShares(null, new DaoResponser() {
							@Override
							public void response(DaoRequestPack pack) {
								@SuppressWarnings("unchecked")
								List<ShareHide> shieldList = pack.getQueryResultList();
								List<Share> insertDB = new ArrayList<Share>();
								List<User> insertUserDB = new ArrayList<User>();
								List<Share> insertSrc = new ArrayList<Share>();
								List<Attachment> insertAttachment = new ArrayList<Attachment>();
								List<Tag> insertTagDB = new ArrayList<Tag>();
								List<ShareTag> insertShareTag = new ArrayList<ShareTag>();
								// Example: fetched ids 1 to 5 with hidden rows for 2 and 4 leave
								// 1, 3 and 5 in insertDB. Only those three are stored and
								// returned.
								for (Share share : entity.getShare()) {
									if (!isShield(share, shieldList)) {
										insertDB.add(share);
										// Sets attachmentType on this share's attachments and,
										// recursively, on those of its source share, before the
										// share is cloned.
										getAttachmentType(share);
										if (!StringUtils.isEmpty(ent_id)) {
											share.setEnt_id(ent_id);
										}
										// The clone is what gets stored. Setting ENT_STYLE here
										// marks only the database copy, while the objects handed
										// back to the caller keep their original style.
										Share tmpShare = share.clone();
										if (shareType.equals(ShareService.ENT_TYPE)) {
											tmpShare.setStyle(ShareService.ENT_STYLE);
										}
										insertUserDB.add(tmpShare.getCreate_user());
										
										// A forwarded share's source is stored as its own row, and
										// its author is saved as well. The contains checks keep a
										// share already collected from being added twice, as
										// judged by Share.equals.
										if (tmpShare.getSrc() != null && !insertSrc.contains(tmpShare.getSrc())) {
											insertUserDB.add(tmpShare.getSrc().getCreate_user());
											insertSrc.add(tmpShare.getSrc().clone());
										}
										if (!insertSrc.contains(tmpShare)) {
											insertSrc.add(tmpShare);
										}

										// Each attachment is pointed at the stored clone, so its
										// database row links to that share.
										if (tmpShare.getFile() != null && tmpShare.getFile().size() > 0) {
											for (Attachment attachment : tmpShare.getFile()) {
												attachment.setShare(tmpShare);
												insertAttachment.add(attachment);
											}
										}
										
										// One ShareTag link is built per tag, while each distinct
										// Tag is kept once for insertion.
										if (tmpShare.getTag() != null && tmpShare.getTag().size() > 0) {
											for (Tag tag : tmpShare.getTag()) {
												ShareTag shareTag = new ShareTag();
												shareTag.setTag(tag);
												shareTag.setShare(tmpShare);
												insertShareTag.add(shareTag);
												if (!insertTagDB.contains(tag)) {
													insertTagDB.add(tag);
												}
											}
										}
									}
								}
							
								// Users and shares are written before the attachment, tag and link
								// rows that refer to them. These writes run synchronously on the
								// DAO responder's thread.
								DaoBase<User> userDao = new DaoBase<User>(User.class);
								for (User user : insertUserDB) userDao.insertOrUpdate(user);
								DaoBase<Share> shareDao = new DaoBase<Share>(Share.class);
								// Shares are inserted or updated in one batch, matched on the
								// share_id column.
								shareDao.insertOrUpdate(shareDao.insertOrUpdateQB("share_id", "share_id", insertSrc), insertSrc);
								DaoBase<Attachment> attachDao = new DaoBase<Attachment>(Attachment.class);
								for (Attachment attachment : insertAttachment) attachDao.insertOrUpdate(attachment);
								DaoBase<Tag> tagDao = new DaoBase<Tag>(Tag.class);
								for (Tag tag : insertTagDB) tagDao.insertOrUpdate(tag);
								// Replaces this page's tag links in the background (see
								// insertShareTags). The callback below does not wait for it.
								insertShareTags(insertShareTag);
								// The caller's list is replaced with the unhidden originals, so
								// hidden shares disappear from the page that is shown.
								entity.getShare().clear();
								entity.getShare().addAll(insertDB);
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										callback.callback(entity);
									}
								});
							}
						});
					} else {
						// A "301" status also goes through handleResponseError. Every non-200
						// status then calls back with no arguments and shows the server's message.
						if("301".equals(response.getValues()[0])) {
							DialogUtils.handleResponseError(activity, ShareService.this, response, emptyDataView);
						}
						if (callback != null) {
							callback.callback();
						}
						showMessage(response.getValues()[1]);
					}
				}

			}).setRequestData(new RequestData(entity)).setUrl(url).setActivity(activity));
		}
	}

    /**
     *
     * 我的消息的列表<br>
     * URL:/msi/list_share_message.php<br>
     * CODE:200 <br>
     *
     * @param entity    接受类型
     * @param pageNum   开始页码
     * @param clubId    课程id
     * @param isRead    是否已读
     * @param callback  回调
     * @param activity  父类
     * @param emptyView 显示的view
     */
	public void getInfosList(final MsgList entity, int pageNum, int clubId, int isRead, final ServiceCallback callback, Activity activity, EmptyDataView emptyView) {
		// The page, club and read-flag numbers are sent as decimal strings. On "200", the third
		// response value is passed to the callback as-is.
		RequestParams params = new RequestParams();
		params.put("page_num", pageNum + "");
		params.put("club_id", clubId + "");
		params.put("is_read", isRead + "");

		sendRequest(new ApiRequest("get_info_list", ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					if (callback != null) {
						callback.callback(response.getValues()[2]);
					}
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setRequestData(new RequestData(entity)).setActivity(activity).setUrl("/msi/list_share_message.php")
		);

	}

    /**
     * 提交已读信息<br>
     * URL:/msi/read_share_message.php<br>
     * CODE:200<br>
     *
     * @param clubId    club_id 课程ID
     * @param callback  回调
     * @param activity  父类
     */
	public void updataInfoState(int clubId, final ServiceCallback callback, Activity activity) {
		// On "200" the callback receives true. Otherwise the server's message is shown and the
		// callback is not called.
		RequestParams params = new RequestParams();
		params.put("club_id", clubId + "");

		sendRequest(new ApiRequest("update_info_state", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					if (callback != null) {
						callback.callback(true);
					}
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setActivity(activity).setUrl("/msi/read_share_message.php"));

	}

    /**
     * 消除提示动态信息<br>
     * URL:/msi/clear_share_message.php<br>
     * CODE:200<br>
     *
     * @param clubId    课程id
     * @param callback
     * @param activity
     */
	public void clearInfos(int clubId, final ServiceCallback callback, Activity activity) {
		// The server's message is shown on success as well as on failure. The callback runs only
		// on "200".
		RequestParams params = new RequestParams();
		params.put("club_id", clubId + "");

		sendRequest(new ApiRequest("clear_infos", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					if (callback != null) {
						callback.callback(true);
					}
				}
				showMessage(response.getValues()[1]);
			}
		}).setActivity(activity).setUrl("/msi/clear_share_message.php"));

	}

	/**
	 * Reads a page of 20 local shares of every style, ordered by create_time. Results are appended
	 * to the entity's list, so earlier pages stay in it.
	 */
	private void queryForPage(final ShareList entity, final int pagenum, final ServiceCallback callback, final Activity activity) {
		DaoBase<Share> dao = new DaoBase<Share>(Share.class);
		QueryBuilder<Share, Integer> queryBuilder = dao.queryForPageQB(20, pagenum);
		queryBuilder = dao.queryOrderBy(queryBuilder, "create_time", false);
		DaoRequestPack<Share> pack = new DaoRequestPack<Share>(
				DaoRequestType.QUERY, null, queryBuilder,
				new DaoRequestPack.DaoResponser() {

					@Override
					public void response(DaoRequestPack pack) {
						if (pack.getQueryResultList() != null)
							entity.getShare().addAll(pack.getQueryResultList());

						// The whole list is rescanned after each append. Every entry whose
						// share_id is 0 gets its attachments rebuilt from files on disk.
						for (int i = 0; i < entity.getShare().size(); i++) {
							if (entity.getShare().get(i).getShare_id() == 0) {
								getAttachForShare(entity.getShare().get(i), activity);
							}
						}
						callback.callback(entity);
					}

				});
		dao.disposeAsyn(pack.addUICallback(activity));
	}

	/**
	 * Same as queryForPage, but restricted to rows whose style column equals the given style
	 * (CLUB_STYLE "0" or ENT_STYLE "1").
	 */
	private void queryFromWhere(final ShareList entity, final int pagenum, final ServiceCallback callback, final Activity activity, String style) {
		DaoBase<Share> dao = new DaoBase<Share>(Share.class);
		QueryBuilder<Share, Integer> queryBuilder = dao.queryDB("style", style, 20, pagenum);
		queryBuilder = dao.queryOrderBy(queryBuilder, "create_time", false);
		DaoRequestPack<Share> pack = new DaoRequestPack<Share>(DaoRequestType.QUERY, null, queryBuilder, new DaoResponser() {

			@Override
			public void response(DaoRequestPack pack) {
				if (pack.getQueryResultList() != null)
					entity.getShare().addAll(pack.getQueryResultList());

				for (int i = 0; i < entity.getShare().size(); i++) {
					if (entity.getShare().get(i).getShare_id() == 0) {
						getAttachForShare(entity.getShare().get(i), activity);
					}
				}
				callback.callback(entity);
			}

		});
		dao.disposeAsyn(pack.addUICallback(activity));
	}

	/**
	 * Looks for a folder named after the share's creation time in milliseconds, for example base
	 * path + "share/1400000000000". Each file in it becomes an Attachment according to its
	 * detected type. If the folder does not exist, the share's file list is left untouched.
	 */
	private void getAttachForShare(final Share share, final Activity activity) {
		File shareFile = new File(FilePathHelper.getBasePath() + "share/" + share.getCreate_time().getTime());
		if (shareFile.exists()) {
			List<File> fileList = Arrays.asList(shareFile.listFiles());
			final List<Attachment> insertAttachment = new ArrayList<Attachment>();
			for (File tmp : fileList) {
				AttachmentType attType = DensityUtils.getAttachmentType(activity, tmp.getAbsolutePath());
				// A voice file is added only when AudioPreparer reports it ready. It can therefore
				// join the list after share.setFile has already run; it still appears on the share
				// because the same list object is shared.
				if (attType == AttachmentType.VOICE) {
					final Attachment attachment = new Attachment();
					attachment.setUrl(tmp.getAbsolutePath());
					AudioPreparer.getInstance().prepare(tmp.getAbsolutePath(), new AudioPreparedListener() {

						@Override
						public void onPrepared(Object... param) {
							// The first callback value is the length in milliseconds, and integer
							// division turns it into whole seconds. For example, 65400 becomes
							// "65".
							attachment.setDuration(String.valueOf((Integer) param[0] / 1000));
							insertAttachment.add(attachment);
						}
					});
				} else if (attType == AttachmentType.VEDIO) {
					Attachment attachment = new Attachment();
					attachment.setThumbnail("l");
					attachment.setUrl(tmp.getAbsolutePath());
					attachment.setIsoff(true);
					insertAttachment.add(attachment);
				} else if (attType == AttachmentType.PICTURE) {
					Attachment attachment = new Attachment();
					attachment.setThumbnail(tmp.getAbsolutePath());
					attachment.setUrl(tmp.getAbsolutePath());
					attachment.setIsoff(true);
					insertAttachment.add(attachment);
				}
			}
			share.setFile(insertAttachment);
		}
	}

	/**
	 * Looks up the local rows with this share_id and hands a new list to the callback on the UI
	 * thread. If the query result is null, the callback is never called.
	 */
	public void queryForId(final ServiceCallback callback, Activity activity, int shareid) {
		DaoBase<Share> dao = new DaoBase<Share>(Share.class);
		QueryBuilder<Share, Integer> queryBuilder = dao.queryQB("share_id", shareid);
		DaoRequestPack<Share> pack = new DaoRequestPack<Share>(
				DaoRequestType.QUERY, null, queryBuilder,
				new DaoRequestPack.DaoResponser() {

					@Override
					public void response(DaoRequestPack pack) {
						if (pack.getQueryResultList() != null) {
							List<Share> shares = new ArrayList<Share>();
							shares.addAll(pack.getQueryResultList());
							callback.callback(shares);
						}
					}

				});
		dao.disposeAsyn(pack.addUICallback(activity));
	}

	/**
	 * Recurses through getSrc(), so every share in a forward chain gets its attachments
	 * classified.
	 */
	private void getAttachmentType(Share share) {
		if (share.getFile() != null) {
			for (Attachment attachment : share.getFile()) {
				attachment.attachmentType = DensityUtils.getAttachmentType(context, attachment.getPath());
			}
		}
		if (share.getSrc() != null) {
			getAttachmentType(share.getSrc());
		}
	}

	/**
	 * A linear scan by share_id. A null hidden list means nothing is hidden.
	 */
	private boolean isShield(Share share, List<ShareHide> shieldList) {

		if (shieldList != null) {
			for (ShareHide shareHide : shieldList) {
				if (share.getShare_id() == shareHide.getShare_id()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 收藏或取消收藏
	 * @param activity
	 * @param share
	 * @param action
	 * @param callback
	 */
	public void favShare(Activity activity, final Share share, final String action, final ServiceCallback callback) {
		// Posts the action string unchanged. On "200", ACTIONS[0] sets has_fav, ACTIONS[1] clears
		// it, and any other action leaves the flag as it was. The share is then written to the
		// local database and the callback receives "1".
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/fav_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/fav_ent_share.php";
		}
		RequestParams params = new RequestParams();
		params.put("share_id", share.getShare_id() + "");
		params.put("action", action);

		sendRequest(new ApiRequest("fav_share", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					if (ShareTypeConstants.ACTIONS[0].equals(action)) {
						share.setHas_fav(true);
					} else if (ShareTypeConstants.ACTIONS[1].equals(action)) {
						share.setHas_fav(false);
					}
					updateDB(share);
					callback.callback("1");
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setActivity(activity).setUrl(URL));

	}

	/**
	 * 点赞或取消点赞
	 * @param activity
	 * @param share
	 * @param action
	 * @param callback
	 */
	public void zanShare(Activity activity, final Share share, final String action, final ServiceCallback callback) {
		// Same flow as favShare but for likes, and it also adjusts the stored count.
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/like_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/like_ent_share.php";
		}
		RequestParams params = new RequestParams();
		params.put("share_id", share.getShare_id() + "");
		params.put("action", action);

		sendRequest(new ApiRequest("zan_share", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					if (ShareTypeConstants.ACTIONS[0].equals(action)) {
						// For example, like_num 4 becomes 5 with has_like true for ACTIONS[0], or
						// 3 with has_like false for ACTIONS[1].
						share.setLike_num(share.getLike_num() + 1);
						share.setHas_like(true);
					} else if (ShareTypeConstants.ACTIONS[1].equals(action)) {
						share.setLike_num(share.getLike_num() - 1);
						share.setHas_like(false);
					}
					updateDB(share);
					callback.callback("1");
				} else {
					// Unlike favShare, a failure calls back with "0" before showing the message.
					callback.callback("0");
					showMessage(response.getValues()[1]);
				}
			}
		}).setActivity(activity).setUrl(URL));
	}

	/**
	 * 点赞或取消点赞
	 * 说明：赞，取消赞
	 * URL: /msi/like_share.php | (/msi/like_ent_share.php)
	 */
	public void toggleLike(@NonNull final Share share, final boolean isLike, @NonNull final SimpleServiceCallback<Boolean> callback) {
		// Newer variant that reports success as a Boolean. If shareType is neither empty nor
		// ENT_TYPE, it returns without sending anything or calling the callback.
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/like_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/like_ent_share.php";
		}else {
			return;
		}
		RequestParams params = new RequestParams();
		params.put("share_id", share.getShare_id() + "");
		// "A" is sent for like and "C" for unlike. The local flag changes only after the server
		// reports success.
		params.put("action", isLike ? "A" : "C");

		sendSimpleRequest(URL, params, new SimpleServiceCallback<Boolean>() {

			@Override
			public void call(Boolean result) {
				// The local flag and database row are updated only on success. The caller's
				// callback always receives the result.
				if (result) {
					share.setHas_like(isLike);
					updateDB(share);
				}
				callback.call(result);
			}
		});
	}

	/**
	 * 收藏或取消收藏
	 * 说明：收藏，取消收藏
	 * URL: /msi/fav_share.php | (/msi/fav_ent_share.php)
	 */
	public void toggleCollect(@NonNull final Share share, final boolean isCollect, @NonNull final SimpleServiceCallback<Boolean> callback) {
		// Same pattern as toggleLike, applied to the favourite flag.
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/fav_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/fav_ent_share.php";
		}else {
			return;
		}
		RequestParams params = new RequestParams();
		params.put("share_id", share.getShare_id() + "");
		params.put("action", isCollect ? "A" : "C");

		sendSimpleRequest(URL, params, new SimpleServiceCallback<Boolean>() {

			@Override
			public void call(Boolean result) {
				if (result) {
					share.setHas_fav(isCollect);
					ShareService.this.updateDB(share);
				}
				callback.call(result);
			}
		});
	}

	/**
	 * 转发分享
	 * @param activity
	 * @param share
	 * @param content
	 * @param callback
	 * @param scope
	 */

	public void transShare(Activity activity, Share share, String content, final ServiceCallback callback, String scope) {
		// Forwards the share by sending its id as src_id, together with the new text, the share's
		// also_comment value and the chosen scope. The callback runs only on "200".
		RequestParams params = new RequestParams();
		params.put("src_id", share.getShare_id() + "");
		params.put("content", content);
		params.put("also_comment", share.getAlso_comment());
		params.put("scope", scope);
		setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);  
		sendRequest(new ApiRequest("trans_share", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					callback.callback(true);
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setActivity(activity).setUrl("/msi/forward_share.php"));
	}

	/**
	 * 不看此分享
	 * @param share
	 */
	public void shieldShare(Share share) {
		// Works only on the local database and sends no request. The share and its source share,
		// if any, are deleted, and their ids are recorded as hidden so getShareForPage filters
		// them out of later fetched pages.
		if (share.getSrc() != null) {
			deleteDB(share.getSrc());
			insertHideDB(share.getSrc().getShare_id());
		}
		deleteDB(share);
		insertHideDB(share.getShare_id());
	}

	/**
	 * 删除分享
	 * @param activity
	 * @param share
	 * @param callback
	 */
	public void deleteShare(Activity activity, final Share share, final ServiceCallback callback) {
		// The local row is deleted only after the server confirms with "200", and then the
		// callback receives true.
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/delete_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/delete_ent_share.php";
		}
		RequestParams params = new RequestParams();
		params.put("share_id", share.getShare_id() + "");
		sendRequest(new ApiRequest("delete_share", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					deleteDB(share);
					callback.callback(true);
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setActivity(activity).setUrl(URL));
	}

	/**
	 * Callback-based variant: it returns without sending when shareType is neither empty nor
	 * ENT_TYPE. The local row is removed only on success.
	 */
	public void deleteShare(final Share share, final SimpleServiceCallback<Boolean> callback) {
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/delete_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/delete_ent_share.php";
		}else {
			return;
		}
		RequestParams params = new RequestParams();
		params.put("share_id", share.getShare_id() + "");
		sendSimpleRequest(URL, params, new SimpleServiceCallback<Boolean>() {

			@Override
			public void call(Boolean result) {
				if (result) {
					ShareService.this.deleteDB(share);
				}
				callback.call(result);
			}
		});

	}

	/**
	 * 举报分享
	 * @param activity
	 * @param share
	 * @param text
	 * @param callback
	 */
	public void reportShare(final Activity activity, Share share, String text, final ServiceCallback callback) {
		// Sends the report reason as "forbid_type". The callback runs only on "200".
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/report_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/report_ent_share.php";
		}
		RequestParams params = new RequestParams();
		params.put("share_id", share.getShare_id() + "");
		params.put("forbid_type", text);

		sendRequest(new ApiRequest("report_share", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					callback.callback(true);
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setActivity(activity).setUrl(URL));
	}
	/**
	 * Takes a share id string directly, and passes the result to the callback unchanged.
	 */
	public void report(String postid, String forbidType, final SimpleServiceCallback<Boolean> callback){
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/report_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/report_ent_share.php";
		}
		RequestParams params = new RequestParams();
		params.put("share_id", postid);
		params.put("forbid_type", forbidType);
		sendSimpleRequest(URL, params, callback);
		
	}
	/**
	 * 举报投诉
	 * @param activity
	 * @param post
	 * @param text
	 * @param callback
	 */
	public void reportShare(final Activity activity, Post post, String text, final ServiceCallback callback) {
		// Reports a Post through the share report endpoint, using the post's id as "share_id".
		// Unlike the Share variant, it sends the reason under "report_reason".
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/report_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/report_ent_share.php";
		}
		RequestParams params = new RequestParams();
		params.put("share_id", post.getPost_id() + "");
		params.put("report_reason", text);

		sendRequest(new ApiRequest("report_share", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					callback.callback(true);
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setActivity(activity).setUrl(URL));
	}

	/**
	 * Fetches one share from URL_SHARE_DETAIL. The new Share serves as the object the single
	 * result is returned in.
	 */
	public void getShareDetail(String shareId, final SimpleServiceCallback<Share> callback){
		showProgressDialog();
		RequestParams params = new RequestParams();
		params.put("share_id", shareId);
		sendOneResultRequest(URL_SHARE_DETAIL, params, new Share(), callback);
	}
	/**
	 * 获取分享详情
	 * @param activity
	 * @param share
	 * @param callback
	 */
	public void getShareDetail(Activity activity, final Share share, final ServiceCallback callback) {
		// The fetched detail is requested into the given share through RequestData. The callback
		// only receives true.
		setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);  
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/view_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/view_ent_share.php";
		}
		RequestParams params = new RequestParams();
		params.put("share_id", share.getShare_id() + "");
		sendRequest(new ApiRequest("share_detail", ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					callback.callback(true);
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setActivity(activity).setUrl(URL).setRequestData(new RequestData(share)));
	}
	/**
	 * 评论
	 * @param share
	 * @param content
	 * @param callback
	 * @param userId 评论的对象的id，可为空
	 */
	public void commentShare(final Share share, final String content, final ServiceCallback callback, String userId) {
		// Ent comments also send ent_id. user_id is added only when a target user id is given, and
		// identifies the user being replied to.
		RequestParams params = new RequestParams();
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/save_share_comment.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/save_ent_share_comment.php";
			params.put("ent_id", ent_id);
		}
		params.put("share_id", share.getShare_id() + "");
		params.put("content", content);
		if(!StringUtils.isEmpty(userId)) {
			params.put("user_id", userId);
		}
		sendRequest(new ApiRequest("comment_share", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					// Builds a local copy of the new comment from the current user and the current
					// time, formatted as "yyyy-MM-dd HH:mm:ss". comment_id stays 0 because the
					// server's id is not read.
					Comment comment = new Comment();
					comment.setText(content);
					comment.setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
					comment.setName(UserManager.getCurrentUser().getName());
					comment.setPhoto(UserManager.getCurrentUser().getPhoto());
					comment.setComment_id(0);
					share.setComment_num(share.getComment_num() + 1);
					// This variant both bumps the count and appends the comment to the share's
					// list before saving it locally.
					share.getComment().add(comment);
					updateDB(share);
					callback.callback(comment);
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setUrl(URL));
	}

	/**
	 * 评论
	 * @param share
	 * @param content
	 * @param callback
	 * @param sourceComment 评论的对象的信息，可为空
	 */
	public void commentShare(final Share share, final String content, final ServiceCallback callback, final Comment sourceComment) {
		RequestParams params = new RequestParams();
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/save_share_comment.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/save_ent_share_comment.php";
			params.put("ent_id", ent_id);
		}
		params.put("share_id", share.getShare_id() + "");
		params.put("content", content);
		// When replying, the source comment's author id is sent as user_id.
		if(null != sourceComment) {
			params.put("user_id", sourceComment.getUser_id());
		}
		sendRequest(new ApiRequest("comment_share", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					Comment comment = new Comment();
					comment.setText(content);
					comment.setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
					User tmpUser = UserManager.getCurrentUser();
					comment.setName(tmpUser.getName());
					comment.setPhoto(tmpUser.getPhoto());
					comment.setUser_id(tmpUser.getUser_id() + "");
					comment.setComment_id(0);
					// The reply copies the source author's id, name and photo, so the comment can
					// show who it answers.
					if(null != sourceComment) {
						comment.setSrc_user_id(sourceComment.getUser_id());
						comment.setSrc_user_name(sourceComment.getName());
						comment.setSrc_user_photo(sourceComment.getPhoto());
					}
					// Unlike the userId variant, only the count is increased here; the comment is
					// not added to share.getComment().
					share.setComment_num(share.getComment_num() + 1);
					updateDB(share);
					callback.callback(comment);
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setUrl(URL));
	}
	/**
	 * 说明：评论共用接口
	 * URL: /msi/save_share_comment.php | /msi/save_ent_share_comment.php
	 */

	public void commentShare(String shareid, @Nullable final Comment comment, final SimpleServiceCallback<Boolean> callback) {
		// Sends the comment's text and user_id under the given share id. It returns without
		// sending when shareType is neither empty nor ENT_TYPE.
		RequestParams params = new RequestParams();
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/save_share_comment.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/save_ent_share_comment.php";
			params.put("ent_id", ent_id);
		}else {
			return;
		}
		params.put("share_id", shareid + "");
		params.put("content", comment.getText());
		params.put("user_id", comment.getUser_id());
		sendSimpleRequest(URL, params, callback);
	}
	/**
	 * share发布
	 * @param activity
	 * @param param
	 * @param callback
	 */
	public void saveShare(Activity activity, RequestParams param, final ServiceCallback callback) {
		// Publishes a share from parameters the caller has already built, and shows a cancellable
		// progress dialog while sending.
		setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/save_share.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/save_ent_share.php";
		}
		sendRequest(new ApiRequest("save_share", ResultFormat.NULL, param, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					callback.callback(true);
				} else if("302".equals(response.getValues()[0])){
					if("content".equals(response.getValues()[1])) {
						callback.callback("分享文字含有敏感词汇");
					}
				}else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setUrl(URL).setActivity(activity));
	}

	/**
	 * 保存share的tag
	 * @param activity
	 * @param shareid
	 * @param tagids
	 * @param shareTags
	 * @param callback
	 */
	public void saveShareTags(Activity activity, int shareid, String tagids, final List<ShareTag> shareTags, final ServiceCallback callback) {
		// Sends the tag ids as one string. On "200", the third response value goes to the
		// callback, and the local tag links are replaced afterwards.
		String URL = "";
		if(StringUtils.isEmpty(shareType)) {
			URL = "/msi/save_share_tag.php";
		}else if(ENT_TYPE.equals(shareType)) {
			URL = "/msi/save_ent_share_tag.php";
		}
		setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);  
		RequestParams params = new RequestParams();
		params.put("share_id", shareid + "");
		params.put("tag_ids", tagids);
		sendRequest(new ApiRequest("save_share_tag", ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public ApiResponse getData(String result) {
				return null;
			}

			@Override
			public void doResult(ApiRequest response) {
				if ("200".equals(response.getValues()[0])) {
					callback.callback(response.getValues()[2]);
					insertShareTags(shareTags);
				} else {
					showMessage(response.getValues()[1]);
				}
			}
		}).setUrl(URL).setActivity(activity));

	}

	/**
	 * Runs synchronously on the calling thread. It returns the first local row with this share_id,
	 * or null when there is none.
	 */
	public Share query(String shareId) {
		DaoBase<Share> dao = new DaoBase<Share>(Share.class);
		QueryBuilder<Share, Integer> queryBuilder = dao.queryQB("share_id", shareId);
		List<Share> query = dao.query(queryBuilder);
		if (!ListUtils.isEmpty(query)) {
			return query.get(0);
		}
		return null;
	}
	
	/**
	 * The entity must be a Share, because of the cast. The methods in this service call it after
	 * successful like, favourite and comment changes.
	 */
	@Override
	public void updateDB(DbEntity entity) {
		DaoBase<Share> dao = new DaoBase<Share>(Share.class);
		dao.update((Share) entity);
	}

	/**
	 * Removes the local row only. The server is not contacted.
	 */
	@Override
	public void deleteDB(DbEntity entity) {
		DaoBase<Share> dao = new DaoBase<Share>(Share.class);
		dao.delete((Share) entity);
	}

	@Override
	public void insertDB(DbEntity entity) {
		DaoBase<Share> dao = new DaoBase<Share>(Share.class);
		dao.insert((Share) entity);
	}

	/**
	 * Writes one hidden marker per share id. isShield compares fetched shares against these rows.
	 */
	private void insertHideDB(int shareId) {
		DaoBase<ShareHide> dao = new DaoBase<ShareHide>(ShareHide.class);
		ShareHide hide = new ShareHide();
		hide.setShare_id(shareId);
		dao.insert(hide);
	}

	/**
	 * Replaces the tag links for each share that appears in the list, matched by its local id. All
	 * existing links for those shares are deleted in one asynchronous request, and the new list is
	 * inserted only in that delete's responder, so the fresh rows are never caught by the delete.
	 */
	private void insertShareTags(final List<ShareTag> shareTags) {
		if (shareTags != null) {
			List<String> shareIds = new ArrayList<String>();
			for (ShareTag shareTag : shareTags) {
				StringBuffer shareId = new StringBuffer();
				// Local ids are turned into strings and deduplicated. Two links for the same share
				// therefore add only one id to the OR query.
				shareId.append(shareTag.getShare().getLocal_id());
				if (!shareIds.contains(shareId.toString())) {
					shareIds.add(shareId.toString());
				}
			}
			// An empty or all-duplicate input still leaves at least one id. Only an empty list
			// reaches this return, and then nothing is deleted or inserted.
			if (shareIds.size() == 0) {
				return;
			}
			final DaoBase<ShareTag> dao = new DaoBase<ShareTag>(ShareTag.class);
			QueryBuilder<ShareTag, Integer> queryBuilder = dao.queryQBor("share_local_id", shareIds);
			DaoRequestPack<ShareTag> pack = new DaoRequestPack<ShareTag>(DaoRequestType.DELETE, null, queryBuilder, new DaoResponser() {

				@Override
				public void response(DaoRequestPack pack) {
					dao.insert(shareTags);
				}
			});
			dao.disposeAsyn(pack);
		}
	}

	/**
	 * Queries every hidden-share row. The responder is routed through the Activity only when one
	 * is given; getShareForPage passes null.
	 */
	private void getHideShares(Activity activity, DaoResponser daoResponser) {
		DaoBase<ShareHide> dao = new DaoBase<ShareHide>(ShareHide.class);
		QueryBuilder<ShareHide, Integer> queryBuilder = dao.getDao().queryBuilder();
		DaoRequestPack<ShareHide> pack = new DaoRequestPack<ShareHide>(DaoRequestType.QUERY, null, queryBuilder, daoResponser);
		if (activity != null) {
			pack.addUICallback(activity);
		}
		dao.disposeAsyn(pack);
	}

	/**
	 * 获取学习计划或约课计划
	 * @param refer_type 计划类型
	 */
	public void getBookOrLessonPlan(String refer_type, final SimpleServiceCallback<BookAndLessonPlan> callback) {
		// Shows the progress dialog, then fetches the study or lesson plan of the given type into
		// a new BookAndLessonPlan.
		showProgressDialog();
		RequestParams params = new RequestParams();
		params.put("refer_type", refer_type);
		sendOneResultRequest("/msi/list_my_study_new.php", params, new BookAndLessonPlan(), callback);
	}

	/**
	 * 保存分享各字段
	 */
	public void saveShare(ShareSaveEntity shareSaveEntity, final SimpleServiceCallback<Boolean> callback) {
		// Copies every field of the save entity into the request, including any attached files,
		// and posts it to URL_SHARE.
		showProgressDialog();
		RequestParams requestParams = new RequestParams();
		requestParams.put("content", shareSaveEntity.getContent());
		requestParams.put("type", shareSaveEntity.getType());
		requestParams.put("club_ids", shareSaveEntity.getClub_ids());
		requestParams.put("ent_ids", shareSaveEntity.getEnt_ids());
		requestParams.put("friend_ids", shareSaveEntity.getFriend_ids());
		requestParams.put("workmates_ids", shareSaveEntity.getWorkmates_ids());
		requestParams.put("scope", shareSaveEntity.getScope());
		requestParams.put("tag_ids", shareSaveEntity.getTag_ids());
		shareSaveEntity.putArrFileToParam(requestParams);
		// The video picture is put with an explicit null third argument, unlike the plain string
		// fields.
		requestParams.put("video_pic", shareSaveEntity.getVideo_pic(), null);
		requestParams.put("sound_name", shareSaveEntity.getSound_name());
		requestParams.put("sound_tmp", shareSaveEntity.getSound_tmp());
		requestParams.put("book_id", shareSaveEntity.getBook_id());
		requestParams.put("lesson_id", shareSaveEntity.getLesson_id());
		requestParams.put("page_num", shareSaveEntity.getPage_num());
		sendSimpleRequest(URL_SHARE, requestParams, callback);
	}

	/**
	 * 分享书籍
	 *
	 * URL:/msi/save_share.php
	 *
	 * @param book_id 书籍id
	 */
	public void shareBook(String book_id, final SimpleServiceCallback<Boolean> callback) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("book_id", book_id);
		// A book share sends only the book id with type "F", using the same endpoint as saveShare.
		requestParams.put("type", "F");
		sendSimpleRequest(URL_SHARE, requestParams, callback);
	}

	/**
	 * Static final endpoints used by getShareDetail(String…), saveShare(ShareSaveEntity…),
	 * shareBook and shareToFriend.
	 */
	static final String URL_SHARE_DETAIL = "/msi/view_shared.php";

	static final String URL_SHARE = "/msi/save_share.php";
	static final String URL_SHARE_TO_FRIEND = "/msi/transmit_share.php";
}
