/*
 * Single-method callback interface, onPermissionSuccess(), with no arguments or result.
 */
package com.raltevia.weixue_rn.vp.user.homepage.record.listener;

public interface OnPermissionListener {

    void onPermissionSuccess();
}
