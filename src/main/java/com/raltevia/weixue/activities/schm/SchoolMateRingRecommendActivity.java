/*
 * Shows a club's recommended books in a grid in one of two modes read from the intent:
 * RECOMMEND_BOOK lets the user select books and return them to the caller, while
 * RECOMMEND_BOOK_FOR_ME shows a read-only list with a highlighted count and no search bar. The
 * adapter reports selection changes through callback, which keeps selectedBooks and the confirm
 * button text in step. Books can also come from the search screen or a newly created book via
 * onActivityResult, and either path can end this screen with a result.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.club.BookGridAdapter2;
import com.raltevia.weixue.activities.learn.LearnBookCreateActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.BookList;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 *
 */
@InjectedActivity
@ContentLayout(value = R.layout.recommend)
public class SchoolMateRingRecommendActivity extends BaseActivity implements
        BookGridAdapter2.BookSelectListener {

    @ViewInject(value = R.id.mygridview)
    private MyGridView gridView;

    @ViewInject(value = R.id.searchlayout)
    private SearchLayout searchLayout;

    private List<Book> books;

    private BookGridAdapter2 adapter;
    public static String tag = "recommendactivity";

    private int club_id;

    private ClubService mService;

    /**
     * Mode values compared against type; RECOMMEND_BOOK is the default when no type extra is
     * given.
     */
    public final int RECOMMEND_BOOK = 0;
    public final int RECOMMEND_BOOK_FOR_ME = 1;

    private String titleFormat = "确认(%s)";

    private String numFormat = "共有%s个数目";

    private String title;

    /**
     * Replaced by the adapter's list in callback and appended to when a new book is created in
     * RECOMMEND_BOOK mode.
     */
    private ArrayList<Book> selectedBooks = new ArrayList<Book>();

    private int exclude_user;

    private int type = RECOMMEND_BOOK;

    @ViewInject(value = R.id.other_recommend)
    private TextView other_recommend;

    @ViewInject(value = R.id.create_new_note)
    private LinearLayout createNewNote;
    /**
     * Request codes that tell the create and search results apart in onActivityResult.
     */
    protected int action_create_new_note = 100;
    private int action_search = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init because initView, initData and loadData all branch on type.
        club_id = getIntent().getIntExtra("club_id", -1);
        type = getIntent().getIntExtra("type", RECOMMEND_BOOK);
        init();
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initListener() {

        searchLayout.setOnSearchListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SchoolMateRingRecommendActivity.this, SchoolMateRingSearchBookActivity.class);
                // The search key is taken from the clicked view's tag.
                intent.putExtra("key", (String) v.getTag());
                startActivityForResult(intent, action_search);
            }
        });

        createNewNote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The screen title depends on the mode; the result returns with
                // action_create_new_note.
                Intent intent = new Intent(SchoolMateRingRecommendActivity.this, LearnBookCreateActivity.class);
                if (type == RECOMMEND_BOOK) {
                    intent.putExtra("title", "推荐书目");
                } else {
                    intent.putExtra("title", "我的书目");
                }
                intent.putExtra("ishide", true);
                intent.putExtra("show", false);
                startActivityForResult(intent, action_create_new_note);

            }
        });
    }

    private void initData() {

        mService = new ClubService(this);
        books = new ArrayList<Book>();
        adapter = new BookGridAdapter2(this, books, this);
        // Read-only mode turns off selection in the adapter and shows a count of 0 until data
        // arrives.
        if (type == RECOMMEND_BOOK_FOR_ME) {
            changeLayout();
            adapter.setSelectable(false);
        }
        gridView.setAdapter(adapter);
        loadData();
    }

    private void changeLayout() {
        // For 0 the text is "共有0个数目" of length 6, so 2 and length minus 3 bracket the "0"; for 15
        // they bracket "15".
        final String result = String.format(numFormat, 0);
        other_recommend.setText(StringUtils.highlight(result, 2, result.length() - 3, Color.RED));
        searchLayout.setVisibility(View.GONE);
    }

    private void loadData() {

        // The current user's id is sent only in RECOMMEND_BOOK mode; the other mode sends an empty
        // string.
        String user_id="";
        if(type == RECOMMEND_BOOK){
            user_id =UserManager.getUser().getUser_id()+"";
        }

        mService.getClubRecommend(club_id + "",user_id,new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... object) {
                BookList pojo = (BookList) object[0];
                // A null or empty result leaves the list and count unchanged.
                if (pojo != null && pojo.getBook().size() > 0) {
                    books.clear();
                    books.addAll(pojo.getBook());

                    if (type == RECOMMEND_BOOK_FOR_ME) {
                        final String result = String.format(numFormat, books.size());
                        other_recommend.setText(StringUtils.highlight(result, 2, result.length() - 3, Color.RED));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        },this);
    }

    private void initView() {
        searchLayout.hideSelect();
        searchLayout.setBackgroundColor(this.getResources().getColor(R.color.white));

        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "我的书目");
        // The confirm button starts as "确认(0)" and exists only in RECOMMEND_BOOK mode, whose title
        // replaces the one set above.
        title = String.format(titleFormat, 0);
        if (type == RECOMMEND_BOOK) {
            TitleBarUtils.setTitle(this, "推荐书目");
            TitleBarUtils.setRightButton(title, this, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }
    }

    private void submit() {
        // Returns the selection under selected_books with RESULT_OK; with nothing selected it
        // shows a message and stays open.
        if (!ListUtils.isEmpty(selectedBooks)) {
            Intent intent = new Intent();
            intent.putExtra("selected_books", selectedBooks);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showMessage("请至少选择一本书");
        }
    }


    @Override
    protected void onDestroy() {
        ImageLoader2.releaseBitmapUtil(tag);
        super.onDestroy();
    }

    @Override
    public void callback(List<Book> books) {
        // The adapter passes its current selection, and the button text follows its size, e.g. 3
        // books give "确认(3)".
        selectedBooks = (ArrayList<Book>) books;
        TitleBarUtils.setRightText(String.format(titleFormat, books.size()), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A Book is built from the create screen's extras, with id -1 if none came back. In
        // RECOMMEND_BOOK mode it is added to the selection and returned at once; otherwise it is
        // appended to the grid.
        if (resultCode == RESULT_OK && requestCode == action_create_new_note) {

            String pic = data.getStringExtra("pic");
            int book_id = data.getIntExtra("id", -1);
            String name = data.getStringExtra("name");
            String author = data.getStringExtra("author");
            Book book = new Book();
            book.setBook_id(book_id);
            book.setName(name);
            book.setAuthor(author);
            book.setPic(pic);
            if (type == RECOMMEND_BOOK) {
                selectedBooks.add(book);
                submit();

            } else {
                books.add(book);
                adapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_OK && requestCode == action_search) {
            setResult(RESULT_OK, data);
            onBackLa();
        }


    }
}
