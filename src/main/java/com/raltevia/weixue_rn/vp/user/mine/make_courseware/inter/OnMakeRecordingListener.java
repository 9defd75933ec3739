/*
 * Reports a finished recording action as a type code and a file path.
 */
package com.raltevia.weixue_rn.vp.user.mine.make_courseware.inter;

public interface OnMakeRecordingListener {

    void onRecord(int type, String path);
}
