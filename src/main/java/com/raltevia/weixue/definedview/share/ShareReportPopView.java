/*
 * Builds a report dialog with two radio groups of two reasons each, which act as one choice
 * because checking an option in one group clears the other. The checked option's label is turned
 * into a code by ShareTypeConstants.getReasonCode and kept in reportReason. The caller shows the
 * dialog with showPop, which resets the choice and centres a full-screen popup over the given
 * parent. The caller registers its own OK handler with setOnOkListener and reads getReportReason
 * inside it, while cancel only dismisses the popup.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.RadioGroupWrapper;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;

import java.util.Arrays;

public class ShareReportPopView extends View {


    /**
     * Read by init while the view is being built, so each constructor assigns it before calling
     * init. getInstance clears it once construction returns.
     */
    private static Context mContext;
    /**
     * Set by init and cleared again by getInstance, so it is non-null only during construction.
     */
    private static ShareReportPopView instance;

    private Button cancleBtn, okBtn;
    private View contentView;
    /**
     * Both groups together hold a single answer, and the two check listeners keep at most one
     * option checked across them.
     */
    private RadioGroupWrapper contentRg, contentRg2;//举报原因
    /**
     * Takes entries 0 and 1 of REPORT_REASONS, and the next array takes 2 and 3, so the constants
     * must hold at least four reasons.
     */
    private String[] reportReasonArr = new String[]{ShareTypeConstants.REPORT_REASONS[0], ShareTypeConstants.REPORT_REASONS[1]};
    private String[] reportReasonArr2 = new String[]{ShareTypeConstants.REPORT_REASONS[2], ShareTypeConstants.REPORT_REASONS[3]};
    /**
     * Holds the reason code, not the label, and stays empty until an option is checked.
     */
    private String reportReason = "";

    /**
     * Despite the name, every call builds a new popup and holds the static instance and context
     * only while building it, so nothing from an earlier popup (OK listener, chosen reason)
     * carries over.
     */
    public static ShareReportPopView getInstance(Context context) {
        mContext = context;
        instance = new ShareReportPopView(mContext);
        ShareReportPopView created = instance;
        instance = null;
        mContext = null;
        return created;
    }

    private ShareReportPopView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private ShareReportPopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private ShareReportPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        instance = this;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.share_report_pop_view, null);
        contentRg = (RadioGroupWrapper) contentView.findViewById(R.id.share_report_rg_1);
        contentRg2 = (RadioGroupWrapper) contentView.findViewById(R.id.share_report_rg_2);
        okBtn = (Button) contentView.findViewById(R.id.share_report_btn_sure);
        cancleBtn = (Button) contentView.findViewById(R.id.share_report_btn_cancle);

        contentRg.setLeftDrawble(R.drawable.checkbox);
        contentRg.setRadioButtonWidth(DensityUtils.dip2px(mContext, 120));
        contentRg.setOptions(Arrays.asList(reportReasonArr)).commit();
        contentRg.setOnCheckedChangedListener(new RadioGroupWrapper.OnCheckedChangedListener() {
            @Override
            public void onChanged(int index, boolean isChecked, String message) {
                if (isChecked) {
                    // message is the option's label text, which is mapped to the code that the OK
                    // handler reads back.
                    reportReason = ShareTypeConstants.getReasonCode(message);
                    // Unchecking the other group keeps only one reason visibly selected. The
                    // isChecked guard stops uncheck events from overwriting the stored code.
                    contentRg2.clearChecked();
                }
            }
        });

        contentRg2.setRadioButtonWidth(DensityUtils.dip2px(mContext, 120));
        contentRg2.setLeftDrawble(R.drawable.checkbox);
        contentRg2.setOptions(Arrays.asList(reportReasonArr2)).commit();
        contentRg2.setOnCheckedChangedListener(new RadioGroupWrapper.OnCheckedChangedListener() {
            @Override
            public void onChanged(int index, boolean isChecked, String message) {
                if (isChecked) {
                    reportReason = ShareTypeConstants.getReasonCode(message);
                    contentRg.clearChecked();
                }
            }
        });

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareReportPopView.this.hidePop();
            }
        });

        initPop(contentView);
    }

    /**
     * The popup is not dismissed here, so the caller's listener must call hidePop itself.
     */
    public void setOnOkListener(View.OnClickListener okLis) {
        okBtn.setOnClickListener(okLis);
    }

    public String getReportReason() {
        return reportReason;
    }

    /**
     * 初始化PopupWindow
     */
    private PopupWindow pop;

    private void initPop(View v) {
        // The popup starts with this view as its content, and setContentView below replaces it
        // with the inflated layout.
        pop = new PopupWindow(this);
        // On older platform versions a non-null background is what lets outside touches and the
        // back key dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Match-parent width and height make the popup cover the window, and the inflated layout
        // positions the dialog inside it.
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setContentView(v);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Does nothing if the popup is already hidden, so cancel and OK handlers can both call it.
     */
    public void hidePop() {
        if (pop.isShowing()) {
            pop.dismiss();
        }
    }

    public void showPop(View parent) {
        // Clearing the choice on every show stops a reason left from an earlier showing from being
        // returned.
        reportReason = "";
        contentRg.clearChecked();
        contentRg2.clearChecked();
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
