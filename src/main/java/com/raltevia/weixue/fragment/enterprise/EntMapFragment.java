/*
 * Hosts the knowledge-map screen: a horizontally scrolling row of department tabs above a child
 * EntMapMainFragment that lists tags. On creation it sets up the title-bar menu and the share
 * popup, then requests the department list. Each response rebuilds the tabs, and the first one
 * also adds the child. Selecting a tab, by tapping it or by a horizontal fling on the child's
 * list, asks the child to show the main list or one department's tags, while checkPos tracks the
 * selected index. The menu opens search, the share-type popup or the user's notes, and a refresh
 * broadcast fetches the departments again.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.personal.CatAdapter;
import com.raltevia.weixue.activities.share.SchMEntShareTextActivity;
import com.raltevia.weixue.activities.share.ShareCreateDigestActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.definedview.TransparentPop;
import com.raltevia.weixue.definedview.schm.SchMPopWindowMenu;
import com.raltevia.weixue.entity.Cat;
import com.raltevia.weixue.entity.enterprise.MapDeptEntity;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

@InjectedActivity
@ContentLayout(layoutId = R.layout.ent_map_layout)
public class EntMapFragment extends BaseEnterpriseFragment implements TransparentPop.InvokeListener{
    /**
     * Ids of the title-bar menu items; PopWindowMenuClickListener switches on the clicked item's
     * tag against these values.
     */
    private static final int MINENUM = 2;
    private static final int SEARCHNUM = 0;
    private static final int POS = 99;
    private static final int UPLOADNUM = 1;
    /**
     * Key of the ApplicationInfo data list that onActivityResult copies into catList.
     */
    public static String TAG = "SchMEntKMActivity";
    /**
     * Broadcast action value that makes handlerBoradCastReceiver reload the departments.
     */
    public static String REFRASH = "action_torefrash_enttag";
    /**
     * Only results with this request code and RESULT_OK refresh catList.
     */
    private int EDIT_REQUEST_CODE = 100;
    private CatAdapter adapter;
    private LinearLayout popLayout;
    private String mEntId;
    SchMPopWindowMenu popWindowMenu;
    /**
     * Backs the CatAdapter; onActivityResult refills it in place so the adapter keeps the same
     * list object.
     */
    private List<Cat> catList = new ArrayList<Cat>();
    @ViewInject(id = R.id.tags_rg)
    RadioGroup radioGroup;
    @ViewInject(id = R.id.container)
    FrameLayout frameLayout;
    @ViewInject(id = R.id.tagScrollView)
    HorizontalScrollView tagScrollView;
    private View.OnTouchListener touchListener;
    EntMapMainFragment fragment;
    private GestureDetector gesture;
    private MapDeptEntity deptEntity;
    /**
     * Maps each department id (the tag of its radio button) to that button's index, so a tab
     * selection can update checkPos.
     */
    private Map<String,Integer> posMap;
    /**
     * Direction flags for checkRadioButton: passing RIGHT (true) moves to the next tab, and LEFT
     * (false) moves to the previous one.
     */
    private boolean RIGHT = true;
    private boolean LEFT = false;
    /**
     * Index of the checked tab, kept in step by the check listener and by checkRadioButton; 0 is
     * the first button.
     */
    private int checkPos = 0;
    private TransparentPop mPop;

    /**
     * Share-type buttons found in invokeView; initListener attaches click handlers to them, so
     * invokeView must already have run by then.
     */
    private View disgest;
    private View text;
    private View vedio;
    private View voice;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gesture = getGesterListener();
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result lets the list keep handling touches, except the
                // event that completes a horizontal fling, which onFling consumes.
                return gesture.onTouchEvent(event);
            }
        };
        posMap = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * Runs the setup steps in order: views and popup, then the adapter and the department request,
     * then listeners that need the views from invokeView.
     */
    private void init() {
        initView();
        initData();
        initListener();
    }




    private void initView() {
        addBackToolbar();
        TitleBarUtils.setTitle(this, "知识地图");
        // The title-bar button builds the menu only on its first tap, then re-shows the same menu
        // anchored below and right of the button.
        TitleBarUtils.setRightImage(R.drawable.top_white_list, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindowMenu == null) {
                    popWindowMenu = new SchMPopWindowMenu(123, getActivity(), new PopWindowMenuClickListener(v));
                    popWindowMenu.addItem(SEARCHNUM, R.drawable.icon_search, "搜索");
                    popWindowMenu.addItem(UPLOADNUM, R.drawable.icon_upload, "发布笔记");
                    popWindowMenu.addItem(MINENUM, R.drawable.icon_mine, "我的笔记");
                }
                popWindowMenu.show(v, Gravity.BOTTOM | Gravity.RIGHT, 16, 11);
            }
        });

        mEntId = getEnterpriseDelegate().getEnterpriseId();

        // Full-size popup that holds the share-type panel; its InvokeListener is this fragment,
        // whose invokeView fills it, and tapping outside closes it.
        mPop = new TransparentPop(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, getActivity(), this);
        mPop.setCanDismissFromOutside(true);

    }

    private void initData() {
        adapter = new CatAdapter(getActivity(), catList);
        // Integer.valueOf throws NumberFormatException for a non-numeric id; an empty id skips the
        // call.
        if (!StringUtils.isEmpty(mEntId)) {
            adapter.setEntId(Integer.valueOf(mEntId));
        }
        adapter.setType(1);
        loadData();
    }

    /**
     * Rebuilds one radio button per department, tags each with its dept_id, records its index in
     * posMap and checks the first. On the first response fragment is still null, so the check
     * listener loads nothing, and the child created below loads its main list from its own
     * onCreate. Later responses reuse the child, so any listener call from the check reloads it.
     * Without department data the tabs are left unchanged.
     */
    private void initTop() {

        if(deptEntity != null && deptEntity.getDept() != null){
            radioGroup.removeAllViews();
            int i = 0;
            for(MapDeptEntity.Dept dept : deptEntity.getDept()){
                RadioButton mRadioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(
                        R.layout.lesson_detail_tab_radio_button, null);
                mRadioButton.setText(dept.getDept_name());
                mRadioButton.setTag(dept.getDept_id());
                posMap.put(dept.getDept_id(),i);
                radioGroup.addView(mRadioButton);
                if(i == 0){
                    radioGroup.check(mRadioButton.getId());
                }
                i++;
            }

        }
        // The child is added only once, and its touch listener is set before adding so that its
        // initListener can attach the listener to the list.
        if(fragment == null){
            fragment =new EntMapMainFragment();
            fragment.setListViewTouchListener(touchListener);
            showFragment(fragment);
        }

    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        mTransaction.add(R.id.container, fragment);
        // commitAllowingStateLoss lets the add go through even if the response lands after state
        // was saved, at the cost of it not being restored.
        mTransaction.commitAllowingStateLoss();
    }

    /**
     * Requests the department list for the current enterprise; the callback stores the result and
     * rebuilds the tabs.
     */
    private void loadData(){

        getEnterpriseService().getMapDept(getEnterpriseDelegate().getEnterpriseId(), new SplitSimpleServiceCallback<MapDeptEntity>() {
            @Override
            public void callOnUiThread(MapDeptEntity mapDeptEntity) {
                deptEntity = mapDeptEntity;
                initTop();
            }
        });

    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        Bundle data = intent.getExtras();
        if(REFRASH.equals(data.getString("action"))){
            loadData();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == EDIT_REQUEST_CODE) {
            Vector<Cat> dataV = ApplicationInfo.getInstance().getDataList(TAG).getItems();
            catList.clear();
            catList.addAll(dataV);
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        // A tab whose text is the literal "通用" shows the child's main list and resets checkPos to
        // 0. Any other tab loads that department's tags by its dept_id tag and takes its index
        // from posMap. The row then scrolls to the chosen button's x position.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton mRadioButton = (RadioButton) group.findViewById(checkedId);
                if(fragment!=null){
                    if(TextUtils.equals("通用",mRadioButton.getText())){
                        fragment.loadData();
                        checkPos = 0;
                    }else{
                        fragment.loadDeptData(mRadioButton.getTag().toString());
                        checkPos = posMap.get(mRadioButton.getTag().toString());
                    }

                    tagScrollView.scrollTo((int)mRadioButton.getX(),(int)mRadioButton.getY());
                }

            }
        });

        // Each share button starts an editor with the enterprise id and the ISSHOWSYN flag, then
        // closes the popup; the digest button uses ShareCreateDigestActivity with SHARE_TYPES[1].
        disgest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), ShareCreateDigestActivity.class);
                intent.putExtra("ent_id", getEnterpriseDelegate().getEnterpriseId());
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                intent.putExtra("share_type",ShareTypeConstants.SHARE_TYPES[1]);
                startActivity(intent);
                mPop.dismiss();
            }
        });
        // The text button passes no share_type, unlike the other three.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), ShareCreateTextActivity.class);
                intent.putExtra("ent_id", getEnterpriseDelegate().getEnterpriseId());
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                startActivity(intent);
                mPop.dismiss();
            }
        });
        // Video and voice both use ShareCreateTextActivity, with SHARE_TYPES[3] and SHARE_TYPES[2]
        // respectively.
        vedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), ShareCreateTextActivity.class);
                intent.putExtra("share_type",ShareTypeConstants.SHARE_TYPES[3]);
                intent.putExtra("ent_id", getEnterpriseDelegate().getEnterpriseId());
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                startActivity(intent);
                mPop.dismiss();
            }
        });
        voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), ShareCreateTextActivity.class);
                intent.putExtra("share_type",ShareTypeConstants.SHARE_TYPES[2]);
                intent.putExtra("ent_id", getEnterpriseDelegate().getEnterpriseId());
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                startActivity(intent);
                mPop.dismiss();
            }
        });
    }

    @Override
    public void invokeView(LinearLayout layout_1) {
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay()
                .getWidth()- DensityUtils.dpToPx(getActivity(),50f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout_1.setLayoutParams(params);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View shareView = inflater.inflate(R.layout.share_style,null);
        layout_1.addView(shareView);


        disgest = shareView.findViewById(R.id.disgest);
        text = shareView.findViewById(R.id.title);
        vedio = shareView.findViewById(R.id.vedio);
        voice = shareView.findViewById(R.id.voice);

        popLayout = layout_1;

    }

    /**
     * Only onFling reacts; the other callbacks return false or do nothing, so taps and scrolls are
     * not consumed.
     */
    public GestureDetector getGesterListener(){

        return new GestureDetector(getActivity(),new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }


            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // If either event is missing, no swipe is taken.
                if(e1 == null || e2 == null){
                    return false;
                }
                float endx = e2.getX()-e1.getX();
                float endy = e2.getY() - e1.getY();

                // Only mostly horizontal flings count: dx -120 with dy 30 is taken, while dx 40
                // with dy 90 is left to the list.
                if(Math.abs(endx)>Math.abs(endy)){//移动的左右
                    // A rightward swipe goes to the previous tab, and a leftward one to the next.
                    if(endx > 0){//向右移动
                        checkRadioButton(LEFT);
                        return true;
                    }else if(endx < 0){//向左移动
                        checkRadioButton(RIGHT);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The parameter shadows the LEFT field, and true (equal to RIGHT) means advance. Example with
     * three tabs and checkPos 1: true makes it 2 and checks child 2; another true at 2 returns,
     * since 2 equals childCount-1; false at 0 also returns. Checking the button fires the check
     * listener, which loads data and sets checkPos again.
     */
    private void checkRadioButton(boolean LEFT) {
        if(LEFT == RIGHT){
            if(checkPos == radioGroup.getChildCount()-1){
                return;
            }
            checkPos++;
        }else{
            if(checkPos == 0){
                return;
            }
            checkPos--;
        }
        View view = radioGroup.getChildAt(checkPos);
        radioGroup.check(view.getId());
    }

    /**
     * Handles title-bar menu clicks. The clicked view's tag must be an Integer equal to one of the
     * ids given to addItem, and the menu is dismissed before acting.
     */
    private class PopWindowMenuClickListener implements View.OnClickListener {

        private View view;

        public PopWindowMenuClickListener(View v) {

            this.view = v;
        }

        @Override
        public void onClick(View v) {

            popWindowMenu.dismiss();
            int pos = (int) v.getTag();
            switch (pos) {
                case SEARCHNUM:

                    getEnterpriseDelegate().showFragment(MapSearchShareFragment.class);
                    break;
                case UPLOADNUM:
                    // Plays the show animation on the panel kept by invokeView, so popLayout must
                    // already be set, then centres the popup.
                    popLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popshow_anim));
                    mPop.showAtLocation(v, Gravity.CENTER, 0, 0);
                    break;
                case MINENUM:
                    // Opens the notes list with the enterprise id, the admin flag and a fixed
                    // title.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SchMEntShareTextActivity.class);
                    intent.putExtra("ent_id",getEnterpriseDelegate().getEnterpriseId());
                    intent.putExtra("is_admin",getEnterpriseDelegate().isAdmin());
                    intent.putExtra(SchMEntShareTextActivity.TITLENAME,"我的笔记");
                    getActivity().startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }




}
