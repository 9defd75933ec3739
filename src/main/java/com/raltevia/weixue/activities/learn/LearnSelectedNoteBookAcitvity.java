/*
 * Lets the user pick one of their own books or lessons, returning its id and name to the caller
 * and posting a "club_post_refer" event with the post id on a static observable. The
 * select_scope_learn extra chooses the layout: "B" shows only the book list, "L" only the lesson
 * list, and anything else, null included, shows both in a tabbed pager whose tab labels carry the
 * counts. The hooks depend on each other's state: getIntentDataSuper sets selectScope,
 * initViewSuper reads it and creates the list views, and initDataSuper attaches adapters to those
 * views before loading. Searching hands off to LearnOrBookSeachActivity, and results from it or
 * from the create screen are translated into this screen's result extras.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObservable;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.ScrollTabAdapter;
import com.raltevia.weixue.adapter.learn.BookListAdapter;
import com.raltevia.weixue.adapter.learn.LessonListAdapter;
import com.raltevia.weixue.definedview.ParentViewPager;
import com.raltevia.weixue.definedview.ScrollableTabViewPager;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.BookList;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.LessonList;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;

/**
 * 选择读书或课程（我的读书和课程）
 *
 */
@InjectedActivity
@ContentLayout(value = R.layout.learn_select_notebook_layout)
public class LearnSelectedNoteBookAcitvity extends BaseActivity {

    /**
     * Tab pager used only when both lists are shown; its observable delivers tab changes to
     * update().
     */
    @ViewInject(value = R.id.ll_learn_content)
    private ScrollableTabViewPager learn_content_ll;
    /**
     * In B or L scope the single list's root view is added here in place of the pager.
     */
    @ViewInject(value = R.id.ll_learn_content_parent)
    private LinearLayout learn_content_parent_ll;
    /**
     * Its tag, "B" or "L", decides which style the create screen is opened with.
     */
    @ViewInject(value = R.id.create_new_note)
    private LinearLayout createNewNote;
    @ViewInject(value = R.id.tv_create)
    private TextView createTv;
    /**
     * Its type (0 books, 1 lessons, anything else both) picks the scope passed to the search
     * screen.
     */
    @ViewInject(value = R.id.search_ll)
    private SearchLayout search_ll;


    private ListView book_lv, lesson_lv;
    /**
     * Root views inflated from the same layout; each holds one ListView with the same id.
     */
    private View bool_v, lesson_v;
    private LearnService mLearnService;
    private LessonList mLessonList;

    private BookList mBookList;
    private BookListAdapter mLearnBookListAdapter;
    private LessonListAdapter mLearnLessonListAdapter;

    /**
     * Static, so it is shared by every instance of this screen; selections are posted on it.
     */
    public static EventObservable observable = new EventObservable();

    private String keyword;
    private String comein;
    private int request_code_create_note = 1000;
    /**
     * -1 when the caller passes no post id; it is echoed in every result and event.
     */
    private int post_id;

