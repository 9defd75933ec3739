/*
 * Fetches book and lesson catalogues from four fixed server endpoints. Each public method first
 * shows the shared progress dialog, which sendRequest then attaches to the request. It then sends
 * a ONE-format request with a fresh empty entity of the expected type, and the callback gets the
 * result or null through ModifiedListener. The recommended and hot variants differ only by an
 * extra "H" parameter.
 */
package com.raltevia.weixue.service;

import android.content.Context;

import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.http.params.RequestParams;
import com.raltevia.weixue.entity.ChooseLessonEntity;
import com.raltevia.weixue.entity.study.ChooseBookEntity;

import java.util.List;

public class ChooseBookService extends AbsService {
	private final String url = "/msi/book_choice.php";
	private final String url_lesson = "/msi/list_choose_lesson.php";
	private final String url_comment_lesson = "/msi/list_serv_lessond.php";
	private final String url_comm_hot_lesson = "/msi/list_book.php";

	public ChooseBookService(Context context) {
		super(context);
	}

	/**
	 * 博学服务
	 * 
	 * @param callback
	 */
	public void getAll(SimpleServiceCallback<ChooseBookEntity> callback) {
		showProgressDialog();
		sendOneResultRequest(url, new RequestParams(), new ChooseBookEntity(),
				callback);
	}

	/**
	 * 微课服务
	 * 
	 * @param callback
	 */
	public void getAllLesson(SimpleServiceCallback<ChooseLessonEntity> callback) {
		showProgressDialog();
		sendOneResultRequest(url_lesson, new RequestParams(),
				new ChooseLessonEntity(), callback);
	}

	/**
	 * 推荐课程
	 * 
	 * @param callback
	 * @param isRecommend
	 *            true推荐课程 false热门课程
	 */
	public void getAllCommentLesson(
			SimpleServiceCallback<ChooseLessonEntity.LessonTotal> callback, boolean isRecommend) {
		showProgressDialog();
		RequestParams rParams = new RequestParams();
		// Recommended lessons send no extra parameter; hot lessons add view=H.
		if (!isRecommend)
			rParams.addParam("view", "H");
		sendOneResultRequest(url_comment_lesson, rParams,
				new ChooseLessonEntity.LessonTotal(), callback);
	}

	/**
	 * 推荐书籍
	 * 
	 * @param callback
	 * @param isRecommend
	 *            true推荐 false热门
	 */
	public void getAllCommentHotBook(
			SimpleServiceCallback<BookTotal> callback, boolean isRecommend) {
		showProgressDialog();
		RequestParams rParams = new RequestParams();
		// Hot books are picked with order_type=H, a different key from the lesson endpoint's view.
		if (!isRecommend)
			rParams.addParam("order_type", "H");
		sendOneResultRequest(url_comm_hot_lesson, rParams,
				new ChooseBookService.BookTotal(), callback);
	}

	/**
	 * Entity type used as the template for list_book and handed to getAllCommentHotBook callbacks;
	 * its only content is the book list.
	 */
	public static class BookTotal extends DbEntity {
		List<ChooseBookEntity.Book> book;

		public List<ChooseBookEntity.Book> getBook() {
			return book;
		}

		public void setBook(List<ChooseBookEntity.Book> book) {
			this.book = book;
		}
	}

	@Override
	public void updateDB(DbEntity obj) {

	}

	@Override
	public void deleteDB(DbEntity obj) {

	}

	@Override
	public void insertDB(DbEntity obj) {

	}

}
