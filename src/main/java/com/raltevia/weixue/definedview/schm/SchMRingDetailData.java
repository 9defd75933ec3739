/*
 * Inflates a panel of tiles and makes each tap open another screen for the current club. Five
 * tiles call gotoData, which sends a type string and the whole Club to SchMRingDetailDataActivity.
 * The book tile instead opens SchoolMateRingRecommendActivity with type 1 and only the club id.
 * Each handler reads clurrentClub when tapped, so setClub must run before any tap.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.SchMRingDetailDataActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingRecommendActivity;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.utils.ShareTypeConstants;

/**
 * 同学圈详情-资料
 */

public class SchMRingDetailData extends SchMRingDetailAbsLoadView {
    private Context mContext;

    /**
     * Set only by setClub, and read when a tile is tapped, so the most recently set club is the
     * one sent.
     */
    private Club clurrentClub;

    public SchMRingDetailData(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SchMRingDetailData(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SchMRingDetailData(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    @Override
    public boolean isNeedLoad() {
        return super.isNeedLoad();
    }
    /**
     * Returns this so the call can be chained after construction.
     */
    public SchMRingDetailData setClub(Club clurrentClub) {
        this.clurrentClub = clurrentClub;
        return this;
    }

    /**
     * Every constructor calls this after super, so the layout is inflated into this view, as its
     * root, once per instance.
     */
    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.school_mate_ring_detail_data, this);
        v.findViewById(R.id.file_ll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types are picked by index from ShareTypeConstants.TYPES, so reordering that
                // array changes which list each tile opens.
                gotoData(ShareTypeConstants.TYPES[6]);
            }
        });
        v.findViewById(R.id.video_ll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoData(ShareTypeConstants.TYPES[3]);
            }
        });

        v.findViewById(R.id.voice_ll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoData(ShareTypeConstants.TYPES[2]);
            }
        });

        v.findViewById(R.id.share_ll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoData(ShareTypeConstants.TYPES[0]);
            }
        });
        v.findViewById(R.id.book_ll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SchoolMateRingRecommendActivity.class);
                intent.putExtra("type", 1);
                // Calls getClub_id on clurrentClub directly, so a null club fails here.
                intent.putExtra("club_id",clurrentClub.getClub_id());
                mContext.startActivity(intent);
            }
        });
        v.findViewById(R.id.fav_ll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites uses a literal type rather than an entry of TYPES.
                gotoData("fav");
            }
        });
    }

    private void gotoData(String type) {
        Intent intent = new Intent(mContext, SchMRingDetailDataActivity.class);
        intent.putExtra("type", type);
        // Passing a Club as an extra requires Club to be Serializable or Parcelable.
        intent.putExtra("club", clurrentClub);
        mContext.startActivity(intent);
    }

    /**
     * Left empty: this panel fetches nothing itself.
     */
    @Override
    public void load() {

    }
}
