/*
 * Wraps the lesson, book, city and tag listing endpoints under /msi as asynchronous requests built
 * on AbsService. Each fetch method fills a RequestParams from its arguments, usually sets a
 * cancelable progress dialog, and passes an ApiRequest with a ResponseListener to sendRequest. The
 * listeners read element 2 of the response results, cast it to the entity type also handed to
 * setData, and pass it to the caller's callback. When checkResponseSuccessful fails or fewer than
 * three results came back, they pass a typed null instead. The AbsService DB hooks are empty here,
 * so nothing fetched is stored locally.
 */
package com.raltevia.weixue.service.learn;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.data.RequestData;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.NearLessonCityList;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.entity.NearlessonCategory;
import com.raltevia.weixue.entity.NearlessonPropertyEntity;
import com.raltevia.weixue.entity.SearchBookEntity;
import com.raltevia.weixue.entity.study.StudyHome;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.DialogUtils;

import java.util.List;

public class NearServiceApi extends AbsService {

	/**
	 * 附近课程的列表
	 */
	public static final String NEARLESSON_LESSONS_URL = "/msi/list_nearby_lesson.php";
	/**
	 * Each URL constant is used by exactly one request method below, for example VIDEO_LESSON_URL
	 * only by getOnlineAndVideoLessonList and LIST_SERV_LESSON only by getSearchedLesson.
	 */
	public static final String VIDEO_LESSON_URL = "/msi/list_knowledge.php";
	public static final String NEARLESSON_LESSONS_PROPERTY_URL = "/msi/list_serv_property.php";// 获取各classType下的属性列表
	public static final String ORDER_TYPE_SMART = "";
	/**
	 * These order codes come from the request entity's getOrder. getNearLessonList and
	 * getOnlineAndVideoLessonList send them as the "order" parameter, and getSearchedBook sends
	 * them as "order_type".
	 */
	public static final String ORDER_TYPE_TIME = "T";
	public static final String ORDER_TYPE_DISTENCE = "D";
	public static final String ORDER_TYPE_HOT = "S";
	public static final String ORDER_TYPE_PRICE_ASC = "PA";
	public static final String ORDER_TYPE_PRICE_DESC = "PD";
	public static final String NEARLESSON_CITY_LIST_URL = "/msi/list_serv_district.php";

	public static final String NEARLESSON_TAG_LIST = "/msi/sys_all_tags.php";
	// 搜课
	public static final String LIST_SERV_LESSON = "/msi/list_serv_lessond.php";

	public static final String LIST_BOOK_URL = "/msi/list_book.php";

	public NearServiceApi(Context mContext) {
		super(mContext);
	}

