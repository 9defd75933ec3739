/*
 * Lists a learning circle's course materials with one row per course: document links are built at
 * bind time, and counts of slides, images and videos open detail screens. LCMaterialsPresenter
 * loads the rows. Each onRefresh also asks it for the circle detail, which comes back through
 * setLCDetail and is kept in data. The title bar share button reads that detail, so it does
 * nothing until the first detail response has arrived. newInstance passes the circle id as the
 * learn_id argument.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.MimeTypeUtil;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.CLDocuData;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.LCMaterialResult;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail.ShowDetailPresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class LCMaterialsFragment extends WxListQuickFragment<LCMaterialResult.ListCourseBean, LCMaterialsView, LCMaterialsPresenter> implements LCMaterialsView {

    /**
     * Circle detail from the latest setLCDetail call. It stays null until then, and while it is
     * null tapping share does nothing.
     */
    HttpLCDetail data;

    public static LCMaterialsFragment newInstance(String learn_id) {
        Bundle args = new Bundle();
        args.putString("learn_id", learn_id);
        LCMaterialsFragment fragment = new LCMaterialsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public LCMaterialsPresenter createPresenter() {
        return new LCMaterialsPresenter();
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "课程资料";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_lc_materials;
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View v) {
                if (data != null) {
                    String title = data.getTitle();
                    String image = data.getImage();
                    // The shared link path carries the presenter's learn_id as learnId. The share
                    // title is the circle title with a fixed "course materials--" prefix, and the
                    // description is fixed text.
                    ShareDialogFragment.getInstance("课程资料--" + title, "课程资料班班已经给你们汇总好了！", image, String.format("/user/learing-circle/course-materials?learnId=%s", getPresenter().getLearn_id())).show(getFragmentManagerDelegate().fragmentManager, this.getClass().getSimpleName());
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Requests the circle detail on every refresh, so the share content follows the latest
        // server response.
        getPresenter().getLearnCircleInfo();
    }

    /**
     * Binds one course row. Inside this method, data is the row bean, which hides the detail field
     * of the same name.
     */
    @Override
    protected void doConvert(final BaseViewHolder helper, final LCMaterialResult.ListCourseBean data, int position) {
        ((TextView) helper.getView(R.id.tv_course_index)).setText(data.getCourse_index());
        final LinearLayout ll_tool = helper.getView(R.id.layout_tool);
        final LinearLayout layout_files = helper.getView(R.id.layout_files);
        FrameLayout layout_image = helper.getView(R.id.layout_image);
        FrameLayout layout_video = helper.getView(R.id.layout_video);
        ImageView iv_share = helper.getView(R.id.share_item_course);

        // Rows are recycled, so document entries from a previous binding are cleared before new
        // ones are added. Without this, each rebind would append duplicates.
        layout_files.removeAllViews();
        // Each document becomes a 36dp row holding a 17dp type icon chosen from the file name, the
        // name text inset by 23dp, and a 1px bottom divider starting at the same 23dp inset so it
        // lines up with the text. With no documents, the whole tool block is hidden.
        if (Pub.isListExists(data.getList_doc())) {
            ll_tool.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getList_doc().size(); i++) {
                final CLDocuData clDocuData = data.getList_doc().get(i);
                LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 36));
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setLayoutParams(frameParams);
                ImageView imageView = new ImageView(getContext());
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(getContext(), 17), DensityUtil.dp2px(getContext(), 17));
                imageParams.gravity = Gravity.CENTER_VERTICAL;
                imageView.setLayoutParams(imageParams);
                CLDocuData.setIcon(imageView, clDocuData.getName());
                TextView textView = new TextView(getContext());
                FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.leftMargin = DensityUtil.dp2px(getContext(), 23);
                textParams.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(textParams);
                textView.setText(clDocuData.getName());
                View view = new View(getContext());
                FrameLayout.LayoutParams line = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                line.gravity = Gravity.BOTTOM;
                line.leftMargin = DensityUtil.dp2px(getContext(), 23);
                view.setBackgroundColor(getResources().getColor(R.color.line));
                view.setLayoutParams(line);
                frameLayout.addView(imageView);
                frameLayout.addView(textView);
                frameLayout.addView(view);
                layout_files.addView(frameLayout);
                frameLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the document through MimeTypeUtil from its path, name and size,
                        // using the holding activity.
                        MimeTypeUtil.openFile(getHoldingActivity(), clDocuData.getPath(), clDocuData.getName(), clDocuData.getSize());
                    }
                });
            }
        } else {
            ll_tool.setVisibility(View.GONE);
        }
        ((WxTextView) helper.getView(R.id.tv_ppt_size)).setMidlleBrandText("共", String.format("%s", Pub.isListExists(data.getList_ppt()) ? data.getList_ppt().size() : 0), "张>>");
        ((WxTextView) helper.getView(R.id.tv_image_size)).setMidlleBrandText("共", String.format("%s", Pub.isListExists(data.getList_image()) ? data.getList_image().size() : 0), "张>>");
        ((WxTextView) helper.getView(R.id.tv_video_size)).setMidlleBrandText("共", String.format("%s", Pub.isListExists(data.getList_video()) ? data.getList_video().size() : 0), "个>>");


        // Image and video entries always open the detail screen by course id and type, even when
        // their count, shown as 0 for a null or empty list, is zero. Only the slide entry checks
        // its list first.
        layout_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDetailPresenter.gotoFragment(getContext(), data.getCourse_id(), "image", "", false);

            }
        });

        helper.getView(R.id.layout_ppt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide list is serialized to JSON with Gson and passed on as a string. A null
                // or empty list shows a toast saying there are no course slides instead of
                // navigating.
                List<HttpLearnPreview.HttpLearnPpt> list = data.getList_ppt();
                if (Pub.isListExists(list)) {
                    Gson gson = new Gson();
                    String aJson = gson.toJson(list);
                    ShowDetailPresenter.gotoFragmentFromLastPage(getContext(), data.getCourse_id(), "ppt", aJson);
                } else {
                    showToast("暂无课程PPT");
                }
            }
        });


        layout_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDetailPresenter.gotoFragment(getContext(), data.getCourse_id(), "video", "", false);

            }
        });
    }

    @Override
    public void setLCDetail(HttpLCDetail data) {
        // Only stores the detail and redraws nothing. The share button reads it when tapped.
        this.data = data;
    }
}
