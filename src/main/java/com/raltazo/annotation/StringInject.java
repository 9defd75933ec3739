/*
 * Field annotation, kept at runtime, that holds a string resource id to read at injection.
 */
package com.raltazo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字符串注入：字段赋值为 getString(value)。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface StringInject {
    /**
     * Has no default, so every use must give the string id.
     */
    int value();
}
