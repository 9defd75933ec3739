/*
 * Screen for one learning-circle document. show() puts the doc model and learn id into the Intent.
 * getParamsFromBundle reads them back and gives the model to the presenter, whose request supplies
 * doc_id. setLcDetail takes the result: description blocks become the main list rows drawn by
 * doConvert, while attachments and links fill two nested adapters in the header that execHeadView
 * builds. setLcDetail dereferences those adapters and tvAttach, so execHeadView must have run
 * first.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.document;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.FrescoUtils;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.CLDocuData;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpDocDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class LearnDocDetailActivity extends WxListQuickActivity<HttpDescription, LearnDocDetailView, LearnDocDetailPresenter> implements LearnDocDetailView {
    private LCDocAttachAdapter lcDocAttachAdapter;
    private LCDocLinkAdapter lcDocLinkAdapter;
    private String title, learnId;
    private HttpLearnPreview.HttpLearnDoc model;
    private TextView tvAttach;
    /**
     * Width given to every image row: screen width minus 32dp, for example 1080px at density 3
     * gives about 1080 - 96 = 984px. Set in init and read in doConvert.
     */
    private int imageWidth;

    /**
     * The keys "model" and "learn_id" must match the ones read in getParamsFromBundle. The model
     * must be Serializable or Parcelable for putExtra to accept it.
     */
    public static void show(Context context, HttpLearnPreview.HttpLearnDoc model, String learnId) {
        Intent intent = new Intent(context, LearnDocDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("learn_id", learnId);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Every description row uses COURSE_ITEM. The head layout holds the attachment and link
        // lists that execHeadView wires up.
        return new BaseQuickControl.Builder()
                .setAppTitle(title)
                .setItemResourceId(COURSE_ITEM)
                .setHeadViewId(R.layout.head_learn_doc)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // setModel gives the presenter the object setMap reads doc_id from. Without it the request
        // carries no doc_id.
        model = (HttpLearnPreview.HttpLearnDoc) getParams("model");
        learnId = getParamsString("learn_id");
        getPresenter().setModel(model);
    }


    @Override
    protected void execHeadView() {
        super.execHeadView();
        tvAttach = mHeadView.findViewById(R.id.tv_attach);
        RecyclerView recycleViewAttach = mHeadView.findViewById(R.id.recycle_view_attach);
        // Both nested adapters are created empty and receive their data only in setLcDetail.
        lcDocAttachAdapter = new LCDocAttachAdapter(R.layout.item_event_list_attachment);
        RecyclerViewUtils.initRecyclerView(recycleViewAttach, getContext());
        recycleViewAttach.setAdapter(lcDocAttachAdapter);

        //链接
        RecyclerView recycleViewLink = mHeadView.findViewById(R.id.recycle_view);
        lcDocLinkAdapter = new LCDocLinkAdapter(R.layout.item_lc_doc_link);
        RecyclerViewUtils.initRecyclerView(recycleViewLink, getContext());
        recycleViewLink.setAdapter(lcDocLinkAdapter);
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // Sharing needs the model. The path embeds its doc id, so doc_id "42" gives
        // "/user/learing-circle/home/document-detail?id=42".
        if (model != null) {
            /*云学习圈：文档详情分享*/
            ShareDialogFragment.getInstance(LearnBusiness.CIRCLE_TITLE, model.getTitle(), LearnBusiness.CIRCLE_IMAGE, String.format("/user/learing-circle/home/document-detail?id=%s", model.getDoc_id()))
                    .show(getFragmentManagerDelegate().fragmentManager, getClass().getSimpleName());
        }
    }

    @Override
    protected void init() {
        super.init();
        mSwipeRefreshLayout.setBackgroundColor(Color.WHITE);
        mTitleLayout.getIvRightComplete().setVisibility(View.VISIBLE);
        mTitleLayout.getIvRightComplete().setImageResource(R.drawable.ic_back_share_ac_l_xh);

        imageWidth = FrescoUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 32);
        if (null != model) {
            // The title is replaced only when the model's title is non-empty; otherwise the
            // builder's title stays.
            if (!TextUtils.isEmpty(model.getTitle())) {
                mTitleLayout.setAppTitle(model.getTitle());
            }
        }
    }

    @Override
    public LearnDocDetailPresenter createPresenter() {
        return new LearnDocDetailPresenter();
    }

    private static final int COURSE_ITEM = R.layout.view_course_item;
    /**
     * These strings are compared with HttpDescription.getType(). The presenter uses its own
     * literal "img" and "link", which must stay equal to these.
     */
    private final String TYPE_P = "p";
    private final String TYPE_IMG = "img";
    private final String TYPE_LINK = "link";

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpDescription model, int position) {
        final LinearLayout layoutLink = helper.getView(R.id.layout_link);

        // Rows are recycled, so every part is hidden first and only the part for the current type
        // is shown again. An unknown or missing type leaves the row blank.
        helper.getView(R.id.course_title).setVisibility(View.GONE);
        helper.getView(R.id.view_line).setVisibility(View.GONE);
        helper.getView(R.id.course_image).setVisibility(View.GONE);
        helper.getView(R.id.course_content).setVisibility(View.GONE);
        layoutLink.setVisibility(View.GONE);
        if (Pub.isStringExists(model.getType()) && TextUtils.equals(model.getType(), TYPE_P)) {
            helper.getView(R.id.course_content).setVisibility(View.VISIBLE);
            ((WxTextView) helper.getView(R.id.course_content)).setText(model.getValue());
        } else if (Pub.isStringExists(model.getType()) && TextUtils.equals(model.getType(), TYPE_IMG)) {
            helper.getView(R.id.course_image).setVisibility(View.VISIBLE);
            FrescoUtils.showImage((SimpleDraweeView) helper.getView(R.id.course_image), model.getValue(), imageWidth);

            ((WxImageView) helper.getView(R.id.course_image)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here model is the bound row, not the activity field. The gallery is rebuilt
                    // from the current data on each tap: for rows [p, img A, link, img B] the list
                    // is [A, B], and tapping B opens index 1. Duplicate URLs resolve to the first
                    // match.
                    if (model != null && Pub.isStringNotEmpty(model.getValue())) {
                        ArrayList<String> list = getPresenter().getImageUrlList(getData());
                        int position = getPresenter().getImageUrlIndex(model.getValue(), list);
                        WxActivityUtil.goToZoomableActivity(getContext(), list, position);
                    }
                }
            });
        } else if (Pub.isStringExists(model.getType()) && TextUtils.equals(model.getType(), TYPE_LINK)) {
            layoutLink.setVisibility(View.VISIBLE);
            // Clearing is needed because a recycled row's layout would otherwise keep the
            // TextViews added for an earlier item.
            layoutLink.removeAllViews();
            String[] values = null;
            if (Pub.isStringNotEmpty(model.getValue())) {
                // Each line becomes one underlined, clickable TextView: "a\nb" gives two links. An
                // empty middle line gives an empty TextView, and Java's split drops trailing empty
                // lines.
                values = model.getValue().split("\n");
            }
            if (values != null && values.length > 0) {
                for (int index = 0; index < values.length; index++) {
                    String url = values[index];
                    TextView textView = new TextView(getContext());
                    textView.setTextColor(getResources().getColor(R.color.blue1));
                    textView.setText(url);
                    textView.setPadding(0, DensityUtil.dp2px(getContext(), 5), 0, DensityUtil.dp2px(getContext(), 5));
                    textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    textView.getPaint().setAntiAlias(true);//抗锯齿
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BaseWebViewActivity.showSource(getContext(), url);
                        }
                    });
                    layoutLink.addView(textView);
                }
            }
        }
    }


    @Override
    public void setLcDetail(HttpDocDetail model) {
        if (null != model) {
            // Blank-valued blocks are dropped from the main list. Link entries with values stay in
            // it, so they show both as link rows and in the header link list. getLinkList does not
            // drop blank values.
            List<HttpDescription> descriptionList = getPresenter().getDescriptionList(model.getContent());
            List<CLDocuData> attachList = model.getAttach();
            List<HttpDescription> linkList = getPresenter().getLinkList(model);
            // The list is cleared only when all three are empty. Otherwise all three are set, even
            // when some are empty.
            if (!Pub.isListExists(descriptionList) && !Pub.isListExists(linkList) && !Pub.isListExists(attachList)) {
                tvAttach.setVisibility(View.GONE);
                setList(null);
            } else {
                tvAttach.setVisibility(View.GONE);
                lcDocAttachAdapter.setNewData(attachList);
                setList(descriptionList);
                lcDocLinkAdapter.setNewData(linkList);
            }
        } else {
            // Null arrives from the presenter's onError.
            tvAttach.setVisibility(View.GONE);
            setList(null);
        }
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    /**
     * ClickableSpan that hands the clicked view to an optional listener. With no listener, a click
     * does nothing.
     */
    public static class CustomClickUrlSpan extends ClickableSpan {
        private String url;
        private OnLinkClickListener mListener;

        public CustomClickUrlSpan(String url, OnLinkClickListener listener) {
            this.url = url;
            this.mListener = listener;
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onLinkClick(view);
            }
        }

        public interface OnLinkClickListener {
            void onLinkClick(View view);
        }
    }
}
