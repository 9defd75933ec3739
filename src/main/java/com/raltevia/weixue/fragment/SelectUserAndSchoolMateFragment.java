/*
 * Sets up a contact-selection screen: the selection layout is told to hide the club option and to
 * show the enterprise section, and each change in the search box runs the layout's search with the
 * new text.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.SearchLayout;
import com.raltevia.weixue.definedview.WxSelecteContactLayout;

@InjectedActivity
@ContentLayout(value = R.layout.select_user_sch_layout)
public class SelectUserAndSchoolMateFragment extends BaseFragment {
    /** 同事列表 **/
    @ViewInject(value = R.id.ent_lv)
    private ListView entLv;
    /** 联系人选择列表 **/
    @ViewInject(value = R.id.wx_elv_select_contact)
    private WxSelecteContactLayout selectContactElv;
    /** 搜索 **/
    @ViewInject(value = R.id.searchlayout)
    private SearchLayout searchLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init uses injected views, so they must be populated before onCreate reaches this call.
        init();
    }
    private void init(){
        // Club target off and enterprise section kept visible, because setHideEnt(false) turns off
        // hiding.
        selectContactElv.setIsShowToClub(false);
        selectContactElv.setHideEnt(false);
        searchLayout.setOnContentChangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every content change, passing the search layout's current text.
                selectContactElv.searchList(searchLayout.searchContent);
            }
        });
    }
}
