package com.raltazo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 界面布局：BaseActivity 在 onCreate 里 setContentView，BaseFragment 在 onCreate 里 inflate。
 * value、layout、layoutId 三者同义，取非 0 的那个。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentLayout {
    int value() default 0;

    int layout() default 0;

    int layoutId() default 0;
}
