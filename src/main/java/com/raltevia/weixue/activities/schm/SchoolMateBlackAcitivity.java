/*
 * Lists a club's blacklisted members and lets the user remove them. The club id comes from the
 * "club_id" extra; getData requests members with status "B" through ClubService into club, then
 * copies its users into blacks, the list the adapter shows. The adapter receives this activity as
 * its click listener, and a click takes the User from the view tag, asks the server to unblock it,
 * and drops it from the list on success.
 */
package com.raltevia.weixue.activities.schm;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.schm.SchoolMateBlackAdapter;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_hei)
public class SchoolMateBlackAcitivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(value = R.id.school_mate_hei_lv)
    private ListView blacklv;
    private SchoolMateBlackAdapter adapter;
    private ClubService clubService;
    private EmptyDataView emptyview;
    private List<User> blacks;
    /**
     * Filled by getSchoolMateRingMember; the callback reads its user list.
     */
    private Club club=new Club();
    /**
     * Falls back to 0 when the intent has no "club_id" extra.
     */
    private int club_id;
    private int page_num;
    /**
     * Status value sent with every member request.
     */
    private String status="B";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initData();
    }

    private void initData() {
        emptyview=new EmptyDataView(this);
        clubService=new ClubService(this);
        blacks=new ArrayList<>();
        // Passing this as the listener routes row clicks to onClick, which expects each clicked
        // view's tag to be a User.
        adapter=new SchoolMateBlackAdapter(this,blacks,this);
        blacklv.setAdapter(adapter);
        club_id=getIntent().getIntExtra("club_id", 0);
        getData();
    }

    private void getData() {
        RequestParams params=new RequestParams();
        // Pre-increment makes the first request ask for page 1.
        params.put("page_num", "" + (++page_num));
        params.put("club_id",""+club_id);
        params.put("status",status);
        clubService.getSchoolMateRingMember(this, club, params, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... params) {
                boolean isSuccess=(boolean)params[0];
                if(isSuccess){
                    // An empty result shows "暂无数据" and leaves the current list untouched.
                    if(club.getUser().size()==0){
                        DialogUtils.showEmpty(emptyview, "暂无数据");
                    }else{
                        // Clear then addAll replaces the shown rows with the latest response
                        // instead of appending.
                        blacks.clear();
                        blacks.addAll(club.getUser());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        },emptyview);
    }

    private void initView() {

        TitleBarUtils.showBack(this,true);
        TitleBarUtils.setTitle(this,"黑名单");
    }

    @Override
    public void onClick(View v) {
        // final so the callback can capture it; the tag must be the User the adapter attached.
        final User user=(User)v.getTag();
        clubService.removeBlackList(this, "" + club_id, "" + user.getUser_id(), new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... params) {
                boolean isSuccess=(boolean)params[0];
                if(isSuccess){
                    // Removal uses User equality and runs only after the server reports success.
                    blacks.remove(user);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
