/*
 * Lets a user pick a score with a seek bar and submit it for one response. The response id comes
 * from the fragment arguments, and the seek bar listener keeps score and its label in step. A
 * click on the comment view sends responseId and score through AddScorePresenter.addPractice. When
 * the presenter reports success, the fragment closes itself through OnLeftMenuClick.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

@Deprecated
public class AddScoreFragment extends WxFragment<Object, AddScoreView, AddScorePresenter> implements AddScoreView {
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.see_num)
    WxTextView seeNum;
    /**
     * Empty until getParamsFromBundle reads "response_id"; while it stays empty, the click handler
     * sends nothing.
     */
    String responseId = "";
    /**
     * Holds the value last derived from the seek bar, and it is what gets submitted; it stays 0 if
     * the bar is never moved.
     */
    int score = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_score;
    }

    @Override
    public AddScorePresenter createPresenter()
    {
        return new AddScorePresenter();
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @OnClick(R.id.comment)
    public void onCLick(View view)
    {
        if(Pub.isStringExists(responseId))
        {
            getPresenter().addPractice(responseId,score+"");
        }
    }

    @Override
    protected void getParamsFromBundle() {
        responseId = getParamsString("response_id");
    }

    @Override
    protected void init() {
        super.init();
        // Sets the label to zero so it matches the initial score before any progress event
        // arrives.
        seeNum.setText(String.format("0分"));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division turns progress into the score, so progress 87 gives 8 and
                // progress 9 gives 0. The top score therefore depends on the seek bar maximum set
                // in the layout.
                score = progress / 10;
                seeNum.setText(String.format("%s分", score));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void addPracticeSuccess() {
        OnLeftMenuClick();
    }
}
