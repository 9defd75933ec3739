/*
 * Package-private callback that receives a rotation in degrees together with a focus point's x and
 * y.
 */
package com.raltevia.weixue_rn.vp.album.big_image;

interface OnRotateListener {
    void onRotate(float degrees, float focusX, float focusY);
}
