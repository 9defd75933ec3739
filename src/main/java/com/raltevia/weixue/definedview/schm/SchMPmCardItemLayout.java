/*
 * Shows a business-card item inside a post or a private message. init inflates the card layout
 * into subRootView, and getSubRootView hands that view to the base class. Each setDynaBaseData
 * overload lets the base bind the common fields first, then reads the card photo, name,
 * description and user id from its own entity and passes them to setCardData. setCardData fills
 * the card and makes a tap on either the item or the card open PersonalHomePageActivity for that
 * user.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;

/**
 * @descrip 名片自定义item
 */
public class SchMPmCardItemLayout extends SchMRingDynaBaseItemView {

    private RelativeLayout voiceRL;
    private ImageView cardUserPhotoIV;
    private TextView cardUserNameTV, cardUserDescTV;
    private Book mBook;

    public SchMPmCardItemLayout(Context context) {
        super(context);
        // init reads mContext, so the context is stored before init in every constructor.
        mContext = context;
        init();
    }

    public SchMPmCardItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }

    public SchMPmCardItemLayout(Context context, AttributeSet attributeSet, int type) {
        super(context, attributeSet, type);
        mContext = context;
        init();
    }

    public SchMPmCardItemLayout(Context context, int type) {
        super(context, type);
        mContext = context;
        init();
    }

    private void init() {
        // The view is inflated without a parent, so it is attached only where getSubRootView's
        // result is placed.
        subRootView = LayoutInflater.from(mContext).inflate(R.layout.sch_m_ring_dynamic_item_card, null);
        cardUserPhotoIV = (ImageView) subRootView.findViewById(R.id.iv_card_user_photo);
        cardUserNameTV = (TextView) subRootView.findViewById(R.id.tv_card_name);
        cardUserDescTV = (TextView) subRootView.findViewById(R.id.tv_card_desc);
    }

    @Override
    protected View getSubRootView() {
        return subRootView;
    }

    @Override
    public void setDynaBaseData(Post post) {
        super.setDynaBaseData(post);
        String card_user_photo = post.getCard_photo();
        String card_user_name = post.getCard_name();
        String card_user_desc = post.getCard_desc();
        final int card_user_id = post.getCard_user();
        setCardData(card_user_id, card_user_photo, card_user_name, card_user_desc);
    }

    @Override
    public void setDynaBaseData(final Pm pm) {
        super.setDynaBaseData(pm);
        String card_user_photo = pm.getCard_photo();
        String card_user_name = pm.getCard_name();
        String card_user_desc = pm.getCard_desc();
        final int card_user_id = pm.getCard_user();
        setCardData(card_user_id, card_user_photo, card_user_name, card_user_desc);
    }

    private void setCardData(int card_user_id, String card_user_photo, String card_user_name, String card_user_desc) {
        // The id is copied into a final local so the anonymous listener can capture it.
        final int userId = card_user_id;
        final OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                intent.putExtra("user_id", userId);
                mContext.startActivity(intent);
            }
        };
        // The same listener goes on the whole item and on the card view, so a tap on either opens
        // the profile with extra "user_id".
        setOnClickListener(onClickListener);
        subRootView.setOnClickListener(onClickListener);
        // The photo loads without a cache tag, unlike the tagged loads in the other item views.
        ImageLoader2.display(card_user_photo, cardUserPhotoIV);
        cardUserNameTV.setText(card_user_name);
        cardUserDescTV.setText(card_user_desc);
    }
}
