/*
 * Keeps one process-wide map from user id, as a string, to remark name, mirrored to
 * follow_remark.json as JSON. Each change rewrites the whole file, and loadFollowRemarks replaces
 * the map with the file's contents. Access goes through the instance's lock, and every save runs
 * while the changing method holds it.
 */
package com.raltevia.weixue.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注的人的备注名（用户 id 到备注），存在应用目录的 follow_remark.json 中
 */
public class FollowRemarkManager {

    private static final FollowRemarkManager INSTANCE = new FollowRemarkManager();
    private final Map<String, String> remarks = new HashMap<String, String>();

    public static FollowRemarkManager getInstance() {
        return INSTANCE;
    }

    private static File file() {
        return new File(FilePathHelper.getRootPath(), "follow_remark.json");
    }

    /** 用户 id 的备注，没有时为 null */
    public synchronized String getRemark(int userId) {
        return remarks.get(String.valueOf(userId));
    }

    /** 以服务端的列表（名字即备注）替换全部备注 */
    public synchronized void setFollowRemarks(List<User> users) {
        // Clearing first means users missing from the list lose their remark; a null list saves an
        // empty map.
        remarks.clear();
        if (users != null) {
            for (User user : users) {
                remarks.put(String.valueOf(user.getUser_id()), user.getName());
            }
        }
        save();
    }

    /** 记下一个人的备注 */
    public synchronized void update(User user) {
        remarks.put(String.valueOf(user.getUser_id()), user.getName());
        save();
    }

    public void setUser(User user) {
        update(user);
    }

    /** 读入保存的备注后回调 callback(true) */
    public void loadFollowRemarks(Activity activity, AbsService.ServiceCallback callback) {
        synchronized (this) {
            // Clearing before reading means a missing or unreadable file leaves no remarks.
            remarks.clear();
            File file = file();
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    Map<String, String> saved = new Gson().fromJson(reader,
                            new TypeToken<Map<String, String>>() { }.getType());
                    if (saved != null) {
                        remarks.putAll(saved);
                    }
                } catch (IOException | RuntimeException e) {
                    // An unreadable or malformed file is deleted, so the next load does not meet
                    // it again.
                    file.delete();
                }
            }
        }
        // Runs outside the lock and always with true, even when nothing was read.
        callback.callback(true);
    }

    public synchronized void clear() {
        remarks.clear();
        file().delete();
    }

    private void save() {
        // FileWriter replaces the whole file; a write error is only printed, and the in-memory map
        // keeps the change.
        try (Writer writer = new FileWriter(file())) {
            new Gson().toJson(remarks, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
