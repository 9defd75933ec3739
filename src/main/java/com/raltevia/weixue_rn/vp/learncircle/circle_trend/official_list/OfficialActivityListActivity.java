/*
 * Lists the official activities of one learn circle, whose id arrives as the "learn_id" extra from
 * show or showClearTop. doConvert binds each row: the status text and colour, plus edit, finish
 * and delete controls shown according to the status and the role that setRole stores. Tapping a
 * row or its like area opens the activity detail, and delete and finish run only after a confirm
 * dialog. The title bar's right button opens the publishing screen depending on the state reported
 * through setIsPublishing. Events 3000, 3005 and 3008 reload the list.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_detail.OfficialEventDetailActivity;
import com.raltevia.weixue_rn.vp.learncircle.circle_trend.release_activity.ReleaseOfficialEventActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * <p>
 * 描述：学习圈-详情-官方活动列表
 */

public class OfficialActivityListActivity extends WxListQuickActivity<HttpOfficialActivity, OfficialActivityView, OfficialActivityPresenter> implements OfficialActivityView {
    /**
     * Filled in getParamsFromBundle and passed to the publishing screen from the title button.
     */
    String learn_id;
    /**
     * 启动自己需要的参数
     */
    public static void show(Context context, String learn_id) {
        Intent intent = new Intent(context, OfficialActivityListActivity.class);
        intent.putExtra("learn_id", learn_id);
        context.startActivity(intent);
    }

    public static void showClearTop(Context context, String learn_id) {
        Intent intent = new Intent(context, OfficialActivityListActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
        // activities above it are finished, instead of another copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("learn_id", learn_id);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // setItemResourceId 用来显示每一条数据的XML，setAppTitle 用来显示title
        return new BaseQuickControl.Builder().setAppTitle("官方活动")
                .setItemResourceId(R.layout.item_official_activity)
                //可替换,有标题的布局
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        learn_id = getParamsString("learn_id");
    }

    // 需要重载的方法-这个方法在Activity的初始化的时候
    @Override
    protected void init() {
        super.init();
        // Both colours are resolved once here and read by doConvert for the status text, so rows
        // must not be bound before init.
        gray3 = ContextCompat.getColor(getContext(), R.color.gray3);
        green1 = ContextCompat.getColor(getContext(), R.color.green1);
    }

    @Override
    public OfficialActivityPresenter createPresenter() {
        return new OfficialActivityPresenter();
    }

    private int gray3;
    private int green1;

    @Override
    protected void doConvert(final BaseViewHolder holder, final HttpOfficialActivity model, int position) {
        TextView tv_event_title = holder.getView(R.id.tv_event_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_comment_count = holder.getView(R.id.tv_comment_count);//评论数量
        LinearLayout ll_like =holder.getView(R.id.ll_like);//点赞部分
        ImageView iv_like = holder.getView(R.id.iv_like);//点赞图标
        TextView tv_like_count = holder.getView(R.id.tv_like_count);//点赞数量
        // Only the icon reflects the like state; the like area itself opens the detail screen
        // rather than sending a like.
        iv_like.setImageResource(BoolEnum.isTrue(model.getIs_like()) ? R.drawable.ic_click_love_r_xh : R.drawable.ic_click_love_g_hs_xh);

        LinearLayout ll_ing = holder.getView(R.id.ll_ing);//活动未结束部分
        WxTextView wtv_edit = holder.getView(R.id.wtv_edit);
        WxTextView wtv_finish = holder.getView(R.id.wtv_finish);
        WxTextView wtv_delete = holder.getView(R.id.wtv_delete);
        tv_event_title.setText(model.getTitle());
        tv_time.setText(Pub.getDefaultString(model.getCreated_at(), ""));
        tv_comment_count.setText( model.getComment_count());
        tv_like_count.setText(model.getLike_count());
        TextView tv_status = holder.getView(R.id.tv_status);
        // Status "1" means in progress. With permission the edit/finish group is shown and delete
        // hidden; without permission the group is hidden. A null role counts as no permission.
        if (TextUtils.equals(model.getStatus(), "1")) {
            tv_status.setText("进行中");
            tv_status.setTextColor(green1);
            if (role != null && role.isGetPermission()) {
                ll_ing.setVisibility(View.VISIBLE);
                wtv_delete.setVisibility(View.GONE);
            } else {
                ll_ing.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(model.getStatus(), "2")) {
            tv_status.setText("已结束");
            tv_status.setTextColor(gray3);
            if (role != null && role.isGetPermission()) {
                ll_ing.setVisibility(View.GONE);
                wtv_delete.setVisibility(View.VISIBLE);
            } else {
                wtv_delete.setVisibility(View.GONE);
            }
        } else {
            wtv_delete.setVisibility(View.GONE);
            ll_ing.setVisibility(View.GONE);
        }

        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfficialEventDetailActivity.show(getContext(), model);
            }
        });

        wtv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The presenter deletes only when the confirm button is pressed; cancel or
                // dismissing the dialog sends nothing.
                showDialog(new DialogModel("确认删除活动，删除后无法恢复").setSureText("确认").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().deleteActivity(model);
                    }
                }).setCancelText("取消").setCancelable(true));
            }
        });
        wtv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own learn_id is passed, not the learn_id this screen was started with.
                ReleaseOfficialEventActivity.showEdit(getContext(),model.getLearn_id(),model);
            }
        });
        wtv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new DialogModel("确认结束活动，结束后无法重新开启").setSureText("确认").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().finishActivity(model);
                    }
                }).setCancelText("取消").setCancelable(true));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfficialEventDetailActivity.show(getContext(), model);
            }
        });
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Null until setRole is called, and rows bound before that are treated as having no
     * permission.
     */
    private HttpLearnCircleRole role;

    @Override
    public void setRole(HttpLearnCircleRole role) {
        this.role = role;
        // A null role leaves the title button as it was; with permission it shows the edit icon,
        // otherwise it is hidden.
        if (role != null) {
            if (role.isGetPermission()) {
                mTitleLayout.getIvRightComplete().setVisibility(View.VISIBLE);
                mTitleLayout.getIvRightComplete().setImageResource(R.drawable.ic_back_bianji_xh);
            } else {
                mTitleLayout.getIvRightComplete().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    /**
     * Starts empty, and while it is empty the right title button does nothing.
     */
    private String isPublishing = "";

    @Override
    public void event(final int event) {
        super.event(event);
        // Any other event code only goes through the superclass handling.
        if ( event == 3000||event==3005||event==3008
        ) {
            onRefresh();
        }
    }


    @Override
    public void setIsPublishing(String isPublishing) {
        this.isPublishing = isPublishing;
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // For example, "1" shows the toast asking to stop the running activity first, "0" opens
        // the publishing screen for this learn_id, and "" does nothing.
        if(!TextUtils.isEmpty(isPublishing)){
            if(TextUtils.equals(isPublishing,"1")){
                ToastTool.showShortToast(getContext(),"已有进行中的活动，如需发布新活动请先暂停");
            }else{
                ReleaseOfficialEventActivity.show(getContext(),learn_id);
            }
        }
    }
}
