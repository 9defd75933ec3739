/*
 * Works out FileLoader's local path: an explicit target wins, otherwise a root directory followed
 * by the url's last segment.
 */
package com.raltevia.core.cache.file;

import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.StringTool;

import org.apache.commons.lang3.StringUtils;

public class FileLoaderHelper {

    public static String generateFilePath(FileLoader.Configuration configuration) {
        String path = "";
        if (!StringTool.isEmpty(configuration.target)) {
            path = configuration.target;
        } else {
            String fileRootPath = "";
            if (configuration.context == null) {
                fileRootPath = AppTool.getExternalStoragePath();
            } else {
                fileRootPath = AppTool.getAppFileRootDir(configuration.context);
            }
            // An empty root leaves the path "". No separator is inserted, so the name is appended
            // directly to the root.
            if (!StringUtils.isEmpty(fileRootPath)) {
                path = fileRootPath + generateFileNameFromUrl(configuration.url);
            }
        }

        return path;
    }

    public static String generateFileNameFromUrl(String url) {
        if (StringTool.isEmpty(url)) return "";
        url = url.replace("\\", "/");
        // Backslashes become slashes, then the text after the last slash is kept: "a\b\c.txt"
        // gives "c.txt", and with no slash the whole url remains.
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }
}
