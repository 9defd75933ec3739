/*
 * Shows a lesson's introduction, QR code entry, rating summary, teacher and organizer lists, and
 * related lessons. It chooses a before-buy or after-buy layout from isBeforeBuy when the view is
 * created. onCreateView binds the views, adds an overview child fragment, configures the
 * introduction WebView and wires list and comment clicks to the lesson delegate.
 * onEntityDataChanged then fills everything from a LessonDetail, so it needs those views bound
 * first. The picture and related-lesson rules read isBeforeBuy again at refresh time.
 */
package com.raltevia.weixue.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.BookExcerptAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.entity.presenter.Producer;
import com.raltevia.weixue.utils.FullScreenUtils;

/**课程介绍页面，购买之前与之后使用不同的布局，显示的内容也有分别 */
public class LessonDetailIntroduceFragment extends BaseLessonFragment {
    public static final String KEY_LESSON_MODE = "mode";
    private GridView mRelatedLessonGrid;
    private BookExcerptAdapter mRelatedLessonAdapter;
    private ListView mTeacherList;
    private ListView mOrganizerList;
    private View mNoComment;
    private RatingBar mLessonScore;
    private ImageView mLessonPic;
    private TextView mEvaluationCount;
    private TextView mIntroductionText;
    private WebView mIntroductionWebView;
    private TextView mQcode;
    private View mCommentContainer;
    private View mRelatedLessonTitle;
    /* 课程评分文字 */
    private TextView mLessonScoreText;
    private View mScrollView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Before buy, the overview gets arguments from getArgsOfBuyState(true); after buy it gets
     * none. It is added only when R.id.container holds no fragment, so a restored overview is kept
     * rather than stacked under a second one.
     */
    private void addOverviewFragment() {/*添加课程概览fragment*/
        LessonDetailOverviewFragment overviewFragment = new LessonDetailOverviewFragment();
        if (isBeforeBuy()) {
            overviewFragment.setArguments(getArgsOfBuyState(true));
        }
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.container, overviewFragment).commitAllowingStateLoss();
        }
    }

    //课程详解配置
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Both layouts must contain every id looked up below, because onEntityDataChanged uses
        // these fields without null checks.
        View view = inflater.inflate(isBeforeBuy() ? R.layout.lesson_detail_introduce_before_buy : R.layout.lesson_detail_introduce_after_buy,/*根据是否购买选择布局*/
                container, false);
        addOverviewFragment();
        //课程图片
        mLessonPic = (ImageView) view.findViewById(R.id.lesson_detail_top_img);
        //课程介绍文字
        mIntroductionText = (TextView) view.findViewById(R.id.lesson_detail_introduction_text);
        //课程介绍网页
        mIntroductionWebView = (WebView) view.findViewById(R.id.lesson_detail_introduction_webview);
        //评价数
        mEvaluationCount = (TextView) view.findViewById(R.id.lesson_evaluation_count_text);
        //分数
        mLessonScore = (RatingBar) view.findViewById(R.id.lesson_score_rating_bar);
        //分数文字
        mLessonScoreText = (TextView) view.findViewById(R.id.lesson_score_text);
        //相关课程
        mRelatedLessonGrid = (GridView) view.findViewById(R.id.lesson_detail_related_grid);
        //讲师、主办方列表与二维码
        mTeacherList = (ListView) view.findViewById(R.id.lesson_detail_teacher_list);
        mOrganizerList = (ListView) view.findViewById(R.id.lesson_detail_organizer_list);
        mQcode = (TextView) view.findViewById(R.id.lesson_detail_qcode);
        //第一个是没有评论时，第二个是有评论时
        mNoComment = view.findViewById(R.id.lesson_detail_no_comment);
        mCommentContainer = view.findViewById(R.id.lesson_comment_container);
        //相关课程
        mRelatedLessonTitle = view.findViewById(R.id.lesson_detail_related_text);
        mScrollView = view.findViewById(R.id.scroll_view);

        WebSettings settings = mIntroductionWebView.getSettings();
        settings.setLoadWithOverviewMode(true);/*页面缩至适合视图窗口*/
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);/*不使用缓存，只从网络获取数据*/
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);/*适应内容大小*/

        // USER lessons hide the QR, teacher, organizer and comment sections with their titles;
        // their adapters and click handlers are still set up below.
        if (getLessonDetailDelegate().getLessonType() == LessonDetail.LESSON_TYPE.USER) {
            mQcode.setVisibility(View.GONE);
            mTeacherList.setVisibility(View.GONE);
            mOrganizerList.setVisibility(View.GONE);
            mNoComment.setVisibility(View.GONE);
            view.findViewById(R.id.lesson_comment_container).setVisibility(View.GONE);
            view.findViewById(R.id.lesson_detail_teacher_title).setVisibility(View.GONE);
            view.findViewById(R.id.lesson_detail_organizer_title).setVisibility(View.GONE);
            view.findViewById(R.id.lesson_detail_lesson_evaluation_title).setVisibility(View.GONE);
        }
        mTeacherList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The delegate receives the raw row position, which follows the order of the
                // teacher list the adapter was given.
                getLessonDetailDelegate().showTeacherPage(position);
            }
        });
        mOrganizerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                getLessonDetailDelegate().showOrganizerPage(position);
            }
        });
        view.findViewById(R.id.lesson_comment_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getLessonDetailDelegate().showCommentsPage();
            }
        });

        // The adapter starts empty and is filled by replaceAll only when related lessons are
        // shown.
        mRelatedLessonAdapter = new BookExcerptAdapter();
        mRelatedLessonGrid.setAdapter(mRelatedLessonAdapter);
        mRelatedLessonGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                getLessonDetailDelegate().showRelatedLesson(position);/* 相关课程显示页面*/
            }
        });
        return view;
    }

    /*课程数据变化时刷新介绍、评论、讲师与相关课程 */
    @Override
    protected void onEntityDataChanged(final LessonDetail entity) {

        //课程种类的状态标示
        final LessonDetail.LESSON_TYPE lessonType = entity.getLessonType();
        // The introduction has a fixed priority: a non-empty URL loads in the WebView, otherwise
        // the plain introduce text is shown, otherwise a fixed no-details message.
        // TextUtils.isEmpty treats null and "" alike.
        final String introduce = entity.getIntroduce();
        String introduce_url=entity.getIntroduce_url();
        if(!TextUtils.isEmpty(introduce_url)){//判断字符串是否为空
            mIntroductionWebView.setVisibility(View.VISIBLE);
            mIntroductionText.setVisibility(View.GONE);
            mIntroductionWebView.loadUrl(introduce_url);
        }else if (!TextUtils.isEmpty(introduce)){
            mIntroductionWebView.setVisibility(View.GONE);
            mIntroductionText.setVisibility(View.VISIBLE);
            mIntroductionText.setText(introduce);
        }else {
            mIntroductionWebView.setVisibility(View.GONE);
            mIntroductionText.setVisibility(View.VISIBLE);
            mIntroductionText.setText("暂无课程详情");
        }
        // The QR entry shows only when a QR URL exists, and its click handler is set again on
        // every refresh.
        if (TextUtils.isEmpty(entity.getQcode_url())) {
            mQcode.setVisibility(View.GONE);
        } else {
            mQcode.setVisibility(View.VISIBLE);
            mQcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    getLessonDetailDelegate().showQcodePage();
                }
            });
        }

        //显示html格式的介绍，根据简介的结果执行显示
        if (!TextUtils.isEmpty(introduce)) FullScreenUtils.runAsync(new Producer<Spanned>() {
            @Override
            public Spanned produce() {
                // The entity is read again here, and the parsed spans replace the plain text set
                // above. This also happens when the WebView is the view shown, in which case the
                // hidden text view is updated.
                return Html.fromHtml(entity.getIntroduce());
            }
        }, new Consumer<Spanned>() {
            @Override
            public void consume(final Spanned result) {
                // The result arrives later than the synchronous text set above, hence the null
                // checks before writing.
                if(result != null && mIntroductionText != null){
                    mIntroductionText.setText(result);
                }
            }
        });

        //如果评论为空或者评论数不大于0，显示无评论
        LessonDetail.Comment comment = entity.getComment();
        if(comment != null){
            int n = 0;
            float s = 0;
            // Both values arrive as strings. Example: number "12" and score "4.5" give n = 12 and
            // s = 4.5, so the bar shows 4.5. If the number fails to parse, n stays 0 and the
            // no-comment view shows. If only the score fails, n keeps its value and the bar shows
            // 0.
            try {
                n = Integer.parseInt(comment.getNumber());
                s = Float.parseFloat(comment.getScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if( n <= 0){
                mNoComment.setVisibility(View.VISIBLE);
                mCommentContainer.setVisibility(View.GONE);
            }else{
                mNoComment.setVisibility(View.GONE);
                mCommentContainer.setVisibility(View.VISIBLE);
                //ratingBar
                mLessonScore.setRating(s);
                // Both labels show the raw strings, not the parsed numbers.
                mEvaluationCount.setText(getString(R.string.evaluation_count, comment.getNumber()));
                mLessonScoreText.setText(getString(R.string.score, comment.getScore()));
            }
        }else{
            mNoComment.setVisibility(View.VISIBLE);
            mCommentContainer.setVisibility(View.GONE);
        }

        // This runs after the comment branch, so USER and UNDEFINED lessons end with both comment
        // views hidden whatever the comment data holds.
        if (lessonType == LessonDetail.LESSON_TYPE.USER || lessonType == LessonDetail.LESSON_TYPE.UNDEFINED) {/*判断设置显示与否*/
            mNoComment.setVisibility(View.GONE);
            mCommentContainer.setVisibility(View.GONE);
        }

        // Each row uses lesson_detail_list_item_text_view and shows the item's toString, as
        // ArrayAdapter does by default. New adapters replace the old ones on every refresh.
        ArrayAdapter<?> teacherAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.lesson_detail_list_item_text_view,
                entity.getTeacher_list());
        ArrayAdapter<?> organizerAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.lesson_detail_list_item_text_view,
                entity.getOrganizer_list());
        mTeacherList.setAdapter(teacherAdapter);
        mOrganizerList.setAdapter(organizerAdapter);

        // Read once here and reused for both the picture rule and the related-lesson rule below.
        final boolean beforeBuy = isBeforeBuy();
        if (beforeBuy) {
            mLessonPic.setVisibility(View.VISIBLE);
            //图片加载
            ImageLoader2.display(getClass().getName(),entity.getPic(), mLessonPic, true, R.drawable.no_lesson);
        } else {
            mLessonPic.setVisibility(View.GONE);
        }

        //相关课程显示与否，处理未购买和没有相关课程两种情况
        if (beforeBuy || entity.getLesson() == null || entity.getLesson().isEmpty()) {
            mRelatedLessonTitle.setVisibility(View.GONE);
            mRelatedLessonGrid.setVisibility(View.GONE);
        } else {
            mRelatedLessonTitle.setVisibility(View.VISIBLE);
            mRelatedLessonGrid.setVisibility(View.VISIBLE);
            mRelatedLessonAdapter.replaceAll(entity.getLesson());
        }
    }
}
