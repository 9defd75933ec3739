/*
 * Shows one club's detail screen as tabbed pages. A scrollable tab strip and a view pager are
 * driven by parallel lists of titles and page views: a feed page, a data page and an activities
 * page, with a slide page that events insert or remove at index 1. The club comes from the launch
 * intent, or failing that from app-wide data looked up by tag and position. Observer events,
 * broadcasts passed to handlerBoradCastReceiver and activity results route deletions, picked
 * files, photos, videos, books and posts into the feed page. Lifecycle calls are forwarded to the
 * feed and activities pages, and both observer registrations made during creation are undone in
 * onDestroy.
 */
package com.raltevia.weixue.activities.schm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventObservable;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.ClubTabAdapter;
import com.raltevia.weixue.adapter.pager.ViewListPagerAdapter;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.activities.share.ShareInfosListActivity;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.ParentViewPager;
import com.raltevia.weixue.definedview.ScrollableTabView;
import com.raltevia.weixue.definedview.schm.SchMRingDetailAbsLoadView;
import com.raltevia.weixue.definedview.schm.SchMRingDetailActive;
import com.raltevia.weixue.definedview.schm.SchMRingDetailData;
import com.raltevia.weixue.definedview.schm.SchMRingDetailDynamic;
import com.raltevia.weixue.definedview.schm.SchMRingDetailPPT;
import com.raltevia.weixue.definedview.share.ShareNewMessagePop;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.UpLoadFile;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.ReferTypeHelper;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_detail)
public class SchoolMateRingDetailActivity extends BaseActivity {

    /**
     * Shared by all instances; this activity adds itself in onCreate and removes itself in
     * onDestroy.
     */
    public static EventObservable observable = new EventObservable();
    /**
     * Action strings used as observer event keys, through EventKeys.keyOf in update, or as the
     * action extra compared in handlerBoradCastReceiver and sent by sendBroad.
     */
    public static final String ACTION_RELAOD_LIST = "ACTION_RELAOD_LIST";
    public static final String ACTION_UPDATE_PPT = "ACTION_UPDATE_PPT";
    public static final String ACTION_SHOW_PPT = "ACTION_SHOW_PPT";
    public static final String ACTION_HIDE_PPT = "ACTION_HIDE_PPT";
    public static final String ACTION_QUICK_CLUB= "ACTION_QUICK_CLUB";
    public static final String ACTION_UPDATE_LIST = "ACTION_UPDATE_LIST";

    public static final String POST_LIST_TAG = "POST_LIST_TAG";
    /**
     * Serves as the slide page's tab title and as the marker update checks to tell whether that
     * page is currently shown.
     */
    private final String PPT = "PPT";

    @ViewInject(value = R.id.tabview)
    private ScrollableTabView tabView;

    /**
     * Kept index-aligned with viewList: title i labels the page view at index i, so every insert
     * or remove must touch both lists at the same index.
     */
    private ArrayList<CharSequence> tabTitles;
    private ScrollableTabView.TabAdapter ta;


