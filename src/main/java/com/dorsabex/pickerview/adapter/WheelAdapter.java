/*
 * Gives a wheel its item count, its items by index, and the index of an item.
 */
package com.dorsabex.pickerview.adapter;

/**
 * 滚轮的数据
 */
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
