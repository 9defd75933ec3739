/*
 * Client-side service for the study area: books, lessons, tags, sign-in, excerpts and study plans.
 * Each public method fills RequestParams and sends one HTTP request to a fixed server path through
 * AbsService helpers, most of them after setting up or showing a progress dialog. Typed methods
 * pass results to SimpleServiceCallback objects through sendOneResultRequest,
 * sendListResultRequest, sendSimpleRequest or the ModifiedListener and EmptyResultMessageListener
 * wrappers. Activity-based methods take a ServiceCallback and read the raw result array
 * themselves: slot 0 holds the status, slot 1 the message and slot 2 the payload. Three list
 * queries then write their entities into a local ORMLite cache through DaoBase.
 */
package com.raltevia.weixue.service.learn;

import android.app.Activity;
import android.content.Context;

import com.raltazo.net.ServerApi;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ApiResponse;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.data.RequestData;
import com.raltazo.net.request.ApiRequest;
import com.j256.ormlite.stmt.QueryBuilder;
import com.raltevia.weixue.R;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.dao.DaoRequestPack;
import com.raltevia.weixue.entity.BookAndLessonList;
import com.raltevia.weixue.entity.BookIndex;
import com.raltevia.weixue.entity.BookList;
import com.raltevia.weixue.entity.LearnIndex;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.LessonIndex;
import com.raltevia.weixue.entity.LessonList;
import com.raltevia.weixue.entity.PPTList;
import com.raltevia.weixue.entity.study.Book;
import com.raltevia.weixue.entity.study.BookExcerptList;
import com.raltevia.weixue.entity.study.LearningPlanState;
import com.raltevia.weixue.entity.study.Lesson;
import com.raltevia.weixue.entity.study.SignHome;
import com.raltevia.weixue.entity.study.StudyHome;
import com.raltevia.weixue.entity.study.Tag;
import com.raltevia.weixue.entity.study.TagsEntity;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.CollectionUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Several path constants below share one script, e.g. the three tag constants all point to
 * sys_user_tags.php, and the request's "type" parameter tells the operations apart; changing one
 * path can therefore affect operations that look unrelated.
 */
public class LearnService extends AbsService {
    /** 学习首页 */
    static final String URL_STUDY_HOME = "/msi/view_study_homed.php";
    /** 课程详情 新 */
    static final String URL_LESSON_DETAIL_NEW = "/msi/view_serv_lessond.php";
    /** 查看标签 */
    static final String URL_MY_TAGS_LIST = "/msi/sys_user_tags.php";
    /** 收藏标签 */
    static final String URL_ADD_TAG = "/msi/sys_user_tags.php";
    /** 删除标签 */
    static final String URL_DELETE_TAG = "/msi/sys_user_tags.php";
    /** 系统所有标签 */
    static final String URL_SYS_ALL_TAGS = "/msi/sys_all_tags.php";
    /** 热门标签 */
    static final String URL_HOT_TAGS_LIST = "/msi/sys_hot_tags.php";
    /** 进入图书学习计划日历 */
    static final String URL_STUDY_BOOK_LIST = "/msi/list_my_book.php";
    /** 完成学习（图书和课程都用这个接口） */
    public static final String URL_COMPLETE_LEARNING = "/msi/finish_study_plan.php";
    /** 进入课程学习计划日历 */
    static final String URl_STUDY_LESSON_LSIT = "/msi/list_my_lesson.php";
    /**
     * Same path as URL_BOOK and as the literal used by both getBookDetail overloads; it is public,
     * so callers outside this class can reach the book-detail script directly.
     */
    public static final String URL_BOOK_DETAIL = "/msi/view_book.php";
    /** 获取图书相关的分享 */
    static final String URL_BOOK_EXCERPTS = "/msi/view_book_excerpt.php";
    /**
     * Used by getBookReaders, which pages the result with a page_num parameter.
     */
    static final String URL_BOOK_READERS = "/msi/list_friend_by_book.php";
    /**
     * Shared by getBookById and getBookByISBN, which differ only in sending book_id or isbn as the
     * lookup key.
     */
    static final String URL_BOOK = "/msi/view_book.php";
    /**
     * Used by collectBook, where the "type" parameter decides between the two actions.
     */
    static final String URl_COLLECT_BOOK = "/msi/book_fav.php";
    /** 对单个分享修改标题 */
    static final String URL_MODIFY_BOOK_EXCERPT = "/msi/save_book_excerpt.php";
    /** 签到主页 */
    static final String URL_SIGN_HOME = "/msi/sign_index.php";
    /**
     * Sent by signIn with empty parameters and no progress dialog; the result only reaches a
     * Boolean callback.
     */
    static final String URL_SIGN_IN = "/msi/sign_in.php";
    /** 图书购买链接 */
    static final String URL_BOOK_BUY_LINKS = "/msi/book_buylinks.php";
    /** 获取已催化课程列表 */
    static final String URL_ACTIVATED_LESSON_LIST = "/msi/activate_lesson.php";
    /** 获取未催化课程列表 */
    static final String URL_NO_ACTIVATE_LESSON_LIST = "/msi/no_activate_lesson.php";
    /** 课程催化 */
    static final String URL_ACTIVATE_LESSON = "/msi/complete_serv_contacts.php";
    /** 添加图书计划 */
    static final String URL_ADD_BOOK_PLAN = "/msi/save_study_plan.php";

    /** 课程详情（买前） */
    public static final String URL_BEFORE_BUY_LESSON_DETAIL = "/msi/view_serv_knowledge.php";
    /** 课程详情（买后） */
    public static final String URL_AFTER_BUY_LESSON_DETAIL = "/msi/view_serv_lesson.php";
    /** 收藏 */
    public static final String URL_COLLECT_LESSON = "/msi/fav_serv_knowledge.php";
    /** 获取已购课程状态 */
    public static final String URL_BUY_STATE_LESSON = "/msi/view_serv_transaction_status.php";
    /** 企业课程详情 */
    public static final String URL_ENTERPRISE_LESSON_DETAIL = "/msi/view_ent_lesson.php";
    /** 视频课程状态 */
    public static final String URL_NOTIFY_VIDEO_STATE = "/msi/video_playing.php";

    /**
     * Several methods cast mContext to Activity (the typed getBookDetail, getLessonBuyState,
     * getLessonDetail, getUserLesson, cancelLearningPlan), so this context must be an Activity or
     * those calls throw ClassCastException.
     */
    public LearnService(Context context) {
        super(context);
    }

