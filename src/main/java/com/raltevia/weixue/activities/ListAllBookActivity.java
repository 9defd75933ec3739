/*
 * Shows books in a three-column grid and fetches them one page at a time from NearServiceApi,
 * adding each page to what is already shown. The Intent's boolean extra picks both the title and
 * the order code sent with every request. onCreate sets up the grid's load-more callback and then
 * requests page 1. Each later page is requested only when the grid asks for a page no greater than
 * totalPage, which comes from the latest successful response. The shared books list is always
 * handed to the adapter whole.
 */
package com.raltevia.weixue.activities;

import android.os.Bundle;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.book.BookGridAdapter;
import com.raltevia.weixue.definedview.EndlessGridView;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.entity.SearchBookEntity;
import com.raltevia.weixue.entity.study.Book;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.NearServiceApi;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(R.layout.list_all_book)
public class ListAllBookActivity extends BaseActivity {
    /**
     * Intent extra key: true selects commendTitle and order code "R", while false or a missing
     * extra selects hotTitle and order code "H".
     */
    public static final String ISCOMMENDORHOT = "ISCOMMENDORHOT";
    boolean isCommendOrHot;

    String commendTitle = "推荐书籍";
    String hotTitle = "热门书籍";
    @ViewInject(R.id.lv_all_lesson)
    EndlessGridView lvLessons;

    /**
     * One request object is reused for every page, and its page number and order are overwritten
     * before each call.
     */
    private NearLessonsRequestEntity requestParams;
    NearServiceApi serviceApi;


    /**
     * Stays 0 until the first successful response, so any load-more request before that is refused
     * with the no-more-data toast.
     */
    private int totalPage = 0;
    private int currentPage = 1;
    private BookGridAdapter mBookAdapter = new BookGridAdapter();
    /**
     * Collects every successfully loaded page in the order the pages arrive.
     */
    private List<Book> books = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestParams = new NearLessonsRequestEntity();
        serviceApi = new NearServiceApi(this);
        lvLessons.setNumColumns(3);
        lvLessons.setAdapter(mBookAdapter);
        ViewUtils.setEmptyView(lvLessons, "暂无书籍");
        lvLessons.setLoadMoreCallback(1, new EndlessGridView.LoadMoreCallback() {
            @Override
            public void loadMore(int page) {
                // Example: once a response reports 3 pages, pages 2 and 3 are fetched, but a
                // request for page 4 only shows the no-more-data toast.
                if (page <= totalPage) {
                    ToastUtils.showLong(ListAllBookActivity.this, "第" + page + "页加载");
                    getBook(page);
                } else {
                    ToastUtils.showLong(ListAllBookActivity.this, "没有更多数据了。。。");
                }
            }
        });
        isCommendOrHot = getIntent().getBooleanExtra(ISCOMMENDORHOT, false);
        TitleBarUtils.setTranslucent(this, true);
        if (isCommendOrHot) {
            TitleBarUtils.setTitle(this, commendTitle);
        } else {
            TitleBarUtils.setTitle(this, hotTitle);
        }

        // Starts from page 1, and later pages come only through the load-more callback.
        getBook(currentPage);
    }


    /**
     * Sends the request for one page; the callback handles the response on the UI thread and
     * reports success or failure back to the grid.
     */
    private void getBook(final int pageNum) {

        SplitSimpleServiceCallback<SearchBookEntity> callback = new SplitSimpleServiceCallback<SearchBookEntity>() {

            @Override
            public void callOnUiThread(SearchBookEntity searchBookEntity) {
                // On success the grid is told the load finished, the new books are appended, and
                // totalPage is refreshed; Integer.valueOf throws NumberFormatException if
                // total_page is not numeric.
                if (searchBookEntity != null && searchBookEntity.getBook() != null) {
                    lvLessons.completeLoadMore(true);
                    books.addAll(searchBookEntity.getBook());
                    int total = Integer.valueOf(searchBookEntity.getTotal_page());
                    totalPage = total;
                    mBookAdapter.replaceAll(books);
                } else {
                    lvLessons.completeLoadMore(false);
                    // If page 1 fails, the list is emptied so the grid shows its empty view, while
                    // a failure on a later page keeps the books already loaded.
                    if (pageNum == 1) {
                        books.clear();
                    }
                    mBookAdapter.replaceAll(books);
                }
            }
        };
        requestParams.setPage_num(pageNum + "");
        // The order code is chosen from isCommendOrHot on every call, so every page uses the same
        // ordering.
        if (!isCommendOrHot) {
            requestParams.setOrder("H");
        } else {
            requestParams.setOrder("R");
        }
        serviceApi.getSearchedBook(requestParams, callback);
    }

}
