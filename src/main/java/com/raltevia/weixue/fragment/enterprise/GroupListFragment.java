/*
 * Shows the groups the user belongs to in the current enterprise and opens a group's detail screen
 * on tap. The list is fetched when the view is created and again when a broadcast carries action
 * 2006, and each reply replaces both mClubs and the adapter rows. Clicks resolve a row through
 * mClubs, which stays aligned with the rows because the club list is converted in order. The
 * toolbar's add icon asks the enterprise host to show group creation.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.BookExcerptAdapter;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupListFragment extends BaseEnterpriseFragment {
    private BookExcerptAdapter mAdapter;
    /**
     * Clubs behind the rows, in row order; null until the first non-null reply.
     */
    private List<Club> mClubs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.ent_group_list_fragment, container, false);
        // The adapter is created with the row layout and the noface_80 drawable before any data
        // exists; rows arrive later through replaceAll.
        mAdapter = new BookExcerptAdapter(R.layout.photo_with_text_right_item_layout,
                R.drawable.noface_80);
        ListView mEntGrouplistview = (ListView) ret.findViewById(R.id.ent_group_list_view);
        mEntGrouplistview.setAdapter(mAdapter);
        mEntGrouplistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a tap that comes before the first reply or falls past the known
                // clubs; such taps do nothing.
                if (mClubs != null && position < mClubs.size()) {
                    Club club = mClubs.get(position);
                    if (club != null) {
                        Intent intent = new Intent(getActivity(), SchoolMateRingDetailActivity.class);
                        // The whole Club object goes to the detail screen under the key
                        // currentclub.
                        intent.putExtra("currentclub", club);
                        startActivity(intent);
                    }
                }
            }
        });
        return ret;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        TitleBarUtils.setTitle(this, "群组");
        TitleBarUtils.setRightIcon(R.drawable.nav_btn_add, this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getEnterpriseDelegate().showCreateGroup();
            }
        });
        refreshGroups();
    }

    private void refreshGroups() {
        // Skipped when the fragment is not attached, for example on a broadcast after it has been
        // removed; a null reply leaves the current rows and mClubs untouched.
        if (isAdded()) {
            getEnterpriseService().getMyGroupList(getEnterpriseDelegate().getEnterpriseId(), new SplitSimpleServiceCallback<List<Club>>() {
                @Override
                public void callOnUiThread(List<Club> data) {
                    if (data != null) {
                        mClubs = data;
                        mAdapter.replaceAll(convertPhoto(data));
                    }
                }
            });
        }
    }

    @Override
    public void handlerBoradCastReceiver(Intent broadCastIntent) {
        // Comparing from the constant side means a broadcast without an action extra is simply
        // ignored.
        if ("2006".equals(broadCastIntent.getStringExtra("action"))) {
            refreshGroups();
        }
    }

    /**
     * Maps each club to a photo item of its name and logo in iteration order, so item i matches
     * club i; a null collection gives an empty one.
     */
    private Collection<BookExcerptAdapter.ExcerptGridItem> convertPhoto(Collection<Club> from) {
        Collection<BookExcerptAdapter.ExcerptGridItem> photoItems = new ArrayList<>();
        if (from != null) {
            for (Club c : from) {
                photoItems.add(new BookExcerptAdapter.ClubPhotoItem(c.getName(), c.getLogo()));
            }
        }
        return photoItems;
    }
}
