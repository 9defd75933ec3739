/*
 * Shows the system's tag tree in an expandable list and sends the user's chosen tags to the
 * server. onCreate binds the views, attaches an adapter over the shared parentTags list and starts
 * an asynchronous load. The load's callback fills that list, refreshes the adapter and expands
 * every group. onViewCreated then sets up the title bar in one of two modes, picked by the boolean
 * argument read in onAttach. The confirm button joins every child tag flagged as added into a
 * comma-separated id string. On server success it broadcasts a refresh action, shows a toast and
 * goes back.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.study.ExpandableTagAdapter;
import com.raltevia.weixue.entity.study.Tag;
import com.raltevia.weixue.entity.study.TagsEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.ArrayList;

@InjectedActivity
@ContentLayout(value = R.layout.all_tags_fragment_layout)
public class AllTagsFragment extends BaseFragment {

    /**
     * Bundle key under which createArguments stores the mode flag and onAttach reads it back.
     */
    private static final String ARGS_TAGS = "all_tags";

    private TextView infoTV;
    private View line;
    private ExpandableListView allTagsELV;

    private Context mContext;

    /**
     * Shared by the adapter and loadData: the adapter is built over this same list, so loadData
     * fills it in place and then notifies the adapter instead of handing it a new list.
     */
    private ArrayList<TagsEntity.ParentTag> parentTags = new ArrayList<>();

    private ExpandableTagAdapter adapter;

    private LearnService mLearnService;

    /**
     * True gives the "all tags" title with back and confirm buttons. False gives the selection
     * title with no back button, shows infoTV and hides the divider line.
     */
    private boolean isAllTags;
    public static Bundle createArguments(boolean isAllTags){
        Bundle ret = new Bundle();
        ret.putBoolean(ARGS_TAGS, isAllTags);
        return ret;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = getActivity();
        mLearnService = new LearnService(getActivity());
        // Without arguments isAllTags keeps its default false, so the fragment opens in the
        // tag-selection mode.
        if(getArguments() != null) {
            isAllTags = getArguments().getBoolean(ARGS_TAGS);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setClickable(true);

        setDecorView(view);
        
        initTitle();
    }

    private void initTitle() {
        if (isAllTags) {
            TitleBarUtils.setTitle(this, "全部标签");
            TitleBarUtils.setLeftButton(null, this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            TitleBarUtils.setRightButton(0, "确定", this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddTags();
                }
            });
        } else {
            TitleBarUtils.setTitle(this, "选择标签");
            TitleBarUtils.setLeftButtonVisible(this, false);
            TitleBarUtils.setRightButton(0, "完成", this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddTags();
                }
            });
            // infoTV and line are assigned by initView during onCreate, which the fragment
            // lifecycle runs before onViewCreated.
            infoTV.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Reused across clicks; AddTags clears it first so a second confirm does not carry ids from
     * the first.
     */
    private StringBuilder addTagIds = new StringBuilder();
    private void AddTags() {
        addTagIds.setLength(0);
        for(TagsEntity.ParentTag parentTag : parentTags) {
            for(Tag tag : parentTag.getCtags()) {
                if (tag.getIs_add() == 1) {
                    // A comma goes before every id except the first; e.g. selected tags 3, 7 and 9
                    // give "3,7,9". With nothing selected the string stays empty and is still
                    // sent.
                    if(!StringUtils.isEmpty(addTagIds.toString())) {
                        addTagIds.append(",");
                    }

                    addTagIds.append(tag.getId());
                }
            }
        }

        mLearnService.addTags(addTagIds.toString(), new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean aBoolean) {
                // When the result is false the screen stays open with no message.
                if(aBoolean) {
                    // Local broadcast, so receivers registered for this action in the same app can
                    // reload their tags before this screen closes.
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("com.raltevia.weixue.fragment.study.ACTION_REFRESH"));
                    ToastUtils.show(getContext(),"添加标签成功！");

                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Views must be bound before initData attaches the adapter to the list and before
        // initListener registers on it.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Returning true consumes every group click, so tapping a header never collapses a group
        // and all groups stay as expandeGroup left them.
        allTagsELV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    private void initView() {
        infoTV = (TextView) findViewById(R.id.info_tv);
        line = findViewById(R.id.line);
        allTagsELV = (ExpandableListView) findViewById(R.id.all_tags_expandableLV);
    }

    private void initData() {
        adapter = new ExpandableTagAdapter(mContext, parentTags);
        allTagsELV.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        // Cleared before the request so a reload does not duplicate groups; the list shows nothing
        // until the callback refills it.
        parentTags.clear();
        mLearnService.getSysAllTags(new SplitSimpleServiceCallback<TagsEntity>() {
            @Override
            public void callOnUiThread(TagsEntity datas) {
                // A null response or a missing parent-tag list leaves the list empty, with no
                // error shown.
                if(datas == null || datas.getPtag() == null) return;

                parentTags.addAll(datas.getPtag());
                adapter.notifyDataSetChanged();

                // Expanding comes after notifyDataSetChanged so that getGroupCount counts the
                // newly added groups.
                expandeGroup();
            }
        });
    }

    private void expandeGroup() {
        for(int i = 0; i < adapter.getGroupCount(); i ++) {
            allTagsELV.expandGroup(i);
        }
    }
}
