/*
 * A bottom-anchored dialog that lists OptionEnum names, one row each, with a cancel view. The
 * constructor sets the layout and the window look, and onCreate builds the adapter from
 * optionEnumList. A tapped row is passed to the listener given to setListener but does not dismiss
 * the dialog; the cancel view does.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.OptionEnum;

import java.util.List;

public class CommonOptionDialog extends AppCompatDialog {

    public List<OptionEnum> optionEnumList;

    public CommonOptionDialog(@NonNull Context context, List<OptionEnum> list) {
        super(context);
        this.optionEnumList = list;
        setContentView(R.layout.dialog_common_option);
        // getWindow can return null, so full width, bottom gravity, the 0.4 dim and the
        // dialog_bottom animation style are applied only when a window exists.
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background show across the
            // full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.4f;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.dialog_bottom;
            window.setAttributes(params);
        }
    }

    protected BaseQuickAdapter<OptionEnum, BaseViewHolder> commonAdapter;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.option_recyclerView);
        TextView cancelView = findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        commonAdapter = new BaseQuickAdapter<OptionEnum, BaseViewHolder>(R.layout.item_menu_list) {
            @Override
            protected void convert(BaseViewHolder helper, final OptionEnum item) {
                final TextView textView = helper.getView(R.id.tv_title);
                textView.setText(item.getName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mListener is read at tap time, so setListener must be called before any
                        // row can be tapped.
                        mListener.onClick(item);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commonAdapter);
        // The list is read here, when the dialog is created, so optionEnumList has to be set
        // before the dialog is first shown.
        commonAdapter.setNewData(optionEnumList);

    }

    ClickListener mListener;

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the OptionEnum of the tapped row.
     */
    public interface ClickListener {
        void onClick(OptionEnum option);
    }

}
