/*
 * Lets the user pick a region in three linked lists. It reads a JSON array of HttpCity entries
 * from the app assets on a background task and shows it in the first list. Tapping an entry marks
 * it checked, clears any deeper choice and loads its children (getList) into the next list, so the
 * stored selections stay one path from the top down. The ensure button is re-evaluated after each
 * tap. When pressed, it posts the picked entries in a CityModel event and then calls
 * OnLeftMenuClick.
 */
package com.raltevia.weixue_rn.vp.common;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxButton;

import java.lang.reflect.Type;
import java.util.List;

/**
 * func   省市区
 */
public class CitySelectActivity extends WxActivtiy {

    /**
     * Raw region JSON. In this class it is only set from the asset task's result, so on the first
     * init it is null and the load starts.
     */
    private String json;

    @Override
    protected void init() {
        super.init();
        // Disabled up front because nothing is picked yet; checkEnable would also return false
        // here.
        mCityEnsureButton.setEnabled(false);
        // The adapters must exist before setJson runs, since setJson fills firstAdapter.
        initRecycleView();
        if (Pub.isStringEmpty(json)) {
            new MyAsyncTask().execute();
        } else {
            setJson();
        }
    }

    private void setJson() {
        // Covers an asset read that yields null; the lists then stay empty.
        if (json == null) {
            return;
        }
        // The TypeToken keeps the generic element type, so Gson builds HttpCity objects rather
        // than untyped maps.
        Type type = new TypeToken<List<HttpCity>>() {
        }.getType();
        List<HttpCity> detailList = new Gson().fromJson(json, type);
        firstAdapter.putList(detailList);
    }

    @BindView(R.id.province_recyclerview)
    RecyclerView fisrtRecyclerview;

    @BindView(R.id.city_recyclerview)
    RecyclerView secondRecyclerview;

    @BindView(R.id.dist_recyclerview)
    RecyclerView threeRecyclerview;

    private EasyAdapter<HttpCity, ViewHolder> firstAdapter;
    private EasyAdapter<HttpCity, ViewHolder> secondAdapter;
    private EasyAdapter<HttpCity, ViewHolder> thirdAdapter;
    private HttpCity firstModel;
    private HttpCity secondModel;
    private HttpCity thirdModel;

    private void initRecycleView() {
        RecyclerViewUtils.initRecyclerView(fisrtRecyclerview, getContext());
        RecyclerViewUtils.initRecyclerView(secondRecyclerview, getContext());
        RecyclerViewUtils.initRecyclerView(threeRecyclerview, getContext());
        initAdapter();
    }

    /**
     * All three lists share this row layout, and setCommon fills it the same way at each level.
     */
    private final static int ITEM_ID = R.layout.fragment_select_item;

    private void initAdapter() {
        initFisrtAdapter();
        initSecondAdapter();
        initThirdAdapter();
        fisrtRecyclerview.setAdapter(firstAdapter);
        secondRecyclerview.setAdapter(secondAdapter);
        threeRecyclerview.setAdapter(thirdAdapter);
    }

