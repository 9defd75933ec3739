/*
 * Implementers receive an index with each ApiRequest, then a final Object array.
 */
package com.raltevia.weixue.dao;

import com.raltazo.net.request.ApiRequest;

/**
 * 图片上传进度与完成回调
 */
public interface UpLoadPicListener {
    public void upLoading(long nowIndex, ApiRequest request);
    public void upLoaded(Object[] datas);
}
