/*
 * Renders one row of an order list, filling course, price and status views from an order entity.
 * Construction inflates the layout and caches its views. setIsShow must be called before
 * setViewData, because the checkbox visibility is decided inside setViewData from the stored flag.
 * setViewData passes the status text and current tab to initResult, which chooses between the pay
 * button and the result label. The caller attaches click and check listeners through the setters
 * after construction.
 */
package com.raltevia.weixue.definedview.schm.ent;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.enterprise.EntOrderListEntity;
import com.raltevia.weixue.fragment.pay.OrderListViewFragment;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ViewUtils;

public class OrderItemLayout extends LinearLayout {

    TextView mCompanyTv;
    TextView mLessonName;
    ImageView mLessonImage;
    CheckedTextView mLessonTypeTv;
    TextView mPriceStr;
    TextView mTotalPriceStr;
    TextView mResultStr;
    Button mPayButton;
    TextView mTeacherName;  //老师
    TextView introudceTv;
    CheckBox checkBox;
    /**
     * Read only inside setViewData, so a change takes effect at the next setViewData call.
     */
    boolean     isShowCheck = false;
    /**
     * Set by each setViewData call; when true, orders with status 'E' skip the tab-based result
     * logic.
     */
    boolean     mIsFromEnt;

    private Context mContext;

    public OrderItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderItemLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public OrderItemLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public void setViewData(EntOrderListEntity.OrderItemEntity data, OrderListViewFragment.WHICH_LIST list, boolean isFromEnt) {
        mCompanyTv.setText(data.getEnt_name());
        mLessonName.setText(data.getName());
        this.mIsFromEnt = isFromEnt;
        // The image is requested only for a non-empty URL; otherwise the view keeps the image it
        // already had.
        if(!StringUtils.isEmpty(data.getGoods_img()))
            ImageLoader2.displayImage(data.getGoods_img(), mLessonImage);
        ViewUtils.setLessonType(mLessonTypeTv, LessonDetail.LESSON_TYPE.parseType(data.getType()));

        // Hidden first so a reused row does not keep package text from an earlier 'C' order.
        introudceTv.setVisibility(GONE);

        // For type 'C', the teacher field shows the expiry text instead and the package
        // description becomes visible.
        if(TextUtils.equals("C", data.getType())){
            introudceTv.setVisibility(VISIBLE);
            introudceTv.setText(data.getNumPackge());
            mTeacherName.setText(data.getOverTimeStr());
        }else{
            mTeacherName.setText(data.getSpeaker());
        }

        mPriceStr.setText(data.getPriceNum());
        mTotalPriceStr.setText(data.getPay_amountYuan());
        if(isShowCheck){
            checkBox.setVisibility(VISIBLE);
        }else{
            checkBox.setVisibility(GONE);
        }
        // Card payment ('C') replaces both money amounts: the total becomes a count such as 3张,
        // and the unit label switches to the total_num string; other pay types use the yuan label.
        if(TextUtils.equals(data.getPay_type(), "C")){
            mTotalPriceStr.setText(data.getMumber() + "张");
            mPriceStr.setText(data.getCardNum());
            yuanSign.setText(mContext.getResources().getString(R.string.total_num));
        }else{
            yuanSign.setText(mContext.getResources().getString(R.string.total_price_yuan));
        }
        // Short-circuit order matters: getOrder_status() is dereferenced here only when isFromEnt
        // is true, and it must then be non-null. Such 'E' orders show the text getResult returns
        // for 'S' rather than their own status.
        if(mIsFromEnt && data.getOrder_status().equals("E")){
            mResultStr.setVisibility(VISIBLE);
            mPayButton.setVisibility(GONE);
            mResultStr.setText(data.getResult("S"));
        }else{
            initResult(data.getResult(data.getOrder_status()), list);
        }

    }

    public void init() {
        initView();
        initListener();
    }

    /**
     * Unit label beside the total, switched between count and yuan in setViewData.
     */
    TextView yuanSign;
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.ent_order_list_item, this);
        mCompanyTv = (TextView)findViewById(R.id.company_tv);
        mLessonName = (TextView)findViewById(R.id.lesson_name_tv);
        mLessonImage = (ImageView)findViewById(R.id.iv_lesson);
        mLessonTypeTv = (CheckedTextView)findViewById(R.id.tv_lesson_type);
        mPriceStr = (TextView)findViewById(R.id.lesson_price_tv);
        mTotalPriceStr = (TextView)findViewById(R.id.price_tv);
        mResultStr = (TextView)findViewById(R.id.result_tv);
        mPayButton = (Button)findViewById(R.id.pay_bt);
        mTeacherName = (TextView)findViewById(R.id.lesson_teacher_tv);
        checkBox = (CheckBox)findViewById(R.id.choose_ck);
        introudceTv = (TextView)findViewById(R.id.introudce_tv);
        yuanSign = (TextView)findViewById(R.id.total_yuan_tv);
    }


    public void initListener() {

    }

    /**
     * NOPAY shows the pay button and hides the result; HASPAY and COMPLETE do the reverse and show
     * the result text. Any other WHICH_LIST value leaves both views as they were.
     */
    public void initResult(String result, OrderListViewFragment.WHICH_LIST list){
        switch (list){
            case NOPAY:
                mResultStr.setVisibility(GONE);
                mPayButton.setVisibility(VISIBLE);
                break;

            case HASPAY:
                mResultStr.setVisibility(VISIBLE);
                mPayButton.setVisibility(GONE);
                mResultStr.setText(result);
                break;

            case COMPLETE:
                mResultStr.setVisibility(VISIBLE);
                mPayButton.setVisibility(GONE);
                mResultStr.setText(result);
                break;
        }
    }
    public void setIsShow(boolean isShow){
        this.isShowCheck = isShow;
    }
    /**
     * Call after construction, since mPayButton is assigned only once initView has run in the
     * constructor.
     */
    public void setPayListener(View.OnClickListener listener){
        mPayButton.setOnClickListener(listener);
    }
    public void setCheckChangeListener(CompoundButton.OnCheckedChangeListener listener){
        checkBox.setOnCheckedChangeListener(listener);
    }
    public void setChecked(boolean isChecked){
        checkBox.setChecked(isChecked);
    }
}
