/*
 * Shows the message list for one club, filled one page at a time by ShareService.getInfosList and
 * opened per message type on tap. Each request writes into the shared mylist holder. Its callback
 * appends that page to msgs, the list the MsgAdapter shows, and asks for the next page until
 * page_num reaches the total page count. The chain counter tags each run of page requests so
 * replies from an ended run are ignored. The title back button, the back key and the home-key
 * event each call changeState, which zeroes ShareFragment.share_num when the server reports
 * success.
 */
package com.raltevia.weixue.activities.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.system.receiver.HomeKeyBroadCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.ui.adapter.MsgAdapter;
import com.raltevia.weixue.activities.CommentActivity;
import com.raltevia.weixue.activities.schm.SchMEntHomeActivity;
import com.raltevia.weixue.entity.Msg;
import com.raltevia.weixue.entity.MsgList;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.share_info_list)
public class ShareInfosListActivity extends BaseActivity {
    @ViewInject(value = R.id.share_info_lv)
    ListView msglv;
    private MsgAdapter adapter;
    private List<Msg> msgs;

    /**
     * Club whose messages are listed, read from the "clubid" extra in initData; 0 when the extra
     * is missing. It is also sent with the clear and read-state requests.
     */
    private int club_id;

    @ViewInject(value = R.id.share_info_getmore)
    LinearLayout morell;

    /**
     * Last page requested. loadData pre-increments it, so 0 means the next request asks for page
     * 1.
     */
    private int page_num;
    /**
     * Read flag sent with each request: 0 for the first load, 1 once the get-more row is tapped.
     * The callback also checks it to decide whether to hide that row.
     */
    private int is_read;
    /**
     * Run counter. loadData copies it at call time and its callback returns early when the copy no
     * longer matches, so bumping it cancels every reply still pending from an older run.
     */
    private int chain;

    /**
     * Reused reply holder that the service fills per request; it holds only the latest page, while
     * msgs collects all of them.
     */
    private MsgList mylist;

    private ShareService shareService;