    /**
     * 查看我的教材
     * @param userId 用户 id
     */
    public void getStudyBookList(String userId, final SimpleServiceCallback<BookList> callback) {
        // The shared progress dialog is shown before the request is built and sent; most typed
        // methods below keep this same order.
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        // The new BookList passed with the callback sets the entity type that the single result
        // object is parsed into before it reaches callback.
        sendOneResultRequest(URL_STUDY_BOOK_LIST, params, new BookList(), callback);
    }

    /**
     * 查看我的课程
     * @param userId 用户 id
     */
    public void getStudyLessonList(String userId, final SimpleServiceCallback<LessonList> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        sendOneResultRequest(URl_STUDY_LESSON_LSIT, params, new LessonList(), callback);
    }

    /**
     * 线下课程催化
     * @param orderId 订单 ID
     * @param productId 商品 ID
     */
    public void activateOfflineLesson(String orderId, String productId, final SimpleServiceCallback<Boolean> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("product_id", productId);
        // UserUtils.getCurrentUser() must return a user here, since getPhone() is called on it
        // directly; with no current user this line throws NullPointerException before any request
        // is sent.
        params.put("phone", UserUtils.getCurrentUser().getPhone());
        sendSimpleRequest(URL_ACTIVATE_LESSON, params, callback);
    }

    /**
     * 获取课程列表 已催化或未催化
     * @param isActivated 是否已催化
     */
    public void getActivateLessonList(boolean isActivated, final SimpleServiceCallback<List<Lesson>> callback) {
        showProgressDialog();

        // true selects the activated-lesson script, false the not-activated one; both are sent
        // with empty parameters and produce a List of Lesson entities.
        String API = isActivated ? URL_ACTIVATED_LESSON_LIST : URL_NO_ACTIVATE_LESSON_LIST;
        sendListResultRequest(API, new RequestParams(), new Lesson(), callback);
    }

    /**
     * 添加图书计划
     * @param bookId 图书 id
     */
    public void addBookPlan(String bookId, final SimpleServiceCallback<Boolean> callback) {
        // No progress dialog is shown for this call, and refer_type is fixed to "B", the same
        // value existBookPlan passes as its type.
        RequestParams params = new RequestParams();
        params.put("book_id", bookId);
        params.put("refer_type", "B");
        sendSimpleRequest(URL_ADD_BOOK_PLAN, params, callback);
    }

    /**
     * 购买免费课程
     */
    public void buyFreeLesson(String productId, String sellerId, String goodsImg, final SimpleServiceCallback<Boolean> callback) {
        RequestParams params = new RequestParams();
        // The trailing [] in these keys follows the form convention PHP reads as arrays; each
        // array here gets one value, so one product is ordered per call, and the path is given
        // inline instead of through a constant.
        params.put("product_id[]", productId);
        params.put("seller_id[]", sellerId);
        params.put("goods_img[]", goodsImg);
        sendSimpleRequest("/msi/add_serv_order.php", params, callback);
    }

    /**
     * 对单个分享修改标题
     */
    public void modifyBookExcerptDescription(String attachId, String desc, String fileTmp, String fileName, final SimpleServiceCallback<Boolean> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("attach_id", attachId);
        params.put("desc", desc);
        // file_tmp and file_name are forwarded exactly as given; no check is made that they refer
        // to an existing upload.
        params.put("file_tmp", fileTmp);
        params.put("file_name", fileName);
        sendSimpleRequest(URL_MODIFY_BOOK_EXCERPT, params, callback);
    }

    /**
     * 系统所有标签列表
     */
    public void getSysAllTags(final SimpleServiceCallback<TagsEntity> callback) {
        showProgressDialog();

        // No parameters are needed; the whole tag catalogue comes back as one TagsEntity.
        sendOneResultRequest(URL_SYS_ALL_TAGS, new RequestParams(), new TagsEntity(), callback);
    }

    /**
     * 图书购买链接
     * @param bookId 书籍 id
     */
    public void getBookBuyLinks(String bookId, final SimpleServiceCallback<List<Book.Link>> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("book_id", bookId);
        // The response is parsed as a list, each element built as a Book.Link.
        sendListResultRequest(URL_BOOK_BUY_LINKS, params, new Book.Link(), callback);
    }

    /**
     * 获取图书相关的分享
     * @param bookId 书籍 id
     * @param userId 用户 id
     */
    public void getBookExcerpts(String bookId, String userId, final SimpleServiceCallback<BookExcerptList> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("book_id", bookId);
        params.put("user_id", userId);
        // Both book_id and user_id are sent, so the excerpts returned can depend on whose view is
        // requested.
        sendOneResultRequest(URL_BOOK_EXCERPTS, params, new BookExcerptList(), callback);
    }

    /**
     * 获取读此书学习伴侣
     * @param bookId 书籍 id
     * @param pageNum 页数
     */
    public void getBookReaders(String bookId, int pageNum, final SimpleServiceCallback<List<Book.User>> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("book_id", bookId);
        // pageNum is turned into text with no range check; the caller decides where paging starts.
        params.put("page_num", String.valueOf(pageNum));
        sendListResultRequest(URL_BOOK_READERS, params, new Book.User(), callback);
    }

    /**
     * 收藏图书
     * @param bookId 书籍 id
     */
    public void collectBook(String bookId, boolean isCollect, final SimpleServiceCallback<Boolean> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("book_id", bookId);
        // isCollect true sends "A" and false sends "C" in the type field, so the one method covers
        // both directions of the toggle.
        params.put("type", isCollect ? "A" : "C");
        sendSimpleRequest(URl_COLLECT_BOOK, params, callback);
    }

    /**
     * 查看图书详情
     * @param bookId 书籍 id
     */
    public void getBookById(String bookId, final SimpleServiceCallback<Book> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("book_id", bookId);
        // Shares its path with getBookByISBN; only the key differs, book_id here.
        sendOneResultRequest(URL_BOOK, params, new Book(), callback);
    }

    /**
     * 查看图书详情
     * @param isbn ISBN
     */
    public void getBookByISBN(String isbn, final SimpleServiceCallback<Book> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("isbn", isbn);
        // Shares its path with getBookById; only the key differs, isbn here.
        sendOneResultRequest(URL_BOOK, params, new Book(), callback);
    }

    /**
     * 签到主页面
     */
    public void getSignHome(final SimpleServiceCallback<SignHome> callback) {
        showProgressDialog();

        // Empty parameters; the server returns one SignHome object.
        sendOneResultRequest(URL_SIGN_HOME, new RequestParams(), new SignHome(), callback);
    }

