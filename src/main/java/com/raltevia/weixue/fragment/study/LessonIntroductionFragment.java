/*
 * Renders a lesson's introduction tab: name, prices, watch or enrollment details, teacher and
 * organizer lists, the introduction as a web page or text, and an optional bottom bar for joining,
 * consulting and collecting. The lesson arrives either serialized in the arguments, and is used
 * directly, or as an id, in which case onViewCreated fetches only the introduction module.
 * setupLesson does all rendering and wires the bar's buttons, reading the "show" argument to
 * decide whether the bar appears. onAttach has to run first, since it sets the service and the
 * lesson id that the fetch and the buttons use.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.ServiceInfoActivity;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * 详情课程tab，先显示信息，在根据类型显示特有的
 */
public class LessonIntroductionFragment extends BaseFragment {

    private LearnService mService;

    private String mLessonId;
    /**
     * Set from the arguments or after a successful fetch; getLesson returns null before that, and
     * the consult button checks it at click time.
     */
    private LessonDetail mLesson;

    private TextView mConsult;
    private TextView mCollect;
    private TextView mJoin;

    private TextView mLessonName;
    private TextView mLessonPrice;
    private TextView mLessonOriginalPrice;
    private TextView mLessonWatchInfo;
    private TextView mLessonWatchNum;
    private ViewStub mExtraInfoStub;
    private MyListView mTeacherList;
    private MyListView mOrganizerList;
    private TextView mIntroductionText;
    private WebView mIntroductionWebview;

    /**
     * Hidden in onCreateView and made visible only by setupLesson when "show" is true, so it stays
     * hidden while loading and after a failed fetch.
     */
    private View mBottomActionView;

    public static Fragment create(LessonDetail lesson) {
        return LessonConstants.createFragment(lesson, LessonIntroductionFragment.class);
    }

    public static Fragment create(String lessonId) {
        return LessonConstants.createFragment(lessonId, LessonIntroductionFragment.class);
    }

    /**
     * Produces the same keys that onAttach and setupLesson read: either "lesson_id" or "lesson",
     * plus "show".
     */
    public static Bundle createArguments(boolean showBottomAction, String lessonId) {
        Bundle arguments = new Bundle();
        arguments.putString("lesson_id", lessonId);
        arguments.putBoolean("show", showBottomAction);
        return arguments;
    }

