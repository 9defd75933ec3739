/*
 * Searches books, lessons or both for a keyword and shows the results in an expandable list with
 * one group per kind. The type extra picks which search runs, and the search box inside the list
 * re-runs it with a new keyword. onCreate must call initListener before initData, because initData
 * hands both listeners to the adapter and then runs the first search. getData empties the shared
 * lists, asks the service to fill them, and its callback switches between the list and the empty
 * view and expands every group. Tapping an item either returns its fields to the caller (when
 * "come" is "select") or opens its detail page.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.learn.SearchResultAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.BookAndLessonList;
import com.raltevia.weixue.entity.BookList;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.LessonList;
import com.raltevia.weixue.entity.SearchIndex;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.io.Serializable;

/**
 * 课程、书籍搜索页面
 *
 */
@InjectedActivity
@ContentLayout(value = R.layout.learn_search_result)
public class LearnOrBookSeachActivity extends BaseActivity {

    @ViewInject(value = R.id.searchlayout)
    private SearchLayout searchLayout;
    @ViewInject(value = R.id.searchll)
    private LinearLayout searchll;
    @ViewInject(value = R.id.learn_search_expandableLV)
    private ExpandableListView searchresult;

    @ViewInject(value = R.id.create_new_note)
    private View create_new_note;
    /**
     * Shown instead of the list when a search finds nothing; showNoDataView toggles the two.
     */
    @ViewInject(value = R.id.learn_search_no_result)
    private View noData;

    private SearchResultAdapter adapter;
    /**
     * books and lessons are the objects wrapped by searchIndex, which the adapter was built with,
     * so they are cleared and refilled in place and never reassigned.
     */
    private BookList books;
    private LessonList lessons;
    private SearchIndex searchIndex;
    /**
     * Filled by the combined search in the default branch of getData; its entries are then copied
     * into books and lessons.
     */
    private BookAndLessonList bookAndLessonList;
    private LearnService learnService;
    /**
     * Request code for the create screen, matched again in onActivityResult.
     */
    private int request_code_create_note = 1000;

    /**
     * RESOUSE is the extra key read into type; BOOK, LESSON and ROOT are the values getData
     * compares against.
     */
    public static String RESOUSE = "come_from";
    public static String LESSON = "lesson";
    public static String BOOK = "book";
    public static String ROOT = "root";
    /**
     * Overwritten in initData by the intent extra; if that extra is absent type becomes null,
     * which matches neither BOOK nor LESSON, so getData runs the combined search.
     */
    private String type = ROOT;

