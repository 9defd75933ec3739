/*
 * Wraps the server requests for enterprise notices and keeps the local Tag and Cat tables. Each
 * request method follows the same steps: show a progress dialog, build RequestParams, attach a
 * ResponseListener, then call sendRequest. In each listener, results[0] equal to "200" means
 * success. Any other value makes the listener show results[1] as a message and skip the callback.
 * The list and detail calls give the caller's own entity object to RequestData, so their callbacks
 * carry only a success flag. The three DbEntity overrides pick a DaoBase by the entity's runtime
 * type.
 */
package com.raltevia.weixue.service.schm;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ServerApi;
import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.data.RequestData;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.EntNotice;
import com.raltevia.weixue.entity.EntNoticeList;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.utils.CollectionTool;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.StringTool;
import com.raltevia.weixue.utils.UiTool;

import java.util.HashMap;

public class EntNoticeService extends AbsService {

	public EntNoticeService(Context mContext) {
		super(mContext);
	}

	/**
	 * Dispatches on the runtime type and builds a fresh DaoBase for that entity class on each
	 * call; a DbEntity that is neither Tag nor Cat is ignored without error.
	 */
	@Override
	public void insertDB(DbEntity entity) {
		if (entity instanceof Tag) {
			Tag entity2 = (Tag) entity;
			DaoBase<Tag> daoBase = new DaoBase<Tag>(Tag.class);
			daoBase.insert(entity2);
		} else if (entity instanceof Cat) {
			Cat entity2 = (Cat) entity;
			DaoBase<Cat> daoBase = new DaoBase<Cat>(Cat.class);
			daoBase.insert(entity2);
		}
	}

	/**
	 * Only Tag rows can be deleted here; a Cat or any other entity passes through with no effect.
	 */
	@Override
	public void deleteDB(DbEntity entity) {
		if (entity instanceof Tag) {
			Tag entity2 = (Tag) entity;
			DaoBase<Tag> daoBase = new DaoBase<Tag>(Tag.class);
			daoBase.delete(entity2);
		}
	}

	/**
	 * Only Cat rows are updated; Tag and other entities fall through silently.
	 */
	@Override
	public void updateDB(DbEntity entity) {
		if (entity instanceof Cat) {
			Cat entity2 = (Cat) entity;
			DaoBase<Cat> daoBase = new DaoBase<Cat>(Cat.class);
			daoBase.update(entity2);
		}
	}

	/**
	 * 获取公告列表
	 * 
	 * @param act
	 * @param list
	 * @param ebtId 企业id
	 * @param callback
	 */
	public void getEntNoticeList(final Activity act, final EntNoticeList list, String ebtId, String strPage,
			final ServiceCallback callback, final EmptyDataView emptyDataView) {
		// The dialog is registered before the request is built, so it is in place when sendRequest
		// runs.
		setProgressDialog(UiTool.createProgressDialog(act, R.string.get_data_waitmoment)).setShowProgress(true);
		RequestParams params = new RequestParams();
		params.put("ent_id", ebtId);
		params.put("page_num", strPage);

		// The same list object goes to RequestData and is read in doResult, so emptiness is judged
		// from list.getNotice() rather than from the results array.
		ApiRequest bs = new ApiRequest("list_ent_notice", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					// An empty notice list shows the empty view and never calls the callback, so
					// callers get callback(true) only when at least one notice is present.
					if (CollectionTool.isEmpty(list.getNotice())) {
						UiTool.showEmptyView(act, EntNoticeService.this, entity, emptyDataView);
					} else {
						callback.callback(true);
					}
				} else {
					// On failure only the server message is shown; the callback is not called, so
					// callers must not wait on it for error handling.
					showMessage(entity.getResults()[1]);
				}
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				// Returns null here, as in every listener in this file; the results are read in
				// doResult instead.
				return null;
			}

		}).setUrl("/msi/list_ent_notice.php").setParser(new RequestData(list)).setActivity(act);

		sendRequest(bs);
	}
	
	/**
	 * 查看公告
	 * @param act
	 * @param entNotice
	 * @param callback
	 */
	public void getEntNoticeDetail(final Activity act, final EntNotice entNotice,
			final ServiceCallback callback) {
		setProgressDialog(UiTool.createProgressDialog(act, R.string.get_data_waitmoment)).setShowProgress(true);
		RequestParams params = new RequestParams();
		// String concatenation turns the numeric id into a request value; an id of 7 is sent as
		// "7".
		params.put("notice_id", entNotice.getNotice_id() + "");

		ApiRequest bs = new ApiRequest("view_ent_notice", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					callback.callback(true);
				} else {
					showMessage(entity.getResults()[1]);
				}
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

		}).setUrl("/msi/view_ent_notice.php").setParser(new RequestData(entNotice)).setActivity(act);

		sendRequest(bs);
	}
	

	/**
	 * 企业管理者保存公告
	 * 
	 * @param act
	 * @param params
	 * @param callback
	 */
	public void saveEntNotice(final Activity act, RequestParams params,
			final ServiceCallback callback) {
		setProgressDialog(UiTool.createProgressDialog(act, R.string.save_data)).setShowProgress(true);

		// MAP format is chosen because doResult reads results[2] as a String-to-String HashMap.
		ApiRequest bs = new ApiRequest("save_ent_notice", ServerApi.ResultFormat.MAP, params,
				new ResponseListener() {

					@Override
					public void doResult(ApiRequest entity) {
						if ("200".equals(entity.getResults()[0])) {
							HashMap<String, String> map = (HashMap<String, String>) entity
									.getResults()[2];
							// A save can answer with or without an id, and the callback overload
							// chosen depends on which.
							String notice_id_s = map.get("notice_id");
							if (!StringTool.isEmpty(notice_id_s)) {		// 服务器返回了公告id
								// Integer.valueOf throws NumberFormatException on a non-numeric
								// id; "42" yields callback(true, 42).
								Integer notice_id = Integer
										.valueOf(notice_id_s);
								callback.callback(true, notice_id);
							} else {		// 否则
								callback.callback(true);
							}
						} else {
							showMessage(entity.getResults()[1]);
						}
					}

					@Override
					public ApiResponse getData(String bodyStr) {
						return null;
					}
				}).setUrl("/msi/save_ent_notice.php").setActivity(act);

		sendRequest(bs);
	}
	
	/**
	 * 删除公告
	 * 
	 * @param act
	 * @param entNotice_id
	 * @param callback
	 */
	public void deleteNotice(final Activity act, String entNotice_id, final ServiceCallback callback) {
		// Reuses the save_data text for the dialog even though this is a delete.
		setProgressDialog(UiTool.createProgressDialog(act, R.string.save_data)).setShowProgress(true);
		RequestParams params = new RequestParams();
		params.put("notice_id", entNotice_id);

		// NULL format because only the status code in results[0] and the message in results[1] are
		// read.
		ApiRequest bs = new ApiRequest("delete_ent_notice", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					callback.callback(true);
				} else {
					showMessage(entity.getResults()[1]);
				}
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}
		}).setUrl("/msi/delete_ent_notice.php").setActivity(act);

		sendRequest(bs);
	}
	
}
