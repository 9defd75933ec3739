/*
 * Shows a swipeable gallery of excerpt page images, each with a note and a page number, and lets
 * the owner edit either value while other users can save the excerpt to their own collection or
 * open its share. Intent data is either a list of Attachment objects, which is flattened into four
 * parallel lists (urls, descs, page_nums, attach_ids) indexed by gallery position, or single-value
 * extras that replace those lists. The selected index is kept in forRem, which the buttons and
 * edit dialogs read and write. Edits are either broadcast locally as "1003" when edit_no_upload is
 * set, or saved through LearnService and then broadcast as "1002". The intent hook must run before
 * the view and data hooks, because those read fields that it fills.
 */
package com.raltevia.weixue.activities.share;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.GalleryAdapter;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.MyGallery;
import com.raltevia.weixue.definedview.MyPicImageView;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.definedview.progressDialog.CustomProgressDialog;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.filebrowser.FileBrowserDialog;
import com.raltevia.weixue.fragment.MeFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.BitmapLoader;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnTouchListener so that touches passed to onTouch are forwarded to gestureScanner.
 */
@InjectedActivity
@ContentLayout(R.layout.activity_digest_pic)
public class DigestPicActivity extends BaseActivity implements View.OnTouchListener {

    @ViewInject(R.id.mygallery)
    private MyGallery gallery;
    @ViewInject(R.id.ll_hold_comments)
    private LinearLayout hold_comments_ll;
    @ViewInject(R.id.content)
    private RelativeLayout contentRL;
    @ViewInject(R.id.iv_edit_comments)
    private ImageView edit_comments_iv;
    @ViewInject(R.id.rl_view_comments)
    private RelativeLayout view_comments_rl;
    @ViewInject(R.id.rl_edit_pages)
    private RelativeLayout edit_pages_rl;
    @ViewInject(R.id.rl_add_to_me)
    private RelativeLayout addToMErl;
    @ViewInject(R.id.rl_to_share)
    private RelativeLayout toSharerl;
    @ViewInject(R.id.tv_context_comments)
    private TextView context_comments_tv;

    GalleryAdapter galleryAdapter;
    private BitmapLoader bitMapUtilPublic;

    /**
     * The four lists are parallel: index i in each describes the same page, and the gallery
     * position is used directly as that index.
     */
    private ArrayList<String> urls = new ArrayList<String>();
    private ArrayList<String> descs = new ArrayList<String>();
    private ArrayList<Integer> page_nums = new ArrayList<Integer>();
    private ArrayList<Integer> attach_ids = new ArrayList<Integer>();

    TextView pathTV;
    private LearnService mLearnService;

    MyPicImageView imageView;
    private CustomProgressDialog progressDialog;
    /**
     * Static, so it is shared by all instances. It holds the file of the last finished download,
     * and onActivityResult copies that file.
     */
    public static String imagePath = null;
    Bitmap bmp;
    /**
     * After initViewSuper these hold portrait dimensions, so screenWidth is the shorter side
     * whatever the current orientation.
     */
    public static int screenWidth;
    public static int screenHeight;

    @ViewInject(R.id.num)
    TextView num;

    /**
     * Starts as the intent's position, which is -1 when that extra is absent, and is replaced on
     * every gallery selection.
     */
    private int forRem = -1;// 用于数据处理的position

    /**
     * When true, edits are only broadcast with "1003" and never sent to the server, and can_edit
     * decides whether the edit controls show.
     */
    private boolean edit_no_upload;
    /**
     * Tracks whether hold_comments_ll is visible; both view_comments_rl and toggleShowComments
     * keep it in step.
     */
    private boolean showComments;
    private boolean can_edit; 

