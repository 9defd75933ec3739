/*
 * Reports an upload action chosen by the user, passed as a string.
 */
package com.raltevia.weixue_rn.vp.user.mine.make_courseware.inter;

public interface OnUploadActionListener {
    /**
     * 上传操作
     */
    void onUpload(String action);
}
