/*
 * Lists an order's students for an offline course. Each row has three children in fixed order:
 * name and phone text, a "补全信息" button, and a 60dp QR code of the student's class code.
 * `onCreateViewHolder` builds the children and `onBindViewHolder` reads them back by index, so the
 * two must stay in step. Clicks and long clicks go to the page's listeners, which identify the
 * student by the view's `ocid` tag.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.entity.Students;

import java.util.List;

/**
 * 订单的学员（线下课，有上课码）：姓名、手机号和上课码的二维码。信息未补全的学员行有“补全信息”，
 * 点它交给 setOnClickListener 的监听（视图的 tag 为学员的 ocid）；长按二维码交给 setOnLongClickListener
 */
public class StudentCodeAdapter extends BaseListAdapter<Students.Student, BaseListAdapter.ItemViewHolder<LinearLayout>> {

    private final Context mContext;
    /**
     * May stay null; the button then has no click handler.
     */
    private View.OnClickListener mOnClickListener;
    private View.OnLongClickListener mOnLongClickListener;

    /** 直接用页面的列表 students */
    public StudentCodeAdapter(List<Students.Student> students, Context context) {
        super(students);
        mContext = context;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    @Override
    protected ItemViewHolder<LinearLayout> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Children are added in the order the bind step indexes them: 0 text, 1 button, 2 code
        // image.
        LinearLayout row = new LinearLayout(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        row.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(mContext);
        // Width 0 with weight 1 makes the text take the space left over by the button and the
        // code.
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView complete = new TextView(mContext);
        complete.setText("补全信息");
        row.addView(complete);
        ImageView code = new ImageView(mContext);
        int size = DensityUtils.dip2px(mContext, 60);
        row.addView(code, new LinearLayout.LayoutParams(size, size));
        return new ItemViewHolder<LinearLayout>(row);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder<LinearLayout> holder, int position) {
        Students.Student student = getItem(position);
        // A student with an empty name counts as incomplete.
        boolean incomplete = TextUtils.isEmpty(student.getName());
        ((TextView) holder.view.getChildAt(0)).setText((incomplete ? "信息未补全" : student.getName())
                + (TextUtils.isEmpty(student.getPhone()) ? "" : "\n" + student.getPhone()));
        View complete = holder.view.getChildAt(1);
        // Only incomplete students see the button; it is hidden for the rest.
        complete.setVisibility(incomplete ? View.VISIBLE : View.GONE);
        // Tag and listener are set on every bind so a recycled row reports the current student's
        // `ocid`.
        complete.setTag(student.getOcid());
        complete.setOnClickListener(mOnClickListener);
        ImageView code = (ImageView) holder.view.getChildAt(2);
        code.setTag(student.getOcid());
        // Same 60dp as the image view, so the QR bitmap fits it without scaling.
        int size = DensityUtils.dip2px(mContext, 60);
        try {
            // No code, or a `WriterException` while encoding, clears the image so a recycled row
            // never shows another student's code.
            code.setImageBitmap(TextUtils.isEmpty(student.getCode()) ? null : BitmapUtils.createQRCode(student.getCode(), size, size));
        } catch (WriterException e) {
            code.setImageBitmap(null);
        }
        code.setOnLongClickListener(mOnLongClickListener);
    }
}
