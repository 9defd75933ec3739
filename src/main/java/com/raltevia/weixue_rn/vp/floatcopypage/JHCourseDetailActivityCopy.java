/*
 * Subclass of JHCourseDetailActivity that adds nothing and inherits all behaviour.
 */
package com.raltevia.weixue_rn.vp.floatcopypage;

import com.raltevia.weixue_rn.vp.user.jihe.JHCourseDetailActivity;

public class JHCourseDetailActivityCopy extends JHCourseDetailActivity {
}
