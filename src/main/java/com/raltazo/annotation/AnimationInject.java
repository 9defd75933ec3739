/*
 * Field annotation, kept at runtime, that holds an animation resource id for reflective injection.
 */
package com.raltazo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动画注入：字段赋值为 AnimationUtils.loadAnimation(value)。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AnimationInject {
    /**
     * Has no default, so every use must name the animation id.
     */
    int value();
}
