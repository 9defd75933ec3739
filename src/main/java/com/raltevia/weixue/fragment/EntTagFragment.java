/*
 * Shows a tag picker for one enterprise, loads the tags under a department or a first-level tag,
 * and returns the ones the user selects. Arguments are read in onAttach, and onCreate then starts
 * loadData, whose callback stores mEntity and renders the tags through initTagFromEntity. Item
 * clicks keep tagNames, tagIds and tagList in step as parallel selection lists. The add-tag dialog
 * posts a new tag and re-renders from the same mEntity. The confirm button either hands the
 * selection to the host delegate for a share or returns it as comma-joined intent extras.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.EntCatMainLayout;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareTag;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.enterprise.EntTagDeptDelegate;
import com.raltevia.weixue.entity.enterprise.EntTagDeptEntity;
import com.raltevia.weixue.entity.enterprise.EntTagsEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.EnterpriseService;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.ent_tag_fragment)
public class EntTagFragment extends BaseFragment {
    @ViewInject(value = R.id.entcatlayout)
    EntCatMainLayout layout;
    /**
     * Argument keys read in onAttach; DEPTID decides whether tags are loaded per department or per
     * first-level tag.
     */
    public static final String FIRSTTAGID = "FIRSTTAGID";
    public static final String DEPTID = "DEPTID";
    public static final String TOPTAGNAME = "TOPTAGNAME";
    //返回值中
    public static final String TAGNAMES = "TAGNAMES";
    public static final String TAGIDS = "TAGIDS";

    EntTagDeptDelegate delegate;
    /**
     * Selected tag names, ids and objects are added and removed together, so the three lists
     * describe the same selection.
     */
    ArrayList<String> tagNames;
    ArrayList<String> tagIds;
    String firstTagId;
    String deptId;
    EntTagDeptEntity mEntity;
    WxDefineDialog dialog;               //添加标签按钮dialog
    EnterpriseService service;
    String entId;
    String topTagName;
    List<Tag> tagList;
    List<ShareTag> shareTagList;
    /**
     * Set after the share's existing tags have been preselected, so that re-rendering after an
     * added tag does not add them to the selection lists a second time.
     */
    boolean shareTagsChecked;            //分享标签只预选一次

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes taps on empty areas, so they do not reach views underneath
        // this fragment.
        view.setClickable(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement EntTagDeptDelegate; the cast throws ClassCastException
        // otherwise, and the entity id and service both come from it.
        delegate = (EntTagDeptDelegate) getActivity();
        tagNames = new ArrayList<>();
        tagIds = new ArrayList<>();
        entId = delegate.getEntId();
        Bundle args = getArguments();
        firstTagId = args.getString(FIRSTTAGID);
        deptId = args.getString(DEPTID);
        topTagName = args.getString(TOPTAGNAME);
        tagList = new ArrayList<Tag>();
        shareTagList = new ArrayList<>();
        service = (EnterpriseService) delegate.getService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtils.setLeftBtn("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        TitleBarUtils.setTitle(this, "标签");
        TitleBarUtils.setRightBtn(0, "确定", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selections with commas and then drops the trailing comma, e.g. names
                // ["A","B"] become "A,B,", then "A,B"; with no selection both strings stay empty.
                String names = "";
                String ids = "";
                for (String s : tagNames) {
                    names += s + ",";
                }
                for (String s : tagIds) {
                    ids += s + ",";
                }
                if (!TextUtils.isEmpty(names)) {
                    names = names.substring(0, names.length() - 1);
                }
                if (!TextUtils.isEmpty(ids)) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                delegate.getShare();
                // In share mode each selected Tag is wrapped with the delegate's Share and passed
                // on with the id string; otherwise the result goes back on the activity's own
                // intent and the activity finishes.
                if (delegate.isFromShare()) {
                    ShareTag shareTag;
                    for (Tag tag : tagList) {
                        shareTag = new ShareTag();
                        shareTag.setShare(delegate.getShare());
                        shareTag.setTag(tag);
                        shareTagList.add(shareTag);
                    }
                    delegate.addTagShare(ids, shareTagList);
                } else {
                    getActivity().getIntent().putExtra(TAGNAMES, names);
                    getActivity().getIntent().putExtra(TAGIDS, ids);
                    getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                    getActivity().finish();
                }
            }
        });
        loadData();
    }


    /**
     * A department id takes priority over the first-level tag; when both deptId and entId are
     * empty nothing is requested and the layout stays unfilled.
     */
    public void loadData() {
        //获取网络指定的一级目录下的内容既是标签信息
        if (!TextUtils.isEmpty(deptId)) {//加载部门下的标签
            service.getDeptTag(entId, deptId, new SplitSimpleServiceCallback<EntTagDeptEntity>() {
                @Override
                public void callOnUiThread(EntTagDeptEntity entity) {
                    super.callOnUiThread(entity);
                    mEntity = entity;
                    initTagFromEntity(entity);
                }
            });
        } else if (!TextUtils.isEmpty(entId)) {//加载一级目录下的标签
            service.getTagTag(entId, firstTagId, new SplitSimpleServiceCallback<EntTagDeptEntity>() {
                @Override
                public void callOnUiThread(EntTagDeptEntity entity) {
                    super.callOnUiThread(entity);
                    mEntity = entity;
                    initTagFromEntity(entity);
                }
            });
        }
    }

    /**
     * Marks entity tags whose id matches a tag already on the share, comparing both ids as
     * strings. Each share tag is added to the selection lists whenever the entity has a tag list,
     * even if no entity tag matches. It reads mEntity, so it relies on mEntity being assigned
     * before initTagFromEntity runs.
     */
    private void checkShareTag() {
        Share share = delegate.getShare();
        if (share != null) {
            List<Tag> shareTags = share.getTag();
            if (shareTags != null) {
                for (Tag tag : shareTags) {
                    if (mEntity.getTag() != null) {
                        for (EntTagsEntity.Tag t : mEntity.getTag()) {
                            if (TextUtils.equals(String.valueOf(tag.getTag_id()), t.getTag_id())) {
                                t.setIsCheck(true);
                            }
                        }
                        tagNames.add(tag.getName());
                        tagIds.add(String.valueOf(tag.getTag_id()));
                        tagList.add(tag);
                    }
                }
            }
        }
    }

    private void initTagFromEntity(EntTagDeptEntity entity) {
        // A null response or a response without tags leaves the current layout as it is.
        if (entity == null || entity.getTag() == null) {
            return;
        }
        if (!shareTagsChecked) {
            checkShareTag();
            shareTagsChecked = true;
        }
        EntTagsEntity.TopTag tag = new EntTagsEntity.TopTag();
        tag.setTag(entity.getTag());
        tag.setTop_tag_name(topTagName);
        // Integer.valueOf throws NumberFormatException if entId is not a decimal integer.
        layout.setEntId(Integer.valueOf(entId));
        layout.setIsShowAdd(true);
        // Listeners are registered again on every render, before setCatData rebuilds the items.
        setOnEntCatLayoutClickListener();
        setItemClickListener();
        layout.setCatData(tag);
    }


    private void setOnEntCatLayoutClickListener() {
        layout.setAddTagListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWxDefineDialog().showDialog();
            }
        });
    }

    private void setItemClickListener() {
        layout.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item view carries its Tag as the view tag. Clicking toggles its checked
                // flag and background and adds it to or removes it from the selection lists.
                // ArrayList.remove(Object) removes only the first equal entry.
                if (!((Tag) v.getTag()).isChecked()) {
                    v.setBackgroundResource(R.drawable.tag_checked_item);
                    tagNames.add(((Tag) v.getTag()).getName());
                    tagIds.add(String.valueOf(((Tag) v.getTag()).getTag_id()));
                    ((Tag) v.getTag()).setChecked(true);
                    tagList.add(((Tag) v.getTag()));
                } else {
                    v.setBackgroundResource(R.drawable.tag_bg);
                    ((Tag) v.getTag()).setChecked(false);
                    if (tagNames.contains(((Tag) v.getTag()).getName())) {
                        tagNames.remove(((Tag) v.getTag()).getName());
                    }
                    if (tagIds.contains(String.valueOf(((Tag) v.getTag()).getTag_id()))) {
                        tagIds.remove(String.valueOf(((Tag) v.getTag()).getTag_id()));
                    }
                    if (tagList.contains(v.getTag())) {
                        tagList.remove(v.getTag());
                    }
                }
            }
        });
    }

    /**
     * Builds the dialog once and reuses the cached instance for later add-tag clicks.
     */
    private WxDefineDialog getWxDefineDialog() {
        if (dialog != null)
            return dialog;
        dialog = new WxDefineDialog(getActivity(), (View.OnClickListener) null);
        dialog.setHint("标签名");
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.setOnSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EntTagsEntity.Tag tag = new EntTagsEntity.Tag();
                // Names longer than 8 characters only show a toast and leave the dialog open.
                if (dialog.getInPut().length() > 8) {
                    ToastUtils.show(getActivity(), "标签字数不能超过8");
                } else {
                    tag.setTag_name(dialog.getInPut());
                    tag.setArticle_num("0");
                    // With no department id the new tag is created as a first-level tag under
                    // firstTagId.
                    boolean isFirst = TextUtils.isEmpty(deptId);
                    //添加标签
                    service.addTag(entId, dialog.getInPut(), firstTagId, deptId, isFirst, new SplitSimpleServiceCallback<String>() {
                        @Override
                        public void callOnUiThread(String tagId) {
                            // An empty id means the add did not succeed and nothing is added, but
                            // the dialog is closed either way. On success the tag is appended to
                            // mEntity and re-rendered, while shareTagsChecked keeps the share
                            // preselection from running again.
                            if (!TextUtils.isEmpty(tagId)) {
                                ToastUtils.show(getActivity(), "添加标签成功");
                                tag.setTag_id(tagId);
                                mEntity.getTag().add(tag);
                                initTagFromEntity(mEntity);
                            }
                            dialog.dismissDialog();
                        }
                    });
                }
            }
        });
        return dialog;
    }
}
