/*
 * Lets the user edit a list of teacher entries, one row each, with an internal/external choice, a
 * name and an intro that show live character counts, and add and delete controls. The list starts
 * from the BundleList given to newInstance, or from one blank entry when that list is missing or
 * empty. Row listeners write straight into the HttpTeacher objects held by the adapter, so the
 * adapter's list is the state every method shares. The right menu button checks every entry and,
 * if the host activity implements AddTeacherFragmentView, hands it the list and goes back.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.BundleList;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 添加讲师信息
 */
public class AddTeacherFragment extends WxListFragment<HttpTeacher, AddTeacherView, AddTeacherPresenter> {
    /**
     * Set from the "list" argument in getParamsFromBundle and used only by onRefresh to fill the
     * adapter.
     */
    private BundleList mBundleList;

    @Override
    public AddTeacherPresenter createPresenter() {
        return new AddTeacherPresenter();
    }

    /**
     * setArguments is called before putSerializable, which still works because the fragment keeps
     * the same Bundle object; getParamsFromBundle reads it back under the same "list" key.
     */
    public static AddTeacherFragment newInstance(BundleList list) {
        AddTeacherFragment addTeacherFragment = new AddTeacherFragment();
        Bundle bundle = new Bundle();
        addTeacherFragment.setArguments( bundle );
        bundle.putSerializable( "list", list );
        return addTeacherFragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mBundleList = ( (BundleList) getParams( "list" ) );

    }

