/*
 * Lets the user request a refund for one order. The launching intent supplies the enterprise flag,
 * the total price and the order id. Submit sends the order id and the typed reason through either
 * the enterprise or the personal order service, both held as the same delegate type. A true reply
 * shows a toast and closes the screen, and every finish hands RESULT_OK back with the launch
 * intent.
 */
package com.raltevia.weixue.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.OrderServiceDelegate;
import com.raltevia.weixue.service.PersonalOrderService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 申请退款界面
 */
@InjectedActivity
@ContentLayout(value=R.layout.return_pay_layout)
public class ReturnPayActivity extends BaseActivity {
    
    public static final String ISFROMENT="ISFROMENT";//是否企业版
    public static final String TOTALPRICE="TOTALPRICE";//总价
    public static final String UPDATELIST="UPDATELIST";//是否需要刷新列表
    public static final String ORDERID="ORDERID";//申请退费的订单号
    @ViewInject(value=R.id.total_price_num_tv)
    TextView totalPriceTv;
    @ViewInject(value=R.id.submit_bt)
    Button sumbitBt;
    @ViewInject(value=R.id.reason_et)
    EditText reasonEt;
    OrderServiceDelegate delegate;
    boolean isFromEnt;//是否企业版
    String totalPrice;//總費用
    String orderId;//订单id
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave the flag false, which selects the personal service, and leave the
        // price and the order id null.
        isFromEnt=getIntent().getBooleanExtra(ISFROMENT, false);
        totalPrice=getIntent().getStringExtra(TOTALPRICE);
        orderId=getIntent().getStringExtra(ORDERID);
        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "申请退款");
        initView();
    }
    
    private void initView(){
        // The delegate is chosen here, before the submit listener is attached, so every click has
        // a service to call.
        if(isFromEnt){
            delegate=new EnterpriseService(this);
        }else{
            delegate=new PersonalOrderService(this);
        }
        totalPriceTv.setText(StringUtils.formatPrice(totalPrice));
        sumbitBt.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                delegate.returnPayService(orderId,reasonEt.getText().toString() , new SplitSimpleServiceCallback<Boolean>(){
                    
                    @Override
                    public void callOnUiThread(Boolean value) {
                        // A false reply leaves the screen open with no message, so the user can
                        // edit the reason and submit again.
                        if(value){
                            ToastUtils.show(ReturnPayActivity.this, "申请成功");
                            ReturnPayActivity.this.finish();
                        }
                    }
                    
                });
            }
        });
    }
    
    @Override
    public void finish() {
        // The result is RESULT_OK on every finish, including exits where no refund was submitted,
        // and it carries the launch intent back with its extras.
        setResult(RESULT_OK,getIntent());
        super.finish();
    }
    
}
