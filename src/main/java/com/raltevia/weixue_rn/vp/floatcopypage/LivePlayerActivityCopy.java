/*
 * Subclass of LivePlayerActivity that adds nothing and inherits all behaviour.
 */
package com.raltevia.weixue_rn.vp.floatcopypage;

import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayerActivity;

public class LivePlayerActivityCopy extends LivePlayerActivity {
}
