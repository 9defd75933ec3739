/*
 * Lets the user rate and review an order passed in as an OrderDetailEntity under ORDERENTITY;
 * without an entity only the title bar is set up. initView fills the order summary and hides the
 * star ratings for orders in status S. For those orders the submit button sends a follow-up
 * comment; for all others it sends a first comment with both ratings. Either path closes with
 * RESULT_OK when the service reports true.
 */
package com.raltevia.weixue.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.enterprise.OrderDetailEntity;
import com.raltevia.weixue.service.PersonalOrderService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * 类描述：订单评价
 */
@InjectedActivity
@ContentLayout(layout = R.layout.comment_order_layout)
public class CommentOrderActivity extends BaseActivity {
    public static final String ORDERENTITY = "ORDERENTITY";
    public static final String ISSHOWSTART = "ISSHOWSTART";
    @ViewInject(id = R.id.lesson_ratingbar)
    RatingBar lessonRatingBar;
    @ViewInject(id = R.id.service_ratingbar)
    RatingBar serviceRatingBar;

    /**
     * reasonEt and commentEt are both injected from reason_et, so they refer to the same input.
     * Text is read through commentEt.
     */
    @ViewInject(id = R.id.reason_et)
    EditText reasonEt;

    @ViewInject(id = R.id.reason_et)
    EditText commentEt;
    @ViewInject(id = R.id.submit_bt)
    Button submitText;
    @ViewInject(id = R.id.iv_lesson)
    ImageView mLessonImage;
    @ViewInject(id = R.id.lesson_name_tv)
    TextView mLessonName;
    @ViewInject(id = R.id.lesson_teacher_tv)
    TextView mTeacherName;
    @ViewInject(id = R.id.lesson_price_tv)
    TextView mPriceStr;
    @ViewInject(id = R.id.price_tv)
    TextView mTotalPriceStr;
    @ViewInject(id = R.id.company_tv)
    TextView mCompanyTv;
    @ViewInject(id = R.id.tv_lesson_type)
    CheckedTextView mLessonTypeTv;
    @ViewInject(id = R.id.star_ll)
    LinearLayout starLL;

    private OrderDetailEntity entity;
    private PersonalOrderService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = (OrderDetailEntity) getIntent().getSerializableExtra(ORDERENTITY);
        service = new PersonalOrderService(this);
        TitleBarUtils.showBackButton(this, true);
        TitleBarUtils.setTitle(this, "订单评价");
        // Without an entity no listener is attached, so the submit button does nothing.
        if (entity != null) {
            initView();
            initListener();
        }
    }

    private void initView() {
        ImageLoader2.displayImage(entity.getPhoto(), mLessonImage);
        // The entity's type code is parsed into a lesson type and shown as a label.
        ViewUtils.setLessonType(mLessonTypeTv, LessonDetail.LESSON_TYPE.parseType(entity.getType()));
        mLessonName.setText(entity.getName());
        mTeacherName.setText(entity.getSpeaker());
        mPriceStr.setText(entity.getPriceFormat());
        mTotalPriceStr.setText(StringUtils.formatPrice(entity.getPay_amount()));
        mCompanyTv.setText(entity.getEnt_name());

        // 已评价过的订单不再显示评分
        if (StringUtils.isEquals(entity.getOrder_status(), "S")) {
            starLL.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same status test as in initView, so the hidden stars and the
                // follow-up path always go together.
                if (StringUtils.isEquals(entity.getOrder_status(), "S")) {
                    sendCommentAgain();
                } else {
                    sendComment();
                }

            }
        });
    }

    private void sendComment() {
        // An untouched bar (0) is sent as 5; any other rating is truncated to int. For example,
        // 3.5 is sent as "3" and 0 as "5".
        service.commentOrder(entity.getOrder_id(), String.valueOf(lessonRatingBar.getRating() == 0 ? 5 : (int) lessonRatingBar.getRating()),
                String.valueOf(serviceRatingBar.getRating() != 0 ? (int) serviceRatingBar.getRating() : 5), commentEt.getText().toString(), new SplitSimpleServiceCallback<Boolean>() {
                    @Override
                    public void callOnUiThread(Boolean flag) {
                        // On false the screen stays open and shows no message.
                        if (flag) {
                            ToastUtils.showToast(CommentOrderActivity.this, "评论成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    private void sendCommentAgain() {
        // Uses the cid of the first entry in the order's discussion list, so that list must hold
        // at least one entry. No ratings are sent on this path.
        service.commentOrderAgain(entity.getDiscuss().getDis().get(0).getCid(), entity.getOrder_id(), commentEt.getText().toString(), new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean flag) {
                if (flag) {
                    ToastUtils.showToast(CommentOrderActivity.this, "评论成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }


}
