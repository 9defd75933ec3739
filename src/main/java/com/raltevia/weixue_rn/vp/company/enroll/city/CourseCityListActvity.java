/*
 * Shows the cities grouped by first letter, each with a checkbox, and a horizontal strip above
 * them with some of the same cities, then returns the checked cities to the caller. The presenter
 * sends the sorted list through setList, the strip cities through setOrgCitys and the index of
 * each letter through setLinkMap. The side index bar uses that index to scroll the list. Both
 * lists hold the same HttpCity objects, so checking a city in either one changes its shared flag,
 * and each side refreshes the other.
 */
package com.raltevia.weixue_rn.vp.company.enroll.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CourseCityListActvity extends WxListActivtiy<HttpCity, CourseCityListView, CourseCityListPresenter> implements CourseCityListView {

    @BindView(R.id.index_bar)
    SideIndexBar indexBar;

    /**
     * Maps each first letter to the index of the first city with that letter in the sorted list.
     * Set by setLinkMap.
     */
    private LinkedHashMap<String,Integer> map;

    @BindView(R.id.text_dialog)
    TextView mText;
    private RecyclerView list;

    /**
     * Adapter for the horizontal strip. Its items are the same HttpCity instances as in the main
     * list, so the checked state is shared between them.
     */
    private EasyAdapter<HttpCity, ViewHolder> topAdapter;
    /**
     * Container of the strip. setOrgCitys hides it when there are no strip cities.
     */
    private View orgHead;

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void init() {
        super.init();

        // Uses list, which is assigned in execHeadView.
        initTopAdapter();
    }

    private void initTopAdapter() {

        RecyclerViewUtils.initHorizotalRecyclerView(list,getContext());


        topAdapter = new EasyAdapter<HttpCity, ViewHolder>(getContext(), R.layout.just_round_textview) {
            @Override
            public void convert(ViewHolder holder, HttpCity model, int position) {

                // The root of the item layout is used directly as the WxTextView, and its checked
                // style follows the model.
                WxTextView convertView = (WxTextView) holder.getConvertView();
                convertView.setText(model.getRegion_name());
                convertView.setDefaultCheckType(model.isChecked());
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles the shared model, then refreshes this strip and the main list,
                        // so the checkbox for the same city updates as well.
                        model.setChecked(!model.isChecked());
                        notifyDataSetChanged();
                        CourseCityListActvity.this.adapter.notifyDataSetChanged();
                    }
                });

            }
        };

        list.setAdapter(topAdapter);
    }

    @Override
    public CourseCityListPresenter createPresenter() {
        return new CourseCityListPresenter();
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCity model, int position) {
        holder.setText(R.id.course_city_list_item_name, model.getRegion_name());

        holder.setText(R.id.course_city_list_item_first_chart, model.getFirstChart());

        WxCheckBox box = (WxCheckBox) holder.getView(R.id.course_city_list_item_checkbox);
        box.setCheck(model.isChecked());

        // The letter header shows only on the first row of each letter group. Row 0 always shows
        // it, and a later row shows it when its letter differs from the row before. For letters A,
        // A, B the headers appear at rows 0 and 2. This works only because the presenter sorts by
        // letter.
        if (position == 0) {
            holder.setVisible(R.id.course_city_list_item_first_chart, true);
        } else {
            holder.setVisible(R.id.course_city_list_item_first_chart, !Pub.equals(adapter.mListData.get(position - 1).getFirstChart(), model.getFirstChart()));
        }
        holder.setOnClickListener(R.id.course_city_list_item_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updates this row's checkbox directly instead of rebinding the whole main list,
                // then refreshes the strip so the same city there restyles.
                model.setChecked(!model.isChecked());
                box.setCheck(model.isChecked());
                topAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.course_city_selelct_activity;
    }

    @Override
    public String setAppTitle() {
        return "城市选择";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.course_city_list_item;
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected View setHeadView() {
        // execHeadView later looks up the strip and its container inside this inflated view.
        return View.inflate(getContext(), R.layout.course_city_selelct_activity_head, null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();

        list = (RecyclerView) domHeadView(R.id.course_city_selelct_activity_head_list);

        orgHead = domHeadView(R.id.course_city_selelct_activity_head);

    }

    @Override
    public void setLinkMap(LinkedHashMap<String, Integer> map,String words) {

        this.map = map;
        indexBar.setLetters(words);
        indexBar.setTextDialog(mText);
        indexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String letter, int position) {
                // Finds the index of the first city under the touched letter and scrolls so that
                // row sits at the top with no offset.
                if (map != null) {
                    int targetPoi = map.get(letter);
                    if (mRecyclerView != null) {
                        if (mRecyclerView instanceof XRecyclerView) {
                            // For an XRecyclerView the data index is shifted by two adapter
                            // positions. A letter whose first city is at index 5 scrolls to
                            // position 7.
                            targetPoi += 2;
                        }
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(targetPoi, 0);
                    }
                }
            }
        });
    }

    @Override
    public void setOrgCitys(List<HttpCity> citys) {

        // Fills the strip and shows its container only when the list is non-empty.
        topAdapter.putList(citys);

        UIUtil.setVisibility(orgHead,Pub.isListExists(citys));
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // At least one checked city is required. With none, a toast asks for one and the screen
        // stays open. Otherwise the cities go to notifyListBack with code 2010 and the activity
        // finishes.
        List<HttpCity> selectCity = getSelectCity();
        if (Pub.isListExists(selectCity)) {
            notifyListBack(2010,selectCity);
            finish();
        } else {
            showToast("至少选择一个城市");
        }
    }

    /**
     * 获取选择的城市
     */
    private List<HttpCity> getSelectCity() {

        // Scans only the main list, so the result follows its sorted order. A null or empty list
        // gives an empty result, never null.
        List<HttpCity> list = new ArrayList<>();
        if (Pub.isListExists(adapter.mListData)) {
            for (HttpCity model : adapter.mListData) {
                if (model.isChecked()) {
                    list.add(model);
                }
            }
        }

        return list;
    }

}
