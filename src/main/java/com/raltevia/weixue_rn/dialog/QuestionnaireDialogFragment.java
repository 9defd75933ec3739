/*
 * Shows a full-screen popup that advertises a questionnaire, built from an HttpQuestionnairePopup
 * passed in through the fragment arguments. onCreateDialog inflates the layout, sizes the window
 * and reads the popup model into a field. onCreateView then finds the views through the dialog,
 * fills the background, time and title from that model, and wires the taps. Tapping the background
 * or the go button dismisses the popup and opens QuestionWebViewActivity with the survey id. The
 * close icon and fl_content only dismiss it.
 */
package com.raltevia.weixue_rn.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionnairePopup;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;
import com.raltevia.weixue_rn.vp.base.h5.question.QuestionWebViewActivity;

public class QuestionnaireDialogFragment extends BaseDialogFragment {
    /**
     * Root of the inflated layout, set as the dialog's content. Every view that onCreateView looks
     * up lives in this tree.
     */
    protected View dialogLayout;

    /**
     * Filled by getParamsFromBundle. It stays null when there are no arguments, and then
     * onCreateView leaves the views as the layout defines them.
     */
    private HttpQuestionnairePopup popup;
    private ConstraintLayout defaultView;

    /**
     * The model is stored as a Serializable under the "url" key, and getParamsFromBundle reads it
     * back with that same key, so the two must match.
     */
    public static QuestionnaireDialogFragment getInstance(HttpQuestionnairePopup url) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        QuestionnaireDialogFragment fragment = new QuestionnaireDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        // Inflated with no parent because the dialog window becomes the container when
        // setContentView is called.
        dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_questionnaire, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);

        setWindowAttributes(dialog);

        // Reading the arguments here fills popup before onCreateView, which reads it.
        getParamsFromBundle();
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views are found through getDialog() rather than the inflater, because the content was
        // already set on the dialog in onCreateDialog.
        ImageView close = getDialog().findViewById(R.id.iv_close);
        TextView go = getDialog().findViewById(R.id.tv_go);
        TextView time = getDialog().findViewById(R.id.tv_time);
        ImageView background = getDialog().findViewById(R.id.back_image);
        getDialog().findViewById(R.id.fl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = getDialog().findViewById(R.id.tv_name);
        defaultView = getDialog().findViewById(R.id.default_view);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The background image and the go button both lead to the same questionnaire action.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toQuestionnaire();
            }
        });
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toQuestionnaire();
            }
        });

        if(popup != null) {
            // An empty background URL falls back to the bundled drawable. Only a remote image sets
            // the view to VISIBLE explicitly.
            if (!TextUtils.isEmpty(popup.getBackground())) {
                GlideHelps.showImage(popup.getBackground(), background);
                background.setVisibility(View.VISIBLE);
            } else {
                background.setImageResource(R.drawable.pic_dytc);
            }

            // An empty time clears the text and uses GONE, so the view takes no space.
            if (!TextUtils.isEmpty(popup.getTime())) {
                time.setText(popup.getTime());
                time.setVisibility(View.VISIBLE);
            } else {
                time.setText("");
                time.setVisibility(View.GONE);
            }

            title.setText(popup.getTitle());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Dismisses before starting the activity. An empty survey id does nothing and leaves the popup
     * open.
     */
    private void toQuestionnaire () {
        if (!TextUtils.isEmpty(popup.getSurvey_id())) {
            dismiss();
            QuestionWebViewActivity.showAnswer(getContext(), popup.getSurvey_id());
        }
    }

    /**
     * Makes the window cover the whole screen, centered, and lets a touch outside the content
     * cancel the dialog.
     */
    protected void setWindowAttributes(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Reads back the model that getInstance stored under "url". With no arguments, popup is left
     * unchanged.
     */
    protected void getParamsFromBundle() {
        if (getArguments() != null) {
            popup = (HttpQuestionnairePopup) getArguments().get("url");
        }
    }

}