    private void initFisrtAdapter() {
        firstAdapter = new EasyAdapter<HttpCity, ViewHolder>(getContext(), ITEM_ID) {
            @Override
            public void convert(ViewHolder holder, HttpCity model, int position) {
                setCommon(holder, model, position);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkFirst(model);
                    }
                });
            }
        };
    }

    /**
     * Clearing the second and third models keeps a stale city or district from staying checked, or
     * counted by checkEnable, once another province is chosen. The district list is emptied
     * because no city is picked yet.
     */
    private void checkFirst(HttpCity model) {
        if (firstModel != null) {
            firstModel.setChecked(false);
        }
        if (secondModel != null) {
            secondModel.setChecked(false);
            secondModel = null;
        }
        if (thirdModel != null) {
            thirdModel.setChecked(false);
            thirdModel = null;
        }
        firstModel = model;
        model.setChecked(true);
        // Redraws the first list so setCommon repaints both the old and the new row from their
        // changed models.
        firstAdapter.notifyDataSetChanged();
        secondAdapter.putList(model.getList());
        thirdAdapter.putList(null);
        mCityEnsureButton.setEnabled(checkEnable());
    }

    /**
     * Enabled only for a complete path: a province and a city, plus a district when the city
     * reports children through hashChlid. For example, a province and a city with a child list but
     * no district gives false, while a city without children gives true at once.
     */
    private boolean checkEnable() {
        if (firstModel == null) {
            return false;
        }
        if (secondModel == null) {
            return false;
        }
        if (secondModel.hashChlid()) {
            return thirdModel == null ? false : true;
        } else {
            return true;
        }
    }

    private void initSecondAdapter() {
        secondAdapter = new EasyAdapter<HttpCity, ViewHolder>(getContext(), ITEM_ID) {
            @Override
            public void convert(ViewHolder holder, HttpCity model, int position) {
                setCommon(holder, model, position);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkSecond(model);
                    }
                });
            }
        };
    }


    /**
     * Same pattern one level down: the previous district is unchecked and dropped, and the tapped
     * city's children fill the third list.
     */
    private void checkSecond(HttpCity model) {
        if (secondModel != null) {
            secondModel.setChecked(false);
        }
        if (thirdModel != null) {
            thirdModel.setChecked(false);
            thirdModel = null;
        }
        secondModel = model;
        model.setChecked(true);
        secondAdapter.notifyDataSetChanged();
        thirdAdapter.putList(model.getList());
        mCityEnsureButton.setEnabled(checkEnable());
    }

    private void initThirdAdapter() {
        thirdAdapter = new EasyAdapter<HttpCity, ViewHolder>(getContext(), ITEM_ID) {
            @Override
            public void convert(ViewHolder holder, HttpCity model, int position) {
                setCommon(holder, model, position);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkThird(model);
                    }
                });
            }
        };
        // Runs during init, before any selection exists, so this leaves the button disabled.
        mCityEnsureButton.setEnabled(checkEnable());
    }

    /**
     * Last level, so only the previous district needs unchecking; there is nothing below it to
     * reset.
     */
    private void checkThird(HttpCity model) {
        if (thirdModel != null) {
            thirdModel.setChecked(false);
        }
        thirdModel = model;
        model.setChecked(true);
        thirdAdapter.notifyDataSetChanged();
        mCityEnsureButton.setEnabled(checkEnable());
    }

    /**
     * Background and text colour come from the model for this context, so a notifyDataSetChanged
     * after a checked change is what moves the highlight.
     */
    private void setCommon(ViewHolder holder, HttpCity model, int position) {
        holder.getConvertView().setBackgroundColor(model.getBackgroundColor(getContext()));
        holder.setText(R.id.item_text, model.getRegion_name());
        holder.setTextColor(R.id.item_text, model.getTextColor(getContext()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.city_selelct_activity;
    }

    @Override
    public String setAppTitle() {
        return "省市区选择";
    }

    /**
     * doInBackground reads the asset text off the main thread. onPreExecute and onPostExecute run
     * on the main thread, so the loading view and the adapter update happen there.
     */
    class MyAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingView();
        }

        @Override
        protected String doInBackground(Void... voids) {
            return FileTool.getStringFromAssets("weixue_area", getContext());
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            closeLoadingView();
            // Stores the text before setJson, which reads the field rather than the parameter.
            json = s;
            setJson();
        }
    }


    @BindView(R.id.city_ensure_button)
    WxButton mCityEnsureButton;

    @OnClick(R.id.city_ensure_button)
    public void onViewClicked() {
        // thirdModel may be null when the chosen city has no children, since checkEnable accepts
        // that case.
        CityModel mCityModel = new CityModel(firstModel, secondModel, thirdModel);
        Event event = Event.create(R.id.event_album_choose_city);
        event.putParam(CityModel.class, mCityModel);
        EventWrapper.post(event);
        OnLeftMenuClick();
    }
}
