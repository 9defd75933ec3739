/*
 * Shows the user's total sign-in count and a sign-in button whose state comes from the server.
 * loadSignHome fills both when the view is created. If the user has not signed in yet, tapping the
 * button calls signIn, and a true answer marks the button as signed in and reloads the home data
 * to refresh the count.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.study.SignHome;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;

public class SignInFragment extends BaseFragment {
    private TextView mTotalSign;
    private TextView mSignIn;
    private LearnService mService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The service is created on attach so that loadSignHome, which onCreateView calls, can use
        // it.
        mService = new LearnService(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        mTotalSign = (TextView) view.findViewById(R.id.total_sign);
        mSignIn = (TextView) view.findViewById(R.id.sign_in);
        loadSignHome();
        return view;
    }

    private void loadSignHome() {
        mService.getSignHome(new SplitSimpleServiceCallback<SignHome>() {
            @Override
            public void callOnUiThread(SignHome data) {
                if (data != null) {
                    mTotalSign.setText(data.getSign_num());
                    // Already signed in: the button is disabled and no click listener is attached.
                    if (data.getIs_sign()) {
                        mSignIn.setText("已签到");
                        mSignIn.setEnabled(false);
                    } else {
                        mSignIn.setEnabled(true);
                        mSignIn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Disabling before the request stops repeated taps from sending
                                // more than one sign-in. If the server answers false, the button
                                // is enabled again.
                                mSignIn.setEnabled(false);
                                signIn();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends the sign-in request. Boolean.TRUE.equals treats a null answer like false, which avoids
     * unboxing a null and leaves the button enabled for another try.
     */
    private void signIn() {
        mService.signIn(new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean data) {
                if (Boolean.TRUE.equals(data)) {
                    mSignIn.setText("已签到");
                    // Reloading fetches the new total. With is_sign now true, it keeps the button
                    // disabled.
                    loadSignHome();
                } else {
                    mSignIn.setEnabled(true);
                }
            }
        });
    }
}
