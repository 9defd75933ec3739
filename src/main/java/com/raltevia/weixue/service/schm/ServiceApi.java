/*
 * Wraps the backend endpoints for official service accounts: following, profile and menu lookup,
 * push settings, posting messages, listing messages and lessons, recommending, sharing and
 * reporting. Each request method puts its arguments into RequestParams, wraps them in an
 * ApiRequest with a ResponseListener, and hands that to sendRequest. Listeners read a results
 * array with a status code at index 0, a message at index 1 and the parsed payload at index 2, and
 * checkResponseSuccessful decides success. Calls that only report success or failure go through
 * sendSimpleRequest and SimpleMessageListener. The pageNum field is shared by both message-list
 * methods, which send it and then advance it, so only setPageNum moves it back.
 */
package com.raltevia.weixue.service.schm;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.data.RequestData;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.entity.ServiceInfo;
import com.raltevia.weixue.entity.ServiceLessonClassificationList;
import com.raltevia.weixue.entity.ServiceLessonRequestEntity;
import com.raltevia.weixue.entity.ServiceMenuTotal;
import com.raltevia.weixue.entity.ServiceShareRequestParam;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UploadManager;
import com.raltevia.weixue.utils.VideoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公众号api接口
 */
public class ServiceApi extends AbsService {

    /**
     * 取消关注公众号
     *
     * @param serviceId
     * @param serviceCallback
     */
    public void undoFollowService(String serviceId,
                                  final SimpleServiceCallback<Boolean> serviceCallback) {

        // Same request as followService, but with the unfollow action code.
        toggleFollowService(serviceId, false, serviceCallback);
    }

    /**
     * 关注公众号
     *
     * @param serviceId
     * @param serviceCallback
     */
    public void followService(String serviceId,
                              final SimpleServiceCallback<Boolean> serviceCallback) {

        // Shares toggleFollowService with undoFollowService; the boolean picks the action code
        // sent to the server.
        toggleFollowService(serviceId, true, serviceCallback);
    }

    /**
     * Package-private worker behind follow and unfollow. The callback receives true only when the
     * response status is "200", as judged by SimpleMessageListener.
     */
    void toggleFollowService(String serviceId, boolean isFollow,
                             final SimpleServiceCallback<Boolean> serviceCallback) {

        RequestParams params = new RequestParams();
        params.put("serv_id", serviceId);
        // "A" is sent to follow and "C" to cancel; no other action value is produced here.
        params.put("action", isFollow ? "A" : "C");

        // No payload is parsed for this call, so the callback only learns whether the request
        // succeeded.
        sendSimpleRequest("toggleFollowService", URL_FOLLOW_SERVICE, params,
                serviceCallback);
    }

    /**
     * 获取公众号信息
     *
     * @param serviceId
     * @param serviceCallback
     */
    public void getServiceInfo(String serviceId,
                               final SimpleServiceCallback<ServiceInfo> serviceCallback) {
        RequestParams params = new RequestParams();
        params.put("serv_id", serviceId);

        // ResultFormat.ONE with a RequestData around an empty ServiceInfo matches the cast below,
        // where results[2] is read as a ServiceInfo.
        sendRequest(new ApiRequest("getServiceInfo", URL_GET_SERVICE_INFO,
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {

            @Override
            public void doResult(ApiRequest request) {

                // The status check runs first, so a failed request never reaches the length check
                // or the cast.
                if (checkResponseSuccessful(request)) {
                    // Index 2 holds the payload, so at least three results must be present before
                    // reading it.
                    if (request.getResults().length > 2) {
                        serviceCallback.call((ServiceInfo) request
                                .getResults()[2]);
                    }
                } else {
                    // A failed request is reported as null, so callers must treat null as "no
                    // info".
                    serviceCallback.call(null);
                }
            }

            @Override
            public ApiResponse getData(String data) {
                // Results are handled in doResult; this listener returns no ApiResponse of its
                // own.
                return null;
            }
        }).setRequestData(new RequestData<ServiceInfo>(new ServiceInfo())));
    }

