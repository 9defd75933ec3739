/*
 * Builds and shows an AlertDialog from a DialogModel, filling gaps with defaults: a fixed title
 * when none is given, a fixed positive label when the sure text is empty, and a dismiss-only
 * listener where a button has no handler of its own.
 */
package com.raltevia.common.tool.context;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.raltevia.common.base.Pub;

public class DialogUtils {

    public static AlertDialog showDialog(Context context, DialogModel dialogModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The OnCancelListener set below fires only for this kind of cancellation (back key or
        // outside touch), not for button clicks, which dismiss.
        builder.setCancelable(dialogModel.isCancelable());
        if (Pub.isStringExists(dialogModel.getTitle())) {
            builder.setTitle(dialogModel.getTitle());
        } else {
            builder.setTitle("温馨提示");
        }
        if (dialogModel.getView() != null) {
            builder.setView(dialogModel.getView());
        }
        if (Pub.isStringExists(dialogModel.getMessage())) {
            builder.setMessage(dialogModel.getMessage());
        }
        if (Pub.isStringEmpty(dialogModel.getSureText())) {
            // The default label is written back into the caller's model, so the passed model is
            // changed.
            dialogModel.setSureText("确定");
        }
        if (dialogModel.getOnCancelListener() != null) {
            builder.setOnCancelListener(dialogModel.getOnCancelListener());
        }
        if (dialogModel.getSureClickListen() != null) {
            builder.setPositiveButton(dialogModel.getSureText(),dialogModel.getSureClickListen());
        } else {
            builder.setPositiveButton(dialogModel.getSureText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        // The branch tests the text, not the listener: non-null text passes the model's cancel
        // listener as is, while null text registers the button with null text and a dismissing
        // listener; the neutral button follows the same rule.
        if (dialogModel.getCancelText() != null) {
            builder.setNegativeButton(dialogModel.getCancelText(), dialogModel.getCancelClickListen());
        } else {
            builder.setNegativeButton(dialogModel.getCancelText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        if (dialogModel.getOtherText() != null) {
            builder.setNeutralButton(dialogModel.getOtherText(), dialogModel.getOtherClickListen());
        } else {
            builder.setNeutralButton(dialogModel.getOtherText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = builder.create();
        // show() runs before returning, so the caller receives a dialog already on screen.
        dialog.show();
        return dialog;
    }
}
