/*
 * Shows three sharing-scope choices (public, friends, self) as a radio group and returns the one
 * the user picks. The caller passes the current scope as a one-letter code, which preselects a
 * button. Picking a button, or tapping its row, fires the group's change listener, which puts the
 * matching label into the result intent and finishes. The listener is attached only after the
 * preselection, so opening the page does not immediately close it.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 选择分享范围页面
 */
@InjectedActivity
@ContentLayout(value = R.layout.choose_share_see)
public class ShareChooseSee extends BaseActivity implements View.OnClickListener {
    
    @ViewInject(value = R.id.radio_group)
    RadioGroup      radioGroup;
    @ViewInject(value = R.id.rl_public)
    RelativeLayout  rlPublic;
    @ViewInject(value = R.id.rl_friend)
    RelativeLayout  rlFriend;
    @ViewInject(value = R.id.rl_me)
    RelativeLayout  rlMe;
    String          checkStr;                          // 选中
    public static final String CHOOSESEE = "CHOOSESEE";
    public static final String INTPUBLIC = "公开";
    public static final String INTFRIEND = "好友";
    public static final String INTME = "自己";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "选择分享范围");
        // Codes A, F and M map to public, friends and self. An empty or missing code defaults to
        // public, and any other code leaves no button checked.
        checkStr = getIntent().getStringExtra(CHOOSESEE);
        if (TextUtils.isEmpty(checkStr)) {
            radioGroup.check(R.id.rb_public);
        }else {
        	if (TextUtils.equals(checkStr, "A")) {
				radioGroup.check(R.id.rb_public);
			} else if (TextUtils.equals(checkStr, "F")) {
				radioGroup.check(R.id.rb_friend);
			} else if (TextUtils.equals(checkStr, "M")) {
				radioGroup.check(R.id.rb_me);
			}
        }
        rlPublic.setOnClickListener(this);
        rlFriend.setOnClickListener(this);
        rlMe.setOnClickListener(this);
        // This is attached after the initial check above; if it were set first, that check would
        // call back, set a result and finish before the user sees the page.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Intent intent = new Intent();
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // Only a newly checked button produces a result. The value returned is the label
                // text such as 公开, not the incoming letter code, so callers receive a label rather
                // than A, F or M.
                if (rb.isChecked()) {
                    // An id outside these three cases still returns RESULT_OK, but with no
                    // CHOOSESEE extra.
                    switch (checkedId) {
                        case R.id.rb_public:
                            intent.putExtra(CHOOSESEE, INTPUBLIC);
                            break;
                        case R.id.rb_friend:
                            intent.putExtra(CHOOSESEE, INTFRIEND);
                            break;
                        case R.id.rb_me:
                            intent.putExtra(CHOOSESEE, INTME);
                            break;
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        // Each row forwards to the radio group, so a tap on the row and a tap on its button take
        // the same path through the change listener.
        switch (v.getId()) {
            case R.id.rl_public:
                radioGroup.check(R.id.rb_public);
                break;
            case R.id.rl_friend:
                radioGroup.check(R.id.rb_friend);
                break;
            case R.id.rl_me:
                radioGroup.check(R.id.rb_me);
                break;
        }
    }
    
    @Override
    public void finish() {
        super.finish();
    }
    
}
