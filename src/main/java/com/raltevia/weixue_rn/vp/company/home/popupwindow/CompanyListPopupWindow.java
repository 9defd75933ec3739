/*
 * Shows a full-width drop-down listing the organizations returned by
 * CompanyService.getCompanyList, lets the user pick one, and broadcasts that choice. The
 * constructor inflates the layout, starts the list request, wires the add, close and dismiss
 * handlers, and attaches an EasyAdapter whose rows are filled by doConvert. Picking a row goes
 * through setCompany, which stores the company in Config, dismisses the window and posts a refresh
 * Event. Config.getCompany is the shared state: isCheck compares each row against it to tick the
 * current one.
 */
package com.raltevia.weixue_rn.vp.company.home.popupwindow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.register.CompanyRegisterActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

public class CompanyListPopupWindow extends PopupWindow {
    /**
     * Run from the PopupWindow dismiss listener set in the constructor; startAnim overwrites it,
     * so only the last one set runs.
     */
    public OnDimissListener onDimissListener;
    public OnClearNoticeListener listener;
    /**
     * Filled by the list request's onSuccess; being final, it is assigned once, near the end of
     * the constructor.
     */
    private final EasyAdapter mAdapter;

    /**
     * Turns the given arrow half a turn over 300 ms, and registers a dismiss callback that turns
     * it from 180 to 360 degrees, so the icon ends at the same angle it started from. Replaces any
     * onDimissListener already set.
     */
    public void startAnim(final ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
        animator.setDuration(300);
        animator.start();
        setOnDimissLaterListener(new OnDimissListener() {
            @Override
            public void onDimiss() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 180f, 360f);
                animator.setDuration(300);
                animator.start();
            }
        });
    }

    public void setOnDimissLaterListener(OnDimissListener onDimissListener) {
        this.onDimissListener = onDimissListener;
    }

    public interface OnClearNoticeListener {
        void onClearNotice();
    }

    public interface OnDimissListener {
        void onDimiss();
    }


    public CompanyListPopupWindow(final Context context) {
        super(context);
        // Inflated with a null parent, so the window's size comes from the setWidth and setHeight
        // calls that follow.
        View contentView = LayoutInflater.from(context).inflate(R.layout.company_list_layout, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside close the window, which
        // then runs the dismiss chain set below.
        setFocusable(true);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupUpAnimation);
        setContentView(contentView);
        // When Config.isCompany is true the request carries is_admin=Y; otherwise the params map
        // is sent empty.
        WxMap params = new WxMap();
        if (Config.isCompany()) {
            params.put("is_admin", "Y");
        }
        // The request is subscribed here, before mAdapter is created further down, and onSuccess
        // checks mAdapter for null before handing it the list.
        HttpPackage.newInstance(RetrofitClient.createApi(CompanyService.class).getCompanyList(params))
                .subscriber(new BaseNetWorkObserver<HttpListModel<HttpCompany>>() {
                    @Override
                    public void onSuccess(HttpListModel<HttpCompany> httpCompanyHttpListModel) {
                        super.onSuccess(httpCompanyHttpListModel);
                        if (mAdapter != null) {
                            mAdapter.putList(httpCompanyHttpListModel.getData());
                        }
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                }).subscribe();
        WxButton wxButton = getContentView().findViewById(R.id.add_company);
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens company registration without dismissing this window.
                ActivityChangeUtil.toNextActivity(context, CompanyRegisterActivity.class);
            }
        });
        RecyclerView recyclerView = getContentView().findViewById(R.id.wxrecyclerview);
        View close = getContentView().findViewById(R.id.company_list_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Bridges the platform dismiss callback to onDimissListener, so every dismiss runs it: the
        // close button, an outside tap or setCompany.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDimissListener != null) {
                    onDimissListener.onDimiss();
                }
            }
        });
        RecyclerViewUtils.initRecyclerView(recyclerView, context);
        // Rows use company_list_item and are bound by doConvert.
        mAdapter = new EasyAdapter<HttpCompany, ViewHolder>(context, R.layout.company_list_item) {
            @Override
            public void convert(ViewHolder holder, HttpCompany t, int position) {
                doConvert(holder, t, position);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Binds the name, the logo and the checkbox state, and makes a row tap select its company. The
     * checkbox is recomputed from Config on each bind, so a re-bind after a selection shows the
     * new tick.
     */
    private void doConvert(ViewHolder holder, final HttpCompany model, int i) {
        holder.setText(R.id.company_list_item_name, model.getOrganization_name());
        WxImageView img = holder.getView(R.id.company_list_item_image);
        img.show(model.getLogo());
        WxCheckBox wxCheckBox = holder.getView(R.id.company_list_item_checkbox);
        wxCheckBox.setCheck(isCheck(model));
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCompany(model);
            }
        };
        holder.getConvertView().setOnClickListener(click);
    }

    /**
     * True only when Config holds a company whose organization id matches the row's, compared with
     * Pub.equals; with no stored company every row is unchecked.
     */
    private boolean isCheck(HttpCompany item) {
        if (Config.getCompany() == null) {
            return false;
        }
        return Pub.equals(item.getOrganization_id(), (Config.getCompany()).getOrganization_id());
    }

    /**
     * The choice is saved before dismiss, so both the dismiss callback and the refresh event that
     * follows already see the new Config.getCompany.
     */
    protected void setCompany(final HttpCompany item) {
        Config.setCompany(item);
        dismiss();
        notifyOtherOnRefresh(2004);
    }


    public void setOnClearNoticeListener(OnClearNoticeListener listener) {
        this.listener = listener;
    }

    /**
     * Posts an event_notify_onrefresh Event carrying eventId as its Integer parameter, for
     * whichever handlers act on that id.
     */
    protected void notifyOtherOnRefresh(int eventId) {
        Event onrefresh = Event.create(R.id.event_notify_onrefresh);
        onrefresh.putParam(Integer.class, eventId);
        EventWrapper.post(onrefresh);
    }
}
