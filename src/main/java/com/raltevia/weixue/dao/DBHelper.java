/*
 * Opens the app's SQLite database through ORMLite as a process-wide singleton and defines its
 * schema. Building the helper also creates the DAOFactory singleton with the same context.
 * onCreate makes one table for each listed entity class, and onUpgrade drops and recreates them
 * all whenever the version rises, so raising DATABASE_VERSION throws away every locally stored
 * row. reset clears the helper and the factory cache so that the next getHelper opens a fresh
 * helper.
 */
package com.raltevia.weixue.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.PhoneUser;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.PostHide;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareHide;
import com.raltevia.weixue.entity.ShareTag;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.enterprise.Unread;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * 单例
     */
    private static DBHelper helper = null;
    /**
     * 数据库名字
     */
    public static String DATABASE_NAME = "weixue.db";

    //数据库版本
    public static final int DATABASE_VERSION = 4;

    /**
     * 上下文对象
     */
	private Context cx = null;

	/**
	 * Passes a null cursor factory. The name is read from the static field here, so changing it
	 * later does not affect a helper that already exists.
	 */
	private DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * A static synchronized method locks on the class, so concurrent first calls still build only
	 * one helper.
	 */
	public synchronized static DBHelper getHelper(Context context) {
		if (helper == null) {
			helper = new DBHelper(context);
            // Creating the factory here with the caller's context means later
            // DAOFactory.getFactory() calls reuse it and do not fall back to the application
            // instance.
            DAOFactory.getFactory(context);
		}
		return helper;
	}

    public synchronized static DBHelper getHelper(Context context,String databaseName) {
        if (helper == null) {
            // The name is swapped only when no helper exists yet. Once a helper is built, calls
            // with another name get the existing helper on the earlier database.
            DATABASE_NAME = databaseName;
            helper = new DBHelper(context);
            DAOFactory.getFactory(context);
        }
        return helper;
    }

    public static void reset(){
        helper = null;
        // getFactory() runs before reset, so if no factory exists yet, one is built from
        // WXApplication.instance and then cleared at once.
        DAOFactory.getFactory().reset();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // Tables are created in this order inside one try block. If one createTable throws, the
        // remaining tables are skipped and the exception is only printed.
        try {
            TableUtils.createTable(connectionSource, Share.class);
            TableUtils.createTable(connectionSource, Attachment.class);
            TableUtils.createTable(connectionSource, Book.class);
            TableUtils.createTable(connectionSource, Lesson.class);
            TableUtils.createTable(connectionSource, Club.class);
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, ShareHide.class);
            TableUtils.createTable(connectionSource, PostHide.class);
            TableUtils.createTable(connectionSource, Post.class);
            TableUtils.createTable(connectionSource, Cat.class);
            TableUtils.createTable(connectionSource, Tag.class);
            TableUtils.createTable(connectionSource, ShareTag.class);
            TableUtils.createTable(connectionSource, Pm.class);
            TableUtils.createTable(connectionSource, Ent.class);
            TableUtils.createTable(connectionSource, PhoneUser.class);
            //企业未读消息
            TableUtils.createTable(connectionSource, Unread.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only a version increase triggers the rebuild. Otherwise this method changes nothing.
        if(newVersion > oldVersion) {
            try {
                // 删除所有表后重新创建
                TableUtils.dropTable(connectionSource, Share.class, true);
                // The true flag ignores drop errors, so a table that was never created does not
                // stop the others from being dropped.
                TableUtils.dropTable(connectionSource, Attachment.class, true);
                TableUtils.dropTable(connectionSource, Book.class, true);
                TableUtils.dropTable(connectionSource, Lesson.class, true);
                TableUtils.dropTable(connectionSource, Club.class, true);
                TableUtils.dropTable(connectionSource, User.class, true);
                TableUtils.dropTable(connectionSource, ShareHide.class, true);
                TableUtils.dropTable(connectionSource, PostHide.class, true);
                TableUtils.dropTable(connectionSource, Post.class, true);
                TableUtils.dropTable(connectionSource, Cat.class, true);
                TableUtils.dropTable(connectionSource, Tag.class, true);
                TableUtils.dropTable(connectionSource, ShareTag.class, true);
                TableUtils.dropTable(connectionSource, Pm.class, true);
                TableUtils.dropTable(connectionSource, Ent.class, true);
                TableUtils.dropTable(connectionSource, PhoneUser.class, true);
                TableUtils.dropTable(connectionSource, Unread.class, true);
                // Recreating through onCreate keeps a single create list, but a new entity class
                // must be added to both the create list and this drop list.
                onCreate(sqLiteDatabase, connectionSource);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
