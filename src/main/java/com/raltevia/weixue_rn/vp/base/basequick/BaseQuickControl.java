/*
 * Holds the settings for one list screen: page layout, header ids, item layout or layouts, adapter
 * kind, title, background color, and flags for pull-to-refresh, load-more and the empty view. The
 * nested Builder makes one instance up front, and each of its setters writes straight into that
 * instance and returns the builder, so calls can be chained and finished with getQuickControl.
 * Unset fields keep their defaults: every flag starts true, the adapter kind starts at 1, ids and
 * the color start at 0, and the title and the item layout array start null.
 */
package com.raltevia.weixue_rn.vp.base.basequick;

public class BaseQuickControl {
    private boolean isLoadEndGone = true;  // 是否让结束消息全屏。默认是全屏模式。
    private byte mAdpaterType = 1; // 1.是一个类型的 adpter 。2是多个类型的adpater

    private int LayoutResId; // 布局id
    private int headviewId;// 头部id
    private boolean isLoadEnable = true;// 是否可以上拉加载
    private String appTitle;
    private int itemResourceId;
    private boolean isRefreshEnable = true;// 是否支持下拉刷新
    private int headViewWithListId;  //  配合 app 加载一个有 recyclerview 。需要设置此 id。 此成员变量在设置有头部的情况下，必须设置。

    private int layoutBackGroundColor;

    private boolean isHeadAndEmpty = true;  //是否为带头部和无数据视图设置。此 成员变量在设置有头部和无数据的情况下，必须设置。
    private boolean isUserEmptyView = true;  //   是否设置默认使用无数据视图。此 成员变量在设置有头部和无数据的情况下，使用默认的 EmptyView
    private boolean isShowEmptyInit = true; //如果使用了 默认无数据提示布局，是否让其第一次初始化的时候显示。
    /**
     * Item layouts for a multi-type list; it stays null unless set, so readers must not assume an
     * array is present.
     */
    private int[] itemResourceIds;

