/*
 * Lets the user pick child tags grouped under parent tags, which are passed in as a parcelable
 * list. The parent names fill a single-choice list. Selecting or clicking a parent swaps the child
 * list to that parent's child tags. Each child row is a checkbox whose checked state adds or
 * removes the tag's id in mSelectedTagIds, a set that is kept when the user switches parents. The
 * title bar shows a title, a back control and a right-hand text button.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseViewHolderAdapter;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.entity.study.StudyHome;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SelectTagsFragment extends BaseFragment {

    /**
     * Argument key for the parent tag list.
     */
    static final String ARGS_TAGS = "tags";
    private ArrayList<StudyHome.PTag> mTags;

    private MyListView mParentTagsList;
    private MyListView mChildTagsList;

    /**
     * Ids of the checked child tags. Being a set, adding an id that is already present keeps a
     * single entry.
     */
    private Set<String> mSelectedTagIds;

    private ChildTagAdapter mChildTagAdapter;
    private ArrayAdapter<String> mParentTagAdapter;

    static Bundle createArguments(ArrayList<StudyHome.PTag> tags) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARGS_TAGS, tags);
        return args;
    }

    /**
     * Factory that attaches the tag list. The no-argument create leaves mTags null; then initData
     * sets no parent adapter and both parent handlers return early.
     */
    static SelectTagsFragment create(ArrayList<StudyHome.PTag> tags) {
        SelectTagsFragment fragment = new SelectTagsFragment();
        fragment.setArguments(createArguments(tags));
        return fragment;
    }

    static SelectTagsFragment create() {
        return new SelectTagsFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Arguments are read here so that mTags is ready before onCreateView calls initData.
        if (getArguments() != null) {
            mTags = getArguments().getParcelableArrayList(ARGS_TAGS);
        }
        mChildTagAdapter = new ChildTagAdapter();
        mSelectedTagIds = new HashSet<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_tags_fragment, container, false);
        mParentTagsList = (MyListView) view.findViewById(R.id.parent_tags_list);
        mChildTagsList = (MyListView) view.findViewById(R.id.child_tags_list);

        // Single choice keeps at most one parent marked as chosen at a time.
        mParentTagsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mChildTagsList.setAdapter(mChildTagAdapter);

        mParentTagsList.setSelection(0);
        // Selection and click both load the children of the parent at that position, so the child
        // list follows the parent whether it was chosen by focus or by touch.
        mParentTagsList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mTags == null) {
                    return;
                }
                // position indexes mTags directly because the parent adapter's strings are built
                // from mTags in the same order.
                mChildTagAdapter.replaceAll(mTags.get(position).getCtags());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mParentTagsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mTags == null) {
                    return;
                }
                mChildTagAdapter.replaceAll(mTags.get(position).getCtags());
            }
        });

        initData();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDecorView(view);
        TitleBarUtils.setTitle(this, "选择标签");
        TitleBarUtils.setShowBack(this, true);
        TitleBarUtils.setRightText(0, "完成", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Maps each parent tag to its name for a plain ArrayAdapter row, and does nothing when no tags
     * were passed.
     */
    private void initData() {
        if (mTags != null) {
            mParentTagAdapter = new ArrayAdapter<>(getActivity(), R.layout.parent_tag_text,
                    ListUtils.convertList(mTags, new ListUtils.Converter2<StudyHome.PTag, String>() {
                        @Override
                        public String convert(@NonNull StudyHome.PTag origin) {
                            return origin.getName();
                        }
                    }));
            mParentTagsList.setAdapter(mParentTagAdapter);
        }
    }



    /**
     *  二级标签adapter
     */
    class ChildTagAdapter extends BaseViewHolderAdapter<StudyHome.CTag, BaseViewHolderAdapter.ViewHolder<CheckBox>> {

        /**
         * Called when a new row view is needed. No item is bound here; onBindViewHolder supplies
         * it for each position.
         */
        @Override
        protected BaseViewHolderAdapter.ViewHolder<CheckBox> onCreateViewHolder(ViewGroup parent, final int position) {
            CheckBox view = (CheckBox) inflateView(R.layout.child_tag_item_layout, parent);
            // The listener reads the item this view was last bound to.
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    StudyHome.CTag item = (StudyHome.CTag) buttonView.getTag(R.id.child_tags_list);
                    if (isChecked) {
                        mSelectedTagIds.add(item.getId());
                    } else {
                        mSelectedTagIds.remove(item.getId());
                    }
                }
            });
            return new BaseViewHolderAdapter.ViewHolder<>(view);
        }

        /**
         * Stores the item under the R.id.child_tags_list key, which is where the checked-change
         * listener looks it up, and shows its tag name as the checkbox text.
         */
        @Override
        protected void onBindViewHolder(BaseViewHolderAdapter.ViewHolder<CheckBox> holder, int position) {
            StudyHome.CTag item = getItem(position);
            holder.itemView.setTag(R.id.child_tags_list, item);
            holder.itemView.setText(item.getTag_name());
        }
    }
}
