/*
 * Shows a book detail screen: a header with cover, title, author, study-plan buttons and a
 * progress bar, above one ListView whose adapter holds the book's shares (notes). Below the shares
 * sits one footer that the header's four radio buttons swap in or out: a digest picture grid, a
 * list of related books, or a list of study clubs. The Book from the launching intent is filled by
 * LearnService.getBookDetail, and setData then pushes it into the views and adapters, which share
 * the Book's own lists. Broadcasts, event messages and the club-creation result either reload
 * everything through loadData or patch single items in place.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.OnClick;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.book.BookAdapter;
import com.raltevia.weixue.adapter.book.DigestAdapter;
import com.raltevia.weixue.adapter.schm.ClubAdapter;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingNewActivity;
import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.activities.share.ShareCreateDigestActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.PersonalHomePage;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.service.personal.PersonalHomPageService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InjectedActivity
@ContentLayout(R.layout.learn_book_detail_layout)
@Deprecated
public class LearnBookDetailActivity extends BaseActivity {
    /**
     * Request code for SchoolMateRingNewActivity; onActivityResult reloads only when a result
     * comes back with this code and RESULT_OK.
     */
    private final int REFRESECLUB = 222;
    private ListView fatherListView;//父布局
    private View headerView;//header View头
    private ImageView bookPicIV;//图片
    private TextView bookNameTV;//书名
    private TextView bookAuthorTV;//作者
    private Button bookPlanBtn;//加入学习按钮
    private Button bookEditBtn;//编辑学习按钮
    private Button bookFinishBtn;//结束学习按钮
    private LinearLayout progressbarLL;
    private ProgressBar progressbarPb;//学习等级几百分比
    private TextView progressbarTitleTv;//学习进度
    private TextView progressbarTv;//进度百分比进度
    private TextView hotBook;//正在读此书
    private View bookdigestV;
    private RadioButton bookShareBtn;//分享、笔记
    private RadioButton bookdigestBtn;//书摘
    private RadioButton bookBookBtn;//同学在读
    private RadioButton bookClubBtn;//学习圈
    private View bookBookV, bookClubV;
    private MyGridView bookDigestLV;
    private ListView bookListLV;
    private ListView clubListview;
    /**
     * Row index in clubAdapter of the last club tapped; the "1006" broadcast uses it to mark that
     * club as left.
     */
    private int whichClub;//点击哪个学习圈
    private View addClub;
    private TextView addClubNameTv;
    @ViewInject(value = R.id.ll_rg_bottom)
    private LinearLayout llRgBottom;
    @ViewInject(value = R.id.rg_share)
    private RadioGroup shareRG;
    @ViewInject(value = R.id.rb_all_share)
    private RadioButton rb_all_share;
    private LearnService mLearnService;
    private ShareService mShareService;

    private BookAdapter bookAdapter;
    private ClubAdapter clubAdapter;
    private DigestAdapter digestAdapter;
    private EmptyDataView emptyDataView;
    /**
     * True between onResume and onPause; update() ignores every event while it is false.
     */
    private boolean isShow;
    private boolean isPopShowing;
    private int resRegionHeight;
    private boolean isOrientationChanged;
    private PersonalHomPageService mPersonalHomPageService;
    private PersonalHomePage mPersonalHomePage;
    private TagPopWindow window;
    private PopupWindow pop;
    /**
     * Chooses what tab 0 shows: true shows book.getShare(), false shows book.getMy_share().
     * setData sets it to true when the user has no shares of their own, and rb_all_share flips it.
     */
    private boolean isMyShare;
    public static final String REFRESH = "book_refresh";
    @ViewInject(value = R.id.function_menu_left)
    private LinearLayout titleView;
    private Share share;
    /**
     * Tab chosen by the header radio buttons, 0 to 3; setData re-applies it after each reload so
     * the same footer stays visible.
     */
    private int currentTab;
    /**
     * Cached partial copy of book sent to the plan editor; the broadcast handler sets it to null
     * so the next getCopyBook builds it again from refreshed data.
     */
    private Book copyBook;
    private int userID;
    private int locaiton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate, so the layout named in ContentLayout and the ViewInject
        // fields are in place when init reads them.
        init();
    }

    private void init() {
        // shareAdapter is a final field with its own initializer, so it already exists here even
        // though it is declared lower in the class.
        shareAdapter.setShowAllPhoto(true);
        // The views must exist before initData attaches adapters to them and before initListener
        // sets listeners on them.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Subscribes to shared events so update() is called; onDestroy unregisters with the same
        // observable.
        ShareFragment.observable.register(this);
        emptyDataView = new EmptyDataView(this);
        TitleBarUtils.setBackButton(this, true);
        TitleBarUtils.setTitle(this, "书籍详情");
        fatherListView = (ListView) findViewById(R.id.fatherListViewId);
        headerView = LayoutInflater.from(this).inflate(R.layout.learn_book_detail_header_view, null);
        bookPicIV = (ImageView) headerView.findViewById(R.id.book_pic_iv);
        bookNameTV = (TextView) headerView.findViewById(R.id.book_name_tv);
        bookAuthorTV = (TextView) headerView.findViewById(R.id.book_book_author_tv);
        bookPlanBtn = (Button) headerView.findViewById(R.id.book_plan_operation_btn);
        bookEditBtn = (Button) headerView.findViewById(R.id.lesson_edit_btn);
        bookFinishBtn = (Button) headerView.findViewById(R.id.finish_book_btn);
        progressbarLL = (LinearLayout) headerView.findViewById(R.id.progressbar_ll);
        progressbarPb = (ProgressBar) headerView.findViewById(R.id.progressbar_pb);
        progressbarTitleTv = (TextView) headerView.findViewById(R.id.progressbar_title);
        progressbarTv = (TextView) headerView.findViewById(R.id.progressbar_tv);
        hotBook = (TextView) headerView.findViewById(R.id.book_book_hot);
        bookShareBtn = (RadioButton) headerView.findViewById(R.id.book_share_btn);
        bookdigestBtn = (RadioButton) headerView.findViewById(R.id.book_pic_btn);
        bookBookBtn = (RadioButton) headerView.findViewById(R.id.book_book_btn);
        bookClubBtn = (RadioButton) headerView.findViewById(R.id.book_club_btn);
        // The header goes in before initData calls setAdapter, which older ListView versions
        // require. false makes the header row unselectable.
        fatherListView.addHeaderView(headerView, null, false);

        // The three footers are inflated once and kept; addWhichFooterView only attaches and
        // detaches them.
        bookdigestV = LayoutInflater.from(this).inflate(R.layout.learnlessondetailpptgridview, null);
        bookDigestLV = (MyGridView) bookdigestV.findViewById(R.id.sch_m_ent_home_gv_thumb);
        // Digest pictures are laid out four per row.
        bookDigestLV.setNumColumns(4);
        bookBookV = LayoutInflater.from(this).inflate(R.layout.learn_lesson_detail_club, null);
        bookListLV = (MyListView) bookBookV.findViewById(R.id.school_mate_ring_lv);

        // The same layout is inflated a second time so the related-books list and the club list
        // are separate view trees.
        bookClubV = LayoutInflater.from(this).inflate(R.layout.learn_lesson_detail_club, null);
        clubListview = (MyListView) bookClubV.findViewById(R.id.school_mate_ring_lv);

        addClub = LayoutInflater.from(this).inflate(R.layout.learn_lesson_plan_add, null);
        addClubNameTv = (TextView) addClub.findViewById(R.id.textViewId);
        addClubNameTv.setText("新建学友圈");
        // The "new club" row is a non-selectable footer of the club list; it has its own click
        // listener in initListener.
        clubListview.addFooterView(addClub, null, false);
    }

    /**
     * 添加脚布局
     */
    private void addWhichFooterView(int which) {
        // which is expected to be 0 to 3 from the radio buttons. Tab 4 is never passed by this
        // class, but it would keep the share data without clearing it.
        currentTab = which;
        // Example: with isMyShare true, the adapter gets all shares, the header button reads
        // "全部笔记" and the bottom toggle offers "查看我的笔记". Tapping the toggle flips isMyShare and
        // swaps both the texts and the list.
        if (currentTab == 0) {
            if (isMyShare) {
                shareAdapter.replaceAll(book.getShare());
                bookShareBtn.setText("全部笔记");
                rb_all_share.setText("查看我的笔记");
            } else {
                shareAdapter.replaceAll(book.getMy_share());
                bookShareBtn.setText("我的笔记");
                rb_all_share.setText("查看全部笔记");
            }
            // The list now shown is cached under "3000", the same key passed as from_where and
            // checked in update(), so other screens read exactly what is visible.
            ApplicationInfo.getInstance().clear("3000");
            ApplicationInfo.getInstance().saveTempData("3000", shareAdapter.getData());
        } else if (currentTab != 4) {
            // On the footer tabs the share rows are emptied, so only the chosen footer appears
            // below the header.
            shareAdapter.getData().clear();
            shareAdapter.notifyDataSetChanged();
        }

        // All three footers are removed first, so at most one is ever attached. Removing a footer
        // that is not attached has no effect.
        fatherListView.removeFooterView(bookdigestV);
        fatherListView.removeFooterView(bookBookV);
        fatherListView.removeFooterView(bookClubV);
        // The bottom bar with note and digest actions is visible only on tab 0.
        llRgBottom.setVisibility(View.GONE);
        switch (which) {
            case 0:
                shareRG.setVisibility(View.VISIBLE);
                llRgBottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                fatherListView.addFooterView(bookdigestV, null, false);
                break;
            case 2:
                fatherListView.addFooterView(bookBookV, null, false);
                break;
            case 3:
                fatherListView.addFooterView(bookClubV, null, false);
                break;
        }
    }

    private void initListener() {
        // Tapping a related book opens a new instance of this same screen for that book.
        bookListLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                              @Override
                                              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                  Book bk = bookAdapter.getBook(position);
                                                  Intent intent = new Intent(LearnBookDetailActivity.this, LearnBookDetailActivity.class);
                                                  intent.putExtra("book", bk);
                                                  startActivity(intent);
                                              }
                                          }

        );
        clubListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Club club = clubAdapter.getItem(position);
                // Index of this club in the globally cached club list. The detail screen takes
                // that index, not the row index here.
                int positionReal = getPosition(club);
                Intent intent;
                // Clubs the user has joined ("1") open the detail screen; all others open the info
                // screen by club id.
                if ("1".equals(club.getIs_join())) {
                    intent = new Intent(LearnBookDetailActivity.this, SchoolMateRingDetailActivity.class);
                    intent.putExtra("position", positionReal);
                    intent.putExtra("tag", LoginActivity.LOGINCLUB);
                } else {
                    intent = new Intent(LearnBookDetailActivity.this, SchoolMateRingInfoActivity.class);
                    intent.putExtra("club_id", club.getClub_id());
                    Log.d("BookDetail", "clubid:" + club.getClub_id());
                }
                // Recorded before leaving so the "1006" broadcast can update this row afterwards.
                whichClub = position;
                startActivity(intent);
            }
        });
        bookPicIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enlarge screen opens only when a big picture URL exists, and it receives a
                // one-item list.
                if (!StringUtils.isEmpty(book.getBig_pic())) {
                    Intent in = new Intent(LearnBookDetailActivity.this, EnLargePicActivity.class);
                    List<String> pics = new ArrayList<String>();
                    pics.add(book.getBig_pic());
                    in.putStringArrayListExtra("url", (ArrayList<String>) pics);
                    startActivity(in);
                }
            }
        });
        bookEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnBookDetailActivity.this, LearnAddBookPlanActivity.class);
                // Edit mode (style 1) gets the partial copy, not the full book with its lists.
                intent.putExtra("book", getCopyBook());
                intent.putExtra("style", 1);
                startActivity(intent);
            }
        });
        bookFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the plan is finished on the server, the callback puts the screen back into
                // the not-joined state locally, without reloading.
                mLearnService.finishLearnPlan(LearnBookDetailActivity.this, book.getBook_id(), new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... obj) {
                        new WxDefineDialog(LearnBookDetailActivity.this, getResources().getString(R.string.learn_finish_book));

                        // The text shows "0%" and the model progress is -1, the same value used
                        // when a plan is cancelled.
                        progressbarPb.setProgress(-1);
                        progressbarTv.setText("0%");
                        book.setHas_plan(false);
                        book.setProgress(-1);
                        updateProgressbarVisiable();
                        jionLearn(true);
                    }
                });
            }
        });
        bookShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWhichFooterView(0);
            }
        });
        bookdigestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWhichFooterView(1);
            }
        });
        bookBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWhichFooterView(2);
            }
        });
        bookClubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWhichFooterView(3);
            }
        });
        bookPlanBtn.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               Intent intent = new Intent();
                                               // The one button toggles: with a plan it deletes the
                                               // plan on the server; without one it opens the plan
                                               // editor.
                                               if (book.isHas_plan()) {//如果已经添加到我的学习计划
                                                   mLearnService.deleteLearnPlan(LearnBookDetailActivity.this, book.getBook_id() + "", "", new AbsService.ServiceCallback() {
                                                       @Override
                                                       public void callback(Object... obj) {
                                                           new WxDefineDialog(LearnBookDetailActivity.this, getResources().getString(R.string.learn_cancel_book));
                                                           book.setHas_plan(false);
                                                           book.setProgress(-1);
                                                           updateProgressbarVisiable();
                                                           jionLearn(true);
                                                           // Other screens are told which plan was removed
                                                           // through a broadcast carrying the book converted to
                                                           // a Plan.
                                                           Plan plan = new Plan();
                                                           Map<String, Object> data = new HashMap<String, Object>();
                                                           data.put("book_plan", plan.convertBook2Plan(book));
                                                           sendBroadCastSuper1("delete_plan", data);

                                                       }
                                                   });
                                               } else {
                                                   intent.setClass(LearnBookDetailActivity.this, LearnAddBookPlanActivity.class);
                                                   intent.putExtra("book", getCopyBook());
                                                   startActivity(intent);
                                               }
                                           }
                                       }

        );
        bookDigestLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(LearnBookDetailActivity.this, DigestPicActivity.class);
                // The whole attachment list and the tapped index go to the viewer, so it can page
                // through every digest picture starting from the tapped one.
                intent.putExtra("atts", (ArrayList<Attachment>) file);
                intent.putExtra("bookPageNum", book.getPage_num() + "");
                intent.putExtra("position", position);
                intent.putExtra("can_edit", book.getCan_edit());
                // "3000" ties the viewer to the share cache key used by this screen.
                intent.putExtra("from_where", "3000");
                startActivity(intent);
            }
        });
        addClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnBookDetailActivity.this, SchoolMateRingNewActivity.class);
                intent.putExtra("book_id", book.getBook_id());
                intent.putExtra("name", book.getName());
                intent.putExtra("author", book.getAuthor());
                // Started for a result so a newly created club triggers a reload (see
                // onActivityResult).
                startActivityForResult(intent, REFRESECLUB);
            }
        });
    }

    /**
     * Linear search by club id in the globally cached club list. Example: cached ids 5, 9, 12 and
     * club id 9 give 1. If no id matches, the result stays 0.
     */
    protected int getPosition(Club club) {
        List list = ApplicationInfo.getInstance().getDataList(LoginActivity.LOGINCLUB).getList();
        int whichPositionIsIt = 0;
        for (int h = 0; h < list.size(); h++) {
            if (club.getClub_id() == ((Club) list.get(h)).getClub_id()) {
                whichPositionIsIt = h;
                break;
            }
        }
        return whichPositionIsIt;
    }

    /**
     * Built lazily and reused. Only the nine fields set here are copied, so related books, clubs,
     * shares and files do not travel with it.
     */
    private Book getCopyBook() {
        if (copyBook == null) {
            copyBook = new Book();
            copyBook.setPage_num(book.getPage_num());
            copyBook.setBook_id(book.getBook_id());
            copyBook.setName(book.getName());
            copyBook.setAuthor(book.getAuthor());
            copyBook.setIsbn(book.getIsbn());
            copyBook.setPublisher(book.getPublisher());
            copyBook.setPic(book.getPic());
            copyBook.setCreate_user(book.getCreate_user());
            copyBook.setCan_edit(book.getCan_edit());
        }
        return copyBook;
    }

    private final NewShareAdapter shareAdapter = new NewShareAdapter();
    private Book book;
    private List<Attachment> file = new ArrayList<Attachment>();

    private void initData() {
        mShareService = new ShareService(this);
        mLearnService = new LearnService(this);
        // The book extra must be present; every later method dereferences book.
        book = (Book) getIntent().getSerializableExtra("book");
        fatherListView.setAdapter(shareAdapter);
        // The adapters get the Book's own lists, not copies, so clearData, refreshData and
        // getBookDetail change what they show once notifyDataSetChanged runs.
        bookAdapter = new BookAdapter(this, book.getBook());
        bookListLV.setAdapter(bookAdapter);
        clubAdapter = new ClubAdapter(this, book.getClub(), new ClubService(this));
        clubListview.setAdapter(clubAdapter);
        // file is the list the digest adapter holds; setData refills it in place instead of
        // replacing it.
        digestAdapter = new DigestAdapter(this, file);
        bookDigestLV.setAdapter(digestAdapter);
        loadData();
    }

    private void loadData() {
        // Lists are emptied before the request, so data from the previous load is not merged with
        // the new reply.
        clearData();
        mLearnService.getBookDetail(this, book, book.getBook_id(), new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... obj) {
                // The callback fills the header and adapters from book, the object passed to
                // getBookDetail.
                setData();
            }
        });
    }

    /**
     * Empties every list the adapters hold and drops the "3000" cache; this also runs in
     * onDestroy.
     */
    private void clearData() {
        book.getBook().clear();
        book.getClub().clear();
        book.getShare().clear();
        book.getFile().clear();
        book.getMy_share().clear();
        ApplicationInfo.getInstance().clear("3000");
    }

    /**
     * Copies each non-null list from the given Book into this.book's existing lists, keeping the
     * adapters bound to the same instances; a null list in the argument leaves that section
     * untouched.
     */
    private void refreshData(Book book) {
        if (book != null) {
            if (book.getBook() != null) {//refresh相似书籍
                if (this.book.getBook() != null) this.book.getBook().clear();
                this.book.getBook().addAll(book.getBook());
                bookAdapter.notifyDataSetChanged();
            }
            if (book.getClub() != null) {//refresh学习圈
                if (this.book.getClub() != null) this.book.getClub().clear();
                this.book.getClub().addAll(book.getClub());
                clubAdapter.notifyDataSetChanged();
            }
            if (book.getShare() != null) {//refresh笔记
                if (this.book.getShare() != null) this.book.getShare().clear();
                this.book.getShare().addAll(book.getShare());
                shareAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setData() {
        // The cover loads under tag "3000", with no_book shown while it loads or when it fails.
        ImageLoader2.display("3000", book.getPic(), bookPicIV, true, R.drawable.no_book);
        bookNameTV.setText(book.getName());
        bookAuthorTV.setText(book.getAuthor());
        updateProgressbarVisiable();
        // has_plan decides between the "cancel" state with the finish button and the "join" state
        // without it.
        if (book.isHas_plan()) {
            bookFinishBtn.setVisibility(View.VISIBLE);
            jionLearn(false);
        } else {
            bookFinishBtn.setVisibility(View.GONE);
            jionLearn(true);
        }
        // Progress is a percentage; for a progress of 40 the bar is set to 40 and the label reads
        // "40%".
        progressbarPb.setProgress(book.getProgress());
        progressbarTv.setText(book.getProgress() + "%");
        hotBook.setText(book.getRead_num() + "人在看," + book.getShare_num() + "条分享");
        // The edit button is only ever made visible here; a later load with can_edit false does
        // not hide it.
        if (book.getCan_edit()) {
            bookEditBtn.setVisibility(View.VISIBLE);
        }
        // Refilled in place because digestAdapter and the picture viewer's extra both use this
        // list instance.
        file.clear();
        file.addAll(book.getFile());
        // Example: an empty my_share gives isMyShare true, so tab 0 opens on all shares.
        isMyShare = ListUtils.isEmpty(book.getMy_share());
        // Re-applies the remembered tab so a reload keeps the user's current section and share
        // filter.
        addWhichFooterView(currentTab);
        bookAdapter.notifyDataSetChanged();
        clubAdapter.notifyDataSetChanged();
        shareAdapter.notifyDataSetChanged();
        digestAdapter.notifyDataSetChanged();
    }

    @OnClick(value = {R.id.rb_all_share, R.id.rb_add_note, R.id.rb_add_digest})
    public void clickMethod(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rb_all_share:
                // Switches between all shares and the user's own shares, then redraws tab 0 with
                // the new list.
                isMyShare = !isMyShare;
                addWhichFooterView(0);
                break;
            case R.id.rb_add_note:
                intent.setClass(this, ShareCreateTextActivity.class);
                intent.putExtra("book_id", book.getBook_id());
                intent.putExtra("save_to_name", book.getName());
                startActivity(intent);
                break;
            case R.id.rb_add_digest:
                intent.setClass(this, ShareCreateDigestActivity.class);
                // The digest editor opens with the second share type and system photo picking, and
                // gets the page count so pages can be chosen.
                intent.putExtra("share_type", ShareTypeConstants.TYPES[1]);
                intent.putExtra("isComeDisgestIB", true);
                intent.putExtra("isUserSystemPhoto", true);
                intent.putExtra("book_id", book.getBook_id());
                intent.putExtra("book_name", book.getName());
                intent.putExtra("bookPageNum", book.getPage_num() + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * The progress row is shown only while the book is in a study plan; with a null book nothing
     * changes.
     */
    private void updateProgressbarVisiable() {
        if (book != null) {
            if (book.isHas_plan()) {
                progressbarLL.setVisibility(View.VISIBLE);
            } else {
                progressbarLL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true shows the "join" state (add icon, finish hidden); false shows the "cancel" state
     * (cancel icon, finish shown). setBounds is needed because setCompoundDrawables draws nothing
     * without bounds.
     */
    private void jionLearn(boolean isJoin) {
        if (isJoin) {
            bookFinishBtn.setVisibility(View.GONE);
            bookPlanBtn.setText("加入学习");
            bookPlanBtn.setBackgroundColor(getResources().getColor(R.color.color_42));
            Drawable drawable = getResources().getDrawable(R.drawable.little_add);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bookPlanBtn.setCompoundDrawables(drawable, null, null, null);
        } else {
            bookFinishBtn.setVisibility(View.VISIBLE);
            bookPlanBtn.setText("取消学习");
            bookPlanBtn.setBackgroundColor(getResources().getColor(R.color.color_55));
            Drawable drawable = getResources().getDrawable(R.drawable.little_cancle);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bookPlanBtn.setCompoundDrawables(drawable, null, null, null);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from club creation counts; the full reload brings in the new
        // club, and the club radio button is marked checked.
        if (resultCode == RESULT_OK
                && requestCode == REFRESECLUB) {
            loadData();
            bookClubBtn.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed screen, then clears the Book's lists and the
        // "3000" cache.
        ShareFragment.observable.unregister(this);
        clearData();
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // Each action either reloads through loadData after dropping the cached copy, or patches
        // one club row in place.
        String actionTag = intent.getExtras().getString("action");
        if ("1010".equals(actionTag)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    copyBook = null;
                    loadData();
                }
            });
        } else if ("1005".equals(actionTag)) {
            // The plan was added elsewhere, so has_plan is set right away; the reload then runs on
            // the UI thread.
            book.setHas_plan(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    copyBook = null;
                    loadData();
                }
            });
        } else if ("1002".equals(actionTag)) {
            // Unlike the two branches above, this one reloads directly on the thread that
            // delivered the broadcast.
            copyBook = null;
            loadData();
        } else if ("1006".equals(actionTag)) {
            if (clubAdapter != null) {
                // Uses the row recorded on the last club tap to mark that club as left.
                Club club = clubAdapter.getItem(whichClub);
                if (club != null) {//刷新列表
                    club.setIs_join("0");
                    clubAdapter.notifyDataSetChanged();
                }
            }
        } else if ("1007".equals(actionTag)) {
            // "which" is a row index into clubAdapter, and "clubId" must match that row's club id
            // before it is marked joined. The list redraws either way.
            int clubId = intent.getIntExtra("which", 0);
            int needClubId = intent.getIntExtra("clubId", 0);
            if (clubAdapter != null) {
                Club club = clubAdapter.getItem(clubId);
                if (club != null) {
                    if (needClubId == club.getClub_id()) {
                        club.setIs_join("1");
                    }
                }
                clubAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void update(EventMessage value) {
        String action = value.getAction();
        if (isShow) {
            // Opens the tag editor only for shares sent with source "3000", anchored under the
            // title bar; a successful save redraws the share list.
            if (EventKeys.getKey("2001").equals(action) && "3000".equals(value.getExtra("4003"))) {
                share = (Share) value.getExtra("share");
                TagPopWindow window = new TagPopWindow.Builder().context(this).share(share).callBack(new TagPopWindow.TagCallBack() {
                    @Override
                    public void saveSucced(TagPopWindow window) {
                        if (shareAdapter != null) shareAdapter.notifyDataSetChanged();
                    }
                }).build();
                window.init();
                window.show(titleView);
            } else if (EventKeys.getKey("2002").equals(action)) {
                Share share = (Share) value.getExtra("share");
                // A deleted share is removed from the visible list and from both of the Book's
                // share lists, so switching between all and my shares does not bring it back.
                if (shareAdapter.getData().contains(share)) {
                    shareAdapter.getData().remove(share);
                    if (book.getShare().contains(share)) {
                        book.getShare().remove(share);
                    }
                    if (book.getMy_share().contains(share)) {
                        book.getMy_share().remove(share);
                    }
                    shareAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Set before the resume work so events that arrive during resume are already handled.
        isShow = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Cleared before pausing so events that arrive while the screen is hidden are ignored.
        isShow = false;
        super.onPause();
    }


}
