/*
 * Reuses all TitleLayout behaviour with a different layout; init looks up the same view ids, so
 * titlebar_energy must contain every one of them.
 */
package com.raltevia.weixue_rn.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.raltevia.weixue_rn.R;

/**
 * 学习圈"正能量/创新"页的标题栏（titlebar_energy 布局）
 */
public class PositiveEnergyTitleLayout extends TitleLayout {

    public PositiveEnergyTitleLayout(Context context) {
        super(context);
    }

    public PositiveEnergyTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the superclass constructor; this works because the method returns a constant and
     * reads no subclass fields.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.titlebar_energy;
    }
}
