/*
 * Callbacks that report a file load's start, its progress, the finished file, or a failure.
 */
package com.raltevia.core.cache.file;

import java.io.File;

/**
 * FileLoader加载文件的回调
 */
public interface FileLoadingListener {

    void onLoadingStart();

    /**
     * @param progress 0到100
     */
    void onLoading(int progress);

    void onLoadingComplete(File file);

    void onLoadingFail();
}
