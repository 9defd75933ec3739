/*
 * Subclass of RecorderCourseDetailActivity that adds nothing and inherits all its behaviour.
 */
package com.raltevia.weixue_rn.vp.floatcopypage;

import com.raltevia.weixue_rn.vp.user.recordercoursedetail.RecorderCourseDetailActivity;

public class RecorderCourseDetailActivityCopy extends RecorderCourseDetailActivity {
}
