/*
 * Manages the user's tags with two grids. The user's own tags become removable through an edit
 * toggle, and hot tags are added by tapping them. loadTags fills both grids when the view is
 * created and whenever a local ACTION_REFRESH broadcast arrives while the fragment is added.
 * Adding and deleting go to LearnService first, and the local "my tags" list changes only on a
 * true result. Destroying the fragment calls sendBroadCastSuper with "2015".
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.entity.study.Tag;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.SpanUtils;

import java.util.List;

public class TagManageFragment extends BaseFragment {

    public static final String ACTION_REFRESH = "com.raltevia.weixue.fragment.study.ACTION_REFRESH";

    private TagAdapter mMyTagsAdapter;
    private TagAdapter mAddTagsAdapter;
    private MyGridView mMyTagGrid;
    private MyGridView mAddTagGrid;
    private LearnService mService;
    private TextView mMoreTags;
    private TextView mEdit;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Returning true lets TagAdapter remove the tag from the grid at once while deleteTag
        // runs. The removal in deleteTag on success then finds the tag already gone.
        mMyTagsAdapter = new TagAdapter(new TagAdapter.RemoveTagCallback() {
            @Override
            public boolean removeTag(Tag tag) {
                // 删除标签
                deleteTag(tag);
                return true;
            }
        });
        mAddTagsAdapter = new TagAdapter();
        mService = new LearnService(activity);
        // The receiver is registered for the whole time the fragment is attached, not just while a
        // view exists. That works because loadTags only touches the adapters and the service,
        // which exist from onAttach on.
        LocalBroadcastManager.getInstance(activity)
                .registerReceiver(mReceiver, new IntentFilter(ACTION_REFRESH));
    }

    @Override
    public void onDetach() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        super.onDetach();
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.equals(action, ACTION_REFRESH) && isAdded()) {
                loadTags();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tag_manage_fragment, container, false);
        mEdit = (TextView) view.findViewById(R.id.edit);
        mMyTagGrid = (MyGridView) view.findViewById(R.id.my_tag_grid);
        mAddTagGrid = (MyGridView) view.findViewById(R.id.add_tag_grid);
        mMoreTags = (TextView) view.findViewById(R.id.more_tags);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts out of edit mode, matching the fresh isEditing flag in the listener
        // below.
        mMyTagsAdapter.setRemoveTagVisible(false);
        mEdit.setOnClickListener(new View.OnClickListener() {
            // Edit state lives in this listener, so it starts again at false whenever
            // onViewCreated builds a new listener.
            boolean isEditing;

            @Override
            public void onClick(View v) {
                if (isEditing) {
                    mEdit.setText("编辑");
                } else {
                    mEdit.setText("完成");
                }
                // Passing !isEditing before the flag flips shows the remove icons when entering
                // edit mode and hides them when leaving it.
                mMyTagsAdapter.setRemoveTagVisible(!isEditing);
                isEditing = !isEditing;
            }
        });
        mMoreTags.setText(SpanUtils.appendImage("更多标签", getContext(), R.drawable.ic_arrow_list1));
        mMoreTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleFragmentActivity.gotoFragmentActivity(getActivity(),
                        AllTagsFragment.class, AllTagsFragment.createArguments(true));
            }
        });
        mMyTagGrid.setAdapter(mMyTagsAdapter);
        mAddTagGrid.setAdapter(mAddTagsAdapter);
        mAddTagGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Tag tag = mAddTagsAdapter.getItem(position);
                addTag(tag);
            }
        });
        // Hides the edit button whenever the user has no tags, for example after the last one is
        // deleted, since there is then nothing to remove.
        mMyTagsAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                mEdit.setVisibility(mMyTagsAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onInvalidated() {
                mEdit.setVisibility(mMyTagsAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        loadTags();
    }

    /**
     * The tag joins the "my tags" grid only after the service reports true. TagAdapter.addTag
     * still skips it if an equal tag is already shown.
     */
    private void addTag(final Tag tag) {
        mService.addTag(tag.getId(), new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean result) {
                if (result) {
                    mMyTagsAdapter.addTag(tag);
                }
            }
        });
    }

    private void deleteTag(final Tag tag) {
        mService.deleteTag(tag.getId(), new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean result) {
                if (result) {
                    mMyTagsAdapter.getData().remove(tag);
                    mMyTagsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A null or empty response leaves the current tags in place, so an empty server list does not
     * clear the grid. The hot-tag load below follows the same rule.
     */
    private void reloadMyTags() {
        mService.getMyTagsList(new SplitSimpleServiceCallback<List<Tag>>() {
            @Override
            public void callOnUiThread(List<Tag> result) {
                if (result != null && !result.isEmpty()) {
                    mMyTagsAdapter.replaceAll(result);
                }
            }
        });
    }

    /**
     * The two requests are independent and may finish in either order; each callback touches only
     * its own adapter.
     */
    private void loadTags() {
        reloadMyTags();

        mService.getHotTagsList(new SplitSimpleServiceCallback<List<Tag>>() {
            @Override
            public void callOnUiThread(List<Tag> result) {
                if (result != null && !result.isEmpty()) {
                    mAddTagsAdapter.replaceAll(result);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sendBroadCastSuper("2015");
    }
}
