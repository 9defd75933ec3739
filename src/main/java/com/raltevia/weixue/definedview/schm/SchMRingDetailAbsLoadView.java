/*
 * Base LinearLayout for detail tabs that load on demand: onChecked calls load only when isNeedLoad
 * returns true, and by default isNeedLoad returns false and load does nothing, so subclasses
 * override both.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class SchMRingDetailAbsLoadView extends LinearLayout {

    public SchMRingDetailAbsLoadView(Context context) {
        super(context);
    }

    public SchMRingDetailAbsLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchMRingDetailAbsLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onChecked(){
        if(isNeedLoad()){
            load();
        }
    }

    public boolean isNeedLoad(){
        return false;
    }

    public void load() {

    }
}
