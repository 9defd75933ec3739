/*
 * Screen for writing a comment on a share or a club post, with an expression panel that slides in
 * and out. onCreate runs initView, initData and initListener in that order. initData loads the
 * animations and input manager that the listeners need, and works out the target from intent
 * extras or from an item cached in ApplicationInfo under the tag and position extras. The Send
 * button posts to ShareService when a Share is known, otherwise to ClubPostService for a Post, and
 * closes the screen on success. isshowbq tracks whether the panel is open and changes only when a
 * slide animation ends.
 */
package com.raltevia.weixue.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Comment;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.entity.model.ExpressionView;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(layout = R.layout.comment_layout)
public class CommentActivity extends BaseActivity implements ExpressionView.OnSelectExpression {
    @ViewInject(id = R.id.comment_et)
    private EditText commentET;
    @ViewInject(id = R.id.create_km_firstPage_select)
    private ImageView first_select;
    @ViewInject(id = R.id.create_km_secondPage_select)
    private ImageView second_select;
    @ViewInject(id = R.id.create_km_threePage_select)
    private ImageView three_select;
    @ViewInject(id = R.id.create_km_viewpager)
    private ViewPager bq_viewpg;
    @ViewInject(id = R.id.bp_tag)
    private ImageButton bq_tag;
    @ViewInject(id = R.id.create_km_bq_ll)
    private LinearLayout bq_ll;
    /**
     * 是否显示表情
     */
    protected boolean isshowbq;
    private Animation pushInDown, pushOutDown;
    private InputMethodManager imm;
    private String commentId;
    private ClubPostService mClubPostService;
    private Post post;
    /**
     * Id of the cached Post or Share. Only the club post path sends it.
     */
    private int shareId;
    private String tagType;
    private ShareService mShareService;
    private String ent_id;
    private Share share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Order matters: initListener uses pushInDown, pushOutDown and imm, which initData
        // creates. Running it first would hit null fields.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        bq_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so it does not stay open over the panel.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                toggle();
            }
        });

        pushInDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isshowbq = true;
                bq_ll.setVisibility(View.VISIBLE);
            }
        });

        pushOutDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isshowbq = false;
                bq_ll.setVisibility(View.GONE);
            }
        });

        commentET.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the text field closes an open panel. Returning false lets the EditText
                // still handle the touch, so the cursor moves and the keyboard opens.
                if (isshowbq)
                    toggle();
                return false;
            }
        });
    }

    private void toggle() {
        if (!isshowbq) {
            bq_ll.startAnimation(pushInDown);
        } else
            bq_ll.startAnimation(pushOutDown);
    }

    private void initView() {
        // 显示返回键
        TitleBarUtils.showBackButton(this, true);
        // 设置标题
        TitleBarUtils.setTitle(this, "发评论");
        // 标题右边
        TitleBarUtils.setRightText("发送", this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Emptiness is checked on the trimmed text, but the untrimmed text is what gets
                // sent. If neither share nor post is set, the tap does nothing.
                if (StringUtils.isEmpty(commentET.getText().toString().trim())) {
                    showMessage("评论不能为空");
                } else {
                    // A Share target goes to the share service, a cached Post to the club post
                    // service.
                    if (share != null) {
                        mShareService.commentShare(share, commentET.getText().toString(), new AbsService.ServiceCallback() {

                            @Override
                            public void callback(Object... paras) {

                                Comment comment = (Comment) paras[0];
                                // The share list is told to refresh through a broadcast before the
                                // screen closes.
                                if (share != null) {
                                    sendBroadCast("ACTION_UPDATE_SHARE_LIST");
                                }

                                onBackLa();
                            }
                        }, commentId);
                    } else if (post != null) {
                        // Only a true result closes the screen. On false the typed text stays in
                        // place.
                        mClubPostService.commentSchoolMateRingActive(CommentActivity.this, post.getClub_id(), shareId,
                                commentET.getText().toString(), new AbsService.ServiceCallback() {

                            @Override
                            public void callback(Object... paras) {
                                if ((Boolean) paras[0]) {
                                    onBackLa();
                                }
                            }
                        });
                    }

                }
            }
        });
        // 进入页面时始终显示软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initData() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 设置表情区域显示和隐藏的动画
        pushInDown = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
        pushOutDown = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
        ExpressionView expressionView = new ExpressionView(this);
        List<ImageView> allSelectImageView = new ArrayList<>();
        allSelectImageView.add(first_select);
        allSelectImageView.add(second_select);
        allSelectImageView.add(three_select);
        expressionView.setViewPager(bq_viewpg, allSelectImageView, this);

        mClubPostService = new ClubPostService(this);
        mShareService = new ShareService(this);
        // -1 means there is no cached item to look up.
        int position = getIntent().getIntExtra("position", -1);
        tagType = getIntent().getStringExtra("tag");
        // A non-empty name from the replay_name extra is prefilled in blue. A name of length 4,
        // for example, gets a color span over characters 0 to 4.
        replyName = getIntent().getStringExtra("replay_name");
        ent_id = getIntent().getStringExtra("ent_id");
        share = (Share) getIntent().getSerializableExtra("share");

        if (!StringUtils.isEmpty(ent_id)) {
            // A non-empty ent_id switches the share service to the ENT share type before any
            // comment is sent.
            mShareService.setShareType("ENT");
        }
        if (!StringUtils.isEmpty(replyName)) {
            SpannableString spannableString = SpanUtils.createColorSpan(this.replyName, 0,
                    this.replyName.length(), Color.BLUE);
            commentET.append(spannableString);
        }

        // A cached Share replaces the one from the share extra. A cached Post leaves that extra in
        // place, and because Send checks share first, the share service still wins when both
        // exist.
        if (position != -1 && ApplicationInfo.getInstance().getData(tagType, position) != null) {
            if (ApplicationInfo.getInstance().getData(tagType, position) instanceof Post) {
                post = (Post) ApplicationInfo.getInstance().getData(tagType, position);
                shareId = post.getPost_id();
            } else if (ApplicationInfo.getInstance().getData(tagType, position) instanceof Share) {
                share = (Share) ApplicationInfo.getInstance().getData(tagType, position);
                shareId = share.getShare_id();
            }
        }
    }

    private void sendBroadCast(String action) {
        // The action name travels as the action extra of the intent built by
        // ConfigBoradCastReceiver.
        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
        intent.putExtra("action", action);
        sendBroadcast(intent);
    }

    @Override
    public void select(SpannableString ss) {
        // Inserts the chosen expression at the cursor start rather than appending it to the end.
        int index = commentET.getSelectionStart();
        Editable editable = commentET.getText();
        editable.insert(index, ss);
    }

    /**
     * Starts as an empty string and is replaced in initData by the replay_name extra.
     */
    String replyName = "";
}