    /**
     * 获取公众号推送信息开关
     *
     * @param serviceId
     * @param serviceCallback
     */
    public void toggleServiceMessage(String serviceId,
                                     final SimpleServiceCallback<Boolean> serviceCallback) {
        RequestParams params = new RequestParams();
        params.put("serv_id", serviceId);

        // MAP format makes results[2] a key-value map rather than a typed entity, which the
        // handler casts below.
        sendRequest(new ApiRequest(
                "toggleServiceMessage",
                URL_TOGGLE_SERVICE_MESSAGE,
                ServerApi.ResultFormat.MAP,
                params,
                new ResponseListener() {

                    @Override
                    public ApiResponse getData(String data) {
                        return null;
                    }

                    @Override
                    public void doResult(ApiRequest request) {
                        // The callback is called once: with the push state when the request
                        // succeeds and a result map is present, otherwise with null.
                        if (checkResponseSuccessful(request)
                                && request.getResults().length > 2) {
                            @SuppressWarnings("unchecked")
                            Map<String, Object> items = (Map<String, Object>) request
                                    .getResults()[2];

                            // Only the "is_open_push" key is consulted; other keys in the map are
                            // ignored.
                            if (items.containsKey("is_open_push")) {
                                // The value is compared as text, so "1" gives true and any other
                                // value, such as "0", gives false.
                                serviceCallback.call(items.get("is_open_push")
                                        .toString().equals("1"));

                            } else {
                                // A successful reply without the key counts as push switched off,
                                // not as an error.
                                serviceCallback.call(false);
                            }
                        } else {
                            serviceCallback.call(null);
                        }
                    }
                }));
    }

    /**
     * 获取公众号菜单，
     *
     * @param serviceCallback
     */
    public void getServiceMenu(String serviceId,
                               final SplitSimpleServiceCallback<ServiceMenuTotal> serviceCallback) {
        // Only the service id is sent; the menu comes back as one ServiceMenuTotal payload.
        RequestParams params = new RequestParams();
        params.put("serv_id", serviceId);

        // Unlike getServiceInfo, every path in this handler calls the callback exactly once, with
        // either the menu or null.
        sendRequest(new ApiRequest(
                "getServiceMenu",
                URL_GET_SERVICE_MENU,
                ServerApi.ResultFormat.ONE,
                params,
                new ResponseListener() {

                    @Override
                    public ApiResponse getData(String data) {
                        return null;
                    }

                    @Override
                    public void doResult(ApiRequest request) {
                        // Failure and a missing payload both end as null, so callers can't tell
                        // them apart from the callback alone.
                        if (checkResponseSuccessful(request)) {
                            if (request.getResults().length > 2) {
                                serviceCallback
                                        .call((ServiceMenuTotal) request
                                                .getResults()[2]);
                            } else {
                                serviceCallback.call(null);
                            }
                        } else {
                            serviceCallback.call(null);
                        }
                    }
                }).setRequestData(new RequestData<ServiceMenuTotal>(
                new ServiceMenuTotal())));
    }


    /**
     * 发送公众号消息
     */
    public void sendServiceMsg(Context context, Post post) {
        // The service id is sent under "user_id", the field name the send endpoint expects.
        RequestParams params = new RequestParams();
        params.put("user_id", post.getServiceId());// 服务号ID
        // Only post types at indexes 0, 2, 3 and 6 of POST_TYPES add fields; any other type is
        // sent with the service id alone.
        if (ShareTypeConstants.POST_TYPES[0].equals(post.getType())
                || ShareTypeConstants.POST_TYPES[2].equals(post.getType())
                || ShareTypeConstants.POST_TYPES[3].equals(post.getType())
                || ShareTypeConstants.POST_TYPES[6].equals(post.getType())) {
            // 文字及表情、
            if (ShareTypeConstants.POST_TYPES[0].equals(post.getType())) {
                // Text content is attached only for type index 0; types 2, 3 and 6 send no content
                // field.
                params.put("content", post.getContent());// 内容
            }
            // File fields are added only when a temporary path exists; an empty path means nothing
            // was staged for upload.
            if (post.getPostSave() != null
                    && !StringUtils.isEmpty(post.getPostSave().getTemp_file_path())) {
                // 初始化文件参数
                params.put("arr_file_tmp[0]",
                        post.getPostSave().getTemp_file_path());// 伪装临时文件路径
                params.put("arr_file_name[0]",
                        post.getPostSave().getTemp_file_name());// 伪装文件名称
                params.put("arr_file_local[0]",
                        post.getPostSave().getEncodeLocalPath());// 真实文件路径
            }
            // Type index 3 is video, which also attaches a thumbnail built from the local file;
            // this reads getPostSave() without the null check used above.
            if (ShareTypeConstants.POST_TYPES[3].equals(post.getType())
                    ) {
                // 视频
                params.putFile("video_pic", VideoUtil.getVideoThumbnail(post.getPostSave().getLocalPath()), null);
            }
        }
        // The cast needs an Activity; any other Context makes it throw ClassCastException before a
        // request is sent.
        Activity activity = (Activity) context;
        saveSchoolMateRingSpeech(activity, params, post.getPostSave()
                .getCallback());
    }

