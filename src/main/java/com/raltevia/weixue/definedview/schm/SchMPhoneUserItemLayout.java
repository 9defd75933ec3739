/*
 * Renders one phone contact as a list row and handles inviting or selecting that contact.
 * setPhoneUser stores the contact in pu, shows its name with keyCode highlighted, and switches
 * between two layouts via setUserStatus: contacts for which isWeiXueAccount is true show a photo
 * and the add-friend control, and the rest show a checkbox icon and an invite button. A successful
 * SMS invite records today's date, clears any selection, marks the contact as no longer invitable,
 * writes it through DaoBase and redraws the row. Each checkbox toggle posts a "check_changed"
 * event with an offset of +1 or -1 on SchMPhoneUserActivity.obserbable so the screen's selection
 * count follows the rows. setSearchContent and setCacheTag take effect only for rows bound after
 * they are called.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.event.EventMessage;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.SchMPhoneUserActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.entity.PhoneUser;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.DateUtils;

public class SchMPhoneUserItemLayout extends LinearLayout {

    private Context mContext;
    private TextView groupTV,nameTV,pinyinGroupTV,inviteTV;
    private ImageView faceIV,inviteIV;
    private SchmAddFriend addRL;
    private LinearLayout pinyinGroupLL;
    private RelativeLayout faceCbRL;
    private PhoneUser pu;
    private PmService mPmService;
    /**
     * Search key passed to StringUtils.highlight. It is read only inside setPhoneUser, so a new
     * key shows only after the row is bound again.
     */
    String keyCode="";
    /**
     * Tag passed to ImageLoader2.display when the face photo loads. It defaults to the simple
     * class name until setCacheTag replaces it.
     */
    String tag = SchMPhoneUserItemLayout.class.getSimpleName();

    public void setSearchContent(String key){
        keyCode=key;
    }

    public void setCacheTag(String tag){
        this.tag = tag;
    }


    public SchMPhoneUserItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SchMPhoneUserItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SchMPhoneUserItemLayout(Context context, AttributeSet attrs,  int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the row's children to this LinearLayout, which
        // the findViewById calls below depend on.
        LayoutInflater.from(mContext).inflate(R.layout.sch_m_phoneuser_item, this);
        groupTV = (TextView) findViewById(R.id.tv_group);
        nameTV = (TextView) findViewById(R.id.tv_user_name);
        pinyinGroupTV = (TextView) findViewById(R.id.tv_pinyin_group);
        inviteTV = (TextView) findViewById(R.id.tv_invite_user);
        faceIV = (ImageView) findViewById(R.id.iv_user_face);
        inviteIV = (ImageView) findViewById(R.id.iv_sch_phone_invite);
        addRL = (SchmAddFriend) findViewById(R.id.rl_add_friend);
        pinyinGroupLL = (LinearLayout) findViewById(R.id.ll_pinyin_group);
        faceCbRL = (RelativeLayout) findViewById(R.id.rl_face_cb);
        mPmService = new PmService(mContext);
    }

    public void setGroupTvVisibility(boolean isVisi, String name) {
        if (isVisi) {
            groupTV.setVisibility(View.VISIBLE);
            groupTV.setText(name);
        } else {
            groupTV.setVisibility(View.GONE);
        }
    }

    /**
     * 给item填充内容
     * @param user
     */
    public void setPhoneUser(final PhoneUser user) {
        // setUserStatus, setCheckStatus and setUserInvite read pu rather than the parameter, so it
        // must be assigned before any of them runs.
        pu = user;
        // An empty name clears nameTV's previous text.
        if (!StringUtils.isEmpty(user.getName())) {
            nameTV.setText(StringUtils.highlight(user.getName(),keyCode));
        } else {
            nameTV.setText("");
        }
        setUserStatus();
        // The listener is replaced on every bind, so a recycled row always invites the contact it
        // currently shows.
        inviteTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPmService.sendSmsInvite((Activity) mContext, user.getPhone(), user.getName(), new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... objects) {
                        // Only a true Boolean in the first callback argument counts as success.
                        // Any other outcome leaves the contact and the row unchanged.
                        if ((boolean)objects[0]) {
                            user.setInvite_time(DateUtils.getCurrentTime("yyyy-MM-dd"));
                            // A checked contact that has just been invited posts -1 here, so it
                            // stops counting toward the selection once it can no longer be
                            // invited.
                            if (user.isChecked()){
                                user.setChecked(false);
                                checkChanged(-1);
                            }
                            user.setCan_invite(false);
                            // Persisting can_invite=false and the invite date keeps the contact
                            // marked as invited the next time the list loads.
                            updateDB(user);
                            setUserStatus();
                        }
                    }
                });
            }
        });
        // Only contacts that are not accounts get the toggle. Clearing the listener in the other
        // branch stops a recycled row from keeping a toggle bound to an earlier contact.
        if (!pu.isWeiXueAccount()){
            faceCbRL.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips first and the offset follows the new state: unchecked to
                    // checked posts 1, and checked to unchecked posts -1.
                    user.setChecked(!user.isChecked());
                    setCheckStatus();
                    if (user.isChecked()){
                        checkChanged(1);
                    }else {
                        checkChanged(-1);
                    }
                }
            });
        }else{
            faceCbRL.setOnClickListener(null);
        }
    }

    /**
     * Posts on the static obserbable with action "check_changed" and extra "offset". Receivers add
     * the offset to their running total.
     */
    private void checkChanged(int offset){
        EventMessage msg2 = new EventMessage();
        msg2.setAction("check_changed");
        msg2.putExtra("offset", offset);
        SchMPhoneUserActivity.obserbable.post(msg2);
    }



    /**
     * The group is hidden first and shown only when isVisi is true, with the name uppercased, so
     * "a" is displayed as "A". name must not be null when isVisi is true.
     */
    public void setPinYinGroupVisibility(boolean isVisi, String name) {
        pinyinGroupLL.setVisibility(GONE);
        if (isVisi) {
            pinyinGroupLL.setVisibility(View.VISIBLE);
            pinyinGroupTV.setText(name.toUpperCase());
        }
    }

    public void setFaceVisibility(boolean isVisi) {
        faceCbRL.setVisibility(View.GONE);
        if (isVisi) {
            faceCbRL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every branch sets the visibility of all four controls, so a recycled row never keeps views
     * from the other mode.
     */
    private void setUserStatus(){
        if (pu.isWeiXueAccount()){
            addRL.setVisibility(View.VISIBLE);
            inviteTV.setVisibility(View.GONE);
            ImageLoader2.display(tag, pu.getPhoto(), faceIV,true);
            faceIV.setVisibility(View.VISIBLE);
            inviteIV.setVisibility(View.GONE);
            addRL.setUserData(pu);
        }else{
            inviteTV.setVisibility(View.VISIBLE);
            addRL.setVisibility(View.GONE);
            faceIV.setVisibility(View.GONE);
            inviteIV.setVisibility(View.VISIBLE);
            setUserInvite();
        }
    }

    /**
     * Both branches set the text, colour, drawable, padding and enabled state. A contact whose
     * can_invite is false shows "已邀请", loses the arrow, and has both the invite text and the
     * checkbox area disabled.
     */
    private void setUserInvite(){
        setCheckStatus();
        if(!pu.isCan_invite()){
            faceCbRL.setClickable(false);
            faceCbRL.setEnabled(false);
            inviteTV.setText("已邀请");
            inviteTV.setClickable(false);
            inviteTV.setEnabled(false);
            inviteTV.setTextColor(mContext.getResources().getColor(R.color.color_4));
            inviteTV.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            inviteTV.setCompoundDrawablePadding(0);
        }else {
            faceCbRL.setClickable(true);
            faceCbRL.setEnabled(true);
            inviteTV.setClickable(true);
            inviteTV.setEnabled(true);
            inviteTV.setText("邀请");
            inviteTV.setTextColor(mContext.getResources().getColor(R.color.color_49));
            inviteTV.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_green,0);
            inviteTV.setCompoundDrawablePadding((int)mContext.getResources().getDimension(R.dimen.small_space));
        }
    }

    /**
     * Checked wins over not invitable, and not invitable wins over unchecked. A contact that is
     * checked and not invitable therefore still shows the checked icon.
     */
    private void setCheckStatus(){
        if (pu.isChecked()){
            inviteIV.setImageResource(R.drawable.checkbox_checked);
        }else if (!pu.isCan_invite()){
            inviteIV.setImageResource(R.drawable.checkbox_no_opera);
        }else{
            inviteIV.setImageResource(R.drawable.checkbox_unchecked);
        }
    }

    /**
     * A new DaoBase is built for each call, and the whole PhoneUser entity is passed to update.
     */
    private void updateDB(final PhoneUser phoneUser){
        new DaoBase<>(PhoneUser.class).update(phoneUser);
    }

}
