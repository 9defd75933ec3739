/*
 * Shows a grid of practice titles, five per row, taken from the HttpNumModel passed in the
 * arguments. Each tile is drawn selected or not from its model. Tapping a tile posts a global
 * event that carries a fixed integer and the practice serialized to JSON with Gson, and then calls
 * OnLeftMenuClick. Nothing is loaded over the network; a missing model or empty list leaves the
 * grid empty.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PracticeModuleFragment extends WxFragment {
    @BindView(R.id.practice_recycle)
    RecyclerView mPracticeRecycle;

    private HttpNumModel mHttpNumModel;
    private EasyAdapter mEasyAdapter;

    @Override
    protected void init() {
        super.init();
        // The adapter must exist before it is set on the RecyclerView on the next line.
        initEasyAdapter();

        mPracticeRecycle.setAdapter(mEasyAdapter);

        // Lays the grid out in five columns.
        RecyclerViewUtils.InitGridRecyclerView(mPracticeRecycle, getContext(), 5);


        // The list is filled only when the model holds practice details; otherwise the adapter
        // stays empty.
        if (mHttpNumModel != null && Pub.isListExists(mHttpNumModel.getPracticeDetails())) {
            mEasyAdapter.putList(mHttpNumModel.getPracticeDetails());
        }
    }

    private void initEasyAdapter() {
        mEasyAdapter = new EasyAdapter<HttpPracticeDetail, ViewHolder>(getContext(), R.layout.fragment_practice_module_item) {
            @Override
            public void convert(ViewHolder holder, HttpPracticeDetail model, int position) {
                ((WxTextView) holder.getView(R.id.item)).setText(model.getTitle());
                ((WxTextView) holder.getView(R.id.item)).setSelected(model.isSelected());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event carries the number and the JSON form of the tapped practice as
                        // typed parameters for whoever handles this event id.
                        Event event = Event.create(R.id.event_notify_has_json);
                        event.putParam(Integer.class, 2040);
                        event.putParam(String.class, new Gson().toJson(model));
                        EventWrapper.post(event);
                        OnLeftMenuClick();
                    }
                });

            }
        };
    }

    public static PracticeModuleFragment newInstance(HttpNumModel httpNumModel) {
        Bundle args = new Bundle();
        // The key must match the one getParamsFromBundle reads.
        args.putSerializable("httpNumModel", httpNumModel);
        PracticeModuleFragment fragment = new PracticeModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mHttpNumModel = (HttpNumModel) getParams("httpNumModel");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_practice_module;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