    /**
     * Posts the prepared parameters and reports the outcome through the post's own ServiceCallback
     * instead of a SimpleServiceCallback.
     */
    private void saveSchoolMateRingSpeech(
            final Activity context,
            RequestParams params, final ServiceCallback callback) {
        // A cancelable progress dialog is set up before sending, using the activity as its host.
        setProgressDialog(
                DialogUtils.createProgressDialog(context,
                        R.string.get_data_waitmoment)).setCancelable(true);
        // The URL is set through setUrl after construction, not passed to the constructor as in
        // the other requests.
        sendRequest(new ApiRequest("sendServiceMsg",
                ServerApi.ResultFormat.MAP, params,
                new ResponseListener() {
                    @Override
                    public void doResult(ApiRequest request) {
                        // Status "200" is checked directly on results[0] here, without
                        // checkResponseSuccessful's null and length checks.
                        if ("200".equals(request.getResults()[0])) {
                            @SuppressWarnings("unchecked")
                            HashMap<String, Object> h_map = (HashMap<String, Object>) request
                                    .getResults()[2];
                            // The map is expected to carry post_id, media_type and content;
                            // missing keys arrive in the callback as null.
                            String post_id = (String) h_map.get("post_id");
                            String media_type = (String) h_map
                                    .get("media_type");// 帖子类型
                            String content = (String) h_map
                                    .get("content");
                            callback.callback(true, post_id, content,
                                    media_type);
                        } else if ("302".equals(request.getResults()[0])) {
                            // A "302" status with message "content" means the text was rejected,
                            // and the callback gets a sensitive-words message.
                            if ("content".equals(request.getResults()[1])) {
                                callback.callback("分享文字含有敏感词汇");
                            }
                        } else {
                            // For other statuses the callback gets an empty message, while the
                            // server's message at index 1 is shown to the user.
                            callback.callback("");
                            showMessage(request.getResults()[1]);
                        }
                    }

                    @Override
                    public ApiResponse getData(String data) {
                        return null;
                    }
                }).setUrl(URL_SEND_SERVICE_MSG).setActivity(context));
    }

    /**
     * Chooses the send path: a post with a file is uploaded first through UploadManager; a post
     * without a file is sent directly with sendServiceMsg.
     */
    public void saveSchoolMateRingSpeech(Post post) {
        // hasFile() is read only after the null check, so a post without a PostSave never reaches
        // it.
        if (post.getPostSave() != null
                && post.getPostSave().hasFile()) {
            saveSchoolMateRingSpeechFile(post);
        } else {
            // A post whose PostSave is null is dropped here, with no request and no callback.
            if (post.getPostSave() != null)
                sendServiceMsg((Activity) post.getPostSave()
                        .getmContext(), post);
        }
    }

    /**
     * 保存帖子圈文字内容及带文件
     */
    private void saveSchoolMateRingSpeechFile(Post post) {
        // Every argument of the upload comes from PostSave: local path, context, listener and
        // extra parameters.
        Post.PostSave postSave = post.getPostSave();
        UploadManager.getInstance().uploadFile(postSave.getLocalPath(),
                postSave.getmContext(), postSave.getUpLoadPicListener(),
                postSave.getPiParams());
    }

