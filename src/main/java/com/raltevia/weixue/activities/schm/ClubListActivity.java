/*
 * Lists clubs, either from a list handed in by the caller or page by page from the server for a
 * given user id. With a non-empty "clubs" extra the adapter shows that list and no paging is set
 * up. Otherwise an endless list fetches page 1 at once and later pages through its load-more
 * callback. Tapping a row opens the club's info screen with its club_id, and ClubAdapter binds
 * each Club to a ClubHolder that caches the row's logo, name and introduction views.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.personal.PersonalHomeEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.personal.PersonalService;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.List;

@InjectedActivity
public class ClubListActivity extends BaseActivity {

    /**
     * Intent extra keys: a serialized List<Club>, and the id of the user whose clubs are fetched.
     */
    public static final String KEY_CLUB_LIST = "clubs";
    public static final String KEY_USER_ID = "userId";

    private EndlessListView mListView;
    private ClubAdapter mAdapter;
    private PersonalService mService;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_list_view);

        List<Club> data = (List<Club>) getIntent().getSerializableExtra(KEY_CLUB_LIST);
        mUserId = getIntent().getStringExtra(KEY_USER_ID);

        TitleBarUtils.showBackButton(this, true);
        TitleBarUtils.setTitle(this, "学友圈");

        mListView = (EndlessListView) findViewById(R.id.common_list_view);
        mAdapter = new ClubAdapter();
        mListView.setAdapter(mAdapter);
        // Takes the club at the tapped position from the adapter and passes on only its id.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // SchoolMateRingInfoActivity
                Intent intent = new Intent();
                Club data = mAdapter.getItem(position);
                intent.setClass(parent.getContext(), SchoolMateRingInfoActivity.class);
                intent.putExtra("club_id", data.getClub_id());
                startActivity(intent);
            }
        });

        mService = new PersonalService(this);
        // With an empty or missing list, the load-more callback is registered and page 1 is
        // requested immediately; later pages arrive through loadMore(page).
        if (data == null || data.isEmpty()) {
            mListView.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
                @Override
                public void loadMore(int page) {
                    loadData(page);
                }
            });
            loadData(1);
        } else {
            mAdapter.replaceAll(data);
        }
    }

    private void loadData(int page) {
        // Without a user id no request is made, so the list stays empty.
        if (!TextUtils.isEmpty(mUserId)) {
            mService.getPersonalClub(mUserId, page, new SplitSimpleServiceCallback<PersonalHomeEntity>() {
                @Override
                public void callOnUiThread(PersonalHomeEntity result) {
                    if (result != null) {
                        List<Club> clubList = result.getClub();
                        // An empty page tells the list that nothing more is to load. A non-empty
                        // page is appended to the adapter's data rather than replacing it, so the
                        // pages accumulate.
                        if (clubList.isEmpty()) {
                            mListView.completeLoadMore(false);
                        } else {
                            mListView.completeLoadMore(true);
                            mAdapter.getData().addAll(clubList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    static class ClubAdapter extends BaseListAdapter<Club, ClubHolder> {

        @Override
        protected ClubHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflateView(R.layout.his_club_item_layout, parent);
            return new ClubHolder(view);
        }

        @Override
        protected void onBindViewHolder(ClubHolder holder, int position) {
            Club data = getItem(position);
            // noface_80 is passed as the loader's default image, and the "LearnFragment" string is
            // passed to the loader as given.
            ImageLoader2.displayImage("LearnFragment", data.getLogo(), holder.image, true, R.drawable.noface_80);
            holder.introduce.setText(data.getIntroduce());
            holder.name.setText(data.getName());
        }

    }

    static class ClubHolder extends BaseListAdapter.BaseViewHolder {

        /**
         * These views are looked up once, in the constructor, so binding a row needs no
         * findViewById calls.
         */
        final ImageView image;
        final TextView introduce;
        final TextView name;

        public ClubHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.club_item_img);
            introduce = (TextView) view.findViewById(R.id.club_item_introduce);
            name = (TextView) view.findViewById(R.id.club_item_name);
        }
    }
}