    private EmptyDataView emptyDataView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initData();
        initlistener();
    }

    private void initlistener() {
        msglv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Types starting with S open share screens: SC, a comment, goes to the comment
                // page with a reply prefix, and any other S type goes to the share detail. C types
                // go to the classmate-circle detail, EUA with a positive id goes to the enterprise
                // home, and anything else does nothing.
                if(((Msg) adapter.getItem(position)).getMsg_type().startsWith("S"))
                {
                    if(((Msg) adapter.getItem(position)).getMsg_type().equals("SC")) //如果是评论
                    {
                        Intent intent = new Intent(ShareInfosListActivity.this,CommentActivity.class);
                        Share s = new Share();
                        // The item id serves as the share id and is narrowed to int here, as it is
                        // for src_id below.
                        s.setShare_id((int)adapter.getItemId(position));
                        intent.putExtra("share",s);
                        // For a sender named N the extra reads "@N:".
                        intent.putExtra("replay_name","@"+((Msg) adapter.getItem(position)).getName()+":");
                        ShareInfosListActivity.this.startActivity(intent);
                    }
                    else
                    {
                        NewShareDetailActivity.gotoShareDetail(ShareInfosListActivity.this,adapter.getItemId(position) + "",null);
                    }
                }
                else
                {
                    // Stays null for unmatched types, so the tap is ignored.
                    Intent intent = null;
                    if(((Msg) adapter.getItem(position)).getMsg_type().startsWith("C")) //如果是同学圈
                    {
                        intent= new Intent(ShareInfosListActivity.this, SchoolMateRingShareDetailActivity.class);
                    }
                    else if(((Msg) adapter.getItem(position)).getMsg_type().equals("EUA") && adapter.getItemId(position) > 0)
                    {
                        intent = new Intent(ShareInfosListActivity.this, SchMEntHomeActivity.class);
                        intent.putExtra("ent_id",adapter.getItemId(position)+"");
                    }

                    if(intent != null)
                    {
                        // Both remaining targets receive the same item id as src_id.
                        intent.putExtra("src_id",(int)adapter.getItemId(position));
                        ShareInfosListActivity.this.startActivity(intent);
                    }
                }
            }
        });
        morell.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Resetting page_num to 0 makes loadData request page 1 again. msgs is not
                // cleared, so fetched messages are appended after those already shown. A chain
                // still running is ended: its later replies are dropped.
                chain++;
                is_read = 1;
                page_num = 0;
                loadData(is_read);
            }
        });
    }


    private void initData() {
        club_id = getIntent().getIntExtra("clubid", 0);
        msgs = new ArrayList<>();
        emptyDataView = new EmptyDataView(this);
        shareService = new ShareService(this);
        mylist = new MsgList();
        // The adapter is built on msgs itself, so appending to msgs and notifying the adapter is
        // how rows appear.
        adapter = new MsgAdapter(this,msgs);
        msglv.setAdapter(adapter);
        // The first load runs with is_read 0, which leaves the get-more row visible, since only
        // is_read 1 hides it.
        is_read = 0;
        if (msgs.size() == 0)
        {
            loadData(is_read);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }

    }

    private void initView() {
        // Back button marks the messages read before leaving.
        TitleBarUtils.setLeftButton(null, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState();
                onBackLa();
            }
        });
        TitleBarUtils.setTitle(this, "消息");
        TitleBarUtils.setRightButton("清空", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local list is emptied only in the callback, after the server has handled the
                // clear; the empty view then shows the no-new-messages text.
                shareService.clearInfos(club_id, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... obj) {
                        msgs.clear();
                        adapter.notifyDataSetChanged();
                        DialogUtils.showEmpty(emptyDataView,"没有最新消息");
                    }

                },ShareInfosListActivity.this);
            }
        });
    }

    /**
     * On the home-key broadcast the messages are marked read, just as when leaving by back.
     */
    @Override
    public void update(EventMessage message) {
        String key = message.getKey();
        if (EventKeys.getKey(HomeKeyBroadCastReceiver.TAG).equals(key)) {
            changeState();
        }
    }

    /**
     * The parameter is_read shadows the field and only goes into the request; the callback and the
     * follow-up request read the field. Example with 3 pages: calls run with page_num 1, 2 and 3;
     * pages 1 and 2 append and request again, page 3 appends, then 3 < 3 fails and the list is
     * refreshed once.
     */
    private void loadData(final int is_read) {
        // Captured so the callback can tell whether a newer run started in the meantime.
        final int chain = this.chain;
        // Emptied before the request so that an empty reply is read as empty rather than as the
        // previous page.
        if (mylist.getMsg() != null&& mylist.getMsg().size() != 0)
        {
            mylist.getMsg().clear();
        }
        shareService.getInfosList(mylist,++page_num, club_id, is_read, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... obj) {
                if (chain != ShareInfosListActivity.this.chain)
                {
                    return;
                }
                if (mylist.getMsg() != null && mylist.getMsg().size() > 0)
                {//如果服务器返回有数据
                    msgs.addAll(mylist.getMsg());

                    // More pages remain: fetch the next one and skip the UI update until the last
                    // page arrives.
                    if (page_num < mylist.getTotal_page()) //如果没有请求到最后一页 继续请求
                    {
                        loadData(ShareInfosListActivity.this.is_read);
                        return;
                    }
                }

                //如果收到的消息条数大于0 用于已经保存到集合中 消除emptyview
                if(msgs.size() > 0)
                {
                    DialogUtils.hideEmpty(emptyDataView);
                    adapter.notifyDataSetChanged();
                }

                if (ShareInfosListActivity.this.is_read == 1)
                {//请求所有数据时 隐藏按钮
                    morell.setVisibility(View.GONE);
                    // An empty final reply, including an empty first reply, brings up the
                    // no-earlier-messages toast.
                    if ((mylist.getMsg() == null || mylist.getMsg().size() == 0))
                    {
                        showMessage("没有更早消息");
                    }
                }
            }
        },this,emptyDataView);
    }

    /**
     * Back key drops the shown messages and marks them read; the key still goes to super so normal
     * back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (msgs != null && msgs.size() > 0) {
                msgs.clear();
            }
            changeState();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void changeState() {
        shareService.updataInfoState(club_id,new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... obj) {
                // The callback expects a Boolean as its first argument.
                boolean success = (Boolean)obj[0];
                if (success)
                {
                    // Static counter held by ShareFragment; it is zeroed only when the server
                    // confirms.
                    ShareFragment.share_num = 0;
                }
            }

        },this);

    }


}
