/*
 * Expandable adapter with one province per group and its cities as children, read from
 * NearLessonCityList at construction. Both levels are plain TextViews built by text, which differ
 * only in their left indent.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.entity.NearLessonCityList;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 城市列表：一组一个省，组下是它的城市
 */
public class CityListAdapter extends PositionExpandableAdapter {

    private final Context mContext;
    private final List<NearLessonCityList.Province> mProvinces;

    public CityListAdapter(Context context, NearLessonCityList cityList) {
        mContext = context;
        // A null province list is allowed and yields no groups.
        mProvinces = cityList.getProvince_list();
    }

    @Override
    public int getGroupCount() {
        return mProvinces == null ? 0 : mProvinces.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<NearLessonCityList.City> cities = mProvinces.get(groupPosition).getCity_list();
        // A province with a null city list counts as having no children, so no cities are listed
        // under it.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public NearLessonCityList.Province getGroup(int groupPosition) {
        return mProvinces.get(groupPosition);
    }

    @Override
    public NearLessonCityList.City getChild(int groupPosition, int childPosition) {
        return mProvinces.get(groupPosition).getCity_list().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups are indented 10 dp and cities 24 dp, so cities sit visibly under their province.
        TextView view = text(convertView, 10);
        view.setText(getGroup(groupPosition).name);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = text(convertView, 24);
        view.setText(getChild(groupPosition, childPosition).getName());
        return view;
    }

    private TextView text(View convertView, int leftDp) {
        // Padding is set on every call, for reused and new views alike, so each view carries the
        // indent of the level asking for it.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // Top, right and bottom padding is a fixed 10 dp, converted to pixels for the device.
        int pad = DensityUtils.dip2px(mContext, 10);
        view.setPadding(DensityUtils.dip2px(mContext, leftDp), pad, pad, pad);
        return view;
    }
}
