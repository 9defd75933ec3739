/*
 * Hosts a two-tab screen for the user's live room, with the management fragment on one tab and the
 * public main page fragment on the other, both swapped into the same frame. Tapping a tab row
 * calls setSelect, which restyles the tab bar and title first and then swaps the fragment. The
 * share icon in the title bar is visible only on the main page tab. It builds its share content
 * from the room data that the main page fragment last loaded, so sharing does nothing until that
 * fragment has received data.
 */
package com.raltevia.weixue_rn.vp.live_room_manage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.live_room_manage.fragment.RoomMainPageFragment;
import com.raltevia.weixue_rn.vp.live_room_manage.fragment.RoomManageFragment;
import com.raltevia.weixue_rn.vp.live_room_manage.fragment.RoomModel;

/**
 * @description: 直播间管理
 */
public class MyLiveRoomManageActivity extends WxActivtiy<Object, MyLiveRoomManageView, MyLiveRoomManagePresenter> {


    /**
     * Starts the screen with a plain intent and no extras, because the host id is read from Config
     * when the fragments are built.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MyLiveRoomManageActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.view_main_page_bottom)
    View viewMainPageBottom;
    @BindView(R.id.view_manage_bottom)
    View viewMangeBottom;
    @BindView(R.id.ll_manage)
    LinearLayout llManage;
    @BindView(R.id.ll_main_page)
    LinearLayout llMainPage;
    @BindView(R.id.tv_main_page_bottom)
    TextView tvMainPageBottom;
    @BindView(R.id.tv_manage_bottom)
    TextView tvManageBottom;


    /**
     * Both fragments are created once, together with the activity instance, and reused on every
     * tab switch; the host id for the management fragment is read at that moment.
     */
    RoomManageFragment roomManageFragment = RoomManageFragment.getInstance(Config.getCustomer_id());
    RoomMainPageFragment roomMainPageFragment = RoomMainPageFragment.getInstance();
    boolean isManageSelect = true;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_live_room_manage;
    }

    @Override
    protected void init() {
        super.init();

        mTitleLayout.getIvRightComplete().setImageResource(R.drawable.ic_back_share_ac_l_xh);
        // The model is read on each tap, not once, because the main page fragment fills it only
        // after its request returns.
        mTitleLayout.getIvRightComplete().setOnClickListener(v -> {
            RoomModel roomModel = roomMainPageFragment.getRoomModel();
            // This stays null until the main page fragment's first successful load, so a tap
            // before then is ignored.
            if (roomModel == null) {
                return;
            }

            String title = roomModel.getNickname() + "的直播间";
            // An empty or null description and avatar fall back to fixed defaults, so the dialog
            // always gets a non-empty description and avatar.
            String description = TextUtils.isEmpty(roomModel.getLive_desc()) ? "点击查看TA的直播间" : roomModel.getLive_desc();
            String link = "/user/live-room?host_id=" + roomModel.getHost_id();
            String avatar = TextUtils.isEmpty(roomModel.getAvatar()) ? "/img/20180321/32108c215ad8e64f0e2b4a1dadd4338e.png!upyun520/fw/640" : roomModel.getAvatar();

            ShareDialogFragment dialog = ShareDialogFragment.getInstance(title, description, avatar, link);
            dialog.show(MyLiveRoomManageActivity.this.getSupportFragmentManager(), ShareDialogFragment.class.getSimpleName());

        });

        llManage.setOnClickListener(v -> {
            setSelect(0);
        });
        llMainPage.setOnClickListener(v -> {
            setSelect(1);
        });

        // Opens on the management tab, which also keeps the share icon hidden until the user
        // switches tabs.
        setSelect(0);
    }

    /**
     * Styles the bar for the main page tab: its label is selected, its underline is shown, the
     * title changes and the share icon becomes visible.
     */
    private void setCurrentFocus2(){
        tvManageBottom.setSelected(false);
        tvMainPageBottom.setSelected(true);
        viewMainPageBottom.setVisibility(View.VISIBLE);
        viewMangeBottom.setVisibility(View.INVISIBLE);
        mTitleLayout.setAppTitle("直播间主页");

        mTitleLayout.getIvRightComplete().setVisibility(View.VISIBLE);

    }

    /**
     * Mirror of setCurrentFocus2 for the management tab. The share icon is set to GONE, so it also
     * takes no space in the title bar.
     */
    private void setCurrentFocus1(){
        tvMainPageBottom.setSelected(false);
        tvManageBottom.setSelected(true);
        viewMangeBottom.setVisibility(View.VISIBLE);
        viewMainPageBottom.setVisibility(View.INVISIBLE);
        mTitleLayout.setAppTitle("直播间管理");

        mTitleLayout.getIvRightComplete().setVisibility(View.GONE);
    }


    /**
     * Restyles first, then swaps. 0 selects the management tab and 1 the main page tab; any other
     * value changes nothing.
     */
    private void setSelect(int select){
        switch (select) {
            case 0:
                setCurrentFocus1();
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, roomManageFragment, false, false);
                break;
            case 1:
                setCurrentFocus2();
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, roomMainPageFragment, false, false);
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return "直播间管理";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
