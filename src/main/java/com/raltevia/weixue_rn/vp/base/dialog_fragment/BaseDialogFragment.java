package com.raltevia.weixue_rn.vp.base.dialog_fragment;

import androidx.fragment.app.DialogFragment;

/**
 * 弹窗Fragment基类：子类在onCreateDialog里建Dialog并设内容，在onCreateView里从getDialog()找控件
 */
public class BaseDialogFragment extends DialogFragment {
}
