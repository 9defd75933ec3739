/*
 * Issues enterprise, message and study-plan requests and stores joined enterprises in a local Ent
 * table through DaoRequestPack. Most methods share one flow: build RequestParams, create an
 * ApiRequest whose listener treats "200" in results[0] as success, and pass it to sendRequest. On
 * failure the listener shows results[1] instead. getMyEntList chooses its source from the
 * inherited isNetOk flag. Offline it runs an asynchronous query through getSchoolMateEntLists.
 * Online it fetches the list, writes it with insertOrRefreshEntList, and calls back only after
 * that write responds. Some calls show a progress dialog and some do not, and some null-check the
 * callback while others call it directly.
 */
package com.raltevia.weixue.service.schm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.raltazo.net.ServerApi;
import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.data.RequestData;
import com.raltazo.net.request.ApiRequest;
import com.j256.ormlite.stmt.QueryBuilder;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.dao.DaoRequestPack;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.EntData;
import com.raltevia.weixue.entity.EntHome;
import com.raltevia.weixue.entity.EntList;
import com.raltevia.weixue.entity.EntPlan;
import com.raltevia.weixue.entity.EntPlanList;
import com.raltevia.weixue.entity.MsgList;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.UiTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Enterprise and study-plan requests. The DbEntity DB overrides do nothing; local Ent rows are
 * stored through DaoRequestPack instead.
 */
public class EntService extends AbsService{

	public EntService(Context mContext) {
		super(mContext);
	}

	/**
	 * Left empty; Ent persistence goes through the DaoRequestPack helpers and the
	 * updateDB(Activity, List, DaoResponser) overload instead.
	 */
	@Override
	public void insertDB(DbEntity entity) {
		
	}

	@Override
	public void deleteDB(DbEntity entity) {
		
	}

	@Override
	public void updateDB(DbEntity entity) {
		
	}
	
