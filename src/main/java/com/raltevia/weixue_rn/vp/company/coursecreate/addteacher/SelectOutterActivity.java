/*
 * Shows contacts queried with out_group "1" as a list grouped by first char, and returns the
 * tapped one to the caller under "selectedTeacher" with RESULT_OK. Its presenter loads and sorts
 * the full list, then supplies a letter-to-row map that setLinkMap wires into the side index bar
 * for jumping. It shows no department line, and it returns the row without a further request.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.LinkedHashMap;

//选择外部老师
public class SelectOutterActivity extends WxListActivtiy<HttpContacts, SelectOuterTView, SelectOuterTPresenter> implements SelectOuterTView {

    @BindView(R.id.index_bar)
    SideIndexBar indexBar;

    @BindView(R.id.text_dialog)
    TextView mText ;
    @Override
    protected void init() {
        super.init();
    }

    @Override
    public SelectOuterTPresenter createPresenter() {
        return new SelectOuterTPresenter();
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpContacts model, int pos) {

        WxUserHeadView imageView = holder.getView(R.id.contact_item_image);
        WxTextView nameView = holder.getView(R.id.contact_item_name);
        WxTextView mobileView = holder.getView(R.id.mobile);
        // A letter header shows on the first row and wherever the first char changes from the row
        // above, which relies on the presenter's sort.
        if (pos == 0) {
            holder.setVisible(R.id.contact_item_image_pin_yin, true);
        } else {
            String groupName = adapter.mListData.get(pos - 1).getFirstChart();
            holder.setVisible(R.id.contact_item_image_pin_yin,
                    !Pub.equals(groupName, model.getFirstChart()));
        }
        holder.setText(R.id.contact_item_image_pin_yin,  model.getFirstChart());
        // Masks the middle four of eleven consecutive digits, e.g. 13812345678 shows as
        // 138****5678; shorter numbers stay unchanged.
        if (!TextUtils.isEmpty(model.getMobile())) {
            mobileView.setText(model.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            mobileView.setText("");
        }
        nameView.setText(model.getFullname());
        imageView.show(model);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list row itself is returned, so the caller gets exactly the fields the
                // contacts query filled in.
                Intent intent = new Intent();
                intent.putExtra("selectedTeacher",model);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }



    @Override
    protected int setItemResoureId() {
        return R.layout.teacher_list_item;
    }

    @Override
    protected boolean setLoadEnable() {
        // Load-more is off because the presenter drops the paging keys and gets every row at once.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_outter;
    }

    @Override
    public String setAppTitle() {
        return "组织外部人员";
    }


    private LinkedHashMap<String, Integer> map;

    public void setLinkMap(LinkedHashMap<String, Integer> map,String linker){
        this.map=map;
        indexBar.setLetters(linker);                    //char列表
        indexBar.setTextDialog(mText);
        indexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String s , int position) {
                if(map!=null){
                    // Jumps to the first row of the touched letter; for an XRecyclerView two is
                    // added to that index before the layout manager scrolls it to the top.
                    int num=map.get(s);
                    if(mRecyclerView!=null){
                        if(mRecyclerView instanceof XRecyclerView){
                            num+=2;
                        }
                        ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(num,0);
                    }
                }
            }
        });
    }


}