    @Override
    public String toString() {
        return "BaseQuickControl{" +
                "isLoadEndGone=" + isLoadEndGone +
                ", mAdpaterType=" + mAdpaterType +
                ", LayoutResId=" + LayoutResId +
                ", headviewId=" + headviewId +
                ", isLoadEnable=" + isLoadEnable +
                ", appTitle='" + appTitle + '\'' +
                ", itemResourceId=" + itemResourceId +
                ", isRefreshEnable=" + isRefreshEnable +
                ", headViewWithListId=" + headViewWithListId +
                ", isHeadAndEmpty=" + isHeadAndEmpty +
                ", isUserEmptyView=" + isUserEmptyView +
                ", isShowEmptyInit=" + isShowEmptyInit +
                '}';
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show up in this control.
     */
    public int[] getItemResourceIds() {
        return itemResourceIds;
    }

    /**
     * Keeps the caller's array by reference rather than copying it; passing null clears it.
     */
    public void setItemResourceIds(int[] itemResourceIds) {
        this.itemResourceIds = itemResourceIds;
    }

    /**
     * Fluent wrapper that fills one BaseQuickControl; the target is created in the constructor, so
     * a Builder always has one unless setQuickControl is given null.
     */
    public static class Builder {

        private BaseQuickControl quickControl;

        public Builder() {
            this.quickControl = new BaseQuickControl();
        }

        /**
         * Returns the same instance the setters write to, not a snapshot, so builder calls made
         * after this still change the returned control.
         */
        public BaseQuickControl getQuickControl() {
            return quickControl;
        }

        /**
         * Swaps the target object; later setter calls write into the given control instead, and a
         * null here makes the next setter throw NullPointerException.
         */
        public void setQuickControl(BaseQuickControl quickControl) {
            this.quickControl = quickControl;
        }

        /**
         * Writes through to setHeadviewId; the builder method's name differs in case from the
         * outer setter but sets the same field.
         */
        public Builder setHeadViewId(int headViewId) {
            quickControl.setHeadviewId(headViewId);
            return this;
        }

        public Builder setLoadEnable(boolean isLoadEnable) {
            quickControl.setLoadEnable(isLoadEnable);
            return this;
        }

        public Builder setItemResourceId(int itemResourceId) {
            quickControl.setItemResourceId(itemResourceId);
            return this;
        }

        public Builder setHeadViewWithListId(int headViewWithListId) {
            quickControl.setHeadViewWithListId(headViewWithListId);
            return this;
        }

        public Builder setRefreshEnable(boolean refreshEnable) {
            quickControl.setRefreshEnable(refreshEnable);
            return this;
        }

        public Builder setHeadAndEmpty(boolean headAndEmpty) {
            quickControl.setHeadAndEmpty(headAndEmpty);
            return this;
        }

        public Builder setLayoutResId(int layoutResId) {
            quickControl.setLayoutResId(layoutResId);
            return this;
        }

        /**
         * The title is stored as given, null included; nothing here checks or trims it.
         */
        public Builder setAppTitle(String appTitle) {
            quickControl.setAppTitle(appTitle);
            return this;
        }

        public Builder setUserEmptyView(boolean userEmptyView) {
            quickControl.setUserEmptyView(userEmptyView);
            return this;
        }

        public Builder setShowEmptyInit(boolean showEmptyInit) {
            quickControl.setShowEmptyInit(showEmptyInit);
            return this;
        }

        /**
         * Takes a byte, so only small kind codes fit; the field stays at 1 when this is never
         * called.
         */
        public Builder setmAdpaterType(byte mAdpaterType) {
            quickControl.setmAdpaterType(mAdpaterType);
            return this;
        }

        public Builder setLoadEndGone(boolean loadEndGone) {
            quickControl.setLoadEndGone(loadEndGone);
            return this;
        }

        public Builder setItemResourceIds(int[] itemResourceIds) {
            quickControl.setItemResourceIds(itemResourceIds);
            return this;
        }

        /**
         * Passes the value through unchanged; no color format is checked here.
         */
        public Builder setLayoutBackGroundColor(int layoutBackGroundColor) {
            quickControl.setLayoutBackGroundColor(layoutBackGroundColor);
            return this;
        }
    }

    public boolean isLoadEndGone() {
        return isLoadEndGone;
    }

    // 不修改 isLoadEndGone，始终保持默认值
    public void setLoadEndGone(boolean loadEndGone) {
    }

    public byte getmAdpaterType() {
        return mAdpaterType;
    }

    public void setmAdpaterType(byte mAdpaterType) {
        this.mAdpaterType = mAdpaterType;
    }

    public boolean isShowEmptyInit() {
        return isShowEmptyInit;
    }

    public void setShowEmptyInit(boolean showEmptyInit) {
        isShowEmptyInit = showEmptyInit;
    }

    public boolean isUserEmptyView() {

        return isUserEmptyView;
    }

    public void setUserEmptyView(boolean userEmptyView) {
        isUserEmptyView = userEmptyView;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    /**
     * Returns 0 when no layout was set, since int fields start at zero.
     */
    public int getLayoutResId() {

        return LayoutResId;
    }

    public void setLayoutResId(int layoutResId) {
        LayoutResId = layoutResId;
    }

    public boolean isHeadAndEmpty() {
        return isHeadAndEmpty;
    }

    public void setHeadAndEmpty(boolean headAndEmpty) {
        isHeadAndEmpty = headAndEmpty;
    }

    public boolean isRefreshEnable() {
        return isRefreshEnable;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        isRefreshEnable = refreshEnable;
    }

    public int getHeadViewWithListId() {
        return headViewWithListId;
    }

    public void setHeadViewWithListId(int headViewWithListId) {
        this.headViewWithListId = headViewWithListId;
    }

    public int getItemResourceId() {
        return itemResourceId;
    }

    public void setItemResourceId(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    /**
     * Returns 0 when no header id was set, so callers cannot tell an unset id from an explicit 0.
     */
    public int getHeadviewId() {
        return headviewId;
    }

    public void setHeadviewId(int headviewId) {
        this.headviewId = headviewId;
    }

    public boolean isLoadEnable() {
        return isLoadEnable;
    }

    public void setLoadEnable(boolean loadEnable) {
        isLoadEnable = loadEnable;
    }

    public void setLayoutBackGroundColor(int layoutBackGroundColor) {
        this.layoutBackGroundColor = layoutBackGroundColor;
    }

    /**
     * Returns 0 until setLayoutBackGroundColor is called.
     */
    public int getLayoutBackGroundColor() {
        return layoutBackGroundColor;
    }
}
