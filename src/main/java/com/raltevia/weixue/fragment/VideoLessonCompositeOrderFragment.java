/*
 * Offers three sort choices for nearby video lessons as radio buttons in an injected layout. Each
 * button routes its clicks to onClick, whose branches all just break, so a click changes only
 * which button is checked.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;

/**
 * 附近视频课程->综合排序
 */
@ContentLayout(value = R.layout.videolesson_compositeorder)
public class VideoLessonCompositeOrderFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(value = R.id.rg_videolesson_compositeorder_radiogroup)
    private RadioGroup radioGroup;
    @ViewInject(value = R.id.rb_videolesson_compositeorder_evaluationsort)
    private RadioButton evaluationSortRb;
    @ViewInject(value = R.id.rb_videolesson_compositeorder_mostplay)
    private RadioButton mostPlayRb;
    @ViewInject(value = R.id.rb_videolesson_compositeorder_latestrelease)
    private RadioButton latestReleaseRb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners are registered in onCreate, so the injected buttons must already be filled
        // by then.
        initListener();
    }

    private void initListener() {
        latestReleaseRb.setOnClickListener(this);
        mostPlayRb.setOnClickListener(this);
        evaluationSortRb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three case ids are the three buttons registered in initListener; behaviour for each
        // sort goes in its case.
        switch (v.getId()) {

            case R.id.rb_videolesson_compositeorder_mostplay:
                break;
            case R.id.rb_videolesson_compositeorder_evaluationsort:
                break;
            case R.id.rb_videolesson_compositeorder_latestrelease:
                break;
        }
    }
}
