/*
 * Header view for a lesson-type group: it inflates its layout into itself and makes the
 * near-lesson block start NearLessonActivity when tapped.
 */
package com.raltevia.weixue.definedview.learn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.learn.NearLessonActivity;

public class LearnLessonTypeView extends LinearLayout {
    Context mContext;
    private RelativeLayout mNearLessonLL;

    public LearnLessonTypeView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.learn_group_lessontype, this);
        mNearLessonLL = findViewById(R.id.learn_group_item_nearlesson_ll);
        // Each tap starts a new NearLessonActivity from the context the view was built with.
        mNearLessonLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NearLessonActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
