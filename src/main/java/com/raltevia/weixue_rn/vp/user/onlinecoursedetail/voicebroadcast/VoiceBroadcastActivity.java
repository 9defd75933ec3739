/*
 * Runs a voice live-course room made of several parts: a header with course facts, a PPT/image
 * pager, a message list of ImData rows (text, picture, voice), a comment overlay and an input bar
 * whose mode setImType switches. The presenter loads course status, details, messages and
 * comments, and pushes them back through the VoiceBroadcastView callbacks such as setCourseDetail,
 * addItem, setComment and doAfterGetCourseLisens. Voice playback runs through a WxQueue whose head
 * is the item being played. clickVoice or a resume path fills the queue, playVoice starts the head
 * on the inner Player, and the Player callbacks flip each item's is_prepare/is_playing flags,
 * dequeue the head on completion and start the next. The queue, positionInImDataPlaying and
 * lastOneProgress are also read by VoiceListenModel, the flipped listen-mode face. The
 * FloatManager float window reads them too; onStop or a back press can create that window when an
 * ended course is left while the player is in state 2.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.ViewTool;
import com.raltevia.common.tool.context.ActivityTool;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.core.tools.record.AudioPlayer;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.common.WxQueue;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.receiver.HomeWatcherReceiver;
import com.raltevia.weixue_rn.global.receiver.NetBroadcastReceiver;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.GuestTypeEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpBroadcast;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.ui.AudioFloat;
import com.raltevia.weixue_rn.ui.BaseFloat;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.common.course.CoursePictureManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager.GuestManagerFragment;
import com.raltevia.weixue_rn.vp.floatcopypage.VoiceBroadcastActivityCopy;
import com.raltevia.weixue_rn.vp.live_room_manage.MyLiveRoomManageActivity;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.NewCoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.coursesinformation.CourseInformationDialog;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.image.PPtImageView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 语音直播
 */
public class VoiceBroadcastActivity extends WxListActivtiy<ImData, VoiceBroadcastView, VoiceBroadcastPresenter> implements VoiceBroadcastView {


    /**
     * Input-bar modes handled by setImType. VOICE and TEXT open a pane inside this screen. PIC and
     * DATA open another screen. END asks to end the course. ENDED only closes the keyboard.
     */
    protected static final int IM_TYPE_VOICE = 0;
    protected static final int IM_TYPE_TEXT = 1;
    protected static final int IM_TYPE_PIC=2;
    protected static final int IM_TYPE_DATA=3;
    protected static final int IM_TYPE_END=4;
    protected static final int IM_TYPE_ENDED=5;


    /**
     * Read from the "source" bundle key in getParamsFromBundle. It is forwarded to
     * CourseInformationDialog every time that screen is opened from here.
     */
    protected String source = "";
    /**
     * Read from the "course_id" bundle key. It goes into every navigation bundle, the share path,
     * new ImData messages and the FloatManager task records.
     */
    protected  String courseId;
    /**
     * Label and icon pairs for the input-bar tabs. setImType paints all of them gray, then
     * highlights the chosen one.
     */
    @BindView(R.id.im_keyboard_voice)
    TextView voiceTagTv;
    @BindView(R.id.image_keyboard_voice)
    ImageView imageVoice;
    @BindView(R.id.im_keyboard_edit)
    TextView textTagTv;
    @BindView(R.id.image_keyboard_edit)
    ImageView imageEdit;
    @BindView(R.id.im_keyboard_pic)
    TextView imgTagTv;
    @BindView(R.id.image_keyboard_pic)
    ImageView imagePic;
    @BindView(R.id.image_keyboard_data)
    ImageView imageData;
    @BindView(R.id.im_keyboard_data)
    TextView dataTagTv;
    @BindView(R.id.im_keyboard_layout)
    View imLayout;
    @BindView(R.id.im_text_layout)
    View textLayout;
    @BindView(R.id.im_voice_layout)
    View voiceLayout;
    /**
     * Text input for messages. addItem clears it when the echoed message carries the same text,
     * and closeKeybord clears it unconditionally.
     */
    @BindView(R.id.comment_area)
    WxEditText mCommentArea;
    @BindView(R.id.im_keyboard_end)
    TextView endTagTv;
    @BindView(R.id.im_keyboard_end_layout)
    LinearLayout im_keyboard_end_layout;
    /**
     * Disabled in init. No other code in this class enables it again.
     */
    @BindView(R.id.im_voice_layout_ending)
    WxButton endingButton;


    /**
     * Shown by setCourseStatus when the status is 2, and hidden for every other status.
     */
    @BindView(R.id.forbid_layout)
    LinearLayout forbidLayout;

    WxTextView mCourseName;
    protected  WxTextView mCourseInformation;
    protected  WxTextView mCoursePractice;
    protected  WxTextView invitePeople;
    protected  View lineView;
    protected  View lineView2;
    WxTextView mCourseDescription;
    protected  LinearLayout mLlRule;
    protected  WxTextView tvRuleTitle;
    protected  LinearLayout userRuleLayout;
    protected  LinearLayout teacherRuleLayout;

    /**
     * Live-state row. setLiveStatue fills it from the broadcast status.
     */
    LinearLayout mLlLiveState;
    WxTextView mLiveState;
    WxTextView mLiveArea;


    /**
     * Set once the exam prompt has been shown. doAfterCompetePlay then skips its own "course
     * finished" dialog, so the two prompts never appear together.
     */
    private boolean isShowExamDialog=false;
    /**
     * Mirrors the last setCourseStatus result. While it is true, setCourseDetail does not open the
     * status dialog from showLiveDialog.
     */
    private boolean isForbid=false;
    /**
     * Handed to VoiceListenModel.setFromUser when clickBarrage first creates the listen model.
     */
    protected boolean isUser=true;//用户是否进入听课

    /**
     * Click entry point bound to a fixed set of raw resource id values. The switch below
     * dispatches on the clicked view's id; an id with no case does nothing.
     */
    @OnClick({2131297824, 2131299087, 2131298756, 2131299054, 2131297511, 2131297510, 2131297502, 2131297507,
            2131297500, 2131297504, 2131297722, 2131297721, 2131297655, 2131298732, 2131298632})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_keyboard_voice_layout:
                setImType(IM_TYPE_VOICE);
                break;
            case R.id.im_keyboard_edit_layout:
                setImType(IM_TYPE_TEXT);
                break;
            case R.id.im_keyboard_pic_layout:
                setImType(IM_TYPE_PIC);
                break;
            case R.id.im_keyboard_data_layout:
                setImType(IM_TYPE_DATA);
                break;
            case R.id.im_keyboard_end_layout:
                setImType(IM_TYPE_END);
                break;
            // The list keeps a header row and a pull-to-refresh row ahead of the messages (see the
            // +2 offsets below), so position 2 is the first message.
            case R.id.iv_scroll_top:
                mRecyclerView.getLayoutManager().scrollToPosition(2);
                break;

