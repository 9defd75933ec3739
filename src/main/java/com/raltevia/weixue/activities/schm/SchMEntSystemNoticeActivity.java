/*
 * Lists an enterprise's system notices one page at a time, first the unread ones and then, once
 * those run out, the read ones, and opens the screen that matches a tapped message's type. Each
 * response replaces the rows rather than adding to them. Three parallel lists (contentList for
 * text, intl for flags, rowMsgs for messages) stay the same length and order, so one row position
 * indexes all three. Scrolling to the bottom while idle calls loadData, which uses the page
 * counters to pick the unread or read feed, and loadData1 falls through to loadData2 when an
 * unread page is empty. Each pause reports the enterprise's messages as read to the service.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.EntNoticeAdapter;
import com.raltevia.weixue.activities.share.NewShareDetailActivity;
import com.raltevia.weixue.entity.Msg;
import com.raltevia.weixue.entity.MsgList;
import com.raltevia.weixue.fragment.enterprise.EntHomeFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.ent_system_notice_layout)
public class SchMEntSystemNoticeActivity extends BaseActivity {
    @ViewInject(value = R.id.system_notice_listview)
    private ListView listView;

    /**
     * Holds contentList and intl, so those lists are only cleared and refilled in place and then
     * notifyDataSetChanged is called; they are assigned only once, in initView.
     */
    private EntNoticeAdapter mysystemnoticeadapter;
    private EntService mEntService;
    /**
     * Enterprise id taken from the "ent_id" extra; it is passed to every service call and to some
     * detail screens.
     */
    private String entID;


    /**
     * Passed to each getEntMessageList call; both callbacks read the page's messages and total
     * page count back from this one object, so the two feeds share it.
     */
    private MsgList mEntMessageList;

    private ArrayList<String> contentList;

    /**
     * The message behind each row of contentList, in the same order.
     */
    private ArrayList<Msg> rowMsgs = new ArrayList<Msg>();

    /**
     * Per-row flag shared with the adapter: rows from loadData1 start at 0, rows from loadData2
     * start at 1, and tapping a row at 0 sets it to 1.
     */
    private ArrayList<Integer> intl;
    /**
     * Positions of rows tapped while their flag was 0; refreshRead sets these positions back to 1
     * after each reload, by position alone.
     */
    private ArrayList<Integer> remRead;

    /**
     * Becomes true on the first unread-feed response; until then loadData keeps calling loadData1.
     */
    private boolean hasRead;

    /**
     * Total unread pages from the last unread response; 0 until the first one arrives.
     */
    private int readMax;
    /**
     * Number of leading rows that refreshRead resets to 0: the row count of an unread page, or 0
     * for a read page.
     */
    private int readItemMax;
    /**
     * Next unread page to request, starting at 1; it is raised when the request is sent, not when
     * it answers.
     */
    private int read = 1;
    /**
     * Total and next page for the read feed, used by loadData2 in the same way as readMax and
     * read.
     */
    private int readAlreadyMax;
    private int readAlready = 1;

    @Override
    protected void onCreate(final Bundle arg0) {
        super.onCreate(arg0);
        entID = getIntent().getStringExtra("ent_id");
        initView();
        initData();
    }

    private void initView() {
        TitleBarUtils.showBack(this, true);
        TitleBarUtils.setTitle(this, "系统通知");

        contentList=new ArrayList<String>();
        intl = new ArrayList<Integer>();
        mysystemnoticeadapter=new EntNoticeAdapter(this, contentList, intl);
        listView.setAdapter(mysystemnoticeadapter);
        remRead=new ArrayList<Integer>();

    }

    private void initData() {
        mEntMessageList = new MsgList();

        mEntService = new EntService(this);
        // read is 1 here, so loadData1's guard passes even though readMax is still 0.
        loadData1();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Only a row flagged 0 is changed and remembered; a row already at 1 goes straight
                // to its detail screen.
                if(intl.get(position)==0){
                    intl.set(position, 1);
                    remRead.add(position);
                    mysystemnoticeadapter.notifyDataSetChanged();
                }
                goToOthers(position);
            }

        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState){
                Log.d("onScrollStateChanged","执行");
                // A page is requested only when scrolling stops with the last row in view; with 10
                // rows, that means last visible position 9.
                if(scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() >= view.getCount()-1){
                    Log.d("onScrollStateChanged","开始加载");
                    loadData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount){

            }
        });
    }

    /**
     * Example: after the first response readMax is 3 and read is 2, so the next two bottom scrolls
     * fetch unread pages 2 and 3; at read 4 the test fails and hasRead is true, so read page 1
     * comes next. A scroll before the first response still calls loadData1, but its guard stops
     * there because read is 2 and readMax is 0.
     */
    private void loadData() {
        if(read<=readMax || !hasRead){
            loadData1();
        }else{
            loadData2();
        }
    }
    private void loadData1() {
        // read==1 lets the first request through before any total page count is known.
        if(read<=readMax || read==1){
            Log.d("loadData1","进来了11");
            mEntService.getEntMessageList(this, mEntMessageList, read+"", entID, 0, new AbsService.ServiceCallback() {

                @Override
                public void callback(Object... objects) {
                    hasRead=true;
                    // Clearing here means the list holds only the latest page.
                    contentList.clear();
                    intl.clear();
                    rowMsgs.clear();
                    Log.d("loadData1","第一步11");
                    List<Msg> list = mEntMessageList.getMsg();
                    readMax=mEntMessageList.getTotal_page();
                    // An empty unread page switches to the read feed at once.
                    if(ListUtils.isEmpty(list))
                    {
                        loadData2();
                    }else{
                        Log.d("list",""+list.size());
                        for(int i=0;i<list.size();i++){
                            Msg msg = list.get(i);
                            // A null message is skipped in all three lists together, which keeps
                            // positions aligned; a message with null content is still added.
                            if (msg != null) {
                                String content = msg.getContent();
                                Log.d("loadData",""+content);
                                contentList.add(content);
                                intl.add(0);
                                rowMsgs.add(msg);
                            }
                        }

                        readItemMax=intl.size();
                        Log.d("readItemMax",""+readItemMax);
                        refreshRead();

                        mysystemnoticeadapter.notifyDataSetChanged();
                    }

                }
            });
            // Raised right after getEntMessageList returns, not in the callback, so a second
            // scroll before the answer asks for the following page.
            read++;
        }

    }
    private void loadData2() {
        if(readAlready<=readAlreadyMax || readAlready==1){
            Log.d("loadData2","进来了22");
            mEntService.getEntMessageList(this, mEntMessageList, readAlready+"", entID,1, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... objects) {
                    // Each read-feed response lowers the home screen's unread count by a fixed 20
                    // and posts "update.unread" on the fragment's observable.
                    EntHomeFragment.mEntHome.setMessage_num(EntHomeFragment.mEntHome.getMessage_num()-20);
                    EntHomeFragment.observale.post(EventKeys.create("update.unread"));

                    contentList.clear();
                    intl.clear();
                    rowMsgs.clear();
                    Log.d("loadData2","第一步22");
                    List<Msg> list = mEntMessageList.getMsg();
                    readAlreadyMax=mEntMessageList.getTotal_page();

                    if(!ListUtils.isEmpty(list))
                    {
                        for(int i=0;i<list.size();i++){
                            Msg msg = list.get(i);
                            if (msg != null) {
                                String content = msg.getContent();
                                // Unlike loadData1, entries with null content are left out of all
                                // three lists.
                                if(content!=null){
                                    Log.d("loadData",content);
                                    contentList.add(content);
                                    intl.add(1);
                                    rowMsgs.add(msg);
                                }
                            }
                        }
                    }
                    // Zero means refreshRead leaves these rows at 1 and only reapplies the
                    // remembered positions.
                    readItemMax=0;
                    refreshRead();
                    mysystemnoticeadapter.notifyDataSetChanged();
                }
            });
            readAlready++;
        }
    }

    /**
     * Sets the first readItemMax flags to 0, then sets each remembered position to 1. Both loops
     * write by index, so intl must have at least readItemMax entries; remembered positions not
     * below its size are skipped.
     */
    private void refreshRead(){
        for(int m=0;m<readItemMax;m++){
            intl.set(m, 0);
        }
        for(int m=0;m<remRead.size();m++){
            if(remRead.get(m)<intl.size()){
                intl.set(remRead.get(m), 1);
            }
        }
    }

    /**
     * position indexes the messages behind the rows shown, in the same order.
     */
    private void goToOthers(int position){
        // Uses rowMsgs rather than mEntMessageList.getMsg(), because skipped entries would shift
        // positions in the raw list.
        List<Msg> list = rowMsgs;
        Log.d("goToOthers_list",list.size()+"_"+position);
        Msg msg = list.get(position);
        if (msg != null) {
            String content = msg.getContent();
            int msrc_id = msg.getSrc_id();
            Log.d("loadData_content",""+content);
            Log.d("loadData_msrc_id",msrc_id+"");
            String msg_type = msg.getMsg_type();
            Log.d("loadData_msg_type",msg_type);

            // MSG_TYPES entries 0 and 1 both open the text detail with the content; 2 passes
            // src_id to the notice detail; 3 passes it as plan_id; 4 and 7 open the active detail
            // as an enterprise item; 5 and 6 go to the share detail; any other type does nothing.
            if (msg_type.equals(ShareTypeConstants.MSG_TYPES[0])) {

                Intent intent = new Intent();
                intent.setClass(this, SchMEntSystemNoticeDetailActivity.class);
                intent.putExtra("content", content);
                startActivity(intent);

            }else if(msg_type.equals(ShareTypeConstants.MSG_TYPES[1])){
                Intent intent = new Intent();
                intent.setClass(this, SchMEntSystemNoticeDetailActivity.class);
                intent.putExtra("content", content);
                startActivity(intent);
            } else if(msg_type.equals(ShareTypeConstants.MSG_TYPES[2])){
                Intent intent =new  Intent();
                intent.setClass(this, SchMEntNoticeDetailActivity.class);
                intent.putExtra("src_id", msrc_id);
                startActivity(intent);
            } else if(msg_type.equals(ShareTypeConstants.MSG_TYPES[3])){
                Intent intent = new Intent(this, SchMEntPlanDetailActivity.class);
                intent.putExtra("plan_id", msrc_id);
                startActivity(intent);
            } else if(msg_type.equals(ShareTypeConstants.MSG_TYPES[4])){
                Intent intent =new  Intent(this, SchoolMateRingActiveDetailActivity.class);
                intent.putExtra("src_id", msrc_id);
                intent.putExtra("isEnt", true);
                intent.putExtra("ent_id", entID);
                startActivity(intent);
            } else if(msg_type.equals(ShareTypeConstants.MSG_TYPES[5]) || msg_type.equals(ShareTypeConstants.MSG_TYPES[6])){
                NewShareDetailActivity.gotoShareDetail(this, msrc_id + "", entID);
            }else if(msg_type.equals(ShareTypeConstants.MSG_TYPES[7]) ){
                Intent intent =new  Intent(this, SchoolMateRingActiveDetailActivity.class);
                intent.putExtra("src_id", msrc_id);
                intent.putExtra("isEnt", true);
                intent.putExtra("ent_id", entID);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // This also runs when a detail screen opens over this one, so the read report is sent each
        // time the screen loses focus.
        setRead();
        Log.d("setRead","onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setRead(){
        mEntService.setReadEntMessage(this, entID);
    }
}
