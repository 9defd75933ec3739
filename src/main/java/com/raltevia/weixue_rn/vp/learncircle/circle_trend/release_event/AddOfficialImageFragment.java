/*
 * Reuses the course-description fragment unchanged under this package.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.release_event;

import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseDescFragment;

public class AddOfficialImageFragment extends AddCourseDescFragment {



}
