/*
 * Button that requests an SMS verification code through HomeService, then counts down 60 seconds
 * before it can be pressed again. sendSmsCode(String) checks the network, resets the counter,
 * disables the button and sends the request. A successful callback starts executeRecycle, which
 * reposts itself every second to update the label until the count reaches 60; a failure re-enables
 * the button at once. The context is cast to Activity for the service call.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.raltevia.weixue.R;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.HomeService;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.NetworkUtils;

public class WXGetCodeButton extends Button {

    private Context mContext;

    HomeService mHomeService;

    public WXGetCodeButton(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WXGetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WXGetCodeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        mHomeService = new HomeService(mContext);
        setBackgroundResource(R.drawable.login_button);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.size_3));
        setTextColor(mContext.getResources().getColor(R.color.white));
        setText("获取验证码");
    }

    /**
     * mPhone and mType are sent with each request; mType stays empty unless setType is called.
     */
    String mPhone = "";
    String mType = "";

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setType(String type) {
        mType = type;
    }


    public void sendSmsCode(String phone) {
        mPhone = phone;
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // Resetting the counter makes each new request count down a full 60 seconds.
            elapsedSeconds = 0;
            setEnabled(false);
            sendSmsCode();
        } else {
            ToastUtils.showToast(mContext, "请检查网络！");
        }
    }

    int elapsedSeconds = 0;

    /**
     * Each posted run adds one second: after the first the label reads 59 seconds remaining, and
     * at 60 the button is re-enabled and the chain of reposts ends.
     */
    private void executeRecycle() {
        Runnable runnable = new Runnable() {
            public void run() {
                ++elapsedSeconds;
                if (elapsedSeconds == 60) {
                    setEnabled(true);
                    setText("重新获取");
                } else {
                    setText(String.format("%d秒后重试", 60 - elapsedSeconds));
                    executeRecycle();
                }
            }
        };
        postDelayed(runnable, 1000);
    }

    private void sendSmsCode() {
        // Disabled here as well so repeated taps cannot send a second request while this one is
        // pending.
        setEnabled(false);
        mHomeService.sendSmsCode((Activity) mContext, mPhone, mType, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objs) {
                boolean success = (boolean) objs[0];
                if (success) {
                    executeRecycle();
                } else {
                    setEnabled(true);
                }
            }
        });
    }

}
