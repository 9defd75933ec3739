/*
 * Declares three boolean queries an implementer answers about back-press handling and finishing.
 */
package com.raltevia.common.base;

public interface BackPressedHandler {

    boolean onBackHandled();

    boolean isFinishByActivity();
    boolean isAlbumFinish();
}
