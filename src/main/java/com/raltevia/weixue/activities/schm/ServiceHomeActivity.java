/*
 * Shows a service account's message timeline and sends the user's own text, picture, video and
 * voice messages into it. Pages of server posts are loaded into a list that the adapter shares,
 * with older pages prepended when the list is scrolled to the top, while menu broadcasts append a
 * single post. Outgoing posts are appended at once with a negative local ID and a "sending"
 * status. Text goes straight to sendServiceMsg, whereas media first goes through an upload whose
 * listener then calls sendServiceMsg. A SavePostCallback finally swaps in the returned ID, sets
 * the post's status and refreshes the list.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.net.request.ApiRequest;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PushPostAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.UpLoadPicListener;
import com.raltevia.weixue.definedview.schm.ServiceBottomView;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostList;
import com.raltevia.weixue.entity.ServiceMenuTotal;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//服务号首页
@InjectedActivity
@ContentLayout(value = R.layout.service_home)
public class ServiceHomeActivity extends BaseActivity {
    @ViewInject(value = R.id.rl_bottom)
    private ServiceBottomView serviceBottomView; // 底部发送View
    @ViewInject(value = R.id.lv_service_home)
    private ListView serviceListView;// 服务消息列表

    /**
     * Shown only while a later page is loading; see showLoad.
     */
    @ViewInject(value = R.id.tv_service_loadmore)
    private TextView tv_loadMore;

    private PushPostAdapter servicePushAdapter;// 消息适配器
    /**
     * Shared with the adapter; loaded pages go to the front, while outgoing and menu posts go to
     * the end.
     */
    private List<Post> pushPostList;// 消息列表

    /**
     * Incremented before use, so local posts get -1, -2, -3 and so on, which stay distinct from
     * one another until a server result replaces them.
     */
    private int unUplaodPostMaxNum = 0; // 本地待发送消息的ID计数（取负值）

    private ServiceApi api;

    private String serviceId;

    private String title;

    /**
     * Holds the text of the last sent text message, or a bracketed label for the last media
     * message.
     */
    private String serviceListPrompt = "";

    private ServiceMenuTotal menus;

    /**
     * 保存服务消息后返回的ID
     */
    private int maxLocalPostID = 0;


    /**
     * Page count from the latest getPostNews response; the scroll listener stops loading more once
     * the api's page number minus one reaches it.
     */
    private int totalPage = 0;

    /**
     * Blocks a second scroll-triggered load while one is in flight.
     */
    private boolean isloading = false;

    /**
     * Cleared after the first successful page, so the first load shows the progress dialog instead
     * of the load-more text.
     */
    private boolean isFirstLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        serviceId = intent.getStringExtra("serv_id");
        title = intent.getStringExtra("title");
        init();
        // Restored after init() so the camera result in onActivityResult can find the temp photo
        // file even if the activity was recreated while the camera was open.
        if (savedInstanceState != null) {
            serviceBottomView.rl_send.localTempImageFileName = savedInstanceState.getString("localTempImageFileName");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera's temp file name across recreation; onCreate reads it back.
        outState.putString("localTempImageFileName", serviceBottomView.rl_send.localTempImageFileName);
    }

    public void init() {
        api = new ServiceApi(this);
        api.setProgressShow(false);
        // The first page loads with a progress dialog; getPostNews turns the dialog off after its
        // first successful response.
        api.setShowProgressDialog(true);
        initView();
        initListener();
        initDate();
    }


    public void initDate() {

        // The adapter holds this very list, so every later add is followed by
        // notifyDataSetChanged.
        pushPostList = new ArrayList<Post>();
        servicePushAdapter = new PushPostAdapter(this, pushPostList);
        serviceListView.setAdapter(servicePushAdapter);

        // 获取底部菜单
        getMenus();

        // 获取服务消息
        getPostNews();
    }

    public void initView() {
        serviceBottomView.init(this, this.getWindow().getDecorView());
        TitleBarUtils.setBackText(this, "返回");
        TitleBarUtils.setTitle(this, title);
        // The info button opens ServiceInfoActivity with the service ID under "SERVICE_ID", a
        // different key from the "serv_id" this screen receives.
        TitleBarUtils.setRightImageButton(R.drawable.service_info_selector, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ServiceHomeActivity.this, ServiceInfoActivity.class);
                intent.putExtra("SERVICE_ID", serviceId);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取底部菜单
     */

    private void getMenus() {
        api.getServiceMenu(serviceId, new SplitSimpleServiceCallback<ServiceMenuTotal>() {
            @Override
            public void callOnUiThread(ServiceMenuTotal result) {
                // A null menu result leaves the bottom view without a custom menu.
                if (result != null) {
                    serviceBottomView.setCustomMenu(result, serviceId);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the image loader entry "3005" when the screen finishes.
        ImageLoader2.release("3005");
    }

    /**
     * 获取最新的服务消息
     */
    private void getPostNews() {

        // Sets isloading first, so the scroll listener cannot start another request before this
        // one returns.
        isShowLoad();

        api.getPostNews(this, serviceId, new SplitSimpleServiceCallback<PostList>() {

            @Override
            public void callOnUiThread(PostList postList) {
                // On failure only the loading flag is reset; totalPage, the list and the progress
                // dialog setting stay as they were.
                if(postList == null) {
                    ToastUtils.show(ServiceHomeActivity.this, "加载消息失败");
                    notShowLoad();
                    return;
                }
                // Inserting each post at index 0 reverses the page and puts it ahead of older
                // content, so a page [a, b, c] in front of an existing [x] becomes [c, b, a, x].
                for (int i = 0; i < postList.getPost().size(); i++) {
                    Post post = postList.getPost().get(i);
                    if (post != null) {
                        pushPostList.add(0, post);
                    }
                }

                totalPage = postList.getTotal_page();

                servicePushAdapter.notifyDataSetChanged();
                isFirstLoading = false;
                notShowLoad();
                // Selects the last of the newly prepended posts, so after 3 posts are loaded index
                // 2 is shown and the view stays next to the posts that were already visible.
                setPostion(postList.getPost().size());

                // Broadcasts the service ID with action "1008" only when the list holds at least
                // one post.
                if(pushPostList.size() != 0) {
                    Intent intent = ConfigBoradCastReceiver.createConfigIntent();
                    intent.putExtra("serv_id", serviceId);
                    intent.putExtra("action", "1008");
                    sendBroadcast(intent);
                }

                api.setShowProgressDialog(false);
                // Whether rows gather at the bottom depends on the current list size, as judged by
                // ViewUtils.
                serviceListView.setStackFromBottom(ViewUtils.shouldStackFromBottom(pushPostList.size()));
            }
        }, "", "");
    }

    /**
     * 设置listview的位置
     *
     * @param number 本次加载的消息条数
     */
    private void setPostion(int number) {
        // In normal transcript mode the list follows new rows to the bottom only while it is
        // already scrolled there.
        serviceListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        serviceListView.setSelection(number - 1);
    }

    /**
     * 点击菜单 ， 获取相应的最新动态
     */
    public void getPostNewsByMenu(String id) {
        isShowLoad();

        // Passes "1" and the menu ID where getPostNews passes two empty strings, and uses only the
        // first post of the response.
        api.getPostNews(this, serviceId, new SplitSimpleServiceCallback<PostList>() {

            @Override
            public void callOnUiThread(PostList result) {
                if(result == null) {
                    ToastUtils.show(ServiceHomeActivity.this, "加载消息失败");
                    notShowLoad();
                    return;
                }

                Post post = result.getPost().isEmpty() ? null : result.getPost().get(0);
                if (post != null) {
                    LogUtil.log("debug", "post type === " + post.getType());
                    // Unlike paged posts, this one is appended, so the menu reply appears as the
                    // newest row; an empty response adds nothing but still refreshes.
                    pushPostList.add(post);
                }
                servicePushAdapter.notifyDataSetChanged();
                notShowLoad();
                api.setShowProgressDialog(false);
            }
        }, "1", id);
    }

    private void initListener() {
        // 底部菜单的发送按钮
        serviceBottomView.rl_send.setSendListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The prompt is read from the input before the field is cleared; clearing first
                // would store an empty prompt.
                if (serviceBottomView.rl_send.isInputValide()) {
                    savePost(serviceBottomView.rl_send.getUserInput(), ShareTypeConstants.C_SHARE_TYPES[0]);
                    serviceListPrompt = serviceBottomView.rl_send.getUserInput();
                    serviceBottomView.rl_send.setText("");
                }
            }
        });
        // 底部菜单的录音发送按钮
        serviceBottomView.rl_send.setServiceCallback(new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... vars) {
                // The recorder passes the file path in slot 0 and a Float duration in seconds in
                // slot 2; the duration is rounded, so 3.6 becomes "4".
                String filePath = (String) vars[0];

                float time = (Float) vars[2];

                setVoicePath(filePath, Math.round(time) + "");
            }
        });

        // 服务消息页面滚动监听
        serviceListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // 滑到顶部，加载更多
                if (scrollState == 0 && view.getFirstVisiblePosition() == 0 && !isloading && api.getPageNum() - 1 < totalPage) {
                    // 拉出更多
                    getPostNews();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 6 is the camera: the photo is read from the saved temp file name in the
        // screenshot folder and passed to BitmapUtils before sending.
        if (requestCode == 6 && resultCode == RESULT_OK) { // 拍照
            File pm = new File(serviceBottomView.rl_send.file_pic_screenshot, serviceBottomView.rl_send.localTempImageFileName);
            BitmapUtils.handleCapturedImage(pm);
            String uriString = pm.getAbsolutePath();
            setPicPath(uriString);
        } else if (requestCode == SEND_PIC && resultCode == RESULT_OK) { // 图库
            if (data != null) {
                Uri uri = data.getData();
                // Only a URI with an authority is resolved; its file path is read from the
                // MediaStore DATA column, and the cursor is closed on both branches.
                String selectedImagePath = uri.getAuthority();
                if (!TextUtils.isEmpty(selectedImagePath)) {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            String picturePath = cursor.getString(columnIndex);
                            cursor.close();
                            setPicPath(picturePath);
                        } else {
                            cursor.close();
                        }
                    }
                }
            }
        } else if (requestCode == SEND_VIDEO && resultCode == RESULT_OK) { // 视频录制
            if (data != null) {
                String path = data.getStringExtra("path");
                // 100 * 1024 * 1024 is 104,857,600 bytes; a larger video is refused with a message
                // and never sent.
                if (new File(path).length() > 100 * 1024 * 1024) {
                    this.showMessage("视频不能大于100M");
                } else {
                    setVedioPath(path);
                }
            }
        }
    }

    /**
     * 初始化准备发送的消息
     */
    private Post initPrePost(String postType) {
        Post post = new Post();
        // When saving succeeds, SavePostCallback replaces this negative ID with the returned one.
        post.setPost_id(-(++unUplaodPostMaxNum));
        post.setType(postType);
        // 发送中...
        post.setSend_status(2);
        post.setServiceId(serviceId);
        post.setCreate_user(UserManager.getCurrentUser());
        post.setCreate_time(new Date());
        return post;
    }

    /**
     * 视频、图片、语音、文字消息
     *
     * @param post 即将发送的post
     */
    private void initAfterPost(Post post) {
        // Appends to the end, so the new post shows as the last row before the api is called;
        // setVedioPath relies on this when it reads the adapter count right after.
        pushPostList.add(post);
        // 保存服务消息
        ApplicationInfo.getInstance().saveTempData("post_service", post);
        servicePushAdapter.notifyDataSetChanged();
    }

    /**
     * The path is the local file for media posts and null for text.
     */
    private Post.PostSave createPostSave(String path) {
        Post.PostSave postSave = new Post.PostSave();
        postSave.setmContext(this).setLocalPath(path);
        return postSave;
    }

    /**
     * 保存文字服务消息
     */
    private void savePost(String content, String postType) {
        Post post = initPrePost(postType);
        post.setContent(content);
        // 将发送的消息置于集合中，开始在列表中显示
        initAfterPost(post);
        // The callback is attached before sendServiceMsg, so the post's status can be updated when
        // the result arrives.
        post.setPostSave(createPostSave(null).setCallback(new SavePostCallback(post)));
        // 获取本地messageID，保存服务消息
        api.sendServiceMsg(this, post);
    }

    /**
     * 保存图片、视频、语音服务消息
     */
    private void saveFilePost(Post post) {
        Post.PostSave postSave = post.getPostSave();

        // Keeps a callback already set on the PostSave and adds SavePostCallback only when none
        // exists.
        if (null == postSave.getCallback()) {
            postSave.setCallback(new SavePostCallback(post));
        }

        // The upload listener continues the flow: on a "200" result it stores the uploaded file
        // name and path, then calls savePost(Post) to send the message.
        postSave.setUpLoadPicListener(new MultiUploadListener().setSendingPost(post));
        api.saveSchoolMateRingSpeech(post);
    }

    /**
     * 保存图片服务消息
     */

    public void setPicPath(String picPath) {
        LogUtil.log("debug", "setPicPath-----path===" + picPath);
        serviceListPrompt = "[图片]";
        Post post = initPrePost(ShareTypeConstants.C_SHARE_TYPES[0]);
        // Media posts are marked with post type "S"; text posts from savePost(String, String)
        // leave it unset.
        post.setPost_type("S");

        Attachment file = new Attachment();
        // A null path is stored as empty strings for both URL and thumbnail.
        file.setUrl(picPath == null ? "" : picPath);
        file.setThumbnail(picPath == null ? "" : picPath);
        post.getFile().add(file);

        initAfterPost(post);

        post.setPostSave(createPostSave(picPath));
        saveFilePost(post);
    }

    /**
     * 保存视频服务消息
     */
    public void setVedioPath(String videoPath) {
        serviceListPrompt = "[视频]";
        Attachment file = new Attachment();
        file.setMp4(videoPath);
        // A thumbnail frame is saved to a file and its path kept on the attachment; the bitmap is
        // recycled after saving because only the path is needed.
        Bitmap imageThumbnail = VideoUtil.getVideoThumbnail(videoPath);
        String pathString = VideoUtil.saveBitmap(imageThumbnail);
        file.setThumbnail(pathString);
        if (null != imageThumbnail) {
            imageThumbnail.recycle();
        }

        Collection<Attachment> vfs = new ArrayList<Attachment>();
        vfs.add(file);

        Post post = initPrePost(ShareTypeConstants.C_SHARE_TYPES[3]);
        post.setFile(vfs);
        post.setPost_type("S");

        initAfterPost(post);

        Map<String, String> postSaveMap = new HashMap<String, String>();
        // Read after initAfterPost, so the count already includes this post; if the adapter counts
        // 5 rows after the append, position is "4".
        postSaveMap.put("position", (servicePushAdapter.getCount() - 1) + "");
        post.setPostSave(createPostSave(videoPath).setPiParams(postSaveMap));
        saveFilePost(post);
    }

    /**
     * 保存语音服务消息
     */
    public void setVoicePath(String voicePath, String second) {
        serviceListPrompt = "[语音]";
        Attachment file = new Attachment();
        file.setMp3(voicePath);
        // The duration is the rounded seconds string from the recorder callback.
        file.setDuration(second);
        Collection<Attachment> vfs = new ArrayList<Attachment>();
        vfs.add(file);

        Post post = initPrePost(ShareTypeConstants.C_SHARE_TYPES[2]);
        post.setFile(vfs);
        post.setPost_type("S");

        initAfterPost(post);
        post.setPostSave(createPostSave(voicePath));
        saveFilePost(post);
    }

    /**
     * 保存图片、视频、语音post
     */
    private void savePost(Post post) {
        post.getPostSave();
        // Second half of the media flow, reached from MultiUploadListener after the upload; the
        // PostSave now carries the uploaded temp file name and path.
        api.sendServiceMsg(this, post);
    }

    /**
     * Receives the result of sendServiceMsg for one post, updates that post in place and refreshes
     * the list.
     */
    class SavePostCallback implements AbsService.ServiceCallback {

        private Post post;

        public SavePostCallback(Post post) {
            this.post = post;
        }

        @Override
        public void callback(Object... resultState) {
            // Any Boolean in slot 0 counts as saved; any other value marks the post failed.
            if (resultState[0] instanceof Boolean) { // 保存成功
                try {
                    // If slot 1 is not a number, the post keeps its negative local ID but is still
                    // marked as sent.
                    maxLocalPostID = Integer.valueOf((String) resultState[1]); // 记录返回的ID
                    post.setPost_id(maxLocalPostID);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                String messageType = (String) resultState[3];
                Object message = resultState[2];

                LogUtil.log("debug", "type == " + messageType + "content == " + message);

                post.setSend_status(1);

                // When the reply's type in slot 3 equals C_SHARE_TYPES[5] and its message in slot
                // 2 is non-empty, the post takes that type and uses the message as its content.
                if (messageType.equals(ShareTypeConstants.C_SHARE_TYPES[5]) && !StringUtils.isEmpty((String) message)) {
                    post.setType(ShareTypeConstants.C_SHARE_TYPES[5]);
                    post.setContent((String) message);
                }
            } else { // 保存失败
                post.setSend_status(0);
            }
            servicePushAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 多文件上传监听器
     *
     */
    class MultiUploadListener implements UpLoadPicListener {

        private Post sendingPost;

        private String sendingType = "";

        public MultiUploadListener() {
        }

        /**
         * Returns this so the call can be chained when the listener is set on the PostSave.
         */
        public MultiUploadListener setSendingPost(Post sendingPost) {
            this.sendingPost = sendingPost;
            sendingType = sendingPost.getType();
            return this;
        }

        @Override
        public void upLoading(long count, ApiRequest percent) {
        }

        @Override
        public void upLoaded(Object[] result) {
            // Any first result other than "200" marks the post failed, and no resend is attempted
            // here.
            if (!"200".equals(result[0].toString())) {
                sendingPost.setSend_status(0);
                servicePushAdapter.notifyDataSetChanged();
            } else {
                @SuppressWarnings("unchecked")
                Map<String, Object> rMap = (Map<String, Object>) result[2];
                Post.PostSave postSave = sendingPost.getPostSave();

                if (postSave != null) {
                    // Copies "name" and "path" from the result map in slot 2 onto the PostSave,
                    // which savePost(Post) then sends.
                    postSave.setTemp_file_name(rMap.get("name").toString()).setTemp_file_path(rMap.get("path").toString());
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        savePost(sendingPost);
                    }
                });
            }
        }
    }

    /**
     * 点击菜单时的广播处理
     */
    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // Only broadcasts whose "action" extra is "action" trigger a menu load; the menu ID is
        // read from "menu_id".
        if (intent.getStringExtra("action").equals("action")) {
            String id = intent.getStringExtra("menu_id");
            LogUtil.log("debug", "menu_id === " + id);
            getPostNewsByMenu(id);
        }
    }

    private void isShowLoad() {
        isloading = true;
        showLoad();
    }

    private void notShowLoad() {
        isloading = false;
        showLoad();
    }

    /**
     * The load-more text is visible only during a later page load; the first load and idle states
     * hide it.
     */
    private void showLoad() {
        if (isloading && !isFirstLoading) {
            tv_loadMore.setVisibility(View.VISIBLE);
        } else {
            tv_loadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Request codes for the gallery and video recorder results handled in onActivityResult; the
     * camera uses 6.
     */
    private static int SEND_PIC = 5; // 选择本机图片

    private static int SEND_VIDEO = 200; // 视频录制
}
