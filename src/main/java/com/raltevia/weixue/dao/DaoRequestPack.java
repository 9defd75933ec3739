/*
 * Carries one database request from the caller through DaoThread to the callback: the operation
 * type, the entities to write, a query builder, the query results and the responser. DaoThread
 * stores query results back into the pack and then hands the same pack to the responser. The add
 * methods return this so a request can be chained.
 */
package com.raltevia.weixue.dao;

import android.app.Activity;
import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DaoRequestPack<T> {

    public static enum DaoRequestType{
        INSERT,DELETE,UPDATE,QUERY,INSERT_OR_UPDATE,INSERT_OR_REFRESH;
    }

    public interface DaoResponser {
        /**
         * Receives the same pack that was run, so query results are read from getQueryResultList.
         */
        public void response(DaoRequestPack drp);
    }

    private DaoRequestType mDisposeType;

    private List<T> disposingList;

    /**
     * DaoThread fills this for QUERY requests that have a query builder. It stays null for other
     * types.
     */
    private List<T> queryResultList;

    private DaoResponser mResponser;

    private QueryBuilder<T,Integer> mQB;

    private Context mContext;

    /**
     * Passed to insertOrUpdate for INSERT_OR_UPDATE requests and ignored by the other types.
     */
    private boolean refresh;

    public DaoRequestPack(DaoRequestType type, List<T> disposingList,QueryBuilder<T,Integer> qb,DaoResponser responser) {
        this.mDisposeType = type;
        this.disposingList = disposingList;
        mQB = qb;
        this.mResponser = responser;
    }

    public DaoRequestPack<T> addUICallback(Activity mContext){
        // Stored as a Context, but DaoThread casts it back to Activity to post the callback on the
        // UI thread. The same cast applies to a value given to setmContext.
        this.mContext = mContext;
        return this;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public DaoRequestPack<T> addRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public QueryBuilder<T, Integer> getmQB() {
        return mQB;
    }

    public void setmQB(QueryBuilder<T, Integer> mQB) {
        this.mQB = mQB;
    }

    public List<T> getDisposingList() {
        return disposingList;
    }

    public void setDisposingList(List<T> disposingList) {
        this.disposingList = disposingList;
    }

    public DaoRequestPack<T> addDisposingList(T... args) {
        // A null array leaves the list unchanged. Otherwise items are appended to any existing
        // list, so addDisposingList(a, b) on a null list gives [a, b].
        if(args != null){
            if(disposingList == null)
                this.disposingList = new ArrayList<T>();
            for(T arg:args)
                disposingList.add(arg);
        }
        return this;
    }

    public List<T> getQueryResultList() {
        return queryResultList;
    }

    public void setQueryResultList(List<T> queryResultList) {
        this.queryResultList = queryResultList;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public DaoResponser getmResponser() {
        return mResponser;
    }

    public void setmResponser(DaoResponser mResponser) {
        this.mResponser = mResponser;
    }

    public DaoRequestType getmDisposeType() {
        return mDisposeType;
    }

    public void setmDisposeType(DaoRequestType mDisposeType) {
        this.mDisposeType = mDisposeType;
    }
}
