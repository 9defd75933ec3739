/*
 * Wraps a PasswordDialogView in a themed Dialog and forwards text, visibility and read calls
 * straight to that view. The constructor inflates the view and focuses its first edit field.
 * onCreate then installs the view as the content, so setters work both before and after show().
 * The text and button setters attach plain click handlers that report this dialog with a which
 * value of 0 to the given DialogInterface listener.
 */
package com.raltevia.weixue.definedview.passwordDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltevia.weixue.R;

public class PasswordDialog extends Dialog {
    private LayoutInflater mInflater;
    private PasswordDialogView view;
    private Context mContext;

    public PasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The view is built here rather than in onCreate, because onCreate only runs when the
        // dialog is first shown and callers configure it before that. The cast needs the root of
        // R.layout.password_dialog to be a PasswordDialogView.
        view = (PasswordDialogView) mInflater.inflate(
                R.layout.password_dialog, null);
        view.getContentFirstEt().setFocusable(true);
        view.getContentFirstEt().requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the view inflated in the constructor, so any text or visibility set earlier is
        // already on it.
        setContentView(view);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        // Overridden so the title goes to the view's own title TextView instead of the window
        // title.
        view.setTitle(title);
    }

    public void setFirstLineText(CharSequence text)
    {
        view.setFirstLineText(text);
    }
    public String getFirstLineEditText()
    {
        // The text comes back trimmed by the view.
        return view.getFirstLineEditText();
    }
    public void setSecondLineText(CharSequence text)
    {
        view.setSecondLineText(text);
    }

    public String getSecondLineEditText()
    {
        return view.getSecondLineEditText();
    }

    /**
     * Passes the flag through unchanged; the view decides what show means for each zone.
     */
    public void HiddenTitleZone(boolean show)
    {
        view.HiddenTitleZone(show);
    }

    public void HiddenFirstLineZone(boolean show)
    {
        view.HiddenFirstLineZone(show);
    }

    public void HiddenSecondLineZone(boolean show)
    {
        view.HiddenSecondLineZone(show);
    }

    public void HiddenThirdLineZone(boolean show)
    {
        view.HiddenThirdLineZone(show);
    }

    /**
     * Tapping the forget-password text only calls the listener with (this dialog, 0); the dialog
     * is not dismissed here.
     */
    public void setForgetPawText(CharSequence text,final DialogInterface.OnClickListener listener)
    {
        TextView forgetTv = (TextView) view.findViewById(R.id.dialog_forget_password_zone_tv);
        forgetTv.setText(text);
        forgetTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onClick(PasswordDialog.this, 0);
            }
        });
    }
    /**
     * 取消按钮
     */
    public void setNegativeButton(CharSequence text,
                                  final DialogInterface.OnClickListener listener) {
        // As with the other handlers, dismissing the dialog is left to the listener.
        Button cancel = (Button) view.findViewById(R.id.dialog_cancel);
        cancel.setText(text);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(PasswordDialog.this, 0);
            }
        });
    }

    /**
     * 确定按钮
     */
    public void setPositiveButton(CharSequence text,
                                  final DialogInterface.OnClickListener listener) {
        Button next = (Button) view.findViewById(R.id.dialog_sure);
        next.setText(text);
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // which is 0 for this button and for the cancel button too, so callers must tell
                // them apart by passing separate listeners, not by the which value.
                listener.onClick(PasswordDialog.this, 0);
            }
        });
    }
}
