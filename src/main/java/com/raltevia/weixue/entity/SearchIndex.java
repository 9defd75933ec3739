/*
 * Wraps a book list and a lesson list and exposes their inner lists; each getter returns null, not
 * an empty list, when its wrapper is null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.List;

public class SearchIndex extends DbEntity {

	private BookList books;
	private LessonList lessons;

	public SearchIndex(BookList books, LessonList lessons) {
		this.books = books;
		this.lessons = lessons;
	}

	public List<Book> getBooks() {
		return books != null ? books.getBook() : null;
	}

	public void setBooks(BookList books) {
		this.books = books;
	}

	public List<Lesson> getLessons() {
		return lessons != null ? lessons.getLesson() : null;
	}

	public void setLessons(LessonList lessons) {
		this.lessons = lessons;
	}

}
