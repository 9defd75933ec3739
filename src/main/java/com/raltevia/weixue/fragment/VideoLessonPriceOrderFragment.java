/*
 * Offers ascending and descending price sorts for nearby video lessons as radio buttons in an
 * injected layout. Both buttons route clicks to onClick, whose branches only break, so a click
 * changes only the checked button.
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
import com.raltevia.weixue.activities.learn.VideoLessonActivity;

/**
 * 附近视频课程->价格排序
 */
@ContentLayout(value = R.layout.videolesson_priceranking)
public class VideoLessonPriceOrderFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(value = R.id.rg_videolesson_priceranking_radiogroup)
    private RadioGroup radioGroup;
    @ViewInject(value = R.id.rb_videolesson_priceranking_priceup)
    private RadioButton priceUpRb;
    @ViewInject(value = R.id.rb_videolesson_priceranking_pricedown)
    private RadioButton priceDownRb;
    /**
     * This initializer runs when the fragment is constructed, before attach, when getActivity()
     * returns null, so the field holds null.
     */
    VideoLessonActivity videoLessonActivity = (VideoLessonActivity) getActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners are set in onCreate, so the injected buttons must be filled before this
        // call.
        initListener();
    }


    private void initListener() {
        priceDownRb.setOnClickListener(this);
        priceUpRb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_videolesson_priceranking_pricedown:

                break;
            case R.id.rb_videolesson_priceranking_priceup:

                break;
        }
    }

}
