/*
 * Binds feedback question options to rows, showing each item's isCheck state through the row
 * icon's selected state and a green or gray text color. Taps on the ll_ck container are registered
 * as child clicks for whoever listens on the adapter; the adapter never changes isCheck itself.
 * Data is replaced as a whole, either with three built-in options or with a list the caller
 * supplies.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.personal.HttpQuestionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 设置反馈界面问题列表
 */
public class QuestionAdapter extends BaseQuickAdapter<HttpQuestionModel, BaseViewHolder> {


    public QuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpQuestionModel item) {
        ImageView checkBox = helper.getView(R.id.ck_box);
        TextView tv = helper.getView(R.id.tv);
        checkBox.setSelected(item.isCheck());
        Context context = mContext;
        // Color and icon are set only when a row is bound, so a caller that toggles isCheck must
        // refresh the row to see the change.
        tv.setTextColor(item.isCheck()?ContextCompat.getColor(context, R.color.green2): ContextCompat.getColor(context,R.color.gray1));
        tv.setText(item.getText());
        helper.addOnClickListener(R.id.ll_ck);
    }

    public void setCustomData()
    {
        List<HttpQuestionModel> questionModels = new ArrayList<>();
        // All three options start unchecked, so nothing is preselected.
        questionModels.add(new HttpQuestionModel(false,"功能异常：功能故障或不可用"));
        questionModels.add(new HttpQuestionModel(false,"产品建议：用的不爽，我有建议"));
        questionModels.add(new HttpQuestionModel(false,"其他问题"));
        setNewData(questionModels);
    }

    public void setCustomData(List<HttpQuestionModel> questionModels)
    {
        setNewData(questionModels);
    }
}