    /**
     * 点击签到按钮
     */
    public void signIn(final SimpleServiceCallback<Boolean> callback) {
        // Unlike most methods, no progress dialog is shown before signing in.
        sendSimpleRequest(URL_SIGN_IN, new RequestParams(), callback);
    }

    /**
     * 查看标签
     */
    public void getMyTagsList(final SimpleServiceCallback<List<Tag>> callback) {
        showProgressDialog();

        // Same script as addTag and deleteTag, but with no type parameter; the result is parsed as
        // a list of Tag.
        sendListResultRequest(URL_MY_TAGS_LIST, new RequestParams(), new Tag(), callback);
    }

    /**
     * 热门标签
     */
    public void getHotTagsList(final SimpleServiceCallback<List<Tag>> callback) {
        showProgressDialog();

        // Empty parameters; each element of the returned list becomes a Tag.
        sendListResultRequest(URL_HOT_TAGS_LIST, new RequestParams(), new Tag(), callback);
    }

    /**
     * 收藏标签
     * @param ids 多个 id 用逗号分割
     */
    public void addTags(String ids, final SimpleServiceCallback<Boolean> callback) {
        // ids is forwarded as one comma-joined string built by the caller, e.g. "3,8,12"; it is
        // neither split nor checked here.
        RequestParams params = new RequestParams();
        params.put("ids", ids);
        params.put("type", "ADD");
        sendSimpleRequest(URL_ADD_TAG, params, callback);
    }

    /**
     * 收藏标签
     * @param id 标签 id
     */
    public void addTag(String id, final SimpleServiceCallback<Boolean> callback) {
        // Sends a single id under the key "id", while addTags uses "ids"; both set type to ADD
        // against the same script.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("type", "ADD");
        sendSimpleRequest(URL_ADD_TAG, params, callback);
    }

    /**
     * 删除标签
     * @param id 标签 id
     */
    public void deleteTag(String id, final SimpleServiceCallback<Boolean> callback) {
        // Same script and key as addTag; only the type value DEL turns the request into a removal.
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("type", "DEL");
        sendSimpleRequest(URL_DELETE_TAG, params, callback);
    }

    /**
     * 获取学习首页
     */
    public void getStudyHome(final SimpleServiceCallback<StudyHome> callback) {
        // No progress dialog is shown; the home page is parsed into one StudyHome object.
        sendOneResultRequest(URL_STUDY_HOME, new RequestParams(), new StudyHome(), callback);
    }

    /**
     * Selects which part of a lesson's detail getLessonDetailModule asks for; INTRODUCTION sends
     * no view parameter at all.
     */
    public enum LESSON_DETAIL_MODULE {
        INTRODUCTION, // 介绍
        SHARE,        // 分享
        PPT           // PPT
    }

    /**
     * 获取课程详情的某个模块
     * @param lessonId 课程 id
     * @param module 模块
     */
    public void getLessonDetailModule(String lessonId, LESSON_DETAIL_MODULE module, int pageNum, final SimpleServiceCallback<LessonDetail> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.put("lesson_id", lessonId);
        params.put("page_num", String.valueOf(pageNum));
        // A null module makes this switch throw NullPointerException, which is Java's rule for
        // switching on an enum; INTRODUCTION matches no case and leaves "view" unset, SHARE sends
        // "T" and PPT sends "P".
        switch (module) {
            case SHARE: {
                params.put("view", "T");
            } break;
            case PPT: {
                params.put("view", "P");
            } break;
        }
        // Every module goes to the same script, so a request differs only in the view value and
        // page number.
        sendOneResultRequest(URL_LESSON_DETAIL_NEW, params, new LessonDetail(), callback);
    }

    /**
     * 获取课程详情的某个模块
     * @param lessonId 课程 id
     * @param module 模块
     */
    public void getLessonDetailModule(String lessonId, LESSON_DETAIL_MODULE module, final SimpleServiceCallback<LessonDetail> callback) {
        // Fixes pageNum at 0, so callers of this overload always get the first page.
        getLessonDetailModule(lessonId, module, 0, callback);
    }

    /**
     * 获取课程详情的某个模块
     * @param lessonId 课程 id
     * @param pageNum 页数
     */
    public void getLessonDetailShareModule(String lessonId, int pageNum, final SimpleServiceCallback<LessonDetail> callback) {
        // Fixes the module to SHARE, the one module that is paged by callers here; e.g. pageNum 2
        // sends page_num "2" with view "T".
        getLessonDetailModule(lessonId, LESSON_DETAIL_MODULE.SHARE, pageNum, callback);
    }

    /**
     * Legacy form of the study home: learnIndex is attached as RequestData, and the payload in
     * result slot 2 goes straight to callback without conversion.
     */
    public void getLearnIndex(final Activity activity, LearnIndex learnIndex, int pageNum,
                             final ServiceCallback callback) {
        // The dialog is bound to the given activity rather than mContext, and setCancelable(true)
        // lets the user dismiss it while the request runs.
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("page_num", String.valueOf(pageNum));
        sendRequest(new ApiRequest("learn_index",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                // This listener supplies no ApiResponse of its own; all handling of the reply
                // happens in doResult.
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                // The "200" literal sits on the left, so a null status in slot 0 falls to the else
                // branch instead of throwing NullPointerException.
                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        // Slot 2 holds the payload; it is handed over as one argument, untyped.
                        callback.callback(result.getResults()[2]);
                    }
                } else {
                    if (callback != null) {
                        // On failure the callback is still told, with no arguments, so the caller
                        // can stop waiting; getMyLearnList passes a null array in the same case
                        // instead.
                        callback.callback();
                    }
                    // The server message from slot 1 is shown only after the callback has run.
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/view_study_home.php")
                .setRequestData(new RequestData(learnIndex))
        );
    }

    /**
     * Unlike getLearnIndex, the caller builds params completely, so any paging or filter keys must
     * already be in it.
     */
    public void getMyLearnList(final Activity activity, LearnIndex learnIndex, RequestParams params,
                               final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        sendRequest(new ApiRequest("my_learn_list",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(result.getResults()[2]);
                    }
                } else {
                    if (callback != null) {
                        // Casting null to Object[] passes a null array as the whole varargs
                        // argument instead of an array holding one null, so the receiver sees args
                        // itself as null.
                        callback.callback((Object[]) null);
                    }
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/list_my_study.php")
                .setRequestData(new RequestData(learnIndex))
        );
    }

