package com.raltevia.weixue.fragment.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.activities.schm.SchoolMateNewActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.activities.schm.WechatActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.definedview.TransparentPop;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Message;
import com.raltevia.weixue.entity.enterprise.EntHome;
import com.raltevia.weixue.entity.enterprise.EntMessage;
import com.raltevia.weixue.entity.enterprise.Unread;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Enterprise message list. Server unread entries are merged with the local message table, and a
 * long press opens a popup to pin or delete a row.
 */
public class MessageFragment extends BaseEnterpriseFragment {

    private ListView mListView;
    private MessageAdapter mAdapter;
    private TextView mMoveTop;
    private TransparentPop mPop;
    private Unread mTopUnread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ent_message_fragment, container, false);
        // Builds the popup before the list exists. Its click handlers read mAdapter only when
        // clicked, by which time the list is set up.
        initPopupView();
        mListView = (ListView) view.findViewById(R.id.ent_message_list_view);
        mAdapter = new MessageAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Unread unread = mAdapter.getItem(position);

                // Type "G" opens the group conversation. Every other type opens a one-to-one chat.
                if (StringUtils.isEqual(unread.getType(), "G")) {
                    gotoClub(unread);
                } else {
                    gotoChar(unread);
                }

                if (unread != null) {
                    //更新消息计数
                    unread.setUnread_num(0);
                    getEnterpriseService().getMessageDao().update(unread);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showPop(mAdapter.getItem(position));
                return false;
            }
        });
        return view;
    }

    private void showPop(Unread unread) {
        // The tag carries the row the popup buttons act on. A null row is stored as well, and
        // nothing is shown.
        mPop.setTag(unread);
        if (unread != null) {
            if (unread.getTop()) mMoveTop.setText("取消置顶");
            else mMoveTop.setText("置顶");
            View view = getView();
            // getView() is null once the view is destroyed, so the popup is not shown then.
            if (view != null) {
                mPop.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        }
    }

    private void initPopupView() {
        final View content = LayoutInflater.from(getActivity()).inflate(R.layout.ent_popup_message_item, null);
        mMoveTop = (TextView) content.findViewById(R.id.ent_message_move_top);
        mMoveTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                Object obj = mPop.getTag();
                if (obj != null && obj instanceof Unread) {
                    Unread unread = (Unread) obj;
                    boolean old = unread.getTop();
                    unread.setTop(!old);
                    DaoBase<Unread> dao = getEnterpriseService().getMessageDao();
                    dao.update(unread);
                    // Pinning a row unpins a different previously known pinned row and saves it,
                    // keeping at most one pinned row in the table.
                    if (!old) {
                        if (mTopUnread != null && !mTopUnread.equals(unread)) {
                            mTopUnread.setTop(false);
                            dao.update(mTopUnread);
                        }
                    }
                }
            }
        });
        content.findViewById(R.id.ent_message_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                Object obj = mPop.getTag();
                if (obj != null && obj instanceof Unread) {
                    Unread unread = (Unread) obj;
                    // The row is removed from the database first and then from the adapter's list;
                    // the screen updates only after both.
                    getEnterpriseService().getMessageDao().delete(unread);
                    ToastUtils.showShort(getActivity(), "删除成功");
                    mAdapter.getData().remove(unread);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mPop = new TransparentPop(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                getActivity(), new TransparentPop.InvokeListener() {
            @Override
            public void invokeView(LinearLayout container) {
                container.addView(content);
            }
        });
        mPop.setCanDismissFromOutside(true);
    }

    private void gotoNewFriend() {
        getActivity().startActivity(new Intent(getActivity(), SchoolMateNewActivity.class));
    }

    /**
     * Enterprise id must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise. The nick is added only when the home data has a non-empty
     * one.
     */
    protected void gotoChar(Unread unread) {
        Intent intent = new Intent(getActivity(), WechatActivity.class);
        Bundle bundle = new Bundle();
        EntHome entHome = getEnterpriseDelegate().getEntHome();
        if (entHome != null && !TextUtils.isEmpty(entHome.getNick_name()))
            bundle.putString("nick", entHome.getNick_name());
        bundle.putString("name", unread.getUser_name());
        bundle.putInt("id", unread.getUser_id());
        bundle.putString("userPhoto", unread.getUser_photo());
        bundle.putInt("pm_id", unread.getPm_id());
        bundle.putInt("ent_id", Integer.parseInt(getEnterpriseDelegate().getEnterpriseId()));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转到圈子对话界面
     */
    public void gotoClub(Unread unread) {
        // Only the id, name and logo are filled in; the detail screen receives this partial Club
        // under "currentclub".
        Club currentclub = new Club();
        currentclub.setClub_id(unread.getGroup_id());
        currentclub.setName(unread.getGroup_name());
        currentclub.setLogo(unread.getGroup_photo());
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentclub", currentclub);
        Intent intent = new Intent(getActivity(), SchoolMateRingDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        TitleBarUtils.setTitle(this, "消息");
        loadMessage();
    }


    private void loadMessage() {
        getEnterpriseService().getMessageList(getEnterpriseDelegate().getEnterpriseId(), new SplitSimpleServiceCallback<List<Unread>>() {
            @Override
            public void callOnUiThread(List<Unread> result) {
                if (result != null) {
                    mAdapter.replaceAll(result);
                }
            }

            // mergeMessages edits the received list in place and does database reads and writes,
            // so this work stays out of callOnUiThread.
            @Override
            public void callOnBackThread(List<Unread> result) {
                mergeMessages(result);
            }
        });
    }

    /**
     * 做一下数据同步。
     */
    private void mergeMessages(List<Unread> messages) {
        // A null server list or a null database query leaves both the list and the table
        // untouched.
        if (messages != null) {
            DaoBase<Unread> dao = getEnterpriseService().getMessageDao();
            List<Unread> dbValues = dao.query(dao.queryOrderBy(dao.getDao().queryBuilder(), "last_msg_time", false));
            if (dbValues != null) {
                // Local rows are keyed by pm_id, and LinkedHashMap keeps the query order. A later
                // row with the same pm_id replaces an earlier one.
                Map<Integer, Unread> dbMap = new LinkedHashMap<Integer, Unread>();
                // Starts from the last known pinned row. The last pinned row found in the database
                // overrides it.
                Unread top = mTopUnread;
                for (Unread value : dbValues) {
                    dbMap.put(value.getPm_id(), value);
                    if (value.getTop()) top = value;
                }
                List<Unread> updList = new ArrayList<Unread>();
                List<Unread> addList = new ArrayList<Unread>();
                for (Unread remote : messages) {
                    if (dbMap.containsKey(remote.getPm_id())) {
                        Unread newValue = dbMap.get(remote.getPm_id());
                        // Server rows do not carry the local pinned flag, so it is copied from the
                        // stored row before updating.
                        remote.setTop(newValue.getTop());
                        updList.add(remote);
                    } else {
                        addList.add(remote);
                    }
                }
                // Rows known only locally are appended, as judged by Unread.equals, so older
                // conversations stay listed.
                for (Unread old : dbMap.values()) {
                    if (!messages.contains(old))
                        messages.add(old);
                }
                dao.update(updList);
                dao.insert(addList);
                // Moves the pinned row to the front. Example: [A, B, C] with B pinned becomes [B,
                // A, C]. A pinned row not in the list is simply inserted at index 0.
                if (top != null) {
                    messages.remove(top);
                    messages.add(0, top);
                }
            }
        }
    }

    /**
     * Does nothing if either side is null. The user id becomes the message id as a string, so 42
     * becomes "42".
     */
    static void copyMessageData(Message source, EntMessage destination) {
        if (source != null && destination != null) {
            destination.setMessageId("" + source.getUser_id());
            destination.setContent(source.getLast_msg());
            destination.setTime(source.getLast_msg_time());
            destination.setName(source.getUser_name());
            destination.setPhoto(source.getUser_photo());
            destination.setUnreadCount(source.getUnread_num());
        }
    }

    static class MessageAdapter extends BaseListAdapter<Unread, MessageAdapter.MessageViewHolder> {

        @Override
        protected MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ent_message_item_layout,
                    parent, false);
            return new MessageViewHolder(itemView);
        }

        @Override
        protected void onBindViewHolder(MessageViewHolder holder, int position) {
            Unread unread = getItem(position);
            ViewUtils.setText(holder.name, unread.getShowName());
            holder.time.setText(unread.getTime());
            holder.summary.setText(unread.getLast_msg());
            // A count of zero or less hides the badge, and 5 shows "5".
            if (unread.getUnread_num() <= 0) {
                holder.unreadCount.setVisibility(View.GONE);
            } else {
                holder.unreadCount.setVisibility(View.VISIBLE);
                holder.unreadCount.setText("" + unread.getUnread_num());
            }
            ImageLoader2.displayImage(getClass().getName(), unread.getUser_photo(), holder.profile, true, R.drawable.noface_80);
        }

        /**
         * Caches the row's subviews so that binding does not repeat findViewById calls.
         */
        static class MessageViewHolder extends BaseListAdapter.BaseViewHolder {

            final TextView unreadCount;
            final TextView name;
            final TextView time;
            final TextView summary;
            final ImageView profile;

            public MessageViewHolder(View itemView) {
                super(itemView);
                unreadCount = (TextView) itemView.findViewById(R.id.ent_unread_count_text);
                name = (TextView) itemView.findViewById(R.id.ent_friend_name_text);
                time = (TextView) itemView.findViewById(R.id.ent_time_text);
                summary = (TextView) itemView.findViewById(R.id.ent_summary_text);
                profile = (ImageView) itemView.findViewById(R.id.ent_profile_img);
            }
        }

    }


}
