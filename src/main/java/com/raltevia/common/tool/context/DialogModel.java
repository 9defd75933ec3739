/*
 * Holds the settings for a dialog that is built elsewhere. Each field has a setter that returns
 * the model itself, so calls can be chained, as in new
 * DialogModel(msg).setTitle(title).setSureText(sure). Each field starts as null or false, so a
 * dialog is not cancelable unless setCancelable(true) is called.
 */
package com.raltevia.common.tool.context;

import android.content.DialogInterface;
import android.view.View;

/**
 * 对话框的内容：标题、文字或自定义View、三个按钮的文字和点击、能否取消
 */
public class DialogModel {

    private String title;
    private String message;
    /**
     * Custom content view; the model only keeps the reference.
     */
    private View view;
    /**
     * Starts as false, unlike the Android dialog builder, which starts cancelable.
     */
    private boolean cancelable;
    private String sureText;
    /**
     * Click listener for the sure button, paired with sureText.
     */
    private DialogInterface.OnClickListener sureClickListen;
    private String cancelText;
    /**
     * Click listener for the cancel button, paired with cancelText.
     */
    private DialogInterface.OnClickListener cancelClickListen;
    private String otherText;
    /**
     * Click listener for the third button, paired with otherText.
     */
    private DialogInterface.OnClickListener otherClickListen;
    /**
     * Called when the dialog is cancelled by the back key or an outside touch, which only happens
     * when cancelable is true.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    public DialogModel() {
    }

    /**
     * Shortcut for a dialog with only a message; every other field keeps its default.
     */
    public DialogModel(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters return this for chaining and store the value without checks, so passing null clears
     * a field.
     */
    public DialogModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public DialogModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public View getView() {
        return view;
    }

    public DialogModel setView(View view) {
        this.view = view;
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public DialogModel setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public String getSureText() {
        return sureText;
    }

    public DialogModel setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public DialogInterface.OnClickListener getSureClickListen() {
        return sureClickListen;
    }

    public DialogModel setSureClickListen(DialogInterface.OnClickListener sureClickListen) {
        this.sureClickListen = sureClickListen;
        return this;
    }

    public String getCancelText() {
        return cancelText;
    }

    public DialogModel setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public DialogInterface.OnClickListener getCancelClickListen() {
        return cancelClickListen;
    }

    public DialogModel setCancelClickListen(DialogInterface.OnClickListener cancelClickListen) {
        this.cancelClickListen = cancelClickListen;
        return this;
    }

    public String getOtherText() {
        return otherText;
    }

    public DialogModel setOtherText(String otherText) {
        this.otherText = otherText;
        return this;
    }

    public DialogInterface.OnClickListener getOtherClickListen() {
        return otherClickListen;
    }

    public DialogModel setOtherClickListen(DialogInterface.OnClickListener otherClickListen) {
        this.otherClickListen = otherClickListen;
        return this;
    }

    public DialogInterface.OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public DialogModel setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }
}
