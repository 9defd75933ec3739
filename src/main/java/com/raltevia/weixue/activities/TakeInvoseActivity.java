/*
 * Lets the user fill in and submit invoice details for an order whose total comes from the
 * launching intent. The ISFROMENT flag chooses an enterprise or personal service behind the same
 * OrderServiceDelegate, which first fetches saved invoice info to prefill the form and later saves
 * it. Submission checks that all six text fields are filled, then copies them with the order id
 * and price into the entity. On success it returns RESULT_OK and closes. The area field is filled
 * from a separate picker screen.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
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
import com.raltevia.weixue.activities.personal.MeEditingActiviy;
import com.raltevia.weixue.entity.District;
import com.raltevia.weixue.entity.InVoseInfoEntity;
import com.raltevia.weixue.entity.OrderServiceDelegate;
import com.raltevia.weixue.service.PersonalOrderService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(R.layout.take_invose_layout)
public class TakeInvoseActivity extends BaseActivity {
    /**
     * Set once in initService from isFromEnt; every service call goes through it.
     */
    OrderServiceDelegate delegate;
    /**
     * 企业订单 true
     */
    boolean isFromEnt;

    public static final String ISFROMENT = "ISFROMENT";
    public static final String TOTALPRICE = "TOTALPRICE";
    public static final String ORDERID = "ORDERID";
    public static final String ENTID = "ENTID";

    @ViewInject(id = R.id.invose_price_et)
    TextView invosePriceEt;
    @ViewInject(id = R.id.invose_taitou_et)
    EditText invoseTaitouEt;
    @ViewInject(id = R.id.invose_neirong_et)
    TextView invoseNeiRongEt;
    @ViewInject(id = R.id.invose_people_et)
    EditText invosePeopleEt;
    @ViewInject(id = R.id.invose_phone_et)
    EditText invosePhoneEt;
    @ViewInject(id = R.id.invose_area_et)
    TextView invoseAreaEt;
    @ViewInject(id = R.id.invose_address_et)
    EditText invoseAddressEt;
    @ViewInject(id = R.id.submit_bt)
    Button submitBt;

    /**
     * Shown formatted on screen but stored raw in the entity.
     */
    String totalPrice;
    String orderId;
    String entId;
    InVoseInfoEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitleBarUtils.initTitleBar(this, true);
        TitleBarUtils.setTitle(this, "按金额开具发票");

        isFromEnt = getIntent().getBooleanExtra(ISFROMENT, false);
        totalPrice = getIntent().getStringExtra(TOTALPRICE);
        orderId = getIntent().getStringExtra(ORDERID);
        entId = getIntent().getStringExtra(ENTID);

        // initService must run first, because getInvoseInfo and the save both use delegate.
        initService();
        initListener();
        getInvoseInfo();
    }

    private void initService() {
        if (isFromEnt) {
            delegate = new EnterpriseService(this);
        }else{
            delegate = new PersonalOrderService(this);
        }
    }

    /**
     * 获取发票信息
     */
    private void getInvoseInfo() {
        // A missing ENTID is sent as an empty string.
        if (entId==null) {
            entId = "";
        }
        delegate.getInvoseInfo(entId, new SplitSimpleServiceCallback<InVoseInfoEntity>() {
            @Override
            public void callOnUiThread(InVoseInfoEntity entity) {
                // A null entity leaves the form empty and the entity field unset; flushData then
                // creates one on save.
                if (entity != null) {
                    TakeInvoseActivity.this.entity = entity;
                    flushView();
                }
            }
        });
    }

    /**
     * 保存发票信息
     */
    private void saveInvoseInfo() {
        // An invalid form stops here, before the entity is touched.
        if (!checkData()) {
            return;
        }
        flushData();
        delegate.savceInvoseInfo(entity, new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean result) {
                // true finishes with RESULT_OK; false shows a toast and keeps the screen open.
                if (result) {
                    ToastUtils.show(TakeInvoseActivity.this, "上传发票成功");
                    setResult(RESULT_OK);
                    finish();
                }else if(!result){
                    ToastUtils.show(TakeInvoseActivity.this, "上传发票失败");
                }
            }
        });
    }

    private void initListener() {
        invoseAreaEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeInvoseActivity.this, MeEditingActiviy.class);
                // Request code 1 is matched in onActivityResult, which reads the chosen province
                // and city.
                intent.putExtra("title_name","选择地区");
                intent.putExtra("update_type", "A");
                startActivityForResult(intent, 1);
            }
        });
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交发票信息
                saveInvoseInfo();
            }
        });
    }

    /**
     * 渲染信息
     */
    private void flushView() {
        invosePriceEt.setText(StringUtils.formatPrice(totalPrice));
        invoseTaitouEt.setText(entity.getTitle());
        // Empty saved content falls back to the fixed text 企业培训 (enterprise training).
        if (!StringUtils.isEmpty(entity.getContent())) {
            invoseNeiRongEt.setText(entity.getContent());
        }else {
            invoseNeiRongEt.setText("企业培训");
        }
        invosePeopleEt.setText(entity.getRecipients());
        invosePhoneEt.setText(entity.getPhone());
        invoseAreaEt.setText(entity.getStreet_name());
        invoseAddressEt.setText(entity.getDetail_address());

    }

    /**
     * 填充数据
     */
    private void flushData(){
        // Reuses the fetched entity, keeping any fields this form does not set, or starts a new
        // one when the fetch returned nothing.
        if (entity == null) {
            entity = new InVoseInfoEntity();
        }
        // Every form field is overwritten from the screen, so the area is saved exactly as
        // displayed: province and city joined by three spaces.
        entity.setOrderId(orderId);
        entity.setPrice(totalPrice);
        entity.setTitle(invoseTaitouEt.getText().toString());
        entity.setContent(invoseNeiRongEt.getText().toString());
        entity.setRecipients(invosePeopleEt.getText().toString());
        entity.setPhone(invosePhoneEt.getText().toString());
        entity.setStreet_name(invoseAreaEt.getText().toString());
        entity.setDetail_address(invoseAddressEt.getText().toString());


    }

    /**
     * 检查数据
     */
    private boolean checkData() {
        boolean flag = true;
        // Any one of the six fields being empty fails the whole check, with a single toast.
        if (StringUtils.isEmpty(invoseTaitouEt.getText().toString())|| StringUtils.isEmpty(invoseNeiRongEt.getText().toString())
                || StringUtils.isEmpty(invosePeopleEt.getText().toString())|| StringUtils.isEmpty(invosePhoneEt.getText().toString())
                || StringUtils.isEmpty(invoseAreaEt.getText().toString())|| StringUtils.isEmpty(invoseAddressEt.getText().toString())) {
            flag = false;
            ToastUtils.show(this, "请完善资料");
        }
        return flag;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The area text becomes the province name, three spaces, then the city name.
                    District.Province province = (District.Province) data.getSerializableExtra("province");
                    District.City city = (District.City) data.getSerializableExtra("city");
                    invoseAreaEt.setText(province.getProvince_name()+"   "+city.getCity_name());
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
