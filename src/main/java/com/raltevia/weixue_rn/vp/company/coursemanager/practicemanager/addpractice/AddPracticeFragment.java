/*
 * Edits one practice. A header holds the practice description with a counter shown out of 2000,
 * and each list row holds one question with its own counter out of 500. Parameters and position
 * come from the bundle built by AddPracticePresenter.newInstance: an empty practice id means a new
 * practice that starts with one blank question, otherwise onRefresh fetches the saved detail,
 * which arrives in setPracticeDetail. Row edits write straight into the HttpQuestion objects in
 * the adapter. Save copies the header and list into params, calls create or update, and
 * saveSuccess then leaves the screen.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.addpractice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 添加练习题
 */
public class AddPracticeFragment extends WxListFragment<HttpQuestion,AddPracticeView,AddPracticePresenter> implements AddPracticeView{
    /**
     * Carries the course or practice id, title, description and questions sent on save; initParams
     * and setPracticeDetail both change this same object.
     */
    private AddPracticeParams params;
    /**
     * Used only for the default title: the list passes the row index for an edit and its practice
     * total for a new practice.
     */
    private int position;

    EditText description;// 	练习详情
    WxTextView descriptionNum;// 	练习详情字数
    @OnClick({R.id.add_practice,R.id.save})
    public void onClick(View v){
        // Runs for both buttons, so params reflect the current header text and question list
        // before any add or save.
        initParams();
        switch (v.getId()){
            case  R.id.add_practice:
                //添加item
                addItem();
                break;
            case  R.id.save:
                // Any question with empty text blocks the save, and nothing is sent.
                if (getPresenter().isHasEmptyMessage(adapter.getListData())){
                    showToast("练习题目内容缺失");
                    return;
                }
                //保存
                if (Pub.isStringEmpty(params.getPractice_id())){
                    getPresenter().createPractice(params);
                }else {
                    getPresenter().upDatePractice(params);
                }
                break;
        }

    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        params = (AddPracticeParams) getParams("addPracticeParams");
        position = getParamsInt("position");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only an edit has a saved practice to fetch; a new practice keeps the blank row added in
        // init.
        if (Pub.isStringExists(params.getPractice_id())){
            getPresenter().getManagerPractice(params.getPractice_id());
        }
    }

    @Override
    protected void init() {
        super.init();
        // A new practice opens with one blank question so there is always a row to type into.
        if (Pub.isStringEmpty(params.getPractice_id())){
            addItem();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_practice;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_add_practice_item;
    }

    @Override
    protected void doConvert(final ViewHolder holder, final HttpQuestion model, final int position) {
        // 设置 item 中的题目
        holder.getView(R.id.hint_empty_layout).setVisibility(View.GONE);
        // Rows are numbered in Chinese numerals from position+1, so the third row (position 2)
        // reads 题目三.
        String chinese = getPresenter().toChinese(""+(position+1));
        ((WxTextView)holder.getView(R.id.position_num)).setText(String.format("题目%s",chinese));
        // Rows are reused, so this EditText may still carry the watcher of the question it showed
        // before. That watcher is kept in the tag and removed here, or typing would also overwrite
        // the other question's text.
        if (((EditText)holder.getView(R.id.practice_title)).getTag() != null){
            ((EditText)holder.getView(R.id.practice_title)).removeTextChangedListener((TextWatcher) ((EditText)holder.getView(R.id.practice_title)).getTag());
        }
        // The watcher is attached before setText below, so filling the field also fires
        // afterTextChanged, which writes the same text back to the model and refreshes the
        // counter.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the only path from the screen back into the model, so save reads the
                // typed text from these HttpQuestion objects.
                model.setDescription(s.toString());
                ((WxTextView)holder.getView(R.id.title_num)).setText(String.format("%s/500",s.length()));
            }
        };
        ((EditText)holder.getView(R.id.practice_title)).addTextChangedListener(watcher);
        ((EditText)holder.getView(R.id.practice_title)).setTag(watcher);
        ((EditText)holder.getView(R.id.practice_title)).setText(Pub.isStringNotEmpty(model.getDescription())?model.getDescription():"");
        ((WxTextView)holder.getView(R.id.title_num)).setText(Pub.isStringNotEmpty(model.getDescription())?String.format("%s/500",model.getDescription().length()):"0/500");