	/**
	 * entHome is handed to the parser, so the callback only reports success and the caller reads
	 * the filled object.
	 */
	public void getEntHomeInfo(final Activity act, final EntHome entHome, String ent_id,
			final ServiceCallback callback){
		setProgressDialog(UiTool.createProgressDialog(act, R.string.get_data_waitmoment)).setShowProgress(true);
		RequestParams params = new RequestParams();
		params.put("ent_id", ent_id);

		ApiRequest bs = new ApiRequest("get_ent_home", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					callback.callback(true);
				} else {
					showLongMessage(entity.getResults()[1].toString());
				}
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

		}).setParser(new RequestData(entHome)).setUrl("/msi/ent_home.php").setActivity(act);

		sendRequest(bs);
	}

	/**
	 * 获取公司或机构列表
	 * @param act
	 * @param list
	 * @param keyword 关键字
	 * @param callback
	 */
	public void getEntList(final Activity act, final EntList list, String keyword,
			final ServiceCallback callback) {
		setProgressDialog(UiTool.createProgressDialog(act, R.string.get_data_waitmoment)).setShowProgress(true);
		RequestParams params = new RequestParams();
		params.put("keyword", keyword);

		ApiRequest bs = new ApiRequest("get_ent_list", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					callback.callback(true);
				} else {
					showLongMessage(entity.getResults()[1].toString());
				}
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

		}).setParser(new RequestData(list)).setUrl("/msi/list_ent.php").setActivity(act);

		sendRequest(bs);
	}
	
	
	/**
	 * 获取某个ent的通知list
	 * @param act
	 * @param list
	 * @param ebtId 企业id
	 * @param callback
	 */
	public void getEntMessageList(final Activity act, final MsgList list, String strPage,
			String ebtId, int is_read,
			final ServiceCallback callback) {
		// All values are sent as strings; an is_read of 0 goes out as "0".
		setProgressDialog(UiTool.createProgressDialog(act, R.string.get_data_waitmoment)).setShowProgress(true);
		RequestParams params = new RequestParams();
		params.put("page_num", strPage);
		params.put("ent_id", ebtId);
		params.put("is_read", is_read + "");

		ApiRequest bs = new ApiRequest("get_ent_message_list", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					callback.callback(true);
				} else {
					showLongMessage(entity.getResults()[1].toString());
				}
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

		}).setParser(new RequestData(list)).setUrl("/msi/list_ent_message.php").setActivity(act);

		sendRequest(bs);
	}
	
	/**
	 * 通知List设为已读
	 * @param act
	 * @param ent_id
	 */
	
	public void setReadEntMessage(final Activity act,
			String ent_id) {

		// A dialog is created but showing is switched off, so this request runs without visible
		// progress and without setActivity.
		setProgressDialog(UiTool.createProgressDialog(act, R.string.get_data_waitmoment)).setShowProgress(false);
		RequestParams params = new RequestParams();
		params.put("ent_id", ent_id);		// 企业id

		ApiRequest as = new ApiRequest("set_read_ent_message", ServerApi.ResultFormat.NULL, params,
				new ResponseListener() {

					@Override
					public void doResult(ApiRequest entity) {
						// The outcome is only logged; the caller gets no callback and no message
						// either way.
						if ("200".equals(entity.getResults()[0]))
							Log.d("setReadEntMessage", "doResult");
						else
							Log.d("setReadEntMessage", "doResult_fail");
					}

					@Override
					public ApiResponse getData(String bodyStr) {
						return null;
					}
				}).setUrl("/msi/read_ent_message.php");

		sendRequest(as);

	}
    
	/**
	 * 获取本机上的已加入的ent 列表
	 */
	public void getMyEntList(final Activity act, final ServiceCallback callback,
			final EmptyDataView emptyDataView) {
		// isNetOk is inherited state; when it is false no request is sent and the local Ent table
		// is read instead.
		if (!isNetOk) {
			getSchoolMateEntLists(act, new DaoRequestPack.DaoResponser() {
				@Override
				public void response(DaoRequestPack requestPack) {
					// A null query result shows a local-only empty message, guarded against a
					// missing emptyDataView; a non-null list, even an empty one, is passed to the
					// callback.
					if (null != requestPack.getQueryResultList()) {
						UiTool.hideEmptyView(emptyDataView);
						callback.callback(true, requestPack.getQueryResultList());
					}else {
						if (emptyDataView != null)
							UiTool.showEmptyMessage(emptyDataView, "本地没有保存更多数据");
					}
				}
			});
		}else {
			setProgressDialog(
					UiTool.createProgressDialog(act, R.string.get_data_waitmoment)).setShowProgress(true);
			ApiRequest bs = new ApiRequest("get_my_ent_list",
					ServerApi.ResultFormat.LIST, null, new ResponseListener() {
						@Override
						public void doResult(final ApiRequest entity) {
							// The server list is copied into a final local list so the DB callback
							// below can hand the same data to the caller.
							final List<Ent> entData_L= new ArrayList<Ent>();
							if ("200".equals(entity.getResults()[0])) {
								entData_L.addAll((List<Ent>) entity.getResults()[2]);
								// An empty response shows the empty view, and execution still
								// continues to insertOrRefreshEntList.
								if (entData_L == null || entData_L.size() == 0) {
									if (emptyDataView != null) {
										UiTool.showEmptyView(act, EntService.this, entity, emptyDataView);
									}
								}
								// insertOrRefreshEntList returns early on an empty list without
								// calling the responser, so callback(true, list) fires only when
								// at least one Ent arrived, and only after the DB write responds.
								insertOrRefreshEntList(act, entData_L, new DaoRequestPack.DaoResponser() {
									@Override
									public void response(DaoRequestPack requestPack) {
										callback.callback(true, entData_L);
									}
								});
							} else
								showLongMessage(entity.getResults()[1].toString());
						}
			
						@Override
						public ApiResponse getData(String data) {
							return null;
						}
					}).setParser(new RequestData(new Ent())).setUrl("/msi/list_my_ent.php")
					.setActivity(act);
			sendRequest(bs);
		}
	}

	/**
	 * 获取我的e学习我的学习计划列表
	 */
	public void getMyElearnList(final Activity act,
			final ServiceCallback callback, String ebtId, int page, EntPlanList planList) {
		// No progress dialog is set up here, unlike the single-plan detail request.
		RequestParams params = new RequestParams();
		params.put("page_num", page + "");
		params.put("ent_id", ebtId);

		ApiRequest bs = new ApiRequest("getMyElearnList", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					if (callback!=null) {
						// The callback gets results[2] as a plain Object, and the caller has to
						// cast it.
						callback.callback(entity.getResults()[2]);
					}
				} else
					showMessage(entity.getResults()[1]);
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

			
		}).setParser(new RequestData(planList)).setActivity(act).setUrl("/msi/list_ent_study_plan.php");
		sendRequest(bs);
	}
	
	public void getEntPlanDetail(final Activity act,
			final ServiceCallback callback, int planId) {
		setProgressDialog(UiTool.createProgressDialog(act, R.string.get_data_waitmoment)).setShowProgress(true);			
		RequestParams params = new RequestParams();
		params.put("plan_id", "" + planId);

		// A new EntPlan is given to the parser, so the caller receives the parsed plan only
		// through results[2].
		ApiRequest bs = new ApiRequest("getEntPlanDetail", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					if (callback != null) {
						callback.callback(entity.getResults()[2]);
					}
				} else
					showMessage(entity.getResults()[1]);
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

			
		}).setParser(new RequestData(new EntPlan())).setActivity(act).setUrl("/msi/view_ent_study_plan.php");
		
		sendRequest(bs);
	}
	
	/**
	 * 加入学习计划或者退出学习计划
	 * @param act
	 * @param callback
	 * @param planId
	 */
	public void joinOrQuickElearnPlan(String type, String planId, final Activity act,
			final ServiceCallback callback) {
		RequestParams params = new RequestParams();
		params.put("plan_id", planId);

		// type selects the endpoint: "quick" maps to the quit URL and "join" to the join URL. Any
		// other value leaves url null when it reaches setUrl.
		String url = null;
		if ("quick".equals(type)) {
			url = "/msi/quit_ent_study_plan.php";
		}else if ("join".equals(type)) {
			url = "/msi/join_ent_study_plan.php";
		}
		ApiRequest bs = new ApiRequest("joinOrQuickElernPlan", ServerApi.ResultFormat.NULL, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					if (callback != null) {
						callback.callback(true);
					}
				} else
					showMessage(entity.getResults()[1]);
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

			
		}).setActivity(act).setUrl(url);
		
		sendRequest(bs);
	}

	/**
	 * 查询一个学习计划的人员list
	 * @param callback
	 * @param act
	 * @param planId
	 */
	public void getPlanMember(final ServiceCallback callback, final Activity act, String planId){
		RequestParams params = new RequestParams();
		params.put("plan_id", planId);
		
		// LIST format with a User parser; results[2] is passed to the callback as the member list.
		ApiRequest bs = new ApiRequest("getPlanMember", ServerApi.ResultFormat.LIST, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				if ("200".equals(entity.getResults()[0])) {
					if (callback != null) {
						callback.callback(entity.getResults()[2]);
					}
				} else
					showMessage(entity.getResults()[1]);
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

			
		}).setParser(new RequestData(new User())).setActivity(act).setUrl("/msi/list_ent_study_plan_user.php");
		
		sendRequest(bs);
	}
	
	/**
	 * 获取本地数据库里存的学员的Ent
	 * 
	 * @param act
	 * @param responser
	 */
	public void getSchoolMateEntLists(Activity act, DaoRequestPack.DaoResponser responser) {
		// Orders the Ent query by ent_id and wraps it in a QUERY pack with no entity list.
		// disposeAsyn runs it without blocking the caller.
		DaoBase<Ent> daoBase = new DaoBase<Ent>(Ent.class);
		QueryBuilder<Ent, Integer> qb = daoBase.queryOrderBy(daoBase.getDao().queryBuilder(), "ent_id", false);
		DaoRequestPack<Ent> requestPack = new DaoRequestPack<Ent>(
				DaoRequestPack.DaoRequestType.QUERY, null, qb, responser);
		// The UI callback is attached only when an Activity is given; a null act still runs the
		// query.
		if (null != act) {
			requestPack.addUICallback(act);
		}
		// 会根据 requestPack.getDaoRequestType 执行对应的 数据库操作
		daoBase.disposeAsyn(requestPack);
	}

	/**
	 * 用户加入他的ent
	 * @param act
	 * @param entId
	 * @param callback
	 */
	public void saveJoinEnt(final Activity act, int entId, final ServiceCallback callback) {
		RequestParams params = new RequestParams();
		params.put("ent_id", entId + "");

		ApiRequest bs = new ApiRequest("join_ent", ServerApi.ResultFormat.MAP, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest entity) {
				// need_approve equal to "1" yields callback(true) and any other value, including a
				// missing key, yields callback(false). The callback is not null-checked here.
				HashMap<String, String> map = new HashMap<String, String>();
				if ("200".equals(entity.getResults()[0])) {
					map = (HashMap<String, String>) entity.getResults()[2];
					if ("1".equals(map.get("need_approve"))) {
						callback.callback(true);
					} else {
						callback.callback(false);
					}
				} else {
					showLongMessage(entity.getResults()[1].toString());
				}
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

		}).setParser(new RequestData(new Ent())).setUrl("/msi/join_ent.php").setActivity(act);
		sendRequest(bs);
	}
	
	/**
	 * 查询公司统计活动List
	 */
	public void getEntStatActivity(final Activity act, String entId,
			final ServiceCallback callback){
		setProgressDialog(UiTool.createProgressDialog(act, R.string.get_data_waitmoment)).setShowProgress(true);
		RequestParams params = new RequestParams();
		params.put("ent_id", entId);

		ApiRequest bs = new ApiRequest("get_ent_stat", ServerApi.ResultFormat.ONE, params, new ResponseListener() {

			@Override
			public void doResult(ApiRequest result) {
				if ("200".equals(result.getResults()[0])) {
					// results[2] is the EntData built by the RequestData set below.
					EntData entData = (EntData) result.getResults()[2];
					if (callback != null) {
						callback.callback(entData);
					}
				} else {
					showLongMessage(result.getResults()[1].toString());
				}
			}

			@Override
			public ApiResponse getData(String bodyStr) {
				return null;
			}

		}).setParser(new RequestData(new EntData())).setUrl("/msi/list_ent_stat_activity.php").setActivity(
				act);

		sendRequest(bs);
	}
	
	/**
	 * 插入新的数据(加入过但还没有记录的ent)
	 * 
	 * @param act
	 * @param entList
	 * @param responser
	 */
	private void insertJoinedEntList(Activity act, List<Ent> entList,
			DaoRequestPack.DaoResponser responser) {
		// An empty or null list returns at once, and the responser is then never called.
		if (null == entList || entList.size() == 0)
			return;
		DaoBase<Ent> daoBase = new DaoBase<Ent>(Ent.class);
		DaoRequestPack<Ent> requestPack = new DaoRequestPack<Ent>(
				DaoRequestPack.DaoRequestType.INSERT, entList, null, responser);
		daoBase.disposeAsyn(requestPack.addUICallback(act));
	}

	/**
	 * 插入新的数据，并且更新已有的数据
	 * @param act
	 * @param entList
	 * @param responser
	 */
	private void insertOrRefreshEntList(Activity act, List<Ent> entList,
			DaoRequestPack.DaoResponser responser) {
		if (null == entList || entList.size() == 0)
			return;
		DaoBase<Ent> daoBase = new DaoBase<Ent>(Ent.class);
		// Builds the query keyed on ent_id for the given list. The INSERT_OR_REFRESH pack uses it
		// to decide between inserting and updating each row.
		QueryBuilder<Ent, Integer> qb = daoBase.insertOrUpdateQB("ent_id", 
				"ent_id", entList);
		DaoRequestPack<Ent> requestPack = new DaoRequestPack<Ent>(
				DaoRequestPack.DaoRequestType.INSERT_OR_REFRESH, entList, qb, responser);
		daoBase.disposeAsyn(requestPack.addUICallback(act));
	}
	
	/**
	 * Overload distinct from the empty updateDB(DbEntity) override. It sends an UPDATE pack for
	 * the whole list and skips null or empty input without calling the responser.
	 */
	public void updateDB(Activity activity, final List<Ent> entList,DaoRequestPack.DaoResponser responser){
		if (null == entList || entList.size() == 0)
			return;
		DaoBase<Ent> daoBase = new DaoBase<Ent>(Ent.class);
		DaoRequestPack<Ent> requestPack = new DaoRequestPack<Ent>(
				DaoRequestPack.DaoRequestType.UPDATE, entList, null, responser);
		daoBase.disposeAsyn(requestPack.addUICallback(activity));
	}
}