    /**
     * A non-empty bundled list is shown as it is; otherwise addItem(null) adds one blank teacher
     * of type "0", so the screen never opens with no rows.
     */
    @Override
    public void onRefresh() {
        if (mBundleList != null && Pub.isListExists( mBundleList.getList() )) {
            adapter.putList( mBundleList.getList() );
        } else {
            addItem( null );
        }
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.add_teacher_fragment_item;
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * Views are recycled, so every listener and value is set again for the model at this position,
     * and the row shows only what the model holds.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpTeacher model, final int position) {
        final WxCheckBox checkBoxIn = holder.getView( R.id.add_teacher_fragment_item_checkbox_in );
        final WxCheckBox checkBoxOut = holder.getView( R.id.add_teacher_fragment_item_checkbox_out );
        final WxEditText mName = holder.getView( R.id.add_teacher_fragment_item_name );
        final WxTextView mNameNum = holder.getView( R.id.add_teacher_fragment_item_name_num );
        final WxEditText mDesc = holder.getView( R.id.add_teacher_fragment_item_desc );
        final WxTextView mEditNum = holder.getView( R.id.add_teacher_fragment_item_desc_num );
        final TextView mAdd = holder.getView( R.id.add_teacher_fragment_item_add );
        final LinearLayout mDelete = holder.getView( R.id.add_teacher_fragment_item_delete );


        // checkBoxOut is checked when BoolEnum.isTrue accepts the type and checkBoxIn otherwise,
        // so exactly one box shows as checked.
        checkBoxIn.setCheck( !BoolEnum.isTrue( model.getType() ) );
        checkBoxOut.setCheck( BoolEnum.isTrue( model.getType() ) );

        checkBoxIn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the model changes here; the full redraw then rebinds both boxes from the
                // new type.
                model.setType( "0" );
                adapter.notifyDataSetChanged();
            }
        } );

        checkBoxOut.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setType( "1" );
                adapter.notifyDataSetChanged();
            }
        } );


        // 复用的视图先移除旧的监听，避免修改到其他条目的数据
        if (mName.getTag() instanceof TextWatcher){
            mName.removeTextChangedListener( (TextWatcher) mName.getTag() );
        }
        // For a name of 7 characters the counter shows "7/20"; the 20 is only displayed and is not
        // enforced here.
        TextWatcher mNameWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mNameNum.setText( String.format( "%s/%s", s.toString().length(), 20 ) );
                model.setFullname( s.toString() );
            }
        };
        mName.addTextChangedListener( mNameWatch );
        // Keeping the watcher in the tag lets the next bind of this recycled view find it and
        // remove it.
        mName.setTag( mNameWatch );

        if (mDesc.getTag() instanceof TextWatcher){
            mDesc.removeTextChangedListener( (TextWatcher) mDesc.getTag() );
        }


        TextWatcher mDescWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is shown against 500, for example "120/500"; the text is copied into
                // the model's intro.
                mEditNum.setText( String.format( "%s/%s", s.toString().length(), 500 ) );
                model.setIntro( s.toString() );
            }
        };
        mDesc.addTextChangedListener( mDescWatch );
        mDesc.setTag( mDescWatch );


        // These calls run after the new watchers are attached, so they also refresh both counters
        // for this row. A null name or intro is shown as empty text, and the watcher then stores
        // "" in the model.
        mName.setText( model.getFullname() );
        mDesc.setText( model.getIntro() );
        // The first row never shows delete, so the UI cannot remove every entry; only the last row
        // shows add.
        UIUtil.setVisibility( mDelete, position != 0 );
        UIUtil.setVisibility( mAdd, adapter.getLastPosition() == position );
        mAdd.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItem( null );
            }
        } );
        mDelete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItem( model, position );
            }
        } );
    }

    /**
     * Asks for confirmation first. The entry is removed by object rather than by position, and
     * nothing happens when the list is empty.
     */
    private void deleteItem(final HttpTeacher model, final int position) {
        if (!Pub.isListExists( adapter.mListData )) return;
        DialogModel dialogModel = new DialogModel( "确定要删除该条讲师信息吗?" ).setSureText( "删除" ).setSureClickListen( new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                adapter.remove( model );
                dialog.dismiss();
            }
        } ).setCancelText( "取消" );
        showDialog( dialogModel );
    }


    /**
     * A null argument becomes a new teacher of type "0", which checks the internal box. The full
     * redraw also hides the add button on the row that used to be last.
     */
    @Override
    public void addItem(HttpTeacher model) {
        if (model == null) {
            model = new HttpTeacher();
            model.setType( "0" );
        }
        adapter.mListData.add( model );
        adapter.notifyDataSetChanged();

    }


    /**
     * Implemented by the host activity, whose setTeachers receives the adapter's own list when the
     * user saves.
     */
    public interface AddTeacherFragmentView {
        void setTeachers(List<HttpTeacher> list);

        String getType();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        return "讲师信息列表";
    }

    @Override
    public String setRightTitleText() {
        return "保存";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    /**
     * Rows come from the bundle and from local add and delete, not from paged loading.
     */
    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    /**
     * Each entry is checked in the order name, intro, type, and the first failure stops the save
     * with a toast. If the host does not implement AddTeacherFragmentView, nothing happens after
     * the checks pass.
     */
    @Override
    protected void onRightMenuClick(View v) {
        super.onRightMenuClick( v );
        if (!Pub.isListExists( adapter.getListData() )){
            showToast( "请至少选择一个讲师" );
            return;
        }
        for (HttpTeacher model : adapter.getListData()) {
            if (Pub.isStringEmpty( model.getFullname() )){
                showToast( "讲师名称不能为空" );
                return;
            }
            if (Pub.isStringEmpty( model.getIntro() )){
                showToast( "讲师介绍不能为空" );
                return;
            }
            if (isTypeEmpty( model )){
                showToast( "请选择讲师来源" );
                return;
            }
        }
        if (getHoldingActivity() instanceof AddTeacherFragmentView) {
            ( (AddTeacherFragmentView) getHoldingActivity() ).setTeachers( adapter.getListData() );
            OnLeftMenuClick();
        }
    }

    /**
     * A null model counts as having a type, and an empty type string counts as missing. Entries
     * added or clicked here always get "0" or "1".
     */
    protected boolean isTypeEmpty(HttpTeacher model) {
        if (model == null) return false;
        return Pub.isStringEmpty( model.getType() );
    }
}
