/*
 * Screen for creating or editing an official activity in a learning circle. The user types a
 * theme, builds a detail list of text and image items, and submits both through
 * ReleaseOfficialEventPresenter. show opens an empty form, while showEdit passes an existing
 * activity whose title and contents prefill it. The detail exists twice: as mEditList, shown by
 * the adapter, and as JSON in the PerfectActivityInfo from getInfo. saveCourseDesc and
 * setIntroList keep the two copies in step, and posting is refused while that JSON is empty.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.release_activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.PerfectActivityInfo;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.coursecreate.adapter.CourseDescAdapter;
import com.raltevia.weixue_rn.vp.company.coursecreate.addteacher.AddCourseDescFragment;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.release_event.AddOfficialImageFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReleaseOfficialEventActivity
        extends WxActivtiy<Object, ReleaseOfficialEventView, ReleaseOfficialEventPresenter>
        implements ReleaseOfficialEventView, AddCourseDescFragment.AddCourseDescView {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.wx_button)
    WxButton wxButton;
    @BindView(R.id.wtv_add_detail)
    WxTextView wtvAddDetail;
    @BindView(R.id.recycle_view_content)
    RecyclerView mRecycleViewContent;
    private CourseDescAdapter mCourseDescAdapter;
    private List<RichTextEditor.EditData> mEditList;
    /**
     * Created lazily by getInfo. It holds the title and the detail JSON, and is passed to release.
     */
    private PerfectActivityInfo mInfo;
    /**
     * Subscription made by the submit click, disposed in onDestroy.
     */
    private Disposable disposable;
    private HttpOfficialActivity mOfficialActivity;
    private String mLearnId;

    public static void show(Context context, String learnId) {
        Intent intent = new Intent(context, ReleaseOfficialEventActivity.class);
        intent.putExtra("learn_id", learnId);
        context.startActivity(intent);
    }

    public static void showEdit(Context context, String learnId, HttpOfficialActivity activity) {
        Intent intent = new Intent(context, ReleaseOfficialEventActivity.class);
        intent.putExtra("learn_id", learnId);
        intent.putExtra("activity_id", activity.getActivity_id());
        // The activity travels whole under "model", and getParamsFromBundle casts it back to
        // prefill the form. The activity argument must be non-null.
        intent.putExtra("model", activity);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mOfficialActivity = (HttpOfficialActivity) getParams("model");
        mLearnId = getParamsString("learn_id");

    }

    @Override
    public ReleaseOfficialEventPresenter createPresenter() {
        return new ReleaseOfficialEventPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_offical_event;
    }

    @Override
    public String setAppTitle() {
        return "发布官方活动";
    }

    @Override
    protected void init() {
        super.init();

        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a release is in progress, so a double tap does not post
                // twice.
                if (getPresenter().isPosting()) {
                    return;
                }
                // The trimmed theme is required, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastTool.showShortToast(getContext(), "活动主题不能为空");
                    return;
                }
                // mInfo stays null until some detail has been stored, so without a detail the
                // empty-detail toast is shown instead.
                if (mInfo != null && !TextUtils.isEmpty(mInfo.getIntroList())) {
                    mInfo.setTitle(etContent.getText().toString().trim());
                    // The title is written into mInfo first. release runs only after
                    // getCourseIntroList emits, and it gets mInfo rather than the emitted value.
                    // An error from the observable shows a retry toast instead.
                    Observable<PerfectActivityInfo> observable = getPresenter().getCourseIntroList();
                    disposable = observable.subscribe(
                            new Consumer<PerfectActivityInfo>() {
                                @Override
                                public void accept(PerfectActivityInfo perfectActivityInfo) throws Exception {
                                    getPresenter().release(mInfo);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ToastTool.showShortToast(getContext(), "发布失败，请重试");
                                }
                            }
                    );
                } else {
                    ToastTool.showShortToast(getContext(), "活动详情不能为空");
                }
            }
        });
        wtvAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail editor with the current detail JSON.
                addFragment(AddOfficialImageFragment.newInstance(getInfo().getIntroList()));
            }
        });

        mRecycleViewContent.setNestedScrollingEnabled(false);
        mRecycleViewContent.setHasFixedSize(true);
        RecyclerViewUtils.initRecyclerView(mRecycleViewContent, getContext());
        mCourseDescAdapter = new CourseDescAdapter(R.layout.item_add_perfect_course);
        mRecycleViewContent.setAdapter(mCourseDescAdapter);
        // When the adapter finishes loading a remote image, it reports the updated item, which
        // setIntroList writes back into mEditList and stores again as JSON.
        mCourseDescAdapter.setOnGetNetImageSuccessListener(new CourseDescAdapter.OnGetNetImageSuccessListener() {
            @Override
            public void onImageSuccess(int position, RichTextEditor.EditData item) {
                setIntroList(position, item, mEditList);
            }
        });

        //初始化填入数据
        if (mOfficialActivity != null) {
            if (!TextUtils.isEmpty(mOfficialActivity.getTitle())) {
                etContent.setText(mOfficialActivity.getTitle());
                etContent.setSelection(mOfficialActivity.getTitle().length());
            }

            if (Pub.isListExists(mOfficialActivity.getContents())) {
                List<HttpDescription> list = mOfficialActivity.getContents();
                if (Pub.isListExists(list)) {
                    mEditList = new ArrayList<>();
                    // Each server entry becomes an editor item flagged as a network image. Type
                    // "p" gives a text item and "img" an image path; any other type leaves an
                    // empty item that still keeps its slot.
                    for (int i = 0; i < list.size(); i++) {
                        HttpDescription httpDescription = list.get(i);
                        RichTextEditor.EditData editData = new RichTextEditor.EditData();
                        editData.setNetImage(true);
                        if (TextUtils.equals("p", httpDescription.getType())) {
                            editData.isText = true;
                            editData.inputStr = httpDescription.getValue();
                        } else if (TextUtils.equals("img", httpDescription.getType())) {
                            editData.imagePath = httpDescription.getValue();
                        }
                        mEditList.add(i, editData);
                    }
                    // The prefilled list is also stored in mInfo, converted by the presenter, so
                    // an untouched edit can be posted as it is.
                    getInfo().setIntroList(getPresenter().getCourseDesc(mEditList));
                    mCourseDescAdapter.setNewData(mEditList);
                }
            }
        }

    }


    /**
     * Calls are serialised on this activity. Each call replaces the item at position if it exists,
     * then stores the whole list as JSON. An out-of-range position skips the replace but still
     * rewrites the JSON; for example, position 5 of a 3-item list stores the 3 items unchanged.
     */
    private synchronized void setIntroList(int position, RichTextEditor.EditData item, List<RichTextEditor.EditData> list) {
        if (Pub.isListExists(list) && position < list.size()) {
            list.set(position, item);
        }

        String json = new Gson().toJson(list);
        getInfo().setIntroList(json);
    }

    @Override
    public PerfectActivityInfo getInfo() {
        if (mInfo == null) {
            synchronized (this) {
                mInfo = new PerfectActivityInfo();
            }
        }
        return mInfo;
    }

    @Override
    public void saveCourseDesc(String json) {
        Type type = new TypeToken<List<RichTextEditor.EditData>>() {
        }.getType();

        mEditList = new Gson().fromJson(json, type);

        mCourseDescAdapter.setNewData(mEditList);
        getInfo().setIntroList(json);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The submit subscription is disposed so that its callbacks do not run on a destroyed
        // screen.
        getPresenter().onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
