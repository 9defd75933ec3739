/*
 * Shows the outcome of one order, success or failure as given by the ISSUCCESS argument, with its
 * lesson, price, payment and order details and the follow-up actions that fit its state. The host
 * activity must implement OrderDelegate, which supplies the service, the pay-way information, the
 * product id and the payment dialog. onCreate installs the title-bar and invoice handlers, then
 * requests the order named by ORDER_ID. The callback stores the detail in entity, and flushView
 * fills the views in a fixed order: result state, common fields, type-specific rows, status
 * buttons, then an UPDATELIST broadcast.
 */
package com.raltevia.weixue.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.OrderDetailActivity;
import com.raltevia.weixue.activities.ShowJoinMan;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.activities.TakeInvoseActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.enterprise.OrderDelegate;
import com.raltevia.weixue.entity.enterprise.OrderDetailEntity;
import com.raltevia.weixue.entity.study.Lesson;
import com.raltevia.weixue.fragment.study.ActivateSuccessFragment;
import com.raltevia.weixue.fragment.study.LessonConstants;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ViewUtils;
import com.raltevia.weixue.utils.payUtils.PayWayUtils;

@InjectedActivity
@ContentLayout(layout = R.layout.join_result_layout)
public class OrderResultFragment extends BaseFragment {

    public static final String ISSUCCESS    = "ISSUCCESS";
    public static final String UPDATELIST   = "UPDATELIST";
    @ViewInject(id = R.id.join_result_tv)
    CheckedTextView resultTv;

    @ViewInject(id = R.id.iv_lesson)
    ImageView mLessonIv;

    @ViewInject(id = R.id.tv_lesson_type)
    CheckedTextView mLessonTypeTv;

    @ViewInject(id = R.id.tv_lesson_name)
    TextView mLessonNameTv;

    @ViewInject(id = R.id.total_price_num_tv)
    TextView mTotalPriceNumTv;

    @ViewInject(id = R.id.join_people_num_tv)
    TextView mJoinNum;

    @ViewInject(id = R.id.company_tv)
    TextView mCompanyTv;

    @ViewInject(id = R.id.pay_way_tv)
    TextView mPayWayTv;

    @ViewInject(id = R.id.order_num_tv)
    TextView mOrderNumTv;

    @ViewInject(id = R.id.order_time_tv)
    TextView mOrderTimeTv;

    @ViewInject(id = R.id.total_price_tv)
    TextView mTotalPriceTv;

    @ViewInject(id = R.id.time_tv)
    TextView mTimeTv;

    @ViewInject(id = R.id.address_tv)
    TextView mAddressTv;

    @ViewInject(id = R.id.pay_way_rl)
    RelativeLayout mPayWayRl;

    @ViewInject(id = R.id.join_people_rl)
    RelativeLayout layout;

    @ViewInject(id = R.id.choose_button_ll)
    LinearLayout mChooseButtonll;

    @ViewInject(id = R.id.pay_bt)
    Button mPayBt;

    @ViewInject(id = R.id.cancel_bt)
    Button mCancelBt;

    @ViewInject(id = R.id.activate_lesson)
    TextView activaButton;

    @ViewInject(id = R.id.total_sign_tv)
    TextView mSignTv;

    @ViewInject(id = R.id.lesson_price_tv)
    TextView mLessonPriceTv;

    @ViewInject(id = R.id.take_invoices_tv)
    ImageView takeInvoicesIv;

    @ViewInject(id = R.id.lesson_teacher_tv)
    TextView mLessontTeacherTv;

    @ViewInject(id = R.id.grant_lesson)
    TextView tranButton;

    @ViewInject(id = R.id.ll_button)
    LinearLayout llButton;

    /**
     * Comes from the arguments and chooses between the success and failure layouts; it also forces
     * the paid-state buttons in flushViewPublic.
     */
    private boolean                     isSuccess;

    private String mOrderId;
    private OrderDelegate mOrderDelegate;
    /**
     * Order detail from the last non-null response, and null until then, so the handlers that read
     * it either check it or are installed only after it arrives.
     */
    private OrderDetailEntity entity;
    private View view;


    private LearnService mService;

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach runs first, then the arguments and the LearnService used for lesson
        // activation are set up.
        super.onAttach(activity);
        Bundle bundle = getArguments();
        isSuccess = bundle.getBoolean(ISSUCCESS);
        mOrderId = bundle.getString("ORDER_ID");
        mService=new LearnService(activity);
        try {
            // A host that does not implement OrderDelegate fails at once with
            // IllegalArgumentException, instead of failing later at first use.
            mOrderDelegate = (OrderDelegate) activity;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Activity 必须实现 mOrderDelegate", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handlers are installed before the request, so the invoice icon ignores taps while
        // entity is still null.
        initView();
        getOrderDetail();
    }

