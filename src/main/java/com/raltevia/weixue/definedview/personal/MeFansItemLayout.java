/*
 * Shows one user row in a fans list. The row layout is inflated into this LinearLayout and the
 * child views are cached. setUserData then fills the introduction, name and photo from a User,
 * hands the user to the add-friend control, and makes the photo open that user's personal home
 * page. The cache tag, service and position are kept in fields through their setters.
 */
package com.raltevia.weixue.definedview.personal;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.schm.SchmAddFriend;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.personal.MeService;

public class MeFansItemLayout extends LinearLayout {
    MeService mMeService;
    ImageView userPhotoIV;
    View hiddenLine;
    SchmAddFriend addFriendRL;
    TextView userNameTV;
    TextView userIntroduceTV;
    private String tag = "";
    User user;
    int position;
    private Context mContext;

    public MeFansItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MeFansItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MeFansItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Every constructor runs this. Inflating with this as the root attaches the row's children
     * directly, which lets the findViewById calls below find them.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.me_fans_item_layout, this);

        userPhotoIV = (ImageView) findViewById(R.id.user_photo_iv);
        hiddenLine = findViewById(R.id.divide_line_hidden);
        addFriendRL = (SchmAddFriend) findViewById(R.id.rl_add_friend);
        userNameTV = (TextView) findViewById(R.id.user_name_tv);
        userIntroduceTV = (TextView) findViewById(R.id.user_introduce_tv);
    }

    public void setCacheTag(String tag) {
        this.tag = tag;
    }

    public void setService(MeService service) {
        mMeService = service;
    }

    /**
     * true shows the divider; false removes it with GONE, so it takes no space.
     */
    public void setHiddenLineShow(boolean isShowHidden) {
        if (isShowHidden) {
            hiddenLine.setVisibility(View.VISIBLE);
        } else {
            hiddenLine.setVisibility(View.GONE);
        }
    }

    /**
     * Each call rebinds the row and replaces the photo click listener, so a reused row always
     * opens the user from its latest bind.
     */
    public void setUserData(final User user) {
        this.user = user;
        userIntroduceTV.setText(this.user.getIntroduce());
        this.userNameTV.setText(this.user.getName());
        ImageLoader2.loadImage(this.user.getPhoto(), userPhotoIV);
        // The add-friend control is made visible again on every bind before it gets the user.
        addFriendRL.setVisibility(VISIBLE);
        addFriendRL.setUserData(user);
        userPhotoIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final parameter user is captured, not the field, and its id travels as the
                // "user_id" extra.
                mContext.startActivity(new Intent(mContext, PersonalHomePageActivity.class).putExtra("user_id", user.getUser_id()));
            }
        });
    }

    public void setposition(int position) {
        this.position = position;
    }
}