        ((EditText)holder.getView(R.id.practice_title)).setHint(Pub.isStringNotEmpty(model.getDescription())?"":"请输入练习题目");
            // 多于一项时才显示删除按钮
            if (adapter.getItemCount() > 1){
                ((LinearLayout)holder.getView(R.id.delete_item)).setVisibility(View.VISIBLE);
            }else {
                ((LinearLayout)holder.getView(R.id.delete_item)).setVisibility(View.GONE);
            }

        // 添加判断，当不是最后一个item 的时候隐藏空数据提示布局
        if (position==adapter.getItemCount()-1){
            // Every row hides the hint layout first and only the last row shows it again; after an
            // add or delete the full refresh moves it to the new last row.
            holder.getView(R.id.hint_empty_layout).setVisibility(View.VISIBLE);
        }
        ((LinearLayout)holder.getView(R.id.delete_item)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List.remove(Object) takes out the first entry equal to this row's model, and the
                // full refresh renumbers the rows and rechecks delete and hint visibility.
                adapter.getListData().remove(model);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public String setAppTitle() {
        if (Pub.isStringNotEmpty(params.getPractice_id())){
            return "编辑练习";
        }else {
            return "添加练习";
        }
    }

    @Override
    public AddPracticePresenter createPresenter() {
        return new AddPracticePresenter();
    }

    @Override
    protected boolean setLoadEnable() {
        // Paging and pull-to-refresh are off because the whole practice comes from one detail
        // fetch.
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    public void setPracticeDetail(HttpPracticeDetail detail) {
        // A null detail leaves the screen as it is.
        if (detail == null){
            return;
        }
        if (Pub.isStringExists(detail.getDescription())){
            description.setText(detail.getDescription());
        }
        descriptionNum.setText(Pub.isStringExists(detail.getDescription())?String.format("%s/2000",detail.getDescription().length()):"0/2000");
        if (Pub.isListExists(detail.getQuestions())){
            adapter.putList(detail.getQuestions());
        }
        // Keeping the saved title means initParams will not replace it with a generated 练习模块
        // title.
        params.setTitle(detail.getTitle());
    }

    @Override
    protected View setHeadView() {
        // The header is built here, so description and descriptionNum exist only after setHeadView
        // has run, and setPracticeDetail and initParams depend on them.
        headView = View.inflate(getContext(),R.layout.fragment_add_practice_head,null);
        description = (EditText) domHeadView(R.id.description);
        descriptionNum = (WxTextView) domHeadView(R.id.description_num);
        description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter tracks only the typed length; the text itself is read later in
                // initParams.
                descriptionNum.setText(String.format("%s/2000",s.length()));
            }
        });
        return headView;
    }

    @Override
    public void saveSuccess() {
        // Runs only after a create or update succeeds, and the refresh event posted just before
        // lets PracticeManagerFragment reload its list.
        OnLeftMenuClick();
    }

    private void addItem() {
        // The presenter returns a new list with a blank question appended, and putList receives
        // that list.
        List<HttpQuestion> list = getPresenter().AddItem(adapter.getListData());
        adapter.putList(list);
    }

    private void initParams() {
        // The description is trimmed, so leading and trailing spaces are not saved.
        String detail = description.getText().toString().trim();
        params.setDescription(detail);
        params.setQuestions(adapter.getListData());
        // A title is generated only when none is set, from position+1: position 3 gives 练习模块四.
        if (Pub.isStringEmpty(params.getTitle())){
            String chinese = getPresenter().toChinese(""+(position+1));
            params.setTitle(String.format("练习模块%s",chinese));
        }
    }
}
