package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.AnimationInject;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObservable;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.SchMEntShareActivity;
import com.raltevia.weixue.adapter.HeaderPagerAdapter;
import com.raltevia.weixue.adapter.enterprise.EntHomeGridAdapter;
import com.raltevia.weixue.adapter.enterprise.EntHomeThumbAdapter;
import com.raltevia.weixue.definedview.MultiDirectionSlidingDrawer;
import com.raltevia.weixue.definedview.ShapeDrawbleV2;
import com.raltevia.weixue.definedview.schm.SchMEntHomePullContentLayout;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.EntHome;
import com.raltevia.weixue.entity.EntHomeGVItem;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;

/**
 * Enterprise home screen. It shows a two-page header pager of thumbnail grids, a sliding drawer
 * and a message counter. It fills mEntHome through EntService, and on leaving it broadcasts the
 * total count.
 */
@InjectedActivity
@ContentLayout(R.layout.sch_m_ent_home)
public class SchMEntHomeActivity extends BaseActivity {

    /**
     * Sent as the "action" extra of the config broadcast, together with the enterprise id and
     * mEntHome's total count.
     */
    public static String ACTION_UPDATE_UNREAD = "ACTION_UPDATE_ENT_UNREAD";

    /**
     * Static, so every instance shares it. It is set from the loaded home info and reset in
     * onDestroy, so it reads false until the first load finishes and again after this screen is
     * destroyed.
     */
    public static boolean is_admin = false;

    @ViewInject(R.id.content)
    private SchMEntHomePullContentLayout content;

    private EntHomeGridAdapter mGridViewAdapter;

    @ViewInject(R.id.sch_m_ent_home_gv)
    private GridView gv;

    private GridView gvThumb1;

    private GridView gvThumb2;

    @ViewInject(R.id.sch_m_ent_home_ly_thumb)
    private LinearLayout lyThumb;

    private ArrayList<EntHomeGVItem> mGridViewItemLists;

    @ViewInject(R.id.share_hide_drawer)
    private MultiDirectionSlidingDrawer drawer;

    @AnimationInject(R.anim.alpha_in)
    private Animation alphaIn;

    @AnimationInject(R.anim.alpha_out)
    private Animation alphaOut;

    @ViewInject(R.id.handle)
    private ImageView handle;

    private EntService mEntService;

    private String entID = "";

    private EntHomeThumbAdapter mGridViewThumbAdapter1;

    private EntHomeThumbAdapter mGridViewThumbAdapter2;
    //[Android] 部门icon底色切换型多个view
    @ViewInject(R.id.whatsnew_viewpagerId)
    private ViewPager mViewPager;

    @ViewInject(R.id.home_page1)
    private ImageView home_page1;

    @ViewInject(R.id.home_page2)
    private ImageView home_page2;

    private ShapeDrawbleV2 itemBg1;
    private ShapeDrawbleV2 itemBg2;

    /**
     * Static and replaced with a fresh EntHome on every initData, so a newer instance overwrites
     * an older one's data.
     */
    public static EntHome mEntHome;

    private Ent mEnt;

    private TextView info_num;

    private String titleStr;

    private View info_parent;

