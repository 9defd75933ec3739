/*
 * Shows a course document as pageable images and adds a play/pause button with a loading spinner
 * when a file path is supplied; without one it reports reading progress instead. The button is a
 * small state machine. setAction(1), routed through mHandler, hides the spinner and sets state 1.
 * After that, each click sends a code to mCallBack and moves the state, and setAction(2) or (3)
 * switch the icon. When filePath is empty, checkProgress turns the selected page into a percentage
 * for onProgressListener, and onStop asks the same listener to save the last viewed place.
 */
package com.raltevia.weixue_rn.vp.common.course.document.stydy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.vp.user.mine.coursedocument.PreviewDocuImgFragment;

public class StudyDocumentFragment extends PreviewDocuImgFragment {

    @BindView(R.id.video_button)
    ImageView videoButton;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    private AnimationSet animationSet;
    /**
     * Stays 0 until action 1 arrives; onClick ignores clicks in state 0, so the button does
     * nothing while loading.
     */
    int state = 0;
    /**
     * Receives the codes 2, 1 or 4 from onClick, one for each state the button was in when tapped.
     */
    CallBack<Integer> mCallBack;
    private String filePath;
    OnProgressListener onProgressListener;

    /**
     * courseStatus is stored under the key "position"; document_id and filePath are read back in
     * getParamsFromBundle.
     */
    public static StudyDocumentFragment newInstance(String title, String document_id, String filePath, int courseStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("document_id", document_id);
        bundle.putInt("position", courseStatus);
        bundle.putString("filePath", filePath);
        StudyDocumentFragment preViewFragment = new StudyDocumentFragment();
        preViewFragment.setArguments(bundle);
        return preViewFragment;
    }

    @OnClick(R.id.video_button)
    public void onClick(View view) {
        // State 1 sends 2 and shows the pause icon; state 2 sends 1 and goes back to state 1
        // through the handler; state 3 sends 4 and also returns to state 1.
        switch (state) {
            case 1:
                if (mCallBack != null) mCallBack.call(2);
                setAction(2);
                break;
            case 2:
                if (mCallBack != null) mCallBack.call(1);
                setAction(1);
                break;
            case 3:
                if (mCallBack != null) mCallBack.call(4);
                setAction(1);
                break;
            default:
                break;
        }
    }
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        document_id = getParamsString("document_id");
        // init and checkProgress both branch on this value, so an empty path means progress mode
        // and a hidden button.
        filePath=getParamsString("filePath");
    }

    @Override
    protected void setupViewPager() {
        super.setupViewPager();
        // Reports the first page's progress as soon as the pager exists, before any page change
        // fires.
        checkProgress(0);

    }

    @Override
    protected void init() {
        super.init();
        if (!TextUtils.isEmpty(filePath)){
            videoButton.setVisibility(View.VISIBLE);
            // loadIng must run before startAnimation, because it is what creates animationSet.
            loadIng();
            ivLoading.setVisibility(View.VISIBLE);
            ivLoading.startAnimation(animationSet);
        }else {
            videoButton.setVisibility(View.GONE);
        }
    }

    private void loadIng() {
        animationSet = new AnimationSet(true);
        // One full turn about the view's centre every 1000 ms, repeated without end until
        // clearAnimation in the handler.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(rotateAnimation);
    }

    /**
     * Action 1 goes through mHandler, so the view change runs on the looper of the thread that
     * built the fragment; actions 2 and 3 set the same icon and differ only in the state they
     * leave; other values are ignored.
     */
    public void setAction(int action) {
        switch (action) {
            case 1: //下载完成
                if (mHandler!=null)mHandler.sendEmptyMessage(1);
                break;
            case 2://播放
                state = 2;
                if (videoButton != null) {
                    videoButton.setVisibility(View.VISIBLE);
                    videoButton.setImageResource(R.drawable.ic_yy_zting_xh);
                }
                break;
            case 3://停止
                state = 3;
                if (videoButton != null) {
                    videoButton.setVisibility(View.VISIBLE);
                    videoButton.setImageResource(R.drawable.ic_yy_zting_xh);
                }
                break;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The spinner is only cleared while it is still visible, so a repeated action 1
                    // leaves it alone.
                    if (ivLoading!=null&&ivLoading.getVisibility()==View.VISIBLE){
                        ivLoading.clearAnimation();
                        ivLoading.setVisibility(View.GONE);
                    }
                    // Set even when the spinner was already gone, so a repeated action 1 still
                    // returns the button to state 1.
                    state=1;
                    if(videoButton!=null){
                        videoButton.setVisibility(View.VISIBLE);
                        videoButton.setImageResource(R.drawable.ic_yy_bfang_xh);
                    }
                    break;
            }
        }
    };
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Every page change reports fresh progress; in file mode checkProgress does nothing.
        checkProgress(position);

    }

    @Override
    public void onStop() {
        super.onStop();
        if(onProgressListener!=null) onProgressListener.saveLastWatch();
    }

    @Override
    public boolean onBackHandled() {
        return super.onBackHandled();
    }

    @Override
    public int setViewInVisible() {
        return 16;
    }

    /**
     * Percent is (position + 1) / page count × 100, truncated: page 0 of 3 gives 33, page 2 of 3
     * gives 100. onProgressListener must be set first, as it is called without a null check.
     */
    private void checkProgress(int position){
        if (TextUtils.isEmpty(filePath)){
            if (Pub.isListExists(mPaths)){
               int total =mPaths.size();
               int now = position+1;
               int  p = (int) (( (float)now/(float)total)*100);
                onProgressListener.onProgress(p);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the reference to the spinner animation before the base class tears down.
        if (animationSet!=null)animationSet=null;
        super.onDestroy();
    }

    public CallBack<Integer> getCallBack() {
        return mCallBack;
    }

    public void setCallBack(CallBack<Integer> mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    /**
     * onProgress receives values from 1 to 100 (0 only with more than 100 pages), and
     * saveLastWatch is called from onStop.
     */
    public interface OnProgressListener{
        void onProgress(int p);//返回进度值
        void saveLastWatch();//保存上次查看的数据
    }
}
