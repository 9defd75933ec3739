/*
 * Declares the MediaController operations a player uses: attach a player and an anchor, enable,
 * show with or without a timeout, hide and check visibility.
 */
package com.raltevia.weixue.definedview.widget;

import android.view.View;
import android.widget.MediaController;

public interface MediaControllerDelegate {
    void setMediaPlayer(MediaController.MediaPlayerControl player);
    void setAnchorView(View view);
    void setEnabled(boolean enabled);
    boolean isShowing();
    void show(int timeout);
    void show();
    void hide();
}
