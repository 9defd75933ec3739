/*
 * Shows the class records of one employee in a single list with no paging. onAttach reads the
 * employee id from the arguments, and onCreateView sets up the list with its adapter and empty
 * text. onViewCreated adds the toolbar and requests the records once, for the current enterprise
 * and that employee. The result replaces the adapter's whole data set, and LessonRecordAdapter
 * binds each Lesson into a RecordViewHolder.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.enterprise.Lesson;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.List;

/**
 *
 * 上课记录
 *
 * */
public class LessonRecordFragment extends BaseEnterpriseFragment {

    /**
     * Argument key for the employee id whose records are shown.
     */
    public static final String ARGS_EMPLOYEE_ID = "employeeId";

    private String mEmployeeId;

    private ListView mRecordListView;
    private LessonRecordAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        if(args != null) {
            // Defaults to null when the key is absent; the id is passed to the request as it is,
            // null included.
            mEmployeeId = args.getString(ARGS_EMPLOYEE_ID, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ent_lesson_record_fragment, container, false);
        mRecordListView = (ListView) rootView.findViewById(R.id.ent_lesson_record_list_view);
        // The adapter is created here, before onViewCreated starts the request, so the callback
        // always finds mAdapter set.
        mAdapter = new LessonRecordAdapter();
        mRecordListView.setAdapter(mAdapter);
        ViewUtils.setEmptyText(mRecordListView, "暂无上课记录");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        TitleBarUtils.setTitle(this, "上课记录");

        // One request with no paging; the whole result goes to replaceAll on the UI thread.
        getEnterpriseService().getLessonRecord(getEnterpriseDelegate().getEnterpriseId(), mEmployeeId, new SplitSimpleServiceCallback<List<Lesson>>() {
            @Override
            public void callOnUiThread(List<Lesson> lessons) {
                mAdapter.replaceAll(lessons);
            }
        });
    }

    /**
     * A static nested class, so it holds no reference to the fragment and works only from its
     * items.
     */
    static class LessonRecordAdapter extends BaseListAdapter<Lesson, LessonRecordAdapter.RecordViewHolder> {

        @Override
        protected RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.ent_lesson_record_item_layout, parent, false);
            return new RecordViewHolder(itemView);
        }

        @Override
        protected void onBindViewHolder(RecordViewHolder holder, int position) {
            final Lesson lesson = getItem(position);
            ViewUtils.setTextOrHide(holder.lessonName, lesson.getKnowledge_name());
            ViewUtils.setTextOrHide(holder.organization, lesson.getServ_name());
            // When setTextOrHide returns true, the plain value is overwritten with a labelled form
            // such as 上课时间： plus the start time.
            if (ViewUtils.setTextOrHide(holder.time, lesson.getStart_time())) {
                holder.time.setText("上课时间：" + lesson.getStart_time());
            }
            if (ViewUtils.setTextOrHide(holder.teacher, lesson.getKnowledge_speaker())) {
                holder.teacher.setText("讲师：" + lesson.getKnowledge_speaker());
            }
            // Street and detail address are joined with no separator, each only when non-empty,
            // e.g. "Main St" and "No. 5" give "Main StNo. 5"; when both are empty, "" reaches
            // setTextOrHide.
            String address = "";
            if (!TextUtils.isEmpty(lesson.getStreet_name())) address += lesson.getStreet_name();
            if (!TextUtils.isEmpty(lesson.getDetail_address())) address += lesson.getDetail_address();
            if (ViewUtils.setTextOrHide(holder.address, address)) {
                holder.address.setText("地址：" + address);
            }

            // Loads the lesson thumbnail into lessonPic, falling back to the no_lesson drawable.
            ImageLoader2.displayImage(getClass().getName(), lesson.getThumb(), holder.lessonPic, true, R.drawable.no_lesson);

            // The item layout has a lesson count view, but this screen always hides it.
            holder.lessonCount.setVisibility(View.GONE);

            LessonDetail.LESSON_TYPE lessonType = LessonDetail.LESSON_TYPE.parseType(lesson.getKnowledge_type());
            // Reset to visible before the switch because only the default branch hides the label;
            // otherwise a label hidden for one item would stay hidden when this holder is bound
            // again.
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

            // The state text comes from the Lesson's own getFriendlyLearningState.
            ViewUtils.setTextOrHide(holder.learningState, lesson.getFriendlyLearningState());
        }

        /**
         * Looks up each view of ent_lesson_record_item_layout once, when the row is created.
         */
        static class RecordViewHolder extends BaseListAdapter.BaseViewHolder {

            final ImageView lessonPic;
            final TextView lessonName;
            final TextView lessonType;
            final TextView organization;
            final TextView learningState;
            final TextView teacher;
            final TextView address;
            final TextView time;
            final TextView lessonCount;

            public RecordViewHolder(View itemView) {
                super(itemView);
                lessonName = (TextView) itemView.findViewById(R.id.ent_lesson_name);
                lessonType = (TextView) itemView.findViewById(R.id.ent_lesson_type);
                organization = (TextView) itemView.findViewById(R.id.ent_lesson_organization);
                learningState = (TextView) itemView.findViewById(R.id.ent_lesson_state);
                teacher = (TextView) itemView.findViewById(R.id.ent_teacher);
                address = (TextView) itemView.findViewById(R.id.ent_address);
                time = (TextView) itemView.findViewById(R.id.ent_time);
                lessonCount = (TextView) itemView.findViewById(R.id.ent_lesson_count);
                lessonPic = (ImageView) itemView.findViewById(R.id.ent_lesson_pic);
            }
        }

    }
}