    public static Bundle createArguments(boolean showBottomAction, LessonDetail lesson) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("lesson", lesson);
        arguments.putBoolean("show", showBottomAction);
        return arguments;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // "lesson" is checked first, so when both keys are present the serialized lesson wins
            // and its id replaces any given id, e.g. lesson id 42 becomes "42"; with neither key,
            // mLessonId stays null.
            if (arguments.containsKey("lesson")) {
                mLesson = (LessonDetail) arguments.getSerializable("lesson");
                mLessonId = mLesson.getLesson_id() + "";
            } else if (arguments.containsKey("lesson_id")) {
                mLessonId = arguments.getString("lesson_id");
            }
        }
        mService = new LearnService(activity);
    }

    /**
     * Creates the arguments bundle when none exists so the flag has somewhere to live; the flag is
     * read only in setupLesson, so a change takes effect the next time the lesson is rendered.
     */
    void setShowBottomAction(boolean show) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putBoolean("show", show);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.lesson_introduction_fragment, container, false);
        mLessonName = (TextView) v.findViewById(R.id.lesson_name);
        mLessonWatchInfo = (TextView) v.findViewById(R.id.lesson_watch_info);
        mLessonPrice = (TextView) v.findViewById(R.id.lesson_price);
        mLessonOriginalPrice = (TextView) v.findViewById(R.id.lesson_original_price);
        mLessonWatchNum = (TextView) v.findViewById(R.id.lesson_watch_num);
        mExtraInfoStub = (ViewStub) v.findViewById(R.id.extra_info_Stub);
        mTeacherList = (MyListView) v.findViewById(R.id.teacher_list);
        mOrganizerList = (MyListView) v.findViewById(R.id.organizer_list);
        mIntroductionText = (TextView) v.findViewById(R.id.introduction_text);
        mIntroductionWebview = (WebView) v.findViewById(R.id.introduction_webview);

        mCollect = (TextView) v.findViewById(R.id.collect);
        mConsult = (TextView) v.findViewById(R.id.consult);
        mJoin = (TextView) v.findViewById(R.id.join);
        mBottomActionView = v.findViewById(R.id.lesson_bottom_action_container);
        mBottomActionView.setVisibility(View.GONE);
        return v;
    }

    LessonDetail getLesson() {
        return mLesson;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches only when no lesson came in the arguments, asking the service for just the
        // INTRODUCTION module.
        if (mLesson == null) {
            mService.getLessonDetailModule(mLessonId, LearnService.LESSON_DETAIL_MODULE.INTRODUCTION, new SplitSimpleServiceCallback<LessonDetail>() {

                @Override
                public void callOnUiThread(LessonDetail lesson) {
                    if (lesson != null) {
                        // mLesson is assigned after rendering, but the consult listener reads it
                        // only on click, by which time it is set.
                        setupLesson(lesson);
                        mLesson = lesson;
                    } else {
                        ToastUtils.showToast(getActivity(), "课程加载失败");
                    }
                }
            });
        } else {
            setupLesson(mLesson);
        }
    }

    private void setupLesson(final LessonDetail lesson) {
        // Refreshes the id from the rendered lesson so the join and collect requests use the same
        // id the view shows.
        mLessonId = lesson.getLesson_id() + "";
        // A missing "show" key means the bottom bar is shown.
        boolean show = getArguments().getBoolean("show", true);
        if (!show) {
            mBottomActionView.setVisibility(View.GONE);
        } else {
            mBottomActionView.setVisibility(View.VISIBLE);
            mJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Free lessons are joined through buyFreeLesson, and only a true result opens
                    // the lesson detail for its type and finishes the host activity; a false
                    // result changes nothing. Paid lessons go to LessonConstants.buyLessonToCreate
                    // instead.
                    if (lesson.isLessonFree()) {
                        mService.buyFreeLesson(mLessonId, lesson.getSeller_id(), lesson.getPic(), new SplitSimpleServiceCallback<Boolean>() {

                            @Override
                            public void callOnUiThread(Boolean success) {
                                if (success) {
                                    StudyNavigation.gotoLessonDetail(getActivity(), mLessonId, lesson.getType());
                                    getActivity().finish();
                                }
                            }
                        });
                    } else {
                        LessonConstants.buyLessonToCreate(getActivity(), lesson);
                    }
                }
            });
            mConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLesson != null) {
                        Intent intent = new Intent(v.getContext(), ServiceInfoActivity.class);
                        intent.putExtra("SERVICE_ID", mLesson.getSeller_id());
                        v.getContext().startActivity(intent);
                    }
                }
            });
            // The has_fav value only seeds the button; afterwards the selected state is what each
            // click toggles from.
            final boolean collected = lesson.getHas_fav();
            mCollect.setText(collected ? "已收藏" : "收藏");
            mCollect.setSelected(collected);
            mCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is the opposite of the current selected state, and the label and
                    // state change only after the server reports success, e.g. selected "已收藏"
                    // requests false and, on success, becomes unselected "收藏"; a failed request
                    // leaves it as it was.
                    final boolean shouldCollected = !mCollect.isSelected();
                    // parseInt expects mLessonId to be a decimal integer string; anything else
                    // throws NumberFormatException.
                    mService.collectLesson(Integer.parseInt(mLessonId), shouldCollected, new SplitSimpleServiceCallback<Boolean>() {

                        @Override
                        public void callOnUiThread(Boolean success) {
                            if (success) {
                                mCollect.setSelected(shouldCollected);
                                mCollect.setText(shouldCollected ? "已收藏" : "收藏");
                            }
                        }
                    });
                }
            });
        }
        // The introduction URL takes priority over the plain text, and the placeholder text
        // appears only when both are empty; each branch sets both views' visibility so only one
        // shows.
        if (!TextUtils.isEmpty(lesson.getIntroduce_url())) {
            mIntroductionWebview.setVisibility(View.VISIBLE);
            mIntroductionText.setVisibility(View.GONE);
            mIntroductionWebview.loadUrl(lesson.getIntroduce_url());
        } else if (!TextUtils.isEmpty(lesson.getIntroduce())) {
            mIntroductionWebview.setVisibility(View.GONE);
            mIntroductionText.setVisibility(View.VISIBLE);
            mIntroductionText.setText(lesson.getIntroduce());
        } else {
            mIntroductionWebview.setVisibility(View.GONE);
            mIntroductionText.setVisibility(View.VISIBLE);
            mIntroductionText.setText("暂无课程详情");
        }
        LessonDetail.LESSON_TYPE lessonType = lesson.getLessonType();
        // Offline lessons inflate the extra-info stub and fill the watch-info template with
        // sell_num plus stock and with sell_num alone, e.g. 30 sold and 20 in stock gives 50 and
        // 30; the watch count line is hidden.
        if (lessonType == LessonDetail.LESSON_TYPE.OFFLINE) {
            setupOfflineLessonExtraInfo(lesson);
            String template = getString(R.string.lesson_watch_info, lesson.getSell_num() + lesson.getStock(), lesson.getSell_num());
            mLessonWatchInfo.setText(SpanUtils.addIcon(template, getActivity(), R.drawable.label_recruit_xh));
            mLessonWatchNum.setVisibility(View.GONE);
        } else {
            ViewUtils.setTextIfNotEmpty(mLessonWatchNum, "已观看" + lesson.getSell_num() + "人次");
            // Other lessons show the watch count and hide the watch-info line only when the
            // enrollment start time is empty; the end time is appended as it is.
            if (TextUtils.isEmpty(lesson.getEnroll_start_time())) {
                mLessonWatchInfo.setVisibility(View.GONE);
            } else {
                mLessonWatchInfo.setText(lesson.getEnroll_start_time() + "~" + lesson.getEnroll_end_time());
            }
        }
        mLessonName.setText(LessonConstants.getLessonNameWithType(getActivity(), lesson.getName(), lessonType));
        ViewUtils.setTextIfNotEmpty(mLessonPrice, lesson.getPrice());
        // setTextIfNotEmpty returns whether text was set, and only then is strike-through added by
        // OR-ing it into the paint's flags, so flags already set on the paint are kept.
        if (ViewUtils.setTextIfNotEmpty(mLessonOriginalPrice, lesson.getOriginal_price())) {
            mLessonOriginalPrice.getPaint().setFlags(mLessonOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            mLessonOriginalPrice.setText(lesson.getOriginal_price());
        }

        // 老师
        BookReaderAdapter teacherAdapter = new BookReaderAdapter(R.layout.photo_with_title_subtitle_layout, R.drawable.noface_80);
        // Each teacher is wrapped in a CardItemImpl whose getters read the teacher's photo, name,
        // remark and id when called; replaceAll loads the converted list into a new adapter built
        // on each render.
        teacherAdapter.replaceAll(ListUtils.convert(lesson.getTeacher_list(), new ListUtils.Converter2<LessonDetail.Teacher, BookReaderAdapter.PhotoItem>() {

            @Override
            public BookReaderAdapter.PhotoItem convert(@NonNull final LessonDetail.Teacher t) {
                return new BookReaderAdapter.CardItemImpl() {
                    @Override
                    public String getPhoto() {
                        return t.getPhoto();
                    }

                    @Override
                    public String getTitle() {
                        return t.getName();
                    }

                    @Override
                    public String getSubtitle() {
                        return t.getRemark();
                    }

                    @Override
                    public String getId() {
                        return t.getTeacher_id();
                    }
                };
            }
        }));
        mTeacherList.setAdapter(teacherAdapter);

        // 主办
        BookReaderAdapter organizerAdapter = new BookReaderAdapter(R.layout.photo_with_title_subtitle_layout, R.drawable.noface_80);
        // Organizers use the same item layout and placeholder image, with the logo as the photo
        // and the description as the subtitle; no getId is supplied here, unlike for teachers.
        organizerAdapter.replaceAll(ListUtils.convert(lesson.getOrganizer_list(), new ListUtils.Converter2<LessonDetail.Organizer, BookReaderAdapter.PhotoItem>() {

            @Override
            public BookReaderAdapter.PhotoItem convert(@NonNull final LessonDetail.Organizer org) {
                return new BookReaderAdapter.CardItemImpl() {
                    @Override
                    public String getPhoto() {
                        return org.getLogo();
                    }

                    @Override
                    public String getTitle() {
                        return org.getName();
                    }

                    @Override
                    public String getSubtitle() {
                        return org.getDescription();
                    }
                };
            }
        }));
        mOrganizerList.setAdapter(organizerAdapter);
    }

    private void setupOfflineLessonExtraInfo(LessonDetail lesson) {
        // ViewStub.inflate swaps the stub for its layout, and the three text views are looked up
        // in the view it returns.
        View inflate = mExtraInfoStub.inflate();
        TextView signTime = (TextView) inflate.findViewById(R.id.sign_time);
        TextView lessonTime = (TextView) inflate.findViewById(R.id.lesson_time);
        TextView lessonAddress = (TextView) inflate.findViewById(R.id.lesson_address);

        lessonAddress.setText(lesson.getAddress());
        // The lesson date and end date fill the lesson_detail_time string resource, while the
        // enrollment range is built by concatenation as "start~end".
        lessonTime.setText(getString(R.string.lesson_detail_time,
                lesson.getLesson_date(), lesson.getEnd_date()));
        signTime.setText("报名时间:" + lesson.getEnroll_start_time() + "~" + lesson.getEnroll_end_time());
    }


}
