/*
 * Describes a plan built around a referenced item, either a book (refer_type "B") or a lesson
 * (refer_type "L"), and converts between that plan and Book or Lesson objects. The convert*2Plan
 * methods fill this plan in place and return it, while convert2Book and convert2Lesson build new
 * objects from the refer_* fields. The date getters reformat the stored strings through DateUtils,
 * with the pattern chosen by refer_type. The class is Serializable, but its Bitmap is transient
 * and is not kept through serialization.
 */
package com.raltevia.weixue.entity;

import android.graphics.Bitmap;

import com.raltazo.common.entity.DbEntity;
import com.raltevia.weixue.utils.DateUtils;

import java.io.Serializable;

public class Plan extends DbEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int plan_id;

	private String plan_type;

	private String refer_type;

	private int refer_id;

	private String refer_name;

	private String refer_author;

	private String title;

	private String start_date;

	private String end_date;

	private String pic;

	private String countdown;

	private int progress;

	private int share_num;

	private int read_num;

	private String address;

	private String org;

	/**
	 * Transient because Bitmap is not Serializable; after deserialization it is null and has to be
	 * set again.
	 */
	private transient Bitmap bitmap;

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getShare_num() {
		return share_num;
	}

	public void setShare_num(int share_num) {
		this.share_num = share_num;
	}

	public int getRead_num() {
		return read_num;
	}

	public void setRead_num(int read_num) {
		this.read_num = read_num;
	}

	public String getCountdown() {
		return countdown;
	}

	public void setCountdown(String countdown) {
		this.countdown = countdown;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getPlan_type() {
		return plan_type;
	}

	public void setPlan_type(String plan_type) {
		this.plan_type = plan_type;
	}

	public int getPlan_id() {
		return plan_id;
	}

	public void setPlan_id(int plan_id) {
		this.plan_id = plan_id;
	}

	/**
	 * Book plans show only the date (yyyy-MM-dd); any other refer_type, including null, also shows
	 * the time (yyyy-MM-dd HH:mm). The formatting runs on every read, and start_date itself keeps
	 * the raw string.
	 */
	public String getStart_date() {
		return "B".equals(refer_type) ? DateUtils.format(start_date, "yyyy-MM-dd") : DateUtils.format(start_date,
				"yyyy-MM-dd HH:mm");
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	/**
	 * Uses the same pattern choice as getStart_date, applied to end_date.
	 */
	public String getEnd_date() {
		return "B".equals(refer_type) ? DateUtils.format(end_date, "yyyy-MM-dd") : DateUtils.format(end_date, "yyyy-MM-dd HH:mm");
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public String getRefer_type() {
		return refer_type;
	}

	public void setRefer_type(String refer_type) {
		this.refer_type = refer_type;
	}

	public int getRefer_id() {
		return refer_id;
	}

	public void setRefer_id(int refer_id) {
		this.refer_id = refer_id;
	}

	public String getRefer_name() {
		return refer_name;
	}

	public void setRefer_name(String refer_name) {
		this.refer_name = refer_name;
	}

	public String getRefer_author() {
		return refer_author;
	}

	public void setRefer_author(String refer_author) {
		this.refer_author = refer_author;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Overwrites this plan's picture and reference fields from the book, sets plan_type "P" and
	 * refer_type "B", and returns this same object so calls can be chained; plan_id, the dates and
	 * the title are left as they are.
	 */
	public Plan convertBook2Plan(Book book) {
		this.setPic(book.getPic());
		this.setPlan_type("P");
		this.setRefer_type("B");
		this.setRefer_id(book.getBook_id());
		this.setRefer_author(book.getAuthor());
		this.setRefer_name(book.getName());
		return this;
	}

	/**
	 * Works like convertBook2Plan but for lessons: it sets refer_type "L" and stores the teacher
	 * as refer_author.
	 */
	public Plan convertLesson2Plan(Lesson lesson) {
		this.setPic(lesson.getPic());
		this.setPlan_type("P");
		this.setRefer_type("L");
		this.setRefer_id(lesson.getLesson_id());
		this.setRefer_author(lesson.getTeacher());
		this.setRefer_name(lesson.getName());
		return this;
	}

	/**
	 * Builds a new Book from the refer_* fields and the picture, and marks it as having a plan.
	 */
	public Book convert2Book() {
		Book book = new Book();
		book.setBook_id(refer_id);
		book.setAuthor(refer_author);
		book.setHas_plan(true);
		book.setName(refer_name);
		book.setPic(pic);
		return book;
	}

	/**
	 * Unlike convert2Book, this also passes refer_type, address and org on to the Lesson.
	 */
	public Lesson convert2Lesson() {
		Lesson lesson = new Lesson();
		lesson.setLesson_id(refer_id);
		lesson.setTeacher(refer_author);
		lesson.setRefer_type(refer_type);
		lesson.setHas_plan(true);
		lesson.setName(refer_name);
		lesson.setAddress(address);
		lesson.setOrg(org);
		lesson.setPic(pic);
		return lesson;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return super.equals(obj);
		else {
			Plan plan = (Plan) obj;
			// Treats two plans as equal when either plan_id or refer_id matches, so plans 5 and 9
			// that both refer to item 12 compare equal; otherwise falls back to DbEntity's equals.
			return plan.getPlan_id() == plan_id || plan.getRefer_id() == refer_id ? true : super.equals(obj);
		}
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

}