    private ClubPostService clubService;
    /**
     * Next page for getPostNews and getHistoryPostNews; it starts at 1, and both methods advance
     * it before the reply arrives.
     */
    private int pageNum = 1;// 分页
    /**
     * Endpoint for the push-notification setting used by toggleServiceMessage.
     */
    public static final String URL_TOGGLE_SERVICE_MESSAGE = "/msi/save_serv_notify.php";//消息设置

    public int getPageNum() {
        return pageNum;
    }

    /**
     * The only way to move the shared page counter back, for example to 1 before reloading from
     * the first page.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * 兼容查询2种帖子的消息
     *
     * @param serviceId
     * @param serviceCallback
     */
    public void getPostNews(Activity activity, String serviceId,
                            final SplitSimpleServiceCallback<PostList> serviceCallback,
                            String action, String content) {

        // The dialog is set up before the request is built, so it covers the whole call.
        setProgressDialog(
                DialogUtils.createProgressDialog(activity,
                        R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("serv_id", serviceId);
        // Action "1" sends a search-style request with action and content and leaves pageNum
        // untouched; a null action throws NullPointerException here.
        if (action.equals("1")) {
            params.put("action", action);
            params.put("content", content);
        } else {
            // In the paging branch the current page is sent and then advanced; with pageNum at 1,
            // this call sends "1" and leaves 2 for the next call.
            params.put("page_num", String.valueOf(pageNum));
            ++pageNum;
        }
        // The request name matches getHistoryPostNews, but this one goes to the current-messages
        // endpoint.
        sendRequest(new ApiRequest(
                "getPostNews",
                URL_GET_SERVICE_NEWS,
                ServerApi.ResultFormat.ONE,
                params,
                new ResponseListener() {

                    @Override
                    public void doResult(ApiRequest request) {
                        if (checkResponseSuccessful(request)) {
                            if (request.getResults().length > 2) {
                                serviceCallback
                                        .call((PostList) request
                                                .getResults()[2]);
                            } else {
                                serviceCallback.call(null);
                            }
                        } else {
                            serviceCallback.call(null);
                        }
                    }

                    @Override
                    public ApiResponse getData(String data) {
                        return null;
                    }
                }).setRequestData(new RequestData<PostList>(new PostList())));

    }

    /**
     * 抓取历史消息
     *
     * @param serviceId
     * @param serviceCallback
     */
    public void getHistoryPostNews(Activity activity, String serviceId,
                                   final SplitSimpleServiceCallback<PostList> serviceCallback,
                                   String action, String content) {
        // Same dialog setup as getPostNews, hosted by the given activity.
        setProgressDialog(
                DialogUtils.createProgressDialog(activity,
                        R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("serv_id", serviceId);
        // History is always paged: each call sends the current pageNum and moves it forward by
        // one, whatever the outcome.
        params.put("page_num", String.valueOf(pageNum));
        // The counter is shared with getPostNews, so mixing both methods without setPageNum skips
        // pages in each list.
        ++pageNum;

        // It reuses the name "getPostNews", but the URL selects the history endpoint.
        sendRequest(new ApiRequest(
                "getPostNews",
                URL_GET_HISTORY_NEWS,
                ServerApi.ResultFormat.ONE,
                params,
                new ResponseListener() {

                    @Override
                    public void doResult(ApiRequest request) {
                        if (checkResponseSuccessful(request)) {
                            if (request.getResults().length > 2) {
                                serviceCallback
                                        .call((PostList) request
                                                .getResults()[2]);
                            } else {
                                serviceCallback.call(null);
                            }
                        } else {
                            serviceCallback.call(null);
                        }
                    }

                    @Override
                    public ApiResponse getData(String data) {
                        return null;
                    }
                }).setRequestData(new RequestData<PostList>(new PostList())));
    }

    // 获取服务号课程列表
    public void getServiceLessons(
            ServiceLessonRequestEntity serviceLessonRequestEntity,
            final SplitSimpleServiceCallback<NearLessonsList> serviceLessonsCallback) {
        // The dialog is hosted on mContext, the context this service was built with, not on an
        // activity argument.
        setProgressDialog(
                DialogUtils.createProgressDialog(mContext,
                        R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        // The service id is always sent; the optional fields below are added only when non-null.
        params.put("serv_id", serviceLessonRequestEntity.getServ_id());

        // A null field leaves its key out of the request entirely, rather than sending an empty
        // value.
        if (serviceLessonRequestEntity.getCat_id() != null) {
            params.put("cat_id", serviceLessonRequestEntity.getCat_id());
        }

        if (serviceLessonRequestEntity.getType() != null) {
            params.put("type", serviceLessonRequestEntity.getType());
        }

        if (serviceLessonRequestEntity.getOrder() != null) {
            params.put("order", serviceLessonRequestEntity.getOrder());
        }

        if (serviceLessonRequestEntity.getPage_num() != null) {
            params.put("page_num", serviceLessonRequestEntity.getPage_num());
        }

        if (serviceLessonRequestEntity.getKeyword() != null) {
            params.put("keyword", serviceLessonRequestEntity.getKeyword());
        }
        // Lesson lists come back as a NearLessonsList parsed from results[2].
        sendRequest(new ApiRequest("ServiceLessonListEntity",
                URL_GET_LIST_LESSON, ServerApi.ResultFormat.ONE, params,
                new ResponseListener() {
                    @Override
                    public void doResult(ApiRequest request) {
                        // Same three-way outcome as the other list calls: the payload, or null on
                        // failure or a missing payload.
                        if (ServiceApi.checkResponseSuccessful(request)) {
                            if (request.getResults().length > 2) {
                                serviceLessonsCallback
                                        .call((NearLessonsList) request
                                                .getResults()[2]);
                            } else {
                                serviceLessonsCallback.call(null);
                            }
                        } else {
                            serviceLessonsCallback.call(null);
                        }
                    }

                    public ApiResponse getData(String data) {
                        return null;
                    };
                }).setRequestData(new RequestData<NearLessonsList>(new NearLessonsList())));
    }

    /**
     * Maps each recommendation kind to the single-letter code that toString returns.
     */
    enum RECOMMEND_TYPE {
        SERVICE(""), LINK("M"), LEARN("K");

        private final String type;

        RECOMMEND_TYPE(String type) {
            this.type = type;
        }

        /**
         * toString returns the code, so the constants can be put straight into request parameters.
         */
        public String toString() {
            return type;
        }
    }

    /**
     * Report kinds and their server codes: SERVICE is "S", LINK is "P" and LEARN is "K".
     */
    public static enum REPORT_TYPE {
        SERVICE("S"), LINK("P"), LEARN("K");

        private final String type;

        REPORT_TYPE(String type) {
            this.type = type;
        }

        public String toString() {
            return type;
        }

        /**
         * 获取举报类型
         *
         * @param targetType
         * @return
         */
        public static REPORT_TYPE getReportType(String targetType) {
            // Reverse lookup by code: "P" gives LINK, "K" gives LEARN, and any unmatched value,
            // including null, gives null.
            return SERVICE.toString().equals(targetType) ? SERVICE
                    : LINK.toString().equals(targetType) ? LINK
                    : LEARN.toString().equals(targetType) ? LEARN : null;
        }
    }

    /**
     * Authentication states and their codes: "A" for under review, "S" for passed, "F" for
     * rejected.
     */
    enum AUTHENTICATION_STATUS {
        AUDIT("A"), AUDITPASS("S"), AUDITNOTPASS("F");

        private final String type;

        AUTHENTICATION_STATUS(String type) {
            this.type = type;
        }

        public String toString() {
            return type;
        }
    }

    /**
     * 获取服务号学习内容分类
     *
     * @param serviceId
     * @param serviceCallback
     */
    public void getServiceLessonsCategory(
            String serviceId,
            final SplitSimpleServiceCallback<ServiceLessonClassificationList> serviceCallback) {
        // Here mContext is cast to Activity for the dialog, so this service must have been built
        // with an Activity.
        setProgressDialog(
                DialogUtils.createProgressDialog((Activity) mContext,
                        R.string.tv_progress_bar)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("serv_id", serviceId);

        // The categories arrive as a ServiceLessonClassificationList at results[2].
        sendRequest(new ApiRequest("getServiceLessonsCategory",
                URL_GET_CATEGORY_LIST_LESSON, ServerApi.ResultFormat.ONE,
                params, new ResponseListener() {
            @Override
            public void doResult(ApiRequest request) {
                if (ServiceApi.checkResponseSuccessful(request)) {
                    if (request.getResults().length > 2) {
                        serviceCallback
                                .call((ServiceLessonClassificationList) request
                                        .getResults()[2]);
                    } else {
                        serviceCallback.call(null);
                    }
                } else {
                    serviceCallback.call(null);
                }
            }

            public ApiResponse getData(String data) {
                return null;
            }
        }).setRequestData(new RequestData<ServiceLessonClassificationList>(
                new ServiceLessonClassificationList())));
    }

    /**
     * The context is passed to AbsService; the methods above read it back as mContext.
     */
    public ServiceApi(Context context) {
        super(context);
    }

    /**
     * Shared listener for requests that only report success: it maps the response to a Boolean for
     * the callback.
     */
    static class SimpleMessageListener implements ResponseListener {

        private SimpleServiceCallback<Boolean> serviceCallback;
        /**
         * ANDed with the success check in doResult.
         */
        private boolean judgeParam;

        public SimpleMessageListener(
                SimpleServiceCallback<Boolean> serviceCallback) {
            this(serviceCallback, true);
        }

        /**
         * Both constructors leave judgeParam true, so the callback always receives just the result
         * of checkResponseSuccessful.
         */
        public SimpleMessageListener(
                SimpleServiceCallback<Boolean> serviceCallback,
                boolean judgeParam) {
            this.serviceCallback = serviceCallback;
            this.judgeParam = true;
        }

        @Override
        public void doResult(ApiRequest request) {
            // A null callback is allowed; the response is then ignored.
            if (serviceCallback != null) {
                serviceCallback
                        .call(checkResponseSuccessful(request) && judgeParam);
            }
        }

        /**
         * Results are handled in doResult; no ApiResponse is built.
         */
        @Override
        public ApiResponse getData(String data) {
            return null;
        }
    }

    /**
     * 向朋友推荐服务号
     */
    public void recommendServiceToFriends(String content, String user_ids,
                                          String club_id, String workmates_ids,
                                          final SimpleServiceCallback<Boolean> serviceCallback) {
        // Needs content plus a non-empty user_ids or club_id; workmates_ids alone isn't enough.
        if (content != null
                && ((user_ids != null && !user_ids.isEmpty())
                || (club_id != null && !club_id.isEmpty()))) {
            // msg_type "G" is fixed for this card-style recommendation.
            RequestParams params = new RequestParams();
            params.put("msg_type", "G");
            params.put("user_id", user_ids);// 朋友
            params.put("club_id", club_id);// 班级群
            params.put("workmates_ids", workmates_ids);// 讨论组
            params.put("content", content);// 备注文字

            // Rejected arguments throw IllegalArgumentException at once, before any request or
            // callback.
            sendSimpleRequest("recommendServiceToFriends",
                    URL_RECOMMEND_SERVICE, params, serviceCallback);
        } else
            throw new IllegalArgumentException("推荐服务号给好友的参数不正确");

    }

    /**
     * 向朋友推荐链接
     */
    public void recommendLinkToFriends(String url, String content,
                                       String urlImg, List<String> user_ids, List<String> club_ids,
                                       final SimpleServiceCallback<Boolean> serviceCallback) {
        // Needs a URL plus at least one non-empty id list; otherwise IllegalArgumentException is
        // thrown with the same message as the service recommendation.
        if (url != null && ((user_ids != null && !user_ids.isEmpty())
                || (club_ids != null && !club_ids.isEmpty()))) {
            RequestParams params = new RequestParams();
            // The id lists are joined into comma-separated strings by sumRequestParams.
            params.put("user_id", sumRequestParams(user_ids));// 朋友
            params.put("club_id", sumRequestParams(club_ids));// 班级群
            params.put("content", content);// 备注文字
            params.put("url", url);
            params.put("photo", urlImg);

            // Shares the recommend endpoint with the overload below that takes prepared
            // parameters.
            sendSimpleRequest("recommendLinkToFriends",
                    URL_RECOMMEND_LINK, params, serviceCallback);
        } else
            throw new IllegalArgumentException("推荐服务号给好友的参数不正确");
    }

    /**
     * 推荐课程给好友
     */
    public void recommendLinkToFriends(RequestParams params,
                                       List<String> user_ids, List<String> club_ids, String workmates_ids,
                                       final SimpleServiceCallback<Boolean> serviceCallback) {
        // The caller's RequestParams is filled in place, so the same object then carries user_id,
        // club_id and workmates_ids.
        if (params != null && ((user_ids != null && !user_ids.isEmpty())
                || (club_ids != null && !club_ids.isEmpty()))) {
            // The user and club ids are joined as in the URL overload; workmates_ids is sent as
            // given.
            params.put("user_id", sumRequestParams(user_ids));// 朋友
            params.put("club_id", sumRequestParams(club_ids));// 班级群
            params.put("workmates_ids", workmates_ids);// 讨论组
            sendSimpleRequest("recommendLinkToFriends",
                    URL_RECOMMEND_LINK, params, serviceCallback);
        } else
            throw new IllegalArgumentException("推荐服务号给好友的参数不正确");

    }

    /**
     * 拼接请求参数，以逗号分隔，忽略空值
     */
    private String sumRequestParams(List<String> values) {
        // A null list gives an empty string, not null.
        String allTemp = "";
        if (values != null) {
            StringBuilder tempValues = new StringBuilder("");
            for (String uid : values) {
                // Each id is trimmed and blanks are skipped, so [" 7 ", "", "9"] becomes "7,9".
                uid = uid.trim();
                if (!uid.isEmpty())
                    tempValues.append(uid).append(",");
            }
            // Only the trailing comma is removed; if every entry was blank, the builder stays
            // empty and "" is returned.
            if (tempValues.length() > 0)
                tempValues.deleteCharAt(tempValues.length() - 1);
            allTemp = tempValues.toString();
        }
        return allTemp;
    }

    /**
     * 向朋友分享带链接式的文章
     */
    public void shareServiceLink(ServiceShareRequestParam param,
                                 final SimpleServiceCallback<Boolean> serviceCallback) {
        // Every field of the share parameter object is copied to a request key of nearly the same
        // name.
        RequestParams params = new RequestParams();
        params.put("content", param.content);
        params.put("club_ids", param.club_ids);// 班级/讨论组/群ID，支持多个，逗号分隔
        params.put("ent_ids", param.ent_ids);// 教育机构ID 列表
        // The field friend_ids is sent under the key "friends_ids".
        params.put("friends_ids", param.friend_ids);
        params.put("scope", param.scope);// O开放 C同学可见
        params.put("tag_ids", param.tag_ids);// 标签
        params.put("title", param.title);// 标题 （程序自动获取的消息title）
        params.put("url", param.url);// 链接  （程序自动获取的消息link）
        params.put("photo", param.photo);// 图片 （程序自动获取的消息img【多个之间逗号分隔】）
        params.put("refer_id", param.refer_id);// 关联类型ID，比如学习内容，题库ID
        params.put("refer_type", param.refer_type);// 关联类型； K 知识库

        // Success is reported as a Boolean only, with no share id returned.
        sendSimpleRequest("shareServiceLink",
                URL_SHARE_LINK, params, serviceCallback);
    }

    /**
     * Overrides the base version so every simple request in this class goes through the local
     * listener, with judgeParam set to true.
     */
    @Override
    protected void sendSimpleRequest(String name, String url, RequestParams params,
                                     SimpleServiceCallback<Boolean> serviceCallback) {
        sendSimpleRequest(name, url, params, true, serviceCallback);
    }

    /**
     * Builds the request with ResultFormat.NULL, since these calls expect no payload beyond the
     * status.
     */
    private void sendSimpleRequest(String name, String url, RequestParams params,
                                   Boolean judgeParam, SimpleServiceCallback<Boolean> serviceCallback) {
        sendRequest(new ApiRequest(name, url, ServerApi.ResultFormat.NULL, params,
                new SimpleMessageListener(serviceCallback, judgeParam.booleanValue())));
    }

    /**
     * 举报
     */
    public void report(REPORT_TYPE type, String source_id, String reason,
                       final SimpleServiceCallback<Boolean> serviceCallback) {
        // Both branches send the same three parameters; they differ only in the request name,
        // "reportService" for services and "report" for links and learning content.
        switch (type) {
            case SERVICE: {
                RequestParams params = new RequestParams();
                params.put("type", type.toString());
                params.put("source_id", source_id);
                params.put("reason", reason);

                // The type code goes in the "type" parameter, so SERVICE sends "S".
                sendSimpleRequest("reportService", URL_REPORT, params,
                        serviceCallback);
                break;
            }
            // LINK and LEARN share this branch and send "P" or "K" as their type.
            case LINK:
            case LEARN: {
                RequestParams params = new RequestParams();
                params.put("type", type.toString());
                params.put("source_id", source_id);
                params.put("reason", reason);

                sendSimpleRequest("report", URL_REPORT, params, serviceCallback);
                break;
            }
            // Every constant is covered above, so this branch sends nothing.
            default:
                break;
        }

    }

    /**
     * 举报链接
     */
    public void reportLink(String source_id, String reason,
                           final SimpleServiceCallback<Boolean> serviceCallback) {
        // Shortcut for report with the LINK type.
        report(REPORT_TYPE.LINK, source_id, reason, serviceCallback);
    }

    /**
     * 举报服务号
     */
    public void reportService(String source_id, String reason,
                              final SimpleServiceCallback<Boolean> serviceCallback) {
        // Shortcut for report with the SERVICE type.
        report(REPORT_TYPE.SERVICE, source_id, reason, serviceCallback);
    }

    /**
     * 清理服务通知消息，数据返回类型为布尔型，true或false
     *
     * @param serviceId
     * @param serviceCallback
     */
    public void clearServiceMessage(String serviceId,
                                    final SimpleServiceCallback<Boolean> serviceCallback) {
        // Only the service id is sent; the server clears that service's notification messages.
        RequestParams params = new RequestParams();
        params.put("serv_id", serviceId);

        // As with other simple requests, the callback gets true only for a "200" status.
        sendSimpleRequest("clearServiceMessage",
                URL_CLEAR_SERVICE_MESSAGE, params, serviceCallback);
    }

    /**
     * Used by toggleFollowService for both follow and unfollow; the action parameter tells them
     * apart.
     */
    public static final String URL_FOLLOW_SERVICE = "/msi/focus_serv_user.php";//关注服务号接口

    public static final String URL_GET_SERVICE_INFO = "/msi/view_serv_info.php";//服务号信息


    public static final String URL_CLEAR_SERVICE_MESSAGE = "/msi/delete_serv_pm_user.php";

    public static final String URL_COLLECT = "/msi/fav_serv.php";//收藏

    public static final String URL_REPORT = "/msi/report_serv.php";//举报


    public static final String URL_SHARE_LINK = "/msi/save_serv_share.php";//分享链接



    public static final String URL_RECOMMEND_SERVICE = "/msi/send_user_card.php";

    public static final String URL_RECOMMEND_LINK = "/msi/send_serv_recomend.php";


    public static final String URL_GET_SERVICE_MENU = "/msi/list_serv_diymenu.php";


    public static final String URL_SEND_SERVICE_MSG = "/msi/send_serv_pm_user.php";//发送公众号消息


    public static final String URL_GET_SERVICE_NEWS = "/msi/list_serv_pm_msg.php";


    public static final String URL_GET_HISTORY_NEWS = "/msi/list_serv_history_msg.php";


    public static final String URL_GET_LIST_LESSON = "/msi/list_serv_knowledge.php";


    public static final String URL_GET_CATEGORY_LIST_LESSON = "/msi/list_serv_category.php";

    /**
     * 返回结果不为空且第一项为"200"时表示请求成功
     */
    public static boolean checkResponseSuccessful(ApiRequest request) {
        // Success needs a non-null request and results array, at least one element, and "200" at
        // index 0; "200".equals also makes a null first element count as failure.
        return request != null && request.getResults() != null
                && request.getResults().length != 0
                && "200".equals(request.getResults()[0]);
    }

    /**
     * Empty: this service stores nothing in the local database.
     */
    @Override
    public void updateDB(DbEntity b) {

    }

    @Override
    public void deleteDB(DbEntity b) {

    }

    @Override
    public void insertDB(DbEntity b) {

    }
}
