/*
 * Searches company members by keyword for SelectUserActivity's picker and ticks them there. The
 * factory methods pack options into arguments, getParamsFromBundle unpacks them, and init builds
 * one RecyclerView page per label (members, plus external partners when enabled) inside a
 * WxViewPager. A search sends one request per page, marks each result against the activity's
 * bottom adapter and shows it. Tapping a row calls checkModel and re-syncs the ticks on every
 * page. When the fragment is destroyed it broadcasts SELECT_SEARCH_STAFF_BACK.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.searchuser;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxAction;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选人页的检索：按关键字查企业成员（可带外部合作伙伴一页），勾选交给 SelectUserActivity
 */
public class SearchSelectUserFragment extends WxFragment<HttpContacts, BaseView<HttpContacts>, AppPresenter<BaseView<HttpContacts>>> {

    private String courseId;
    /**
     * When true, a second page for external partners is built and searched.
     */
    private boolean isShowOutSelect;
    /**
     * Sent as is_online "1" when true, otherwise "9".
     */
    private boolean isOnlyOnline;
    /**
     * Inactive members are requested (type "1") and listed, but they cannot be ticked.
     */
    private boolean isNoActive;
    /**
     * Set only by newRemoveInstance; contacts in its user list are hidden unless they are
     * currently selected.
     */
    private SelectUserModel removeModel;
    private EditText mEditSearch;
    /**
     * One adapter per pager page, in page order; the index is also the out_group value that load
     * sends.
     */
    private final List<EasyAdapter<HttpContacts, ViewHolder>> adapters = new ArrayList<>();

    /**
     * Plain search: isNoActive stays false and no remove model is set.
     */
    public static SearchSelectUserFragment newInstance(String courseId, boolean isShowOutSelect, boolean isOnlyOnline) {
        Bundle bundle = bundle(courseId, isShowOutSelect);
        bundle.putBoolean("isOnlyOnline", isOnlyOnline);
        return create(bundle);
    }

    /**
     * 已在 model 的人员列表里的人不再列出
     */
    public static SearchSelectUserFragment newRemoveInstance(String courseId, boolean isShowOutSelect, SelectUserModel model) {
        // isOnlyOnline is taken from the model rather than passed as a separate argument.
        Bundle bundle = bundle(courseId, isShowOutSelect);
        bundle.putSerializable("select_user_model", model);
        bundle.putBoolean("isOnlyOnline", model.isOnlyOnline());
        return create(bundle);
    }

    /**
     * 未激活的成员也列出，但不能选
     */
    public static SearchSelectUserFragment newNoActiveInstance(String courseId, boolean isShowOutSelect) {
        Bundle bundle = bundle(courseId, isShowOutSelect);
        bundle.putBoolean("isNoActive", true);
        return create(bundle);
    }