    /**
     * Sends null params and reports only success through callback; on failure the callback is
     * never called and only the message is shown.
     */
    public void getBookIndex(final Activity activity, BookIndex bookIndex, String keyword,
                             final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        sendRequest(new ApiRequest("book_index",
                ServerApi.ResultFormat.ONE, null, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                // The same status check as the other legacy methods: the payload reaches callback
                // only when slot 0 equals "200".
                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(result.getResults()[2]);
                    }
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/view_book_home.php")
                .setRequestData(new RequestData(bookIndex))
        );
    }

    /**
     * Works like getBookIndex for lessons: null params, bookIndex replaced by lessonIndex as
     * RequestData, callback only on success.
     */
    public void getLessonIndex(final Activity activity, LessonIndex lessonIndex, String keyword,
                               final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        sendRequest(new ApiRequest("lesson_index",
                ServerApi.ResultFormat.ONE, null, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(result.getResults()[2]);
                    }
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/view_lesson_home.php")
                .setRequestData(new RequestData(lessonIndex))
        );
    }

    /**
     * Puts keyword and user_id into fresh params, then delegates; the url chosen by the caller
     * decides which list script answers.
     */
    public void getBookList(final Activity activity, BookList bookList, String keyword,
                            final ServiceCallback callback, String url, String userId) {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("user_id", userId);
        getBookList(activity, bookList, params, callback, url);
    }

