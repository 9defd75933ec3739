/*
 * Mutable holder for one notification's content (title, text, priority) and its channel settings
 * (id, name, description, importance, vibration, lock-screen visibility). Nothing is validated or
 * defaulted here, so unset fields read as null, 0 or false. Setters are named setmXxx while
 * getters are getXxx or isXxx, so callers pair them by hand.
 */
package com.raltevia.weixue_rn.global.tool;

/**
 * 通知内容与通知渠道的设置
 */
public class MockNotificationData {
    private String mContentTitle;
    private String mContentText;
    /**
     * Stored as given, with no range check; 0 until set.
     */
    private int mPriority;
    private String mChannelId;
    /**
     * The channel name is a CharSequence, unlike the other text fields.
     */
    private CharSequence mChannelName;
    private String mChannelDescription;
    /**
     * Stored as given with no check; 0 until setmChannelImportance is called.
     */
    private int mChannelImportance;
    private boolean mChannelEnableVibrate;
    /**
     * Plain int passed through; 0 until set.
     */
    private int mChannelLockscreenVisibility;

    public String getContentTitle() {
        return mContentTitle;
    }

    /**
     * Setter names keep the field's m prefix, unlike the getters.
     */
    public void setmContentTitle(String mContentTitle) {
        this.mContentTitle = mContentTitle;
    }

    public String getContentText() {
        return mContentText;
    }

    public void setmContentText(String mContentText) {
        this.mContentText = mContentText;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setmPriority(int mPriority) {
        this.mPriority = mPriority;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setmChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    public CharSequence getChannelName() {
        return mChannelName;
    }

    public void setmChannelName(CharSequence mChannelName) {
        this.mChannelName = mChannelName;
    }

    public String getChannelDescription() {
        return mChannelDescription;
    }

    public void setmChannelDescription(String mChannelDescription) {
        this.mChannelDescription = mChannelDescription;
    }

    public int getChannelImportance() {
        return mChannelImportance;
    }

    public void setmChannelImportance(int mChannelImportance) {
        this.mChannelImportance = mChannelImportance;
    }

    public boolean isChannelEnableVibrate() {
        return mChannelEnableVibrate;
    }

    public void setmChannelEnableVibrate(boolean mChannelEnableVibrate) {
        this.mChannelEnableVibrate = mChannelEnableVibrate;
    }

    public int getChannelLockscreenVisibility() {
        return mChannelLockscreenVisibility;
    }

    public void setmChannelLockscreenVisibility(int mChannelLockscreenVisibility) {
        this.mChannelLockscreenVisibility = mChannelLockscreenVisibility;
    }
}
