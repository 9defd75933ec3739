/*
 * Lists shared free-learning courses for the filter held by its presenter. Each row shows image,
 * branded title, original price, last update time and a status toggle. Tapping the toggle on a
 * status-1 course asks for confirmation and then sends status "2"; other courses get "1" at once.
 * Tapping the row opens course detail. Event key 2042, which the presenter sends after a status
 * change, reloads the list.
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import android.content.DialogInterface;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SharingFreeLearningListFragment extends WxListFragment<HttpCourseDetail, SharingFreeLearningListView, SharingFreeLearningListPresenter> implements SharingFreeLearningListView {


    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_sharing_free_learning_list_item;
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpCourseDetail item, int position) {
        helper.<WxImageView>getView(R.id.thumb).show(item.getImage());
        helper.<WxTextView>getView(R.id.title).setBrandText(item.getType_str(), item.getTitle());
        helper.<WxTextView>getView(R.id.original_price).setPrice(item.getOriginal_price());
        // An empty update time leaves the label empty, so the prefix never shows on its own.
        helper.<WxTextView>getView(R.id.updated_at).setText(Pub.isStringNotEmpty(item.getUpdated_at()) ? String.format("最新操作于%s", item.getUpdated_at()) : "");
        // An empty status labels the toggle 启用, status 1 gives 停用, and any other value gives 重新启用.
        // For example, status "2" shows 重新启用.
        if(Pub.isStringNotEmpty(item.getStatus())){
            if(Pub.getInt(item.getStatus())==1){
                helper.<WxTextView>getView(R.id.status).setText("停用");
            }else{
                helper.<WxTextView>getView(R.id.status).setText("重新启用");
            }
        }else{
            helper.<WxTextView>getView(R.id.status).setText("启用");
        }
        helper.<WxTextView>getView(R.id.status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 switches to "2" only after the dialog is confirmed. Any other status is
                // sent as "1" straight away.
                if (Pub.getInt(item.getStatus())==1){
                    showDialog(new DialogModel(String.format("确认暂停课程“%s”的免费学习活动", item.getShortTitle()))
                            .setSureText("确定")
                            .setCancelable(true)
                            .setCancelText("取消")
                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getPresenter().changeStatus(item.getCourse_id(),"2");
                                }
                            }));
                }else{
                    getPresenter().changeStatus(item.getCourse_id(),"1");
                }

            }
        });

        // Both listeners are set on every bind, so a recycled row's listeners act on the item now
        // shown rather than an earlier one.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(),item);

            }
        });
    }

    @Override
    public String setAppTitle() {
        // Returns no title, since this list is shown inside a pager page or under the search
        // screen.
        return null;
    }

    @Override
    public SharingFreeLearningListPresenter createPresenter() {
        return new SharingFreeLearningListPresenter();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int eventKey) {
        // The base handling runs first, then key 2042 reloads the list.
        super.event(eventKey);
        switch (eventKey) {
            case 2042:
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }
}
