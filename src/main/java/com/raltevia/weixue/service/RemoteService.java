package com.raltevia.weixue.service;

import android.content.Context;

import com.raltazo.common.entity.DbEntity;

/**
 * 只走网络、不存本地库的服务：库操作为空
 */
public abstract class RemoteService extends AbsService {

    protected RemoteService(Context context) {
        super(context);
    }

    @Override
    public void insertDB(DbEntity obj) {
    }

    @Override
    public void updateDB(DbEntity obj) {
    }

    @Override
    public void deleteDB(DbEntity obj) {
    }
}
