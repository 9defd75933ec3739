/*
 * Single-method mapping from a T to an R, with R listed first.
 */
package com.raltevia.weixue.entity.presenter;

/**
 * 由一个值得出另一个值（结果类型在前）
 */
public interface Converter<R, T> {
    R convert(T value);
}
