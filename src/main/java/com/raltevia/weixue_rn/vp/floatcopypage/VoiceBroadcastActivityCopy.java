/*
 * Subclass of VoiceBroadcastActivity that adds nothing and inherits all behaviour.
 */
package com.raltevia.weixue_rn.vp.floatcopypage;

import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.VoiceBroadcastActivity;

public class VoiceBroadcastActivityCopy extends VoiceBroadcastActivity {
}