    private ArrayList<Attachment> atts; 
    /**
     * Total page count as text. When it is empty or "0", the page dialog applies no upper bound.
     */
    private String bookPageNum = ""; 
    /**
     * The starting index from the intent. It never changes, so the no-upload broadcasts report
     * this index rather than forRem.
     */
    private int position;
    private WxDefineDialog dlg; 
    /**
     * Caller code that changeUIByTag compares against "3000", "3001", "3004" and MeFragment.tag.
     */
    private String fromWhereTag = ""; 

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getIntentDataSuper(Intent intent) {
        super.getIntentDataSuper(intent);

        fromWhereTag = intent.getStringExtra("from_where");
        edit_no_upload = intent.getBooleanExtra("edit_no_upload", false);

        // Unchecked cast; when the extra is absent, atts is null and getArrayList leaves the lists
        // untouched.
        atts = (ArrayList<Attachment>) intent.getSerializableExtra("atts");
        getArrayList();
        String url = intent.getStringExtra("url");
        bookPageNum = getIntent().getStringExtra("bookPageNum"); 
        if (url != null) {
            urls = new ArrayList<String>();
            urls.add(url);
        }
        position = getIntent().getIntExtra("position", -1);
        // Dialogs opened before any swipe act on the starting page.
        forRem = position;
        String desc = intent.getStringExtra("desc");
        if (desc != null) {
            descs = new ArrayList<String>();
            descs.add(desc);
        }
        // -1 is the "absent" sentinel, so page 0 is still accepted.
        int page_num = intent.getIntExtra("page_num", -1);
        if (page_num > -1) {
            page_nums = new ArrayList<Integer>();
            page_nums.add(page_num);
        }

        can_edit = intent.getBooleanExtra("can_edit", false);

        int attach_id = intent.getIntExtra("attach_id", -1);
        if (attach_id > -1) {
            attach_ids = new ArrayList<Integer>();
            attach_ids.add(attach_id);
        }
        checkArrayList();
    }

    /**
     * Clears all four lists and rebuilds them in atts order, so attachment i supplies index i of
     * each list.
     */
    private void getArrayList() {
        if (atts != null) {
            urls.clear();
            descs.clear();
            page_nums.clear();
            attach_ids.clear();
            for (Attachment att : atts) {
                urls.add(att.getUrl());
                descs.add(att.getPage_desc());
                page_nums.add(att.getPage_num());
                attach_ids.add(att.getAttach_id());
            }
        }
    }