    private void getOrderDetail() {
        mOrderDelegate.getEntService()
                      .getOrderDetail(
                              mOrderId,
                              new SplitSimpleServiceCallback<OrderDetailEntity>()
                              {
                                  @Override
                                  public void callOnUiThread(OrderDetailEntity returnObject) {
                                      // A null response leaves the screen unfilled, and nothing is
                                      // retried.
                                      if (returnObject != null) {
                                          entity = returnObject;
                                          flushView();
                                      }
                                  }
                              });
    }

    private void initView() {
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        TitleBarUtils.setTitle(this, "报名结果");
        // Opens the invoice screen with request code 1, passing the enterprise flag, the
        // enterprise id, the order id and the paid amount; onActivityResult uses that code to hide
        // this icon afterwards.
        takeInvoicesIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity != null) {
                    Intent intent = new Intent(getActivity(), TakeInvoseActivity.class);
                    intent.putExtra(
                            "ISFROMENT",
                            mOrderDelegate.isFromEnt());
                    intent.putExtra("ENTID", mOrderDelegate.getEntId());
                    intent.putExtra(
                            "ORDERID",
                            entity.getOrder_id());
                    intent.putExtra(
                            "TOTALPRICE",
                            entity.getPay_amount());

                    startActivityForResult(intent, 1);
                }
            }
        });
    }


    private void flushView() {
        // The success or failure part runs first, and flushViewPublic then adds the fields and may
        // change button visibility set here.
        if (!isSuccess) {
            flushViewFailed();
        } else {
            flushViewSuccess();
        }
        flushViewPublic();
    }

    private void flushViewSuccess() {
        resultTv.setChecked(false);
        resultTv.setText("报名成功");
        // Orders whose card order info pay way is "C" get no invoice icon, and all others show it.
        if (TextUtils.equals(mOrderDelegate.getCardOrderInfo().getPayWay(), "C")){
            takeInvoicesIv.setVisibility(View.GONE);
        }else{
            takeInvoicesIv.setVisibility(View.VISIBLE);
        }
        activaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activates the lesson for this order and product, and only a true result opens
                // ActivateSuccessFragment with the lesson name.
                mService.activateOfflineLesson(
                        mOrderId,
                        mOrderDelegate.getProductId(),
                        new SplitSimpleServiceCallback<Boolean>()
                        {
                            @Override
                            public void callOnUiThread(Boolean returnObject) {
                                if(returnObject){
                                    SimpleFragmentActivity.gotoFragmentActivity(getActivity(), ActivateSuccessFragment.class, ActivateSuccessFragment
                                            .createArguments(entity.getName()));
                                }
                            }
                        });
            }
        });
        tranButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a Lesson from the order id, the product id and the detail fields, and
                // hands it to LessonConstants.showGrantLesson.
                Lesson lesson = new Lesson();
                lesson.setOrder_id(mOrderId);
                lesson.setUser_name(entity.getUser_name());
                lesson.setLesson_id(mOrderDelegate.getProductId());
                lesson.setLesson_name(entity.getName());
                lesson.setImg(entity.getGoods_img());
                LessonConstants.showGrantLesson(OrderResultFragment.this, lesson);
            }
        });

    }

    private void flushViewFailed() {
        resultTv.setChecked(true);
        resultTv.setText("报名失败");
        takeInvoicesIv.setVisibility(View.GONE);
        // A failed result hides the invoice icon and the whole ll_button row.
        llButton.setVisibility(View.GONE);
    }

    private void flushViewPublic() {
        if (entity != null) {
            ImageLoader2.display(entity.getPhoto(), mLessonIv);
            ViewUtils.setText(mLessonTypeTv, LessonDetail.LESSON_TYPE.parseType(entity.getType()));
            mLessonNameTv.setText(entity.getName());
            mLessontTeacherTv.setText(entity.getSpeaker());
            mLessonPriceTv.setText(entity.getPriceFormat());
            mTotalPriceNumTv.setText(StringUtils.formatPrice(entity.getPay_amount()));
            mJoinNum.setText(entity.getGoods_quantity());
            mOrderNumTv.setText(entity.getOrder_num());
            mOrderTimeTv.setText(entity.getTime());
            // For type "O" the address and time come from the last remark, "V" hides both rows,
            // and "S" shows only the time; any other type leaves those rows as they were.
            if (entity.getType().equals("O")) {
                flushViewOnline();
            } else if (entity.getType().equals("V")) {
                flushViewV();
            } else if (entity.getType().equals("S")){
                flushViewS();
            }
            // A failure with status "C" gets the repay button, while a success or status "P" or
            // "S" gets the paid layout. For example, isSuccess false with status "P" still takes
            // flushViewP, and a failure with any other status gets neither.
            if (!isSuccess && StringUtils.equals(entity.getOrder_status(), "C")) {
                flushViewC();
            } else if (isSuccess || StringUtils.equals(entity.getOrder_status(), "P")
                    || StringUtils.equals(entity.getOrder_status(), "S")) {
                flushViewP();
            }
            // Broadcasts after each filled detail. OrderListViewFragment's handler reloads when
            // the action it receives is UPDATELIST.
            sendBroadCast();
        }
    }

    private void flushViewOnline() {
        mCompanyTv.setText(entity.getSellerFormat());
        mAddressTv.setVisibility(View.VISIBLE);
        // Uses the last entry of product_remark's remark list for both the address and the time,
        // so that list must be non-empty for online orders.
        mAddressTv.setText(entity.getProduct_remark()
                .getRemark()
                .get(entity.getProduct_remark().getRemark().size()
                        - 1)
                .getAddressFormat());
        mTimeTv.setVisibility(View.VISIBLE);
        mTimeTv.setText(entity.getProduct_remark()
                .getRemark()
                .get(entity.getProduct_remark().getRemark().size()
                        - 1)
                .getStartEndTime());
    }

    private void flushViewV() {
        mCompanyTv.setText(entity.getSellerFormat());
        mAddressTv.setVisibility(View.GONE);
        mTimeTv.setVisibility(View.GONE);
    }
    private void flushViewS() {
        mCompanyTv.setText(entity.getSellerFormat());
        mAddressTv.setVisibility(View.GONE);
        mTimeTv.setVisibility(View.VISIBLE);
        mTimeTv.setText(entity.getTimeFormat());
    }

    private void flushViewC() {
        mPayWayRl.setVisibility(View.GONE);
        mPayBt.setVisibility(View.VISIBLE);
        mCancelBt.setVisibility(View.GONE);
        mCancelBt.setText("取消订单");
        mPayBt.setText("重新支付");
        // Repaying passes showPay the order id, the name (as both name and description), the
        // formatted amount and true.
        mPayBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOrderDelegate.showPay(
                        entity.getOrder_id(),
                        entity.getName(),
                        entity.getName(),
                        StringUtils.formatPrice(entity.getPay_amount()),
                        true);
            }
        });
    }

    private void flushViewW() {
        mPayWayRl.setVisibility(View.VISIBLE);
        mPayWayTv.setText(PayWayUtils.getName(mOrderDelegate.getCardOrderInfo().getPayWay()));
    }



    private void flushViewP() {
        mPayWayRl.setVisibility(View.VISIBLE);
        mPayBt.setVisibility(View.GONE);
        mCancelBt.setVisibility(View.VISIBLE);
        mCancelBt.setText("查看订单");
        // In the paid state this button is relabeled to open OrderDetailActivity for the order,
        // passing its id and the enterprise flag.
        mCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("GETORDERID", entity.getOrder_id());
                intent.putExtra("ISFROMENT", mOrderDelegate.isFromEnt());
                startActivity(intent);
            }
        });
        // When a payment record exists and the card pay way is "C", the lesson price row shows the
        // card number instead.
        if (entity.getPay()!= null&&TextUtils.equals(mOrderDelegate.getCardOrderInfo().getPayWay(),
                "C")){
            mLessonPriceTv.setText(entity.getCardNum());
        }

        mPayWayTv.setText(PayWayUtils.getName(mOrderDelegate.getCardOrderInfo().getPayWay()));
        // A payment of type "C" turns the total row into a card count with the currency sign
        // hidden; for example, card_pay 2 is shown as "2张".
        if (entity.getPay()!= null&&TextUtils.equals(entity.getPay().getPay_type(),
                "C")){
            mTotalPriceTv.setText("学习卡数量");
            mSignTv.setVisibility(View.GONE);
            mTotalPriceNumTv.setText(entity.getPay().getCard_pay()+"张");
        }

        // mPayBt was hidden above. For online ("O") orders it is shown again as a QR-code button
        // that opens ShowJoinMan, and otherwise it stays hidden.
        if (entity.getType().equals("O")) {
            mPayBt.setVisibility(View.VISIBLE);
            mPayBt.setText("查看二维码");
            mPayBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ShowJoinMan.class);
                    intent.putExtra("ORDERID", entity.getOrder_id());
                    intent.putExtra("PRODUCTED", entity.getProduct_id());
                    intent.putExtra("ISO", entity.getType().equals("O"));
                    startActivity(intent);
                }
            });
        } else {
            mPayBt.setVisibility(View.GONE);
        }
    }

    private void flushViewComplete() {
        mPayWayTv.setVisibility(View.VISIBLE);
        mPayBt.setVisibility(View.GONE);
        mCancelBt.setVisibility(View.VISIBLE);
        mCancelBt.setText("删除订单");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the invoice screen. RESULT_OK hides the invoice icon, and any other
        // result leaves it showing.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    takeInvoicesIv.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also forwarded to
        // LessonConstants.onActivityResult.
        LessonConstants.onActivityResult(requestCode, resultCode, data, getActivity(), null);
    }

    private void sendBroadCast() {
        // Sends UPDATELIST through the base fragment's broadcast helper.
        sendBroadCastSuper(UPDATELIST);
    }


}
