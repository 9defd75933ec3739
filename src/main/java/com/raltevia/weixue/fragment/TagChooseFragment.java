/*
 * Lets the user choose a nearby-lesson filter from two linked lists of tags. The left list holds
 * parent tags fetched through the host delegate's lesson service. Tapping a parent tag marks it
 * checked and fills the right list with its child tags. Tapping a child tag writes its id and name
 * into the delegate's lesson filter and asks the delegate to show lessons in its current map mode.
 * catList is shared by tagOneAdapter and both click handlers, so row positions index directly into
 * it.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.entity.study.StudyHome;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近课程筛选
 */
@InjectedActivity
@ContentLayout(value = R.layout.tag_lesson_layout)
public class TagChooseFragment extends BaseFragment {

    /**
     * initDate dereferences both lists in onCreate, so the injection must have filled them by
     * then.
     */
    @ViewInject(value = R.id.lv_tag_one)
    ListView mllTagOne;
    @ViewInject(value = R.id.lv_tag_two)
    ListView mllTagTwo;

    TagOneAdapter tagOneAdapter;
    TagTwoAdapter tagTwoAdapter;
    /**
     * Set in onAttach; it stays null when the host activity does not implement NearLessonDelegate.
     */
    NearLessonDelegate delegate;      //附近课程
    /**
     * Its order matches tagOneAdapter's rows, which is what lets a click position be used as an
     * index.
     */
    List<StudyHome.PTag> catList;   //包含所有标签信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
    }

    private void initDate() {
        catList = new ArrayList<>();
        tagOneAdapter = new TagOneAdapter();
        mllTagOne.setAdapter(tagOneAdapter);
        // The left list starts empty and is filled only when the tag request returns.
        tagOneAdapter.replaceAll(catList);

        tagTwoAdapter = new TagTwoAdapter();
        mllTagTwo.setAdapter(tagTwoAdapter);
        //网络获取一级标签列表
        if (delegate != null) {
            delegate.getLessonService().getTagList(new SplitSimpleServiceCallback<List<StudyHome.PTag>>() {
                @Override
                public void callOnUiThread(List<StudyHome.PTag> imgTagsList) {
                    // A null or empty response keeps whatever catList already holds.
                    if (imgTagsList != null && imgTagsList.size() != 0) {
                        catList.clear();
                        catList.addAll(imgTagsList);
                        tagOneAdapter.replaceAll(catList);
                    }
                }
            });
        }

        initListener();
    }

    private void initListener() {
        mllTagOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping row 2 loads catList.get(2)'s child tags, clears isCheck on
                // every parent, sets it on row 2 and rebinds, so only that row gets the white
                // background.
                tagTwoAdapter.replaceAll(catList.get(position).getCtags());
                for (StudyHome.PTag pTag : catList) {
                    pTag.setIsCheck(false);
                }
                catList.get(position).setIsCheck(true);
                tagOneAdapter.replaceAll(catList);
            }
        });

        mllTagTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped box is checked at once, and checkedItem keeps that check through
                // later rebinds while other rows bind unchecked.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_tag);
                checkBox.setChecked(true);
                tagTwoAdapter.checkedItem = tagTwoAdapter.getItem(position);
                // The child tag's id becomes the filter's property id and its name the feedback
                // order value, and the tag-order flag is raised before showLesson reruns the
                // query.
                delegate.getLessonFilter().setProperty_id(((StudyHome.CTag) tagTwoAdapter.getItem(position)).getId());
                delegate.getLessonFilter().setFeedBackOrderBy(((StudyHome.CTag) tagTwoAdapter.getItem(position)).getTag_name());
                delegate.getLessonFilter().setIsClickedTagOrder(true);
                delegate.showLesson(delegate.isMapMode());

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a NearLessonDelegate throws ClassCastException here, which is
            // logged, and delegate is left null.
            delegate = (NearLessonDelegate) activity;
        } catch (Exception e) {
            LogUtil.log("debug", "activity 没有实现接口");
        }


    }

    //切换fragment时需要清空标签二级列表
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the child list is emptied when the fragment is shown again; the parent rows keep
        // their isCheck flags.
        if (!hidden) {
            tagTwoAdapter.clear();
        }
    }

    /*******************************************
     * 二级标签
     ******************************************/
    public static class TagTwoViewHolder extends BaseListAdapter.BaseViewHolder {

        TextView mTvTagName;
        CheckBox mCheckTag;

        public TagTwoViewHolder(View root) {
            super(root);
            mTvTagName = (TextView) root.findViewById(R.id.check_tv);
            mCheckTag = (CheckBox) root.findViewById(R.id.check_tag);
        }
    }

    public static class TagTwoAdapter extends BaseListAdapter {

        /**
         * Compared by reference in onBindViewHolder, so only the exact object taken from getItem
         * shows as checked.
         */
        Object checkedItem;

        @Override
        protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = inflateView(R.layout.tag_two_layout, parent);
            return new TagTwoViewHolder(root);
        }

        @Override
        protected void onBindViewHolder(BaseViewHolder holder, int position) {
            TagTwoViewHolder tho = (TagTwoViewHolder) holder;
            StudyHome.CTag cTag = (StudyHome.CTag) getItem(position);
            tho.mTvTagName.setText(cTag.getTag_name());
            tho.mCheckTag.setChecked(cTag == checkedItem);

        }
    }

    /*******************************************
     * 一级标签
     ******************************************/
    public static class TagOneViewHolder extends BaseListAdapter.BaseViewHolder {

        TextView mTvTagName;

        /**
         * Captured at construction, before any bind changes the background, so unchecked rows can
         * be restored to it.
         */
        Drawable mDefaultBackground;

        public TagOneViewHolder(View root) {
            super(root);
            mTvTagName = (TextView) root.findViewById(R.id.tv_tag_one);
            mDefaultBackground = mTvTagName.getBackground();
        }
    }

    public static class TagOneAdapter extends BaseListAdapter {

        @Override
        protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = inflateView(R.layout.tag_one_textview, parent);
            return new TagOneViewHolder(root);

        }

        @Override
        protected void onBindViewHolder(BaseViewHolder holder, int position) {
            StudyHome.PTag pTag = (StudyHome.PTag) getItem(position);
            TagOneViewHolder tho = (TagOneViewHolder) holder;
            // Checked tags get a white background; others get the row's original background.
            if (pTag.isCheck()) {
                tho.mTvTagName.setBackgroundColor(tho.mTvTagName.getResources().getColor(R.color.white));
            } else {
                tho.mTvTagName.setBackgroundDrawable(tho.mDefaultBackground);
            }
            tho.mTvTagName.setText(pTag.getName());
        }
    }

}
