/*
 * Lists the teachers (讲师) attached to one course document and lets the user invite or remove them.
 * show() passes the HttpDocument in the Intent. getParamsFromBundle hands it to the presenter,
 * which uses its id to load the list. The bottom button asks GuestService for a share record for
 * the document and opens a ShareDialogFragment with a guest-letter path. Each row's set_up icon
 * asks the presenter to delete that entry, and rows whose id is "0" hide that icon.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument.teacher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpQuestShare;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpTeacherDocument;
import com.raltevia.weixue_rn.model.service.GuestService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class TeacherDocumentListActivity extends WxListQuickActivity<HttpTeacherDocument, TeacherDocumentView, TeacherDocumentPresenter> implements TeacherDocumentView {


    /**
     * The document travels as an Intent extra under "document", the key getParamsFromBundle reads
     * back.
     */
    public static void show(Context context, HttpDocument document) {
        Intent intent = new Intent(context, TeacherDocumentListActivity.class);
        intent.putExtra("document", document);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // When the extra is absent or of another type, neither mDocument nor the presenter's
        // document is set, and setMap adds no document_id.
        if (getParams("document") != null && getParams("document") instanceof HttpDocument) {
            mDocument = (HttpDocument) getParams("document");
            getPresenter().setDocument(mDocument);
        }
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Pull-to-refresh and load-more are both enabled; as an ARGB color int, -1 is opaque
        // white.
        return new BaseQuickControl.Builder()
                .setRefreshEnable(true)
                .setItemResourceId(R.layout.item_teacher_document)
                .setLayoutResId(R.layout.recyclerview_refresh_has_contain_hastitle_button)
                .setLayoutBackGroundColor(-1)
                .setLoadEnable(true)
                .setAppTitle("讲师管理");
    }


    /**
     * Set in getParamsFromBundle and read by the invite button to build the share request.
     */
    HttpDocument mDocument;

    @Override
    protected void init() {
        super.init();
        WxButton wxButton = findViewById(R.id.wx_button);
        wxButton.setText("邀请讲师");
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so only one share request starts.
                if (Pub.isFastDoubleClick()) return;
                // The loading view opened here is closed in onSuccess, including when data is
                // null, and in onError.
                showLoading();
                WxMap maps = new WxMap();
                maps.put("document_id", mDocument.getDocument_id());
                // The share request is sent from the activity through HttpPackage rather than
                // through the presenter.
                HttpPackage.newInstance(RetrofitClient.createApi(GuestService.class)
                        .saveDucumentShare(maps))
                        .subscriber(new BaseNetWorkObserver<HttpModel<HttpQuestShare>>() {
                            @Override
                            public void onSuccess(HttpModel<HttpQuestShare> httpModel) {
                                closeLoadingView();
                                if (httpModel.getData() == null) {
                                    return;
                                }
                                HttpQuestShare httpQuestShare = httpModel.getData();
                                String title = httpQuestShare.getTitle();
                                String shareValue = httpQuestShare.getDescription();
                                String banner = "";
                                // With share_id "s1" and customer id "c9" this gives
                                // "/online-course/guestletter?share_id=s1&source_customer_id=c9";
                                // banner is passed as an empty string.
                                String path = String.format("/online-course/guestletter?share_id=%s&source_customer_id=%s", httpQuestShare.getShare_id(), Config.getCustomer_id());
                                ShareDialogFragment.getInstance(title, shareValue, banner, path).show(getSupportFragmentManager(), TeacherDocumentListActivity.class.getSimpleName());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                closeLoadingView();
                            }

                            // No view is attached to this observer; its own callbacks close the
                            // loading view on both paths.
                            @Override
                            protected BaseView getAttachedView() {
                                return null;
                            }
                        }).subscribe();
            }
        });
    }

    @Override
    public TeacherDocumentPresenter createPresenter() {
        return new TeacherDocumentPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpTeacherDocument item, int pos) {
        WxUserHeadView headImage = helper.getView(R.id.head_image);
        ImageView set_up = helper.getView(R.id.set_up);
        // An id of "0" hides the delete icon for that row; every other id shows it.
        if (TextUtils.equals(item.getId(), "0")) {
            set_up.setVisibility(View.GONE);
        } else {
            set_up.setVisibility(View.VISIBLE);
        }
        TextView name = helper.getView(R.id.name);
        TextView role = helper.getView(R.id.role);
        role.setText("讲师");
        name.setText(item.getName());

        String avatar = item.getAvatar();
        headImage.show(item.getName(), avatar);

        // Set on every bind, replacing the listener of a recycled view, so the click always
        // deletes the item currently bound.
        set_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter deletes by this item's id and then reloads the whole list.
                getPresenter().delete(item);
            }
        });
    }
}