	/**
	 * Searches books by keyword or ISBN, one page at a time. Failure and a short result both reach
	 * the callback as a null SearchBookEntity rather than as a separate error path, so callers
	 * must null-check the value.
	 */
	public void getSearchedBook(final NearLessonsRequestEntity entity, final SplitSimpleServiceCallback<SearchBookEntity> serviceCallback) {
		setProgressDialog(DialogUtils.getProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);
		final RequestParams params = new RequestParams();
		params.put("keyword", entity.getKeyword());
		params.put("page_num", entity.getPage_num());
		params.put("order_type", entity.getOrder());
		params.put("isbn", entity.getIsbn());
		// In every listener in this class getData returns null, and the result is read only in
		// doResult.
		sendRequest(new ApiRequest("getSearchedBook", LIST_BOOK_URL, ServerApi.ResultFormat.ONE, params, new ResponseListener() {
			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if (checkResponseSuccessful(reponse)) {
					// The length check keeps the index-2 read from throwing
					// ArrayIndexOutOfBoundsException. A successful response whose results hold
					// only two elements therefore ends in a null callback.
					if (reponse.getResults().length > 2) {
						// The cast type must stay the same as the entity given to RequestData in
						// setData, otherwise the cast throws ClassCastException on every
						// successful call.
						SearchBookEntity reData = (SearchBookEntity) reponse.getResults()[2];
						serviceCallback.call(reData);
					} else {
						serviceCallback.call((SearchBookEntity) null);
					}

				} else {
					serviceCallback.call((SearchBookEntity) null);
				}

			}

		}).setData(new RequestData(new SearchBookEntity())));
	}

	/**
	 * Keyword-only lesson search: unlike getNearLessonList it sends no paging, location, time or
	 * filter fields.
	 */
	public void getSearchedLesson(String keyword, final SplitSimpleServiceCallback<NearLessonsList> serviceCallback) {
		setProgressDialog(DialogUtils.getProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);
		final RequestParams params = new RequestParams();
		params.put("keyword", keyword);
		sendRequest(new ApiRequest("getSearchedLesson", LIST_SERV_LESSON, ServerApi.ResultFormat.ONE, params, new ResponseListener() {
			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if (checkResponseSuccessful(reponse)) {
					if (reponse.getResults().length > 2) {
						NearLessonsList reData = (NearLessonsList) reponse.getResults()[2];
						serviceCallback.call(reData);
					} else {
						serviceCallback.call((NearLessonsList) null);
					}

				} else {
					serviceCallback.call((NearLessonsList) null);
				}

			}

		}).setData(new RequestData(new NearLessonsList())));
	}

	/**
	 * Every field of the entity is put unconditionally, with no emptiness checks, unlike
	 * MeService, which skips empty user and page values.
	 */
	public void getNearLessonList(final NearLessonsRequestEntity entity, final SplitSimpleServiceCallback<NearLessonsList> serviceCallback) {
		setProgressDialog(DialogUtils.getProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);
		final RequestParams params = new RequestParams();
		// 关键词
		params.put("keyword", entity.getKeyword());
		// 选择城市
		params.put("city", entity.getCity());
		// 纬度
		params.put("lat", entity.getLat());
		// 经度
		params.put("lng", entity.getLng());
		// 开课时间
		params.put("start_time", entity.getStart_time());
		// 截止时间
		params.put("end_time", entity.getEnd_time());
		// 类别
		params.put("tag_id", entity.getProperty_id());
		// 排序，取值见 ORDER_TYPE_ 常量
		params.put("order", entity.getOrder());

		params.put("model", entity.getModel());

		// 页码
		params.put("page_num", entity.getPage_num());
		// 页面大小
		params.put("page_size", entity.getPage_size());
		// Price is sent as given; the debug log below only runs when it is non-empty.
		params.put("price", entity.getPrice());
		params.put("model", entity.getModel());

		if (!TextUtils.isEmpty(entity.getPrice())) {
			Log.d("jdoe", entity.getPrice());
		}
		sendRequest(new ApiRequest("getNearLessonList", NEARLESSON_LESSONS_URL, ServerApi.ResultFormat.ONE, params, new ResponseListener() {
			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if (checkResponseSuccessful(reponse)) {
					if (reponse.getResults().length > 2) {
						NearLessonsList reData = (NearLessonsList) reponse.getResults()[2];
						serviceCallback.call(reData);
					} else {
						serviceCallback.call((NearLessonsList) null);
					}

				} else {
					serviceCallback.call((NearLessonsList) null);
				}

			}

		}).setData(new RequestData(new NearLessonsList())));
	}

	/**
	 * Fetches the property categories with null params. The reply is expected as a single
	 * NearlessonCategory in results[2].
	 */
	public void getNearLessonProperty(NearlessonPropertyEntity entity, final SplitSimpleServiceCallback<NearlessonCategory> serviceCallback) {

		setProgressDialog(DialogUtils.getProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);

		sendRequest(new ApiRequest("getNearLessonProperty", NEARLESSON_LESSONS_PROPERTY_URL, ServerApi.ResultFormat.ONE, null, new ResponseListener() {

			@Override
			public void doResult(ApiRequest reponse) {
				if (checkResponseSuccessful(reponse)) {
					if (reponse.getResults().length > 2) {
						
						NearlessonCategory reData = (NearlessonCategory) reponse.getResults()[2];
						serviceCallback.call(reData);
					} else {
						serviceCallback.call((NearlessonCategory) null);
					}
				} else {
					serviceCallback.call((NearlessonCategory) null);
				}
			}

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}
		}).setData(new RequestData(new NearlessonCategory())));

	}

	/**
	 * Unlike the other fetches here, this one sets no progress dialog, so no wait dialog appears
	 * while it runs. It reads from VIDEO_LESSON_URL with tag, type, order, page and keyword
	 * filters.
	 */
	public void getOnlineAndVideoLessonList(NearLessonsRequestEntity entity, final SplitSimpleServiceCallback<NearLessonsList> serviceCallback) {
		final RequestParams params = new RequestParams();
		params.put("tag_id", entity.getProperty_id());
		params.put("type", entity.getType());
		params.put("order", entity.getOrder());
		// 页码
		params.put("page_num", entity.getPage_num());
		// 全文搜索
		params.put("keyword", entity.getKeyword());

		sendRequest(new ApiRequest("getNearLessonList", VIDEO_LESSON_URL, ServerApi.ResultFormat.ONE, params, new ResponseListener() {
			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}

			@Override
			public void doResult(ApiRequest reponse) {
				if (checkResponseSuccessful(reponse)) {
					if (reponse.getResults().length > 2) {
						NearLessonsList reData = (NearLessonsList) reponse.getResults()[2];
						serviceCallback.call(reData);
					} else {
						serviceCallback.call((NearLessonsList) null);
					}

				} else {
					serviceCallback.call((NearLessonsList) null);
				}

			}

		}).setData(new RequestData(new NearLessonsList())));
	}

	/**
	 * mContext is cast to Activity to build the dialog, so this service must have been constructed
	 * with an Activity context. With any other context the call throws ClassCastException before
	 * any request is sent.
	 */
	public void getCityList(final SimpleServiceCallback<NearLessonCityList> serviceCallback) {

		setProgressDialog(DialogUtils.getProgressDialog((Activity) mContext, R.string.tv_progress_bar)).setCancelable(true);

		sendRequest(new ApiRequest("getCityList", NEARLESSON_CITY_LIST_URL, ServerApi.ResultFormat.ONE, null, new ResponseListener() {

			@Override
			public void doResult(ApiRequest reponse) {
				if (checkResponseSuccessful(reponse)) {
					if (reponse.getResults().length > 2) {
						NearLessonCityList reData = (NearLessonCityList) reponse.getResults()[2];
						serviceCallback.call(reData);
					} else {
						serviceCallback.call((NearLessonCityList) null);
					}
				} else {
					serviceCallback.call((NearLessonCityList) null);
				}
			}

			@Override
			public ApiResponse getData(String jsonResult) {
				return null;
			}
		}).setData(new RequestData(new NearLessonCityList())));

	}

	public void getTagList(final SimpleServiceCallback<List<StudyHome.PTag>> callback) {
		// Delegates to AbsService.sendListResultRequest with an empty parameter set, a new PTag
		// instance and a callback typed as List<PTag>.
		sendListResultRequest(NEARLESSON_TAG_LIST, new RequestParams(), new StudyHome.PTag(), callback);
	}

	/**
	 * The three DB hooks required by AbsService do nothing in this service.
	 */
	@Override
	public void updateDB(DbEntity dbEntity) {
	}

	@Override
	public void deleteDB(DbEntity dbEntity) {
	}

	@Override
	public void insertDB(DbEntity dbEntity) {
	}

}
