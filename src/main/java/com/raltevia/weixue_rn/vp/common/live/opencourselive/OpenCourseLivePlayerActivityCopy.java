/*
 * Subclass of OpenCourseLivePlayerActivity adding no members, so it behaves as its parent.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

public class OpenCourseLivePlayerActivityCopy extends OpenCourseLivePlayerActivity {
}
