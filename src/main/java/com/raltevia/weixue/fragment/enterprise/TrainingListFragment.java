/*
 * Shows one category of in-house training plans as a paged list for the current enterprise, and
 * opens a plan's detail screen when a row is tapped. The category is stored as an enum name in the
 * arguments and restored in onAttach. It is then passed, with the enterprise id and a page index,
 * to the enterprise service. Page 1 is requested once the view exists, and later pages are
 * requested through the list's load-more callback. Each reply is appended to the adapter before
 * the list is told whether more pages remain. A matching broadcast clears the adapter and restarts
 * from page 1.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.entity.enterprise.TrainingDetail;
import com.raltevia.weixue.entity.enterprise.TrainingList;
import com.raltevia.weixue.entity.enterprise.TrainingListType;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;

public class TrainingListFragment extends BaseEnterpriseFragment {
    /**
     * Argument key under which create stores the list type's enum name.
     */
    public static final String ARGS_TYPE = "type";
    private EndlessListView mListView;
    private TrainingAdapter mAdapter;
    /**
     * Set only in onAttach from the arguments. It stays null when the fragment was built without
     * arguments, and that null is then sent to the service and compared in the broadcast handler.
     */
    private TrainingListType mType;

    public static TrainingListFragment create(TrainingListType type) {
        TrainingListFragment fragment = new TrainingListFragment();
        Bundle args = new Bundle();
        // The enum is stored by name so it can travel in the Bundle; onAttach turns it back into
        // an enum with TrainingListType.convert.
        args.putString(ARGS_TYPE, type.name());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            mType = TrainingListType.convert(getArguments().getString(ARGS_TYPE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_list_view_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (EndlessListView) view.findViewById(R.id.list_view);
        mAdapter = new TrainingAdapter();
        // The divider header shifts list positions, so the click handler below subtracts
        // getHeaderViewsCount to get back to adapter positions.
        ViewUtils.addHeaderLayout(mListView, R.layout.list_view_divider_header);
        mListView.setAdapter(mAdapter);
        // loadMore hands whatever page index the list asks for straight to loadTrainingList.
        mListView.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
            @Override
            public void loadMore(int currentIndex) {
                loadTrainingList(currentIndex);
            }
        });

        ViewUtils.setEmptyText(mListView, "暂无内训");

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on header rows are ignored. With one header, list position 1 maps to
                // adapter item 0.
                if (position >= mListView.getHeaderViewsCount()) {
                    TrainingList.Training item = mAdapter.getItem(position - mListView.getHeaderViewsCount());
                    // The detail screen is told whether this is the PUBLISH list, the only type
                    // singled out in this class.
                    getEnterpriseDelegate().showFragment(TrainingDetailFragment.create(item.getPlan_id(), mType == TrainingListType.PUBLISH));
                }
            }
        });
        // First page load; later pages arrive through the load-more callback.
        loadTrainingList(1);
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        String action = intent.getStringExtra("action");
        if ("2012".equals(action)) {
            TrainingListType type = TrainingListType.convert(intent.getStringExtra("type"));
            if (type == mType || mType == TrainingListType.PUBLISH) {
                // The adapter is null until onViewCreated runs, so a broadcast that arrives
                // earlier is dropped, not queued.
                if (mAdapter != null) {
                    // Clearing first prevents pages already appended from appearing twice after
                    // the reload from page 1.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    loadTrainingList(1);
                }
            }
        }
    }

    /**
     * Requests one page and appends it on the UI thread. Every path ends with completeLoadMore,
     * telling the list whether further pages may be requested.
     */
    private void loadTrainingList(int currentIndex) {
        getEnterpriseService().getTrainingList(mType,
                getEnterpriseDelegate().getEnterpriseId(),
                currentIndex,
                new SplitSimpleServiceCallback<TrainingList>() {
                    @Override
                    public void callOnUiThread(TrainingList trainingInfos) {
                        // A null result means the request failed. The toast is shown, and the else
                        // branch below still ends loading with no more pages.
                        if (trainingInfos == null) {
                            ToastUtils.showToast(TrainingListFragment.this.getContext(), "内训加载失败");
                        }
                        if (trainingInfos != null && !trainingInfos.getPlan().isEmpty()) {
                            mAdapter.getData().addAll(trainingInfos.getPlan());
                            mAdapter.notifyDataSetChanged();
                            // More pages remain while the list's current index is below
                            // total_page. For example, index 2 of 3 pages passes true, and index 3
                            // of 3 passes false.
                            mListView.completeLoadMore(mListView.getCurrentIndex() < trainingInfos.getTotal_page());
                        } else {
                            mListView.completeLoadMore(false);
                        }
                    }
                });
    }

    static class TrainingHolder extends BaseListAdapter.BaseViewHolder {
        private TextView trainingName;
        private TextView trainingState;
        private ImageView trainingPhoto;
        private TextView trainingTeacher;
        private TextView trainingTime;
        private TextView trainingAddress;

        public TrainingHolder(View itemView) {
            super(itemView);
            trainingName = (TextView) itemView.findViewById(R.id.training_name);
            trainingState = (TextView) itemView.findViewById(R.id.training_state);
            trainingPhoto = (ImageView) itemView.findViewById(R.id.training_photo);
            trainingTeacher = (TextView) itemView.findViewById(R.id.training_teacher);
            trainingTime = (TextView) itemView.findViewById(R.id.training_time);
            trainingAddress = (TextView) itemView.findViewById(R.id.training_address);
        }
    }

    /**
     * Binds training plans into rows. The state label's default color is read from resources once
     * and reused for every row.
     */
    static class TrainingAdapter extends BaseListAdapter<TrainingList.Training, TrainingHolder> {
        /**
         * -1 marks the color as not yet read; it is filled in on the first onCreateViewHolder
         * call.
         */
        private int defaultStateTextColor = -1;

        @Override
        protected TrainingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ent_training_item_layout, parent, false);
            if (defaultStateTextColor == -1) {
                defaultStateTextColor = view.getResources().getColor(R.color.color_4);
            }
            return new TrainingHolder(view);
        }

        @Override
        protected void onBindViewHolder(TrainingHolder holder, int position) {
            TrainingList.Training data = getItem(position);
            holder.trainingName.setText(data.getTitle());
            holder.trainingAddress.setText("地址：" + data.getAddress());
            holder.trainingTeacher.setText("讲师：" + data.getSpeaker());
            holder.trainingTime.setText(String.format("时间：%s~%s", data.getStart_time(), data.getEnd_time()));
            TrainingDetail.STATUS status = data.getStatus();
            String message = status.getDescription();
            // The color switch runs only when setTextIfNotEmpty reports that the status
            // description was set.
            if (ViewUtils.setTextIfNotEmpty(holder.trainingState, message)) {
                // NOT_BEGIN and NOT_ENROLL keep the default color, the next four states turn red
                // and the two ALREADY states turn blue. Any other status hides the label.
                switch (status) {
                    case NOT_BEGIN:
                    case NOT_ENROLL:
                        holder.trainingState.setTextColor(defaultStateTextColor);
                        break;
                    case NOT_SIGN:
                    case FULL:
                    case IN_WORK:
                    case FINISH:
                        holder.trainingState.setTextColor(android.graphics.Color.RED);
                        break;
                    case ALREADY_ENROLL:
                    case ALREADY_SIGN:
                        holder.trainingState.setTextColor(android.graphics.Color.BLUE);
                        break;
                    default:
                        holder.trainingState.setVisibility(View.GONE);
                }
            }

            // neixun_default is passed as the fallback drawable for the plan picture.
            ImageLoader2.displayImage(data.getPic(), holder.trainingPhoto, R.drawable.neixun_default);
        }
    }
}
