package com.raltevia.weixue.entity.presenter;

/**
 * Marker interface for presenters.
 */
public interface Presenter {
}
