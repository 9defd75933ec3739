/*
 * Shows a bottom sheet with album, camera and cancel rows. Album and camera taps report 1 and 2
 * through ClickListener, and cancel only dismisses. The constructor styles the window and onCreate
 * wires the rows, so setListener must be called before the user taps.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.raltevia.weixue_rn.R;

public class TakePictureOptionDialog extends AppCompatDialog {
    private ClickListener mListener;

    public TakePictureOptionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_take_picture);
        Window window = getWindow();
        // Gives the dialog a transparent background, full width and content height. It sits at the
        // bottom of the screen with a 0.4 dim and the dialog_bottom animation style.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = .4f;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.dialog_bottom;
            window.setAttributes(params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows are looked up here, from the layout set in the constructor, so each id must
        // exist in dialog_take_picture.
        TextView mSelectAlbum = (TextView) findViewById(R.id.select_album);
        TextView mTakePhotoView = (TextView) findViewById(R.id.take_photo);
        TextView mCancelView = (TextView) findViewById(R.id.cancel_view);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSelectAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album tap reports 1 and does nothing if no listener is set. The dialog stays
                // open; the caller dismisses it.
                if (mListener != null) {
                    mListener.onClick(1);
                }
            }
        });
        mTakePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera tap reports 2 without a null check, so a listener must be set before
                // this row is tapped.
                mListener.onClick(2);
            }
        });
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    /**
     * Callback for the chosen row: 1 for the album, 2 for the camera.
     */
    public interface ClickListener {
        void onClick(int result);
    }
}
