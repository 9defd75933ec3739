/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package com.raltevia.weixue_rn.model.common;

public interface CallBack<T> {

    void call(T data);

}
