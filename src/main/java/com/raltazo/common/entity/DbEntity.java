/*
 * Base entity whose copyData copies field values by reflection from another instance of the same
 * type, refilling an existing object in place.
 */
package com.raltazo.common.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * 实体基类：本地数据库的行与服务端回复的数据都是它的子类。
 */
public class DbEntity implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * 把 source 的各实例字段（从它的类直到 DbEntity）复制到本对象；本对象已有的列表原地更新。source 须与本对象同类或为其子类。
     */
    public void copyData(DbEntity source) {
        if (source == null) {
            return;
        }
        // The source may be the same class or a subclass: a target of class A accepts a source of
        // subclass B, but an A source into a B target throws.
        if (!getClass().isInstance(source)) {
            throw new IllegalArgumentException(source.getClass().getName() + " is not a " + getClass().getName());
        }
        // Walks from this object's class up to, but not including, DbEntity, so fields that exist
        // only on a source subclass are not copied.
        for (Class<?> c = getClass(); c != null && c != DbEntity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Static and final fields are never written.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object held = field.get(this);
                    Object value = field.get(source);
                    // The list is updated in place only when both values are lists. For example, a
                    // held [a, b] with a new value [c] leaves the same list object holding [c]. If
                    // either value is null or not a list, the field is replaced, including with
                    // null.
                    if (held instanceof List && value instanceof List) {
                        // 调用方（如列表的 adapter）持有的列表原地换成新数据
                        ((List) held).clear();
                        ((List) held).addAll((List) value);
                        continue;
                    }
                    field.set(this, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
