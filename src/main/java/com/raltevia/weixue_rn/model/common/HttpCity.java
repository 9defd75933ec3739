/*
 * Serializable region node for a picker: name, id, a first-letter field and an optional child list
 * form a tree. The checked flag chooses the row colours that are resolved for a given Context.
 */
package com.raltevia.weixue_rn.model.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

import java.io.Serializable;
import java.util.List;

public class HttpCity implements Serializable {
    private String region_name;
    private String region_id;
    private String firstChart;
    private boolean checked;
    /**
     * Child regions of the same type, so nesting can go to any depth. This may be null, since
     * nothing here sets it.
     */
    private List<HttpCity> list;

    public String getRegion_name() {
        return region_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getFirstChart() {
        return firstChart;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<HttpCity> getList() {
        return list;
    }

    /**
     * Passes list to Pub.isListExists as it is, null included.
     */
    public boolean hashChlid() {
        return Pub.isListExists(list);
    }

    /**
     * 选中的一行白底、主色字，其余灰底、黑字
     */
    public int getBackgroundColor(Context context) {
        return ContextCompat.getColor(context, checked ? R.color.white : R.color.gl_background);
    }

    public int getTextColor(Context context) {
        return ContextCompat.getColor(context, checked ? R.color.main : R.color.black1);
    }
}
