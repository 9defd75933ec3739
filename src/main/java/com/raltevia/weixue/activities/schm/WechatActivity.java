/*
 * Shows one chat conversation (one-to-one, enterprise or group), pages older history in from
 * PmService, and builds, shows and sends outgoing text, picture, voice and video messages. The
 * base-class hooks read the intent extras into fields, set up the title bar and footer, wire the
 * send button, voice recorder and scroll paging, then create the service and adapter and load the
 * first page. The items list is shared with PmAdapter: history pages are put at its front and
 * outgoing messages are appended. Media messages are handed to the service for upload, and
 * MultiUploadListener sends the message once the upload succeeds. The scroll listener reads
 * pmList, so initDataSuper must have set it before the first scroll.
 */
package com.raltevia.weixue.activities.schm;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PmAdapter;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.definedview.UpLoadPicListener;
import com.raltevia.weixue.definedview.WechatBottomView;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Message;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.PmList;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.enterprise.Unread;
import com.raltevia.weixue.fragment.SchMFrament;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.AbsService.ServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.LargeFileUploader;
import com.raltevia.weixue.utils.ViewUtils;
import com.raltevia.weixue.utils.AudioPlayManager;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 私聊&企业群聊&普通群聊
 *
 * @Description: 微信聊天
 */
@InjectedActivity
@ContentLayout(R.layout.wechat)
public class WechatActivity extends BaseActivity
{
    private String                    TAG             = "WechatActivity";

    /**
     * Bottom input bar; besides the typed text it holds state this activity reads and writes: the
     * camera temp file name, the screenshot directory and the number of uploads still pending.
     */
    @ViewInject(R.id.rl_bottom)
    private WechatBottomView          bottomView;
    @ViewInject(R.id.lv_chat)
    private ListView                  lv;
    @ViewInject(R.id.wc_search_view)
    private SearchLayout mSearchView;
    /**
     * Summary text of the latest outgoing message. createPrePm, updateMessage and SavePmCallback
     * all read the current value, so it must be set before a message is built.
     */
    public String                     sendText;
    private PmAdapter                 adapter;
    /**
     * Messages in display order, oldest first; the adapter holds this same list, so changes here
     * only appear after a notify or setData call.
     */
    private List<Pm>                  items;
    private PmService                 service;

    /**
     * Response for the last loaded page; its total page count stops scroll paging. It starts as an
     * empty PmList so the scroll listener has an object to read before the first response.
     */
    private PmList                    pmList;
    private User                      user;
    private EnterpriseService             mEnterpriseService;
    private String userName;
    private String groupName;
    private String mNickName;
    private String userPhoto;
    private String groupPhoto;
    /**
     * Each is -1 when its extra is missing; userId != -1 selects the one-to-one branch in
     * loadData, and ent_id != -1 marks an enterprise chat.
     */
    private int userId, pm_id, ent_id;
    private int Group_id;
    private String keyword = "";
    /**
     * Guards against overlapping page requests; set by the scroll listener and cleared in both
     * loadData callbacks.
     */
    private boolean isLoading = false;
    /**
     * Next page to request. For example, with total_page 3, loading pages 1 to 3 leaves page_num
     * at 4, and 4 - 1 >= 3 stops further paging.
     */
    private int page_num = 1;

    /**
     * Conversation summary passed in by the caller; used for the read-update broadcast and to
     * decide whether the friend-request footer is shown.
     */
    private Message message;

    // 多图上传回调方法
    private List<Map<Integer, LargeFileUploader>> threads;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEnterpriseService = new EnterpriseService(this);
        // Restores the camera temp file name so that a request-code-6 result, arriving after the
        // activity was recreated, can still find the captured photo.
        if (savedInstanceState != null) {
            bottomView.localTempImageFileName = savedInstanceState.getString("localTempImageFileName");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here because the camera result is built from this name in onActivityResult.
        outState.putString("localTempImageFileName", bottomView.localTempImageFileName);
    }

    /**
     * Index of this conversation in the caller's list; sent back in read-update broadcasts and
     * passed to ChatSetActivity.
     */
    private int position = -1;