    /**
     * %s is replaced by the count; e.g. "我的读书(12)" has length 8, so initScrollTab colours indices
     * 5 to 7, the digits "12".
     */
    private String bookTitle = "我的读书(%s)";
    private String lessonTitle = "我的课程(%s)";
    /**
     * Null when the extra is missing, which behaves like any value other than B or L.
     */
    private String selectScope = "";//B或L：B-选择book，L-选择lesson

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only calls super; setup happens in the hook overrides below.
        super.onCreate(savedInstanceState);
       }

    @Override
    protected void initViewSuper() {
        // Registered here and unregistered in onDestroy, so tab changes reach update() only while
        // the screen exists.
        learn_content_ll.observable.register(this);
        TitleBarUtils.setStatusBarTransparent(this, true);
        if (!StringUtils.isEmpty(title)) {
            TitleBarUtils.setTitle(this, title);
        } else {
            TitleBarUtils.setTitle(this, "选择学习内容");
        }

        // Inflated without a parent; in B or L scope one root is added to the parent layout,
        // otherwise the ListViews themselves become pager pages.
        bool_v = LayoutInflater.from(this).inflate(R.layout.learn_select_list_layout, null);
        lesson_v = LayoutInflater.from(this).inflate(R.layout.learn_select_list_layout, null);
        book_lv = (ListView)bool_v.findViewById(R.id.lv_book_or_lesson);
        lesson_lv = (ListView)lesson_v.findViewById(R.id.lv_book_or_lesson);

        // In tab mode the create button gets no tag here; it is set only when update() receives a
        // tab event, and until then a click adds no style extra.
        if ("B".equals(selectScope)) {//只显示读书列表
            learn_content_ll.setVisibility(View.GONE);
            learn_content_parent_ll.addView(bool_v);
            search_ll.setType(0);
            createNewNote.setTag("B");
        } else if ("L".equals(selectScope)) {
            learn_content_ll.setVisibility(View.GONE);
            learn_content_parent_ll.addView(lesson_v);
            search_ll.setType(1);
            createNewNote.setTag("L");
        }
    }

    @Override
    protected void getIntentDataSuper(Intent intent) {
        //帖子id、来源和选择范围
        post_id = getIntent().getIntExtra("post_id", -1);
        comein = getIntent().getStringExtra("come_from");
        selectScope = getIntent().getStringExtra("select_scope_learn");
    }

    @Override
    protected void initDataSuper() {
        mLearnService = new LearnService(this);
        //更新课程和读书列表
        mLessonList = new LessonList();
        mBookList = new BookList();
        // The adapters wrap the lists inside mBookList and mLessonList, so filling those lists and
        // calling notifyDataSetChanged updates the rows.
        mLearnBookListAdapter = new BookListAdapter(this, mBookList.getBook());
        mLearnLessonListAdapter = new LessonListAdapter(this, mLessonList.getLesson());
        mLearnLessonListAdapter.setSelectable(true);

        book_lv.setAdapter(mLearnBookListAdapter);
        lesson_lv.setAdapter(mLearnLessonListAdapter);
        // Tabs are built unless the scope is B or L. They start with zero counts and are replaced
        // once both lists load.
        if (!"B".equals(selectScope) && !"L".equals(selectScope)) {
            initScrollTabViewPager();
        }
        // Started here rather than left to another hook.
        loadDataSuper();

    }

    @Override
    protected void loadDataSuper() {
       //加载我的读书
       mLearnService.getBookList(this, mBookList, "", new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... args) {
                if (!StringUtils.isEqual("B", selectScope)) {
                    //加载我的课程
                    mLearnService.getLessonList(LearnSelectedNoteBookAcitvity.this,
                            mLessonList, "", new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... args) {
                            //初始化读书数据
                            initBookData();
                            //初始化课程数据
                            initLessonData();

                            // Replaces the zero-count tabs made by initScrollTabViewPager with the
                            // real counts.
                            learn_content_ll.setTabAdapter(initScrollTab(mBookList.getBook().size(), mLessonList.getLesson().size()));
                        }
                    }, "/msi/list_my_lesson.php", "" + UserManager.getInstance().getUser_id());
                } else {
                    initBookData();
                }
            }
        }, "/msi/list_my_book.php", "" + UserManager.getInstance().getUser_id());

    }

    private void initScrollTabViewPager() {
        ArrayList<View> lst = new ArrayList<>();
        // Page 0 is books and page 1 is lessons, matching the positions handled in update().
        lst.add(book_lv);
        lst.add(lesson_lv);
        ParentViewPager.ParentPagerAdapter pa = new ParentViewPager.ParentPagerAdapter(this, lst);
        learn_content_ll.setPagerAdapter(pa);
        learn_content_ll.setTabAdapter(initScrollTab(0, 0));
    }

    private ScrollTabAdapter initScrollTab(int bookCount, int lessonCount) {
        ArrayList<CharSequence> lstDesc = new ArrayList<>();
       String book_ss = String.format(bookTitle, bookCount);
        // The colour 0xFFFF0000 is opaque red in ARGB, applied from index 5 up to but not
        // including the closing parenthesis.
        lstDesc.add(SpanUtils.setForegroundColor(book_ss, 5, book_ss.length() - 1, 0xFFFF0000));

        String lesson_ss = String.format(lessonTitle, lessonCount);
        lstDesc.add(SpanUtils.setForegroundColor(lesson_ss, 5, lesson_ss.length() - 1, 0xFFFF0000));
        ScrollTabAdapter sta = new ScrollTabAdapter(this, lstDesc);
        sta.setTabStyle(1);
        return sta;
    }

    private void initBookData() {
        mLearnBookListAdapter.notifyDataSetChanged();
    }

    private void initLessonData() {
        mLearnLessonListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListenerSuper() {
        book_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as the index into the book list the adapter
                // shows.
                bookBackTo(mBookList.getBook().get(position).getBook_id(), mBookList.getBook().get(position).getPage_num(), mBookList.getBook().get(position).getName());
            }
        });

        lesson_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lessonBackTo(mLessonList.getLesson().get(position).getLesson_id(), mLessonList.getLesson().get(position).getName());
            }
        });

        search_ll.setOnSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnSelectedNoteBookAcitvity.this, LearnOrBookSeachActivity.class);
                // The search view's tag becomes the keyword via toString.
                intent.putExtra("keyword", v.getTag().toString());

                // When comein is set, the search opens in select mode with request code 8, and its
                // choice comes back through onActivityResult; otherwise it is only browsed and
                // nothing returns.
                int type = search_ll.getType();
                if (type == 0) {//读书
                    intent.putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.BOOK);
                    if (comein != null) {
                        intent.putExtra("come", "select");
                        startActivityForResult(intent, 8);
                    } else {
                        startActivity(intent);
                    }
                } else if (type == 1) {//课程
                    intent.putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.LESSON);
                    if (comein != null) {
                        intent.putExtra("come", "select");
                        startActivityForResult(intent, 8);
                    } else {
                        startActivity(intent);
                    }
                } else {//全部
                    intent.putExtra(LearnOrBookSeachActivity.RESOUSE, LearnOrBookSeachActivity.ROOT);
                    if (comein != null) {
                        intent.putExtra("come", "select");
                        startActivityForResult(intent, 8);
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });


        createNewNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent createLearnNote = new Intent(LearnSelectedNoteBookAcitvity.this, LearnBookCreateActivity.class);


                // An untagged button matches neither value and opens the create screen without a
                // style.
                if ("B".equals(view.getTag())) {
                    createLearnNote.putExtra("style", 0);
                } else if ("L".equals(view.getTag())) {
                    createLearnNote.putExtra("style", 1);
                }
                startActivityForResult(createLearnNote, request_code_create_note);

            }
        });
    }

    /**
     * page_num is returned as a String, e.g. 35 becomes "35", like the search screen's result.
     */
    private void bookBackTo(int book_id, int page_num, String name) {
        Intent data = new Intent();
        data.putExtra("book_id", book_id);
        data.putExtra("page_num", "" + page_num);
        data.putExtra("save_to_name", name);
        data.putExtra("post_id", post_id);

        // The event carries only the ids, while the result Intent also carries the name.
        observable.post(EventKeys.of("club_post_refer")
                .put("book_id", book_id)
                .put("post_id", post_id));
        setResult(RESULT_OK, data);
        onBackLa();
    }

    private void lessonBackTo(int lesson_id, String name) {
        Intent data = new Intent();
        data.putExtra("lesson_id", lesson_id);
        data.putExtra("save_to_name", name);
        data.putExtra("post_id", post_id);

        observable.post(EventKeys.of("club_post_refer")
                .put("lesson_id", lesson_id)
                .put("post_id", post_id));


        setResult(RESULT_OK, data);
        onBackLa();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The search screen returns "id", "name" and "author"; they are renamed to book_id or
        // lesson_id, save_to_name and save_to_author before being passed on. A type other than
        // "book" or "lesson" does nothing.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            String type = data.getStringExtra("type");
            if (type != null && type.equals("book")) {

                Intent i = new Intent();
                i.putExtra("book_id", data.getIntExtra("id", -1));
                i.putExtra("page_num", data.getStringExtra("page_num"));
                i.putExtra("save_to_name", data.getStringExtra("name"));
                i.putExtra("save_to_author", data.getStringExtra("author"));

                setResult(RESULT_OK, i);
                onBackLa();

            } else if (type != null && type.equals("lesson")) {
                Intent i = new Intent();
                i.putExtra("lesson_id", data.getIntExtra("id", -1));
                i.putExtra("save_to_name", data.getStringExtra("name"));
                i.putExtra("save_to_author", data.getStringExtra("author"));
                setResult(RESULT_OK, i);
                onBackLa();
            }
        } else if (resultCode == RESULT_OK && requestCode == request_code_create_note) {
            int type = data.getIntExtra("type", 0);
            if (type == 0) {
                bookBackTo(data.getIntExtra("id", 0), data.getIntExtra("page_num", 0), data.getStringExtra("name"));
            } else if (1 == type) {
                lessonBackTo(data.getIntExtra("id", 0), data.getStringExtra("name"));
            }
        }
    }

    @Override
    public void update(EventMessage message) {
        // Key "2000" is the tab-change event: position 0 sets the create button to book mode and 1
        // to lesson mode.
        if (StringUtils.isEqual(message.getKey(), "2000")) {
            int position = (Integer) message.get("position");
            if (position == 0) {//自定义事件 点击viewpager
                createTv.setText("新建书籍");
                createNewNote.setTag("B");
            } else if (position == 1) {
                createTv.setText("新建课程");
                createNewNote.setTag("L");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewSuper.
        learn_content_ll.observable.unregister(this);
    }
}
