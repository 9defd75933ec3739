/*
 * Collects a four-digit code on a custom keyboard and submits it, with the club id and the device
 * location, to quickly join a club. init sets up the title bar. initData then caps the keyboard at
 * four entries and reads the "club_id" extra, initListener mirrors the entries into four digit
 * views, and getLocation starts a request whose callback stores latitude and longitude as strings.
 * Confirm does nothing until four digits are entered, and on success it returns the code under
 * "code" with RESULT_OK. onDestroy stops the location helper.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.KeyboardView;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.LocationHelper;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_code)
public class SchoolMateRingCodeSetActivity extends BaseActivity {

    @ViewInject(value = R.id.school_mate_ring_face_tv1)
    private TextView digit1View;
    @ViewInject(value = R.id.school_mate_ring_face_tv2)
    private TextView digit2View;
    @ViewInject(value = R.id.school_mate_ring_face_tv3)
    private TextView digit3View;
    @ViewInject(value = R.id.school_mate_ring_face_tv4)
    private TextView digit4View;
    @ViewInject(value = R.id.keyboardview)
    private KeyboardView keyboardView;
    //网络请求服务
    private ClubService mClubService;
    private String club_id="";
    /**
     * Latitude and longitude stay null until the first location callback; the request sends
     * whatever is stored at the moment confirm is pressed.
     */
    private String latitude;//纬度
    private String longgitude;//经度


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        init();
    }
    private void init(){
        TitleBarUtils.setStatusBarTheme(this,true);
        TitleBarUtils.setTitle(this,"快速进入代码");
        TitleBarUtils.setRightButton("确认", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly four entries are required; with fewer, the button does nothing.
                if (keyboardView.enteredContent.size() == 4) {
                    //请求数据
                    RequestParams requestParams=new RequestParams();
                    requestParams.addParam("club_id",club_id);
                    // The same entered content is sent as the code here and returned in the result
                    // on success.
                    requestParams.addParam("code",keyboardView.getEnteredContent());
                    requestParams.addParam("lat",latitude);
                    requestParams.addParam("lon",longgitude);
                    mClubService.quickIntoClub(requestParams, new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... obj) {
                            Boolean isSuccess = (Boolean) obj[0];
                            // On failure the screen stays open and no result is set.
                            if (isSuccess) {
                                Intent intent = new Intent();
                                intent.putExtra("code", keyboardView.getEnteredContent());
                                setResult(RESULT_OK, intent);
                                onBackLa();
                            }
                        }
                    }, SchoolMateRingCodeSetActivity.this);
                }
            }
        });

        // initData runs right after the confirm button is registered and before any click can
        // happen, so mClubService and club_id are set by the time confirm is used.
        initData();
        initListener();
        getLocation();
    }

    /**
     * 数据初始化
     */
    private void initData(){
        // A maximum of 4 matches the four digit views and the size check on confirm.
        keyboardView.setMaxLength(4);
        mClubService=new ClubService(this);
        club_id=getIntent().getStringExtra("club_id");
    }
    /**
     * 获得位置信息
     */
    private void getLocation(){
        LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void callback(BDLocation location) {
                // Coordinates are stored as text via String.valueOf, so a latitude of 31.2 becomes
                // "31.2".
                latitude=String.valueOf(location.getLatitude());
                longgitude=String.valueOf(location.getLongitude());

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates when the screen is destroyed.
        LocationHelper.getInstance().stop();
    }

    private void initListener(){
        keyboardView.setOnChangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four views are cleared first so removed digits disappear. Each entry i is
                // then written to view i, so entering 7 then 3 shows 7, 3 and two blanks.
                digit1View.setText("");
                digit2View.setText("");
                digit3View.setText("");
                digit4View.setText("");
                for (int i = 0; i < keyboardView.enteredContent.size(); i++) {
                    if (i == 0) {
                        digit1View.setText(keyboardView.enteredContent.get(i));
                    } else if (i == 1) {
                        digit2View.setText(keyboardView.enteredContent.get(i));
                    } else if (i == 2) {
                        digit3View.setText(keyboardView.enteredContent.get(i));
                    } else if (i == 3) {
                        digit4View.setText(keyboardView.enteredContent.get(i));
                    }
                }
            }
        });
    }
}
