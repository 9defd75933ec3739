/*
 * Maps item layouts by position: layoutResIds[i] is registered as the layout for item type i, so
 * each entity's getItemType must return an index into that array.
 */
package com.raltevia.weixue_rn.vp.base.basequick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 该类用于统一 BaseMultiItemQuickAdapter 。在构造方法中一次性全部设置好type。如果使用 BaseMultiItemQuickAdapter。每次到布局都需要addIteType才可以。*/
public  abstract class WxBaseMutltiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public WxBaseMutltiItemQuickAdapter(int[] layoutResIds, List<T> list) {
        super(list);
        // A null array throws here; an empty one registers no types.
        for (int i = 0; i < layoutResIds.length; i++) {
            addItemType(i, layoutResIds[i]);
        }
    }
}
