/*
 * Signs the current user in to one training, identified by id, as soon as the view is built. It
 * then shows the server's reply: title, speaker, time range, address, user name and photo, and
 * whether the sign-in succeeded. The id comes from the arguments in onAttach. The request starts
 * at the end of onCreateView, after every target view has been looked up, because the callback
 * writes into those views.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.enterprise.TrainingSignResult;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

public class TrainingSignFragment extends BaseEnterpriseFragment {
    public static final String ARGS_TRAINING_ID = "training_id";
    private TextView mTrainingName;
    private TextView mTrainingTeacher;
    private TextView mTrainingTime;
    private TextView mTrainingAddress;
    private ImageView mTrainingUserPhoto;
    private TextView mTrainingUserName;
    private TextView mTrainingSignStatus;
    /**
     * Null when no arguments or no id were supplied. In that case signTraining sends nothing and
     * the screen keeps its layout contents.
     */
    private String mTrainingId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mTrainingId = getArguments() != null ? getArguments().getString(ARGS_TRAINING_ID) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ent_training_sign_fragment, container, false);
        mTrainingName = (TextView) view.findViewById(R.id.training_name);
        mTrainingTeacher = (TextView) view.findViewById(R.id.training_teacher);
        mTrainingTime = (TextView) view.findViewById(R.id.training_time);
        mTrainingAddress = (TextView) view.findViewById(R.id.training_address);
        mTrainingUserPhoto = (ImageView) view.findViewById(R.id.training_user_photo);
        mTrainingUserName = (TextView) view.findViewById(R.id.training_user_name);
        mTrainingSignStatus = (TextView) view.findViewById(R.id.training_sign_status);

        // Started only after every findViewById above, because the callback fills those fields.
        // The title and back toolbar are set separately in onViewCreated.
        signTraining();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBackToolbar();
        TitleBarUtils.setTitle(this, "内训签到");
    }

    private void signTraining() {
        if (mTrainingId != null) {
            getEnterpriseService().signTraining(mTrainingId, new SplitSimpleServiceCallback<TrainingSignResult>() {
                @Override
                public void callOnUiThread(TrainingSignResult trainingSignResult) {
                    // A null result is treated as a failed request and only shows a toast; the
                    // views keep what the layout gave them.
                    if (trainingSignResult == null) {
                        ToastUtils.showToast(TrainingSignFragment.this.getContext(), "签到失败");
                    } else {
                        mTrainingName.setText(trainingSignResult.getTitle());
                        mTrainingTeacher.setText(trainingSignResult.getSpeaker());
                        // Start and end times are joined with a tilde, so 09:00 and 11:00 give
                        // "09:00~11:00".
                        mTrainingTime.setText(String.format("%s~%s", trainingSignResult.getStart_time(), trainingSignResult.getEnd_time()));
                        mTrainingAddress.setText(trainingSignResult.getAddress());
                        mTrainingUserName.setText(trainingSignResult.getNick_name());
                        mTrainingSignStatus.setText(trainingSignResult.getSign_status() ? "签到成功" : "签到失败");

                        // On a failed sign-in, every compound drawable on the status label is
                        // removed, leaving only its text.
                        if (!trainingSignResult.getSign_status()) {
                            mTrainingSignStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }

                        ImageLoader2.displayImage(trainingSignResult.getPhoto(), mTrainingUserPhoto, R.drawable.noface_80);
                    }
                }
            });
        }
    }
}
