/*
 * Drives a club's post feed view: a search bar, a post list and a bottom input bar whose send,
 * book, voice, activity and share actions all feed into it. load() asks ClubPostService for a page
 * into postList, then copies every post into clubPostLists, which is the list the adapter draws
 * and which is stored under "POST_LIST_TAG". Outgoing posts are built locally with negative ids,
 * stored in the DB and appended at once, then sent; file posts upload first and send on upload
 * success. SavePostCallback then swaps in the server id or marks the failure. backgroundLoad polls
 * for posts newer than maxLocalPostID, and onStart, onStop and searches pause or resume that poll.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PostListAdapter;
import com.raltevia.weixue.activities.schm.SchoolMateRingCreateActiveActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingRecommendActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.definedview.UpLoadPicListener;
import com.raltevia.weixue.definedview.WechatBottomView;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.VideoUtil;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class SchMRingDetailDynamic extends SchMRingDetailAbsLoadView {

    /**
     * Request codes for the book-recommend and share-text screens; the activity screen is started
     * with the literal code 1024 instead.
     */
    public static final int RECOMMEND_BOOK_REQUEST_CODE = 100;
    public static final int CREATE_SHARE_REQUEST_CODE = 101;

    private SearchLayout mSearchView;
    private ListView dynaLV;
    private LinearLayout no_result_LL;

    private TextView loadMore;

    /**
     * Built over clubPostLists, so rows change only by mutating that same list and calling
     * notifyDataSetChanged; assigning a new list to the field would leave the adapter on the old
     * one.
     */
    private PostListAdapter mSchMRingDetailDynamicAdapter;

    public WechatBottomView bottomView;

    private Context mContext;
    /**
     * Set on first attach so later re-attaches do not reload.
     */
    private boolean isChecked;
    private Timer timer;
    private Club currentClub;
    /**
     * One-based page index; reLoad resets it and scrolling to the top advances it.
     */
    private int pageNum = 1;
    /**
     * Keeps scroll events from starting a second page load while one is pending.
     */
    private boolean isLoading;
    private List<Post> clubPostLists = new ArrayList<>();
    /**
     * Handed to the service in load(); its callback reads the posts and refer type back out of
     * this object, so it holds every page fetched since the last reLoad.
     */
    private PostList postList = new PostList();
    private EmptyDataView emptyDataView;
    private ClubPostService mClubPostService;
    /**
     * Empty means an unfiltered feed; set from the search view's tag.
     */
    private String keyword = "";
    /**
     * Highest known post id, sent as start_id by the background poll; updated by loads, polls,
     * activity and share posts and successful sends.
     */
    private int maxLocalPostID;
    /**
     * Counter for temporary negative ids, seeded from the load callback and advanced by
     * initPrePost.
     */
    private int unUplaodPostMaxNum;
    /**
     * Text broadcast after a send succeeds, such as the typed message or a "[语音]" marker.
     */
    private String schmListPrompt = "";
    /**
     * Set once any search runs; only then may an empty first page show the no-result panel.
     */
    private boolean showNoResultLL;

    /**
     * Each constructor keeps the context and runs init; the listeners and sends cast this context
     * to Activity, and broadcasts cast it to BaseActivity.
     */
    public SchMRingDetailDynamic(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SchMRingDetailDynamic(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SchMRingDetailDynamic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public WechatBottomView getBottomView() {
        return bottomView;
    }

    private void init() {
        // The service shows a progress dialog for the first load; the load callback switches it
        // off for later requests.
        mClubPostService = new ClubPostService(mContext);
        mClubPostService.setShowProgressDialog(true);
        LayoutInflater.from(mContext).inflate(R.layout.school_mate_ring_detail_dynamic, this);
        mSearchView = (SearchLayout) findViewById(R.id.search_view);
        no_result_LL = (LinearLayout) findViewById(R.id.school_mate_search_no_result);
        mSearchView.hideSelect();
        mSearchView.setSearchETBg(R.drawable.school_mate_ring_dynamic_edittext_bg);
        mSearchView.setCanSearchEmpty(true);
        mSearchView.setPromptSearchIcon(R.drawable.search_prompt_normal);
        bottomView = (WechatBottomView) findViewById(R.id.rl_bottom);
        bottomView.setDynamicable();
        dynaLV = (ListView) findViewById(R.id.school_mate_ring_dynamic_lv);
        mSchMRingDetailDynamicAdapter = new PostListAdapter(mContext, clubPostLists);
        mSchMRingDetailDynamicAdapter.setListTag("POST_LIST_TAG");
        dynaLV.setAdapter(mSchMRingDetailDynamicAdapter);
        loadMore = (TextView) findViewById(R.id.loadMore);
        initListener();
    }

    private void initListener() {
        mSearchView.setOnSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search is allowed, so it restores the full feed and resumes polling; a
                // keyword pauses polling because the poll sends an empty keyword and would append
                // unfiltered posts to the results.
                showNoResultLL = true;
                keyword = (String) v.getTag();
                if (backgroundPI != null) {
                    if (StringUtils.isEmpty(keyword)) {
                        backgroundPI.setPaused(false);
                    } else {
                        backgroundPI.setPaused(true);
                    }
                }
                reLoad();
            }
        });
        dynaLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Older pages load when the list rests at its top row; e.g. with total_page 3 and
                // pageNum 1, pageNum becomes 2 and load runs, and at pageNum 3 nothing more is
                // fetched.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.getFirstVisiblePosition() == 0 && !isLoading && pageNum < postList.getTotal_page()) {
                        pageNum++;
                        loadMore.setVisibility(View.VISIBLE);
                        isLoading = true;
                        load();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // 发送 文本
        bottomView.setSendListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain text goes out as TYPES[0]; the prompt is read before setText clears the
                // input.
                if (bottomView.isInputValide()) {
                    savePost(bottomView.getUserInput(), ShareTypeConstants.TYPES[0]);
                    schmListPrompt = bottomView.getUserInput();
                    bottomView.setText("");
                }
            }
        });
        //推荐书籍
        bottomView.setonBookListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Needs a club; setCurrentClub swaps null for an empty Club so getClub_id can be
                // called here.
                intent.putExtra("club_id", currentClub.getClub_id());
                intent.putExtra("exclude_user", UserManager.getUser().getUser_id());
                intent.setClass(mContext, SchoolMateRingRecommendActivity.class);
                ((Activity) mContext).startActivityForResult(intent, RECOMMEND_BOOK_REQUEST_CODE);
            }
        });
        // 说话
        bottomView.setServiceCallback(new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objs) {
                // The recorder returns the path in objs[0] and the length in seconds as a float in
                // objs[2], rounded to whole seconds, so 3.6 becomes "4".
                String voicePath = (String) objs[0];
                float second = (float) objs[2];
                setVoicePath(voicePath, "" + Math.round(second));
            }
        });
        //发布活动
        bottomView.setonActiveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("club", currentClub);
                // The "dyna" flag and request code 1024 identify this view as the caller.
                bundle.putString("flag", "dyna");
                intent.setClass(mContext, SchoolMateRingCreateActiveActivity.class);
                intent.putExtras(bundle);
                ((Activity) mContext).startActivityForResult(intent, 1024);
            }
        });
        //分享
        bottomView.setShareListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("club", currentClub);
                intent.putExtra("club_ids", "" + currentClub.getClub_id());
                intent.putExtra("flag", "CLUB");
                // Passes the current temporary-id counter so the share screen can number its own
                // pending post.
                intent.putExtra("temp_post_id", unUplaodPostMaxNum);
                intent.setClass(mContext, ShareCreateTextActivity.class);
                ((Activity) mContext).startActivityForResult(intent, CREATE_SHARE_REQUEST_CODE);
            }
        });
    }

    /**
     * Never leaves currentClub null; returns this so it can be chained with other setup calls.
     */
    public SchMRingDetailDynamic setCurrentClub(Club club) {
        currentClub = club;
        if (currentClub == null) {
            currentClub = new Club();
        }
        return this;
    }

    /**
     * Relies on Post equality for contains and remove; a post not in the list is ignored.
     */
    public void deletePost(Post post) {
        if (clubPostLists.contains(post)) {
            clubPostLists.remove(post);
            mSchMRingDetailDynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing postList's posts makes page 1 start from an empty list rather than appending to the
     * old results.
     */
    private void reLoad() {
        pageNum = 1;
        postList.getPost().clear();
        load();
    }

    private ApiRequest backgroundPI;

    /**
     * Starts at most one poll, and only with network; later runs keep the same request object,
     * whose start_id is advanced in the callback.
     */
    private void backgroundLoad() {
        RequestParams params = new RequestParams();
        params.put("club_id", currentClub.getClub_id() + "");
        params.put("keyword", "");
        params.put("start_id", maxLocalPostID + "");
        if (backgroundPI == null && NetworkUtils.isNetworkAvailable(mContext)) {
            backgroundPI = mClubPostService.getSchoolMateRingSpeeches((Activity) mContext, params, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... objs) {
                    PostList temp = new PostList();
                    // A reply with two values carries the new posts in objs[1]; any other reply
                    // leaves temp empty, so nothing is appended.
                    if (objs.length == 2) {
                        temp = (PostList) objs[1];
                    }
                    // Appends only when the last returned post is newer than maxLocalPostID, then
                    // moves start_id to that post so the next poll asks only for later ones.
                    if (temp.getPost().size() > 0 && temp.getPost().get(temp.getPost().size() - 1).getPost_id() > maxLocalPostID) {
                        maxLocalPostID = temp.getPost().get(temp.getPost().size() - 1).getPost_id();
                        backgroundPI.putParam("start_id", maxLocalPostID + "");
                        int nowVisibleIndex = clubPostLists.size();
                        clubPostLists.addAll(ListUtils.copyList(temp.getPost()));
                        // Replaces the stored snapshot with the full list including the new posts.
                        ApplicationInfo.getInstance().clear("POST_LIST_TAG");
                        ApplicationInfo.getInstance().saveTempData("POST_LIST_TAG", clubPostLists);
                        temp.getPost().clear();
                        mSchMRingDetailDynamicAdapter.notifyDataSetChanged();
                        dynaLV.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
                        // Selects the first newly appended row, using the list size captured just
                        // before this answer's posts were added. For example, 10 before and 13 now
                        // selects index 10.
                        dynaLV.setSelection(nowVisibleIndex);
                    }
                }
            }, null, new PostList(), 5000);
        }
    }

    @Override
    public void load() {
        RequestParams params = new RequestParams();
        params.put("page_num", pageNum + "");
        params.put("club_id", currentClub.getClub_id() + "");
        params.put("keyword", keyword);

        // Post count before this page arrives, used below to place the selection.
        int last_page_size = postList.getPost().size();

        mClubPostService.getSchoolMateRingSpeeches((Activity) mContext, params, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objs) {
                mClubPostService.setShowProgressDialog(false);
                // A four-value reply also carries the temporary-id counter in objs[2] and the
                // highest local post id in objs[3].
                if (objs.length == 4) {
                    unUplaodPostMaxNum = (int) objs[2];
                    maxLocalPostID = (int) objs[3];
                }
                loadMore.setVisibility(View.GONE);
                isLoading = false;
                // Rebuilds the shown list from every page in postList rather than appending, so
                // deleted or polled rows not in postList are dropped.
                clubPostLists.clear();
                clubPostLists.addAll(ListUtils.copyList(postList.getPost()));
                mSchMRingDetailDynamicAdapter.notifyDataSetChanged();
                ApplicationInfo.getInstance().clear("POST_LIST_TAG");
                ApplicationInfo.getInstance().saveTempData("POST_LIST_TAG", clubPostLists);
                // A refer type of "L" tells the detail activity's observers to show its PPT panel;
                // any other value hides it.
                if ("L".equals(postList.getRefer_type())) {
                    SchoolMateRingDetailActivity.observable.notifyObservers(EventKeys.get("ACTION_SHOW_PPT"));
                } else {
                    SchoolMateRingDetailActivity.observable.notifyObservers(EventKeys.get("ACTION_HIDE_PPT"));
                }
                // For later pages the selection moves by the number of posts added, e.g. 20 before
                // and 35 after selects row 15.
                if (pageNum > 1) {
                    dynaLV.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
                    int now_page_size = postList.getPost().size();
                    dynaLV.setSelection(now_page_size - last_page_size);
                } else {
                    // The no-result panel replaces the list only on an empty first page after a
                    // search; otherwise the list shows and keeps scrolling to its newest row.
                    if (clubPostLists.size() == 0 && showNoResultLL) {
                        no_result_LL.setVisibility(View.VISIBLE);
                        dynaLV.setVisibility(GONE);
                    } else {
                        no_result_LL.setVisibility(View.GONE);
                        dynaLV.setVisibility(View.VISIBLE);
                    }
                    dynaLV.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                }
                // Stacking from the bottom is chosen by ViewUtils from the row count.
                dynaLV.setStackFromBottom(ViewUtils.shouldStackFromBottom(clubPostLists.size()));
            }
        }, null, postList, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads only on the first attach; detaching and attaching again keeps the current rows.
        if (!isChecked) {
            isChecked = true;
            load();
        }
    }

    @Override
    public boolean isNeedLoad() {
        return false;
    }

    /**
     * Builds a pending post with the next temporary id: a counter of 5 gives id -6 and leaves the
     * counter at 6. Send status 2 marks it pending; SavePostCallback sets 1 on success and 0 on
     * failure.
     */
    private Post initPrePost(String type) {
        Post post = new Post();
        // temporary negative id until the server assigns one
        post.setPost_id(-(++unUplaodPostMaxNum));
        post.setType(type);
        post.setSend_status(2);
        post.setClub(currentClub);
        post.setCreate_user(UserManager.getUser());
        post.setCreate_time(new Date());
        return post;
    }

    /**
     * Stores and shows the post before it is sent, so its row appears right away in the pending
     * state.
     */
    private void initAfterPost(Post post) {
        mClubPostService.insertDB(post);
        clubPostLists.add(post);
        ApplicationInfo.getInstance().saveTempData("POST_LIST_TAG", post);
        mSchMRingDetailDynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Every send path attaches one of these so the service and listeners can reach the context,
     * local file path and callback.
     */
    private Post.PostSave createPostSave(String localPath) {
        Post.PostSave postSave = new Post.PostSave();
        postSave.setmContext(mContext)
                .setLocalPath(localPath);
        return postSave;
    }

    /**
     * An existing callback is kept; otherwise SavePostCallback is attached. The upload listener
     * sends the post itself only after the file upload succeeds.
     */
    private void saveFilePost(Post post) {
        Post.PostSave postSave = post.getPostSave();
        if (postSave.getCallback() == null) {
            postSave.setCallback(new SavePostCallback(post));
        }
        postSave.setUpLoadPicListener(new MultiUploadListener()
                .setSendingPost(post));
        mClubPostService.saveSchoolMateRingSpeech(post);
    }

    // 发送 图片
    public void setPicPath(String path) {
        // Pictures use the same type as text posts; a null path becomes an empty url and
        // thumbnail.
        schmListPrompt = "[图片]";
        Post post = initPrePost(ShareTypeConstants.TYPES[0]);
        post.setPost_type("S");
        Attachment attachment = new Attachment();
        attachment.setUrl(path == null ? "" : path);
        attachment.setThumbnail(path == null ? "" : path);
        // Adds to the post's existing file collection, which must already be non-null.
        post.getFile().add(attachment);

        initAfterPost(post);
        post.setPostSave(createPostSave(path));
        saveFilePost(post);
    }

    // 发送视频
    public void setVedioPath(String path) {
        schmListPrompt = "[视频]";
        Attachment attachment = new Attachment();
        attachment.setMp4(path);
        //生成缩略图
        Bitmap bitmap = VideoUtil.createThumbnail(path);
        // The thumbnail is encoded before the bitmap is recycled; the null check covers a path
        // that gave no frame.
        attachment.setThumbnail(VideoUtil.toBase64(bitmap));
        if (bitmap != null) {
            bitmap.recycle();
        }
        Collection<Attachment> fileList = new ArrayList<>();
        fileList.add(attachment);
        Post post = initPrePost(ShareTypeConstants.TYPES[3]);
        post.setFile(fileList);
        post.setPost_type("S");

        initAfterPost(post);

        Map<String, String> piParams = new HashMap<>();
        // Computed after initAfterPost appended the post, so it is the new row's index: 8 rows
        // give "7".
        piParams.put("position", (clubPostLists.size() - 1) + "");
        post.setPostSave(createPostSave(path).setPiParams(piParams));
        saveFilePost(post);
    }

    // 文档
    public void setFilePath(String path, String name) {
        // Leaves schmListPrompt unchanged, so the broadcast after success carries the previous
        // prompt.
        Attachment attachment = new Attachment();
        attachment.setPath(path);
        attachment.setName(name);
        Collection<Attachment> fileList = new ArrayList<>();
        fileList.add(attachment);
        Post post = initPrePost(ShareTypeConstants.TYPES[6]);
        post.setFile(fileList);
        post.setPost_type("S");

        initAfterPost(post);
        post.setPostSave(createPostSave(path));
        saveFilePost(post);
    }

    //书籍
    public void setRecommendBook(List<Book> bookList) {
        // Only the first book is posted; an empty list throws IndexOutOfBoundsException.
        Book book = bookList.get(0);
        Post post = initPrePost(ShareTypeConstants.TYPES[4]);
        post.setBook(book);
        post.setPost_type("S");

        initAfterPost(post);
        // No file upload, so the post goes straight to the service with its callback.
        post.setPostSave(createPostSave(null).setCallback(new SavePostCallback(post)));
        mClubPostService.saveSchoolMateRingSpeech(post);
    }

    // 语音
    public void setVoicePath(String voicePath, String second) {
        schmListPrompt = "[语音]";
        Attachment attachment = new Attachment();
        attachment.setMp3(voicePath);
        attachment.setDuration(second);
        Collection<Attachment> attachments = new ArrayList<>();
        attachments.add(attachment);
        Post post = initPrePost(ShareTypeConstants.TYPES[2]);
        post.setFile(attachments);
        post.setPost_type("S");

        initAfterPost(post);
        post.setPostSave(createPostSave(voicePath));
        saveFilePost(post);
    }

    //活动
    public void setActive(Post post) {
        // The post arrives with a server id, so no temporary id is made; moving maxLocalPostID to
        // it keeps the poll from fetching it again.
        maxLocalPostID = post.getPost_id();
        post.setClub(currentClub);
        post.setCreate_user(UserManager.getUser());
        post.setCreate_time(new Date());
        initAfterPost(post);
    }

    //分享
    public void setShare(Post post) {
        // Same as setActive: the shared post already has a server id, which the poll's start point
        // moves to.
        maxLocalPostID = post.getPost_id();
        post.setClub(currentClub);
        post.setCreate_user(UserManager.getUser());
        post.setCreate_time(new Date());
        initAfterPost(post);
    }

    private void savePost(String inputContent, String type) {
        final Post post = initPrePost(type);
        // Any type other than "A" is sent as "S".
        if (!"A".equals(post.getPost_type())) {
            post.setPost_type("S");
        }
        post.setContent(inputContent);

        initAfterPost(post);
        post.setPostSave(createPostSave(null).setCallback(new SavePostCallback(post)));
        mClubPostService.saveSchoolMateRingSpeech(post);
    }

    /**
     * Second stage of a file post, run after upload with the context and callback saved on its
     * PostSave.
     */
    private void savePost(Post tempSendingPost) {
        Post.PostSave postSave = tempSendingPost.getPostSave();
        mClubPostService.saveSchoolMateRingSpeech((Activity) postSave.getmContext(), tempSendingPost, postSave.getCallback());
    }

    /**
     * Broadcast with action "1000" through the hosting BaseActivity, carrying the club id and the
     * prompt text.
     */
    private void sendBoradCast(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("kind", "SCHOOLMATE");
        params.put("Id", currentClub.getClub_id());
        params.put("content", content);
        ((BaseActivity) mContext).sendBroadCastSuper1("1000", params);
    }

    /**
     * Holds the post it was made for, since the service reports the result only through objs.
     */
    class SavePostCallback implements AbsService.ServiceCallback {
        private Post post;

        public SavePostCallback(Post post) {
            this.post = post;
        }

        @Override
        public void callback(Object... objs) {
            // Any Boolean in objs[0], whatever its value, counts as success. The DB row is deleted
            // while the post still has its temporary id, then reinserted under the server id
            // parsed from objs[1]; text that is not a number throws NumberFormatException.
            if (objs[0] instanceof Boolean) {
                mClubPostService.deleteDB(post);
                maxLocalPostID = Integer.valueOf((String) objs[1]);
                post.setPost_id(maxLocalPostID);
                String temp_desc = (String) objs[2];
                // A non-empty description in objs[2] turns the post into type "L" with that text
                // as its content.
                if (temp_desc != null && !StringUtils.isEmpty(temp_desc)) {
                    post.setType("L");
                    post.setContent(temp_desc);
                }
                post.setSend_status(1);
                mClubPostService.insertDB(post);
                sendBoradCast(schmListPrompt);
            } else {
                // On failure the row keeps its temporary id and is marked unsent in the DB.
                post.setSend_status(0);
                mClubPostService.updateDB(post);
            }
            mSchMRingDetailDynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Created per file post by saveFilePost, which gives it the post to track.
     */
    class MultiUploadListener implements UpLoadPicListener {
        private Post sendingPost;
        private String sendingType = "";

        public MultiUploadListener() {
        }

        public MultiUploadListener setSendingPost(Post tempSendingPost) {
            sendingPost = tempSendingPost;
            sendingType = tempSendingPost.getType();
            return this;
        }

        @Override
        public void upLoading(long currentNum, ApiRequest ar) {
        }

        @Override
        public void upLoaded(Object[] objs) {
            // Any status but "200" marks the post unsent; adapter refreshes and the follow-up send
            // are posted to the UI thread through the activity.
            if (!"200".equals(objs[0].toString())) {
                sendingPost.setSend_status(0);
                mClubPostService.updateDB(sendingPost);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSchMRingDetailDynamicAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // On success objs[2] holds the uploaded file's name and path, stored on the
                // PostSave before the post itself is sent.
                Map<String, String> temp = (Map<String, String>) objs[2];
                Post.PostSave postSave = sendingPost.getPostSave();
                if (postSave != null) {
                    postSave.setTemp_file_name(temp.get("name").toString())
                            .setTemp_file_path(temp.get("path").toString());
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        savePost(sendingPost);
                    }
                });
            }
        }

    }

    /**
     * Resumes the background poll if one has been started.
     */
    public void onStart() {
        if (backgroundPI != null) {
            backgroundPI.setPaused(false);
        }
    }

    /**
     * Pauses the poll while the host is stopped; onStart resumes it.
     */
    public void onStop() {
        if (backgroundPI != null) {
            backgroundPI.setPaused(true);
        }
    }

    /**
     * Pauses and marks the poll destroyed; the shown rows are cleared only when a poll exists.
     */
    public void onDestory() {
        if (timer != null) {
            timer.cancel();
        }
        if (backgroundPI != null) {
            backgroundPI.setPaused(true);
            backgroundPI.setDestroyed(true);
            clubPostLists.clear();
        }
    }
}
