/*
 * A bottom sheet dialog with album, take-photo and cancel rows. The constructor loads the layout
 * and styles the window: full width, transparent background, 40% dim, anchored to the bottom,
 * using the dialog_bottom animation style. onCreate wires the rows. Cancel dismisses the dialog.
 * Album and take-photo report type 1 and type 2 to the listener set through setListener, and they
 * do not dismiss the dialog themselves.
 */
package com.raltevia.weixue_rn.vp.common.course.courseppt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest.TakePictureOptionDialog;

public class CoursePptDialog extends AppCompatDialog {
    public CoursePptDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_course_ppt);
        Window window = getWindow();
        // getWindow can return null, so the layout params are only applied when a window exists.
        if (window != null) {
            // A transparent background replaces the default dialog frame, so only what the layout
            // draws is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0.4f;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.dialog_bottom;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are looked up here rather than in the constructor, but the content view was
        // already set there, so they are found.
        TextView selectAlbum = findViewById(R.id.select_album);
        TextView takePhoto = findViewById(R.id.take_photo);
        TextView cancelView = findViewById(R.id.cancel_view);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoursePptDialog.this.dismiss();
            }
        });
        // Type 1 is sent for the album row and type 2 for the take-photo row; the caller decides
        // whether to dismiss.
        selectAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set, these clicks do nothing.
                if (mListener != null) {
                    mListener.onClick(1);
                }
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(2);
                }
            }
        });
    }

    public interface ClickListener {
        void onClick(int type);
    }

    /**
     * Typed as TakePictureOptionDialog.ClickListener, so callers pass that interface to
     * setListener, not the nested ClickListener.
     */
    private TakePictureOptionDialog.ClickListener mListener;

    public void setListener(TakePictureOptionDialog.ClickListener listener) {
        this.mListener = listener;
    }
}
