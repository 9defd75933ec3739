/*
 * Null-tolerant list helpers: emptiness checks, converting collections while dropping nulls,
 * copying, slicing and paging, and filtering by a getter named at run time. The convert family and
 * the PhoneUser filters are thin entry points over map and getMatchList. Most methods return a new
 * list rather than a view, so callers may change the result without touching the source.
 */
package com.raltevia.weixue.utils;

import androidx.annotation.NonNull;

import com.raltevia.weixue.entity.PhoneUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * 列表工具
 */
public class ListUtils {

    /** 元素转换 */
    public interface Converter2<F, T> {
        /**
         * The converter is only called with non-null items. Returning null drops that item from
         * the result of map.
         */
        T convert(@NonNull F origin);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** 可变参数只传了一个 null（如未带图片）也算空 */
    public static boolean isEmpty(Object[] array) {
        // Examples: null, {} and {null} are empty. {null, "a"} and {"a"} are not.
        return array == null || array.length == 0 || array.length == 1 && array[0] == null;
    }

    public static boolean isEmptyArray(Object[] array) {
        return isEmpty(array);
    }

    /** 逐个转换，跳过空元素和转换结果为空的元素（如不是图片的附件） */
    public static <F, T> List<T> map(Collection<F> list, Converter2<F, T> converter) {
        // Always a new list, never null, even when the input is null.
        List<T> result = new ArrayList<T>();
        if (list != null) {
            for (F item : list) {
                // For [a, null, b] where b converts to null, the result is [a'], and the converter
                // is never called for the null.
                T converted = item != null ? converter.convert(item) : null;
                if (converted != null) {
                    result.add(converted);
                }
            }
        }
        return result;
    }

    public static <F, T> List<T> convert(Collection<F> list, Converter2<F, T> converter) {
        return map(list, converter);
    }

    public static <F, T> List<T> convertList(Collection<F> list, Converter2<F, T> converter) {
        return map(list, converter);
    }

    public static <F, T> List<T> convertAll(Collection<F> list, Converter2<F, T> converter) {
        return map(list, converter);
    }

    public static <T> List<T> copyList(Collection<T> list) {
        // Shallow copy: the elements are shared with the source.
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    /** 前 count 个元素的新列表 */
    public static <T> List<T> subList(List<T> list, int count) {
        // count is clamped to the size, for example count 5 on 3 items copies all 3. A negative
        // count makes subList throw. The copy detaches the result from the source list.
        return new ArrayList<T>(list.subList(0, Math.min(count, list.size())));
    }

    /** 第 page 页（从1开始），每页 size 个 */
    public static <T> List<T> getPage(List<T> list, int page, int size) {
        List<T> result = new ArrayList<T>();
        if (list != null && page > 0) {
            // Page 2 of size 10 on 15 items covers indices 10 to 14, giving 5 items. Page 3 gives
            // none. Page 0 or less skips the loop and returns an empty list.
            for (int i = (page - 1) * size; i < page * size && i < list.size(); i++) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    /** 序列化方式深拷贝 */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> list) throws IOException, ClassNotFoundException {
        if (list == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Wrapping in an ArrayList means only the elements must be Serializable, not the list
        // class. A non-serializable element makes writeObject throw an IOException. The result is
        // always an ArrayList.
        out.writeObject(new ArrayList<T>(list));
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return (List<T>) in.readObject();
    }

    /** getter 值包含 key（不分大小写）的元素 */
    public static <T> List<T> getMatchList(List<T> list, String key, String getter) {
        List<T> result = new ArrayList<T>();
        if (list == null || key == null) {
            return result;
        }
        String lowerKey = key.toLowerCase(Locale.ROOT);
        for (T item : list) {
            try {
                // The getter is looked up on each item's runtime class and must be public with no
                // parameters. A missing method, a null item or an exception thrown by the getter
                // is swallowed, and that item is left out.
                Method method = item.getClass().getMethod(getter);
                Object value = method.invoke(item);
                // Both sides are lowercased with Locale.ROOT, so matching doesn't change with the
                // device language. An empty key matches every item whose value is non-null.
                if (value != null && value.toString().toLowerCase(Locale.ROOT).contains(lowerKey)) {
                    result.add(item);
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static List<PhoneUser> filterByPhone(String key, List<PhoneUser> list) {
        return getMatchList(list, key, "getPhone");
    }

    public static List<PhoneUser> filterByName(String key, List<PhoneUser> list) {
        return getMatchList(list, key, "getName");
    }

    public static List<PhoneUser> filterByChinese(String key, List<PhoneUser> list) {
        // Matches on getName, exactly like filterByName.
        return getMatchList(list, key, "getName");
    }

    public static List<PhoneUser> filterByPinyin(String key, List<PhoneUser> list) {
        return getMatchList(list, key, "getName_py");
    }
}