            case R.id.iv_scroll_bottom:
                scrollBottom();
                break;
            case R.id.pick_up_layout:
                // Each of the three lines reads isShown afresh. The label and the icon are read
                // after the first line has already changed mPPtLayout's visibility.
                mPPtLayout.setVisibility(mPPtImageView.isShown() ? View.GONE : View.VISIBLE);
                mPickUpName.setText(mPPtImageView.isShown() ? "收起" : "展开");
                mPickUpIcon.setSelected(!mPPtImageView.isShown());
                break;
            case R.id.show_comment_button:
                // The button's selected state is the only record of whether the comment overlay is
                // open. It starts selected in init, so the overlay is visible at first.
                mShowCommentButton.setSelected(!mShowCommentButton.isSelected());
                mCommentRecycle.setVisibility(mShowCommentButton.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.question_area_layout:
                // Toggles question mode. sendText reads mQuestionImage's selected state to mark
                // the outgoing comment as a question.
                mQuestionImage.setSelected(!mQuestionImage.isSelected());
                mQuestionArea.setSelected(!mQuestionArea.isSelected());
                break;
            case R.id.send_message:
                // Empty text is rejected with a toast before the double-click guard runs. A valid
                // message is built from the default user, the text and courseId.
                String commentArea = mCommentArea.getText().toString();
                if (Pub.isStringEmpty(commentArea)) {
                    showToast("不能发空消息");
                    return;
                }
                if (Pub.isFastDoubleClick()) return;
                ImData currentHttpUser = new ImData(Config.getDefaultUser(), commentArea, courseId);
                // getCommentType returns 0 here, and the sendText in this class overwrites that
                // value with 1 or 2. The call only matters for subclasses that override sendText.
                currentHttpUser.setComment_type(getCommentType());
                sendText(currentHttpUser);
                break;
            case R.id.iv_barrage:
                clickBarrage();
                break;
            case R.id.promulgator_layout:
                // An agency promulgator opens the agency home page. A non-agency promulgator with
                // organization id 0 opens the own live-room manager. Any other broadcast does
                // nothing.
                if(mBroadcast==null) return;
                if(BoolEnum.isTrue(mBroadcast.getIs_agency())){
                    WxActivityUtil.goToAgencyHomePageActivity(getContext(),mBroadcast.getPromulgator_id());
                }else if(Pub.getInt(mBroadcast.getOrganization_id())==0){
                    MyLiveRoomManageActivity.show(getContext());
                }
                break;
            case R.id.layout_network_tip:
                // Opens the system Wi‑Fi settings from the offline banner that the network
                // listener in init shows.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;

        }
    }
    /**
     * Running totals of voice durations in seconds, one entry per list item. onPlayingTimeUpdate
     * builds it once, on first need while a float exists, and reuses it after that.
     */
    List<Integer> durationList;
    /**
     * Opens listen mode. The VoiceListenModel is created lazily, once, with the broadcast, the
     * pager list and the auditing flag. Each call then syncs it: pager index, message list,
     * playing index, progress in whole seconds (lastOneProgress 65400 ms gives 65) and the head's
     * is_playing value (0 when nothing is queued). Finally it flips the card.
     */
    protected void clickBarrage() {
        if(mBroadcast==null) return;
        if(voiceListenModel==null){
            voiceListenModel=new VoiceListenModel(this);
            voiceListenModel.setFromUser(isUser);
            voiceListenModel.setFinalData(getHoldingActivity(),mBroadcast,pttOrImageList,getPresenter().isFromCompanyAutiding());
        }
        voiceListenModel.mPPtImageViewListenModel.showIndex(mPPtImageView.getCurrentItem());
        int playing=0;
        if(queue!=null&&queue.QueuePeek()!=null){
            playing=queue.QueuePeek().getIs_playing();
        }
        voiceListenModel.changeData(adapter.getListData(),positionInImDataPlaying,lastOneProgress/1000,playing);
        flipClassModel();
    }

    /**
     * Uses the same two-row offset as other scrolls in this class: with 10 messages, the last one
     * sits at position 11, which is itemCount + 1.
     */
    protected void scrollBottom(){
        mRecyclerView.getLayoutManager().scrollToPosition(adapter.getItemCount() + 1);
    }

    /**
     * Hook for subclasses. The value is set on new messages before sendText runs.
     */
    protected int getCommentType() {
        return 0;
    }

    /**
     * Overrides any earlier comment type: 2 when the question toggle is selected, otherwise 1. The
     * message then goes to the presenter.
     */
    protected void sendText(ImData currentHttpUser) {
        if (mQuestionImage.isSelected()){
            currentHttpUser.setComment_type(2);
        }else{
            currentHttpUser.setComment_type(1);
        }
        getPresenter().studentSend(currentHttpUser);
    }

    /**
     * Resets every tab to gray and the four tabs with icons to their plain icons, hides both
     * inline panes, then highlights only the chosen mode. PIC and DATA open separate screens and
     * leave both panes hidden. END only shows a dialog.
     */
    protected void setImType(int type){
        voiceTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        textTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        imgTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        dataTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        endTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));


        imageVoice.setImageResource(R.drawable.ic_d_yyin_xh);
        imageEdit.setImageResource(R.drawable.ic_d_wzii_xh);
        imagePic.setImageResource(R.drawable.ic_d_tpian_xh);
        imageData.setImageResource(R.drawable.ic_d_xliao_xh);


        textLayout.setVisibility(View.GONE);
        voiceLayout.setVisibility(View.GONE);
        switch (type){
            case IM_TYPE_VOICE:
                KeyBoardUtils.closeKeybord(mCommentArea,getContext());
                voiceLayout.setVisibility(View.VISIBLE);
                voiceTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                imageVoice.setImageResource(R.drawable.ic_d_yyin_ac_xh);
                scrollBottom();
                break;
            case IM_TYPE_TEXT:
                KeyBoardUtils.openKeybord(mCommentArea,getContext());
                mCommentArea.requestFocus();
                // In company-auditing mode the text pane stays hidden even though the text tab is
                // highlighted.
                textLayout.setVisibility(getPresenter().isFromCompanyAutiding()?View.GONE:View.VISIBLE);
                textTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                imageEdit.setImageResource(R.drawable.ic_d_wzii_ac_xh);
                scrollBottom();
                break;
            case IM_TYPE_PIC:
                KeyBoardUtils.closeKeybord(mCommentArea,getContext());
                Bundle bundle3 = new Bundle();
                bundle3.putString("course_id", courseId);
                SimpleFragmentActivity.gotoFragmentActivity(this, CoursePictureManagerFragment.class, bundle3);
                imgTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                imagePic.setImageResource(R.drawable.ic_d_tpian_ac_xh);
                break;
            case IM_TYPE_DATA:
                Bundle bundle = new Bundle();
                bundle.putString("course_id", courseId);
                bundle.putString("source", source);
                SimpleFragmentActivity.gotoFragmentActivity(this, CourseInformationDialog.class, bundle);
                KeyBoardUtils.closeKeybord(mCommentArea, getContext());
                dataTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                imageData.setImageResource(R.drawable.ic_d_xliao_ac_xh);
                break;
            case IM_TYPE_END:
                KeyBoardUtils.closeKeybord(mCommentArea, getContext());
                endTagTv.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                // Only the confirm button calls presenter.endCourse. Cancelling or dismissing the
                // dialog leaves the END tab highlighted until the next setImType.
                showDialog(new DialogModel("1.课程内容按约定讲解完成后方可结束直播，否则博思有权强制退款给购课用户。\n" +
                        "2.结束直播后，讲师嘉宾将不能继续发言。\n" +
                        "3.购课金额会在直播结束后的48h内解冻，解冻后方可提现。")
                        .setTitle("结束直播")
                        .setSureText("确定").setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().endCourse();
                            }
                        }));
                break;
            case IM_TYPE_ENDED:
                KeyBoardUtils.closeKeybord(mCommentArea, getContext());
                break;
        }
    }

    /**
     * Shares the course. Returns early until the presenter holds a broadcast. Title becomes
     * "title|type_str" and the description carries the short start~end time. When agency_id is 1,
     * a fixed title prefix and fixed description replace both. The share path embeds courseId and
     * the current customer id.
     */
    @Override
    public void OnRightMenuClick() {
        HttpBroadcast broadcast = getPresenter().getHttpBroadcast();
        if (broadcast == null) return;
        ViewTool.closeKeybord(this);
        String time = String.format("%s~%s", TimeUtils.getShortTime(broadcast.getTime_start()), TimeUtils.getShortTime(broadcast.getTime_end()));
        String title = String.format("%s|%s", broadcast.getTitle(), broadcast.getType_str());
        String description = String.format("时间：%s", time);
        if (Pub.getInt(broadcast.getAgency_id())==1) {
            title = String.format("远航公开课：%s", broadcast.getTitle());
            description = "欢迎加入远航企业实战商学院课堂，讲干货、接地气、有效果，15年来，我们一直坚持高品质！";
        }
        ShareDialogFragment.getInstance(title, description, broadcast.getThumb(), String.format("/course/%s/intro?source_customer_id=%s", courseId, Config.getCustomer_id()))
                .show(getSupportFragmentManager(), ShareDialogFragment.class.getSimpleName());
    }

    /**
     * Records this task with FloatManager again when the activity is reused through a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FloatManager.getInstance().saveTaskInfo(getClass(), courseId,0,false);
    }

    /**
     * Order matters here. The receivers are stored in fields so onDestroy can unregister them.
     * initCommentAdapter must run before setAdapter, or mAdapter would still be null.
     * initDefaultImType runs after the input views are bound, and the flip animators are loaded
     * last.
     */
    @Override
    protected void init() {
        super.init();

        FloatManager.getInstance().saveTaskInfo(getClass(), courseId,0,false);
        netBroadcastReceiver = new NetBroadcastReceiver();
        registerReceiver(netBroadcastReceiver, netBroadcastReceiver.getNetIntentFilter());

        mHomeKeyReceiver = new HomeWatcherReceiver();
        registerReceiver(mHomeKeyReceiver, mHomeKeyReceiver.getNetIntentFilter());


        // Shows the offline banner on disconnect and hides it on reconnect, returning the
        // connection flag unchanged.
        netBroadcastReceiver.setOnNetWorkListener(new NetBroadcastReceiver.NetWorkListener() {
            @Override
            public boolean onNetWork(boolean isConnect) {
                if (isConnect){
                    mLayoutNetworkTip.setVisibility(View.GONE);
                }else{
                    mLayoutNetworkTip.setVisibility(View.VISIBLE);
                }
                return isConnect;
            }
        });

        ActivityTool mActivityTool = new ActivityTool(this);
        mActivityTool.wakeLock();

        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);

        endingButton.setEnabled(false);
        initRequestIcon();
        mShowCommentButton.setSelected(true);
        initCommentAdapter();
        RecyclerViewUtils.InitScrollRecyclerView(mCommentRecycle, getContext());
        mCommentRecycle.setAdapter(mAdapter);
        initDefaultImType();

        initMainRecyclerView();


        initFlipModel();
    }





    /**
     * Kept as fields only so onDestroy can unregister both receivers.
     */
    NetBroadcastReceiver netBroadcastReceiver;
    HomeWatcherReceiver mHomeKeyReceiver;
    /**
     * Shared by every flip. flipClassModel swaps their targets each time, so each set animates
     * whichever face is leaving or entering.
     */
    AnimatorSet mRightOutSet;
    AnimatorSet mLeftInSet;

    /**
     * The right-out listener depends on flipClassModel setting mIsShowBack before it starts the
     * animators. At start it makes the incoming face visible, and at end it hides the outgoing
     * one. Camera distance is density × 10000 (30000 at density 3). On Android, a larger camera
     * distance keeps a 3D rotation from looking overly stretched near the screen.
     */
    protected  void initFlipModel(){
        float scale = getResources().getDisplayMetrics().density;

        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.flip_right_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.flip_left_in);
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if(!mIsShowBack){
                    mLayoutAttendModel.setVisibility(View.VISIBLE);
                }else{
                    mLayoutListenModel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(mIsShowBack){
                    mLayoutAttendModel.setVisibility(View.GONE);
                }else{
                    mLayoutListenModel.setVisibility(View.GONE);
                }
            }
        });

        int cameraDistance = 10000;
        float cameraDis=scale * cameraDistance;
        mLayoutAttendModel.setCameraDistance(cameraDis);
        mLayoutListenModel.setCameraDistance(cameraDis);
    }

    /**
     * Each scroll re-checks whether the playing row is on screen. The jump button scrolls to the
     * queue head's adapter index plus 2.
     */
    protected  void initMainRecyclerView(){
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setTvBackPlayVoice();
            }
        });
        mIvBackPlayVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queue != null && queue.QueuePeek() != null) {
                    int position = adapter.getListData().indexOf(queue.QueuePeek());
                    position += 2;//头部, 下拉刷新
                    mRecyclerView.getLayoutManager().scrollToPosition(position);
                }
            }
        });
    }
    /**
     * Shows the jump-to-playing button only when the queue head's row is off screen. Example: head
     * at data index 5 maps to row 7; with rows 3–10 visible the button is hidden. Showing is
     * posted through voiceLayout, while hiding happens at once. With no head, a visible button is
     * hidden. A head missing from the list gives indexOf −1, that is row 1.
     */
    protected  void setTvBackPlayVoice(){
        if (queue != null && queue.QueuePeek() != null) {
            int position = adapter.getListData().indexOf(queue.QueuePeek());
            position += 2;//头部
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            if (position >= first && position <= last){
                if (mIvBackPlayVoice != null) {
                    mIvBackPlayVoice.setVisibility(View.GONE);
                }
            }else{
                if (voiceLayout != null) {
                    voiceLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mIvBackPlayVoice != null) {
                                mIvBackPlayVoice.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }else{
            if (mIvBackPlayVoice.getVisibility() == View.VISIBLE){
                mIvBackPlayVoice.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Hook for subclasses; by default the screen opens in text mode.
     */
    protected void initDefaultImType() {
        setImType(IM_TYPE_TEXT);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
        source = getParamsString("source");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voice_broadcast;
    }

    /**
     * initHeadView must run before initHeadViewListener, because the listeners attach to the
     * fields it fills from headView.
     */
    @Override
    protected View setHeadView() {
        headView = View.inflate(getContext(), R.layout.activity_voice_broadcast_head, null);
        initHeadView();
        initHeadViewListener();
        return headView;
    }

    /**
     * Set only by setCourseDetail, with a non-null broadcast. Many click handlers return early
     * while it is still null.
     */
    private HttpBroadcast mBroadcast;
    @BindView(R.id.promulgator_user_head)
    WxUserHeadView mPromulgatorUserHead;
    @BindView(R.id.promulgator_name)
    WxTextView mPromulgatorName;

    @BindView(R.id.study_times)
    WxTextView mStudyTimes;
    @BindView(R.id.ppt_image_view)
    PPtImageView mPPtImageView;
    @BindView(R.id.pick_up_name)
    WxTextView mPickUpName;
    @BindView(R.id.pick_up_icon)
    ImageView mPickUpIcon;
    @BindView(R.id.pick_up_layout)
    LinearLayout mPickUpLayout;
    @BindView(R.id.show_comment_button)
    ImageView mShowCommentButton;
    @BindView(R.id.question_image)
    ImageView mQuestionImage;
    @BindView(R.id.question_area)
    WxTextView mQuestionArea;
    @BindView(R.id.question_area_layout)
    LinearLayout question_area_layout;
    @BindView(R.id.comment_recycle)
    RecyclerView mCommentRecycle;
    @BindView(R.id.ppt_layout)
    FrameLayout mPPtLayout;
    @BindView(R.id.iv_back_play_voice)
    ImageView mIvBackPlayVoice;
    @BindView(R.id.layout_listen_model)
    LinearLayout mLayoutListenModel;
    @BindView(R.id.layout_network_tip)
    LinearLayout mLayoutNetworkTip;
    @BindView(R.id.tv_ppt_num)
    TextView mTvPPtNum;
    @BindView(R.id.layout_attend_model)
    RelativeLayout mLayoutAttendModel;
    @BindView(R.id.upload_progress)
    ProgressBar mUploadProgress;
    @BindView(R.id.iv_barrage)
    ImageView mIvBarrage;

    /**
     * Each header view gets its own listener instance, but all of them share the switch in
     * getHeadListener.
     */
    private void initHeadViewListener() {
        mCourseDescription.setOnClickListener(getHeadListener());
        mCourseInformation.setOnClickListener(getHeadListener());
        mCoursePractice.setOnClickListener(getHeadListener());
        invitePeople.setOnClickListener(getHeadListener());
    }

    /**
     * Closes the keyboard first, then routes by view id. Course description needs the loaded
     * broadcast and does nothing before it arrives. Information, practice and guest screens only
     * need courseId (plus source and the customer id).
     */
    public View.OnClickListener getHeadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTool.closeKeybord(getContext());
                Bundle bundle;
                switch (v.getId()) {
                    case R.id.course_description:
                        if (mBroadcast != null) {
                            HttpCourseDetail detail = new HttpCourseDetail();
                            detail.setCourse_id(courseId);
                            detail.setPublic_type(mBroadcast.getPublic_type());
                            detail.setType(mBroadcast.getType());
                            detail.setFromCompanyAuditing(getPresenter().isFromCompanyAutiding());
                            WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
                        }
                        break;
                    case R.id.course_information:
                        bundle = new Bundle();
                        bundle.putString("course_id", courseId);
                        bundle.putString("source", source);
                        bundle.putBoolean("from_user", true);


                        SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseInformationDialog.class, bundle);
                        break;
                    case R.id.course_practice:
                        PracticeDetailModel model = new PracticeDetailModel();
                        model.setCourseId(courseId);
                        model.setCustomerId(Config.getCustomer_id());
                        bundle = new Bundle();
                        bundle.putSerializable("PracticeDetailModel", model);
                        SimpleFragmentActivity.gotoFragmentActivity(getContext(), NewCoursePracticeDetailFragment.class, bundle);
                        break;
                    case R.id.invite_people:
                        bundle = new Bundle();
                        bundle.putString("course_id", courseId);
                        SimpleFragmentActivity.gotoFragmentActivity(getContext(), GuestManagerFragment.class, bundle);
                        break;

                }
            }
        };
    }


    /**
     * Looks each header view up in the inflated headView. This must run after headView is assigned
     * in setHeadView.
     */
    private void initHeadView() {
        mCourseName = (WxTextView) domHeadView(R.id.course_name);
        mLlLiveState = (LinearLayout) domHeadView(R.id.ll_live_state);
        mLiveState = (WxTextView) domHeadView(R.id.live_state);
        mLiveArea = (WxTextView) domHeadView(R.id.live_area);
        mCourseDescription = (WxTextView) domHeadView(R.id.course_description);
        mCourseInformation = (WxTextView) domHeadView(R.id.course_information);
        mCoursePractice = (WxTextView) domHeadView(R.id.course_practice);
        lineView = domHeadView(R.id.line_view);
        lineView2 = domHeadView(R.id.line_view2);
        invitePeople = (WxTextView) domHeadView(R.id.invite_people);
        mLlRule = (LinearLayout) domHeadView(R.id.ll_rule);
        tvRuleTitle = (WxTextView) domHeadView(R.id.tv_rule_title);
        userRuleLayout = (LinearLayout) domHeadView(R.id.user_rule_layout);
        teacherRuleLayout = (LinearLayout) domHeadView(R.id.teacher_rule_layout);
    }

    /**
     * Binds one comment row. The question badge shows only for comment type QUESTION, and the
     * avatar uses the name and avatar fields.
     */
    private void initCommentAdapter() {

        mAdapter = new EasyAdapter<ImData, ViewHolder>(getContext(), R.layout.activity_voice_broadcast_comment_item) {


            @Override
            public void convert(ViewHolder holder, ImData item, final int position) {
                // A fetched comment carries its text in msg_content, one sent from here in ext.
                holder.setVisible(R.id.question_brand_icon, item.getComment_type() == ImData.IM_COMMENT_TYPE_QUESTION);
                holder.setText(R.id.voice_comment_area, Pub.isStringNotEmpty(item.getMsg_content()) ? item.getMsg_content() : item.getExt() != null ? item.getExt().getText() : "");
                ((WxUserHeadView) holder.getView(R.id.voice_user_head)).show(item.getName(), item.getAvatar());
            }
        };
    }
    /**
     * Raw type. addAComment adds ImData items to it, while setComment replaces its list with the
     * presenter's comment list.
     */
    private EasyAdapter mAdapter;

    /**
     * Starts with question mode off, so messages go out with type 1 until the toggle is pressed.
     */
    private void initRequestIcon() {
        mQuestionImage.setSelected(false);
        mQuestionArea.setSelected(false);
    }

    @Override
    public VoiceBroadcastPresenter createPresenter() {
        return new VoiceBroadcastPresenter();
    }

    /**
     * A null broadcast is ignored. Otherwise the broadcast is stored, the header is filled, the
     * live row is updated, and the status dialog opens unless input is forbidden. The pager then
     * uses datum_ppt when it has items, falls back to datum, and hides the pager and its collapse
     * toggle when both are empty.
     */
    @Override
    public void setCourseDetail(HttpBroadcast broadcast) {
        if(broadcast==null)return;
        mBroadcast=broadcast;

        mTitleLayout.setAppTitle(broadcast.getTitle());
        mPromulgatorUserHead.show(broadcast.getPromulgator_name(), broadcast.getPromulgator_avatar());
        mPromulgatorName.setText(Pub.isStringNotEmpty(broadcast.getPromulgator_name()) ? broadcast.getPromulgator_name() : "");
        mStudyTimes.setText(String.format("%s次学习", broadcast.getLearning_times()));
        mCourseName.setText(Pub.isStringNotEmpty(broadcast.getTitle()) ? broadcast.getTitle() : "");
        setLiveStatue(broadcast);

        if(!isForbid)showLiveDialog(broadcast);


        if (Pub.isListExists(broadcast.getDatum_ppt())) {
            initPPtImageView(broadcast.getDatum_ppt());
        } else if (Pub.isListExists(broadcast.getDatum())) {
            initPPtImageView(broadcast.getDatum());
        } else {
            mPPtLayout.setVisibility(View.GONE);
            mPickUpLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The list currently shown in the pager. It is handed to VoiceListenModel when that model is
     * created.
     */
    List<HttpCourseDatum> pttOrImageList;
    VoiceListenModel voiceListenModel;

    /**
     * Shows and fills the pager, keeping the list for listen mode, then shows page 0. On scroll it
     * preloads the neighbour image into the pager's other view: the previous item when
     * positionOffsetPixels is positive, otherwise the next item. It reloads only when the URL
     * differs. On selection the counter reads e.g. "3/10" for position 2 of 10 pages.
     */
    public void initPPtImageView(List<HttpCourseDatum> originDatumList) {
        mPPtLayout.setVisibility(View.VISIBLE);
        mPickUpLayout.setVisibility(View.VISIBLE);
        pttOrImageList = originDatumList;
        mPPtImageView.initView(originDatumList);
        mPPtImageView.setOnPageChangeListener(new PPtImageView.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, float positionOffsetPixels) {
                if (positionOffsetPixels > 0) {
                    int prevItem = mPPtImageView.getPreviousItem();
                    if (!mPPtImageView.getOtherPosterUrl().equals(mPPtImageView.getDataList().get(prevItem).getUrl())) {
                        mPPtImageView.setOtherPosterUrl(mPPtImageView.getDataList().get(prevItem).getUrl());
                        ((WxImageView) mPPtImageView.getOtherViewInImage()).show(mPPtImageView.getOtherPosterUrl());
                    }
                } else {
                    int nextItem = mPPtImageView.getNextItem();
                    if (!mPPtImageView.getOtherPosterUrl().equals(
                            mPPtImageView.getDataList().get(nextItem).getUrl())) {
                        mPPtImageView.setOtherPosterUrl(mPPtImageView.getDataList().get(nextItem).getUrl());
                        ((WxImageView) mPPtImageView.getOtherViewInImage()).show(mPPtImageView.getOtherPosterUrl());
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean overScrollStart) {
                mTvPPtNum.setText((position + 1) + "/" + mPPtImageView.getDataList().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPPtImageView.showIndex(0);
    }

    /**
     * De-duplicates only against the last item: an incoming message whose msg_id equals the last
     * row's is dropped, but matches further back are still added. Messages without a msg_id are
     * always added.
     */
    @Override
    public void addItem(ImData imData) {
        if(adapter.getListData().size()>0&&Pub.isStringNotEmpty(imData.getMsg_id())){
            if(imData.getMsg_id().equals(adapter.getListData().get(adapter.getListData().size()-1).getMsg_id())){
                return;
            }
        }
        adapter.add(imData);
        scrollBottom();
        // The input box is cleared only when the added item carries the text currently typed.
        if (imData.getExt() != null && mCommentArea.getText().toString().equals(imData.getExt().getText())) {
            mCommentArea.setText("");
        }
    }

    /**
     * Appends only while a queue already holds items and the message has a voice URL. New voice
     * messages thus chain onto playback in progress; with no queue or an empty queue they are not
     * queued.
     */
    @Override
    public void addToQueque(ImData imData) {
        if(queue!=null&&queue.QueueLength()>0&& Pub.isStringNotEmpty(imData.getVoiceUrl())){
            queue.enQueue(imData);
        }
    }

    /**
     * Every call first clears the forbidden state, so only the most recent status counts.
     */
    @Override
    public void setCourseStatus(String status) {
        forbidLayout.setVisibility(View.GONE);
        isForbid=false;
        // status 2 forbids input
        if(Pub.getInt(status)==2) {
            isForbid=true;
            forbidLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prompts only when data is present, exams are flagged and the account is not a company
     * account. The message adds a deadline when exams_end_time is non-empty. The flag it sets
     * blocks the later "course finished" dialog.
     */
    @Override
    public void setExamDialog(HttpUpdateWatched data) {
        // 需要考试
        if (data!= null && BoolEnum.isTrue(data.getIs_exams()) && !Config.isCompany()) {
            isShowExamDialog=true;
            String message = String.format("恭喜您，当前课程已经学完，%s", Pub.isStringNotEmpty(data.getExams_end_time()) ? String.format("请在%s之前完成考试！", data.getExams_end_time()) : "请及时完成考试！");
            showDialog(new DialogModel(message)
                    .setSureText("去考试").setCancelText("取消")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ExamWebViewActivity.showExam(getContext(),courseId);
                        }
                    }));
        }
    }

    /**
     * Does nothing until the list view exists. Otherwise it requests course status, resets the
     * list, restarts IM, then requests course details, in that order.
     */
    @Override
    public void onRefresh() {
        if (getWxRecyclerView() == null) return;
        getPresenter().getCourseStatus(courseId);
        getWxRecyclerView().reset();
        getPresenter().initIM();
        getPresenter().getBroadCastCourseDetail(courseId);
    }

    /**
     * An empty status changes nothing, and values other than 3, 4 and 5 leave the views as they
     * were. For 3, start_remaining_time is in seconds and is converted to milliseconds for the
     * countdown (90 gives 90000). For 5, the live row is hidden and the listen-mode button
     * appears.
     */
    protected void setLiveStatue(HttpBroadcast data){
        if(Pub.isStringEmpty(data.getStatus()))return;
        int broadcastStatus = Pub.getInt(data.getStatus());
        switch (broadcastStatus) {
            case 3://direct broadcast not start 直播未开始
                mLiveState.setText("距直播开始：");
                mLiveArea.startCountDownTimerWithDay(Pub.getInt(data.getStart_remaining_time()) * 1000);
                mLlLiveState.setVisibility(View.VISIBLE);
                mIvBarrage.setVisibility(View.GONE);
                break;
            case 4://直播中： 于xxx开课
                mLiveState.setText("直播中：");
                mLiveArea.setText(String.format("于%s开课", data.getTime_start()));
                mLlLiveState.setVisibility(View.VISIBLE);
                mIvBarrage.setVisibility(View.GONE);
                break;
            case 5://direct broadcast complete  直播结束
                mLlLiveState.setVisibility(View.GONE);
                mIvBarrage.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Status 3 offers practice (confirm) or course information (cancel). Status 5 offers playing
     * every voice from the start (confirm) or resuming (cancel). Any other status shows nothing.
     */
    protected void showLiveDialog(HttpBroadcast data){
        if(Pub.isStringEmpty(data.getStatus()))return;
        int broadcastStatus = Pub.getInt(data.getStatus());
        switch (broadcastStatus) {
            case 3://direct broadcast not start 直播未开始
                showDialog(new DialogModel("您可先看看课程资料和练习")
                        .setTitle("直播未开始").setSureText("课程练习").setCancelText("课程资料").setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PracticeDetailModel model = new PracticeDetailModel();
                                model.setCourseId(courseId);
                                model.setCustomerId(Config.getCustomer_id());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("PracticeDetailModel", model);
                                SimpleFragmentActivity.gotoFragmentActivity(getContext(), NewCoursePracticeDetailFragment.class, bundle);
                            }
                        }).setCancelClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewTool.closeKeybord(getContext());
                        Bundle bundle = new Bundle();
                        bundle.putString("course_id", courseId);
                        bundle.putString("source", source);
                        bundle.putBoolean("from_user", true);
                        SimpleFragmentActivity.gotoFragmentActivity(getContext(), CourseInformationDialog.class, bundle);
                    }
                }));
                break;
            case 5://direct broadcast complete  直播结束
                showDialog(new DialogModel("课程已结束").setCancelable(true)
                        .setSureText("从头开始").setCancelText("继续未听完的课程")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Enqueues every type-2 item that has a voice URL, in list order.
                                // They go onto the existing queue if there is one, so items
                                // already queued stay ahead. If anything is queued, playback
                                // starts and the list scrolls to the head's row (index + 2).
                                List<ImData> dataList = adapter.getListData();
                                if (!Pub.isListExists(dataList)) return;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i).getType() == 2 && Pub.isStringNotEmpty(dataList.get(i).getVoiceUrl())) {
                                        if (queue == null) queue = new WxQueue<>();
                                        queue.enQueue(dataList.get(i));
                                    }
                                }
                                if (queue != null && queue.QueueLength() > 0) {
                                    playVoice();
                                    int position = adapter.getListData().indexOf(queue.QueuePeek());
                                    position += 2;//头部
                                    mRecyclerView.getLayoutManager().scrollToPosition(position);
                                }
                            }
                        })
                        .setCancelClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        playFromLastReadVoice();
                    }
                }));

                break;
        }
    }

    /**
     * Scans backwards for the newest read voice message and starts from its index, or from 0 when
     * none is read. Every voice message from there to the end is then enqueued. Example: voices at
     * 1, 4, 7, 9 with 4 read and 7 unread queue 4, 7, 9. When nothing is read, all four are
     * queued.
     */
    private void playFromLastReadVoice() {
        List<ImData> dataList = adapter.getListData();

        if (!Pub.isListExists(dataList)) return;
        int noReadVoiceMsgLastIndex = 0;
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (dataList.get(i).getType() == 2 && Pub.isStringNotEmpty(dataList.get(i).getVoiceUrl())) {
                if (BoolEnum.isTrue(dataList.get(i).getIs_read())) {
                    // resume from the last read voice itself
                    noReadVoiceMsgLastIndex = i;
                    break;
                }
            }
        }
        for (int i = noReadVoiceMsgLastIndex; i < dataList.size(); i++) {
            if (dataList.get(i).getType() == 2 && Pub.isStringNotEmpty(dataList.get(i).getVoiceUrl())) {
                if (queue == null) queue = new WxQueue<>();
                queue.enQueue(dataList.get(i));
            }
        }
        if (queue != null && queue.QueueLength() > 0) {
            playVoice();
            int position = adapter.getListData().indexOf(queue.QueuePeek());
            position += 2;//头部
            mRecyclerView.getLayoutManager().scrollToPosition(position);
        }
    }

    /**
     * Hook for subclasses. When it returns false, onStop and back press skip the float window
     * entirely.
     */
    protected boolean needFloat(){
        return true;
    }

    /**
     * Appends a live comment and smooth-scrolls the overlay to it.
     */
    @Override
    public void addAComment(ImData onlineCourseComment) {
        mAdapter.add(onlineCourseComment);
        mCommentRecycle.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void setComment(List<HttpOnlineCourseComment> newData) {
        mAdapter.putList(newData);
    }

    /**
     * Playback queue; its head is the item being played or prepared. It is created by clickVoice
     * and the resume paths, grows through addToQueque, and shrinks on each completion. It is
     * cleared when a preparing item is clicked again and by doAfterGetCourseLisens.
     */
    WxQueue<ImData> queue;

    /**
     * Returns null here; this screen keeps no upload task queue.
     */
    @Override
    public WxQueue<VoiUpTask> getTaskQueue() {
        return null;
    }



    /**
     * Request code 2036 is routed to setSelectPicture before the base handling runs. The raw list
     * is passed on unchecked.
     */
    @Override
    protected void setFromOtherList(int requestCode, List data) {
        if (requestCode == 2036) {
            setSelectPicture(data);
        }
        super.setFromOtherList(requestCode, data);
    }

    /**
     * An empty or missing list is ignored; otherwise the presenter sends the pictures starting
     * from index 0.
     */
    private void setSelectPicture(List<CoursePictureManagerFragment.CoursePicture> data) {
        if (!Pub.isListExists(data)) return;
        getPresenter().teacherSendPictures(data, 0);
    }

    /**
     * Always stops the current player first. Nothing else happens when there is no queue or no
     * jump button. An empty queue only hides the button. Otherwise, 100 ms later, the pager jumps
     * to the head's bound image and the head's adapter index is compared with
     * positionInImDataPlaying. If they match, the same item restarts and seeks back to
     * lastOneProgress. If not, the new index is recorded. The head's relative voiceUrl is joined
     * to a fixed base address.
     */
    private void playVoice() {
        stopPlayer();
        if (queue != null&&mIvBackPlayVoice!=null) {
            if(queue.QueueLength()<=0){
                if (mIvBackPlayVoice.getVisibility() == View.VISIBLE){
                    mIvBackPlayVoice.setVisibility(View.GONE);
                }
                return;
            }
            setTvBackPlayVoice();
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   if(queue.QueuePeek()==null)return;
                   showVoiceBindImage();
                   int position = adapter.getListData().indexOf(queue.QueuePeek());
                   if(positionInImDataPlaying!=null&&positionInImDataPlaying==position){
                       getPlayer().setTempProgress(lastOneProgress);
                   }else {
                       positionInImDataPlaying = position;
                   }
                   getPlayer().start("http://res.media.example" + queue.QueuePeek().getVoiceUrl());
               }
           },100);

        }
    }

    private void stopPlayer() {
        if(player!=null)player.stop();
    }
    /**
     * Adapter index of the last started queue head; null before the first play. Listen mode, the
     * float window callbacks and the resume-in-place logic in playVoice all read it.
     */
    Integer positionInImDataPlaying=null;
    /**
     * Latest playback position in milliseconds, updated on every time tick and reset to 0 on
     * completion.
     */
    int lastOneProgress=0;

    /**
     * Jumps both the main pager and, when it exists, the listen-mode pager to the image whose
     * datum id the head voice carries. It does nothing when the pager is empty or no head exists.
     */
    public void showVoiceBindImage(){
        if(mPPtImageView==null||!Pub.isListExists(mPPtImageView.getDataList()))return;
        if(queue.QueuePeek()==null)return;
        mPPtImageView.showImageWithId(queue.QueuePeek().getDatum_id());
        if(voiceListenModel!=null&&voiceListenModel.mPPtImageViewListenModel!=null){
            voiceListenModel.mPPtImageViewListenModel.showImageWithId(queue.QueuePeek().getDatum_id());
        }
    }

    /**
     * Reports the read to the presenter, marks the item as read ("1") locally when it is not read
     * yet, and redraws the list.
     */
    private void readMsg(ImData imData) {
        if (imData == null) return;
        getPresenter().readMsg(imData);
        if (!BoolEnum.isTrue(imData.getIs_read())) {
            imData.setIs_read("1");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * True while the user drags a seek bar. Time ticks then leave both the bar and the listen
     * limit alone, so the drag is not overwritten.
     */
    private boolean isStartTrackingTouch = false;
    /**
     * The bar of the most recently bound playing or paused row. Time ticks write progress into it.
     */
    private SeekBar currentSeekBar;

    /**
     * Load-more is disabled; the list only refreshes.
     */
    @Override
    protected  boolean setLoadEnable(){
        return false;
    }

    /**
     * Hides every message variant, then shows name plus role and the avatar. With no ext payload
     * it stops there. Type 0 shows text, 1 shows an image and 2 shows a voice bubble; other types
     * keep only the header.
     */
    @Override
    protected void doConvert(ViewHolder holder, final ImData item, final int position) {
        if (item == null) return;
        int type = item.getType();

        ImageView imageView = (ImageView) holder.getView(R.id.item_message_left_pic);
        holder.setVisible(R.id.item_message_left_voice_layout, false);
        holder.setVisible(R.id.item_message_left_text, false);
        imageView.setVisibility(View.GONE);

        holder.setText(R.id.item_message_left_name, item.getName() + " " + GuestTypeEnum.getRole(item.getRoleString()));
        ((WxUserHeadView) holder.getView(R.id.item_message_left_image)).show(item.getName(), item.getAvatar());
        if (item.getExt() == null) return;

        switch (type) {
            case 0:
                holder.setVisible(R.id.item_message_left_text, true);
                holder.setText(R.id.item_message_left_text, item.getExt().getText());
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                GlideHelps.showImageRadiusHold(item.getExt().getSrc(), imageView, R.mipmap.image_loading, 5);

                // Opens the zoom viewer over all picture messages, starting at the clicked one.
                // Example: pictures at rows 2, 5 and 9 with row 5 clicked give showPos 1.
                holder.setOnClickListener(R.id.item_message_left_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> mUrls = new ArrayList<String>();
                        int showPos = 0;
                        for (int i = 0; i < adapter.getListData().size(); i++) {
                            if (adapter.getListData().get(i).getType() == 1) {
                                mUrls.add(adapter.getListData().get(i).getExt().getSrc());
                                if (position == i) {
                                    showPos = mUrls.size() - 1;
                                }
                            }
                        }
                        WxActivityUtil.goToZoomableActivity(getContext(), mUrls, showPos);
                    }
                });
                break;
            case 2:
                holder.setVisible(R.id.item_message_left_unread, !BoolEnum.isTrue(item.getIs_read()));
                holder.setVisible(R.id.item_message_left_voice_layout, true);
                holder.setText(R.id.item_message_left_duration, item.getDurationString());

                // 播放框
                final View voiceView = holder.getView(R.id.item_message_left_voice_click);
                // Bubble width grows with duration: duration × 1.8 + 72 dp, so 10 s gives 90 dp
                // and 60 s gives 180 dp, converted to pixels.
                ViewGroup.LayoutParams lp = voiceView.getLayoutParams();
                lp.width = UIUtil.dip2px(getContext(), Pub.getInt(item.getExtDuration()) * 1.8 + 72.0);
                voiceView.setLayoutParams(lp);

                ImageView voiceImg = (ImageView) holder.getView(R.id.item_message_left_voice_img);
                final SeekBar seekBar = (SeekBar) holder.getView(R.id.seek_bar);
                View voiceClickView = holder.getView(R.id.v_voice_click);

                ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_message_progress);
                // While the item is preparing, a spinner replaces the icon and click area, so it
                // cannot be clicked again mid-prepare.
                if (item.isIs_prepare()) {
                    progressBar.setVisibility(View.VISIBLE);
                    voiceImg.setVisibility(View.GONE);
                    voiceClickView.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    voiceImg.setVisibility(View.VISIBLE);
                    voiceClickView.setVisibility(View.VISIBLE);
                }

                // Playing state (1). The bar's range is duration in milliseconds (25 s gives
                // 25000), its progress comes from the player, and the icon animates. This row's
                // bar becomes currentSeekBar. Example of the drag limit: make_type 0, unread,
                // limit 12000, released at 20000, snaps back to 12000 with a toast. The seek then
                // runs either way.
                if (item.getIs_playing() == 1) {
                    seekBar.setMax(Pub.getInt(item.getExtDuration()) * 1000);
                    currentSeekBar = seekBar;
                    seekBar.setProgress(getPlayer().getCurrentPosition());
                    voiceImg.setImageResource(R.drawable.voice_anim);
                    ((AnimationDrawable) voiceImg.getDrawable()).start();
                    UIUtil.setVisibility(seekBar, true);
                    UIUtil.setVisibility(voiceClickView, false);
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            isStartTrackingTouch = true;
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // unread voice cannot be dragged past the furthest listened position
                            if(Pub.getInt(mBroadcast.getMake_type())==0&&
                                    !BoolEnum.isTrue(item.getIs_read())&&
                                    item.getMaxListenProgress()<seekBar.getProgress()){
                                seekBar.setProgress(item.getMaxListenProgress());
                                ToastTool.showShort(getContext(),"学习进度小于100%不可向前拖动");
                            }
                            getPlayer().seekTo(seekBar.getProgress());
                            isStartTrackingTouch = false;
                        }
                    });
                    voiceClickView.setOnClickListener(null);
                } else if(item.getIs_playing() == 2){
                    seekBar.setMax(Pub.getInt(item.getExtDuration()) * 1000);
                    currentSeekBar = seekBar;
                    seekBar.setProgress(getPlayer().getCurrentPosition());
                    voiceImg.setImageResource(R.drawable.msg_animation_sound_3_xh);
                    UIUtil.setVisibility(seekBar, true);
                    UIUtil.setVisibility(voiceClickView, false);
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            isStartTrackingTouch = true;
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            getPlayer().seekTo(seekBar.getProgress());
                            getPlayer().play();
                            item.setIs_playing(1);
                            notifyDataSetChanged();
                            isStartTrackingTouch = false;
                            showVoiceBindImage();
                        }
                    });
                    voiceClickView.setOnClickListener(null);
                } else {
                    voiceImg.setImageResource(R.drawable.msg_animation_sound_3_xh);

                    UIUtil.setVisibility(seekBar, false);
                    UIUtil.setVisibility(voiceClickView, true);
                    seekBar.setOnSeekBarChangeListener(null);
                    seekBar.setProgress(0);
                    voiceClickView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Pub.isFastDoubleClick(1000)) return;
                            FloatManager.getInstance().recordPlayEngine(VoiceBroadcastActivity.this);
                            clickVoice(position);
                        }
                    });
                }
                // The icon click works the same way in every state. clickVoice decides whether
                // that means start, pause, resume or stop.
                voiceImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Pub.isFastDoubleClick(1000)) return;
                        FloatManager.getInstance().recordPlayEngine(VoiceBroadcastActivity.this);
                        clickVoice(position);
                    }
                });
                break;
        }
    }

    /**
     * Toggles playback from a row. For the current head: paused means resume, playing means pause,
     * anything else (e.g. preparing) resets its flags, stops and clears the queue. Any other row
     * resets the old head and builds a new queue. The clicked item comes first, then every later
     * item with a voice URL whatever its type. Example: a click on 3 with voices at 3, 6 and 8
     * queues 3, 6, 8.
     */
    protected void clickVoice(int position) {
        if(adapter.getItemCount()<=0)return;
        ImData item = adapter.getItem(position);
        if (item == null) return;
        if (Pub.isStringEmpty(item.getVoiceUrl())) return;

        if(queue!=null&&queue.QueuePeek()!=null){
            if(queue.QueuePeek()==item&&item.getIs_playing() == 2){
                getPlayer().play();
                showVoiceBindImage();
                return;
            }
            if(queue.QueuePeek()==item&&item.getIs_playing() == 1){
                getPlayer().pause();
                return;
            }

            queue.QueuePeek().setIs_prepare(false);
            queue.QueuePeek().setIs_playing(0);
            adapter.notifyDataSetChanged();

            if(queue.QueuePeek()==item) {
                stopPlayer();
                queue.clear();
                return;
            }

        }
        queue=new WxQueue<>();
        queue.enQueue(item);
        int index=position+1;
        if(index<adapter.getItemCount()){
            for (;index<adapter.getItemCount() ; index++) {
                ImData imData = adapter.getItem(index);
                if (imData==null)continue;
                if(Pub.isStringNotEmpty(imData.getVoiceUrl()))
                    queue.enQueue(imData);
            }
        }

        playVoice();
    }


    /**
     * Created lazily by getPlayer, which is the only place that creates it.
     */
    private Player player;
    public Player getPlayer(){
        if(player==null)player=new Player();
        return player;
    }




    /**
     * Turns player events into item flags and list redraws. onStart marks the head as preparing.
     * onAfterPrepared switches it to playing (1), onPause to paused (2) and onPlay back to 1.
     * onComplete dequeues and moves on; failures reset a still-preparing head. The float window
     * receives action 0 at start, 1 when prepared, 2 on pause and 3 when the queue runs out.
     */
    class Player  extends AudioPlayer {
        /**
         * Resume offset in milliseconds. It is applied once, right after the next start.
         */
        private int tempProgress;
        @Override
        public void onStart() {
            if(queue==null)return;
            ImData imData = queue.QueuePeek();
            if(imData!=null){
                // When make_type is non-zero, a voice counts as read as soon as it starts. With
                // make_type 0 it counts only on completion, in onComplete.
                if(Pub.getInt(mBroadcast.getMake_type())!=0)readMsg(imData);
                imData.setIs_prepare(true);
                notifyDataSetChanged();
            }
            if(FloatManager.getInstance().getBaseFloat()!=null)FloatManager.getInstance().getBaseFloat().setAction(0);
        }

        @Override
        public void onPause() {
            super.onPause();
            if(FloatManager.getInstance().getBaseFloat()!=null)FloatManager.getInstance().getBaseFloat().setAction(2);
            if (queue != null && queue.QueuePeek() != null) {
                if(adapter==null)return;
                queue.QueuePeek().setIs_playing(2);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPlay() {
            super.onPlay();
            if (queue != null && queue.QueuePeek() != null) {
                if(adapter==null)return;
                queue.QueuePeek().setIs_playing(1);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onAfterStart() {
            super.onAfterStart();
            // Zeroed after use, so later starts begin at the beginning.
            if(tempProgress>0){
                seekTo(tempProgress);
                tempProgress=0;
            }
        }

        public void setTempProgress(int tempProgress) {
            this.tempProgress = tempProgress;
        }

        /**
         * Progress is reset first. The queue advances only while the head is active (is_playing
         * not 0), so a head that was already reset does not trigger the next item. After
         * advancing, the finish check runs and the next voice starts. When listen mode is showing
         * and nothing is left, it is told playback finished.
         */
        @Override
        public void onComplete() {
            super.onComplete();
            lastOneProgress=0;
            if(queue==null)return;
            ImData imData = queue.QueuePeek();
            if(Pub.getInt(mBroadcast.getMake_type())==0)readMsg(imData);
            if (imData != null && imData.getIs_playing() != 0) {
                queue.deQueue();
                imData.setIs_playing(0);
                adapter.notifyDataSetChanged();
                doAfterCompetePlay();
                playVoice();
            }
            if(voiceListenModel!=null&&mLayoutListenModel.getVisibility()==View.VISIBLE&&queue.QueuePeek()==null)
                voiceListenModel.setProgressFromOther(true,positionInImDataPlaying,0);
        }

        @Override
        public void onStop() {
            super.onStop();
        }

        /**
         * Each tick stores the position, pushes it to the visible bar and the listen-limit field
         * (see the comment above), and forwards whole seconds to visible listen mode. For the
         * float window, the first tick only builds durationList. Example: voice 10 s, a text row,
         * voice 20 s give [10, 10, 30]. From the next tick on, the percentage comes from that
         * list.
         */
        @Override
        public void onPlayingTimeUpdate(int currentPosition) {
            super.onPlayingTimeUpdate(currentPosition);
            lastOneProgress=getCurrentPosition();
            // seekBar 正在拖动时不更新
            if (currentSeekBar != null && !isStartTrackingTouch) {
                // The furthest playback position is stored as the item's listen limit, but only
                // while the bar is not being dragged. It is the limit that the make_type 0 drag
                // check compares against.
                currentSeekBar.setProgress(lastOneProgress);
                if (queue != null && queue.QueuePeek() != null) {
                    queue.QueuePeek().setMaxListenProgress(lastOneProgress);
                }
            }

            if (voiceListenModel != null&&mLayoutListenModel!=null&&mLayoutListenModel.getVisibility()==View.VISIBLE) {
                voiceListenModel.setProgressFromOther(false,positionInImDataPlaying, lastOneProgress / 1000);
            }
            if(FloatManager.getInstance().getBaseFloat()!=null){
                if(durationList==null){
                    durationList=new ArrayList<>();
                    List<ImData> dataList = adapter.getListData();
                    if(Pub.isListExists(dataList)){
                        int count=0;
                        int len=dataList.size();
                        for (int i = 0; i < len; i++) {
                            if(dataList.get(i).getType() == 2 && Pub.isStringNotEmpty(dataList.get(i).getVoiceUrl())){
                                count+=Pub.getInt(dataList.get(i).getExtDuration());
                                durationList.add(count);
                            }else{
                                durationList.add(count);
                            }
                        }
                    }
                }else{
                    int byAll = VoiceListenModel.convertProgress2All(durationList, positionInImDataPlaying,lastOneProgress / 1000);
                    FloatManager.getInstance().getBaseFloat().setProgressPercent(byAll);
                }
            }
        }
        /**
         * Resets the head only if it was still preparing. The queue is not advanced, so the failed
         * item stays at the head.
         */
        @Override
        public void onFail(Exception e) {
            ImData imData = queue.QueuePeek();
            if(imData != null&&imData.isIs_prepare()){
                imData.setIs_prepare(false);
                imData.setIs_playing(0);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPlayError(MediaPlayer mp, int what, int extra) {
            //播放异常
            ImData imData = queue.QueuePeek();
            if(imData!=null&&imData.isIs_prepare()){
                imData.setIs_prepare(false);
                imData.setIs_playing(0);
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * The head leaves the preparing state and becomes playing. Only then does the float window
         * get action 1.
         */
        @Override
        protected void onAfterPrepared(MediaPlayer mp) {
            super.onAfterPrepared(mp);
            ImData imData = queue.QueuePeek();
            if(imData!=null&&imData.isIs_prepare()){
                imData.setIs_prepare(false);
                imData.setIs_playing(1);
                adapter.notifyDataSetChanged();
                if(FloatManager.getInstance().getBaseFloat()!=null)FloatManager.getInstance().getBaseFloat().setAction(1);
            }
        }
    };

    /**
     * Runs after a dequeue and acts only when the queue is now empty. The float window gets action
     * 3. The "course finished" dialog appears only when the list has at least one voice message,
     * every voice message is read, and the exam prompt has not been shown. Its confirm button
     * opens course assessment.
     */
    protected void doAfterCompetePlay() {
        if (queue == null) return;
        if (queue.QueuePeek() != null) return;
        //从第一个顺序检索 有未读的语音就是未学完，全部已读才是学完
        if(FloatManager.getInstance().getBaseFloat()!=null)FloatManager.getInstance().getBaseFloat().setAction(3);
        List<ImData> dataList = adapter.getListData();
        if(!Pub.isListExists(dataList)) return;
        boolean isRead = false;
        boolean isUnReadVoice = false;
        for (int i = 0; i < dataList.size(); i++) {
            ImData imData = dataList.get(i);
            if (imData.getType() == 2 && Pub.isStringNotEmpty(imData.getVoiceUrl())) {
                if (!BoolEnum.isTrue(imData.getIs_read())) {
                    isUnReadVoice = true;
                    break;
                }
                isRead=true;
            }
        }
        if (isUnReadVoice) return;
        if(!isRead) return;
        if(isShowExamDialog)return;
        showDialog(new DialogModel("课程已学完").setSureText("课程评估").setCancelable(true)
                .setCancelClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 评价课程
                                WxActivityUtil.goCourseAssessment(getContext(), courseId, "");
                            }
                        }));
    }

    /**
     * Switched by event codes 2061 (true) and 2077 (false), and handed to AudioFloat when onStop
     * creates the float.
     */
    boolean  bl_front=true;

    /**
     * Returns true, so event() receives the codes that update bl_front.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int code) {
        super.event(code);
        if(code==2061){
            bl_front=true;
        }else if(code==2077){
            bl_front=false;
        }
    }



    /**
     * Coming back to the front hides the float window if it was created from this activity's
     * context.
     */
    @Override
    protected void onStart() {
        super.onStart();
        BaseFloat baseFloat = FloatManager.getInstance().getBaseFloat();
        if(baseFloat!=null&&baseFloat.getmContext()==getContext()){
            baseFloat.hideFloat(false);
        }
    }
    /**
     * A float is built only when this is not a finish, needFloat is true, the course status is 5,
     * the player state is 2 and the permission check returns 1. Its callback maps 1 and 2 to
     * toggling the current row and 4 to starting the first voice item. The total duration passed
     * in is the sum over type-2 voice messages. The float is then registered with FloatManager
     * under this class and courseId.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (!isFinishing()&& needFloat()) {
            if(mBroadcast!=null&&Pub.getInt(mBroadcast.getStatus())==5&&getPlayer().getState()==2){
                int flag = FloatManager.checkFloatPermission(getContext(), null, false);
                switch (flag) {
                    case 0:
                        break;
                    case 2:
                        break;
                    case 1:
                        //out floatview
                        AudioFloat audioFloat = new AudioFloat(getContext(), new CallBack<Integer>() {
                            @Override
                            public void call(Integer data) {
                                switch (data) {
                                    case 1:
                                        if (positionInImDataPlaying != null) {
                                            clickVoice(positionInImDataPlaying);
                                            if(voiceListenModel!=null)voiceListenModel.setmIsPlaying(1);
                                        }
                                        break;
                                    case 2:
                                        if (positionInImDataPlaying != null) {
                                            clickVoice(positionInImDataPlaying);
                                            if(voiceListenModel!=null)voiceListenModel.setmIsPlaying(2);
                                        }
                                        break;
                                    case 4:
                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                            ImData imData = adapter.getItem(i);
                                            if (imData == null) continue;
                                            if (Pub.isStringNotEmpty(imData.getVoiceUrl())) {
                                                clickVoice(i);
                                                if(voiceListenModel!=null)voiceListenModel.setmIsPlaying(1);
                                                break;
                                            }
                                        }
                                        break;
                                }
                            }
                        },bl_front);
                        List<ImData> dataList = adapter.getListData();
                        int sum=0;
                        if(Pub.isListExists(dataList)){
                            int len=dataList.size();
                            for (int i = 0; i < len; i++) {
                                if(dataList.get(i).getType() == 2 && Pub.isStringNotEmpty(dataList.get(i).getVoiceUrl())){
                                    sum+=Pub.getInt(dataList.get(i).getExtDuration());
                                }
                            }
                        }
                        audioFloat.setData(mBroadcast.getTitle(), mBroadcast.getThumb(), mBroadcast.getType_str(),sum,  mBroadcast.getTeacher_expand());
                        audioFloat.createFloatView();
                        FloatManager.getInstance().setBaseFloat(audioFloat,this.getClass(),courseId,0);
                        break;
                }

            }
        }
    }

    /**
     * Records this task so FloatManager code can return to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainApplication.return_task_id = getTaskId();
    }

    /**
     * Listen mode is flipped back first. Otherwise return_task_id is cleared. For an ended course
     * with the player in state 2, the permission flag decides: 0 goes back normally, 2 keeps the
     * task id for the settings round-trip, 1 moves the task to the background, and any other value
     * swallows the press. The callback finishes the activity if it later reports 0.
     */
    @Override
    public void onBackPressed() {
        if(mIsShowBack){
            flipClassModel();
            return;
        }
        MainApplication.return_task_id=-1;
        if(needFloat()){
            if(mBroadcast!=null&&Pub.getInt(mBroadcast.getStatus())==5&&getPlayer().getState()==2) {
                int flag = FloatManager.checkFloatPermission(getContext(), new CallBack<Integer>() {
                    @Override
                    public void call(Integer data) {
                        if(data==0)finish();
                    }
                }, true);

                switch (flag) {
                    case 0:
                        super.onBackPressed();
                        return;
                    case 2://到设置开启悬浮窗权限
                        MainApplication.return_task_id = getTaskId();
                        return;
                    case 1://返回桌面
                        moveTaskToBack(true);
                        return;
                }
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Clears this activity's task record in FloatManager, stops audio and releases the presenter
     * before unregistering the receivers from init.
     */
    @Override
    protected void onDestroy() {
        FloatManager.getInstance().saveTaskInfo(getClass(), null,0,true);
        stopPlayer();
        getPresenter().destroy();
        if (netBroadcastReceiver != null) {
            unregisterReceiver(netBroadcastReceiver);
        }
        if (mHomeKeyReceiver != null) {
            unregisterReceiver(mHomeKeyReceiver);
        }
        super.onDestroy();
    }

    /**
     * Also empties the input box, not only the keyboard.
     */
    @Override
    public void closeKeybord() {
        KeyBoardUtils.closeKeybord(getContext());
        mCommentArea.setText("");
    }

    @Override
    public String setAppTitle() {
        return "";
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoaded() {

    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_message_left;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }


    /**
     * A refresh that arrives while a queue is active stops playback, clears the queue and returns.
     * Otherwise auto-resume from the last read voice runs only when data is non-empty, the status
     * is 4 and the user is neither a guest nor the promulgator.
     */
    @Override
    public void doAfterGetCourseLisens(List<HttpOnlineCourseComment> data) {
        if(queue!=null&&queue.QueueLength()>0){
            queue.clear();
            stopPlayer();
            setTvBackPlayVoice();
            return;
        }
        if(!Pub.isListExists(data))return;
        if(Pub.getInt(mBroadcast.getStatus())!=4)return;
        if(BoolEnum.isTrue(mBroadcast.getIs_guest())||BoolEnum.isTrue(mBroadcast.getIs_promulgator()))return;
        playFromLastReadVoice();
    }



    /**
     * Commands from listen mode. 1 pauses the head. 2 resumes a paused head or, failing that,
     * starts a row: the current one when not from the list, otherwise index when it is at least 0.
     * 3 seeks to rProgress seconds, for example 45 gives 45000 ms. For another row it starts that
     * row and stores the offset, which works because playVoice defers the real start by 100 ms and
     * onAfterStart applies it.
     */
    public void playerSeekToFromListenModel(boolean isFromList, int mIsPlaying, int index, int rProgress) {
        if(mIsPlaying==1&&queue!=null&&queue.QueuePeek()!=null){
            queue.QueuePeek().setIs_playing(2);
            adapter.notifyDataSetChanged();
            getPlayer().pause();
        }else if(mIsPlaying==2){
            if (queue!=null&&queue.QueuePeek()!=null&&queue.QueuePeek().getIs_playing() == 2){
                queue.QueuePeek().setIs_playing(1);
                adapter.notifyDataSetChanged();
                getPlayer().play();
            }
            else {
                if(!isFromList&&positionInImDataPlaying!=null)
                    clickVoice(positionInImDataPlaying);
                else if(index>=0){
                    clickVoice(index);
                }
            }

        }else if(mIsPlaying==3){
            if(positionInImDataPlaying!=null&&positionInImDataPlaying==index){
                getPlayer().seekTo(rProgress*1000);
            }else{
                //to play
                clickVoice(index);
                getPlayer().setTempProgress(rProgress*1000);
            }
        }
    }

    /**
     * mIsShowBack changes before the animators start, because the right-out listener reads it to
     * decide which face to show and hide. Forward, the attend face leaves and the listen face
     * enters; backward is the reverse.
     */
    public void flipClassModel(){
        if(!mIsShowBack){
            mIsShowBack=true;
            //属性动画显示后面的view
            mRightOutSet.setTarget(mLayoutAttendModel);
            mLeftInSet.setTarget(mLayoutListenModel);
            mRightOutSet.start();
            mLeftInSet.start();
        }else{
            mIsShowBack=false;
            //属性动画显示正面的view
            mRightOutSet.setTarget(mLayoutListenModel);
            mLeftInSet.setTarget(mLayoutAttendModel);
            mRightOutSet.start();
            mLeftInSet.start();
        }
    }
    /**
     * True while the listen-mode face is showing. onBackPressed flips back instead of leaving.
     */
    boolean mIsShowBack = false;

    /**
     * Picks which of the two course-room classes to launch, so two courses can hold separate
     * tasks. With a float window: the same course keeps the class the float belongs to, and a
     * different course destroys the float and takes the other class. Without one: task_play's
     * course maps to this class, task_play_copy's to the copy. Any other course takes the slot
     * that getHighCreatePriorityOnTask names and gets FLAG_ACTIVITY_CLEAR_TASK.
     */
    public static Class<?> showClass(Intent it,String thisCourseId){
        Class tClass=VoiceBroadcastActivity.class;
        if(FloatManager.getInstance().getBaseFloat()!=null){
           boolean isSame = thisCourseId.equals(FloatManager.getInstance().getCourseId());
            boolean  isThis=false;
            // A class whose simple name ends in "Copy" counts as the copy; anything else counts as
            // this class.
            if(!FloatManager.getInstance().getClassType().getSimpleName().endsWith("Copy")) {
                isThis=true;
            }
            if(!isSame)FloatManager.getInstance().getBaseFloat().destroy();
            if(isSame){
                if(!isThis) tClass=VoiceBroadcastActivityCopy.class;
            }else{
                if(isThis) tClass=VoiceBroadcastActivityCopy.class;
            }
        }else{
            if(!thisCourseId.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play"))) {
                if (thisCourseId.equals(FloatManager.getInstance().getTaskCourseMap().get("task_play_copy"))) {
                    tClass = VoiceBroadcastActivityCopy.class;
                }else{
                    String key = FloatManager.getInstance().getHighCreatePriorityOnTask();
                    if(!"task_play".equals(key))tClass=VoiceBroadcastActivityCopy.class;
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
        }
        return tClass;
    }
}
