/*
 * Shows the detail screen for one lesson, passed in the launching Intent, as a ListView with a
 * fixed header and a switchable footer. onCreate builds the views, binds the adapters and then the
 * listeners. loadData clears the cached lists and asks LearnService to fill the shared lesson
 * object, then setData copies its lists into the adapters and re-applies the current tab. The four
 * tab buttons route through addWhichFooterView, which attaches exactly one footer (PPT, books or
 * clubs) or fills the share adapter with notes. Broadcasts, observer events from ShareFragment and
 * activity results all feed back into the same lesson object and adapters.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltazo.annotation.OnClickInject;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.GalleryImageAdapter;
import com.raltevia.weixue.adapter.learn.BookListAdapter;
import com.raltevia.weixue.adapter.learn.PptListAdapter;
import com.raltevia.weixue.adapter.schm.ClubListAdapter;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingNewActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.definedview.learn.LearnLessonDetailPPT;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.definedview.schm.SchMRingDetailPPT;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.SchMFrament;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InjectedActivity
@ContentLayout(value = R.layout.learn_lesson_detail_layout)
public class LearnLessonDetailActivity extends BaseActivity {
    /**
     * Used as both the log tag and the ImageLoader2 cache key; the header image, the picture grid
     * and the PPT view all share this cache, and onDestroy releases it under the same key.
     */
    public static final String tag = "LearnLessonDetailActivity";
    /**
     * Request code for creating a new club from the club footer; a RESULT_OK with this code
     * reloads the lesson.
     */
    private final int REFRESECLUB = 0X000DE;
    /**
     * Key under which the lesson's share list is stored in ApplicationInfo, and the value that
     * observer events must carry under "4003" to be handled by this screen.
     */
    public static final String LESSON_DETAIL_SHARE_LIST = "lesson_detail_share_list";
    @ViewInject(id = R.id.container_toolbar)
    private LinearLayout bottomToolbarLL;
    @ViewInject(id = R.id.function_menu_left)
    private LinearLayout titleView;
    @ViewInject(id = R.id.school_mate_ring_detailed_picture_collection)
    private LinearLayout publishPPTLL;
    @ViewInject(id = R.id.note_toggle_btn)
    private RadioButton noteToggleBtn;
    @ViewInject(id = R.id.ll_rg_bottom)
    private View noteToolbar;
    public static String REFRESH = "lesson_refresh";
    private ListView fatherListView;
    private View headerView;
    private ImageView lessonPicIV;
    private RadioButton lessonShareBtn, lessonPPTBtn;
    private RadioButton lessonBookBtn, lessonClubBtn;
    private Button lessonPlanBtn, lessonEditBtn;
    private TextView lessonNameTV, lessonAuthorTV, forAddMore;
    private ImageView mapPic;
    private TextView adr, addClubNameTv;
    private View addClub;
    private LearnLessonDetailPPT lessonPPTV;
    private View lessonBookV;
    private View lessonClubV;
    private MyGridView bookListGV;
    private MyListView clubListview;
    private NewShareAdapter shareAdapter;
    private PptListAdapter pptAdapter;
    private BookListAdapter bookAdapter;
    private ClubListAdapter clubAdapter;
    private GalleryImageAdapter picAdapter2;
    private Lesson copyLesson;
    private TextView lessonShareReadNumTV;
    private TextView lessonaddressTV;
    /**
     * Request code for the add-plan screen; a RESULT_OK with it marks the lesson as planned
     * without reloading.
     */
    private int add_plan_requestcode = 1;
    private LearnService mLearnService;
    /**
     * Thumbnail URLs shown by picGridView; filled in the same loop as pictureImagePaths, so index
     * i in one matches index i in the other.
     */
    private ArrayList<String> pictureImageList = new ArrayList<>();
    /**
     * Full-size URLs handed to EnLargePicActivity when a grid cell is tapped, using the cell
     * position as the starting index.
     */
    private ArrayList<String> pictureImagePaths = new ArrayList<>();
    private GridView picGridView;
    private TextView time, infor;
    private TextView setShowTv, setGoneTv;
    /**
     * True only between onResume and onPause; update ignores every observer event while it is
     * false.
     */
    private boolean isShow;
    /**
     * Set once the introduction text has been seen to need more than two lines; it is never reset
     * back to false.
     */
    private boolean isTwoLine;
    /**
     * Whether the user chose to expand the introduction; read by setShowOrGone.
     */
    private boolean isSetShow;
    /**
     * PPT page last requested; loadData uses it as is and laodDateAgain increments it before each
     * further request.
     */
    private int pptImagePage = 1;
    /**
     * Full-size PPT image URLs rebuilt from pptList by updatePPTpic so that showPic can open them
     * by position.
     */
    private ArrayList<String> PPTpictureImagePaths = new ArrayList<String>();

    private List<Image> pptList = new ArrayList<Image>();
    //pptlist的总页数
    private int pptImageTotalPage;
    private List<Book> bookList = new ArrayList<Book>();
    private List<Club> clubList = new ArrayList<Club>();
    /**
     * Last tab passed to addWhichFooterView (0 notes, 1 PPT, 2 books, 3 clubs); setData re-applies
     * it after each reload so a refresh keeps the same tab.
     */
    private int currentTab;
    private Lesson lesson;
    /**
     * When true, tab 0 lists all shares of the lesson and the toggle offers "my notes"; when false
     * it lists only the user's own shares.
     */
    private boolean isMyShare;
    private ShareService mShareService;
    private Share share;
    private TagPopWindow window;
    /**
     * Adapter position of the club last tapped; the "1006" broadcast uses it to mark that club as
     * no longer joined.
     */
    private int whichClub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs views, then data, then listeners: adapters need the views, and listeners read
        // the adapters and the lesson.
        init();

    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Opens the book detail for the tapped cell, passing the book id as a string.
        bookListGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Book item = bookAdapter.getBook(position);
                StudyNavigation.gotoBookDetail(LearnLessonDetailActivity.this, item.getBook_id() + "");
            }
        });

        clubListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                Club item = clubAdapter.getItem(position);
                // Index of the club in the globally cached LOGINCLUB list, not in this adapter;
                // getPosition falls back to 0 when the club is absent there.
                int positon = getPosition(item);
                // Clubs with is_join "1" open the joined-club detail addressed by global position;
                // any other value opens the info screen by club id and the local position, which a
                // later "1007" broadcast returns as "which".
                if ("1".equals(item.getIs_join())) {
                    intent = new Intent(LearnLessonDetailActivity.this, SchoolMateRingDetailActivity.class);
                    intent.putExtra("position", positon);
                    intent.putExtra("tag", LoginActivity.LOGINCLUB);
                } else {
                    intent = new Intent(LearnLessonDetailActivity.this, SchoolMateRingInfoActivity.class);
                    intent.putExtra("club_id", item.getClub_id());
                    intent.putExtra("which", position);
                    Log.d("nyb", "clubid:" + item.getClub_id());
                }
                // Recorded for both branches so a later "1006" broadcast can find the same row.
                whichClub = position;
                startActivity(intent);
            }
        });
        // The four tab buttons only call addWhichFooterView with their index; the footer and
        // toolbar changes all happen there.
        lessonShareBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addWhichFooterView(0);

            }
        });
        lessonPPTBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addWhichFooterView(1);

            }
        });
        lessonBookBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addWhichFooterView(2);
            }
        });
        lessonClubBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addWhichFooterView(3);
            }
        });
        //编辑计划的监听器
        lessonPlanBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // With a plan present the button removes it through the service; the local flag,
                // the button look and the "delete_plan" broadcast change only in the success
                // callback. Without a plan it opens the add-plan screen, and onActivityResult sets
                // the flag on RESULT_OK.
                if (lesson.isHas_plan()) {
                    mLearnService.deleteLearnPlan(LearnLessonDetailActivity.this, "", lesson.getLesson_id() + "", new AbsService.ServiceCallback() {

                        @Override
                        public void callback(Object... objs) {
                            lesson.setHas_plan(false);
                            jionLearn(true);
                            Plan p = new Plan();
                            Map<String, Object> data = new HashMap<String, Object>();
                            // The broadcast carries the lesson converted to a Plan so receivers
                            // can identify which plan was removed.
                            data.put("lesson_plan", p.convertLesson2Plan(lesson));
                            sendBroadCastSuper1("delete_plan", data);
                        }
                    });
                } else {
                    intent.setClass(LearnLessonDetailActivity.this, LearnAddLessonPlanActivity.class);
                    // Passes the cached editable copy rather than the live lesson, so the other
                    // screen works on the copy.
                    intent.putExtra("lesson", getCopyLesson());
                    startActivityForResult(intent, add_plan_requestcode);
                }
            }
        });

        // 课程的编辑
        lessonEditBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnLessonDetailActivity.this, LearnAddLessonPlanActivity.class);
                intent.putExtra("lesson", getCopyLesson());
                intent.putExtra("title", "编辑课程");
                // Sends the same add-plan screen into its edit mode with a custom title, started
                // without a result code; this screen reloads instead through the "1010" or "1005"
                // broadcasts.
                intent.putExtra("style", 1);
                startActivity(intent);
            }
        });
        setShowTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Expand and collapse links just set the flag and let setShowOrGone decide every
                // visibility.
                isSetShow = true;
                setShowOrGone();
            }
        });

        setGoneTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isSetShow = false;
                setShowOrGone();
            }
        });
        picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(LearnLessonDetailActivity.this, EnLargePicActivity.class);
                intent.putExtra("position", position);
                // Sends the full-size list; position indexes it because both picture lists are
                // filled in step.
                intent.putStringArrayListExtra("url", pictureImagePaths);
                startActivity(intent);
            }
        });
        mapPic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnLessonDetailActivity.this, LearnLessonAddressActivity.class);
                // Opens the address screen in display mode at the lesson's stored coordinates.
                intent.putExtra("lon", lesson.getLon());
                intent.putExtra("lat", lesson.getLat());
                intent.putExtra("showLocation", true);
                intent.putExtra("isShow", true);
                startActivity(intent);
            }
        });


        addClub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnLessonDetailActivity.this, SchoolMateRingNewActivity.class);
                // The new club is created for this lesson, prefilled with its name and teacher;
                // the result code triggers a reload.
                intent.putExtra("lesson_id", lesson.getLesson_id());
                intent.putExtra("name", lesson.getName());
                intent.putExtra("author", lesson.getTeacher());
                startActivityForResult(intent, REFRESECLUB);

            }
        });

        // Only logs scroll state changes; onScroll does nothing.
        fatherListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.d("onScrollStateChanged", "执行");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        lessonPicIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The enlarged view opens only when a big picture URL exists, as a one-element
                // list starting at index 0.
                if (!StringUtils.isEmpty(lesson.getBig_pic())){
                    Intent intent = new Intent(LearnLessonDetailActivity.this, EnLargePicActivity.class);
                    List<String> list = new ArrayList<String>();
                    list.add(lesson.getBig_pic());
                    intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                    startActivity(intent);
                }
            }
        });
        //发布ppt的按钮
        publishPPTLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LearnLessonDetailActivity.this, AlbumsActivity.class);
                // Opens the album picker for PPT images; the chosen pictures come back through the
                // static AlbumsActivity.uploadPictures list read in onActivityResult.
                intent.putExtra("useType", false);
                startActivityForResult(intent, SchMRingDetailPPT.PUBLIST_PPT);
            }
        });
    }

    /**
     * Opens the enlarged PPT images at the given index; relies on updatePPTpic having rebuilt the
     * URL list from pptList.
     */
    private void showPic(int position) {
        Intent intent = new Intent(this, EnLargePicActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("url", PPTpictureImagePaths);
        startActivity(intent);
    }

    /**
     * Rebuilds the URL list from scratch so it always has the same length and order as pptList.
     */
    private void updatePPTpic() {
        PPTpictureImagePaths.clear();
        for (int i = 0; i < pptList.size(); i++) {
            PPTpictureImagePaths.add(pptList.get(i).getUrl());
        }
    }

    /**
     * 获取点击学友圈的position
     *
     * @param item 找到点击的item
     * @return 从本地的数据中找到item的在数组的位置
     */
    protected int getPosition(Club item) {
        // Matches clubs by id against the cached LOGINCLUB list in order, so the first match wins;
        // if nothing matches the loop ends and 0 is returned.
        List clubs = ApplicationInfo.getInstance().getDataList(LoginActivity.LOGINCLUB).toList();
        int position = 0;
        for (int i = 0; i < clubs.size(); i++) {
            if (item.getClub_id() == ((Club) clubs.get(i)).getClub_id()) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * 获取要编辑的数据
     */
    private Lesson getCopyLesson() {
        // Built lazily once and then reused; the "1010" and "1005" broadcasts null it so the next
        // edit copies fresh values. Only the fields an edit screen needs are copied, not the
        // share, book, club or PPT lists.
        if (copyLesson == null) {
            copyLesson = new Lesson();
            copyLesson.setLesson_id(lesson.getLesson_id());
            copyLesson.setName(lesson.getName());
            copyLesson.setTeacher(lesson.getTeacher());
            copyLesson.setIntroduce(lesson.getIntroduce());
            copyLesson.setAddress(lesson.getAddress());
            copyLesson.setLesson_date(lesson.getLesson_date());
            copyLesson.setEnd_date(lesson.getEnd_date());
            copyLesson.setFile(lesson.getFile());
            copyLesson.setCreate_user(lesson.getCreate_user());
            copyLesson.setEdit_plan_date(lesson.getEdit_plan_date());
            copyLesson.setCan_edit(lesson.getCan_edit());
            copyLesson.setLat(lesson.getLat());
            copyLesson.setLon(lesson.getLon());
        }
        return copyLesson;
    }

    private void initView() {
        // Registers this activity as an observer of share events; onDestroy unregisters it.
        ShareFragment.observable.register(this);
        TitleBarUtils.setStatusBar(this, true);
        TitleBarUtils.setTitle(this, "课程详情");
        fatherListView = (ListView) findViewById(R.id.fatherListViewId);
        // The header is inflated without a parent and added to the ListView before initData sets
        // the adapter, which older ListView versions require.
        headerView = LayoutInflater.from(this).inflate(R.layout.learn_lesson_detail_header_view, null);
        lessonPicIV = (ImageView) headerView.findViewById(R.id.lesson_pic_iv);
        lessonNameTV = (TextView) headerView.findViewById(R.id.lesson_name_tv);
        lessonAuthorTV = (TextView) headerView.findViewById(R.id.lesson_author_tv);
        lessonaddressTV = (TextView) headerView.findViewById(R.id.lesson_address);
        lessonShareReadNumTV = (TextView) headerView.findViewById(R.id.lesson_share_read_num);
        lessonPlanBtn = (Button) headerView.findViewById(R.id.lesson_plan_operation_btn);
        lessonEditBtn = (Button) headerView.findViewById(R.id.lesson_edit_btn);
        lessonShareBtn = (RadioButton) headerView.findViewById(R.id.lesson_share_btn);
        lessonPPTBtn = (RadioButton) headerView.findViewById(R.id.lesson_ppt_btn);
        lessonBookBtn = (RadioButton) headerView.findViewById(R.id.lesson_book_btn);
        lessonClubBtn = (RadioButton) headerView.findViewById(R.id.lesson_club_btn);
        time = (TextView) headerView.findViewById(R.id.timeId);
        adr = (TextView) headerView.findViewById(R.id.adrId);
        mapPic = (ImageView) headerView.findViewById(R.id.mapPicId);
        infor = (TextView) headerView.findViewById(R.id.inforId);
        picGridView = (GridView) headerView.findViewById(R.id.picGridViewId);
        setShowTv = (TextView) headerView.findViewById(R.id.setShowTvId);
        setGoneTv = (TextView) headerView.findViewById(R.id.setGoneTvId);

        // Header is added as non-selectable so taps on it are not list item clicks.
        fatherListView.addHeaderView(headerView, null, false);

        // The three footers are created once here and only attached or detached later by
        // addWhichFooterView.
        lessonPPTV = new LearnLessonDetailPPT(this);
        lessonPPTV.setBitmapCache(ImageLoader2.getBitmapCache(tag));
        forAddMore = (TextView) lessonPPTV.findViewById(R.id.forAddMore);

        lessonBookV = LayoutInflater.from(this).inflate(R.layout.learn_book_index_child_item_hotbook, null);
        bookListGV = (MyGridView) lessonBookV.findViewById(R.id.book_list_gv);
        lessonClubV = LayoutInflater.from(this).inflate(R.layout.learn_lesson_detail_club, null);
        clubListview = (MyListView) lessonClubV.findViewById(R.id.school_mate_ring_lv);
        // The new-club row is a footer of the inner club list, so it always follows the clubs and
        // is not an adapter item.
        addClub = LayoutInflater.from(this).inflate(R.layout.learn_lesson_plan_add, null);
        addClubNameTv = (TextView) addClub.findViewById(R.id.textViewId);
        addClubNameTv.setText("新建学友圈");
        clubListview.addFooterView(addClub, null, false);
    }


    private void initData() {
        mShareService = new ShareService(this);
        mLearnService = new LearnService(this);
        // loadData dereferences lesson without a null check, so this screen expects the "lesson"
        // extra to be present.
        lesson = (Lesson) getIntent().getSerializableExtra("lesson");
        if (lesson != null) {
            lessonPPTV.setLessonId(lesson.getLesson_id());
        }
        shareAdapter = new NewShareAdapter();
        // The outer ListView's own adapter is the share list; tabs other than 0 empty it and show
        // their content as a footer instead.
        fatherListView.setAdapter(shareAdapter);

        bookAdapter = new BookListAdapter(this, bookList);
        bookListGV.setAdapter(bookAdapter);

        clubAdapter = new ClubListAdapter(this, clubList, new ClubService(LearnLessonDetailActivity.this));
        clubListview.setAdapter(clubAdapter);
        int screenW = DensityUtils.getScreenWidth(this);
        // The picture grid uses the screen width and a column value of 4 to size its cells and
        // shares the activity's bitmap cache.
        picAdapter2 = new GalleryImageAdapter(pictureImageList, ImageLoader2.getBitmapCache(LearnLessonDetailActivity.tag), this, false, screenW, 4);
        picGridView.setAdapter(picAdapter2);

        loadData();

    }

    private void loadData() {
        // Clears old lists before fetching; the callback reads the results from the same lesson
        // object passed to the service, so the service is relied on to fill it in place.
        clearData();
        mLearnService.getLessonDetail(this, lesson, lesson.getLesson_id(), pptImagePage, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... objs) {
                // Stores the share list under LESSON_DETAIL_SHARE_LIST so other screens can read
                // it.
                ApplicationInfo.getInstance().saveTempData("lesson_detail_share_list", lesson.getShare());
                setData();
            }
        });
    }

    /**
     * Requests the next PPT page. The page counter advances even when no request is sent: with a
     * total of 3 pages and page at 3, it becomes 4, 4 > 3, and nothing is fetched. A fetched page
     * replaces pptList rather than appending to it.
     */
    private void laodDateAgain() {
        Log.d("nyb", "laodDateAgain运行了");
        pptImagePage++;
        if (pptImagePage <= pptImageTotalPage) {
            mLearnService.getLessonDetail(this, lesson, lesson.getLesson_id(), pptImagePage, new AbsService.ServiceCallback() {

                @Override
                public void callback(Object... objs) {
                    pptImageTotalPage = lesson.getPpt_image_total_page();
                    pptList.clear();
                    pptList.addAll(lesson.getPpt_image());
                    pptAdapter.notifyDataSetChanged();
                    updatePPTpic();
                }
            });
        }
    }

    /**
     * 清除所有的数据
     */
    private void clearData() {
        // Empties the lesson's own lists, both picture lists and the stored share list; the club,
        // book and PPT lists are refilled by setData.
        lesson.clearAllListData();
        pictureImageList.clear();
        pictureImagePaths.clear();
        ApplicationInfo.getInstance().clear(LESSON_DETAIL_SHARE_LIST);
    }

    /**
     * 更新数据
     *
     * @param lesson
     */
    private void refreshData(Lesson lesson) {
        // Copies each non-null list from the given lesson into this.lesson's matching list and
        // refreshes only that adapter; it relies on this.lesson already holding a list for each
        // one copied.
        if (lesson != null) {
            if (lesson.getBook() != null) {

                if (this.lesson.getBook() != null) {
                    this.lesson.getBook().clear();
                }
                this.lesson.getBook().addAll(lesson.getBook());
                bookAdapter.notifyDataSetChanged();
            }
            if (lesson.getClub() != null) {

                if (this.lesson.getClub() != null) {
                    this.lesson.getClub().clear();
                }
                this.lesson.getClub().addAll(lesson.getClub());
                clubAdapter.notifyDataSetChanged();
            }
            if (lesson.getShare() != null) {
                if (this.lesson.getShare() != null) {
                    this.lesson.getShare().clear();
                }
                this.lesson.getShare().addAll(lesson.getShare());
                shareAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setData() {

        /**
         * 课程头部数据
         */
        ImageLoader2.display(tag, lesson.getPic(), lessonPicIV, true, R.drawable.no_lesson);
        // Read and share counts are joined into one line: "N人在学，M条分享".
        lessonNameTV.setText(lesson.getName());
        lessonShareReadNumTV.setText(lesson.getRead_num() + "人在学，" + lesson.getShare_num() + "条分享");
        lessonAuthorTV.setText(lesson.getTeacher());
        // A lesson with a plan shows the cancel style and one without shows the join style.
        if (lesson.isHas_plan()) {
            jionLearn(false);
        } else {
            jionLearn(true);
        }
        // The edit button is only ever made visible here; nothing hides it again on a later
        // reload.
        if (lesson.getCan_edit()) {
            lessonEditBtn.setVisibility(View.VISIBLE);
        }

        //时间
        String time1 = lesson.getLesson_date();//开始日期
        String time2 = lesson.getEnd_date();//结束日期

        // An empty start date or the all-zero placeholder hides the time row; the end date is
        // appended after "-" only when it is neither empty nor the placeholder.
        if ("0000-00-00 00:00".equals(time1) || "".equals(time1)) {
            time.setVisibility(View.GONE);
        } else {
            String timeText = "";
            if ("0000-00-00 00:00".equals(time2) || "".equals(time2)) {
                timeText = "时间:" + time1;
            } else {
                timeText = "时间:" + time1 + "-" + time2;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(timeText);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.GRAY);
            // Grays the first three characters, which are exactly the label "时间:"; the same
            // three-character range is used for the "地址:" and "简介:" labels below.
            builder.setSpan(redSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            time.setText(builder);
            time.setVisibility(View.VISIBLE);
        }
        //地址
        String a = lesson.getAddress();
        if (!StringUtils.isEmpty(a)) {
            a = "地址:" + a;
            SpannableStringBuilder builder = new SpannableStringBuilder(a);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.GRAY);
            builder.setSpan(redSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            adr.setText(builder);
            adr.setVisibility(View.VISIBLE);
        } else {
            adr.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(lesson.getMap_pic())) {
            ImageLoader2.display(tag, lesson.getMap_pic(), mapPic,
                    true, R.drawable.fail_pic);
            mapPic.setVisibility(View.VISIBLE);
        } else {
            mapPic.setVisibility(View.GONE);
        }

        //简介
        String intro = lesson.getIntroduce();
        if (!StringUtils.isEmpty(intro)) {
            intro = "简介:" + intro;
            SpannableStringBuilder builder = new SpannableStringBuilder(intro);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.GRAY);
            builder.setSpan(redSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            infor.setText(builder);
            infor.setVisibility(View.VISIBLE);
        } else {
            infor.setVisibility(View.GONE);
        }

        // Only picture attachments go into the grid; thumbnail and full URL are added together so
        // the two lists stay aligned.
        for (Attachment attachment : lesson.getFile()) {
            if (Attachment.AttachmentType.PICTURE == attachment.attachmentType) {
                pictureImageList.add(attachment.getThumbnail());
                pictureImagePaths.add(attachment.getUrl());
            }
        }
        pptImageTotalPage = lesson.getPpt_image_total_page();
        Log.d("nyb", "pptImageTotalPage:" + pptImageTotalPage);
        // Copies into the adapter-backed lists instead of replacing them, since the adapters hold
        // these list references.
        clubList.clear();
        clubList.addAll(lesson.getClub());
        bookList.clear();
        bookList.addAll(lesson.getBook());
        pptList.clear();
        pptList.addAll(lesson.getPpt_image());
        bookAdapter.notifyDataSetChanged();
        clubAdapter.notifyDataSetChanged();
        shareAdapter.notifyDataSetChanged();
        picAdapter2.notifyDataSetChanged();
        updatePPTpic();
        // With no personal shares the flag is flipped, so on a first load (flag false) tab 0 lists
        // all shares instead of an empty personal list.
        if (ListUtils.isEmpty(lesson.getMy_share())) {
            isMyShare = !isMyShare;
        }
        // Re-applies the saved tab so a reload keeps the footer and toolbars the user had.
        addWhichFooterView(currentTab);
    }

    @OnClickInject(value = {R.id.note_toggle_btn, R.id.note_add_btn})
    public void clickNoteButton(View v) {
        // The toggle flips between all notes and my notes and redraws tab 0; the add button opens
        // the note editor bound to this lesson.
        switch (v.getId()) {
            case R.id.note_toggle_btn:
                isMyShare = !isMyShare;
                addWhichFooterView(0);
                break;
            case R.id.note_add_btn:
                Intent intent = new Intent();
                intent.setClass(this, ShareCreateTextActivity.class);
                intent.putExtra("lesson_id", lesson.getLesson_id());
                intent.putExtra("save_to_name", lesson.getName());
                startActivity(intent);
                break;
        }
    }

    /**
     * 根据标记显示Footerview
     *
     * @param position 0:笔记；1:ppt；2:书籍；3:学友圈
     */
    private void addWhichFooterView(int position) {
        // All three footers are removed first so at most one is attached after the switch;
        // removing a footer that is not attached simply returns false. Tabs 0 and 1 keep the
        // bottom toolbar, 2 and 3 hide it; the note toolbar shows only on tab 0 and the PPT
        // publish control only on tab 1.
        currentTab = position;
        fatherListView.removeFooterView(lessonBookV);
        fatherListView.removeFooterView(lessonClubV);
        fatherListView.removeFooterView(lessonPPTV);
        publishPPTLL.setVisibility(View.GONE);
        noteToolbar.setVisibility(View.GONE);
        bottomToolbarLL.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                if (isMyShare) {
                    // The tab button and the toggle get opposite labels: the tab names the list
                    // being shown, the toggle offers the other one.
                    shareAdapter.replaceAll(lesson.getShare());
                    lessonShareBtn.setText("全部笔记");
                    noteToggleBtn.setText("查看我的笔记");
                } else {
                    shareAdapter.replaceAll(lesson.getMy_share());
                    lessonShareBtn.setText("我的笔记");
                    noteToggleBtn.setText("查看全部笔记");
                }
                noteToolbar.setVisibility(View.VISIBLE);
                break;
            case 1:
                shareAdapter.clear();
                // The PPT view is told it was selected before it is attached as a footer.
                lessonPPTV.onChecked();
                fatherListView.addFooterView(lessonPPTV, null, false);
                publishPPTLL.setVisibility(View.VISIBLE);
                break;
            case 2:
                shareAdapter.clear();
                fatherListView.addFooterView(lessonBookV, null, false);
                bottomToolbarLL.setVisibility(View.GONE);
                break;
            case 3:
                shareAdapter.clear();
                fatherListView.addFooterView(lessonClubV, null, false);
                bottomToolbarLL.setVisibility(View.GONE);

                break;
        }
    }


    /**
     * Sets the plan button's text, background color and left icon together. setCompoundDrawables
     * uses the drawable's bounds, so the bounds are set to its minimum size first or the icon
     * would not show.
     */
    private void jionLearn(boolean jion) {
        //true显示"加入学习"，false显示"取消学习"
        if (jion) {
            lessonPlanBtn.setText("加入学习");
            lessonPlanBtn.setBackgroundColor(getResources().getColor(R.color.color_42));
            Drawable drawable = getResources().getDrawable(R.drawable.little_add);
            drawable.setBounds(0,
                    0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            lessonPlanBtn.setCompoundDrawables(drawable, null, null, null);
        } else {
            lessonPlanBtn.setText("取消学习");
            lessonPlanBtn.setBackgroundColor(getResources().getColor(R.color.color_55));
            Drawable drawable = getResources().getDrawable(R.drawable.little_cancle);
            drawable.setBounds(0,
                    0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            lessonPlanBtn.setCompoundDrawables(drawable, null, null, null);
        }
    }


    @Override
    public void handlerBoradCastReceiver(
            android.content.Intent i) {
        // The action extra selects the handling: "1010" and "1005" drop the cached copy and
        // reload; the create-club action is ignored.
        String key = i.getStringExtra("action");
        if ("1010".equals(key)) {
            copyLesson = null;
            loadData();
        } else if (SchMFrament.ACTION_CREATE_SCHOOL_MATE.equals(key)) {
            //创建学友圈时不做处理
        } else if ("1005".equals(key)) {
            copyLesson = null;
            loadData();
        } else if ("1007".equals(key)) {
            // Marks the club at "which" as joined only if its id equals "clubId"; both default to
            // 0 when missing.
            int which = i.getIntExtra("which", 0);
            int clubId = i.getIntExtra("clubId", 0);
            if (clubAdapter != null) {
                Club item = clubAdapter.getItem(which);
                if (item != null) {
                    if (clubId == item.getClub_id()) {
                        item.setIs_join("1");
                    }
                }
                clubAdapter.notifyDataSetChanged();
            }
        } else if ("1006".equals(key)) {
            //当成功退出个圈后
            if (clubAdapter != null) {
                // Uses the position saved at the last club tap, not a value from the Intent.
                Club item = clubAdapter.getItem(whichClub);
                if (item != null) {
                    item.setIs_join("0");
                    clubAdapter.notifyDataSetChanged();
                }
            }

        } else if ("1004".equals(key)) {
            //当成功删除ppt后
            int position = i.getIntExtra("position", -1);
            lessonPPTV.deletePPT(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer and drops the cached lists and bitmap cache keyed by tag.
        ShareFragment.observable.unregister(this);
        clearData();
        ImageLoader2.releaseCache(tag);
    }

    /**
     * 提供的观察者模式的观察方法，返回从分享过来的更新的数据
     */
    @Override
    public void update(EventMessage attach) {


        // Events arriving while the screen is not in the foreground are ignored, not queued.
        String key = attach.getKey();

        //只有在显示的时候才会更新
        if (isShow) {
            // The tag popup opens only for "2001" events whose "4003" value names this screen's
            // share list, so events from other lists are skipped; it is anchored to the left title
            // menu and redraws the share list after a save.
            if (EventKeys.getKey("2001").equals(key) && LESSON_DETAIL_SHARE_LIST.equals(attach.getValue("4003"))) {// 展示所有的操作菜单和当前的tag列表
                share = (Share) attach.getValue("share");
                TagPopWindow window = new TagPopWindow.Builder().context(this).share(share).callBack(new TagPopWindow.TagCallBack() {

                    @Override
                    public void saveSucced(TagPopWindow window) {
                        if (shareAdapter != null) {
                            shareAdapter.notifyDataSetChanged();
                        }
                    }
                }).build();

                window.init();
                window.show(titleView);
            } else if (EventKeys.getKey("2002").equals(key)) {// 删除分享
                Share share = (Share) attach.getValue("share");
                if (shareAdapter.getData().contains(share)) {
                    lesson.getShare().remove(share);
                    shareAdapter.getData().remove(share);
                    shareAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks RESULT_OK, so a canceled screen changes nothing.
        if (resultCode == RESULT_OK && requestCode == add_plan_requestcode) {
            lesson.setHas_plan(true);
            jionLearn(false);
        } else if (resultCode == RESULT_OK && requestCode == REFRESECLUB) {
            loadData();
            // Checking the club button only updates its radio state; the footer shown after the
            // reload comes from currentTab in setData.
            lessonClubBtn.setChecked(true);
        } else if (requestCode == SchMRingDetailPPT.PUBLIST_PPT && resultCode == RESULT_OK) {
            ArrayList<UploadPicture> pictures = new ArrayList<>();
            // The picked pictures are copied and the static list cleared so a later result cannot
            // upload the same pictures again.
            if (AlbumsActivity.uploadPictures.size() != 0) {
                pictures.addAll(AlbumsActivity.uploadPictures);
                AlbumsActivity.uploadPictures.clear();
                if (lessonPPTV != null)
                    lessonPPTV.uploadPic(pictures);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Line count is only known after layout, so it is read when the window gains focus; once
        // over two lines the intro stays collapsible.
        if (infor.getLineCount() > 2) {
            isTwoLine = true;
        }
        setShowOrGone();

    }

    /**
     * 设置查看详情和查看少的布局显示或是隐藏
     */
    private void setShowOrGone() {
        // A long intro shows either a full-text view with pictures and a "less" link or a two-line
        // ellipsized view with pictures hidden and a "more" link; a short intro hides both links
        // and always shows the pictures.
        if (isTwoLine) {
            if (isSetShow) {
                infor.setMaxLines(Integer.MAX_VALUE);
                setShowTv.setVisibility(View.GONE);
                setGoneTv.setVisibility(View.VISIBLE);
                picGridView.setVisibility(View.VISIBLE);
            } else {
                infor.setMaxLines(2);
                infor.setEllipsize(TextUtils.TruncateAt.END);
                setShowTv.setVisibility(View.VISIBLE);
                setGoneTv.setVisibility(View.GONE);
                picGridView.setVisibility(View.GONE);
            }
        } else {
            setShowTv.setVisibility(View.GONE);
            setGoneTv.setVisibility(View.GONE);
            picGridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Set before the superclass call so observer events delivered during resume are already
        // accepted.
        isShow = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Cleared before the superclass call so no observer event is handled once pausing has
        // begun.
        isShow = false;
        super.onPause();
    }

}