    private static Bundle bundle(String courseId, boolean isShowOutSelect) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("isShowOutSelect", isShowOutSelect);
        return bundle;
    }

    private static SearchSelectUserFragment create(Bundle bundle) {
        SearchSelectUserFragment fragment = new SearchSelectUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        Bundle args = getArguments();
        // Keys that are absent read as null or false, so newInstance, for example, leaves
        // isNoActive false and removeModel null.
        courseId = args.getString("course_id");
        isShowOutSelect = args.getBoolean("isShowOutSelect");
        isOnlyOnline = args.getBoolean("isOnlyOnline");
        isNoActive = args.getBoolean("isNoActive");
        removeModel = (SelectUserModel) args.getSerializable("select_user_model");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_select_user;
    }

    @Override
    public String setAppTitle() {
        return "搜索成员";
    }

    @Override
    public AppPresenter<BaseView<HttpContacts>> createPresenter() {
        return new AppPresenter<>();
    }

    @Override
    protected void init() {
        super.init();
        mEditSearch = dom(R.id.edit_search);
        mEditSearch.setHint("姓名、手机号");
        dom(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        dom(R.id.iv_clear_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditSearch.setText("");
            }
        });
        // pages and adapters are filled in the same order as labels, so page i, adapter i and
        // label i always match.
        final List<RecyclerView> pages = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        labels.add("企业成员");
        if (isShowOutSelect) labels.add("外部合作伙伴");
        // Example: with isShowOutSelect false there is one label, one page and one adapter, so a
        // search sends a single request.
        for (int i = 0; i < labels.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            RecyclerViewUtils.initRecyclerView(recyclerView, getContext());
            EasyAdapter<HttpContacts, ViewHolder> adapter = createAdapter();
            recyclerView.setAdapter(adapter);
            adapters.add(adapter);
            pages.add(recyclerView);
        }
        ((WxViewPager) dom(R.id.wx_viewpager)).setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // This only detaches the view; the RecyclerView stays in pages and is added again
                // if the page comes back.
                container.removeView((View) object);
            }
        }, labels);
    }

    private EasyAdapter<HttpContacts, ViewHolder> createAdapter() {
        return new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.active_user_fragment_item) {
            @Override
            public void convert(ViewHolder holder, final HttpContacts model, int position) {
                holder.setVisible(R.id.contact_item_image_pin_yin, false);
                holder.setText(R.id.contact_item_name, model.getFullname());
                holder.setText(R.id.contact_item_mobile, model.getMobile());
                ((WxUserHeadView) holder.getView(R.id.contact_item_image)).show(model);
                // A row is locked only in no-active mode, and only for members whose active flag
                // is not true; in the other modes inactive members can still be ticked.
                final boolean canNotSelect = isNoActive && !BoolEnum.isTrue(model.getActive());
                WxCheckBox checkBox = holder.getView(R.id.contact_item_wxcheckbox);
                if (canNotSelect) {
                    // A locked row shows the no-active image instead of any check state.
                    checkBox.setNoActiveImage();
                } else {
                    checkBox.setCheck(model.isChecked());
                }
                // The status marker shows for any inactive member, whatever the mode.
                holder.setVisible(R.id.contact_item_statue, !BoolEnum.isTrue(model.getActive()));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // canNotSelect was captured when the row was bound, so the click follows
                        // the same decision as the checkbox.
                        if (canNotSelect) {
                            Toast.makeText(getContext(), R.string.no_active_can_not_select, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ((SelectUserActivity) getHoldingActivity()).checkModel(model);
                        notifyDataChanged();
                    }
                });
            }
        };
    }

    private void search() {
        String keyword = mEditSearch.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast; no request is made and the old
        // results stay.
        if (Pub.isStringEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        // Each page loads with its own index, so with two pages one keyword triggers two requests.
        for (int i = 0; i < adapters.size(); i++) {
            load(keyword, i);
        }
    }

    /**
     * page 0 企业成员（out_group=0），page 1 外部合作伙伴（out_group=1）
     */
    private void load(String keyword, final int page) {
        WxMap map = new WxMap();
        map.put("keyword", keyword);
        // per_page 1000 asks for all hits in one response; nothing here requests further pages.
        map.put("per_page", "1000");
        map.put("course_id", courseId);
        map.put("is_online", isOnlyOnline ? "1" : "9");
        // Page index 0 or 1 becomes out_group, which is why the adapters must stay in page order.
        map.put("out_group", String.valueOf(page));
        // "1" when inactive members are wanted, otherwise "0".
        map.put("type", isNoActive ? "1" : "0");
        AppPresenter<BaseView<HttpContacts>> presenter = getPresenter();
        presenter.doHttp(RetrofitClient.createApi(CompanyService.class).getAllUser(map), presenter.new WxNetWorkObserver<HttpPageModel<HttpContacts>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpContacts> model) {
                super.onSuccess(model);
                // A null model or null data becomes null, which mark turns into an empty list, so
                // the page is cleared instead of keeping stale rows.
                List<HttpContacts> list = model != null && model.getData() != null ? model.getData().getData() : null;
                // page is captured as a final value, so each response fills the page it was sent
                // for.
                adapters.get(page).putList(mark(list));
            }
        });
    }

    /**
     * 与底部已选同步勾选状态；去掉 model 里已有的人
     */
    private List<HttpContacts> mark(List<HttpContacts> list) {
        List<HttpContacts> result = new ArrayList<>();
        // Null input returns a fresh empty list, never null.
        if (list == null) return result;
        List<HttpContacts> selected = ((SelectUserActivity) getHoldingActivity()).getBottomAdapter().getListData();
        for (HttpContacts contacts : list) {
            // A contact is dropped only when it is in the remove model's list and is not currently
            // selected. Example: A is in the model and selected, so it stays ticked; B is in the
            // model but not selected, so it is hidden; C is not in the model, so it is shown with
            // its tick taken from the bottom list. Matching relies on contains, which means
            // HttpContacts.equals.
            if (removeModel != null && removeModel.getUserList() != null && removeModel.getUserList().contains(contacts)
                    && (selected == null || !selected.contains(contacts))) {
                continue;
            }
            // The check state is written onto the contact object itself, which convert later
            // reads.
            contacts.setChecked(selected != null && selected.contains(contacts));
            result.add(contacts);
        }
        return result;
    }

    public void notifyDataChanged() {
        List<HttpContacts> selected = ((SelectUserActivity) getHoldingActivity()).getBottomAdapter().getListData();
        for (EasyAdapter<HttpContacts, ViewHolder> adapter : adapters) {
            // Pages that were never loaded have no list and are skipped.
            if (adapter.getListData() == null) continue;
            for (HttpContacts contacts : adapter.getListData()) {
                // Every shown contact is re-marked from the bottom list, then the whole page is
                // redrawn.
                contacts.setChecked(selected != null && selected.contains(contacts));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Other screens get SELECT_SEARCH_STAFF_BACK after this fragment is destroyed, whichever
        // way it was closed.
        notifyOtherOnRefresh(WxAction.SELECT_SEARCH_STAFF_BACK);
    }
}
