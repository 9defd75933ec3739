/*
 * Pages through a club's note messages and appends each page to a list that backs
 * NoteMessageAdapter. The club comes from the "clubid" int extra, defaulting to -1. The first page
 * loads on create, and the "see more" row loads the next one until the reported total is reached.
 * initView must run before initData, because it creates the service and the adapter that
 * initData's callback uses.
 */
package com.raltevia.weixue.activities.share;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.NoteMessageAdapter;
import com.raltevia.weixue.entity.Msg;
import com.raltevia.weixue.entity.MsgList;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.EmptyDataView;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(R.layout.note_message)
public class NoteMessageActivity extends BaseActivity {
    @ViewInject(R.id.note_message_lv)
    private ListView lv;
    @ViewInject(R.id.note_message_see_more)
    private LinearLayout seeMore;

    private ClubService service;
    private int club_id;
    private EmptyDataView emptyDataView;
    /**
     * Holds the latest page response; before any reply it is empty, and its total page count is
     * read by the see-more check.
     */
    private MsgList msgList = new MsgList();
    /**
     * The next page to request. It starts at 1 and advances only when a matching reply arrives.
     */
    private int page_num = 1;
    private List<Msg> msg = new ArrayList<Msg>();
    private NoteMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        setListener();
    }

    private void setListener(){
        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with 3 total pages, page_num becomes 4 after the third reply, so
                // further taps only show the toast.
                if(page_num<=msgList.getTotal_page()){
                    initData();
                }else {
                    ToastUtils.showShort(NoteMessageActivity.this,"没有更多数据了");
                }
            }
        });
    }

    private void initData(){
        // Captures the page being requested so that a stale reply can be recognized. Two quick
        // taps both ask for page 2; the first reply moves page_num to 3, and the second reply is
        // dropped instead of appending page 2 twice.
        final int requested_page = page_num;
        service.getNoteMessageList(this, page_num, club_id + "", "0", new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... data) {
                if(requested_page != page_num){
                    return;
                }
                msgList = (MsgList) data[0];
                setData();
                page_num++;
            }
        }, emptyDataView);
    }

    private void setData(){
        // A page with a null message list appends nothing, but the adapter is still refreshed.
        if(msgList.getMsg()!=null){
            msg.addAll(msgList.getMsg());
        }
        adapter.notifyDataSetChanged();
    }



    private void initView() {
        service = new ClubService(this);
        club_id = getIntent().getIntExtra("clubid",-1);
        emptyDataView =new EmptyDataView(this);
        TitleBarUtils.showBack(this, true);
        TitleBarUtils.setTitle(this, "消息");
        TitleBarUtils.setRightText("清空", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The adapter is given the same msg list instance that setData appends to, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new NoteMessageAdapter(this,msg,service);
        lv.setAdapter(adapter);

    }
}
