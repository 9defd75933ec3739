/*
 * A course tag picker screen that loads three tag groups (base, position and duties) into tag
 * layouts and collects the user's choices in a horizontal bottom list. onRefresh clears the bottom
 * list and asks the presenter for all three groups; each reply comes back through setTagList,
 * which pre-checks tags the host activity already holds and routes the list to a layout by its
 * type code. addTag and removeTag keep each tag's checked flag, the bottom list and the button
 * count in step. The confirm button hands the checked tags to the host activity, which must
 * implement SelectCourseTagFragmentView for both preselection and delivery to work.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.tag;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseTagFragment extends WxFragment<HttpTags, SelectCourseTagView, SelectCourseTagPresenter> implements SelectCourseTagView {
    /**
     * Type codes sent to the presenter and echoed back to setTagList to pick the target layout;
     * "3" matches the type that SelectCourseTagPresenter.getTree hard-codes.
     */
    protected static final String TAG_BASE = "1";
    protected static final String TAG_POSITION = "2";
    protected static final String TAG_COMMON = "3";
    // 基础
    @BindView(R.id.company_base_brand)
    protected CourseTagLayout mCompanyBaseBrand;
    // 底部选中
    protected EasyAdapter<HttpTags, ViewHolder> bottomAdapter;
    /**
     * Shows the selected tags; bottomAdapter.mListData is the only record of the current
     * selection, and the count label and confirm button both read it.
     */
    @BindView(R.id.bottom_recycler)
    RecyclerView bottomRecycler;
    // 底部数量
    @BindView(R.id.bottom_button)
    WxButton mWxButton;

    @Override
    protected void init() {
        // The bottom adapter is created before the tag layouts are set up, because addTag,
        // removeTag and onRefresh all use bottomAdapter and would fail on null.
        super.init();
        initRecycleView();
        mTitleLayout.setAppLineColor(Pub.FONT_COLOR_WHITE);
        setCompanyBaseBrand();
        setPositionBrand();
        setDutiesBrand();
    }

    /**
     * 基础标签
     */
    protected void setCompanyBaseBrand() {
        mCompanyBaseBrand.setBaseView(this);
        mCompanyBaseBrand.setTitleArea("企业基础标签");
        mCompanyBaseBrand.setIcon(R.drawable.ic_b_lvpho_xh);
        mCompanyBaseBrand.setTitleAddText("+添加基础标签");
        mCompanyBaseBrand.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCompanyBaseBrand();
            }
        });
    }

    private void addCompanyBaseBrand() {
        // A new edit text is inflated for each dialog so the view has no parent when it is
        // attached. The text is read only when the sure button is tapped, and it is sent without
        // any check here, so an empty name still reaches the presenter.
        WxEditText wxEditText = (WxEditText) View.inflate(getContext(), R.layout.wx_edit_text_layout, null);
        showDialog(new DialogModel("请输入标签名称")
                .setTitle("添加标签")
                .setView(wxEditText)
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String tagName = wxEditText.getText().toString();
                        // On success the presenter calls event(1000), which reloads every group,
                        // so the new tag appears without being added locally.
                        getPresenter().addTag(tagName, TAG_BASE);
                    }
                }).setSureText("确定").setCancelText("取消")
        );
    }

    @Override
    public void event(int what) {
        // 1000: a tag was added, deleted or renamed
        if (what == 1000) {
            onRefresh();
            return;
        }
        super.event(what);
    }

    /**
     * 岗位标签
     */
    protected void setPositionBrand() {
        mCompanyPositionBrand.setTitleAddText("添加岗位标签");
        mCompanyPositionBrand.setBaseView(this);
        mCompanyPositionBrand.setTitleArea(getPositionBrandText());
        mCompanyPositionBrand.setIcon(R.drawable.ic_b_chengpho_xh);
        mCompanyPositionBrand.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPositionBrand();
            }
        });
    }

    /**
     * The position group's title comes from this method so a subclass can override it.
     */
    protected String getPositionBrandText() {
        return "岗位标签";
    }

    private void addPositionBrand() {
        WxEditText wxEditText = (WxEditText) View.inflate(getContext(), R.layout.wx_edit_text_layout, null);
        showDialog(new DialogModel("请输入标签名称")
                .setTitle("添加标签")
                .setView(wxEditText)
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String tagName = wxEditText.getText().toString();
                        getPresenter().addTag(tagName, TAG_POSITION);
                    }
                }).setSureText("确定").setCancelText("取消")
        );
    }

    @BindView(R.id.company_position_brand)
    protected CourseTagLayout mCompanyPositionBrand;

    // 勾选：职务标签
    @BindView(R.id.duties_brand)
    protected CourseTagLayout mDutiesBrand;

    /**
     * Unlike the other two groups, no add listener is set, so this group only shows the tags that
     * arrive from the tree request.
     */
    protected void setDutiesBrand() {
        mDutiesBrand.setTitleArea("职务标签");
        mDutiesBrand.setBaseView(this);
        mDutiesBrand.setIcon(R.drawable.ic_b_lanpho_xh);
    }

    @Override
    public SelectCourseTagPresenter createPresenter() {
        return new SelectCourseTagPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_tag_layout;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing first means the bottom list is rebuilt only from fetched tags that setCheck
        // finds in the host activity's list. Any selection made on this screen that the host does
        // not hold is dropped on refresh.
        bottomAdapter.clearData();
        initRequest();
    }

    /**
     * The three requests run independently and may answer in any order; each answer is handled on
     * its own by setTagList.
     */
    protected void initRequest() {
        getPresenter().getPrivateTags(TAG_BASE);
        getPresenter().getPrivateTags(TAG_POSITION);
        getCommonTag();
    }

    protected void getCommonTag() {
        getPresenter().getTree();
    }

    @Override
    public void setTagList(String isAudition, List<HttpTags> data) {
        if (getHoldingActivity() instanceof SelectCourseTagFragmentView) {
            // Checked flags are set before the list reaches its layout, so preselected tags
            // already appear checked when the layout renders.
            setCheck(data, ((SelectCourseTagFragmentView) getHoldingActivity()).getCourseTagList());
        }

        // A type code that matches none of the three constants leaves every layout unchanged.
        if (TAG_BASE.equals(isAudition)) {
            mCompanyBaseBrand.setTagListData(data);
        }
        if (TAG_POSITION.equals(isAudition)) {
            mCompanyPositionBrand.setTagListData(data);
        }
        if (TAG_COMMON.equals(isAudition)) {
            mDutiesBrand.setTagListData(data);
        }
    }

    private void setCheck(List<HttpTags> data, List<HttpTags> checkList) {
        // Returns early if either list is missing or empty, so nothing is pre-checked when the
        // host has no saved tags.
        if (!Pub.isListExists(data)) {
            return;
        }
        if (!Pub.isListExists(checkList)) {
            return;
        }

        for (HttpTags tags : data) {
            // Falls back to the org id when the tag has no usable id. Example: tagId 0 and
            // org_tag_id 12 give tagId 12, so later matching and the submitted list can use tagId.
            if(Pub.getInt(tags.getTagId()) <=0 && Pub.getInt(tags.getOrg_tag_id()) > 0){
                tags.setTagId(tags.getOrg_tag_id());
            }

            for (HttpTags model : checkList) {
                // A match on either id is enough; break stops the inner loop, so each fetched tag
                // is added at most once per call.
                if (Pub.equals(tags.getTagId(), model.getTagId()) ||
                        Pub.equals(tags.getOrg_tag_id(), model.getOrg_tag_id())) {
                    addTag(tags);
                    break;
                }
            }
        }
    }


    @Override
    public void addTag(HttpTags tags) {
        tags.setChecked(true);
        // The contains check depends on HttpTags equality and keeps the same tag from appearing
        // twice in the bottom list.
        if (!bottomAdapter.mListData.contains(tags)) {
            bottomAdapter.add(tags);
        }
        // The index is looked up after the add, so the list scrolls to the tag whether it was just
        // added or was already there.
        int index = bottomAdapter.mListData.indexOf(tags);
        bottomRecycler.smoothScrollToPosition(index);
        setCount(bottomAdapter.mListData.size());
    }

    @Override
    public void removeTag(HttpTags tags) {
        tags.setChecked(false);
        // Unlike removeItemByBottom, this does not refresh the three tag layouts.
        bottomAdapter.remove(tags);
        setCount(bottomAdapter.mListData.size());
    }

    @Override
    public void delectTag(HttpTags tags) {

    }

    @Override
    public void nextStep() {

    }


    private void initRecycleView() {
        RecyclerViewUtils.initHorizotalRecyclerView(bottomRecycler, getContext());
        bottomAdapter = new EasyAdapter<HttpTags, ViewHolder>(getContext(), R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder holder, final HttpTags model, int position) {
                holder.setText(R.id.item_text, model.getName());
                holder.setOnClickListener(R.id.item_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing from the bottom list clears the flag on the same object the
                        // layouts hold, and removeItemByBottom then refreshes them so their
                        // checkmarks disappear.
                        model.setChecked(false);
                        removeItemByBottom(model);
                    }
                });
            }
        };

        bottomRecycler.setAdapter(bottomAdapter);
    }


    private void removeItemByBottom(HttpTags model) {
        bottomAdapter.remove(model);
        setCount(bottomAdapter.mListData.size());
        notifyAllDataSetChanged();
    }

    private void notifyAllDataSetChanged() {
        mCompanyBaseBrand.notifyDataChanged();
        mCompanyPositionBrand.notifyDataChanged();
        mDutiesBrand.notifyDataChanged();
    }

    private void setCount(int count) {
        // The null check covers the time after unbind has set the button field to null. Example: a
        // count of 3 gives "确定(3)" and a count of 0 gives plain "确定".
        if (mWxButton != null) {
            mWxButton.setText(count > 0 ? String.format("确定(%s)", count) : "确定");
        }
    }

    @OnClick(R.id.bottom_button)
    public void getCheckList() {
        List<HttpTags> httpTagsList = new ArrayList<>();
        if (Pub.isListExists(bottomAdapter.getListData())) {
            for (HttpTags tags : bottomAdapter.getListData()) {
                if (tags.isChecked()) {
                    // This repeats the id fallback from setCheck, so a tag picked in a layout also
                    // goes out with tagId filled from org_tag_id when only that id is set.
                    if(Pub.getInt(tags.getTagId()) <=0 && Pub.getInt(tags.getOrg_tag_id()) > 0){
                        tags.setTagId(tags.getOrg_tag_id());
                    }
                    httpTagsList.add(tags);
                }
            }

        }
        // If nothing is checked, a toast asks for at least one tag and the host receives nothing.
        if (!Pub.isListExists(httpTagsList)) {
            showToast("至少选择1个课程标签");
        } else {
            setCourseTagList(httpTagsList);
        }
    }

    protected void setCourseTagList(List<HttpTags> httpTagsList) {
        // If the host activity does not implement SelectCourseTagFragmentView, the selection is
        // not delivered and OnLeftMenuClick is not called.
        if (getHoldingActivity() instanceof SelectCourseTagFragmentView) {
            ((SelectCourseTagFragmentView) getHoldingActivity()).setCourseTagList(httpTagsList);
            OnLeftMenuClick();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "课程标签选择";
    }

    @Override
    public int setViewInVisible() {
        return 16;
    }

    @Override
    public void event(int what, String str) {

    }

    /**
     * The contract a host activity implements: it supplies the tags already chosen, for
     * preselection, and receives the final selection.
     */
    public interface SelectCourseTagFragmentView {
        List<HttpTags> getCourseTagList();

        void setCourseTagList(List<HttpTags> httpTags);
    }
}