    /**
     * Static observable. This activity registers in initView, and onDestroy clears every
     * registration on it, not only this one.
     */
    public static EventObservable observale = new EventObservable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first. It creates gvThumb1, gvThumb2 and info_num, which initListener
        // and the load callback dereference.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        observale.register(this);
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the total count before leaving so receivers of the config broadcast can
                // update the unread count.
                sendBroad(ACTION_UPDATE_UNREAD, mEntHome.getTotalNum());
                onBackLa();
            }
        });
        // When the intent has no title, updateGridItems later uses the company name instead.
        titleStr = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(titleStr)) {
            TitleBarUtils.setTitle(this, titleStr);
        }

        addViewPager();
        addInfoLayout();
    }

    // 添加滑动页内容
    private void addViewPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Both pages inflate the same layout, and each holds its own sch_m_ent_home_gv_thumb grid.
        View gv_sub1 = inflater.inflate(R.layout.sch_m_ent_home_header_gv, null);
        View gv_sub2 = inflater.inflate(R.layout.sch_m_ent_home_header_gv, null);
        gvThumb1 = (GridView) gv_sub1.findViewById(R.id.sch_m_ent_home_gv_thumb);
        gvThumb2 = (GridView) gv_sub2.findViewById(R.id.sch_m_ent_home_gv_thumb);

        ArrayList<View> pageLists = new ArrayList<View>();
        pageLists.add(gv_sub1);
        pageLists.add(gv_sub2);

        ArrayList<String> pageTitlelists = new ArrayList<String>();
        pageTitlelists.add("tab1");
        pageTitlelists.add("tab2");

        // 设置适配器
        HeaderPagerAdapter adapter = new HeaderPagerAdapter(pageLists, pageTitlelists);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // A 10dp radius converted to pixels. Page 0 is shown first, so the initial assignment
        // below matches onPageSelected(0).
        itemBg1 = new ShapeDrawbleV2(home_page1, DensityUtils.dip2px(this, 10.0F), true);
        itemBg1.setInnerColor(getResources().getColor(R.color.title_bg_color)).setEdgColor(getResources().getColor(R.color.title_bg_color));

        itemBg2 = new ShapeDrawbleV2(home_page1, DensityUtils.dip2px(this, 10.0F), true);
        itemBg2.setInnerColor(getResources().getColor(R.color.color_2)).setEdgColor(getResources().getColor(R.color.color_2));

        home_page1.setBackgroundDrawable(itemBg1);
        home_page2.setBackgroundDrawable(itemBg2);
    }

    private void addInfoLayout() {
        // Guard so a repeated call does not add a second info view to function_menu.
        if (info_parent == null) {
            LinearLayout fun_menu_ly = (LinearLayout) findViewById(R.id.function_menu);
            info_parent = LayoutInflater.from(this).inflate(R.layout.info_layout, null);
            fun_menu_ly.addView(info_parent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            info_num = (TextView) info_parent.findViewById(R.id.info_tv);

            //点击函数
            fun_menu_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent inent = new Intent(SchMEntHomeActivity.this, SchMEntSystemNoticeActivity.class);
                    inent.putExtra("ent_id", entID);
                    startActivity(inent);
                }
            });
        }

    }

    private void initData() {

        // getEntHomeInfo fills this instance and the callback reads it back, so it must exist
        // before loadData.
        mEntHome = new EntHome();
        entID = getIntent().getStringExtra("ent_id");
        mEnt = (Ent) getIntent().getSerializableExtra("ent");
        mGridViewItemLists = new ArrayList<EntHomeGVItem>();
        // 功能格：公告、知识地图、学习计划、私信、活动、笔记，item_id 为其未读数在 updateGridItems 里的位置
        String[] names = {"公告", "知识地图", "学习计划", "私信", "活动", "笔记"};
        int[] icons = {R.drawable.home_icon_announcement, R.drawable.home_icon_map, R.drawable.home_icon_plan,
                R.drawable.home_icon_message, R.drawable.home_icon_activity, R.drawable.home_icon_notes};
        Class[] targets = {SchMEntNoticeActivity.class, SchMEntKMActivity.class, SchMEntPlanListActivity.class,
                SchMEntPmActivity.class, SchMEntActiveListActivity.class, SchMEntShareActivity.class};
        for (int i = 0; i < names.length; i++) {
            EntHomeGVItem item = new EntHomeGVItem(i, icons[i], names[i]);
            item.setTargetClass(targets[i]);
            mGridViewItemLists.add(item);
        }
        mEntService = new EntService(this);
        // Screen width minus 40dp. For example, a 1080px screen at density 3 gives 1080 − 120 =
        // 960px.
        int gridWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 40.0F);
        mGridViewAdapter = new EntHomeGridAdapter(this, mGridViewItemLists, gridWidth);
        // All three adapters share mGridViewItemLists, so one list change followed by
        // notifyDataSetChanged reaches every grid.
        mGridViewThumbAdapter1 = new EntHomeThumbAdapter(this, mGridViewItemLists, true);
        mGridViewThumbAdapter2 = new EntHomeThumbAdapter(this, mGridViewItemLists, false);
        gv.setAdapter(mGridViewAdapter);
        gvThumb1.setAdapter(mGridViewThumbAdapter1);
        gvThumb2.setAdapter(mGridViewThumbAdapter2);

        // The pull layout gets the enterprise id before loading starts.
        content.setEntId(entID);
        loadData();
    }

    private void sendBroad(String action, int num) {
        Intent i = ConfigBoradCastReceiver.createConfigIntent();
        i.putExtra("action", action);
        i.putExtra("id", entID);
        i.putExtra("num", num);
        sendBroadcast(i);
    }

    private void initListener() {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openItem((EntHomeGVItem) parent.getItemAtPosition(position));
            }
        });

        gvThumb1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openItem((EntHomeGVItem) parent.getItemAtPosition(position));
            }
        });

        gvThumb2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openItem((EntHomeGVItem) parent.getItemAtPosition(position));
            }
        });

        drawer.setOnDrawerOpenListener(new MultiDirectionSlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                lyThumb.startAnimation(alphaIn);
                handle.setImageResource(R.drawable.sch_m_ent_arrow_down);
            }
        });

        drawer.setOnDrawerCloseListener(new MultiDirectionSlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                lyThumb.startAnimation(alphaOut);
                handle.setImageResource(R.drawable.sch_m_ent_arrow_up);
            }
        });

        alphaOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the thumbnail row's space. It is applied only
                // once the fade-out has finished, so the fade is still seen.
                lyThumb.setVisibility(View.INVISIBLE);
            }
        });

        alphaIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible when the fade-in starts, otherwise the fade would run on a hidden
                // view.
                lyThumb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /** 打开功能格的页面，带上本企业号的 ent_id 和是否管理员 */
    private void openItem(EntHomeGVItem item) {
        startActivity(new Intent(this, item.getTargetClass()).putExtra("ent_id", entID).putExtra("is_admin", is_admin));
    }

    private void loadData() {
        mEntService.getEntHomeInfo(this, mEntHome, entID, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... msg) {
                // The flag follows the loaded value; anything but true leaves it false.
                if (mEntHome.getIs_admin()) {
                    is_admin = mEntHome.getIs_admin();
                } else {
                    is_admin = false;
                }
                updateGridItems();
            }

        });
    }


    private void updateGridItems() {

        // The company name is used only when the intent gave no title. An empty company name
        // leaves the title unchanged.
        if (StringUtils.isEmpty(titleStr) && !StringUtils.isEmpty(mEntHome.getCompany())) {
            titleStr = mEntHome.getCompany();
            TitleBarUtils.setTitle(this, titleStr);
        }

        // A zero or negative count hides the counter entirely.
        if (mEntHome.getMessage_num() <= 0) {
            info_num.setVisibility(View.GONE);
        } else {
            info_num.setVisibility(View.VISIBLE);
            // Appending "" passes a String. setText(int) would treat the number as a resource id.
            info_num.setText(mEntHome.getMessage_num() + "");
        }

        // With an empty list the adapters are not notified at all.
        int[] unread = {mEntHome.getNotice_num(), mEntHome.getKnowledge_num(), mEntHome.getPlan_num(),
                mEntHome.getPm_num(), mEntHome.getActivity_num(), mEntHome.getShare_num()};
        for (int i = 0; i < mGridViewItemLists.size(); i++) {
            EntHomeGVItem item = mGridViewItemLists.get(i);
            item.setUnRead(unread[item.getItem_id()]);
            mGridViewAdapter.notifyDataSetChanged();
            mGridViewThumbAdapter1.notifyDataSetChanged();
            mGridViewThumbAdapter2.notifyDataSetChanged();
        }
    }


    @Override
    public void update(EventMessage message) {
        String action = message.getKey();

        if (action.equals(EventKeys.key("SchMEntShareView.isOnToping"))) {
            // A toggle is skipped while the drawer is already moving, so an animation is not
            // restarted midway.
            if (!drawer.isMoving()) {
                drawer.animateToggle();
            }
        }
        // 更新数据.
        else if (action.equals(EventKeys.key("update.unread"))) {
            // Refreshes the title and counter from the current mEntHome without reloading.
            updateGridItems();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static flag is cleared so no later screen sees this enterprise's admin state.
        is_admin = false;
        observale.clear();
        content.onDestory();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // An open drawer is closed first and consumes the key. Otherwise the count is
            // broadcast and default handling continues.
            if (drawer.isOpened()) {
                drawer.animateToggle();
                return true;
            }
            sendBroad(ACTION_UPDATE_UNREAD, mEntHome.getTotalNum());
        }
        return super.onKeyUp(keyCode, event);
    }

    // [Android] 部门icon底色切换型多个view
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only two pages exist; other positions change nothing.
            switch (position) {
                case 0:
                    home_page1.setBackgroundDrawable(itemBg1);
                    home_page2.setBackgroundDrawable(itemBg2);

                    break;
                case 1:
                    home_page1.setBackgroundDrawable(itemBg2);
                    home_page2.setBackgroundDrawable(itemBg1);
                    break;

                default:
                    break;
            }

        }
    }
}
