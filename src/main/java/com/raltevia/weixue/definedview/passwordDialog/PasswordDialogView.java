/*
 * Acts as the root of the password dialog layout. It holds a title zone with a divider, two label
 * and input rows, and a forget-password row. onFinishInflate caches the child views by id, focuses
 * the first input and asks the input method to show the soft keyboard for it. The setters, getters
 * and visibility toggles all work on those cached children, so they are only usable after
 * inflation has finished.
 */
package com.raltevia.weixue.definedview.passwordDialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;

public class PasswordDialogView extends RelativeLayout {
    private Context context;
    private RelativeLayout titleRL;
    private TextView titleTv;
    private View lineView;
    private LinearLayout contentFirstLL;
    private TextView contentFirstTv;
    private EditText contentFirstEt;
    private LinearLayout contentSecondLL;
    private TextView contentSecondTv;
    private EditText contentSecondEt;
    private LinearLayout forgetTextLL;
    private TextView forgetTextTv;

    /**
     * This is the constructor used by layout inflation; it leaves the context field unset until
     * onFinishInflate fills it.
     */
    public PasswordDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PasswordDialogView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleRL = (RelativeLayout) findViewById(R.id.dialog_title_zone_rl);
        titleTv = (TextView) findViewById(R.id.dialog_title_tv);
        lineView = findViewById(R.id.dialog_divide_line_view);
        contentFirstLL = (LinearLayout) findViewById(R.id.dialog_content_zone_firstline_ll);
        contentFirstTv = (TextView) findViewById(R.id.dialog_content_zone_firstline_tv);
        contentFirstEt = (EditText) findViewById(R.id.dialog_content_zone_firstline_et);
        contentSecondLL = (LinearLayout) findViewById(R.id.dialog_content_zone_secondline_ll);
        contentSecondTv = (TextView) findViewById(R.id.dialog_content_zone_secondline_tv);
        contentSecondEt = (EditText) findViewById(R.id.dialog_content_zone_secondline_et);
        forgetTextLL = (LinearLayout) findViewById(R.id.dialog_forget_password_zone_ll);
        // Focus is requested before showInputBox so that the keyboard attaches to the first input.
        contentFirstEt.requestFocus();
        // Needed because the inflation constructor never assigns context, and showInputBox
        // dereferences it on the next line.
        context=this.getContext();
        showInputBox();
    }

    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setFirstLineText(CharSequence text) {
        contentFirstTv.setText(text);
    }

    public String getFirstLineEditText() {
        // Input is trimmed, so "  abc " gives "abc" and an input of only spaces gives "".
        return contentFirstEt.getText().toString().trim();
    }

    public void setSecondLineText(CharSequence text) {
        contentSecondTv.setText(text);
    }

    public String getSecondLineEditText() {
        return contentSecondEt.getText().toString().trim();
    }

    /**
     * Only false has an effect: it hides both the title row and the divider line. true does not
     * make them visible again.
     */
    public void HiddenTitleZone(boolean show) {
        if (!show) {
            titleRL.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * true gives VISIBLE and false gives GONE, so a hidden row takes no space in the layout.
     */
    public void HiddenFirstLineZone(boolean show) {
        if (show) {
            contentFirstLL.setVisibility(View.VISIBLE);
        } else {
            contentFirstLL.setVisibility(View.GONE);
        }
    }

    public void HiddenSecondLineZone(boolean show) {
        if (show) {
            contentSecondLL.setVisibility(View.VISIBLE);
        } else {
            contentSecondLL.setVisibility(View.GONE);
        }
    }

    /**
     * The third zone is the forget-password row.
     */
    public void HiddenThirdLineZone(boolean show) {
        if (show) {
            forgetTextLL.setVisibility(View.VISIBLE);
        } else {
            forgetTextLL.setVisibility(View.GONE);
        }
    }


    public EditText getContentFirstEt() {
        return contentFirstEt;
    }

    public void setContentFirstEt(EditText contentFirstEt) {
        // This replaces only the cached reference. The layout keeps its own EditText, but
        // getFirstLineEditText then reads the replacement instead.
        this.contentFirstEt = contentFirstEt;
    }

    public EditText getContentSecondEt() {
        return contentSecondEt;
    }

    public void setContentSecondEt(EditText contentSecondEt) {
        this.contentSecondEt = contentSecondEt;
    }
    public void showInputBox( ) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard as if the user had forced it, so it stays up until it is
        // hidden explicitly.
        imm.showSoftInput(contentFirstEt, InputMethodManager.SHOW_FORCED);
    }
}
