/*
 * Opens a file as a stream, returning null and printing the stack trace on failure. Copies a
 * stream into a file in 8 KB chunks. writeToFile closes the given stream when copying ends or
 * fails, and reports failure as false.
 */
package com.raltevia.weixue.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件流工具：打开文件输入流，把输入流写到文件（写完关闭输入流）
 */
public class FileStreamUtils {

    /** 打开文件，打不开时返回 null */
    public static InputStream openInputStream(String path) {
        try {
            return new FileInputStream(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 把输入流写到 path（父目录不存在时先建），成功返回 true */
    public static boolean writeToFile(String path, InputStream in) {
        if (in == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The mkdirs result is not checked; a directory that could not be made surfaces as the
            // IOException from opening the output.
            file.getParentFile().mkdirs();
        }
        // Declaring in as a resource also closes the caller's stream, including when opening the
        // output fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
