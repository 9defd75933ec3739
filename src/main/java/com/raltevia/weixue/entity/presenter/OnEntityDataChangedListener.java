/*
 * Callback with no arguments for when an entity's data has changed.
 */
package com.raltevia.weixue.entity.presenter;

public interface OnEntityDataChangedListener {
    void onEntityDataChanged();
}