    @Override
    protected void initViewSuper() {
        super.initViewSuper();
        TitleBarUtils.setupTitleBar(this, true);
        progressDialog = DialogUtils.createProgressDialog(this, R.string.empty);

        // changeUIByTag runs first so that changeUIByAuthority, when edit_no_upload is set, can
        // override the visibility of edit_pages_rl and edit_comments_iv.
        changeUIByTag();

        if (edit_no_upload) {
            changeUIByAuthority();
        }

        // The display reports its size in the current orientation, so a landscape screen is
        // swapped: 1920x1080 becomes width 1080 and height 1920.
        screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();

        if (screenWidth > screenHeight) {
            screenWidth = getWindow().getWindowManager().getDefaultDisplay().getHeight();
            screenHeight = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        }

        gallery.setScreen(screenWidth, screenHeight);
        gallery.setVerticalFadingEdgeEnabled(false);
        gallery.setHorizontalFadingEdgeEnabled(false);

        // 路径提示绝对定位
        pathTV = new TextView(this);
        pathTV.setTextColor(Color.WHITE);
        pathTV.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams pathParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pathParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mygallery);
        contentRL.addView(pathTV, pathParams);
    }

    /**
     * Hides the three action buttons, then re-shows them by caller tag. Tag "3000" shows share,
     * plus add-to-me for another user's excerpt or page editing for one's own. Tags "3001", "3004"
     * and MeFragment.tag show page editing only for one's own excerpt. Without atts, page editing
     * is shown, and any other tag leaves all three hidden. Reads atts.get(position), so position
     * must be a valid index whenever atts is non-empty.
     */
    private void changeUIByTag() {

        addToMErl.setVisibility(View.GONE);
        toSharerl.setVisibility(View.GONE);
        edit_pages_rl.setVisibility(View.GONE);

        if (StringUtils.equals(fromWhereTag, "3000")) {

            if (!ListUtils.isEmpty(atts)) {
                toSharerl.setVisibility(View.VISIBLE);
                if (UserManager.getCurrentUser().getUser_id() != atts.get(position).getUser_id()) {
                    // 摘录
                    addToMErl.setVisibility(View.VISIBLE);
                } else {
                    edit_pages_rl.setVisibility(View.VISIBLE);
                }
            } else {
                edit_pages_rl.setVisibility(View.VISIBLE);
            }

        } else if (StringUtils.equals(fromWhereTag, "3001") || StringUtils.equals(fromWhereTag, "3004") || StringUtils.equals(fromWhereTag, MeFragment.tag)) {

            if (!ListUtils.isEmpty(atts)) {
                if (UserManager.getCurrentUser().getUser_id() != atts.get(position).getUser_id()) {
                    edit_pages_rl.setVisibility(View.GONE);
                } else {
                    edit_pages_rl.setVisibility(View.VISIBLE);
                }
            } else {
                edit_pages_rl.setVisibility(View.VISIBLE);
            }
        }

        if (!ListUtils.isEmpty(atts)) {
            changeUIByUser(atts.get(position).getUser_id());
        }

    }

    //判断是不是当前用户自己的动能，不是自己的无法修改批注
    private void changeUIByUser(int me_id) {
        // User ids are compared as ints; only the excerpt's owner sees the note-edit icon.
        if (UserManager.getCurrentUser().getUser_id() != me_id) {
            edit_comments_iv.setVisibility(View.GONE);
        } else {
            edit_comments_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applied only in no-upload mode, where can_edit alone decides, overriding the owner checks
     * made earlier.
     */
    private void changeUIByAuthority() {
        if (!can_edit) {
            edit_pages_rl.setVisibility(View.GONE); 
            edit_comments_iv.setVisibility(View.GONE);
        } else {
            edit_pages_rl.setVisibility(View.VISIBLE);
            edit_comments_iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initDataSuper() {
        super.initDataSuper();
        bitMapUtilPublic = new BitmapLoader();
        mLearnService = new LearnService(this);

        galleryAdapter = new GalleryAdapter(this, urls, bitMapUtilPublic, progressDialog);
        gallery.setAdapter(galleryAdapter);
        gallery.setSelection(position);

        // onTouch forwards events to this detector, so it has to exist before any touch is passed
        // in.
        gestureScanner = new GestureDetector(new SimpleGesture());
    }

    @Override
    protected void initListenerSuper() {
        super.initListenerSuper();

        // Closes the comments panel, then posts the selected attachment's ids, page and note, each
        // turned into a string with + "". The callback does nothing with the reply.
        addToMErl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toggleShowComments();

                RequestParams params = new RequestParams();
                params.put("attach_id", atts.get(forRem).getAttach_id() + "");
                params.put("share_id", atts.get(forRem).getShare_id() + "");
                params.put("page_num", atts.get(forRem).getPage_num() + "");
                params.put("page_desc", atts.get(forRem).getPage_desc());
                mLearnService.saveBookExcerptToMe(DigestPicActivity.this, params, new AbsService.ServiceCallback() {

                    @Override
                    public void callback(Object... objects) {

                    }
                });
            }
        });

        toSharerl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toggleShowComments();

                // Opens the share that the selected attachment belongs to.
                NewShareDetailActivity.gotoShareDetail(DigestPicActivity.this, atts.get(forRem).getShare_id() + "", null);
            }
        });

        edit_comments_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toggleShowComments();
                showEditCommentsDialog();
            }
        });

        // This is the only control that shows the comments panel; other buttons only hide it
        // through toggleShowComments.
        view_comments_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showComments = !showComments;
                if (showComments) {
                    hold_comments_ll.setVisibility(View.VISIBLE);
                } else {
                    hold_comments_ll.setVisibility(View.GONE);
                }

            }
        });

        edit_pages_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toggleShowComments();
                showEditPageDialog();
            }
        });

        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });

        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Updates forRem first so the buttons and dialogs follow the visible page. The
            // counter, note and title update only while position is within descs, which
            // checkArrayList pads. For example, position 2 of 5 URLs shows "3/5" and a title such
            // as "P12".
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                forRem = position;

                if (view == null) {
                    view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.gallary_image_item, null);
                }
                if (urls.size() > 0 && position < descs.size()) {
                    num.setText((position + 1) + "/" + urls.size());
                    String str = descs.get(position);
                    if (StringUtils.isEmpty(str)) {
                        // An empty note is shown as a fixed placeholder, but descs keeps the empty
                        // value.
                        str = "暂无批注";
                    }
                    context_comments_tv.setText(str);
                    TitleBarUtils.setTitle(DigestPicActivity.this, "P" + page_nums.get(position));

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens a file browser at the local cached path of the long-pressed image; returning true
        // consumes the long press.
        gallery.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                FileBrowserDialog dialog = new FileBrowserDialog(DigestPicActivity.this, R.style.MyDialog);
                dialog.setPath(ImageLoader2.getLocalPath(urls.get(position)));
                dialog.show();
                return true;
            }
        });
    }

    /**
     * Only ever hides the panel, flipping showComments so it matches; when the panel is already
     * hidden nothing changes.
     */
    private void toggleShowComments() {
        if (hold_comments_ll.getVisibility() == View.VISIBLE) {
            hold_comments_ll.setVisibility(View.GONE);
            showComments = !showComments;
        }
    }

    /**
     * Pads descs with "无" and page_nums and attach_ids with 0 until each is as long as urls; lists
     * that are longer are not trimmed. For example, 3 URLs and 1 note give two added "无" entries.
     */
    private void checkArrayList() {
        if (descs != null && urls.size() > descs.size()) {
            for (int i = descs.size(); i < urls.size(); i++) {
                descs.add("无");
            }
        }

        if (page_nums != null && urls.size() > page_nums.size()) {
            for (int i = page_nums.size(); i < urls.size(); i++) {
                page_nums.add(0);
            }
        }

        if (attach_ids != null && urls.size() > attach_ids.size()) {
            for (int i = attach_ids.size(); i < urls.size(); i++) {
                attach_ids.add(0);
            }
        }
    }

    /**
     * Empty input shows a prompt and keeps the dialog open. When bookPageNum is "120", entering
     * 150 shows a message and returns without changes. A valid page is written into page_nums
     * before saving, because updateExcerptAndPageNum reads the value from that list.
     */
    private void showEditPageDialog() {
        dlg = WxDefineDialog.getInstance().getEditPageDialog(DigestPicActivity.this, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String temp = dlg.getInPut();
                if (!StringUtils.isEmpty(temp)) {
                    int page = Integer.parseInt(temp);
                    if (!StringUtils.isEmpty(bookPageNum) && !"0".equals(bookPageNum)) {
                        int bpn = Integer.parseInt(bookPageNum);
                        if (page > bpn) {
                            showMessage("当前页码大于总页码" + bpn);
                            return;
                        }
                    }
                    // 左上角 当前页
                    page_nums.set(forRem, page);
                    TitleBarUtils.setTitle(DigestPicActivity.this, "P" + page_nums.get(forRem));
                    dlg.dismissDialog();

                    if (edit_no_upload) {
                        updateNoUploadPageNum(page);
                    } else {
                        updateExcerptAndPageNum();
                    }
                } else {
                    showMessage("请输入一个页码");
                }
            }
        });
        // Prefills the dialog with the current page's number.
        dlg.setInPut("" + page_nums.get(forRem));
    }

    /**
     * The new note comes from the clicked view's tag. It is stored in descs before saving, since
     * the server save reads descs at forRem; an empty note shows a prompt and changes nothing.
     */
    private void showEditCommentsDialog() {
        dlg = WxDefineDialog.getInstance().getEditCommentsDialog(DigestPicActivity.this, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String temp = view.getTag().toString();
                if (!StringUtils.isEmpty(temp)) {
                    descs.set(forRem, temp);
                    context_comments_tv.setText(temp);
                    dlg.dismissDialog();

                    if (edit_no_upload) {
                        updateNoUploadDesc(temp);
                    } else {
                        updateExcerptAndPageNum();
                    }
                } else {
                    showMessage("请填写批注");
                }
            }
        }, descs.get(forRem));
    }

    /**
     * Each no-upload broadcast carries one changed value plus position, the starting index from
     * the intent.
     */
    private void updateNoUploadDesc(String desc) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("desc", desc);
        map.put("position", position);

        sendBroadCastSuper1("1003", map);
    }

    private void updateNoUploadPageNum(int pageNum) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page_num", pageNum);
        map.put("position", position);

        sendBroadCastSuper1("1003", map);
    }

    private void updateExcerptAndPageNum() {
        // Sends page number and note together, so changing either one resends both. The callback
        // reports the index and values that were sent.
        final int index = forRem;
        final String savedDesc = descs.get(index);
        final Integer savedPageNum = page_nums.get(index);
        mLearnService.saveBookExcerptAndPageNum(this, attach_ids.get(index), savedPageNum, savedDesc, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... objects) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("desc", savedDesc);
                map.put("page_num", savedPageNum);
                map.put("forRem", index);
                sendBroadCastSuper1("1002", map);
            }
        });
    }

    /**
     * Preloads the two neighbours of position: with 10 URLs, position 4 loads 3 and 5; position 0
     * loads only 1, and position 9 loads only 8.
     */
    protected void GalleryWhetherStop(int position, View view) {
        int page = position - 1;
        if (page >= 0) {
            loadImage(urls.get(page), page);
        }

        int page1 = position + 1;
        if (page1 <= (urls.size() - 1)) {
            loadImage(urls.get(page1), page1);
        }
    }

    /**
     * Skips null, empty and literal "null" URLs; comparing against the literals first is
     * null-safe.
     */
    private void loadImage(String url, int position) {
        if (!"null".equals(url) && !"".equals(url) && url != null) {
            ImageLoader2.download(url, new MyDownLoad(position));
        }
    }

    /**
     * Keeps the adapter position so that the finished file is drawn into the matching gallery
     * child.
     */
    class MyDownLoad implements FileLoader.DownloadCallback {

        private int position;

        public MyDownLoad(int position) {
            this.position = position;
        }

        @Override
        public void onLoading(long current, long total, int process) {

        }

        @Override
        public void onFileLoaded(final File localFile, String url) {
            // Recorded before switching to the UI thread, so imagePath always names the most
            // recently finished file.
            imagePath = localFile.getAbsolutePath();

            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // Decoded with screenWidth, the portrait short side, as the width argument.
                    bmp = bitMapUtilPublic.decodeFile(localFile.getAbsolutePath(), screenWidth, 0);
                    if (bmp != null && !bmp.isRecycled()) {
                        // Gallery children are indexed from the first visible item: position 5
                        // with first visible 4 is child 1. An off-screen position yields null and
                        // the bitmap is not shown.
                        View v = gallery.getChildAt(position - gallery.getFirstVisiblePosition());
                        if (v != null) {
                            MyPicImageView s = (MyPicImageView) v.findViewById(R.id.pic);
                            if (s != null) {
                                // Dimensions are given to the view before the bitmap is set.
                                s.setImageHeight(bmp.getHeight());
                                s.setImageWidth(bmp.getWidth());
                                s.setImageBitmap(bmp);
                                s.invalidate();
                            }
                        }

                    } else if (imageView != null) {
                        imageView.setImageBitmap(null);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the loader before the base class tears down.
        bitMapUtilPublic.release(); 
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code with an OK result is handled. It copies imagePath into the chosen
        // folder, shows the copy's result text, and then shows the folder under the gallery.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            showMessage(VideoUtil.copyFile(imagePath, path + "/"));
            pathTV.setText("已保存至" + path + "文件夹下");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        View v = gallery.getSelectedView();

        MyPicImageView picView = (MyPicImageView) v.findViewById(R.id.pic);
        BitmapDrawable bfromD = (BitmapDrawable) picView.getDrawable();
        if (bfromD != null) {
            Bitmap b = bfromD.getBitmap();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                picView.setImageHeight(b.getWidth());
                picView.setImageWidth(b.getHeight());
                picView.setImageBitmap(b);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏
                picView.setImageHeight(b.getHeight());
                picView.setImageWidth(b.getWidth());
                picView.setImageBitmap(b);
            }
        }

    }

    /*** 触屏 **/
    private GestureDetector gestureScanner;

    /**
     * Returns whatever the detector reports, so a touch is consumed only when a gesture callback
     * returns true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureScanner.onTouchEvent(event);
    }

    private class SimpleGesture extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returns false, so single taps are never consumed.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }
    }

    /**
     * Back finishes with a slide-out animation and returns false; every other key goes to the base
     * class.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }
}
