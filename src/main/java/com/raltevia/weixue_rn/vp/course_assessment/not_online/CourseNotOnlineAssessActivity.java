/*
 * Shows a scoring screen for one course assessment. The header shows the name, avatar and subject
 * from the passed HttpAssessmentIndex, and a list holds one seek bar per scoring option. show()
 * packs the index, course id, type and title into the intent, getParamsFromBundle reads them back,
 * and init builds the header and list from them. Options arrive when onRefresh asks the presenter,
 * which answers through setBasicData to fill the adapter. Each drag writes a score into the shared
 * option objects, and the submit button sends those same objects, plus the typed text, to the
 * presenter.
 */
package com.raltevia.weixue_rn.vp.course_assessment.not_online;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.improve_assessment.assessment.course.HttpAssessmentIndex;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.List;

public class CourseNotOnlineAssessActivity extends WxActivtiy<Object, CourseNotOnlineAssessView, CourseNotOnlineAssessPresenter> implements CourseNotOnlineAssessView {
    @BindView(R.id.w_btn_exit)
    WxButton wBtnExit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.wx_user)
    WxUserHeadView wxUserHeadView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_text)
    TextView tvText;
    private String title;
    private String courseId;
    private String type;
    private HttpAssessmentIndex httpAssessmentIndex;
    private List<HttpAssessChildOption> optionModel;

    /**
     * Extras are read back by these same keys in getParamsFromBundle, so a key renamed here must
     * be renamed there too. The index can only be passed through putExtra because it is
     * Serializable or Parcelable.
     */
    public static void show(Context context, HttpAssessmentIndex httpAssessmentIndex, String courseid, String type, String title) {
        Intent intent = new Intent(context, CourseNotOnlineAssessActivity.class);
        intent.putExtra("courseId", courseid);
        intent.putExtra("httpAssessmentIndex", httpAssessmentIndex);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_not_online;
    }

    @Override
    protected void init() {
        super.init();
        // The title is optional; when it is empty the title bar is left alone and no suffix is
        // added.
        if (!TextUtils.isEmpty(title))
            mTitleLayout.setAppTitle(title + "评估");
        // An index of type "t" gets the person placeholder avatar and any other type gets the
        // agency one. httpAssessmentIndex must not be null here, or these calls throw.
        if (TextUtils.equals(httpAssessmentIndex.getType(), "t"))
            wxUserHeadView.getIv().setImageResource(R.drawable.pic_default_avatar_xh);
        else
            wxUserHeadView.getIv().setImageResource(R.drawable.service_agencies_xh);
        // The default image set above stays in place unless an avatar address is present.
        if (!TextUtils.isEmpty(httpAssessmentIndex.getAvatar()))
            wxUserHeadView.show(httpAssessmentIndex.getName(), httpAssessmentIndex.getAvatar());
        // Type "t" shows the course title; any other type shows fixed text.
        tvText.setText(TextUtils.equals(httpAssessmentIndex.getType(), "t") ? httpAssessmentIndex.getCourse_title() : "培训服务的评估");
        tvName.setText(httpAssessmentIndex.getName());
        RecyclerViewUtils.initRecyclerView(recyclerView, getContext());
        // adapter is a field initialised when the activity object is built, so it already exists
        // here even though it is declared further down.
        recyclerView.setAdapter(adapter);
        wBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option must have a score before submitting
                boolean b = true;
                // With no data loaded the loop is skipped and b stays true, so submission goes
                // ahead with an empty score list.
                if (adapter != null && Pub.isListExists(adapter.getData())) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // A point only exists once the user has released that row's seek bar, so
                        // any untouched row blocks submission.
                        if (TextUtils.isEmpty(((HttpAssessChildOption) adapter.getData().get(i)).getPoint())) {
                            b = false;
                            break;
                        }
                    }
                }
                // The type passed to submit is the intent extra, not
                // httpAssessmentIndex.getType(), so the presenter picks its endpoint from the
                // extra.
                if (!b) {
                    ToastTool.showShort(MainApplication.getContext(), "请评估完整");
                } else
                    getPresenter().submit(etContent.getText().toString().trim(), type, courseId, httpAssessmentIndex, adapter.getData());
            }
        });
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        title = getParamsString("title");
        type = getParamsString("type");
        courseId = getParamsString("courseId");
        // The cast assumes the stored extra is an HttpAssessmentIndex; any other type throws
        // ClassCastException.
        httpAssessmentIndex = (HttpAssessmentIndex) getParams("httpAssessmentIndex");

    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Loads the options for this type; the reply reaches setBasicData.
        getPresenter().getOption(type);
    }

    @Override
    public CourseNotOnlineAssessPresenter createPresenter() {
        return new CourseNotOnlineAssessPresenter();
    }

    @Override
    public void setBasicData(HttpAssessOption data) {

        // getOptionModel returns its stored list, so the adapter and the later submit work on the
        // same option objects.
        List<HttpAssessChildOption> optionModel = data.getOptionModel();
        this.optionModel = optionModel;
        adapter.setNewData(optionModel);
    }

    /**
     * Binds each option row: the seek bar progress is the score, and the point text shows either
     * the score or a question mark.
     */
    BaseQuickAdapter adapter = new BaseQuickAdapter<HttpAssessChildOption, BaseViewHolder>(R.layout.item_course_not_online_assess) {

        @Override
        protected void convert(BaseViewHolder helper, HttpAssessChildOption item) {
            TextView tvLabel = helper.getView(R.id.tv_label);
            TextView tvPoint = helper.getView(R.id.tv_point_1);
            SeekBar sd = helper.getView(R.id.sk_1);
            TextView tvStatus = helper.getView(R.id.tv_status_1);
            int adapterPosition = helper.getAdapterPosition();

            tvLabel.setText(item.getKey() + "、" + item.getValue());
            System.out.println("xxxxxxxxxxxxxxxxxxxx" + " item.getPoint()" + item.getPoint());
            // Unscored rows show the bar at 10 with a question mark, but no point is stored until
            // the user releases the bar.
            if (TextUtils.isEmpty(item.getPoint())) {
                sd.setProgress(10);
                tvPoint.setText("?");
            } else {
                sd.setProgress(Pub.getInt(item.getPoint()));
                tvPoint.setText(item.getPoint() + "分");
            }
            sd.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Stores the released progress as the point text; for example, releasing at 7
                    // sets point "7". notifyItemChanged then rebinds the row, so the label shows 7
                    // plus a fixed suffix. adapterPosition was captured when the row was bound and
                    // indexes the adapter data.
                    List<HttpAssessChildOption> data = adapter.getData();
                    HttpAssessChildOption httpAssessChildOption = data.get(adapterPosition);
                    httpAssessChildOption.setPoint(String.valueOf(seekBar.getProgress()));
                    data.set(adapterPosition, httpAssessChildOption);
                    adapter.notifyItemChanged(adapterPosition);
                    System.out.println("xxxxxxxxxxxxxxxxxxxx" + adapter.getData().get(adapterPosition));
                }
            });

        }
    };

}
