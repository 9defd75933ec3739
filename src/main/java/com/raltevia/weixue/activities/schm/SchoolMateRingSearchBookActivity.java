/*
 * Searches books by the keyword from the "key" extra, lists the matches under a red count line,
 * and returns the books the user picks as a Serializable "selected_books" extra. onCreate runs
 * initView, initData and initListener in that order, and initData ends by sending the one request
 * whose callback fills the adapter's list. The adapter reports each selection change through
 * callback, which keeps it in selectBooks and updates the count on the right title button. A book
 * made in LearnBookCreateActivity is appended to the selection, and the screen then returns
 * through Back.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.book.BookSearchAdapter;
import com.raltevia.weixue.activities.learn.LearnBookCreateActivity;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.BookList;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.image.ImageLoader2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value=R.layout.search_book)
public class SchoolMateRingSearchBookActivity extends BaseActivity implements BookSearchAdapter.SelectListener{
	/**
	 * Key passed to ImageLoader2.cancel in onDestroy.
	 */
	public static String tag = "searchbookactivity";
	@ViewInject(value=R.id.mylistview)
	private MyListView listView;
	@ViewInject(value=R.id.result_num)
	private TextView num;
	@ViewInject(value=R.id.create_new_note)
	private View create_new_book;
	
	/**
	 * The red span runs from index 4 to length-2, which fits this format's four leading and two
	 * trailing characters: for 12 results the text has 8 characters and the span [4,6) covers
	 * "12". Changing the fixed text means changing those offsets in both places that build the
	 * span.
	 */
	private String resultFormat = "为您找到%s结果";
	
	private LearnService learnService;
	private String keyword;
	
	private List<Book> books;
	private BookSearchAdapter adapter;
	private BookList mBookList;
	
	/**
	 * Right-button label with the selection count, e.g. "确认(3)" for three books; it starts as
	 * "确认(0)".
	 */
	private String titleFormat = "确认(%s)";
	private String title;

	@ViewInject(value=R.id.searchlayout)
	private SearchLayout searchLayout;
	/**
	 * Replaced by the adapter's list on each non-empty selection callback, so later additions from
	 * onActivityResult go into that list.
	 */
	private List<Book> selectBooks = new ArrayList<Book>();
	
	private int type;

	protected int action_create_new_note = 100;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	private void init(){
		initView();
		initData();
		initListener();
	}
	private void initListener() {
		create_new_book.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SchoolMateRingSearchBookActivity.this,LearnBookCreateActivity.class);
		    	// type 0 sends the "推荐书目" title to the create screen, and any other value sends
		    	// "我的书目".
		    	if(type == 0){
		    		intent.putExtra("title", "推荐书目");
		    	}else{
		    		intent.putExtra("title", "我的书目");
		    	}
		    	intent.putExtra("ishide", true);
		    	intent.putExtra("show", false);
                startActivityForResult(intent,action_create_new_note);
			}
		});
	}
	private void initData() {
		keyword = getIntent().getStringExtra("key");
		learnService = new LearnService(this);
		String text = String.format(resultFormat, 0);
		SpannableString ss = new SpannableString(text);
		// highlight the result count in red
		ss.setSpan(new ForegroundColorSpan(Color.RED), 4, text.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		num.setText(ss);
		mBookList = new BookList();
		books = new ArrayList<Book>(); 
		adapter = new BookSearchAdapter(this, books,this);
		adapter.setKeyword(keyword);
		listView.setAdapter(adapter);
		// Must run after books and the adapter exist, since its callback appends to books and
		// notifies the adapter.
		loadData();
	}
	private void loadData() {
		RequestParams params = new RequestParams();
		params.put("keyword",keyword);
		learnService.getBookList(this, mBookList, params, new AbsService.ServiceCallback() {
			
			@Override
			public void callback(Object... result) {
				// An empty result changes nothing, so the zero count stays on screen.
				if (mBookList.getBook().size()>0){
					// addAll appends, so the count shown is the size of everything added so far.
					books.addAll(mBookList.getBook());
					refreshSearchNum(books.size());
					adapter.notifyDataSetChanged();
				}
			}
		}, "/msi/list_book.php");
	}
	private void initView() {
		searchLayout.hideSelect();
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "搜索书目");
		title = String.format(titleFormat, 0);
		TitleBarUtils.setRightButton(title,this, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Back();
			}
		});
	}
	private void Back(){
		// Without a selection the screen stays open and shows a "select at least one book"
		// message.
		if(!ListUtils.isEmpty(selectBooks)){
			Intent intent = new Intent();
			// The cast needs the runtime list to be Serializable, otherwise it throws
			// ClassCastException.
			intent.putExtra("selected_books",(Serializable)selectBooks);
			setResult(RESULT_OK, intent);
			onBackLa();
		}else{
			showMessage("请至少选择一本书");
		}
	}
	@Override
	protected void onDestroy() {
    	ImageLoader2.cancel(tag);
		super.onDestroy();
	}
	@Override
	public void callback(List<Book> list) {
		
		// An empty list keeps the previous selection, while the title still shows the size of the
		// list passed in, e.g. "确认(0)".
		if(!ListUtils.isEmpty(list)){
			selectBooks = list;
		}
		
		TitleBarUtils.setRightText(String.format(titleFormat, list.size()),this);
	}
	private void refreshSearchNum(int size){
		String text = String.format(resultFormat, size);
		SpannableString ss = new SpannableString(text);
		ss.setSpan(new ForegroundColorSpan(Color.RED), 4, text.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		num.setText(ss);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK){
			
			if(requestCode == action_create_new_note){
				
				String pic = data.getStringExtra("pic");
				int id = data.getIntExtra("id", -1);
				String name = data.getStringExtra("name");
				String author = data.getStringExtra("author");
				
				Book book = new Book();
				book.setBook_id(id);
				book.setName(name);
				book.setAuthor(author);
				book.setPic(pic);
				
				selectBooks.add(book);
				
				// selectBooks is non-empty after the add, so Back sets the result and closes here.
				Back();
			}
		}
	}
}
