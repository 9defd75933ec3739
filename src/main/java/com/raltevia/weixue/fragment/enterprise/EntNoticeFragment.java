/*
 * Shows the enterprise's system notices one page at a time, first walking the unread pages
 * (service type 0) and then the read pages (type 1), each page replacing the rows shown. Three
 * index-aligned lists hold the page: the text and the read flags feed the adapter, and the message
 * objects back the clicks. Stopping a scroll at the bottom of the list asks for the next page. A
 * click marks the row read, remembers its position and opens a detail screen chosen by message
 * type. Pausing the fragment tells the server the enterprise's messages are read.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.EntNoticeAdapter;
import com.raltevia.weixue.activities.schm.SchMEntNoticeDetailActivity;
import com.raltevia.weixue.activities.schm.SchMEntPlanDetailActivity;
import com.raltevia.weixue.activities.schm.SchMEntSystemNoticeDetailActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingActiveDetailActivity;
import com.raltevia.weixue.activities.share.NewShareDetailActivity;
import com.raltevia.weixue.entity.MsgList;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.EntService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业通知
 *
 */
@InjectedActivity
@ContentLayout(value = R.layout.ent_system_notice_layout)
public class EntNoticeFragment extends BaseEnterpriseFragment {
    @ViewInject(value = R.id.system_notice_listview)
    private ListView noticeListView;
    private EntNoticeAdapter mysystemnoticeadapter;
    /**
     * Notice text per row, shown by the adapter; cleared and refilled on every page load.
     */
    private ArrayList<String> contentList;
    /**
     * Read flag per row, index-aligned with contentList: the loaders and click handler set 0 for
     * an unread row and 1 for a read one, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<Integer> intl;
    private String entID;
    private EntService mEntService;//从服务器获取文档的类
    /**
     * Passed to each getEntMessageList call and read back in the callback for that page's messages
     * and total page count.
     */
    private MsgList mEntMessageList;
    /**
     * Message behind each shown row, index-aligned with contentList and intl; a null message gets
     * no row in any of the three lists, so positions stay in step.
     */
    private List<com.raltevia.weixue.entity.Msg> rowMsgs = new ArrayList<>();
    /**
     * Holds the next unread page to request; it is raised as soon as the request is sent, before
     * its reply arrives.
     */
    private int read = 1;//记录加载的页数
    /**
     * Stays 0 until the first unread reply sets it, which is why loadData1 also lets read == 1
     * through.
     */
    private int readMax;//没有读的页总数
    private int readAlready = 1;//记录已读加载的页数
    private int readAlreadyMax;//已读的页总数
    /**
     * Becomes true once any unread reply has arrived; until then loadData keeps choosing the
     * unread feed.
     */
    private boolean hasRead;
    /**
     * Row positions the user has clicked. refreshRead reapplies those that fall within the shown
     * page after every page load.
     */
    private ArrayList<Integer> remRead;//用于充当已读的索引
    /**
     * Number of rows on the shown page that came from the unread feed; refreshRead resets that
     * many flags to 0 before reapplying clicks, and it is 0 after a read-feed page.
     */
    private int readItemMax;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enterprise id must be set before initData, because the first page request sent there
        // passes it.
        entID = getEnterpriseDelegate().getEnterpriseId();
        initView();
        initData();
    }

    private void initView() {
        addBackToolbar();
        TitleBarUtils.showBackButton(this, true);
        TitleBarUtils.setTitle(this, "系统通知");
    }

    /**
     * contentList and intl are handed to the adapter once; the loaders only clear and refill these
     * same lists, then call notifyDataSetChanged.
     */
    private void initData() {
        mEntMessageList = new MsgList();
        contentList = new ArrayList<>();
        intl = new ArrayList<>();
        mysystemnoticeadapter = new EntNoticeAdapter(getActivity(), contentList, intl);
        noticeListView.setAdapter(mysystemnoticeadapter);
        remRead = new ArrayList<>();
        mEntService = new EntService(getActivity());
        // Starts with unread page 1; read is 1 and readMax 0 here, so the read == 1 test in
        // loadData1 lets it through.
        loadData1();
        noticeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a row still flagged 0 is marked and remembered; clicking a row that is
                // already read just opens it.
                if (intl.get(position) == 0) {
                    intl.set(position, 1);
                    remRead.add(position);
                    mysystemnoticeadapter.notifyDataSetChanged();
                }
                goToOthers(position);
            }
        });
        noticeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.d("onScrollStateChanged", "执行");
                // Loads only when scrolling stops with the last row on screen, e.g. 10 rows and a
                // last visible position of 9.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() >= view.getCount() - 1) {
                        Log.d("onScrollStateChanged", "开始加载");
                        loadData();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Picks the feed for the next page. Example: the first reply sets readMax to 3 and read is
     * then 2, so pages 2 and 3 come from the unread feed; once read reaches 4, loading moves to
     * the read feed. Before any unread reply has arrived, hasRead is false and the unread feed is
     * kept.
     */
    private void loadData() {
        if (read <= readMax || !hasRead) {
            loadData1();
        } else {
            loadData2();
        }

    }

    /**
     * Requests unread page read (type 0) and advances read right after sending, so a second bottom
     * hit before the reply asks for the following page. The reply replaces the shown rows with
     * that page, all flagged 0, then reapplies remembered clicks; an empty page falls through to
     * the read feed.
     */
    private void loadData1() {
        if (read <= readMax || read == 1) {
            Log.d("loadData1", "进来了11");
            mEntService.getEntMessageList(getActivity(), mEntMessageList, read + "", entID, 0, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... data) {
                    hasRead = true;
                    // Rows are replaced, not appended, so the list holds one page at a time.
                    contentList.clear();
                    intl.clear();
                    rowMsgs.clear();
                    Log.d("loadData1", "第一步11");
                    List<com.raltevia.weixue.entity.Msg> list = mEntMessageList.getMsg();
                    readMax = mEntMessageList.getTotal_page();
                    if (!ListUtils.isEmpty(list)) {
                        Log.d("list", list.size() + "");
                        for (int i = 0; i < list.size(); i++) {
                            com.raltevia.weixue.entity.Msg msg = list.get(i);
                            if (msg != null) {
                                String content = msg.getContent();
                                Log.d("loadData", String.valueOf(content));
                                contentList.add(content);
                                rowMsgs.add(msg);
                                intl.add(0);
                            }
                        }
                        // Every row on this page is unread, so the whole page length is what
                        // refreshRead resets.
                        readItemMax = intl.size();
                        Log.d("readItemMax", readItemMax + "");
                        refreshRead();
                        mysystemnoticeadapter.notifyDataSetChanged();
                    } else {
                       // No unread messages came back for this page, so a read page is loaded in
                       // its place.
                       loadData2();
                    }
                }
            });
            read++;
        }
    }

    /**
     * Requests read page readAlready (type 1) on the same terms as loadData1: readAlreadyMax is 0
     * before the first reply, so readAlready == 1 lets page 1 through, and later requests stop
     * once readAlready passes the total. Rows are flagged 1, and messages with null content are
     * left out.
     */
    private void loadData2() {
        if (readAlready <= readAlreadyMax || readAlready == 1) {
            Log.d("loadData2", "进来了22");
            mEntService.getEntMessageList(getActivity(), mEntMessageList, readAlready + "", entID, 1, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... data) {
                    // Each read-feed reply lowers the home fragment's message count by 20 and
                    // posts an update.unread event through EntHomeFragment.observale; for example,
                    // a count of 45 becomes 25.
                    EntHomeFragment.mEntHome.setMessage_num(EntHomeFragment.mEntHome.getMessage_num() - 20);
                    EntHomeFragment.observale.post(EventKeys.of("update.unread"));
                    contentList.clear();
                    intl.clear();
                    rowMsgs.clear();
                    Log.d("loadData2", "第一步22");
                    List<com.raltevia.weixue.entity.Msg> l = mEntMessageList.getMsg();
                    readAlreadyMax = mEntMessageList.getTotal_page();
                    if (!ListUtils.isEmpty(l)) {
                        for (int i = 0; i < l.size(); i++) {
                            com.raltevia.weixue.entity.Msg m = l.get(i);
                            if (m != null) {
                                String c = m.getContent();
                                if (c != null) {
                                    Log.d("loadData", c);
                                    contentList.add(c);
                                    intl.add(1);
                                    rowMsgs.add(m);
                                }

                            }
                        }
                    }
                    // No row on this page came from the unread feed, so refreshRead resets nothing
                    // and only reapplies remembered clicks.
                    readItemMax = 0;
                    refreshRead();
                    mysystemnoticeadapter.notifyDataSetChanged();
                }
            });
            readAlready++;
        }
    }
    /**
     * Example: readItemMax 5 and remRead [1, 7] over five rows give flags [0,1,0,0,0]; position 7
     * is ignored because it is past the end. Positions are row indexes, so a click on row 1 of one
     * page also marks row 1 of later pages.
     */
    private void refreshRead(){
        for(int i=0;i<readItemMax;i++){
            intl.set(i,0);
        }
        for(int j=0;j<remRead.size();j++){
            if (remRead.get(j) < intl.size()) {
                intl.set(remRead.get(j),1);
            }
        }
    }

    /**
     * Opens the screen for the clicked message by matching its msg_type against
     * ShareTypeConstants.MSG_TYPES entries 0 to 7; a type matching none of them opens nothing. The
     * notice types pass the content text, and the others pass src_id under the key each target
     * expects.
     */
    private void goToOthers(int position) {
        //点击进入查看
        List<com.raltevia.weixue.entity.Msg> list = mEntMessageList.getMsg();
        // The list fetched above serves only this log line.
        Log.d("goToOthers_list", list.size()+"_"+position);
        // The row position is used as an index into the messages behind the rows of the last
        // loaded page.
        com.raltevia.weixue.entity.Msg msg = rowMsgs.get(position);
        if (msg != null) {
            String content = msg.getContent();
            int src_id = msg.getSrc_id();
            Log.d("loadData_content", String.valueOf(content));
            Log.d("loadData_msrc_id", src_id + "");
            String msg_type = msg.getMsg_type();
            Log.d("loadData_msg_type", msg_type);
            // Entries 0 and 1 both show the text in the system notice detail screen.
            if (msg_type.equals(ShareTypeConstants.MSG_TYPES[0])) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SchMEntSystemNoticeDetailActivity.class);
                intent.putExtra("content", content);
                startActivity(intent);
            } else if (msg_type.equals(ShareTypeConstants.MSG_TYPES[1])) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SchMEntSystemNoticeDetailActivity.class);
                intent.putExtra("content", content);
                startActivity(intent);
            } else if (msg_type.equals(ShareTypeConstants.MSG_TYPES[2])) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SchMEntNoticeDetailActivity.class);
                intent.putExtra("src_id", src_id);
                startActivity(intent);
            } else if (msg_type.equals(ShareTypeConstants.MSG_TYPES[3])) {
                Intent intent = new Intent(getActivity(), SchMEntPlanDetailActivity.class);
                intent.putExtra("plan_id", src_id);
                startActivity(intent);
            } else if (msg_type.equals(ShareTypeConstants.MSG_TYPES[4])) {
                Bundle bundle = new Bundle();
                bundle.putString("ACTIVITY_ID",String.valueOf(src_id));
                // Activity messages stay inside the enterprise host and are shown as a fragment,
                // with the id passed as a string.
                getEnterpriseDelegate().showFragment(ActivityDetailFragment.class,bundle);
            } else if (msg_type.equals(ShareTypeConstants.MSG_TYPES[5])) {
                // Entries 5 and 6 open the same share-detail screen, given the id as a string and
                // the enterprise id.
                NewShareDetailActivity.gotoShareDetail(getContext(),src_id+"",entID);
            } else if (msg_type.equals(ShareTypeConstants.MSG_TYPES[6])) {
                NewShareDetailActivity.gotoShareDetail(getContext(),src_id+"",entID);
            } else if (msg_type.equals(ShareTypeConstants.MSG_TYPES[7])) {
                    // The ring activity detail screen is told that it is opened from an
                    // enterprise, and which one.
                    Intent intent = new Intent(getActivity(), SchoolMateRingActiveDetailActivity.class);
                    intent.putExtra("src_id", src_id);
                    intent.putExtra("isEnt", true);
                    intent.putExtra("ent_id", entID);
                    startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Marks the enterprise's messages read on the server every time the fragment pauses, before
     * the superclass pause runs.
     */
    @Override
    public void onPause() {
        setRead();
        Log.d("setRead", "onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setRead() {
        mEntService.setReadEntMessage(getActivity(), entID);
    }
}
