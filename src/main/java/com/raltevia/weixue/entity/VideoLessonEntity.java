/*
 * Holds one video lesson's display data as eight string fields with plain getters and setters, on
 * top of the shared DbEntity base. No method reads another field or derives a value.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

public class VideoLessonEntity extends DbEntity {

	/**
	 * Every value is kept as a String, including the counts and the price, so nothing here parses
	 * or checks them. Callers that need numbers must convert them and handle text that is not
	 * numeric.
	 */
	private String educationalServices;
	private String grade;
	private String joinNum;
	private String lessonCover;
	private String lessonName;
	private String lessonPrice;
	private String playNum;
	private String teacherName;

	public String getLessonName() {
		return lessonName;
	}

	public void setLessonName(String lessonName) {
		this.lessonName = lessonName;
	}

	public String getLessonCover() {
		return lessonCover;
	}

	public void setLessonCover(String lessonCover) {
		this.lessonCover = lessonCover;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getEducationalServices() {
		return educationalServices;
	}

	public void setEducationalServices(String educationalServices) {
		this.educationalServices = educationalServices;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getJoinNum() {
		return joinNum;
	}

	public void setJoinNum(String joinNum) {
		this.joinNum = joinNum;
	}

	public String getLessonPrice() {
		return lessonPrice;
	}

	public void setLessonPrice(String lessonPrice) {
		this.lessonPrice = lessonPrice;
	}

	public String getPlayNum() {
		return playNum;
	}

	public void setPlayNum(String playNum) {
		this.playNum = playNum;
	}

}
