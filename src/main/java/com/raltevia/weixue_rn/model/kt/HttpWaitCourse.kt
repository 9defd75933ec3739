/*
 * Data holder pairing the live_face_list and video_series_list course-detail lists.
 */
package com.raltevia.weixue_rn.model.kt

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail

data class HttpWaitCourse(var live_face_list: List<HttpCourseDetail>, var video_series_list: List<HttpCourseDetail>)
