/*
 * Shows the learning-card usage records of one service as a paged list. The service id comes from
 * the fragment arguments in onAttach. onViewCreated builds the EndlessListView and adapter, then
 * loadUseList fetches page 1 and later pages through the load-more callback. Each page is appended
 * to the adapter's data on the UI thread. UseAdapter binds each CardUseList.Card into a
 * SpendHolder, and tapping an item's people area opens the lesson details for its plan id.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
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
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.enterprise.CardUseList;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * 学习卡消费详情页
 *
 * */
public class LearningCardSpendFragment extends BaseEnterpriseFragment {

    /**
     * Argument key read in onAttach; the caller puts the service id under it.
     */
    public static final String ARGS_SERVICE_ID = "service_id";

    /**
     * Stays null when there are no arguments or the key is missing; loadUseList then sends no
     * request and the list stays empty.
     */
    private String mServiceId;

    private EndlessListView endlessListView;
    private UseAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            // Read in onAttach so the id is set before onViewCreated starts the first load.
            mServiceId = getArguments().getString(ARGS_SERVICE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.simple_list_view_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        endlessListView = (EndlessListView) view.findViewById(R.id.list_view);

        // The callback forwards the page index the list asks for to loadUseList; page 1 itself is
        // requested directly below.
        endlessListView.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
            @Override
            public void loadMore(int pageIndex) {
                loadUseList(pageIndex);
            }
        });

        // The adapter must exist before loadUseList(1), because the response callback writes into
        // mAdapter.
        mAdapter = new UseAdapter();
        endlessListView.setAdapter(mAdapter);

        // Only the first page is requested here; later pages arrive through the load-more
        // callback.
        loadUseList(1);
        ViewUtils.setEmptyTextRes((AdapterView) endlessListView, R.string.prompt_no_learning_card_spend);
    }

    private void loadUseList(int pageIndex) {
        if (mServiceId != null) {
            // The request is keyed by the enterprise id from the delegate, this service id and the
            // page index starting at 1.
            getEnterpriseService().getLearningCardUseList(getEnterpriseDelegate().getEnterpriseId(),
                    mServiceId,
                    pageIndex,
                    new SplitSimpleServiceCallback<CardUseList>() {
                        @Override
                        public void callOnUiThread(CardUseList cardUseList) {
                            // A null result ends the load with false and leaves the rows already
                            // shown untouched.
                            if(cardUseList == null) {
                                endlessListView.completeLoadMore(false);
                            } else {
                                // Results are appended and never replaced, so pages build up in
                                // the order their responses arrive.
                                mAdapter.getData().addAll(cardUseList.getList());
                                mAdapter.notifyDataSetChanged();
                                // The flag is whether more pages remain: a current index of 2 with
                                // total_page 3 gives true, while an index of 3 of 3 gives false.
                                endlessListView.completeLoadMore(endlessListView.getCurrentIndex() < cardUseList.getTotal_page());
                            }
                        }
                    });
        }
    }


    /**
     * Caches the views of one ent_learning_card_spend_item row so binding does not look them up
     * again.
     */
    static class SpendHolder extends BaseListAdapter.BaseViewHolder {

        final TextView time;
        final TextView cardCount;

        final TextView lessonName;
        final TextView lessonType;
        final TextView lessonTeacher;
        final TextView lessonAddress;
        final TextView peopleCount;
        final TextView lessonCount;
        final TextView lessonTime;
        final ImageView lessonPhoto;
        final View lessonPeopleContainer;


        public SpendHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.ent_time);
            cardCount = (TextView) itemView.findViewById(R.id.ent_card_count);
            lessonType = (TextView) itemView.findViewById(R.id.lesson_type_label);
            lessonName = (TextView) itemView.findViewById(R.id.lesson_name);
            lessonTeacher = (TextView) itemView.findViewById(R.id.lesson_teacher);
            lessonAddress = (TextView) itemView.findViewById(R.id.lesson_address);
            peopleCount = (TextView) itemView.findViewById(R.id.ent_people_count);
            lessonCount = (TextView) itemView.findViewById(R.id.lesson_count);
            lessonPhoto = (ImageView) itemView.findViewById(R.id.lesson_photo);
            lessonTime = (TextView) itemView.findViewById(R.id.ent_lesson_time);
            lessonPeopleContainer = itemView.findViewById(R.id.ent_lesson_people);
        }
    }


    /**
     * An inner, non-static class so the row click listener can reach getEnterpriseDelegate of the
     * fragment.
     */
    private class UseAdapter extends BaseListAdapter<CardUseList.Card, SpendHolder> {

        final ForegroundColorSpan mCountSpan = new ForegroundColorSpan(0xFFFF0000);


        @Override
        protected SpendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.ent_learning_card_spend_item, parent, false);
            return new SpendHolder(itemView);
        }

        @Override
        protected void onBindViewHolder(SpendHolder holder, int position) {
            // Each optional field goes through setTextOrHide; when it returns true, the plain
            // value it set is overwritten with a labelled form, e.g. the teacher becomes 讲师：
            // followed by the name.
            final CardUseList.Card data = getItem(position);

            ViewUtils.setTextOrHide(holder.lessonName, data.getLesson_name());

            if (ViewUtils.setTextOrHide(holder.lessonTeacher, data.getTeacher())) {
                holder.lessonTeacher.setText("讲师：" + data.getTeacher());
            }

            ViewUtils.setTextOrHide(holder.time, data.getAdd_time());

            // Visibility depends only on the start time; the end time is appended after ~ as it
            // is.
            if (ViewUtils.setTextOrHide(holder.lessonTime, data.getStart_time())) {
                holder.lessonTime.setText("上课时间：" + data.getStart_time() + "~" + data.getEnd_time());
            }

            if (ViewUtils.setTextOrHide(holder.lessonAddress, data.getLesson_add())) {
                holder.lessonAddress.setText("地址：" + data.getLesson_add());
            }

            if (ViewUtils.setTextOrHide(holder.cardCount, data.getUse_num())) {
                // The card count gets the 张 suffix, e.g. 3 becomes 3张.
                holder.cardCount.setText(data.getUse_num() + "张");
            }

            // Concatenating with "" turns the lesson count into a String before the check; the
            // shown text becomes 上课节数： plus the count plus 节.
            if (ViewUtils.setTextOrHide(holder.lessonCount, "" + data.getLesson_num())) {
                holder.lessonCount.setText("上课节数：" + data.getLesson_num() + "节");
            }

            LessonDetail.LESSON_TYPE lessonType = LessonDetail.LESSON_TYPE.parseType(data.getLesson_type());
            // Reset to visible first because only the default branch hides the label; without
            // this, a label hidden for one item would stay hidden when this holder is bound again.
            holder.lessonType.setVisibility(View.VISIBLE);
            switch (lessonType) {
                case LIVE:
                    holder.lessonType.setText(R.string.lesson_live);
                    holder.lessonType.setBackgroundResource(R.drawable.lesson_live_bg);
                    break;
                case VOD:
                    holder.lessonType.setText(R.string.lesson_vod);
                    holder.lessonType.setBackgroundResource(R.drawable.lesson_vod_bg);
                    break;
                case OFFLINE:
                    holder.lessonType.setText(R.string.lesson_offline);
                    holder.lessonType.setBackgroundResource(R.drawable.lesson_offline_bg);
                    break;
                default:
                    holder.lessonType.setVisibility(View.GONE);
            }

            // Loads the lesson image into lessonPhoto, passing the adapter class name as the first
            // argument and xuexika_default as the fallback drawable.
            ImageLoader2.displayImage(getClass().getName(), data.getLesson_img(), holder.lessonPhoto, true, R.drawable.xuexika_default);


            // The student count is always set, unlike the fields routed through setTextOrHide.
            holder.peopleCount.setText("" + data.getStudent_num());
            // A new listener is set on every bind and captures this position's final data, so a
            // rebound row opens the current item's plan.
            holder.lessonPeopleContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getEnterpriseDelegate().showLessonDetails(data.getPlan_id());
                }
            });
        }
    }
}