    public static final String ACTION_SAVE_OFF_POST = "ACTION_SAVE_OFF_POST";
    @ViewInject(value = R.id.content_ViewPager)
    private ParentViewPager mViewPager;
    private ViewListPagerAdapter viewpagerAdapter;
    private UpLoadFile upLoadFile;
    private BitmapUtil2 bitmapUtilPublic;
    private SchMRingDetailActive mSchMRingDetailActive;
    private SchMRingDetailDynamic mSchMRingDetailDynamic;
    private SchMRingDetailPPT ppt;
    private List<SchMRingDetailAbsLoadView> viewList;
    private ClubPostService mClubPostService;
    private Club currentClub;
    private ClubService clubService;
    private Share share;
    private boolean isShow;
    @ViewInject(value = R.id.function_menu_left)
    private LinearLayout titleView;
    private ShareNewMessagePop mShareNewMessagePop;
    /**
     * Index of this club in the app-wide data for tagType. It is -1 when the intent does not carry
     * it, and it is passed unchanged to the settings, slide and edit screens and to broadcasts.
     */
    private int position;
    /**
     * Replaced by the intent's "tag" extra whenever a bundle exists, so it can become null if that
     * extra is missing.
     */
    private String tagType = "";
    /**
     * Holds the last album selection for the slide page. It keeps its contents when a later album
     * result arrives with nothing picked.
     */
    private ArrayList<UploadPicture> albumlist = new ArrayList<UploadPicture>();
    private int updateLocalNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras at all, currentClub stays null and the title falls back to an empty
        // string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentClub = (Club) bundle.get("currentclub");
            position = bundle.getInt("position", -1);
            tagType = bundle.getString("tag");
            if (currentClub == null) {
                // Fallback used when the caller passes only tag and position rather than the club
                // object itself.
                currentClub = (Club) ApplicationInfo.getInstance().getData(tagType, position);
            }
        }
        observable.addObserver(this);
        // The order matters. initView creates the popup that initListener wires, and initData
        // creates the feed page that the saved-state restore below writes into.
        initView();
        initListener();
        initData();
        if (savedInstanceState != null) {
            // Restores the camera photo file name, so that a request-6 result arriving after the
            // activity was recreated can still find the captured image.
            mSchMRingDetailDynamic.bottomView.localTempImageFileName = savedInstanceState.getString("localTempImageFileName");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because the camera app may run while this activity is destroyed; onActivityResult
        // rebuilds the photo file from this name.
        outState.putString("localTempImageFileName", mSchMRingDetailDynamic.bottomView.localTempImageFileName);
    }

    @Override
    protected void onStart() {

        super.onStart();
        // Passes the start callback to the feed page, which pairs with the onStop forwarding
        // below.
        mSchMRingDetailDynamic.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.raltazo.android.ChartActivity.ChooseImgsFromPhotos");
        filter.addAction("com.raltazo.android.ChartActivity.ChooseImgsFromCamera");
    }

    private void initView() {
        // Subscribes to share events. The matching removeObserver call is in onDestroy.
        ShareFragment.observable.addObserver(this);
        mShareNewMessagePop = new ShareNewMessagePop(this);
        setTitle();
        TitleBarUtils.setBackButton(this, "返回");
        // Initialised here and released in onDestroy, so the helper's lifetime matches this
        // activity.
        ReferTypeHelper.getInstance().init(this);
        TitleBarUtils.setRightButton(R.drawable.top_setting_selector, this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SchoolMateRingDetailActivity.this, SchoolMateRingSettingActivity.class);
                Bundle bundle = new Bundle();
                // Sends position and tag so the settings screen can find the same club in app-wide
                // data. The club object is attached only when one was resolved.
                bundle.putInt("position", position);
                bundle.putString("tag", tagType);
                if (currentClub != null) {
                    bundle.putSerializable("club", currentClub);
                }
                intent.putExtras(bundle);
                // Request code 1000. A successful result makes this activity broadcast
                // ACTION_QUICK_CLUB, pass the position back to its caller and finish.
                startActivityForResult(intent, 1000);
            }
        });
    }

    private void setTitle() {
        // Also called again when a CLUB_CHANGED action arrives, so the title reflects the club's
        // current name.
        TitleBarUtils.setTitle(this, currentClub != null ? currentClub.getName() : "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData() {
        mClubPostService = new ClubPostService(this);
        clubService = new ClubService(this);
        bitmapUtilPublic = new BitmapUtil2();//用于缓存图片
        // One bitmap cache is shared with the slide page and cleared in onDestroy.
        bitmapUtilPublic.setCacheSize(40);
        viewList = new ArrayList<>();
        mSchMRingDetailDynamic = new SchMRingDetailDynamic(this)
                .setCurrentClub(currentClub);
        viewList.add(mSchMRingDetailDynamic);
        // The slide page is built here but not added to viewList; it only appears after an
        // ACTION_SHOW_PPT event.
        ppt = new SchMRingDetailPPT(this)
                .setBitmapCache(bitmapUtilPublic)
                .setCurrentClubPosition(currentClub, position, tagType);
        // Page order is feed (0), data (1) and activities (2), matching the three tab titles added
        // below.
        viewList.add(new SchMRingDetailData(this).setClub(currentClub));
        mSchMRingDetailActive = new SchMRingDetailActive(this).setCurrentClubPosition(currentClub, position);
        viewList.add(mSchMRingDetailActive);

        tabTitles = new ArrayList<>();
        tabTitles.add("动态");
        tabTitles.add("资料");
        tabTitles.add("活动");

        ta = new ClubTabAdapter(this, tabTitles);
        tabView.setAdapter(ta);
        viewpagerAdapter = new ViewListPagerAdapter(this, viewList);
        mViewPager.setAdapter(viewpagerAdapter);
        // Links the tab strip to the pager so tapping a tab moves to the matching page.
        tabView.setViewPage(mViewPager);
        mViewPager.setCurrentItem(0);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Announces this club's position with action "1009", but only when the device reports
            // a network connection.
            sendBroad("1009", position);
        }

    }


    private void initListener() {
        mShareNewMessagePop.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clubIntent = new Intent(SchoolMateRingDetailActivity.this, ShareInfosListActivity.class);
                // Uses currentClub directly, so this handler assumes a club was resolved in
                // onCreate.
                clubIntent.putExtra("clubid", currentClub.getClub_id());
                startActivity(clubIntent);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabView.selectTab(position);
                // Tells the newly visible page it was selected. This relies on viewList matching
                // the pager's pages index for index.
                viewList.get(position).onChecked();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initListenerAfterLoad() {
        // Same as initListener's page listener, except that it does not call onChecked on the
        // selected page.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabView.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here and set again in onResume, so it is true only while the screen is in the
        // foreground.
        isShow = false;
        mShareNewMessagePop.hideView();
    }

    private void showCurrentView() {

    }

    @Override
    public void update(EventMessage eventMsg) {
        String key = eventMsg.getKey();
        if (EventKeys.keyOf(ACTION_UPDATE_PPT).equals(key)) {
            // Asks the slide page to reload its content; the argument passed is true.
            ppt.reloadPPT(true);
        } else if (EventKeys.keyOf(ACTION_SHOW_PPT).equals(key)) {
            if (!tabTitles.contains(PPT)) {
                // Inserting at index 1 in both lists keeps them aligned and places the slide tab
                // right after the feed. The contains check stops a second ACTION_SHOW_PPT from
                // adding it twice.
                viewList.add(1, ppt);
                tabTitles.add(1, PPT);
                // Setting the adapters again makes the tab strip and pager pick up the changed
                // lists; ViewPager rebuilds its pages when given an adapter.
                tabView.setAdapter(ta);
                mViewPager.setAdapter(viewpagerAdapter);
            }
        } else if (EventKeys.keyOf(ACTION_HIDE_PPT).equals(key)) {
            if (tabTitles.contains(PPT)) {
                // Removes by object and by title rather than by index, so it works wherever the
                // slide page currently sits.
                viewList.remove(ppt);
                tabTitles.remove(PPT);
                tabView.setAdapter(ta);
                mViewPager.setAdapter(viewpagerAdapter);
            }
        } else if (EventKeys.keyOf("2002").equals(key)) {
            // Key "2002" carries the post under "share", which the feed page then drops.
            Post share = (Post) eventMsg.getValue("share");
            mSchMRingDetailDynamic.deletePost(share);
        } else if (EventKeys.keyOf(ACTION_SAVE_OFF_POST).equals(key)) {
        }
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        String action = intent.getStringExtra("action");
        if ("com.raltazo.android.activity.FILEBROWSER".equals(action)) {
            String path = intent.getStringExtra("filepath");
            // Keeps the text after the last slash as the display name, so "/sdcard/docs/a.pdf"
            // gives "a.pdf"; a path with no slash gives lastIndexOf -1, so the whole path is kept.
            String name = path.substring(path.lastIndexOf("/") + 1, path.length());
            mSchMRingDetailDynamic.setFilePath(path, name);
        } else if (ACTION_UPDATE_LIST.equals(action)) {
        } else if ("CLUB_CHANGED".equals(action)) {
            setTitle();
        } else if (ACTION_RELAOD_LIST.equals(action)) {
        }
        // Checked for every broadcast, whatever the action: the first matching key picks text
        // sharing, activity creation (request 1024) or the slide editor.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Intent intent2 = new Intent();
            Bundle bundle2 = new Bundle();
            if (bundle.containsKey("takenotes")) {
                intent2.setClass(this, ShareCreateTextActivity.class);
                intent2.putExtra("club_ids", "" + currentClub.getClub_id());
                intent2.putExtra("flag", "CLUB");
                startActivity(intent2);
            } else if (bundle.containsKey("primaryactivities")) {
                bundle2.putSerializable("club", currentClub);
                intent2.setClass(this, SchoolMateRingCreateActiveActivity.class);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 1024);
            } else if (bundle.containsKey("primaryppt")) {
                intent2.setClass(this, SchoolMateRingEditActivity.class);
                intent2.putExtra("position", position);
                intent2.putExtra("tag", tagType);
                startActivity(intent2);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below needs a successful result.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            // Rebuilds the camera photo from the directory and the file name kept in the feed
            // page's bottom view, then compresses it before handing over its path.
            File file = new File(mSchMRingDetailDynamic.bottomView.file_pic_screenshot,
                    mSchMRingDetailDynamic.bottomView.localTempImageFileName);
            BitmapUtils.compressImage(file);
            mSchMRingDetailDynamic.setPicPath(file.getAbsolutePath());
        }
        if (requestCode == SchMRingDetailPPT.PUBLIST_PPT && resultCode == RESULT_OK) {
            // Copies the album picker's static selection and then empties it, so the next pick
            // starts from nothing. If nothing was picked, albumlist keeps its earlier contents,
            // and those are what gets uploaded.
            if (AlbumsActivity.uploadPictures.size() != 0) {
                albumlist.clear();
                albumlist.addAll(AlbumsActivity.uploadPictures);
                updateLocalNum = albumlist.size();
                AlbumsActivity.uploadPictures.clear();
            }
            if (ppt != null) ppt.uploadPic(albumlist);
        }
        // Only the results below read extras from data, so they are skipped entirely when no
        // intent comes back.
        if (data != null) {
            if ((requestCode == 1024) && resultCode == RESULT_OK) {
                Post active = (Post) data.getExtras().getSerializable("post");
                mSchMRingDetailDynamic.setActive(active);
            } else if ((requestCode == 1023) && resultCode == RESULT_OK) {

                Post share = (Post) data.getExtras().getSerializable("post");
                int pos = data.getExtras().getInt("position", -1);
                // A result without a position ends processing here.
                if (pos == -1) return;

            }else if ((requestCode == 1000) && resultCode == RESULT_OK) {
                // Falls back to -1 when settings returns no position, and the same value is both
                // broadcast and returned to this activity's caller.
                sendBroad(ACTION_QUICK_CLUB,data.getIntExtra("position", -1));
                Intent intent2 = new Intent();
                intent2.putExtra("position",data.getIntExtra("position",-1));
                this.setResult(RESULT_OK,intent2);
                finish();
            } else if (requestCode == 5 && resultCode == RESULT_OK) {

                if (data != null) {
                    Uri selectedImage = data.getData();
                    // Only content-style URIs with an authority are resolved to a file path
                    // through the MediaStore DATA column.
                    if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
                        Cursor cursor = getContentResolver().query(selectedImage, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (cursor == null) {
                            return;
                        }
                        try {
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            // Returns without setting a picture when the query yields no row or
                            // lacks the DATA column; the finally block still closes the cursor.
                            if (!cursor.moveToFirst() || columnIndex < 0) {
                                return;
                            }
                            String picturePath = cursor.getString(columnIndex);
                            mSchMRingDetailDynamic.setPicPath(picturePath);
                        } finally {
                            cursor.close();
                        }
                    }
                }
            } else if (requestCode == 200 && resultCode == RESULT_OK) {//选择点播
                String videoPath = data.getStringExtra("path");
                File vedioFile = new File(videoPath);
                // The limit is 1024 * 1024 * 100 = 104,857,600 bytes. File.length returns 0 for a
                // missing file, so such a path passes this check.
                if (vedioFile.length() > 1024 * 1024 * 100) {
                    showMessage("视频不能大于100M");
                } else {
                    mSchMRingDetailDynamic.setVedioPath(videoPath);
                }

            } else if (requestCode == 100 && resultCode == RESULT_OK) {
                // The selected books come back as a raw serializable list and are handed to the
                // feed page as is.
                ArrayList books = (ArrayList) data.getSerializableExtra("selected_books");
                mSchMRingDetailDynamic.setRecommendBook(books);
            } else if (requestCode == 101 && resultCode == RESULT_OK) {
                Post share = (Post) data.getExtras().getSerializable("post");
                mSchMRingDetailDynamic.setShare(share);
            }
        }
    }

    //用于向外发送广播的方法
    private void sendBroad(String action, int position) {
        // Every outgoing broadcast starts from the shared config intent and carries the action and
        // position as extras.
        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
        intent.putExtra("action", action);
        intent.putExtra("position", position);
        sendBroadcast(intent);
    }

    private void uploadPic(final UploadPicture pic) {
        // Single-picture form of the slide upload used for album results, skipped while ppt is
        // null.
        if (ppt != null) ppt.uploadPic(pic);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the onStart forwarding so the feed page sees the same start and stop cycle as
        // this activity.
        mSchMRingDetailDynamic.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmaps shared with the slide page.
        bitmapUtilPublic.clearCache();
        ReferTypeHelper.getInstance().release();
        ShareFragment.observable.removeObserver(this);
        // The observable is static, so only this activity is removed from it.
        observable.removeObserver(this);
        // Lets the feed and activities pages release their own resources after this activity's
        // observers are removed.
        mSchMRingDetailDynamic.onDestory();
        mSchMRingDetailActive.onDestory();
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, unlike onPause, which clears the flag after calling super.
        isShow = true;
        super.onResume();
    }


    /**
     * 拍照、选择照片回调
     *
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            String FromLocalImage = "";
            String FromCameraImage = "";
            // Reads the image from the extra that matches the action. An action matching neither
            // leaves both values empty.
            if ("com.raltazo.android.ChartActivity.ChooseImgsFromPhotos".equals(action)) {
                FromLocalImage = intent.getStringExtra("CHOOSE_IMG_FROMPHOTOS");
            } else if ("com.raltazo.android.ChartActivity.ChooseImgsFromCamera".equals(action)) {
                FromCameraImage = intent.getStringExtra("CHOOSE_IMG_FROMCAMERA");
            }

            // Any action other than the camera one sends FromLocalImage, which is an empty string
            // when the action was not the photo-picker one either.
            mSchMRingDetailDynamic.setPicPath("com.raltazo.android.ChartActivity.ChooseImgsFromCamera".equals(action)
                    ? FromCameraImage : FromLocalImage);
        }
    }

}
