/*
 * A LinearLayout holding two icon grids, one for clubs and one for ents marked as shortcuts. On
 * construction it loads the joined clubs, then the joined ents, through two chained service calls;
 * when the ent call succeeds, initPicItems rebuilds both grids. initPicItems also saves the
 * shortcut entities in ApplicationInfo under RING_LIST and ENT_LIST in grid order, so a click
 * position can find its entity. The edit icon starts the edit screen for a result. A host can pass
 * in new lists with setClubData and setEntData and then call initPicItems. The Context must be an
 * Activity, and a BaseFragmentActivity for the edit icon.
 */
package com.raltevia.weixue.definedview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.PicGridAdapter;
import com.raltevia.weixue.activities.WXPullRingEditActivity;
import com.raltevia.weixue.activities.schm.SchMEntHomeActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class WxPullRingContentLayout extends LinearLayout {

    /**
     * Request code for the edit screen started from the edit icon, for the host activity to match
     * in onActivityResult.
     */
    public final static int EDIT_SHORT_CUT_REQUEST_CODE = 1001;

    public static String TAG = WxPullRingContentLayout.class.getSimpleName();
    private Context mContext;
    private View contentView;
    private MyGridView schoolMateRingHLV;
    private List<PicItem> mPicItems;
    private LinearLayout entLL, clubLL;
    private List<Club> mJoinedClubs;
    private List<Ent> mJoinedEnts;
    private ClubService mClubService;
    private EntService mEntService;
    private MyGridView entGV;
    private List<PicItem> mEntPicItems;
    private ImageView editIV;
    private PicGridAdapter mWxPullRingContentGVAdapter;
    private PicGridAdapter mWxPullRingContentEntGVAdapter;
    /**
     * Keys under which initPicItems stores shortcut clubs and ents in ApplicationInfo, and which
     * the click handlers use to read them back.
     */
    private String RING_LIST = "RING_LIST";
    private String ENT_LIST = "ENT_LIST";

    public WxPullRingContentLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }


    public WxPullRingContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public WxPullRingContentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    /**
     * The views must be found before initData attaches adapters to the grids and initListener
     * registers their click handlers.
     */
    private void init() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.share_hide_menu_layout, this);
        schoolMateRingHLV = (MyGridView) contentView.findViewById(R.id.school_mate_joined_gv);
        clubLL = (LinearLayout) contentView.findViewById(R.id.school_mate_ring_ll);
        entLL = (LinearLayout) contentView.findViewById(R.id.school_mate_ent_ll);
        entGV = (MyGridView) contentView.findViewById(R.id.school_mate_ent_joined_gv);
        editIV = (ImageView) contentView.findViewById(R.id.edit_iv);
        initData();
        initListener();
    }

    public void updateAfterOpen() {
        if (schoolMateRingHLV.getChildCount() > 0) {

        }
    }

    private void initData() {
        mPicItems = new ArrayList<PicItem>();
        mEntPicItems = new ArrayList<PicItem>();
        // Each adapter keeps the list instance created here, so later updates must change these
        // lists in place rather than replace them.
        mWxPullRingContentGVAdapter = new PicGridAdapter(mContext, mPicItems);
        mWxPullRingContentEntGVAdapter = new PicGridAdapter(mContext, mEntPicItems);
        int width = (int) (DensityUtils.getScreenWidth(mContext) - 2 * getResources().getDimension(R.dimen.content_bolck_pading));
        schoolMateRingHLV.setAdapter(mWxPullRingContentGVAdapter);
        entGV.setAdapter(mWxPullRingContentEntGVAdapter);
        mJoinedClubs = new ArrayList<Club>();
        mClubService = new ClubService(mContext);
        mEntService = new EntService(mContext);
        mJoinedEnts = new ArrayList<Ent>();
        mClubService.setShowProgressDialog(false);
        mEntService.setShowProgressDialog(false);
        // Both service calls cast mContext to Activity, so this view only works inside an
        // Activity.
        mClubService.getMySchoolMateRing((Activity) mContext, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... result) {
                // result[0] is the success flag and result[1] the loaded list; on failure
                // mJoinedClubs stays the empty list created above.
                if ((Boolean) result[0] == true) {
                    mJoinedClubs = (List<Club>) result[1];
                }
                // The ent request is started inside the club callback, whatever the club result,
                // so both lists are set before initPicItems runs.
                mEntService.getMyEntList((Activity) mContext, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... result) {
                        if ((Boolean) result[0] == true) {
                            mJoinedEnts = (List<Ent>) result[1];
                            // initPicItems runs only after the ent call succeeds, so after a
                            // failed ent call neither grid is filled.
                            initPicItems();
                        }
                    }
                }, null);
            }
        }, null);
    }

    private void initListener() {
        schoolMateRingHLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SchoolMateRingDetailActivity.class);
                // The detail screen gets the grid position and the RING_LIST key under which
                // initPicItems stored the shortcut clubs in grid order.
                intent.putExtra("position", position);
                intent.putExtra("tag", RING_LIST);
                mContext.startActivity(intent);
            }
        });
        entGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SchMEntHomeActivity.class);
                intent.putExtra("title", mEntPicItems.get(position).getName());
                // The Ent is read back by the same position under ENT_LIST, where initPicItems
                // saved the shortcut ents in the order their grid items were added.
                Ent ent = (Ent) ApplicationInfo.getInstance().getData(ENT_LIST, position);
                intent.putExtra("ent", ent);
                // The id is passed as a String through concatenation with an empty string.
                intent.putExtra("ent_id", ent.getEnt_id() + "");
                mContext.startActivity(intent);
            }
        });
        editIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen starts through the activity with EDIT_SHORT_CUT_REQUEST_CODE so
                // the result reaches the host activity.
                Intent intent = new Intent(mContext, WXPullRingEditActivity.class);
                ((BaseFragmentActivity) mContext).startActivityForResult(intent, EDIT_SHORT_CUT_REQUEST_CODE);
            }
        });
    }

    public void initPicItems() {
        // Both stored lists are cleared first so a repeated rebuild does not add a second copy of
        // each entity.
        ApplicationInfo.getInstance().clear(RING_LIST);
        ApplicationInfo.getInstance().clear(ENT_LIST);
        mPicItems.clear();
        for (Club c : mJoinedClubs) {
            // Only clubs flagged as shortcuts appear; for example, 3 joined clubs with 2 flagged
            // give 2 icons at positions 0 and 1, stored in the same order.
            if (c.getIs_short_cut()) {
                ApplicationInfo.getInstance().saveTempData(RING_LIST, c);
                PicItem picItem = new PicItem();
                picItem.setName(c.getName());
                picItem.setPath(c.getLogo());
                mPicItems.add(picItem);
            }
        }
        mEntPicItems.clear();
        for (Ent e : mJoinedEnts) {
            if (e.getIs_short_cut()) {
                ApplicationInfo.getInstance().saveTempData(ENT_LIST, e);
                PicItem picItem = new PicItem();
                picItem.setName(e.getName());
                picItem.setPath(e.getLogo());
                mEntPicItems.add(picItem);
            }
        }
        // Sections are shown when they have items and hidden when a rebuild leaves them empty.
        if (mPicItems.size() > 0) {
            clubLL.setVisibility(VISIBLE);
        } else {
            clubLL.setVisibility(GONE);
        }
        if (mEntPicItems.size() > 0) {
            entLL.setVisibility(VISIBLE);
        } else {
            entLL.setVisibility(GONE);
        }
        // The lists were changed in place, so notifying the adapters is enough to redraw both
        // grids.
        mWxPullRingContentGVAdapter.notifyDataSetChanged();
        mWxPullRingContentEntGVAdapter.notifyDataSetChanged();
    }

    public void setClubData(List<Club> clubs) {
        // An empty list leaves the current clubs in place, and the grid changes only when
        // initPicItems is called afterwards.
        if (!ListUtils.isEmpty(clubs)) {
            mJoinedClubs.clear();
            mJoinedClubs.addAll(clubs);
        }
    }

    public void setEntData(List<Ent> es) {
        // Works like setClubData: an empty list keeps the current ents, and initPicItems must run
        // to show the change.
        if (!ListUtils.isEmpty(es)) {
            mJoinedEnts.clear();
            mJoinedEnts.addAll(es);
        }
    }
}
