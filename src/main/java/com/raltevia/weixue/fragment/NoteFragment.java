/*
 * Shows the note shares of a lesson in a list, switching between all shares and only the user's
 * own through a checkbox. The shares come from the ShareGetter entity delivered by
 * BaseEntityFragment through onEntityDataChanged. The list currently shown is also stored as
 * temporary data in ApplicationInfo under a key unique to this instance. While attached, the
 * fragment is registered with ShareFragment.observable, and update handles tag and delete events
 * for share items.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareGetter;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.entity.presenter.CommonDelegate;

import java.util.ArrayList;
import java.util.List;

public class NoteFragment extends BaseEntityFragment<ShareGetter> {

    /**
     * Replaced in onAttach with a key built from hashCode, so each instance keeps its own
     * temporary-data slot.
     */
    private String TAG = "LessonDetailNoteFragment";
    /**
     * Matched against the "4003" value of tag events, so the popup opens only for events aimed at
     * this list.
     */
    private static final String LESSON_DETAIL_SHARE_LIST = "LESSON_DETAIL_SHARE_LIST";
    private CheckBox mOnlyMyNotes;
    private TextView mNotesCount;
    private ListView mNoteListView;
    private NewShareAdapter mShareAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        TAG = hashCode() + "_LESSON_DETAIL_";

        // Paired with the unregister in onDetach; while registered, update receives share events.
        ShareFragment.observable.register(this);

        List<Share> shares = new ArrayList<>();
        // The adapter is created on attach, before onCreateView binds it to the ListView.
        mShareAdapter = new NewShareAdapter();
        mShareAdapter.setShowAllPhoto(true);
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // Reacts only to the update-list action; the null check covers broadcasts that arrive
        // before attach.
        if (mShareAdapter != null && "ACTION_UPDATE_SHARE_LIST".equals(intent.getStringExtra("action"))) {
            mShareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ShareFragment.observable.unregister(this);
        // Drops this instance's temporary data so nothing is left behind under its key.
        ApplicationInfo.getInstance().clear(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lesson_detail_note_fragment, container, false);
        mNotesCount = (TextView) view.findViewById(R.id.notes_count_text_view);
        mNoteListView = (ListView) view.findViewById(R.id.lesson_detail_note_list_view);
        mNoteListView.setAdapter(mShareAdapter);
        View emptyView = inflater.inflate(R.layout.near_lesson_empty, container, false);
        TextView textView = (TextView) emptyView.findViewById(R.id.near_lesson_tv);
        textView.setText("该课程暂无笔记分享");
        ViewGroup parent = (ViewGroup) mNoteListView.getParent();
        // The empty view is added to the list's parent so the view passed to setEmptyView is in
        // the layout and can be shown when the adapter is empty.
        parent.addView(emptyView);
        mNoteListView.setEmptyView(emptyView);

        mOnlyMyNotes = (CheckBox) view.findViewById(R.id.only_show_my_notes_check_box);
        mOnlyMyNotes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mShareAdapter != null) {
                    ShareGetter shareGetter = getEntityData();
                    if (shareGetter != null) {
                        // Checked shows only my_share, unchecked shows the full share list.
                        List<Share> ss = b ? shareGetter.getMy_share() : shareGetter.getShare();
                        mShareAdapter.replaceAll(ss);
                    }
                }
                // Runs even without an adapter; saveData itself does nothing until entity data
                // exists.
                saveData(b);
            }
        });

        CheckBox add = (CheckBox) view.findViewById(R.id.add_lesson_detail);
        add.setButtonDrawable(R.drawable.btn_edit_green);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDelegate delegate = getPresenterProvider().getPresenter(CommonDelegate.class);
                if (delegate != null) {
                    // The add button is handed to the CommonDelegate presenter as a command, and
                    // nothing happens if no such presenter is provided.
                    delegate.executeCommand(101);
                }
            }
        });
        return view;
    }

    private void saveData(boolean isOnlyMyNotes) {
        ShareGetter shareGetter = getEntityData();
        if (shareGetter != null) {
            // Clears and then saves, so the slot holds exactly the list that matches the checkbox.
            ApplicationInfo.getInstance().clear(TAG).saveTempData(TAG, isOnlyMyNotes ? shareGetter.getMy_share() : shareGetter.getShare());
        }
    }

    @Override
    protected void onEntityDataChanged(ShareGetter shareGetter) {
        // New data is filtered by the current checkbox state, then the count text is built from
        // read_num and share_num, and the shown list is saved.
        mShareAdapter.replaceAll(mOnlyMyNotes.isChecked() ? shareGetter.getMy_share() : shareGetter.getShare());
        mNotesCount.setText(getString(R.string.notes_count,shareGetter.getRead_num(),shareGetter.getShare_num()));
        saveData(mOnlyMyNotes.isChecked());
    }

    /**
     * 处理分享列表的事件（打标签、删除）
     */
    @Override
    public void update(EventMessage eventMessage) {
        String key = eventMessage.getKey();

        // A tag event is handled only when its "4003" value names this list.
        if (EventKeys.toKey("2001").equals(key)
                && LESSON_DETAIL_SHARE_LIST.equals(eventMessage.getValue("4003"))) {
            final Share share = (Share) eventMessage.getValue("share");
            TagPopWindow tp = new TagPopWindow.Builder()
                    .context(getActivity())
                    .share(share)
                    .callBack(new TagPopWindow.TagCallBack() {
                        @Override
                        public void saveSucced(TagPopWindow tagPopWindow) {
                            if (mShareAdapter != null) {
                                mShareAdapter.notifyDataSetChanged();
                            }
                        }
                    })
                    .build();
            tp.init();
            // The popup needs an anchor view, so it is shown only once the fragment has a view.
            if (getView() != null) {
                tp.show(getView());
            }
        } else if (EventKeys.toKey("2002").equals(key)) {
            final Share share = (Share) eventMessage.getValue("share");
            // Removes the share straight from the adapter's backing list, then refreshes the list.
            mShareAdapter.getData().remove(share);
            mShareAdapter.notifyDataSetChanged();
        }
    }
}
