/*
 * Shows a District as an expandable list, with one group per province and one child per city of
 * that province. Both levels are plain TextViews built by text, and city rows are indented further
 * on the left. getProvince and getCity are typed shortcuts to getGroup and getChild.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.entity.District;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 地区选择：一组一个省，组下是它的城市
 */
public class DistrictAdapter extends PositionExpandableAdapter {

    private final Context mContext;
    private final List<District.Province> mProvinces;

    public DistrictAdapter(Context context, District district) {
        mContext = context;
        // The province list is read only once, here.
        mProvinces = district.getProvinces();
    }

    @Override
    public int getGroupCount() {
        // A null province list gives an empty view rather than an exception.
        return mProvinces == null ? 0 : mProvinces.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<District.City> cities = mProvinces.get(groupPosition).getCities();
        // A province with a null city list shows as a group with no children.
        return cities == null ? 0 : cities.size();
    }

    public District.Province getProvince(int groupPosition) {
        return getGroup(groupPosition);
    }

    public District.City getCity(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition);
    }

    @Override
    public District.Province getGroup(int groupPosition) {
        return mProvinces.get(groupPosition);
    }

    @Override
    public District.City getChild(int groupPosition, int childPosition) {
        // Only called for positions below getChildrenCount, which is zero when the city list is
        // null, so the list is non-null whenever this runs.
        return mProvinces.get(groupPosition).getCities().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = text(convertView, 10);
        view.setText(getGroup(groupPosition).getProvince_name());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = text(convertView, 24);
        view.setText(getChild(groupPosition, childPosition).getCity_name());
        return view;
    }

    /**
     * Reuses a recycled TextView or makes a new one, then pads it 10 dp at top, right and bottom
     * and leftDp on the left: 10 dp for provinces and 24 dp for cities, so cities sit 14 dp
     * further in.
     */
    private TextView text(View convertView, int leftDp) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        view.setPadding(DensityUtils.dip2px(mContext, leftDp), pad, pad, pad);
        return view;
    }
}
