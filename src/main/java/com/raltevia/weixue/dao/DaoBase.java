/*
 * Wraps an OrmLite Dao with Integer ids for one entity class, looked up through DAOFactory on each
 * call. Write, read and count methods catch SQLException, print it and return a fallback such as
 * -1, 0, null or an empty list instead of throwing. Builder methods bind values as SelectArg and
 * leave running the query to query. For keyed upserts, insertOrUpdateQB must run first, because it
 * stores the key column and field on this instance for insertOrUpdate and deleteByKey.
 */
package com.raltevia.weixue.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个实体表的读写。值都以参数传入 SQL。
 * insertOrUpdateQB 记下匹配用的列和字段，insertOrUpdate / insertOrRefresh 按它判断记录是否已存在。
 */
public class DaoBase<T> {

    private final Class<T> clazz;
    /**
     * Set by insertOrUpdateQB and read by the keyed insertOrUpdate and deleteByKey. While null,
     * every item is simply inserted.
     */
    private String keyColumn;
    private String keyField;

    public DaoBase(Class<T> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    public Dao<T, Integer> getDao() {
        // The double cast through a wildcard types the factory's Dao to T; it is unchecked at
        // runtime.
        return (Dao<T, Integer>) (Dao<?, Integer>) DAOFactory.getFactory().getDao(clazz);
    }

    /** 交给后台线程执行，完成后回调 */
    public void disposeAsyn(DaoRequestPack<T> pack) {
        DaoAsynHelper.getInstance().execute(new DaoThread<T>(this, pack));
    }

    /** 插入一条，返回插入的行数，失败时为 -1 */
    public long insert(T item) {
        try {
            return getDao().create(item);
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Each item is inserted separately, so a failure skips only that item; no transaction wraps
     * the loop.
     */
    public void insert(List<T> items) {
        if (items != null) {
            for (T item : items) {
                insert(item);
            }
        }
    }

    public void update(T item) {
        try {
            getDao().update(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(List<T> items) {
        if (items != null) {
            for (T item : items) {
                update(item);
            }
        }
    }

    public void delete(T item) {
        try {
            getDao().delete(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(List<T> items) {
        if (items != null) {
            try {
                // Unlike delete(T), the whole list goes to the Dao in a single call.
                getDao().delete(items);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /** 有相同 id 则更新，否则新增 */
    public void insertOrUpdate(T item) {
        try {
            getDao().createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<T> query(QueryBuilder<T, Integer> qb) {
        try {
            return qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            // Returns null on failure, unlike queryAll, which returns an empty list, so callers
            // must check for null.
            return null;
        }
    }

    public List<T> queryAll() {
        try {
            return getDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<T>();
        }
    }

    public long count() {
        try {
            return getDao().countOf();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** 第 page 页（从1开始），每页 pageSize 条 */
    public QueryBuilder<T, Integer> queryForPageQB(int pageSize, int page) {
        QueryBuilder<T, Integer> qb = getDao().queryBuilder();
        try {
            // Offset is (page-1)*pageSize, with pages below 1 treated as 1; for example, pageSize
            // 20 and page 3 skip 40 rows. The cast to long comes before the multiply, so the
            // product cannot overflow int.
            qb.limit((long) pageSize).offset((long) Math.max(page - 1, 0) * pageSize);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return qb;
    }

    /** column = value 的第 page 页 */
    public QueryBuilder<T, Integer> queryDB(String column, Object value, int pageSize, int page) {
        QueryBuilder<T, Integer> qb = queryForPageQB(pageSize, page);
        try {
            // The condition is added to the paged builder, so results stay limited to that one
            // page.
            qb.where().eq(column, new SelectArg(value));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return qb;
    }

    /** column 等于 values 中任一值 */
    public QueryBuilder<T, Integer> queryQBor(String column, List<?> values) {
        QueryBuilder<T, Integer> qb = getDao().queryBuilder();
        List<SelectArg> args = new ArrayList<SelectArg>();
        for (Object value : values) {
            args.add(new SelectArg(value));
        }
        try {
            qb.where().in(column, args.toArray());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return qb;
    }

    /** column = value 的查询 */
    public QueryBuilder<T, Integer> queryQB(String column, Object value) {
        QueryBuilder<T, Integer> qb = getDao().queryBuilder();
        try {
            qb.where().eq(column, new SelectArg(value));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return qb;
    }

    /** map 中各列都等于其值的查询 */
    public QueryBuilder<T, Integer> queryQB(Map<String, ?> map) {
        QueryBuilder<T, Integer> qb = getDao().queryBuilder();
        try {
            Where<T, Integer> where = qb.where();
            int i = 0;
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // and() is placed only between conditions, so the first entry gets none.
                if (i++ > 0) {
                    where.and();
                }
                where.eq(entry.getKey(), new SelectArg(entry.getValue()));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return qb;
    }

    public QueryBuilder<T, Integer> queryOrderBy(QueryBuilder<T, Integer> qb, String column, boolean ascending) {
        // Changes qb itself and returns it.
        return qb.orderBy(column, ascending);
    }

    /**
     * 查出 column 等于 list 中各元素 field 值的记录
     */
    public QueryBuilder<T, Integer> insertOrUpdateQB(String column, String field, List<T> list) {
        // Remembered for the keyed insertOrUpdate that follows; a later call overwrites them.
        keyColumn = column;
        keyField = field;
        QueryBuilder<T, Integer> qb = getDao().queryBuilder();
        List<SelectArg> args = new ArrayList<SelectArg>();
        if (list != null) {
            for (T item : list) {
                // Keys are read by reflection from the Java field, while the filter uses the
                // column name, so both must refer to the same value.
                args.add(new SelectArg(fieldValue(item, field)));
            }
        }
        try {
            if (args.isEmpty()) {
                // With no keys, a condition no row can meet (null and not null) yields an empty
                // result instead of an IN with no values.
                qb.where().isNull(column).and().isNotNull(column);
            } else {
                qb.where().in(column, args.toArray());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return qb;
    }

    public void insertOrUpdate(QueryBuilder<T, Integer> qb, List<T> list) {
        insertOrUpdate(qb, list, true);
    }

    /**
     * qb 查出的已存记录：refresh 时以新数据替换，否则保留原记录；其余新增
     */
    public void insertOrUpdate(QueryBuilder<T, Integer> qb, List<T> list, boolean refresh) {
        if (list == null) {
            return;
        }
        Map<String, T> stored = new HashMap<String, T>();
        // Existing rows are indexed by the text form of their key, so Integer 5 and Long 5 still
        // match.
        List<T> existing = query(qb);
        if (existing != null && keyField != null) {
            for (T item : existing) {
                stored.put(String.valueOf(fieldValue(item, keyField)), item);
            }
        }
        for (T item : list) {
            if (item == null) {
                continue;
            }
            // With no remembered field or a null key, the item is always inserted.
            Object key = keyField == null ? null : fieldValue(item, keyField);
            if (key != null && stored.containsKey(String.valueOf(key))) {
                if (!refresh) {
                    continue;
                }
                // Replacement is a delete followed by an insert. stored is never updated, so two
                // items sharing a key that was not stored are both inserted. Two items sharing a
                // stored key leave only the last one.
                deleteByKey(key);
            }
            insert(item);
        }
    }

    public void insertOrRefresh(QueryBuilder<T, Integer> qb, List<T> list) {
        insertOrUpdate(qb, list, true);
    }

    private void deleteByKey(Object key) {
        try {
            DeleteBuilder<T, Integer> db = getDao().deleteBuilder();
            db.where().eq(keyColumn, new SelectArg(key));
            db.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static Object fieldValue(Object item, String name) {
        // Walks up the class chain so inherited fields are found; the nearest declaring class
        // wins.
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(item);
            } catch (NoSuchFieldException e) {
                // 到父类中找
            } catch (IllegalAccessException e) {
                // An unreadable field gives null, which is treated like a missing key, so the item
                // is inserted.
                return null;
            }
        }
        return null;
    }
}
