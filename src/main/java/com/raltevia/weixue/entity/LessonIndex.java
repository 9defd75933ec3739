/*
 * Bundles a hot lesson list, a recommended lesson list and a Share list into one mutable holder.
 * Each list starts empty, but a setter can replace it with any list, including null, and every
 * getter returns the stored list itself.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class LessonIndex extends DbEntity {

	private List<Lesson> lesson_hot = new ArrayList<Lesson>();
	private List<Lesson> lesson_recommend = new ArrayList<Lesson>();
	private List<Share> share = new ArrayList<Share>();
	

	public List<Lesson> getLesson_hot() {
		return lesson_hot;
	}

	public void setLesson_hot(List<Lesson> lessont_hot) {
		this.lesson_hot = lessont_hot;
	}

	public List<Lesson> getLesson_recommend() {
		return lesson_recommend;
	}

	public void setLesson_recommend(List<Lesson> lesson_recommend) {
		this.lesson_recommend = lesson_recommend;
	}

	public List<Share> getShare() {
		return share;
	}

	public void setShare(List<Share> share) {
		this.share = share;
	}

}
