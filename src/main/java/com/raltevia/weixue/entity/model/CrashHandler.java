/*
 * Process-wide crash logger. getInstance returns one shared handler, and init installs it as the
 * default handler while keeping the prior one. On a crash it writes the thread name and stack
 * trace to a timestamped file, then hands the exception to that prior handler.
 */
package com.raltevia.weixue.entity.model;

import android.content.Context;
import android.util.Log;

import com.raltazo.annotation.storage.path.FilePathHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 调试时记下未捕获的异常：写到应用目录 crash/ 下的文件，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // This check stops a second init from saving this handler as its own previous one, which
        // would make it call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        File dir = new File(FilePathHelper.getRootPath(), "crash");
        dir.mkdirs();
        // Names have one-second resolution, so two crashes in the same second write to the same
        // file and the later one replaces the first. Locale.US keeps the digits in ASCII.
        String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".log";
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)))) {
            out.println(thread.getName());
            e.printStackTrace(out);
        } catch (IOException io) {
            Log.e("CrashHandler", "cannot write crash log", io);
        }
        if (previous != null) {
            // Passing the exception on lets the earlier handler finish the usual crash handling.
            previous.uncaughtException(thread, e);
        }
    }
}
