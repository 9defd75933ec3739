/*
 * Shows the 批量导入成员 screen, whose only behaviour is a copy control: tapping the view with id fuzhi
 * puts a fixed plain-text string on the system clipboard and confirms with a short 复制成功 toast. The
 * screen's layout comes from getLayoutResId, and the listener is attached in init after the base
 * class setup runs.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;

/**
 * 批量导入成员
 */
public class BatchImportMembersActivity extends WxActivtiy {
    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.fuzhi)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
//将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(ClipData.newPlainText("Label", "pc.example"));
                Toast.makeText(BatchImportMembersActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_batch_import_members2;

    }

    @Override
    public String setAppTitle() {
        return "批量导入成员";
    }

}
