/*
 * Shows the tag list under the knowledge-map tabs, filled with either the enterprise's main tags
 * or one department's tags. Both paths clear catList, bump mLoadSeq and refill the list from a
 * cache when they can: mainCatList for the main list, and tagMapList for each department, where a
 * null entry marks a department whose response had no tags. The parent calls
 * setListViewTouchListener before adding this fragment, then drives loadData and loadDeptData from
 * its tabs. A refresh broadcast empties both caches and reloads the main list.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.TopTagAdapter;
import com.raltevia.weixue.activities.personal.MeTagsNewCatActivity;
import com.raltevia.weixue.definedview.ShapeDrawbleV2;
import com.raltevia.weixue.entity.enterprise.EntTagsEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InjectedActivity
@ContentLayout(layoutId = R.layout.ent_map_main_layout)
public class EntMapMainFragment extends BaseEnterpriseFragment {
    public static String TAG = "SchMEntKMActivity";
    public static String REFRASH = "action_torefrash_enttag";
    private View.OnTouchListener touchListener;
    private TopTagAdapter adapter;
    private String mEntId;
    private List<EntTagsEntity.TopTag> catList = new ArrayList<EntTagsEntity.TopTag>();
    @ViewInject(id = R.id.tag_cat_lv)
    private ListView tagCatLV;
    @ViewInject(id = R.id.tag_new_cat_ll)
    private LinearLayout tagNewCatLL;
    /**
     * Cache of the last main response; it stays empty until a response with a tag list arrives.
     */
    private List<EntTagsEntity.TopTag> mainCatList;
    /**
     * Per-department cache keyed by dept id; a key mapped to null means the request returned no
     * tags, which still counts as loaded.
     */
    private Map<String,List<EntTagsEntity.TopTag>> tagMapList;
    /**
     * Counts load requests; a department response whose number is no longer current is dropped.
     */
    private int mLoadSeq;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root takes any touches no child handles, so they do not pass through to
        // views beneath this fragment in the container.
        view.setClickable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        initView();
        initData();
        initListener();
    }


    private void initView() {
        // The new-category entry starts hidden.
        tagNewCatLL.setVisibility(View.GONE);
        mainCatList = new ArrayList<EntTagsEntity.TopTag>();
        mEntId = getEnterpriseDelegate().getEnterpriseId();
        initNewCatBg();
    }

    private void initNewCatBg() {
        ShapeDrawbleV2 shape = new ShapeDrawbleV2(tagNewCatLL, 3f, true);
        shape.setInnerColor(Color.WHITE)
                .setEdgColor(getResources().getColor(R.color.title_bg_color))
                .setEdgWidth(1f);
        tagNewCatLL.setBackgroundDrawable(shape);
    }

    private void initData() {
        // Integer.valueOf throws for a non-numeric id; an empty id leaves the adapter without one.
        adapter = new TopTagAdapter(getActivity(), catList);
        tagMapList = new HashMap<>();
        if (!StringUtils.isEmpty(mEntId)) {
            adapter.setEntId(Integer.valueOf(mEntId));
        }

        adapter.setType(1);
        tagCatLV.setAdapter(adapter);
        loadData();
    }

    /**
     * Bumping mLoadSeq makes any department response still in flight get ignored when it arrives;
     * titles are switched on for the main list.
     */
    public void loadData() {
        catList.clear();
        mLoadSeq++;

        setShowTitle(true);
        // Once the first response has filled mainCatList, loadData reuses it and requests again
        // only after a refresh clears it. An empty response leaves it empty, so the next call requests again.
        if(mainCatList.size() != 0){
            catList.addAll(mainCatList);
            adapter.notifyDataSetChanged();
        }else{
            getEnterpriseService().getMapMain(getEnterpriseDelegate().getEnterpriseId(), new SplitSimpleServiceCallback<EntTagsEntity>() {
                @Override
                public void callOnUiThread(EntTagsEntity entTagsEntity) {
                    // A null response or tag list leaves catList empty and mainCatList unfilled.
                    if(entTagsEntity != null && entTagsEntity.getTop_tag() != null){
                        catList.clear();
                        catList.addAll(entTagsEntity.getTop_tag());
                        mainCatList.clear();
                        mainCatList.addAll(entTagsEntity.getTop_tag());
                        adapter.setShowTitle(true);
                        adapter.notifyDataSetChanged();

                    }
                }
            });
        }
    }

    /**
     * Example: select department A (request number 3) and switch to the main list before it
     * answers. loadData raises mLoadSeq to 4, so A's response is dropped without being cached, and
     * the next selection of A requests again.
     */
    public void loadDeptData(final String deptId){
        catList.clear();
        final int seq = ++mLoadSeq;
        if(tagMapList.containsKey(deptId)){ //已经请求过数据
            adapter.setShowTitle(false);
            if(tagMapList.get(deptId) !=null){
                catList.addAll(tagMapList.get(deptId));
                adapter.notifyDataSetChanged();
            }else{
                adapter.notifyDataSetChanged();
            }

        }else{
            getEnterpriseService().getMapMain(getEnterpriseDelegate().getEnterpriseId(),deptId,false,new SplitSimpleServiceCallback<EntTagsEntity>() {
                @Override
                public void callOnUiThread(EntTagsEntity entTagsEntity) {
                    if(seq != mLoadSeq){
                        return;
                    }
                    catList.clear();
                    if(entTagsEntity != null && entTagsEntity.getTag() != null){
                        // The department's tag data is wrapped in one TopTag so the adapter shows
                        // it as a single group, with titles turned off.
                        List<EntTagsEntity.TopTag> list = new ArrayList<>();
                        EntTagsEntity.TopTag topTag = new EntTagsEntity.TopTag();
                        topTag.setTag(entTagsEntity.getTag());
                        list.add(topTag);

                        tagMapList.put(deptId,list);
                        catList.addAll(list);

                        adapter.setShowTitle(false);
                        adapter.notifyDataSetChanged();

                    }else{

                        // Caching null makes later selections of this department show an empty
                        // list without another request.
                        tagMapList.put(deptId,null);
                        adapter.notifyDataSetChanged();

                    }
                }
            });

        }

    }
    //全量刷新数据
    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // Clearing both caches first makes loadData, and every later department selection, request
        // fresh data.
        Bundle data = intent.getExtras();
        if(REFRASH.equals(data.getString("action"))){
            mainCatList.clear();
            tagMapList.clear();
            loadData();
        }

    }


    private void initListener() {
        tagNewCatLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MeTagsNewCatActivity.class);
                // Opens the new-category screen with tag_type 1 and this enterprise's id.
                intent.putExtra("tag_type", 1);
                intent.putExtra("ent_id", mEntId);
                startActivity(intent);
            }
        });
        // The listener is applied only if setListViewTouchListener was called before onCreate; a
        // later call does not reach the list.
        if(touchListener != null){
            tagCatLV.setOnTouchListener(touchListener);
        }

    }

    public void setListViewTouchListener(View.OnTouchListener listener){
        this.touchListener = listener;
    }

    /**
     * Requires initData to have created the adapter.
     */
    public void setShowTitle(boolean show){
        adapter.setShowTitle(show);
    }
}
