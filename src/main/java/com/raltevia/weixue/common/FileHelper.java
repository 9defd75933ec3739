/*
 * Deletes a file or directory tree depth-first, removing children before their parent so each
 * directory is empty when its own delete runs. Failures are ignored silently.
 */
package com.raltevia.weixue.common;

import java.io.File;

/**
 * 本地文件操作。
 */
public class FileHelper {

    /**
     * 删除目录及其中全部内容；路径不存在时什么也不做。
     */
    public static void deleteDirectory(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
