/*
 * Bundles hot books, recommended books, shares and an author into one object. The three lists
 * start empty and stay non-null unless a setter passes null, while author starts as null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class BookIndex extends DbEntity {
	private List<Book> book_hot = new ArrayList<Book>();
	private List<Book> book_recommend = new ArrayList<Book>();
	private List<Share> share = new ArrayList<Share>();
	private Author author;

	public List<Book> getBook_hot() {
		return book_hot;
	}

	public void setBook_hot(List<Book> book_hot) {
		this.book_hot = book_hot;
	}

	public List<Book> getBook_recommend() {
		return book_recommend;
	}

	public void setBook_recommend(List<Book> book_recommend) {
		this.book_recommend = book_recommend;
	}

	public Author getAuthor() {
		return author;
	}

	public void setAuthor(Author author) {
		this.author = author;
	}

	public List<Share> getShare() {
		return share;
	}

	public void setShare(List<Share> share) {
		this.share = share;
	}
}
