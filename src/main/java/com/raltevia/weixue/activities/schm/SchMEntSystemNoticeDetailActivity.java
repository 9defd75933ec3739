/*
 * Shows the text passed in the "content" extra under the title 消息详情, with a back button.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity

@ContentLayout(value = R.layout.ent_system_notice_detail_layout)
public class SchMEntSystemNoticeDetailActivity extends BaseActivity {

    @ViewInject(value = R.id.ent_system_notice_detail_text)
    private TextView textView;

    @Override
    protected void onCreate(final Bundle arg0) {
        super.onCreate(arg0);
        Intent intent = getIntent();
        // The extra is set by the notice list for the text-type messages; if it is missing,
        // getStringExtra returns null.
        String content = intent.getStringExtra("content");
        textView.setText(content);

        TitleBarUtils.showBack(this, true);
        TitleBarUtils.setTitle(this, "消息详情");

    }
}
