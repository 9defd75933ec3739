/*
 * Lazily builds and caches one ORMLite Dao per entity class in a process-wide singleton, fetching
 * each Dao from the DBHelper singleton the first time it is asked for. Both getFactory variants
 * share one static instance, and the one without arguments uses WXApplication.instance as its
 * context. DBHelper.getHelper creates this factory when it first builds the helper, and
 * DBHelper.reset calls reset here, so the next lookup starts from an empty cache.
 */
package com.raltevia.weixue.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.raltevia.weixue.activities.WXApplication;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DAOFactory {

    private static DAOFactory factory = null;

    private Context globalContext = null;

    /**
     * 这里注意到不一定每个bean对应的dao都是BaseDaoImpl对象，也顾不了吧
     */
    private Map<Class, Dao<Object, Integer>> daoMap = null;

    /**
     * Created in the constructor and cleared in reset. Nothing in this class puts entries into it.
     */
    public Map<Class, DaoBase> daoImpMap = null;

    private DAOFactory() {
    }

    private DAOFactory(Context context) {
        globalContext = context;
        daoMap = new HashMap<Class, Dao<Object, Integer>>();
        daoImpMap = new HashMap<Class, DaoBase>();
    }

    /**
     * 获取该对象
     *
     * @return
     */
    public static DAOFactory getFactory(Context context) {
        // The context is used only when no instance exists yet. Later calls get the existing
        // factory whatever context they pass.
        if (factory == null) {
            factory = new DAOFactory(context);
        }
        return factory;
    }

    /**
     * 获取该对象
     *
     * @return
     */
    public static DAOFactory getFactory() {
        if (factory == null) {
            factory = new DAOFactory(WXApplication.instance);
        }
        return factory;
    }


    /**
     * 如果map中有 则不在重复添加
     * 有些地方不好用 BaseDaoImpl<XXX,Integer> 来使用
     * 泛型方法这样更合适些
     *
     * @param t
     * @return
     */
    public <T> Dao<T, Integer> getDaoGeneric(T t) {
        // The key is the runtime class of t, so t must be non-null, and an instance of a subclass
        // gets its own entry.
        if (daoMap.get(t.getClass()) == null) {
            try {
                Dao dao = DBHelper.getHelper(globalContext).getDao(t.getClass());
                daoMap.put(t.getClass(), dao);
            } catch (SQLException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        // If getDao throws, nothing is cached and the error is rethrown. The next call tries again.
        return (Dao<T, Integer>) daoMap.get(t.getClass());
    }

    public Dao<Object, Integer> getDao(Class clazz) {
        if (daoMap.get(clazz) == null) {
            try {
                Dao dao = DBHelper.getHelper(globalContext)
                        .getDao(clazz);
                daoMap.put(clazz, dao);
            } catch (SQLException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return daoMap.get(clazz);
    }

    /**
     * 清空
     * 在DBHelper里面置空
     */
    public void reset() {
        daoMap.clear();
        daoMap = null;
        daoImpMap.clear();
        daoImpMap = null;
        factory = null;
    }
}