    /**
     * booKList is final because the anonymous listener reads it again after the callback to fill
     * the local cache.
     */
    public void getBookList(final Activity activity, final BookList booKList, RequestParams params,
                            final ServiceCallback callback, String url) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
        sendRequest(new ApiRequest("book_list",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                // On success the callback runs first and the cache write second, so a callback
                // that throws also skips the caching.
                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(result.getResults()[2]);
                    }
                    // Caches the same BookList object that was registered as RequestData, so the
                    // cache gets whatever that object holds when doResult runs.
                    insertDB(booKList);
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl(url)
                .setRequestData(new RequestData(booKList))
        );
    }

    /**
     * Lesson counterpart of the keyword overload of getBookList: builds keyword and user_id params
     * and forwards to the params form with the caller's url.
     */
    public void getLessonList(final Activity activity, LessonList lessonList, String keyword,
                              final ServiceCallback callback, String url, String userId) {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("user_id", userId);
        getLessonList(activity, lessonList, params, callback, url);
    }

    /**
     * lessonList is final so the listener can pass it to insertLesson2DB once the request has
     * succeeded.
     */
    public void getLessonList(final Activity activity, final LessonList lessonList, RequestParams params,
                              final ServiceCallback callback, String url) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);
        sendRequest(new ApiRequest("lesson_list",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(result.getResults()[2]);
                    }
                    // The write to the local Lesson table happens only on a "200" status and after
                    // the callback has run.
                    insertLesson2DB(lessonList);
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl(url)
                .setRequestData(new RequestData(lessonList))
        );
    }

    /**
     * Searches books and lessons in one request; the combined entity is both the RequestData and
     * the object cached on success.
     */
    public void getBookAndLessonList(final Activity activity, String keyword,
                                     final ServiceCallback callback, final BookAndLessonList bookAndLessonList) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        sendRequest(new ApiRequest("getBookAndLessonList",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(result.getResults()[2]);
                    }
                    // Each non-empty part of the combined result is cached separately, lessons
                    // first and then books.
                    insertLessonAndBookToDB(bookAndLessonList);
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/search_book_and_lesson.php")
                .setRequestData(new RequestData(bookAndLessonList))
        );
    }

    /**
     * Typed variant: the dialog is built from mContext, which is then cast to Activity, and
     * ModifiedListener passes the parsed result to callback; it uses the entity package's Book,
     * not the study Book imported above.
     */
    public void getBookDetail(int bookId, final SimpleServiceCallback<com.raltevia.weixue.entity.Book> callback) {
        setProgressDialog(DialogUtils.createProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("book_id", String.valueOf(bookId));
        sendRequest(new ApiRequest("book_detail",
                ServerApi.ResultFormat.ONE, params, new AbsService.ModifiedListener(callback))
                .setActivity((Activity) mContext)
                .setUrl("/msi/view_book.php")
                .setRequestData(new RequestData(new com.raltevia.weixue.entity.Book()))
        );
    }

    /**
     * 视频课程状态
     * @param lessonId 课程 id
     * @param isStart 是否已开始
     */
    public void notifyVideoLessonState(String lessonId, boolean isStart) {
        // Turns the progress dialog off, so this background status report never blocks the screen.
        setProgressShow(false);

        RequestParams params = new RequestParams();
        params.put("lesson_id", lessonId);
        // isStart true sends status "2", false sends "1"; the null callback means the reply is not
        // passed anywhere.
        params.put("status", isStart ? "2" : "1");
        sendSimpleRequest(URL_NOTIFY_VIDEO_STATE, params, null);
    }

    /**
     * Legacy detail lookup: the caller's Book instance is the RequestData, and only success
     * reaches callback.
     */
    public void getBookDetail(final Activity activity, com.raltevia.weixue.entity.Book book, int bookId,
                              final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("book_id", String.valueOf(bookId));
        sendRequest(new ApiRequest("book_detail",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {
                // On any status other than "200" the callback is skipped and only the server
                // message appears.
                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(result.getResults()[2]);
                    }
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/view_book.php")
                .setRequestData(new RequestData(book))
        );
    }

    /**
     * 完成学习
     */
    @Deprecated
    public void completeLearning(int bookId, final SimpleServiceCallback<Boolean> callback) {
        // Converts the numeric id with String.valueOf and forwards, so both overloads send the
        // same request.
        completeLearning(String.valueOf(bookId), callback);
    }

    /**
     * 完成学习
     */
    public void completeLearning(String bookId, final SimpleServiceCallback<Boolean> callback) {
        // Uses the sendSimpleRequest overload that also takes a tag name, and a dialog built from
        // mContext rather than showProgressDialog.
        setProgressDialog(DialogUtils.createProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("book_id", bookId);
        // Sends book_id to the shared completion script; finishLessonLearning sends lesson_id to
        // the same path.
        sendSimpleRequest("completeLearning", URL_COMPLETE_LEARNING, params, callback);
    }

    /**
     * 完成学习
     */
    public void finishLessonLearning(String lessonId, final SimpleServiceCallback<Boolean> callback) {
        showProgressDialog();

        RequestParams params = new RequestParams();
        // The completion script is told apart from the book case only by using lesson_id instead
        // of book_id.
        params.put("lesson_id", lessonId);
        sendSimpleRequest(URL_COMPLETE_LEARNING, params, callback);
    }

    /**
     * Activity-based completion with ResultFormat.NULL, so no payload is parsed; the callback gets
     * true on success and is never called on failure.
     */
    public void finishLearnPlan(final Activity activity, int bookId, final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("book_id", String.valueOf(bookId));
        // No RequestData is attached, since this request returns nothing that needs parsing.
        sendRequest(new ApiRequest("finish_learn_plan",
                ServerApi.ResultFormat.NULL, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {
                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(true);
                    }
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl(URL_COMPLETE_LEARNING)
        );
    }

    /**
     * Saves a page number and note for one excerpt; the callback gets true only on "200" and hears
     * nothing on failure.
     */
    public void saveBookExcerptAndPageNum(final Activity activity, int attachId, int pageNum, String pageDesc,
                                          final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("attach_id", String.valueOf(attachId));
        params.put("page_num", String.valueOf(pageNum));
        // pageDesc is a String, so this call resolves to String.valueOf(Object): a null pageDesc
        // is sent as the four-letter text "null", not left out.
        params.put("page_desc", String.valueOf(pageDesc));
        sendRequest(new ApiRequest("save_book_excerpt", ServerApi.ResultFormat.NULL, params,
                new ResponseListener() {
                    @Override
                    public ApiResponse getData(String url) {
                        return null;
                    }

                    @Override
                    public void doResult(ApiRequest result) {
                        if ("200".equals(result.getResults()[0])) {
                            if (callback != null) {
                                callback.callback(true);
                            }
                        } else {
                            showMessage(result.getResults()[1]);
                        }
                    }
                }).setActivity(activity)
                .setUrl("/msi/save_book_excerpt.php")
        );
    }

    /**
     * The caller builds the full params; the listener reports only success, as true, and shows the
     * server message otherwise.
     */
    public void saveBookExcerptToMe(final Activity activity, RequestParams params,
                                    final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        sendRequest(new ApiRequest("save_book_excerpt_to_me", ServerApi.ResultFormat.NULL, params,
                new ResponseListener() {
                    @Override
                    public ApiResponse getData(String url) {
                        return null;
                    }

                    @Override
                    public void doResult(ApiRequest result) {
                        if ("200".equals(result.getResults()[0])) {
                            if (callback != null) {
                                callback.callback(true);
                            }
                        } else {
                            showMessage(result.getResults()[1]);
                        }
                    }
                }).setActivity(activity)
                .setUrl("/msi/join_book_excerpt.php")
        );
    }

    /**
     * 查看商品是否存在待学习的学习计划，根据这个状态决定购买流程
     * @param lessonId 课程 id
     * @param lessonType 课程类型
     */
    public void getLessonBuyState(int lessonId, final LessonDetail.LESSON_TYPE lessonType,
                                  final SimpleServiceCallback<Boolean> callback) {
        // Dialog comes from mContext and the request asks for a MAP result; the buy flag is
        // computed locally from that map, not sent by the server as a boolean.
        setProgressDialog(DialogUtils.createProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);
        RequestParams params = new RequestParams();
        params.put("lesson_id", String.valueOf(lessonId));
        sendRequest(new ApiRequest("getLessonBuyState", ServerApi.ResultFormat.MAP,
                params, new AbsService.ModifiedListener(new SimpleServiceCallback<Map>() {
            @Override
            public void call(Map map) {
                // lessonType is final so it can be used here and picks which map keys decide the
                // status.
                callback.call(getBuyStatus(map, lessonType));
            }
        }))
                .setActivity((Activity) mContext)
                .setUrl(URL_BUY_STATE_LESSON)
        );
    }

    /**
     * 查看商品是否存在待学习的学习计划，根据这个状态决定购买流程
     * @param lessonId 课程 id
     */
    public void getLessonBuyState(String lessonId, final SimpleServiceCallback<Boolean> callback) {
        // String overload: it checks only has_plan, with no lesson type; String.valueOf on a null
        // lessonId sends the text "null".
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("lesson_id", String.valueOf(lessonId));
        sendRequest(new ApiRequest("getLessonBuyState", ServerApi.ResultFormat.MAP,
                params, new AbsService.ModifiedListener(new SimpleServiceCallback<Map>() {
            @Override
            public void call(Map map) {
                // Uses the one-argument getBuyStatus, so only has_plan decides the result here.
                callback.call(getBuyStatus(map));
            }
        }))
                .setActivity((Activity) mContext)
                .setUrl(URL_BUY_STATE_LESSON)
        );
    }

    /**
     * 查看商品是否存在待学习的学习计划，根据这个状态决定购买流程
     * @param id id
     */
    public void existLessonPlan(String id, String type, final SimpleServiceCallback<Boolean> callback) {
        // Same script as getLessonBuyState but adds a caller-chosen type, so one path checks plans
        // for several kinds of items.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("lesson_id", id);
        params.put("type", type);
        sendRequest(new ApiRequest("getLessonBuyState", ServerApi.ResultFormat.MAP,
                params, new AbsService.ModifiedListener(new SimpleServiceCallback<Map>() {
            @Override
            public void call(Map map) {
                // As in the String overload of getLessonBuyState, the result is true only when
                // has_plan reads as "1".
                callback.call(getBuyStatus(map));
            }
        }))
                .setActivity((Activity) mContext)
                .setUrl(URL_BUY_STATE_LESSON)
        );
    }

    /**
     * 查看商品是否存在待学习的学习计划，根据这个状态决定购买流程
     * @param bookId 图书 id
     */
    public void existBookPlan(String bookId, final SimpleServiceCallback<Boolean> callback) {
        // Reuses the lesson check with type "B"; the book id still travels under the lesson_id
        // key.
        existLessonPlan(bookId, "B", callback);
    }

    /**
     * 获取学习计划的状态
     */
    public void getLearningPlanState(String id, String type, final SimpleServiceCallback<LearningPlanState> callback) {
        // Same script and parameters as existLessonPlan, but the whole reply is parsed into a
        // LearningPlanState instead of being reduced to one flag.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("lesson_id", id);
        params.put("type", type);
        sendOneResultRequest(URL_BUY_STATE_LESSON, params, new LearningPlanState(), callback);
    }

    /**
     * 是否已购买
     * @param map 接口返回数据
     */
    private static boolean getBuyStatus(Map map, LessonDetail.LESSON_TYPE lessonType) {
        // Any missing input returns false: a null map, a null lessonType or an absent key all
        // leave buyStatus unchanged.
        boolean buyStatus = false;
        if (lessonType != null && map != null) {
            // VOD and LIVE share one branch through the empty case label; every other type goes to
            // default.
            switch (lessonType) {
                case VOD:
                case LIVE: {
                    if (map.containsKey("deal_status")) {
                        // String.valueOf makes Integer 1 and text "1" match alike; e.g.
                        // deal_status 1 gives true and deal_status 0 or "0" gives false.
                        buyStatus = "1".equals(String.valueOf(map.get("deal_status")));
                    }
                } break;
                default: {
                    // Other lesson types count as bought if a plan exists or is finished; has_plan
                    // is read first.
                    if (map.containsKey("has_plan")) {
                        buyStatus = "1".equals(String.valueOf(map.get("has_plan")));
                    }
                    if (map.containsKey("finish_plan")) {
                        // The OR keeps a true from has_plan: e.g. has_plan 0 and finish_plan 1
                        // gives false then true, and has_plan 1 with finish_plan 0 stays true.
                        buyStatus = buyStatus || "1".equals(String.valueOf(map.get("finish_plan")));
                    }
                } break;
            }
        }
        return buyStatus;
    }

    /**
     * 是否已存在学习计划
     * @param map 接口返回数据
     */
    private static boolean getBuyStatus(Map map) {
        // Returns false for a null map or a missing key; it looks only at has_plan, so a finished
        // plan alone yields false.
        boolean buyStatus = false;
        if (map != null) {
            if (map.containsKey("has_plan")) {
                buyStatus = "1".equals(String.valueOf(map.get("has_plan")));
            }
        }
        return buyStatus;
    }

    /**
     * 获取课程详情并分页加载
     * @param lessonId 课程 id
     * @param pageNum 页数
     * @param beforeBuy 是否为购买前的详情
     */
    public void getLessonDetail(int lessonId, int pageNum, boolean beforeBuy, final SplitSimpleServiceCallback<LessonDetail> callback) {
        // beforeBuy true asks the pre-purchase detail script, false the post-purchase one; the
        // split callback receives one page of the detail.
        setProgressDialog(DialogUtils.createProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("lesson_id", String.valueOf(lessonId));
        params.put("page_num", String.valueOf(pageNum));
        // The tag "lesson_detail" is the same as in getUserLesson and the legacy getLessonDetail,
        // but this method picks its path from beforeBuy.
        sendRequest(new ApiRequest("lesson_detail", ServerApi.ResultFormat.ONE, params,
                new AbsService.ModifiedListener(callback))
                .setActivity((Activity) mContext)
                .setUrl(beforeBuy ? URL_BEFORE_BUY_LESSON_DETAIL : URL_AFTER_BUY_LESSON_DETAIL)
                .setRequestData(new RequestData(new LessonDetail()))
        );
    }

    /**
     * 企业课程
     */
    public void getEnterpriseLessonDetail(String lessonId, final SimpleServiceCallback<LessonDetail> callback) {
        // No progress dialog is shown; the id is a String already, so String.valueOf changes only
        // a null into the text "null".
        RequestParams params = new RequestParams();
        params.put("lesson_id", String.valueOf(lessonId));
        sendOneResultRequest(URL_ENTERPRISE_LESSON_DETAIL, params, new LessonDetail(), callback);
    }

    /**
     * 获取课程详情并分页加载
     * @param lessonId 课程 id
     * @param pageNum 页数
     */
    public void getUserLesson(int lessonId, int pageNum, final SplitSimpleServiceCallback<LessonDetail> callback) {
        // Same paging parameters as getLessonDetail, but fixed to view_lesson.php, the same path
        // the legacy getLessonDetail uses.
        setProgressDialog(DialogUtils.createProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("lesson_id", String.valueOf(lessonId));
        params.put("page_num", String.valueOf(pageNum));
        sendRequest(new ApiRequest("lesson_detail", ServerApi.ResultFormat.ONE, params,
                new AbsService.ModifiedListener(callback))
                .setActivity((Activity) mContext)
                .setUrl("/msi/view_lesson.php")
                .setRequestData(new RequestData(new LessonDetail()))
        );
    }

    /**
     * The lesson id travels under the key share_id, and isCollect true sends action "A" and false
     * sends "C"; no dialog is shown before sending.
     */
    public void collectLesson(int lessonId, boolean isCollect, final SimpleServiceCallback<Boolean> callback) {
        setProgressDialog(DialogUtils.createProgressDialog(mContext, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("share_id", String.valueOf(lessonId));
        params.put("action", isCollect ? "A" : "C");
        // This ApiRequest constructor takes the path directly, with no setActivity call;
        // EmptyResultMessageListener passes the outcome of a payload-free reply to callback.
        sendRequest(new ApiRequest("collectLesson", URL_COLLECT_LESSON, ServerApi.ResultFormat.NULL, params,
                new AbsService.EmptyResultMessageListener(callback)));
    }

    /**
     * Legacy detail fetch that takes the entity package's Lesson, not the study Lesson imported
     * above, as its RequestData.
     */
    public void getLessonDetail(final Activity activity, com.raltevia.weixue.entity.Lesson lesson, int lessonId, int pageNum,
                                final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(true);

        RequestParams params = new RequestParams();
        params.put("lesson_id", String.valueOf(lessonId));
        params.put("page_num", String.valueOf(pageNum));
        sendRequest(new ApiRequest("lesson_detail",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                // Only a "200" status reaches callback; any other status only shows the message.
                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(result.getResults()[2]);
                    }
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/view_lesson.php")
                .setRequestData(new RequestData(lesson))
        );
    }

    /**
     * No progress dialog is set up, unlike most methods here, so paging through PPT images happens
     * without blocking the screen.
     */
    public void getLessonPPT(final Activity activity, PPTList pPTList, int lessonId, int pageNum,
                             final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("lesson_id", String.valueOf(lessonId));
        params.put("page_num", String.valueOf(pageNum));
        sendRequest(new ApiRequest("lesson_detail_ppt",
                ServerApi.ResultFormat.ONE, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        // The payload in slot 2 is passed on as is; pPTList, attached as
                        // RequestData, is the parsed form.
                        callback.callback(result.getResults()[2]);
                    }
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/list_lesson_ppt_image.php")
                .setRequestData(new RequestData(pPTList))
        );
    }

    public void saveLessonPPT(final Activity activity, int lessonId, String picPath, String times,
                              final ServiceCallback callback) {
        // setCancelable(false) keeps the user from dismissing the dialog while the images are
        // being saved.
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(false);

        RequestParams params = new RequestParams();
        params.put("lesson_id", String.valueOf(lessonId));
        // picPath and times go out exactly as given; no check is made that they hold the same
        // number of entries.
        params.put("image_paths", picPath);
        params.put("image_times", times);
        sendRequest(new ApiRequest("saveLessonPPT", ServerApi.ResultFormat.NULL, params,
                new ResponseListener() {
                    @Override
                    public ApiResponse getData(String url) {
                        return null;
                    }

                    @Override
                    public void doResult(ApiRequest result) {
                        if ("200".equals(result.getResults()[0])) {
                            if (callback != null) {
                                callback.callback(true);
                            }
                        } else {
                            // The failure branch calls back with false before showing the message,
                            // so the caller always hears an outcome.
                            if (callback != null) {
                                callback.callback(false);
                            }
                            showMessage(result.getResults()[1]);
                        }
                    }
                }).setActivity(activity)
                .setUrl("/msi/append_lesson_ppt_image.php")
        );
    }

    /**
     * Despite its plural key, imageIds is one int, so each call deletes the single image it names.
     */
    public void deleteLessonPPT(final Activity activity, int lessonId, int imageIds,
                                final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.get_data_waitmoment)).setCancelable(false);

        RequestParams params = new RequestParams();
        params.put("lesson_id", String.valueOf(lessonId));
        params.put("image_ids", String.valueOf(imageIds));
        sendRequest(new ApiRequest("deleteLessonPPT", ServerApi.ResultFormat.NULL, params,
                new ResponseListener() {
                    @Override
                    public ApiResponse getData(String url) {
                        return null;
                    }

                    @Override
                    public void doResult(ApiRequest result) {
                        if ("200".equals(result.getResults()[0])) {
                            if (callback != null) {
                                callback.callback(true);
                            }
                        } else {
                            // As in saveLessonPPT, failure calls back with false and then shows
                            // the server message.
                            if (callback != null) {
                                callback.callback(false);
                            }
                            showMessage(result.getResults()[1]);
                        }
                    }
                }).setActivity(activity)
                .setUrl("/msi/delete_my_lesson_ppt_image.php")
        );
    }

    /**
     * No progress dialog; action is fixed to "A", so this method only ever adds a like.
     */
    public void likeLessonPPT(final Activity activity, int albumId, final ServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("album_id", String.valueOf(albumId));
        params.put("action", "A");
        sendRequest(new ApiRequest("like_lesson_ppt", ServerApi.ResultFormat.NULL, params,
                new ResponseListener() {
                    @Override
                    public ApiResponse getData(String url) {
                        return null;
                    }

                    @Override
                    public void doResult(ApiRequest result) {
                        if ("200".equals(result.getResults()[0])) {
                            // On success the fixed message shows before callback(true); on failure
                            // the server message shows before callback(false), the reverse of
                            // saveLessonPPT.
                            showMessage("点赞成功");
                            if (callback != null) {
                                callback.callback(true);
                            }
                        } else {
                            showMessage(result.getResults()[1]);
                            if (callback != null) {
                                callback.callback(false);
                            }
                        }
                    }
                }).setActivity(activity)
                .setUrl("/msi/like_lesson_ppt_image.php")
        );
    }

    public void saveBook(final Activity activity, RequestParams params, final ServiceCallback callback) {
        // The dialog uses the save_data string instead of get_data_waitmoment, as in the other
        // save and plan methods below.
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);

        // With ResultFormat.MAP the payload in slot 2 is a map, passed to callback unchanged.
        sendRequest(new ApiRequest("save_book",
                ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                if ("200".equals(result.getResults()[0])) {
                    if (callback != null) {
                        callback.callback(result.getResults()[2]);
                    }
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/save_book.php")
        );
    }

    /**
     * Same flow as saveBook: caller-built params, MAP result, payload given to callback only on
     * success.
     */
    public void saveLesson(final Activity activity, RequestParams params, final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);

        sendRequest(new ApiRequest("save_lesson",
                ServerApi.ResultFormat.MAP, params, new ResponseListener() {
                    @Override
                    public ApiResponse getData(String url) {
                        return null;
                    }

                    @Override
                    public void doResult(ApiRequest result) {

                        if ("200".equals(result.getResults()[0])) {
                            if (callback != null) {
                                callback.callback(result.getResults()[2]);
                            }
                        } else {
                            showMessage(result.getResults()[1]);
                        }
                    }
                })
                .setActivity(activity)
                .setUrl("/msi/save_lesson.php")
        );
    }

    /**
     * Posts to save_study_plan.php, the script URL_ADD_BOOK_PLAN and saveLearnPlan also use, and
     * reduces the reply to the new plan id.
     */
    public void createLearnPlan(final Activity activity, RequestParams params, final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);

        sendRequest(new ApiRequest("create_learn_plan",
                ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                if ("200".equals(result.getResults()[0])) {
                    // The cast requires the parsed map to be a HashMap; any other Map type throws
                    // ClassCastException here.
                    Map<String, String> map = (HashMap<String, String>)result.getResults()[2];
                    if (callback != null) {
                        // If the reply lacks plan_id, map.get returns null and the callback
                        // receives null instead of an id.
                        callback.callback(map.get("plan_id"));
                    }
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/save_study_plan.php")
        );
    }

    public void saveLearnPlan(final Activity activity, String bookId, String lessonId,
                              String beginDate, String endDate, final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);

        RequestParams params = new RequestParams();
        // Both ids and both dates are always put, whichever of book or lesson the plan is for.
        params.put("book_id", bookId);
        params.put("lesson_id", lessonId);
        params.put("start_date", beginDate);
        params.put("end_date", endDate);
        sendRequest(new ApiRequest("save_learn_plan",
                ServerApi.ResultFormat.MAP, params, new ResponseListener() {
            @Override
            public ApiResponse getData(String url) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {

                if ("200".equals(result.getResults()[0])) {
                    // Same unpacking as createLearnPlan: a HashMap payload is required and
                    // plan_id, or null if absent, goes to callback.
                    Map<String, String> map = (HashMap<String, String>)result.getResults()[2];
                    if (callback != null) {
                        callback.callback(map.get("plan_id"));
                    }
                } else {
                    showMessage(result.getResults()[1]);
                }
            }
        })
                .setActivity(activity)
                .setUrl("/msi/save_study_plan.php")
        );
    }

    public void deleteLearnPlan(final Activity activity, String bookId, String lessonId,
                                final ServiceCallback callback) {
        setProgressDialog(DialogUtils.createProgressDialog(activity, R.string.save_data)).setCancelable(true);

        RequestParams params = new RequestParams();
        // bookId wins whenever StringUtils.isEmpty says it is not empty; e.g. bookId "" with
        // lessonId "7" sends only lesson_id "7", while bookId "5" sends only book_id "5".
        if (!StringUtils.isEmpty(bookId)) {
            params.put("book_id", bookId);
        } else {
            params.put("lesson_id", lessonId);
        }
        // Passes null as the result type, not ResultFormat.NULL. On "200" the callback is called
        // with no arguments.
        sendRequest(new ApiRequest("delete_learn_plan", null, params,
            new ResponseListener() {
                @Override
                public ApiResponse getData(String url) {
                    return null;
                }

                @Override
                public void doResult(ApiRequest result) {

                    if ("200".equals(result.getResults()[0])) {
                        if (callback != null) {
                            // Success is reported through the no-argument callback; failure only
                            // shows the message.
                            callback.callback();
                        }
                    } else {
                        showMessage(result.getResults()[1]);
                    }
                }
            })
                .setActivity(activity)
                .setUrl("/msi/delete_study_plan.php")
        );
    }

    /**
     * 取消学习计划
     * @param isLesson 是否为课程
     * @param bookId id
     */
    public void cancelLearningPlan(boolean isLesson, String bookId, final SimpleServiceCallback<Boolean> callback) {
        // The dialog is built from mContext, which the request below also casts to Activity.
        setProgressDialog(DialogUtils.createProgressDialog(mContext, R.string.save_data)).setCancelable(true);

        RequestParams params = new RequestParams();
        // The same value goes under a key chosen by isLesson: e.g. isLesson true with "9" sends
        // lesson_id "9", false sends book_id "9".
        params.put(isLesson ? "lesson_id" : "book_id", bookId);
        // Reuses delete_study_plan.php with a null result format; EmptyResultMessageListener
        // passes the outcome to the Boolean callback.
        sendRequest(new ApiRequest("delete_learn_plan", null, params, new AbsService.EmptyResultMessageListener(callback))
            .setActivity((Activity) mContext)
            .setUrl("/msi/delete_study_plan.php"));
    }

    /**
     * Left empty: this service never updates cached entities in place.
     */
    @Override
    public void updateDB(DbEntity result) {

    }

    /**
     * Left empty: this service never removes cached entities.
     */
    @Override
    public void deleteDB(DbEntity result) {

    }

    /**
     * Caches a fetched book list. The argument must be a BookList, since any other DbEntity
     * fails the cast. getBook() must not return null, because the loop iterates it directly. Only
     * books whose clone() is non-null are added to saveList.
     */
    @Override
    public void insertDB(DbEntity result) {
        if (result != null) {
            BookList bookList = (BookList) result;
            List list = bookList.getBook();
            List saveList = new ArrayList();
            for (com.raltevia.weixue.entity.Book book : (List<com.raltevia.weixue.entity.Book>) list) {
                if (book.clone() != null) {
                    saveList.add(book.clone());
                }
            }
            // The DAO targets the entity package's Book table, not the study Book type used by the
            // typed methods.
            DaoBase dao = new DaoBase<com.raltevia.weixue.entity.Book>(com.raltevia.weixue.entity.Book.class);
            // Builds the query that matches rows on the book_id column from saveList, the cloned
            // books.
            QueryBuilder qb = dao.insertOrUpdateQB("book_id", "book_id", saveList);
            // disposeAsyn runs the write off the calling thread; addRefresh(true) is set on every
            // cache write in this class.
            dao.disposeAsyn(new DaoRequestPack(DaoRequestPack.DaoRequestType.INSERT_OR_UPDATE,
                    list, qb, null).addRefresh(true));
        }
    }

    /**
     * Unlike insertLessonAndBookToDB, no emptiness check is made on the lesson list, so an empty
     * or null list goes straight to the DAO.
     */
    private void insertLesson2DB(LessonList lessonList) {
        if (lessonList != null) {
            List list = lessonList.getLesson();

            DaoBase dao = new DaoBase<com.raltevia.weixue.entity.Lesson>(com.raltevia.weixue.entity.Lesson.class);
            // Rows are matched on the lesson_id column, so a lesson that is already cached is
            // written by id rather than added as a new row.
            QueryBuilder qb = dao.insertOrUpdateQB("lesson_id", "lesson_id", list);
            dao.disposeAsyn(new DaoRequestPack(DaoRequestPack.DaoRequestType.INSERT_OR_UPDATE,
                    list, qb, null).addRefresh(true));
        }
    }

    /**
     * Handles the search result: each of its two lists is written by its own DAO request, and only
     * when CollectionUtils.isEmpty says it has entries.
     */
    private void insertLessonAndBookToDB(BookAndLessonList bookAndLessonList) {
        if (bookAndLessonList != null) {
            List lessons = bookAndLessonList.getLesson();
            // Skipping empty lists means a search with no lessons sends no lesson write at all.
            if (!CollectionUtils.isEmpty(lessons)) {
                DaoBase dao = new DaoBase<com.raltevia.weixue.entity.Lesson>(com.raltevia.weixue.entity.Lesson.class);
                QueryBuilder qb = dao.insertOrUpdateQB("lesson_id", "lesson_id", lessons);
                dao.disposeAsyn(new DaoRequestPack(DaoRequestPack.DaoRequestType.INSERT_OR_UPDATE,
                        lessons, qb, null).addRefresh(true));
            }

            List books = bookAndLessonList.getBook();
            // Books are checked and written separately, so a result with only lessons still caches
            // them and sends no book write.
            if (!CollectionUtils.isEmpty(books)) {
                DaoBase dao = new DaoBase<com.raltevia.weixue.entity.Book>(com.raltevia.weixue.entity.Book.class);
                QueryBuilder qb = dao.insertOrUpdateQB("book_id", "book_id", books);
                dao.disposeAsyn(new DaoRequestPack(DaoRequestPack.DaoRequestType.INSERT_OR_UPDATE,
                        books, qb, null).addRefresh(true));
            }
        }
    }
}
