/*
 * Shows a two-level tag picker: the first list shows the child tags of a SelectContainer, and
 * tapping a tag that has children fills and shows the second list with those children. State is
 * shared through that container, fetched from the holding activity by container_id; both adapters
 * are registered with it and each bound tag gets the container's item-changed listener. The type
 * argument steers leaf taps: type 4 makes one single pick and closes every fragment, and type 2
 * caps checked tags at five. Setup in init uses container_id, which getParamsFromBundle reads from
 * the arguments.
 */
package com.raltevia.weixue_rn.vp.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;

import java.util.List;

public class SelectPostFragment extends WxFragment<Object, SelectPostView, SelectPostPresenter> implements SelectPostView {

    /**
     * Both lists inflate this same item layout.
     */
    private static final int ITEM_ID = R.layout.fragment_select_item;
    /**
     * Read from the arguments. A value of 4 switches leaf taps to single selection and makes
     * setParentInChlid get false, and 2 turns on the five-tag limit.
     */
    int type;
    @BindView(R.id.recyclerview)
    RecyclerView recycleView;
    @BindView(R.id.second_recycle)
    RecyclerView secondRecycle;
    private EasyAdapter adapter = null;
    private EasyAdapter secondAdapter = null;

    /**
     * Type and container id go into the arguments; getParamsFromBundle reads them back and uses
     * the container id to pick the container.
     */
    public static SelectPostFragment newInstance(int type, int container_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("container_id", container_id);
        SelectPostFragment fg = new SelectPostFragment();
        fg.setArguments(bundle);
        return fg;
    }

    private int container_id;


    public SelectPostFragment() {
        // Required empty public constructor
    }


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();

        this.type = getParamsInt("type");
        // The container is looked up by the "container_id" argument
        this.container_id = getParamsInt("container_id");
    }

    /**
     * A tap outside the lists removes only this fragment through the delegate.
     */
    @OnClick(R.id.out_size)
    void close(View view) {
        getFragmentManagerDelegate().removeFragment();
    }


    @Override
    protected void init() {
        super.init();
        initRecycleView();
    }

    /**
     * Both lists must be set up before any data arrives, because the first adapter's binding
     * writes into the second list and adapter.
     */
    private void initRecycleView() {
        RecyclerViewUtils.initRecyclerView(recycleView, getContext());
        RecyclerViewUtils.initRecyclerView(secondRecycle, getContext());
        initAdapter();
        initSecondAdapter();
        recycleView.setAdapter(adapter);
        secondRecycle.setAdapter(secondAdapter);
        // The container receives both adapters, so it has the same instances these lists display.
        getContainer().setTowLevelAdapter(adapter);
        getContainer().setThereLevelAdapter(secondAdapter);
        // The starting data is the container's child tag list, and its check status is set before
        // the first adapter shows it.
        List<HttpTags> selectAlltag = ((SelectView) getHoldingActivity()).getConttainer(container_id).getChildTagList();
        getContainer().initTagListCheckStatus(selectAlltag);
        adapter.putList(selectAlltag);
        // Runs only after the first list has its data, once the container's tags have their check
        // status set.
        getContainer().notifyDataCount();

    }

    private SelectContainer getContainer() {
        return ((SelectView) getHoldingActivity()).getConttainer(container_id);
    }

    private void initAdapter() {
        adapter = new EasyAdapter<HttpTags, ViewHolder>(getContext(), ITEM_ID) {
            @Override
            public void convert(ViewHolder holder, HttpTags model, int pos) {
                // Background, label and text colour all come from the tag's own state, so the row
                // changes look whenever the tag changes and is bound again.
                holder.getConvertView().setBackgroundColor(model.getBackgroundColor(SelectPostFragment.this.getContext()));
                holder.setText(R.id.item_text, model.getNameWithSelect());
                holder.setTextColor(R.id.item_text, model.getTextColor(SelectPostFragment.this.getContext()));
                // The listener is attached on every bind, so recycled rows always report to the
                // current container.
                model.setItemChangedListener(getContainer().getItemChangedListener());
                // When a selected parent is bound again, the second list reopens with that
                // parent's children, so the two lists stay matched after the first list refreshes.
                if (model.isSelect()) {
                    secondRecycle.setVisibility(View.VISIBLE);
                    secondAdapter.putList(model.getChildren());
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection among siblings is cleared first, so at most the tapped tag
                        // stays selected.
                        model.getParent().setAllChildSelect(false);
                        if (model.hashChlid()) {
                            model.setSelect(true);
                            model.setParentInChlid(type != 4);
                            secondRecycle.setVisibility(View.VISIBLE);
                            getContainer().initTagListCheckStatus(model.getChildren());
                            secondAdapter.putList(model.getChildren());
                        } else {
                            // With type 4, a tap on a leaf makes one single pick and closes all
                            // fragments without reaching the five-tag check.
                            if (4 == type) {
                                model.setSingerCheck();
                                getFragmentManagerDelegate().removeAllFragment(false);
                            }else{
                                // Example: with type 2 and five tags checked, tapping an unchecked
                                // leaf only shows the limit toast, while tapping a checked one
                                // still reaches checked().
                                if (isOverChecked()&&!model.isChecked()) {
                                    showToast("最多只能选择5个岗位标签");
                                } else {
                                    model.checked();
                                    secondRecycle.setVisibility(View.GONE);
                                }
                            }
                        }

                    }
                });
            }
        };
    }

    private boolean isOverChecked() {
        // This is true only when exactly five tags are selected and type is 2. With type 3 and
        // five tags it returns false, so no limit applies.
        return Pub.getListSize(getContainer().getSelectTags()) == 5 && 2 == type;
    }


    private void initSecondAdapter() {
        secondAdapter = new EasyAdapter<HttpTags, ViewHolder>(getContext(), ITEM_ID) {
            @Override
            public void convert(ViewHolder holder, HttpTags model, int pos) {
                holder.setText(R.id.item_text, model.getName());
                // The background is set only while the fragment has a context.
                if(SelectPostFragment.this.getContext() != null) {
                    holder.getConvertView().setBackgroundColor(model.getBackgroundColor(SelectPostFragment.this.getContext()));
                }
                holder.setTextColor(R.id.item_text, model.getTextColor(SelectPostFragment.this.getContext()));
                model.setItemChangedListener(getContainer().getItemChangedListener());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same five-tag rule as the first list, applied to child tags.
                        if (isOverChecked()&&!model.isChecked()) {
                            showToast("最多只能选择5个岗位标签");
                        } else {
                            model.checked();
                        }
                    }
                });
            }
        };
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_post;
    }

    @Override
    public String setAppTitle() {
        // This fragment has no title of its own.
        return null;
    }
}
