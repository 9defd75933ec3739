/*
 * Runs a search screen in one of two modes, chosen by a boolean argument: lesson search lists
 * results in a ListView, and book search pages results into an EndlessGridView. Pressing the
 * keyboard's search action stores the trimmed text in keyWord. In lesson mode it then calls
 * getLessons. In book mode it resets to page 1, clears the book list and calls getBook. Lesson
 * results replace lessonList as a whole. Book results are appended to books page by page, and the
 * totalPage value from each response decides whether the grid's load-more request fetches another
 * page. The cancel button leaves the screen through the activity's back handling.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.LessonAdapter;
import com.raltevia.weixue.adapter.book.BookGridAdapter;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;
import com.raltevia.weixue.definedview.EndlessGridView;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.entity.NearLessonsList;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.entity.SearchBookEntity;
import com.raltevia.weixue.entity.study.Book;
import com.raltevia.weixue.fragment.NearLessonDelegate;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLessonOrBookFragment extends BaseFragment implements View.OnClickListener  {
    NearServiceApi serviceApi;
    private NearLessonDelegate delegate;
    private List<Book> books = new ArrayList<>();
    private ListView lv_lessons;
    private BookGridAdapter mBookAdapter;
    private LessonAdapter adapter;
    private List<NearLessonEntity> lessonList = new ArrayList<>();

    private LinearLayout titleSearchLL;
    private Button backBTN;
    private Button cancleBTn;
    private EditText searchET;
    private EndlessGridView mBookGrid;
    private boolean isSearchLesson = false;
    private boolean isRefresh;
    private int totalPage = 0;
    private int currentPage = 1;
    private String keyWord;
    private NearLessonsRequestEntity requestParams;
    /**
     * Key under which createArguments stores the mode flag and onAttach reads it back.
     */
    private static final String ARG_SEARCH = "TitleSerachFragment";
    private Context mContext;


    /**
     * Builds the arguments bundle for this fragment: true selects lesson search, false selects
     * book search.
     */
    public static Bundle createArguments(boolean isSearchLesson) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SEARCH, isSearchLesson);
        return args;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The service and both adapters are built here, before onCreateView, so that
        // showLessonOrBookLayout can attach them to views. lessonList is shared with the
        // LessonAdapter, so clear and addAll on it change what the list shows once
        // notifyDataSetChanged runs.
        mContext = getActivity();
        serviceApi = new NearServiceApi(getActivity());
        requestParams = new NearLessonsRequestEntity();
        mBookAdapter = new BookGridAdapter();
        adapter = new LessonAdapter(mContext,lessonList);
        Bundle args = getArguments();
        // Without arguments the mode keeps its default of false, which is book search.
        if (args != null) {
            isSearchLesson = args.getBoolean(ARG_SEARCH);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lesson_search_layout,container, false);

        titleSearchLL = (LinearLayout) view.findViewById(R.id.title_search_ll);
        titleSearchLL.setVisibility(View.VISIBLE);
        //头部搜索框
        backBTN = (Button) view.findViewById(R.id.back_btn);
        cancleBTn = (Button) view.findViewById(R.id.cancle_btn);
        searchET = (EditText) view.findViewById(R.id.search_et);

        lv_lessons = (ListView) view.findViewById(R.id.lv_lessons);
        mBookGrid = (EndlessGridView) view.findViewById(R.id.book_grid);
        mBookGrid.setVisibility(isSearchLesson ? View.GONE : View.VISIBLE);
        // Must run after the views are looked up, because it sets hints and adapters on searchET,
        // lv_lessons and mBookGrid.
        showLessonOrBookLayout();

        initListener();
        return view;
    }

    /**
     * Sets up only the widgets of the active mode. Lesson mode hides the grid and binds the list
     * adapter; book mode hides the list and binds the grid with a load-more callback.
     */
    private void showLessonOrBookLayout() {

        if(isSearchLesson) {
            mBookGrid.setVisibility(View.GONE);
            searchET.setHint("请输入课程关键字");
            lv_lessons.setAdapter(adapter);
            ViewUtils.setEmptyView(lv_lessons,"暂无课程");
        }
        else {
                lv_lessons.setVisibility(View.GONE);
                mBookGrid.setVisibility(View.VISIBLE);
                mBookGrid.setAdapter(mBookAdapter);
                // The grid passes a page number when scrolled to its end, and a page is fetched
                // only while it does not exceed totalPage from the last response. For example,
                // with totalPage 3 a request for page 4 only shows the no-more-data toast.
                // totalPage starts at 0, so no extra page loads until the first search has
                // answered.
                mBookGrid.setLoadMoreCallback(1, new EndlessGridView.LoadMoreCallback() {
                    @Override
                    public void loadMore(int page) {
                        if(page <= totalPage){
                            ToastUtils.show(getActivity(), "第" + page + "页加载");
                            getBook(page);
                        }
                        else {
                            ToastUtils.show(getActivity(), "没有更多数据了。。。");
                        }
                    }
                });
                searchET.setHint("请输入书籍关键字");
            ViewUtils.setEmptyView(mBookGrid,"暂无书籍");
        }

    }

    /**
     * Fetches lessons for the current keyWord and replaces the whole list with the result; this
     * mode has no paging.
     */
    private void  getLessons(){

        SplitSimpleServiceCallback<NearLessonsList> callback = new
                SplitSimpleServiceCallback<NearLessonsList>() {
                    @Override
                    public void callOnUiThread(NearLessonsList list) {
                        // Clearing first means a null response, or one without a lesson list,
                        // leaves the list empty instead of showing the previous search.
                        lessonList.clear();
                        if(list != null ) {
                            if(list.getLesson() != null) {
                                lessonList.addAll(list.getLesson());
                                if(adapter == null) {
                                    adapter = new LessonAdapter(mContext,lessonList);
                                    lv_lessons.setAdapter(adapter);
                                }
                                else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        else {
                            adapter.notifyDataSetChanged();
                        }

                    }
                };
        serviceApi.getSearchedLesson(keyWord,callback);
    }
    /**
     * Requests one page of books for keyWord. On success it appends that page to books and redraws
     * the grid from the whole accumulated list. page is final because the callback reads it.
     */
    private void getBook(final int page){
        SplitSimpleServiceCallback<SearchBookEntity> callback = new
                SplitSimpleServiceCallback<SearchBookEntity>() {
            @Override
            public void callOnUiThread(SearchBookEntity book) {
                if(book != null && book.getBook() != null) {
                        mBookGrid.completeLoadMore(true);
                            books.addAll(book.getBook());
                            // totalPage is refreshed from every successful page. Integer.valueOf
                            // throws NumberFormatException if total_page is not a decimal integer.
                            totalPage = Integer.valueOf(book.getTotal_page());
                            mBookAdapter.replaceAll(books);}
                            else{
                            // A null response, or one without a book list, clears the books
                            // only for page 1; pages already shown stay on a later failure.
                            mBookGrid.completeLoadMore(false);
                            if(page == 1) {
                                books.clear();
                            }
                            mBookAdapter.replaceAll(books);}
            }
        };
        // requestParams is a single reused object, so the keyword and page number are overwritten
        // on each call; the page is sent as a string.
        requestParams.setKeyword(keyWord);
        requestParams.setPage_num(""+page);
        serviceApi.getSearchedBook(requestParams,callback);
    }

    private void initListener() {
        cancleBTn.setOnClickListener(this);
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a query. Returning false leaves the event to the
                // default handling as well.
                if(i == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchET.getText().toString().trim();
                    if(isSearchLesson) {
                        getLessons();
                    }
                    else {
                        // A new book search starts again from page 1. The grid's page counter is
                        // reset and old results are dropped before the first page is fetched, so
                        // pages from the previous keyword are not mixed in.
                        currentPage = 1;
                        mBookGrid.setCurrentIndex(currentPage);
                        books.clear();
                        getBook(currentPage);
                    }
                }
                return false;
            }
        });

        // The position indexes lessonList directly, which matches the visible rows because the
        // adapter is built on that same list.
        lv_lessons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 判段是直播还是录播
                String lessonId = lessonList.get(i).getLesson_id();
                StudyLessonActivity.gotoLessonActivity(mContext, lessonId, lessonList.get(i).getType());
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only the cancel button is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.cancle_btn:
                getActivity().onBackPressed();
                break;


        }
    }


}
