/*
 * Shows external partner contacts inside a SelectUserActivity, grouped under first-letter headers
 * with a side index bar, and lets the user tick them. The presenter loads or reuses the contacts
 * and hands them to setList and setLinkMap. Each row then draws its own state, and a tap is passed
 * to the host's checkModel. A touch on the index bar scrolls the list to that letter's first row.
 * The factory methods pick a mode through argument flags: plain, no-active (inactive contacts
 * cannot be ticked) or remove (contacts already in the model's user list are dropped).
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectchild;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.course.CourseVPresenter;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.company.organization.department.outuser.AddOutUserActivity;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.LinkedHashMap;
import java.util.Map;

public class SelectOutUserFragment extends WxListFragment<HttpContacts, SelectOutUserView, SelectOutUserPresenter> implements SelectOutUserView {
    @BindView(R.id.index_bar)
    SideIndexBar indexBar;
    @BindView(R.id.text_dialog)
    TextView mText;
    /**
     * Maps each first letter to the index of its first contact in the sorted list. It stays null
     * until setLinkMap runs, and index-bar touches do nothing before then.
     */
    private LinkedHashMap<String,Integer> map;
    private boolean isRemove;
    /**
     * When true, contacts not marked active get a disabled checkbox, and tapping them only shows a
     * toast.
     */
    private boolean isNoActive;
    /**
     * Plain mode: neither flag is put in the arguments, only the selection model under the key
     * both the fragment and the presenter read.
     */
    public static SelectOutUserFragment newInstance(SelectUserModel userModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable("select_user_model",userModel);

        SelectOutUserFragment fragment = new SelectOutUserFragment();
        fragment.setArguments( bundle);
        return fragment;
    }

    /**
     * No-active mode: the presenter reads this flag itself to choose the request type, and the
     * fragment reads it to block selection.
     */
    public static SelectOutUserFragment newNoActiveInstance(SelectUserModel userModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable("select_user_model",userModel);
        bundle.putBoolean("isNoActive",true);

        SelectOutUserFragment fragment = new SelectOutUserFragment();
        fragment.setArguments( bundle);
        return fragment;
    }

    /**
     * Remove mode: the presenter filters out contacts that match the model's existing user list.
     */
    public static SelectOutUserFragment newRemoveInstance(SelectUserModel userModel){
        Bundle bundle = new Bundle();
        bundle.putSerializable("select_user_model",userModel);
        bundle.putBoolean("isRemove",true);


        SelectOutUserFragment fragment = new SelectOutUserFragment();
        fragment.setArguments( bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        isRemove = getParamsBoolean("isRemove");
        // The presenter does not read isRemove from the arguments, so this call is how it learns
        // the mode.
        getPresenter().setRemove(isRemove);
        isNoActive = getParamsBoolean("isNoActive");
    }
    @Override
    public SelectOutUserPresenter createPresenter() {
        return new SelectOutUserPresenter();
    }



    @Override
    protected boolean setLoadEnable() {
        // Load-more is turned off; the presenter asks for up to 1000 contacts in a single request
        // instead.
        return false;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.active_user_fragment_item;
    }

    /**
     * Header line that shows either the top tip or the selected count. It is assigned in
     * execHeadView, and setCount writes to it.
     */
    private WxTextView countTv;
    @Override
    protected void doConvert(ViewHolder holder, final HttpContacts model, int position) {
        WxUserHeadView head = holder.getView(R.id.contact_item_image);
        WxTextView name = holder.getView(R.id.contact_item_name);
        WxTextView mobile = holder.getView(R.id.contact_item_mobile);

        // The letter header shows on the first row and wherever the letter differs from the row
        // above. This needs the list sorted by letter, which the presenter does: for A, A, B,
        // headers appear on rows 0 and 2.
        if (position==0) {
            holder.setVisible(R.id.contact_item_image_pin_yin,true);
        }else {
            holder.setVisible(R.id.contact_item_image_pin_yin,!Pub.equals(adapter.mListData.get(position-1).getFirstChart(),model.getFirstChart()) );
        }


        holder.setText(R.id.contact_item_image_pin_yin,model.getFirstChart());
        mobile.setText(model.getMobile());
        name.setText(model.getFullname());



        head.show(model);

        final WxCheckBox checkbox = holder.getView(R.id.contact_item_wxcheckbox);
        // In no-active mode an inactive contact gets the disabled image; every other case shows
        // the model's checked flag.
        if(isNoActive && !(isNoActive && BoolEnum.isTrue(model.getActive()))) {
            checkbox.setNoActiveImage();
        }else{
            checkbox.setCheck(model.isChecked());
        }
        // The status label shows for every contact not marked active, whatever the mode.
        holder.setVisible(R.id.contact_item_statue,!BoolEnum.isTrue(model.getActive()));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same rule as the checkbox, so a row drawn as disabled never reaches
                // checkModel.
                if(isNoActive && !(isNoActive && BoolEnum.isTrue(model.getActive()))) {
                    if(getContext() != null)
                        Toast.makeText(getContext(),R.string.no_active_can_not_select,Toast.LENGTH_SHORT).show();
                }else{
                    if (getHoldingActivity() instanceof SelectUserActivity) {
                        ((SelectUserActivity) getHoldingActivity()).checkModel(model);
                    }
                    // Redraws all rows after the host handles the tap, so each checkbox reflects
                    // the current flags.
                    adapter.notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.select_out_user_fragment_head,null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        domHeadViewOnClickListener(R.id.select_out_user_fragment_head_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With model type 2 the add screen opens directly. Otherwise the CourseVPresenter
                // permission call must succeed and addAuth must approve the response first.
                if(2==getPresenter().getModel().getType()){
                    WxActivityUtil.toNextActivity(getContext(),AddOutUserActivity.class);
                }else{
                    //设置外部合作伙伴
                    getPresenter(CourseVPresenter.class).loadAddUserAuth(new BaseNetWorkObserver<HttpModel<Map<String,String>>>() {
                        @Override
                        protected BaseView getAttachedView() {
                            return getMvpView() ;
                        }

                        @Override
                        public void onSuccess(HttpModel<Map<String, String>> httpModel) {
                            if (getPresenter(CourseVPresenter.class).addAuth(httpModel)) {
                                WxActivityUtil.toNextActivity(getContext(),AddOutUserActivity.class);
                            }
                        }
                    });
                }


            }
        });
        countTv =(WxTextView) domHeadView(R.id.select_user_fragment_head_count);

        // A non-empty top tip takes the header line. Without one, the line starts with the host's
        // bottom list count.
        if(getPresenter().getModel()!=null&&Pub.isStringNotEmpty(getPresenter().getModel().getTopTip())){
            countTv.setText(getPresenter().getModel().getTopTip());
            countTv.setVisibility(View.VISIBLE);

        }else {
            setCount(((SelectUserActivity) getHoldingActivity()).getBottomAdapter().getItemCount());
        }
    }

    public void notifyDataChanged(){
        adapter.notifyDataSetChanged();
    }

    @Override
    public void event(int i) {
        switch (i) {
            case 2000:
                // Clearing the host's cached list makes the next getObservable go to the network
                // instead of reusing it, and onRefresh then triggers that load.
                if (getHoldingActivity() instanceof SelectUserActivity) {
                    ((SelectUserActivity) getHoldingActivity()).setOutUser(null);//如果外部合作伙伴刷新调用接口
                }
                onRefresh();
                break;

            default:
                super.event(i);
                break;

        }
    }

    @Override
    public void setLinkMap(LinkedHashMap<String, Integer> map, String first) {
        this.map = map;
        indexBar.setLetters(first);
        indexBar.setTextDialog(mText);
        indexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String s, int position) {
                // Looks up the touched letter's first index in the map and scrolls so that row
                // sits at the top.
                if (SelectOutUserFragment.this.map != null) {
                    int i = SelectOutUserFragment.this.map.get(s);
                    if (mRecyclerView!=null) {
                        if(mRecyclerView instanceof XRecyclerView){
                            // Shifts the data index to a recycler position when the list is an
                            // XRecyclerView, so data index 5 scrolls to position 7.
                            i += 2;
                        }
                        //设置滑动到顶部
                        ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i,0);
                    }
                }
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pingying_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "选择外部合作伙伴";
    }

    public SelectOutUserFragment() {
        super();
    }
    /**
     * Writes the count only when the model has no top tip, so a tip set in execHeadView is never
     * overwritten; a count of 3 is formatted into the template as 3.
     */
    public void setCount(int count) {
        if(getPresenter().getModel()!=null&&
                Pub.isStringEmpty(getPresenter().getModel().getTopTip())){
            countTv.setText(String.format("当前选择%s人",count));

        }

    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies other listeners with code 2082 once this fragment is torn down.
        notifyOtherOnRefresh(2082);
    }

    public void cancelAll() {
        // Unticks every loaded contact and redraws. It does nothing when the adapter is missing or
        // has no data, and it does not touch the host's bottom list.
        if(adapter!=null&&Pub.isListExists(adapter.getListData())){
            for (HttpContacts model : adapter.getListData()) {
                model.setChecked(false);
            }
            notifyDataChanged();
        }

    }

}
