/*
 * Runs one DaoRequestPack against a DaoBase, picks the operation from the request type, and then
 * calls the pack's responser. The callback is posted to the Activity's UI thread when a context is
 * set, and otherwise runs on the thread that ran this task.
 */
package com.raltevia.weixue.dao;

import android.app.Activity;

public class DaoThread<T> implements Runnable {

    private DaoBase<T> mDaoBase;

    private DaoRequestPack<T> mDrp;

    public DaoThread(DaoBase<T> mDaoBase, DaoRequestPack<T> mDrp) {
        this.mDaoBase = mDaoBase;
        this.mDrp = mDrp;
    }

    @Override
    public void run() {
        // If either field is null, nothing runs and no callback fires.
        if(mDaoBase != null && mDrp != null){
            switch (mDrp.getmDisposeType()){
                case INSERT:
                    mDaoBase.insert(mDrp.getDisposingList());
                    break;
                case DELETE:
                    // Without a list, the rows matched by the query builder are deleted. With
                    // neither a list nor a builder, nothing is deleted but the callback still
                    // fires.
                    if(mDrp.getDisposingList() == null){
                        if(mDrp.getmQB() != null){
                            mDaoBase.delete(mDaoBase.query(mDrp.getmQB()));
                        }
                    }else {
                        mDaoBase.delete(mDrp.getDisposingList());
                    }
                    break;
                case UPDATE:
                    mDaoBase.update(mDrp.getDisposingList());
                    break;
                case QUERY:
                    if(mDrp.getmQB() != null)
                        mDrp.setQueryResultList(mDaoBase.query(mDrp.getmQB()));
                    break;
                case INSERT_OR_UPDATE:
                    // Without a query builder, this request and INSERT_OR_REFRESH below do
                    // nothing, even when a list was supplied.
                    if(mDrp.getmQB() != null)
                        mDaoBase.insertOrUpdate(mDrp.getmQB(),mDrp.getDisposingList(),mDrp.isRefresh());
                    break;
                case INSERT_OR_REFRESH:
                    if(mDrp.getmQB() != null)
                        mDaoBase.insertOrRefresh(mDrp.getmQB(),mDrp.getDisposingList());
                    break;
            }
            if(mDrp.getmContext() != null && mDrp.getmResponser() != null){
                ((Activity)mDrp.getmContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDrp.getmResponser().response(mDrp);
                    }
                });
            }else if(mDrp.getmResponser() != null){
                // Here the responser runs on the worker thread, so it must not touch views.
                mDrp.getmResponser().response(mDrp);
            }
        }

    }
}
