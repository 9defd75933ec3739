/*
 * Shows a card recommending a service account, bound from either a Pm or a Post. init inflates
 * service_card_layout and registers this as the item's click listener. Each setDynaBaseData
 * overload stores the entity as both delegate types and calls initView, which fills the photo,
 * name and number, sets a fixed tip, and routes clicks on those child views to the same onClick.
 * onClick opens ServiceInfoActivity with extra "SERVICE_ID" set to getCard_serv, and does nothing
 * until a delegate with a service id is bound.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.ServiceInfoActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.ServiceDataDelegate;

public class SchMPmServiceCardItemLayout extends SchMRingDynaBaseItemView implements View.OnClickListener{

    private View mSubView;
    protected ImageView mProfile;
    protected TextView mUpText;
    protected TextView mDownText;
    protected TextView mTips;

    protected RecommendDataDelegate recommendDataDelegate;
    protected ServiceDataDelegate serviceDataDelegate;

    public SchMPmServiceCardItemLayout(Context context) {
        super(context);
        init();
    }


    private void init() {
        setOnClickListener(this);
        mSubView = inflate(getContext(), R.layout.service_card_layout, null);
        mProfile = (ImageView) mSubView.findViewById(R.id.profile_service_card);
        mUpText = (TextView) mSubView.findViewById(R.id.service_name);
        mDownText = (TextView) mSubView.findViewById(R.id.service_num);
        mTips = (TextView) mSubView.findViewById(R.id.tips);
    }

    @Override
    public void setDynaBaseData(Pm dyna) {
        super.setDynaBaseData(dyna);
        // Pm is assigned to both delegate fields, so it implements both interfaces. The Post
        // overload below does the same.
        serviceDataDelegate = dyna;
        recommendDataDelegate = dyna;
        initView();
    }

    @Override
    public void setDynaBaseData(Post dyna) {
        super.setDynaBaseData(dyna);
        serviceDataDelegate = dyna;
        recommendDataDelegate = dyna;
        initView();
    }

    @Override
    protected View getSubRootView() {
        return mSubView;
    }

    protected void initView(){
        // Without a delegate, the views keep whatever they showed before.
        if ( serviceDataDelegate == null){
            return;
        }
        ImageLoader2.display(serviceDataDelegate.getCard_serv_photo(),mProfile);
        // The photo, the two texts and the tip all use this one onClick, so a tap anywhere on the
        // card opens the same service page.
        mProfile.setOnClickListener(this);
        mUpText.setText(serviceDataDelegate.getCard_serv_name());
        mUpText.setOnClickListener(this);
        mDownText.setText(serviceDataDelegate.getCard_serv_num());
        mDownText.setOnClickListener(this);
        mTips.setText("为你推荐一个服务号");
        mTips.setOnClickListener(this);
    }

    @Override
    public void onClick(View view){
        // Both a missing delegate and a null service id end the click without starting an
        // activity.
        if (serviceDataDelegate == null || serviceDataDelegate.getCard_serv()==null){
            return;
        }
        Intent intent = new Intent(getContext(), ServiceInfoActivity.class);
        intent.putExtra("SERVICE_ID",serviceDataDelegate.getCard_serv());
        getContext().startActivity(intent);
    }

    /**
     * Pm and Post are assigned to this type in setDynaBaseData, so both implement these five
     * String getters.
     */
    public interface RecommendDataDelegate{
        String getRecommendThumb();
        String getRecommendTitle();
        String getRecommendId();
        String getRecommendType();
        String getRecommendSubType();
    }
}
