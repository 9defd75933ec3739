/*
 * Lists enterprise shares in a paged ListView, fetched by tag when the arguments carry a tag id,
 * or otherwise by the text typed into the search bar. onAttach reads the tag arguments, and
 * initView picks the title and whether the search bar shows. loadDate sends one page request, and
 * its callback merges the rows into mShareList and pushes the whole list to the adapter. pageNum
 * and totalPageNum are shared by the search button, the scroll listener and the broadcast handler,
 * which each move the page and then call loadDate. When a tag name is set, a title-bar button
 * opens a popup whose four options start share-creation screens.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.ShareCreateDigestActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.definedview.TransparentPop;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareList;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ViewUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.search_map_share_fragment)
public class MapSearchShareFragment extends BaseEnterpriseFragment implements TransparentPop.InvokeListener {


    /**
     * Argument keys read in onAttach; a missing key gives null, which TextUtils.isEmpty treats as
     * empty just like the default "", so an absent tag id means search mode.
     */
    public static String TAGID = "TAGID";
    public static String TAGNAME = "TAGNAME";


    @ViewInject(value = R.id.share_list_lv)
    ListView listView;
    NewShareAdapter adapter;

    @ViewInject(value = R.id.searchlayout)
    SearchLayout searchLayout;
    List<Share> mShareList;

    /**
     * Starts at 1 for the tag path; the search button and the broadcast handler set it to 0 for
     * the search path, so each path's first page clears the list in its own callback.
     */
    int pageNum = 1;         //当前页
    int totalPageNum = 0;     //一共多少页

    String tagId = "";
    String tagName = "";

    private TransparentPop mPop;
    private LinearLayout popLayout;
    private View disgest, text, vedio, voice;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without arguments both fields keep their empty defaults and the fragment runs as a plain
        // search.
        if (getArguments() != null) {
            tagId = getArguments().getString(TAGID);
            tagName  = getArguments().getString(TAGNAME);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener uses the popup views assigned in invokeView, so it has to follow initView,
        // which builds mPop.
        initView();
        initListener();
    }

    private void initView() {
        addBackToolbar();
        // Only a tagged view gets the add button, so the popup can be opened only when tagName is
        // non-empty.
        if (TextUtils.isEmpty(tagName))
            TitleBarUtils.setTitle(this, "搜索");
        else {
            TitleBarUtils.setTitle(this, tagName);
            TitleBarUtils.setRightImage(R.drawable.top_add, this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The show animation runs on the panel stored by invokeView, and then the
                    // popup is shown centered over the button.
                    popLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popshow_anim));
                    mPop.showAtLocation(v, Gravity.CENTER, 0, 0);
                }
            });
        }
        mShareList = new ArrayList<>();
        final ShareService shareService = new ShareService(getActivity());
        shareService.setShareType("ENT");
        shareService.setEntId(ApplicationInfo.entId);
        adapter = new NewShareAdapter();
        adapter.setEnterpriseId(ApplicationInfo.entId);
        listView.setAdapter(adapter);

        // In tag mode the search bar is hidden and tag page 1 loads at once; in search mode
        // nothing loads until the search button is pressed.
        if(!TextUtils.isEmpty(tagId)){
            searchLayout.setVisibility(View.GONE);
            loadDate();
        }

        mPop = new TransparentPop(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, getActivity(), this);
        mPop.setCanDismissFromOutside(true);
    }

    private void initListener() {
        searchLayout.setOnSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search empties the list and restarts at page 0, the first page of the
                // search path, before requesting it.
                mShareList.clear();
                pageNum = 0;
                loadDate();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Index of the last adapter row; with 20 rows loaded this is 19, and reaching it
                // while idle asks for the next page.
                int itemDatasCount = adapter.getCount() - 1;

                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == itemDatasCount) { //屏幕显示的最后一项的下表=list中总的项
                        // Example: with totalPageNum 3 and pageNum 1, the page moves to 2 and
                        // loads; once pageNum reaches totalPageNum, only the end-of-list toast is
                        // shown.
                        if (totalPageNum > pageNum) {
                            pageNum++;
                            loadDate();
                        } else {
                            // 到底了，不能再加载了
                            ToastUtils.showShort(getActivity(), "已经加载到底部");
                        }
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Each popup option starts a creation screen with the current enterprise id and ISSHOWSYN
        // set to true, then dismisses the popup; digest, video and voice also pass a share_type
        // taken from SHARE_TYPES, while plain text passes none.
        disgest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ShareCreateDigestActivity.class);
                intent.putExtra("ent_id", getEnterpriseDelegate().getEnterpriseId());
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                intent.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[1]);
                startActivity(intent);
                mPop.dismiss();
            }
        });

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

        vedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ShareCreateTextActivity.class);
                intent.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[3]);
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
                intent.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[2]);
                intent.putExtra("ent_id", getEnterpriseDelegate().getEnterpriseId());
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                startActivity(intent);
                mPop.dismiss();
            }
        });
    }

    /**
     * Picks the tag endpoint when tagId is set and the search endpoint otherwise. The first page
     * replaces mShareList, and each later page is added after the rows already loaded.
     */
    private void loadDate() {
        // 根据 tag id 来加载数据
      if(!TextUtils.isEmpty(tagId))
          getEnterpriseService().getTagShare(pageNum,  getEnterpriseDelegate().getEnterpriseId(), tagId, new SplitSimpleServiceCallback<ShareList>() {
              @Override
              public void callOnUiThread(ShareList result) {
                  // A null result or share list leaves the list, the adapter and totalPageNum
                  // unchanged, and pageNum keeps any increment the scroll listener already made.
                  if (null == result || null == result.getShare())
                      return;
                  totalPageNum = result.getTotal_num();
                  // Tag pages count from 1, so page 1 replaces the rows and pages 2 and up append.
                  if (pageNum <= 1)
                      mShareList.clear();
                  mShareList.addAll(result.getShare());
                  // replaceAll gets the whole list built up so far each time, not just the new
                  // page.
                  adapter.replaceAll(mShareList);
                  // The not-found layout is attached on the first reply that has data, so it does
                  // not show before a load has completed.
                  if (null == listView.getEmptyView()) {
                      ViewUtils.setEmptyView(listView, R.layout.not_find_layout);
                  }
                  adapter.notifyDataSetChanged();
              }
          });
      else
        getEnterpriseService().getShareByTagOrSearch(pageNum, getEnterpriseDelegate().getEnterpriseId(), tagId, searchLayout.getSearchContent(), false, new SplitSimpleServiceCallback<ShareList>() {
            // Search path: tagId is empty in this branch, and the search text is read at the
            // moment the request is made.
            @Override
            public void callOnUiThread(ShareList result) {
                if (null == result || null == result.getShare())
                    return;
                totalPageNum = result.getTotal_num();
                // Search pages count from 0, so only page 0 replaces the rows, and page 1 and
                // later append.
                if (pageNum <= 0)
                    mShareList.clear();
                mShareList.addAll(result.getShare());
                if (null == listView.getEmptyView()) {
                    ViewUtils.setEmptyView(listView, R.layout.not_find_layout);
                }
                adapter.replaceAll(mShareList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the popup content as a square centered in its parent, sized to the screen width minus
     * 50 dp; on a 1080 px screen where 50 dp is 150 px, the panel is 930 by 930 px.
     */
    @Override
    public void invokeView(LinearLayout popLayout) {
        int screenWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int width = screenWidth - DensityUtils.dip2px(getActivity(), 50.0F);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        popLayout.setLayoutParams(lp);

        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View view = mInflater.inflate(R.layout.share_style, null);
        popLayout.addView(view);

        // initListener and the title-bar button rely on these views and on popLayout, and they
        // stay null until this method runs.
        disgest = view.findViewById(R.id.disgest);
        text = view.findViewById(R.id.title);
        vedio = view.findViewById(R.id.vedio);
        voice = view.findViewById(R.id.voice);

        this.popLayout  = popLayout;
    }



    /**
     * On ACTION_UPDATE_SHARE_LIST the page is reset to the first page of the active path, so the
     * callback replaces the list with fresh rows; every intent is then passed on to the base
     * class.
     */
    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        String action = intent.getStringExtra("action");
        if (TextUtils.equals(action, "ACTION_UPDATE_SHARE_LIST")) {
            // 更新
            pageNum = TextUtils.isEmpty(tagId) ? 0 : 1;
            loadDate();
        }
        super.handlerBoradCastReceiver(intent);
    }
}
