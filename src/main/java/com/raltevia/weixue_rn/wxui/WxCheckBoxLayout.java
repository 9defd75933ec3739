/*
 * A linear layout that makes a tap anywhere on it toggle its first WxCheckBox child. The child
 * search is posted so that it runs after XML children are attached. The click listener is set only
 * when such a child exists.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.weixue_rn.model.common.HttpClick;

public class WxCheckBoxLayout extends LinearLayout {

    SingCheck mSingCheck;
    private WxCheckBox mWxCheckBox;

    public WxCheckBoxLayout(Context context) {
        super(context);
        init(context);
    }

    public WxCheckBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WxCheckBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Children are not yet added when the constructor runs, so the lookup waits for the
        // message queue.
        post(new Runnable() {
            @Override
            public void run() {

                if(getChildCount() > 0) {
                    for (int i = 0; i < getChildCount(); i++){
                        if(getChildAt(i) instanceof WxCheckBox){
                            mWxCheckBox = (WxCheckBox) getChildAt(i);

                            setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setCheckWithParent();
                                }
                            });
                            // Stops at the first match, so any later WxCheckBox children are not
                            // bound.
                            return;
                        }
                    }
                }
            }
        });
    }

    private void setCheckWithParent(){

        // Goes through check, so a disabled box ignores the tap and linked boxes are cleared.
        if(mWxCheckBox != null)
            mWxCheckBox.check();

    }

    public interface SingCheck {
        void checked(boolean isCheck, HttpClick httpClick);
    }
}
