/*
 * Shows a popup menu of actions for a feed post (Post) or a message (Pm): copy text, favourite,
 * link to a lesson, forward, and save an image or voice clip to external storage. setPost or setPm
 * stores the item, picks which rows are visible from its type code, and records that code in type,
 * which the save row later switches on. showPop then centres the full-screen TransparentPop over
 * the given view. Most actions read mPost first and fall back to mPm, and most close the popup
 * when done. The instance also observes LearnSelectedNoteBookAcitvity's observable, so a lesson
 * picked there is saved as this post's refer.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObserver;
import com.raltazo.annotation.util.LogUtil;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.learn.LearnSelectedNoteBookAcitvity;
import com.raltevia.weixue.activities.share.TranMsgActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.TransparentPop;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.AudioPlayManager;
import com.raltevia.weixue.utils.ClipboardUtil;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;

public class SchMRingDynaPopLayout implements EventObserver {

    private Context mContext;
    private TransparentPop mPop;
    private View mContentView;
    private LinearLayout mPasteLL, mFavLL, mTranLL, mSaveLL, mDeleteLL;
    private TextView mPasteTV, mFavTV, mRelateLessonTV, mTranTextView, mSaveTextView, mDeleteTextView;
    /**
     * Text the copy row puts on the clipboard. setPost or setPm fills it from the item, and
     * setPastText overrides it. It starts empty, so the copy row only dismisses until content is
     * set.
     */
    private String mPasteContent = "";
    /**
     * Width and height are the full screen size, so the transparent popup covers everything and
     * the menu content sits inside it.
     */
    private int mPopWidth;
    private int mPopHeight;
    /**
     * Normally only one of mPost and mPm is set. Actions test mPost first, so if both were set,
     * the post would win.
     */
    private Post mPost;
    private Pm mPm;
    private boolean isService;//是否为服务的分享
    private ClubPostService mClubPostService;

    /**
     * All three constructors keep only the context and run init. attrs and defStyle are never
     * read.
     */
    public SchMRingDynaPopLayout(Context context) {
        mContext = context;
        init();
    }

    public SchMRingDynaPopLayout(Context context, AttributeSet attrs) {
        mContext = context;
        init();
    }

    public SchMRingDynaPopLayout(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        init();
    }

    public boolean isService() {
        return isService;
    }

    public void setService(boolean service) {
        isService = service;
    }

    /**
     * The context must be an Activity, because the click handlers cast it for service calls and
     * startActivityForResult.
     */
    private void init() {
        // Registration happens on every construction; the item view that shows the popup removes
        // it when it builds its next popup or leaves the window. Each registered instance receives
        // every club_post_refer event, which is why update() filters by post id.
        LearnSelectedNoteBookAcitvity.observable.addObserver(this);
        // Inflated with a null parent. The view gets its parent later, when the popup's invokeView
        // adds it to the popup's own LinearLayout.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.sch_m_ring_dynamic_pop_layout, null);
        mPasteLL = (LinearLayout) mContentView.findViewById(R.id.paste_text_ll);
        mFavLL = (LinearLayout) mContentView.findViewById(R.id.fav_text_ll);
        mTranLL = (LinearLayout) mContentView.findViewById(R.id.tran_text_ll);
        mSaveLL = (LinearLayout) mContentView.findViewById(R.id.save_text_ll);
        mDeleteLL = (LinearLayout) mContentView.findViewById(R.id.delete_text_ll);

        mPasteTV = (TextView) mContentView.findViewById(R.id.paste_text_tv);
        mFavTV = (TextView) mContentView.findViewById(R.id.fav_text_tv);
        mRelateLessonTV = (TextView) mContentView.findViewById(R.id.relate_lesson_text_tv);
        mTranTextView = (TextView) mContentView.findViewById(R.id.tran_text_tv);
        mSaveTextView = (TextView) mContentView.findViewById(R.id.save_text_tv);
        mDeleteTextView = (TextView) mContentView.findViewById(R.id.delete_text_tv);

        mPopWidth = DensityUtils.getScreenWidth(mContext);
        mPopHeight = DensityUtils.getScreenHeight(mContext);
        mPop = new TransparentPop(mPopWidth, mPopHeight, mContext, new TransparentPop.InvokeListener() {
            @Override
            public void invokeView(LinearLayout linerLayout) {
                linerLayout.addView(mContentView);
            }
        });
        // Tapping outside the menu content closes the popup.
        mPop.setCanDismissFromOutside(true);
        initListener();

        mClubPostService = new ClubPostService(mContext);
    }

    private void initListener() {
        mPasteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty text skips the copy and the toast, but the popup is still
                // dismissed.
                if (mPasteContent != null && !"".equals(mPasteContent)) {
                    ClipboardUtil.copy(mContext, mPasteContent);
                    Toast.makeText(mContext, "文本已经复制到剪切板", Toast.LENGTH_LONG).show();
                }
                mPop.dismiss();
            }
        });
        mFavLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPost != null) {
                    // The SERVICE type is only set here, never reset, so it stays on this service
                    // object for later favourite calls.
                    if (isService) {
                        mClubPostService.setType("SERVICE", "");
                    }
                    // The callback treats a two-argument result as carrying the new favourite
                    // state in args[1] and stores it on the post.
                    mClubPostService.favSchoolMateRingShare((Activity) mContext, mPost.getPost_id(), ShareTypeConstants.TYPES[0], new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... args) {
                            if (args.length == 2) {
                                mPost.setHas_fav((Boolean) args[1]);
                            }
                        }
                    });
                } else if (mPm != null) {
                    // Messages always favourite with the SERVICE type.
                    mClubPostService.setType("SERVICE", "");
                    mClubPostService.favSchoolMateRingShare((Activity) mContext, mPm.getMsg_id(), ShareTypeConstants.TYPES[0], new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... args) {
                            if (args.length == 2) {
                            }
                        }
                    });
                }
                mPop.dismiss();
            }
        });

        mRelateLessonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the link. With no refer type, it opens the notebook picker with request
                // code 11 and the post id; the picked book or lesson comes back through the
                // club_post_refer event handled in update. Otherwise it unlinks by saving book 0
                // and lesson 0, then clears the refer type and resets the label.
                if (StringUtils.isEmpty(mPost.getRefer_type())) {
                    Intent intent = new Intent(mContext, LearnSelectedNoteBookAcitvity.class);
                    intent.putExtra("come_from", "share");
                    intent.putExtra("post_id", mPost.getPost_id());
                    ((Activity) mContext).startActivityForResult(intent, 11);
                } else {
                    mClubPostService.saveRingPostRefer((Activity) mContext, mPost.getPost_id(), 0, 0, new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... args) {
                            // args[0] is read as the success flag of the save.
                            if ((Boolean) args[0]) {
                                mPost.setRefer_type("");
                                setReferText(false);
                            }
                        }
                    });
                }

                mPop.dismiss();
            }
        });
        mSaveLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 1 and 3 save anything. setSPMenu, which covers both, is the only menu
                // that shows this row. For any other type the click does nothing and the popup
                // stays open.
                switch (type){
                    case 1:
                        doSaveImg();
                        break;
                    case 3:
                        saveVoice();
                        break;
                    default:
                        break;
                }
            }
        });
        mTranLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tranMsg();
            }
        });
    }

    /**
     * Downloads the image named by ImageLoader2.getFileName into <external storage>/weixue/. On
     * success it asks the media scanner to index the file so other apps can see it.
     */
    public void doSaveImg() {
        File sdPath = Environment.getExternalStorageDirectory();
        String url = "";
        if (mPost != null) {
            url = ImageLoader2.getFileName(mPost.getFirstFile().getUrl());//图片地址
        } else {
            url = ImageLoader2.getFileName(mPm.getFile().getUrl());
        }
        if (sdPath != null) {
            File fileDir = new File(sdPath.getAbsolutePath() + "/weixue");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            LogUtil.d("debug", "savePath === " + fileDir.getAbsolutePath());
            // download reports its outcome as a message string. Only the exact success text counts
            // as success; any other string is shown to the user as is.
            String result = VideoUtil.download(url, fileDir.getAbsolutePath() + "/");
            if (result.equals("保存成功")) {
                ToastUtils.show(mContext, "已保存至" + fileDir.getAbsolutePath());
                // The substring keeps the leading slash, so a url ending in /b.jpg gives /b.jpg,
                // and the path becomes the folder plus /b.jpg with no extra separator.
                String imageName = url.substring(url.lastIndexOf("/"), url.length());
                Uri uri = Uri.fromFile(new File(fileDir.getAbsolutePath() + imageName));
                Intent intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                mContext.sendBroadcast(intent);
            } else {
                ToastUtils.show(mContext, result);
            }
        } else {
            ToastUtils.show(mContext, "没有找到可保存的路径!");
        }
        mPop.dismiss();
    }

    /**
     * Takes the item's AudioPlayInfo and hands it, with the weixue folder, to the shared
     * AudioPlayManager, which does the writing.
     */
    public void saveVoice() {
        File sdPath = Environment.getExternalStorageDirectory();
        AudioPlayInfo info;
        AudioPlayManager manager = AudioPlayManager.getInstance();
        if (mPost != null) {
            info = mPost.getAudioPlayInfo();
        } else {
            info = mPm.getAudioPlayInfo();
        }
        if (info == null) {
            ToastUtils.show(mContext, "无法另存为");
        }
        if (sdPath != null) {
            File fileDir = new File(sdPath.getAbsolutePath() + "/weixue");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            manager.saveAudio(info, fileDir.getAbsolutePath());
        } else {
            ToastUtils.show(mContext, "没有找到可保存的路径!");
        }
        mPop.dismiss();
    }

    public void saveVideo() {
        String url = "";
        if (mPost != null) {
            url = mPost.getFirstFile().getUrl();
        } else {
            url = mPm.getFile().getUrl();
        }
        if (!url.startsWith("http://")) {
            url = UserManager.getInstance().getLogin_url() + url;
        }
        File sdPath = Environment.getExternalStorageDirectory();
        File fileDir = new File(sdPath.getAbsolutePath() + "/weixue");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
    }

    /**
     * Opens TranMsgActivity to forward the item by id. IS_CLUB is true only for a post whose club
     * is present with a non-zero id; messages always pass false. If neither item is set, MSG_ID is
     * an empty string.
     */
    public void tranMsg() {
        Intent intent = new Intent(mContext, TranMsgActivity.class);
        intent.putExtra("title", "同步");
        String msgId = "";
        intent.putExtra("hide_club", true);
        if (mPost != null) {
            msgId = String.valueOf(mPost.getPost_id());
            if (mPost.getClub() == null || mPost.getClub().getClub_id() == 0) {
                intent.putExtra(TranMsgActivity.IS_CLUB, false);
            } else {
                intent.putExtra(TranMsgActivity.IS_CLUB, true);
            }
        } else if (mPm != null) {
            msgId = String.valueOf(mPm.getMsg_id());
            intent.putExtra(TranMsgActivity.IS_CLUB, false);
        }
        intent.putExtra(TranMsgActivity.MSG_ID, msgId);
        mContext.startActivity(intent);
        mPop.dismiss();
    }

    /**
     * Type code of the last item set. It defaults to 0, which the save switch ignores.
     */
    private int type;

    /**
     * A null post is ignored and the previous state is kept. The type chooses the menu: 0 text, 1
     * or 3 saveable media, 2, 8 link, 9 or 12 card, and anything else the fallback. For example,
     * type 3 shows favourite, forward and save; save then calls saveVoice.
     */
    public void setPost(Post post) {
        if (post != null) {
            mPost = post;
            mPasteContent = mPost.getContent();
            switch (post.getDynamic_type()) {
                case 0:
                    setTextMenu();
                    break;
                case 1:
                case 3:
                    setSPMenu();
                    break;
                case 2:
                    setVMenu();
                    break;
                case 8:
                    setLinkDyMenu();
                    break;
                case 9:
                case 12:
                    setCardMenu();
                    break;
                default:
                    setOtherMenu();
                    break;
            }
            type = mPost.getDynamic_type();
        }

    }

    /**
     * Same type-to-menu mapping as setPost, using the message's pm type and its text as the copy
     * content.
     */
    public void setPm(Pm post) {
        if (post != null) {
            mPm = post;
            mPasteContent = mPm.getText();
            switch (post.getPm_type()) {
                case 0:
                    setTextMenu();
                    break;
                case 1:
                case 3:
                    setSPMenu();
                    break;
                case 2:
                    setVMenu();
                    break;
                case 8:
                    setLinkDyMenu();
                    break;
                case 9:
                case 12:
                    setCardMenu();
                    break;
                default:
                    setOtherMenu();
                    break;
            }
            type = mPm.getPm_type();
        }
    }

    /**
     * Call after setPost or setPm, since both overwrite the copy text.
     */
    public void setPastText(String pasteText) {
        mPasteContent = pasteText;
    }

    /**
     * The argument is not read; the label is always the same.
     */
    private void setFavText(boolean fav) {
        mFavTV.setText("收藏");
    }

    private void setReferText(boolean refer) {
        if (!refer) {
            mRelateLessonTV.setText("关联");
        } else {
            mRelateLessonTV.setText("取消关联");
        }
    }

    /**
     * GONE removes the row from the layout, so the rows that stay visible close up with no gap.
     * The other setCan methods work the same way.
     */
    public void setCanPaste(boolean canPaste) {
        if (canPaste) {
            mPasteLL.setVisibility(View.VISIBLE);
        } else {
            mPasteLL.setVisibility(View.GONE);
        }
    }

    public void setCanFav(boolean canFav) {
        if (canFav) {
            mFavLL.setVisibility(View.VISIBLE);
        } else {
            mFavLL.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the TextView itself, unlike the other rows, which toggle their LinearLayout.
     */
    public void setCanRelateLesson(boolean canRelateLesson) {
        if (canRelateLesson) {
            mRelateLessonTV.setVisibility(View.VISIBLE);
        } else {
            mRelateLessonTV.setVisibility(View.GONE);
        }
    }

    public void setCanTran(boolean canTran) {
        if (canTran) {
            mTranLL.setVisibility(View.VISIBLE);
        } else {
            mTranLL.setVisibility(View.GONE);
        }
    }

    public void setCanSave(boolean canSave) {
        if (canSave) {
            mSaveLL.setVisibility(View.VISIBLE);
        } else {
            mSaveLL.setVisibility(View.GONE);
        }
    }

    public void setCanDelete(boolean canDelete) {
        if (canDelete) {
            mDeleteLL.setVisibility(View.VISIBLE);
        } else {
            mDeleteLL.setVisibility(View.GONE);
        }
    }

    /**
     * Call after setPost or setPm so the visible rows match the item. The zero offsets centre the
     * popup in the window that holds the view.
     */
    public void showPop(View view) {
        mPop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Kept as a field because the async callback reads it after update returns. It holds the value
     * from the latest event.
     */
    String refer_type = "";

    @Override
    public void update(EventMessage eventMessage) {
        String event = eventMessage.getName();
        if (EventKeys.getKey("club_post_refer").equals(event)) {
            // Both default to 0, the same values the unlink path sends when an id is absent.
            Integer book_id = 0, lesson_id = 0;
            if (eventMessage.getValue("book_id") != null) {
                book_id = (Integer) eventMessage.getValue("book_id");
                refer_type = "B";
            }
            // Checked after book_id, so when both ids are present the refer type ends up as L.
            if (eventMessage.getValue("lesson_id") != null) {
                lesson_id = (Integer) eventMessage.getValue("lesson_id");
                refer_type = "L";
            }
            Integer post_id = (Integer) eventMessage.getValue("post_id");
            // Only the instance showing this post saves the refer. Instances without a post
            // ignore the event.
            if (mPost != null && mPost.getPost_id() == post_id) {
                mClubPostService.saveRingPostRefer((Activity) mContext, post_id, book_id, lesson_id, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... args) {
                        // On success the post records B or L, so the next tap on the relate row
                        // takes the unlink branch.
                        if ((Boolean) args[0]) {
                            mPost.setRefer_type(refer_type);
                        }
                    }
                });
            }
        }
    }

    /**
     * Each of the six menu helpers sets every row explicitly, so a reused instance never keeps
     * visibility from the previous item. In all of them delete and relate are hidden and forward
     * is shown.
     */
    private void setTextMenu() {
        setCanFav(true);
        setCanPaste(true);
        setCanTran(true);

        setCanDelete(false);
        setCanSave(false);
        setCanRelateLesson(false);
    }

    /**
     * This is the only helper that shows the save row.
     */
    private void setSPMenu() {
        setCanFav(true);
        setCanPaste(false);
        setCanTran(true);

        setCanDelete(false);
        setCanSave(true);
        setCanRelateLesson(false);
    }

    private void setVMenu() {
        setCanFav(true);
        setCanPaste(false);
        setCanTran(true);

        setCanDelete(false);
        setCanSave(false);
        setCanRelateLesson(false);
    }

    private void setLinkDyMenu() {
        setCanFav(true);
        setCanPaste(false);
        setCanTran(true);

        setCanDelete(false);
        setCanSave(false);
        setCanRelateLesson(false);
    }

    /**
     * Card and fallback menus are identical: only forward is shown.
     */
    private void setCardMenu() {
        setCanFav(false);
        setCanPaste(false);
        setCanTran(true);

        setCanDelete(false);
        setCanSave(false);
        setCanRelateLesson(false);
    }

    private void setOtherMenu() {
        setCanFav(false);
        setCanPaste(false);
        setCanTran(true);

        setCanDelete(false);
        setCanSave(false);
        setCanRelateLesson(false);
    }

}
