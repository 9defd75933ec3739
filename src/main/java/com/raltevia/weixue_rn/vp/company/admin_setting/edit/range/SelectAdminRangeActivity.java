/*
 * Offers two management-range choices and returns the one picked to the caller. show starts the
 * screen for a result with request code 999. Tapping either text view sets RESULT_OK with an int
 * extra "type" and closes the screen.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit.range;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;

public class SelectAdminRangeActivity extends WxActivtiy<Object, SelectAdminRangeView, SelectAdminRangePresenter> implements SelectAdminRangeView {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_text2)
    TextView tvText2;

    public static void show(Activity activity){
        Intent intent=new Intent(activity,SelectAdminRangeActivity.class);
        activity.startActivityForResult(intent,999);
    }

    @Override
    protected void init() {
        super.init();
        // The first row answers with type 0 and the second with type 1, and nothing else goes into
        // the result.
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("type",0);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        tvText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("type",1);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_admin_range;
    }

    @Override
    public String setAppTitle() {
        return "管理范围";
    }
}
