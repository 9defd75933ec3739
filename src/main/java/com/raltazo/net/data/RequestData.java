/*
 * Reads response data into a sample entity using one shared Gson instance. read stores the
 * entity's class in a thread-local for the duration of the parse, which lets the exclusion
 * strategy drop superclass fields hidden by same-named subclass fields. For format ONE, data is
 * copied into the sample when it is a DbEntity. LIST yields new instances, and the other formats
 * use readPlain.
 */
package com.raltazo.net.data;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.raltazo.common.entity.DbEntity;
import com.raltazo.net.ServerApi.ResultFormat;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/**
 * 回复 data 的读取目标：一个实体样本。ONE 时把 data 读进这个实体本身（调用方持有的引用即得到
 * 数据），LIST 时读为该实体类的列表。
 */
public class RequestData<T> {
    /** 正在读的实体类：它的子类字段与父类字段同名时（如 LessonDetail 与 Lesson 的 share_url）只读子类那个 */
    private static final ThreadLocal<Class<?>> TARGET = new ThreadLocal<>();
    /**
     * Dates use the given pattern. Untyped numbers are parsed lazily, so generic values keep their
     * original number text instead of all becoming Double.
     */
    private static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // With no target set (readPlain, or Gson used outside read), no field is
                    // skipped.
                    Class<?> c = TARGET.get();
                    // Only fields declared on the target class or one of its superclasses are
                    // checked.
                    if (c == null || !f.getDeclaringClass().isAssignableFrom(c)) {
                        return false;
                    }
                    // Walks from the target up to, but not including, the declaring class. For B
                    // extends A with both declaring share_url, A's field is skipped because B
                    // declares the name, while B's field is kept. Without this, Gson rejects a
                    // class with two fields of the same JSON name.
                    for (; c != f.getDeclaringClass(); c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            if (field.getName().equals(f.getName())) {
                                return true;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    /**
     * The sample entity. It may be null, and then every read falls back to readPlain.
     */
    private final T entity;

    public RequestData(T entity) {
        this.entity = entity;
    }

    public T getEntity() {
        return entity;
    }

    public static Gson gson() {
        return GSON;
    }

    /** 不指定实体时按格式读取：MAP 为 HashMap（调用方按 HashMap 取），LIST 为 List，STRING 为字符串，其余为通用对象 */
    public static Object readPlain(JsonElement data, ResultFormat format) {
        // Missing data, JSON null and format NULL all give null.
        if (data == null || data.isJsonNull() || format == ResultFormat.NULL) {
            return null;
        }
        switch (format) {
            case STRING:
                // A primitive gives its string value; an object or array gives its JSON text, for
                // example {"a":1}.
                return data.isJsonPrimitive() ? data.getAsString() : data.toString();
            case MAP:
                // Data that is not a JSON object is parsed generically, so the result is not a
                // HashMap.
                return data.isJsonObject() ? GSON.fromJson(data, HashMap.class) : GSON.fromJson(data, Object.class);
            default:
                return GSON.fromJson(data, Object.class);
        }
    }

    public Object read(JsonElement data, ResultFormat format) {
        // The target is thread-local, so concurrent reads on different threads each see their own
        // class. The finally block clears it so later Gson use on this thread skips nothing.
        TARGET.set(entity == null ? null : entity.getClass());
        try {
            return readEntity(data, format);
        } finally {
            TARGET.remove();
        }
    }

    private Object readEntity(JsonElement data, ResultFormat format) {
        if (entity == null || format == ResultFormat.MAP || format == ResultFormat.STRING
                || format == ResultFormat.NULL) {
            return readPlain(data, format);
        }
        if (format == ResultFormat.LIST) {
            if (data == null || !data.isJsonArray()) {
                return null;
            }
            // Returns a list of new instances of the entity's class; the sample itself is not
            // filled. Data that is not an array gives null.
            return GSON.fromJson(data, TypeToken.getParameterized(List.class, entity.getClass()).getType());
        }
        if (data == null || !data.isJsonObject()) {
            // For format ONE, data that is not an object returns the sample unchanged.
            return entity;
        }
        Object parsed = GSON.fromJson(data, entity.getClass());
        // For a DbEntity the parsed values are copied into the sample, so references held
        // elsewhere see the data. Any other type returns the newly parsed object and leaves the
        // sample untouched.
        if (entity instanceof DbEntity) {
            ((DbEntity) entity).copyData((DbEntity) parsed);
            return entity;
        }
        return parsed;
    }
}