    /**
     * Only the value "select" makes item taps return data to the caller; null or any other value
     * opens the detail page.
     */
    private String comein;
    private View.OnClickListener searchlistener;
    private View.OnClickListener itemlistener;
    private String keyword;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initData passes searchlistener and itemlistener to the adapter, so
        // initListener must create them first.
        initView();
        initListener();
        initData();
    }

    //初始化监听事件
    private void initListener() {
       //切换搜索的条目监听
       searchlistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag must be the keyword String, or this cast fails.
                String text = (String) v.getTag();
                //覆盖搜索关键字
                adapter.setKeyword(text);
                // The adapter gets the new keyword before the search, so the results are shown
                // against the same keyword.
                getData(text);
            }
        };


        itemlistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's tag holds a Book or a Lesson; any other object falls through both
                // branches and nothing happens.
                Object obj = v.getTag();
                if (comein != null && comein.equals("select")) {

                    // An Intent without a target only carries result extras back to the screen
                    // that started this one.
                    Intent intent = new Intent();
                    if (obj instanceof Book) {
                        intent.putExtra("type", "book");
                        intent.putExtra("pic", ((Book) obj).getPic());
                        intent.putExtra("id", ((Book) obj).getBook_id());
                        intent.putExtra("name", ((Book) obj).getName());
                        // page_num is sent as a String, e.g. 120 becomes "120", and the selecting
                        // screen reads it with getStringExtra.
                        intent.putExtra("page_num", "" + ((Book) obj).getPage_num());
                        intent.putExtra("author", ((Book) obj).getAuthor());
                        intent.putExtra("isbn", ((Book) obj).getIsbn());
                        intent.putExtra("publish", ((Book) obj).getPublisher());
                        intent.putExtra("createUser", ((Book) obj).getCreate_user());
                        setResult(RESULT_OK, intent);
                        onBackLa();
                    } else if (obj instanceof Lesson) {
                        intent.putExtra("type", "lesson");
                        intent.putExtra("pic", ((Lesson) obj).getPic());
                        intent.putExtra("id", ((Lesson) obj).getLesson_id());
                        intent.putExtra("name", ((Lesson) obj).getName());
                        // The teacher goes under the same "author" key as a book's author, so the
                        // caller reads one key for both kinds.
                        intent.putExtra("author", ((Lesson) obj).getTeacher());
                        // The file value is cast to Serializable so that the Serializable putExtra
                        // overload is chosen.
                        intent.putExtra("file", (Serializable)((Lesson) obj).getFile());
                        intent.putExtra("intro", ((Lesson) obj).getIntroduce());
                        intent.putExtra("address", ((Lesson) obj).getAddress());
                        intent.putExtra("start_date", ((Lesson) obj).getLesson_date());
                        intent.putExtra("end_date", ((Lesson) obj).getEnd_date());

                        setResult(RESULT_OK, intent);
                        onBackLa();
                    }
                } else {
                    if (obj != null) {
                        if (obj instanceof Book) {
                            StudyNavigation.gotoBookDetail(LearnOrBookSeachActivity.this, ((Book) obj).getBook_id() + "");
                        } else if (obj instanceof Lesson) {
                            Lesson lesson = (Lesson) obj;
                            // Ids are turned into Strings by concatenation; the lesson's refer
                            // type is passed along with the id.
                            StudyNavigation.gotoLessonDetail(LearnOrBookSeachActivity.this, lesson.getLesson_id() + "",
                                    lesson.getRefer_type());
                        }
                    }
                }
            }
        };

       //新建监听
        create_new_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent createLearnNote = new Intent(LearnOrBookSeachActivity.this, LearnBookCreateActivity.class);
                // style 0 means book and 1 means lesson; with type ROOT or null no style extra is
                // added.
                if (BOOK.equals(type)) {
                    createLearnNote.putExtra("style", 0);
                } else if (LESSON.equals(type)) {

                    createLearnNote.putExtra("style", 1);
                }
                startActivityForResult(createLearnNote, request_code_create_note);
            }
        });

      //搜索监听

        searchLayout.setOnSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = (String) v.getTag();
                //覆盖搜索关键字
                adapter.setKeyword(text);
                getData(text);
            }
        });

        // Returning true consumes header clicks, so groups cannot be collapsed and stay as
        // expandeGroup left them.
        searchresult.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }



    private void initView() {
        TitleBarUtils.setStatusBarTransparent(this, true);
        // An absent or empty title falls back to the default title.
        title = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(title)) {
            TitleBarUtils.setTitle(this, title);
        } else {
            TitleBarUtils.setTitle(this, "搜索结果");
        }

    }

    private void initData() {
        comein = getIntent().getStringExtra("come");
        type = getIntent().getStringExtra(RESOUSE);
        keyword = getIntent().getStringExtra("keyword");
        learnService = new LearnService(this);
        books = new BookList();
        lessons = new LessonList();
        bookAndLessonList =new BookAndLessonList();
        // The same list objects are shared with the index the adapter reads, which is why
        // clearData and addAll change what is shown.
        searchIndex = new SearchIndex(books, lessons);
        adapter = new SearchResultAdapter(this, searchIndex);
        adapter.setKeyword(keyword);
        adapter.setSearchListener(searchlistener);
        adapter.setItemListener(itemlistener);
        searchresult.setAdapter(adapter);

    //隐藏筛选
        searchLayout.hideSelect();
        // First search, using the keyword passed in by the caller.
        getData(keyword);
    }


    /**读书和课程列表
     *   @param key  搜索的关键字
     * */
    public void getData(String key) {
        // Without this, a second search would append to the old results, since the combined branch
        // uses addAll.
        clearData();
        if(BOOK.equals(type)) {

            //获取指定的数据集
            learnService.getBookList(this, books, key, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... objects) {
                    // A null first callback argument or an empty book list both count as no
                    // result.
                    if (objects[0] == null || books.getBook().size() == 0) {
                        showNoDataView(false);

                    } else {
                        showNoDataView(true);
                        adapter.refresh();
                        expandeGroup();
                    }
                }
            }, "/msi/list_book.php", "");
        }else if(LESSON.equals(type)){
             learnService.getLessonList(this,lessons,key,new AbsService.ServiceCallback() {
                 @Override
                 public void callback(Object... args) {
                   //显示无数据状态
                   if (args[0] == null || lessons.getLesson().size() == 0) {
                         showNoDataView(false);

                    } else {
                       //显示有数据状态
                         showNoDataView(true);
                        adapter.refresh();
                       expandeGroup();
                    }

                 }
             },"/msi/list_lesson.php","");
         }else{
             //获取指定的数据集
             learnService.getBookAndLessonList(this,key, new AbsService.ServiceCallback() {
                 @Override
                 public void callback(Object... args) {

                    if(ListUtils.isEmpty(bookAndLessonList.getBook())&&
                            ListUtils.isEmpty(bookAndLessonList.getLesson())){
                        //显示无数据状态
                        showNoDataView(false);

                    }else{
                        // Each kind is copied only if non-empty; e.g. 2 books and 0 lessons adds
                        // just the books, and the list is still shown.
                        if(!ListUtils.isEmpty(bookAndLessonList.getBook())){
                            books.getBook().addAll(bookAndLessonList.getBook());
                        }
                        if(!ListUtils.isEmpty(bookAndLessonList.getLesson())){
                            lessons.getLesson().addAll(bookAndLessonList.getLesson());
                        }

                    //显示有数据状态
                    showNoDataView(true);
                    adapter.refresh();
                    expandeGroup();
                    }
                 }
             } ,bookAndLessonList);
         }
    }


    /**
     * All four lists are emptied, including bookAndLessonList, so a combined search starts from
     * nothing.
     */
    private void clearData() {
        books.getBook().clear();
        lessons.getLesson().clear();
        bookAndLessonList.getBook().clear();
        bookAndLessonList.getLesson().clear();
    }

    private void expandeGroup() {
        // getGroupCount is read after adapter.refresh(), so every group in the new results is
        // expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            searchresult.expandGroup(i);
        }
    }

    public void showNoDataView(boolean hasData) {
        noData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        searchresult.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the create screen are passed straight back to this screen's caller.
        if (resultCode == RESULT_OK && requestCode == request_code_create_note) {
            // This local type shadows the field; 0 becomes "book", 1 becomes "lesson", and any
            // other value leaves "", so the caller sees the same type strings as an item tap.
            int type = data.getIntExtra("type", 0);
            String typeIntent = "";
            if (type == 0) {
                typeIntent = "book";
            }else if(1 == type){
                typeIntent = "lesson";
            }
            data.putExtra("type", typeIntent);
            setResult(RESULT_OK, data);
            onBackLa();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageLoader2.logPage("3006");
    }


    private void resetLayout(boolean isShowCreateNew){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)searchresult.getLayoutParams();
        // The 40dp bottom margin is converted to pixels for the current screen density; false sets
        // it back to 0.
        layoutParams.setMargins(0, 0, 0, isShowCreateNew ? DensityUtils.dip2px(this, 40.0F) : 0);
        searchresult.setLayoutParams(layoutParams);
    }
}