    @Override
    protected void getIntentDataSuper(Intent intent)
    {
        position = getIntent().getIntExtra("position", -1);
        message = (Message) getIntent().getSerializableExtra("message");
        Bundle bundle = getIntent().getExtras();
        userName = bundle.getString("name");
        groupName = bundle.getString("group_name");
        userPhoto = bundle.getString("userPhoto");
        groupPhoto = bundle.getString("group_photo");
        mNickName = bundle.getString("nick");
        // 单聊裡的id
        userId = bundle.getInt("id", -1);
        // 会话ID,取不到则把置为-1
        pm_id = bundle.getInt("pm_id", -1);
        // 企业ID,存在的时候,则表示是企业聊天
        ent_id = bundle.getInt("ent_id", -1);
        // 群聊里的id
        Group_id = bundle.getInt("group_id", -1);
    }

    @Override
    protected void initViewSuper()
    {
        // The user name takes priority over the group name for the title.
        if (!StringUtils.isEmpty(userName))
        {
            TitleBarUtils.setTitle(WechatActivity.this, userName);
        } else if (!StringUtils.isEmpty(groupName))
        {
            TitleBarUtils.setTitle(WechatActivity.this, groupName);
        }

        // No settings button is added when userId is 2.
        if (userId != 2)
        {
            TitleBarUtils.setRightButton(R.drawable.top_setting_selector, this, new OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    // A one-to-one chat opens SchoolMateSettingActivity (request 100); a group
                    // chat opens ChatSetActivity (request 1000). onActivityResult finishes this
                    // screen on an OK result from either.
                    if (!StringUtils.isEmpty(userName))
                    {
                        Intent intent = new Intent(WechatActivity.this, SchoolMateSettingActivity.class);
                        intent.putExtra("id", userId);
                        intent.putExtra("name", userName);
                        intent.putExtra("photo", userPhoto);
                        startActivityForResult(intent, 100);
                    } else if (!StringUtils.isEmpty(groupName))
                    {
                        Intent intent = new Intent(WechatActivity.this, ChatSetActivity.class);
                        intent.putExtra("Group_Id",
                                Group_id);
                        intent.putExtra("Group_name", groupName);
                        intent.putExtra("position", position);
                        // ent_id is passed as a string, so a non-enterprise group sends "-1".
                        intent.putExtra("ent_id", "" + ent_id);
                        startActivityForResult(intent, 1000);
                    }

                }
            });
        }

        TitleBarUtils.setLeftButton("返回", this, new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                //是否有文件处于上传状态
                if (bottomView.maxUploadCount > 0)
                {
                    // Leaving while uploads are pending asks for confirmation; on yes the
                    // uploaders are cancelled and the pending count is reset before the screen
                    // closes.
                    DialogUtils.showConfirmDialog(WechatActivity.this, "提示",
                                        "还存在未上传完的文件,是否退出?", new DialogUtils.ConfirmCallback()
                            {
                                @Override
                                public void confirm(boolean isYes)
                                {
                                    if (isYes)
                                    {
                                        // Only the first map in threads is read; each uploader in
                                        // it is cancelled.
                                        Map<Integer, LargeFileUploader> map = threads.get(0);
                                        // 取消所有上传线程
                                        for (Integer key : map.keySet())
                                        {
                                            map.get(key).cancel();
                                        }
                                        threads.clear();
                                        // 上传的图片数目标示
                                        bottomView.maxUploadCount = 0;
                                        onBackLa();
                                    }
                                }
                            });
                } else
                {
                    onBackLa();
                }
            }
        });

        // The footer is added only for chats with someone who is not a friend.
        initListViewFooter();

    }

    @Override
    protected void initListenerSuper()
    {
        bottomView.setSendListener(new SendListener());

        bottomView.setServiceCallback(new ServiceCallback()
        {

            @Override
            public void callback(Object... paramVarArgs)
            {
                // Recorder result: index 0 is the file URI, index 1 an Integer and index 2 the
                // duration in seconds as a Float.
                String uri = (String) paramVarArgs[0];
                float duration = ((Float) paramVarArgs[2]).floatValue();
                int local = (Integer) paramVarArgs[1];
                // Math.round on a float gives the nearest int, so 3.6 seconds becomes "4" and 2.5
                // becomes "3".
                String voiceDuration = String.valueOf(Math.round(duration));
                setVoicePath(uri, voiceDuration);
            }
        });


        lv.setOnScrollListener(new AbsListView.OnScrollListener()
        {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // Paging only runs once scrolling stops with the first row visible, so reaching
                // the top of the list pulls in older messages.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                {
                    // The page_num - 1 check stops requests once every page has been loaded.
                    if (view.getFirstVisiblePosition() == 0 && !isLoading)
                    {
                        // 没到最后一页，继续刷新动态列表
                        if (page_num - 1 >= pmList.getTotal_page())
                        {
                            return;
                        }
                        // Set before loadData so further idle events cannot start a duplicate
                        // request; the callback clears it.
                        isLoading = true;
                        loadData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {

            }
        });
    }

    @Override
    protected void initDataSuper()
    {
        // When a nick extra is present, it replaces the name on the user object used for outgoing
        // messages.
        user = UserManager.getCurrentUser();
        mNickName = getIntent().getStringExtra("nick");
        if (!TextUtils.isEmpty(mNickName))
        {
            user.setName(mNickName);
        }
        // One empty uploader map; the back-button handler reads threads.get(0), so the list must
        // hold this entry.
        threads = new ArrayList<>();

        Map<Integer, LargeFileUploader> map = new HashMap<>();

        threads.add(map);

        service = new PmService(this);
        // Only the first load shows a progress dialog; the one-to-one callback turns it off for
        // later pages.
        service.setShowProgressDialog(true);
        items = new ArrayList<>();
        pmList = new PmList();
        adapter = new PmAdapter(this, items);
        lv.setAdapter(adapter);

        // Loads page 1 with an empty keyword.
        loadData();

    }


    private void loadData() {
        // A known peer id means a one-to-one or enterprise chat; otherwise the group list is
        // requested by Group_id.
        if (userId != -1)
        {
            // Local user describing the other party, not the current user held in the field of the
            // same name.
            User user = new User();
            user.setUser_id(userId);
            user.setName(userName);
            user.setPhoto(userPhoto);

            RequestParams p = new RequestParams();
            p.put("page_num", page_num + "");
            p.put("keyword", keyword);
            p.put("user_id", userId + "");
            // An enterprise chat adds ent_id and switches the shared service to the ENT type,
            // which stays set for its later calls.
            if (ent_id != -1)
            {
                p.put("ent_id", ent_id + "");
                service.setType(PmService.ENT);
            }

            service.getUserPmList(this, p, user, new ServiceCallback()
            {

                @Override
                public void callback(Object... paramVarArgs)
                {
                    service.setShowProgressDialog(false);
                    // Index 0 is the success flag and index 1 the PmList; on failure nothing is
                    // added, but isLoading is still cleared.
                    boolean ok = (Boolean) paramVarArgs[0];
                    if (ok)
                    {
                        //私聊
                        if (ent_id == -1)
                        {
                            // A private chat broadcasts the message object, while an enterprise
                            // chat broadcasts its list position, so the conversation list can mark
                            // it read.
                            Intent intent1 = ConfigBoradCastReceiver.createConfigIntent();
                            intent1.putExtra("action", SchMFrament.ACTION_SCHOOL_MATE_READ_UPDATE);
                            intent1.putExtra("message", message);
                            sendBroadcast(intent1);
                        }
                        //企业聊天
                        else
                        {
                            Map<String,Object>params = new HashMap<String, Object>();
                            params.put("position",""+position);
                            sendBroadCastSuper(SchMFrament.ACTION_SCHOOL_MATE_READ_UPDATE,params);
                        }

                        pmList = (PmList)paramVarArgs[1];
                        setInfo(pmList);
                        // page_num only advances when the page held messages; an empty page leaves
                        // the same page to be asked for again.
                        if(pmList.getPm()!=null && pmList.getPm().size()>0){
                            page_num++;
                        }
                    }
                    isLoading = false;
                }

            });
        } else
        {
            RequestParams p = new RequestParams();
            p.put("group_id", "" + Group_id);
            p.put("page_num",page_num+"");
            p.put("ent_id",ent_id+"");
            // The group callback takes params[0] as the PmList straight away, with no success
            // flag.
            service.getGroupPmList(this, Group_id, p, new ServiceCallback()
            {
                @Override
                public void callback(Object... params)
                {
                    //群聊
                    Map<String,Object>brodcastParams = new HashMap<String, Object>();
                    brodcastParams.put("position",""+position);
                    sendBroadCastSuper(SchMFrament.ACTION_SCHOOL_MATE_READ_UPDATE,brodcastParams);
                    pmList = (PmList) params[0];
                    setInfo(pmList);
                    if(pmList.getPm()!=null && pmList.getPm().size()>0){
                        page_num++;
                    }
                    isLoading = false;
                }
            });
        }
    }

    /**
     * items is counted before the new page is added: on the first load the list is set to always
     * scroll to the bottom, while on later loads the selection moves to the end of the new block.
     * For example, prepending 20 messages selects index 19, which keeps the message that was on
     * top just below the view.
     */
    private void setInfo(PmList pmList) {
        int count = items.size();
        setInfo(pmList.getPm());
        if (count > 0)
        {
            lv.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
            int position = pmList.getPm().size();
            lv.setSelection(position-1);
        } else
        {
            lv.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        }
        // Whether rows stack from the bottom depends on the total item count after the page is
        // added.
        lv.setStackFromBottom(ViewUtils.shouldStackFromBottom(items.size()));//设置是否从底部开始显示
    }

    /**
     * Each message is inserted at index 0 in turn, which reverses the page: a page [c, b, a] ends
     * up as [a, b, c] ahead of the older items, so pages are expected newest first.
     */
    public void setInfo(List<Pm> pms)
    {

        if (pms != null)
        {
            // Own messages show the group nickname whenever a nick extra was given.
            boolean flag = !TextUtils.isEmpty(mNickName);
            // Local userId is the current user's id and shadows the field that holds the peer's
            // id.
            int userId = UserManager.getCurrentUser().getUser_id();
            for (Pm pm : pms)
            {
                // isComMeg is 1 for the current user's own messages and 0 for others; status 1
                // marks loaded history.
                pm.setIsComMeg(user.getUser_id() != pm.getUser_id() ? 0 : 1);
                pm.setStatus(1);
                // 企业过来的群组，需要显示组内昵称
                if (flag)
                {
                    if (pm.getUser_id() == userId)
                    {
                        pm.setName(mNickName);
                    }
                }
                // 较早的消息插入到列表最前面
                items.add(0,pm);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Kept in a field so the apply callback can dismiss the dialog it came from.
     */
    WxDefineDialog dialog;
    private void initListViewFooter()
    {
        // Shown only when a message summary was passed and its is_friend value is "0".
        if (message != null && "0".equals(message.getIs_friend()))
        {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView textView = new TextView(this);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setPadding(10, 5, 10, 5);
            textView.setTextColor(getResources().getColor(R.color.color_3));
            textView.setBackgroundResource(R.drawable.school_mate_ring_dynamic_edittext_bg);
            linearLayout.addView(textView);

            String content = "您当前不在对方的好友列表，可以发起好友申请";
            // Highlights offsets 17 to 21 of the prompt, which is the end of the string, in the
            // accent color.
            Spannable spannable = SpanUtils.colorSpan(
                    content, 17, 21,
                    getResources().getColor(R.color.color_58));
            textView.setText(spannable);

            // 点击发起好友申请
            textView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog = DialogUtils.showApplyDialog(WechatActivity.this, new OnClickListener()
                    {
                        @Override
                        public void onClick(View v) {
                            // The apply dialog passes the entered text as the clicked view's tag.
                            String content = (String) v.getTag();
                            // The request targets the user id from message, not the userId extra.
                            service.applyUserPm(WechatActivity.this,
                                    message.getUser_id(), content, new ServiceCallback()
                                    {
                                        @Override
                                        public void callback(Object... params) {
                                            // Dismisses the dialog and shows "sent" on any
                                            // callback; the result is not inspected.
                                            dialog.dismissDialog();
                                            ToastUtils.showShort(WechatActivity.this, "已发送");
                                        }
                                    });
                        }
                    });
                }
            });

            lv.addFooterView(linearLayout);
        }

    }

    /*****************************************************************
     * 生命周期回调方法
     *****************************************************************/
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops any voice playback still running from this chat.
        AudioPlayManager.getInstance().stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultChaneal, Intent data){
        // Request codes: 5 is a picked image, 6 a camera shot, 100 private-chat settings, 200 a
        // video, 1000 group settings; each acts only on RESULT_OK.
        if (requestCode == 5 && resultChaneal == RESULT_OK)
        {
            if (data != null)
            {
                Uri originalUri = data.getData();
                // A URI with an authority is resolved to a file path through the MediaStore DATA
                // column; one without an authority is ignored.
                String scheme = originalUri.getAuthority();

                if (!TextUtils.isEmpty(scheme))
                {
                    Cursor cursor = WechatActivity.this.getContentResolver().query(originalUri,
                            new String[] { MediaStore.Images.Media.DATA }, null, null, null);
                    // A null or empty cursor sends nothing; the cursor is closed on both the empty
                    // and the success path.
                    if (null == cursor)
                    {
                        return;
                    }
                    if (!cursor.moveToFirst())
                    {
                        cursor.close();
                        return;
                    }
                    String pictureurl = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();

                    final File file = new File(pictureurl);
                    // 对图片进行压缩处理
                    BitmapUtils.compress(file);
                    // The image is compressed before its path becomes a picture message.
                    setPicPath(file.getAbsolutePath());
                }
            }
        } else if (requestCode == 6 && resultChaneal == RESULT_OK)
        {
            // Rebuilt from the screenshot directory and the temp name restored in onCreate.
            final File file = new File(bottomView.file_pic_screenshot, bottomView.localTempImageFileName);
            // 对图片进行压缩处理
            BitmapUtils.compress(file);

            setPicPath(file.getAbsolutePath());
        } else if (requestCode == 100 && resultChaneal == RESULT_OK)
        {
            // Tells the conversation list to refresh, then closes this chat.
            Intent intent = ConfigBoradCastReceiver.createConfigIntent();
            intent.putExtra("action", "pmList");
            sendBroadcast(intent);
            finish();
        } else if (requestCode == 200 && resultChaneal == RESULT_OK)
        {// 视频
            // Here data is used without a null check.
            String path = data.getStringExtra("path");
            File file = new File(path);
            // 1024 * 1024 * 100 is 104,857,600 bytes; larger videos are rejected with a message.
            if (file.length() > 1024 * 1024 * 100)
            {
                showMessage("视频不能大于100M");
            } else
            {
                // 视频路径 包括视频缩略图最终上传
                setVedioPath(path);
            }
        }
         else if (requestCode == 1000 && resultChaneal == RESULT_OK)
        {
            finish();
        }
    }

    private void setVedioPath(String path)
    {
        // The thumbnail is saved before the bitmap is recycled; a null bitmap is passed on to
        // saveThumbnail as it is.
        sendText = "[视频]";
        Attachment file = new Attachment();
        file.setMp4(path);
        Bitmap bitmap = VideoUtil.getThumbnail(path);
        file.setThumbnail(VideoUtil.saveThumbnail(bitmap));
        if (bitmap != null)
        {
            bitmap.recycle();
        }
        Pm pm = createPrePm(ShareTypeConstants.MSG_TYPES[3]);
        pm.setFile(file);
        //增加传位置
        Map<String, Object> piParams = new HashMap<>();
        // Computed before sendPrepare appends pm, so with 10 items it is "9", while the new
        // message will sit at index 10.
        piParams.put("position", "" + (items.size()-1));
        Pm.PmSave pmSave = createPmSave(path);
        pmSave.setPiParams(piParams);
        pm.setPmSave(pmSave);
        sendPrepare(pm);
    }

    private void setVoicePath(String uri, String voiceDuration)
    {
        sendText = "[语音]";
        Attachment file = new Attachment();
        // 语音文件
        file.setMp3(uri);
        //语音秒数
        file.setDuration(voiceDuration);
        // MSG_TYPES index 2 is used for voice; 0 is text, 1 a picture and 3 a video, as the other
        // builders show.
        Pm pm = createPrePm(ShareTypeConstants.MSG_TYPES[2]);
        pm.setFile(file);
        Pm.PmSave pmSave = createPmSave(uri);
        pm.setPmSave(pmSave);
        sendPrepare(pm);
    }

    /**
     * Text messages carry no local file, so createPmSave gets null.
     */
    private void setInputContent(String inputText) {
        sendText = inputText;
        Pm pm = createPrePm(ShareTypeConstants.MSG_TYPES[0]);
        Pm.PmSave pmSave = createPmSave(null);
        pm.setPmSave(pmSave);
        sendPrepare(pm);
    }

    // 相册 拍照等 设置图片地址,最终上传
    private void setPicPath(String path)
    {
        sendText = "[图片]";
        Attachment file = new Attachment();
        // A null path becomes empty strings for both the URL and the thumbnail.
        file.setUrl(path == null ? "" : path);
        file.setThumbnail(path == null ? "" : path);

        Pm pm = createPrePm(ShareTypeConstants.MSG_TYPES[1]);
        pm.setFile(file);

        Pm.PmSave pmSave = createPmSave(path);
        pm.setPmSave(pmSave);

        sendPrepare(pm);
    }

    /**
     * Builds the local copy shown right away: it is marked as the current user's own message with
     * status 2, unlike 1 for loaded history and 0 for a failed upload. Its text comes from
     * sendText, so callers set that first.
     */
    private Pm createPrePm(String msgtype) {
        Pm pm = new Pm();
        pm.setType(msgtype);
        pm.setIsComMeg(1);
        pm.setSend_time(new Date());
        pm.setUser_id(user.getUser_id());
        pm.setName(user.getName());
        pm.setPhoto(user.getPhoto());
        pm.setStatus(2);
        pm.setPm_id(pm_id);
        pm.setText(sendText);
        return pm;
    }

    /**
     * 更新本地会话信息
     *
     * @param pm 私信
     */
    private void updateMessage(Pm pm)
    {
        // 当且仅当是企业聊天的时候,进行更新本地的session
        if (ent_id > 0 && pm_id > 0)
        {
            // Updates the local session row only for enterprise chats with a known conversation
            // id; the unread count is 0 because the user is in the chat.
            Unread unread = new Unread();
            unread.setIs_friend("1");
            unread.setType("U");
            unread.setLast_msg(sendText);
            unread.setPm_id(pm_id);
            unread.setUser_id(userId);
            unread.setUser_name(userName);
            unread.setLast_msg_user(user.getUser_id() + "");
            unread.setUser_photo(userPhoto);
            unread.setLast_msg_time(new Date());
            unread.setUnread_num(0);
            mEnterpriseService.getMessageDao().insertOrUpdate(unread);
        }
    }


    /**
     * 创建私信对象
     */
    private Pm.PmSave createPmSave(String mMsg_ImgFilePath)
    {
        // The receiver, group and enterprise ids are set only when known; the path is null for
        // text and the media file path otherwise.
        Pm.PmSave pmSave = new Pm.PmSave();
        // 这里需要添加单聊和群聊
        if (userId != -1)
        {
            pmSave.setReceiver_id(userId);
        }
        if (Group_id != -1)
        {
            pmSave.setGroup_id(Group_id);
        }
        // 企业群接口需要
        if (ent_id != -1)
        {
            pmSave.setEnt_id(ent_id);
        }

        // setmContext returns the same PmSave, so the local path is set on it too; send later
        // casts this context to Activity.
        pmSave.setmContext(this).setLocalPath(mMsg_ImgFilePath);

        return pmSave;
    }

    /**
     * 发送私信
     *
     * @param pm 私信
     */
    private void sendPrepare(final Pm pm)
    {
        // 有需要,就更新私信信息
        updateMessage(pm);
        // Callbacks are attached before the message is shown or sent, so an early reply still
        // finds them.
        pm.getPmSave().setCallback(new SavePmCallback(pm));
        pm.getPmSave().setUpLoadPicListener(new MultiUploadListener(pm));
        items.add(pm);
        // Scrolls to the newly appended message; setData hands over the same list.
        lv.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);

        bottomView.setText("");
        adapter.setData(items);
        // 多媒体文件,需要先进行上传,再发送
        if (StringUtils.equals(pm.getType(), ShareTypeConstants.MSG_TYPES[0]))
        {
            send(pm);
        } else
        {
            sendFile(pm);
        }
    }

    private void sendFile(final Pm pm)
    {
        // Single-argument call used for media; the service reports progress through the listener
        // stored on the PmSave.
        service.sendUserPm(pm);
    }

    /**
     * 发送私信 文字信息
     */
    private void send(final Pm pm)
    {
        Pm.PmSave pmSave = pm.getPmSave();
        // Sends using the context and callback stored on the PmSave by sendPrepare.
        service.sendUserPm((Activity) pmSave.getmContext(), pm, pmSave.getCallback());
    }

    /**
     * 通知会话列表更新
     */
    private void sendBoradCast(String sendText)
    {
        // Broadcast to the conversation list: kind USER, the peer's id and the summary text, under
        // action "1000".
        Map<String, Object> params1 = new HashMap<>();
        params1.put("kind", "USER");
        params1.put("Id", userId);
        params1.put("content", sendText);

        sendBroadCastSuper1("1000", params1);
    }


    @Override
    public void handlerBoradCastReceiver(Intent intent)
    {
        // Only group renames are handled; any other action is ignored.
        String action = intent.getStringExtra("action");
        if (SchMEntPmActivity.CHANGE_GROUP_NAME.equals(action))
        {
            String name = intent.getStringExtra("name");
            TitleBarUtils.setTitle(WechatActivity.this, name);
        }

    }

    /**
     * 保存消息监听
     */
    class SavePmCallback implements ServiceCallback
    {
        private Pm pm;

        public SavePmCallback(Pm pm)
        {
            this.pm = pm;
        }

        @Override
        public void callback(Object... params)
        {
            // Fires once the server has saved the message: the list is redrawn and the
            // conversation list is told about the current sendText.
            adapter.notifyDataSetChanged();
            sendBoradCast(sendText);
        }

    }

    /**
     * 多图上传回调方法
     */
    class MultiUploadListener implements UpLoadPicListener
    {
        private Pm pm;

        public MultiUploadListener(Pm pm)
        {
            this.pm = pm;
        }

        @Override
        public void upLoading(long current, ApiRequest request) {
        }

        @SuppressWarnings("unchecked")
        @Override
        public void upLoaded(Object[] result)
        {
            // Counts down pending uploads without going below zero.
            if (bottomView.maxUploadCount > 0)
            {
                bottomView.maxUploadCount--;
            }
            // "200" in result[0] means success. The name and path in the result[2] map are stored
            // on the PmSave (a Post.PostSave), so the later send refers to the uploaded file.
            if("200".equals(result[0].toString()))
            {
                Map<String, Object> map = (Map<String, Object>) result[2];
                Post.PostSave postSave = pm.getPmSave();
                //设置上传返回的key
                if (postSave != null)
                {
                    postSave.setTemp_file_name(map.get("name").toString()).setTemp_file_path(map.get("path").toString());
                }
                //在UI线程中发送私信
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        send(pm);
                    }
                });
            }
            else
            {
                // On failure, the row is found as the message's index minus the first visible
                // position; for example index 25 with first visible 20 gives child 5. An
                // off-screen row gives null, so only the status is changed to 0 and no resend icon
                // is shown.
                int firstVisiblePosition = lv.getFirstVisiblePosition();
                final View  view = lv.getChildAt(items.indexOf(pm) - firstVisiblePosition);
                if (view != null){
                    //页面显示重发图标，隐藏滚动条
                    WechatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                ImageView resendIV = (ImageView) view.findViewById(R.id.msg_fail_resendIV);
                                ProgressBar waitingBar = (ProgressBar) view.findViewById(R.id.waitingBar);
                                waitingBar.setVisibility(View.GONE);
                                resendIV.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                //上传失败之后，本地有默认状态，修改本地默认状态为失败。
                pm.setStatus(0);
            }
        }
    }

    /**
     * 发送按钮 监听器
     *
     */
    private class SendListener implements OnClickListener
    {
        @Override
        public void onClick(View v) {
            sendText = bottomView.getUserInput();
            // Empty input shows a warning and nothing is sent.
            if (StringUtils.isEmpty(sendText))
            {
                showLongMessage("发送信息不能为空!");
            } else
            {
                setInputContent(sendText);
            }
        }

    }
}
