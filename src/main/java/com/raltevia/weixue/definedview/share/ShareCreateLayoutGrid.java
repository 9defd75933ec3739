/*
 * A hidden View that owns a full-screen PopupWindow offering four "create share" entries: text,
 * digest, voice and video. The constructors call init, which inflates the popup layout, finds the
 * entry views and the shade view, wires their click listeners and then builds the popup. Callers
 * set the entity id with setEntID, show the grid over an anchor with showPop, and dismiss it with
 * hidePop. Tapping an entry starts a share-creation activity carrying that id, then dismisses the
 * popup. Tapping the shade only dismisses it.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.ShareCreateDigestActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.ShareTypeConstants;

public class ShareCreateLayoutGrid extends View {
    private LinearLayout shareCreateTextIB;
    private LinearLayout shareCreateDisgestIB;
    private LinearLayout shareCreateVoiceIB;
    private LinearLayout shareCreateVedioIB;
    private View shadeView;
    private View contentView;
    private PopupWindow pop;

    private ShareService mShareService;
    private Context mContext;

    /**
     * Passed as the "ent_id" extra by every entry. It is read when an entry is tapped, not when
     * the listeners are set up, so setEntID only has to be called before the tap.
     */
    private String entID = "";

    private boolean isOpen;

    public ShareCreateLayoutGrid(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ShareCreateLayoutGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ShareCreateLayoutGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * The views must be found before initListener runs, because it dereferences all five of them.
     * The inflated view is then handed to initPop as the popup's content.
     */
    private void init() {
        // 第1步：加载布局资源
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.share_create_layout_grid, null);

        shareCreateDisgestIB = (LinearLayout) contentView.findViewById(R.id.digest_ll);
        shareCreateTextIB = (LinearLayout) contentView.findViewById(R.id.text_ll);
        shareCreateVedioIB = (LinearLayout) contentView.findViewById(R.id.vedio_ll);
        shareCreateVoiceIB = (LinearLayout) contentView.findViewById(R.id.voice_ll);
        shadeView = contentView.findViewById(R.id.share_create_shade_v);

        initListener();

        initPop(contentView);
    }

    public void setEntID(String entID) {
        this.entID = entID;
    }

    private void initPop(View contentView) {
        // This instance is passed only to satisfy the PopupWindow(View) constructor.
        // setContentView below replaces it with the inflated layout, so this View itself is never
        // displayed.
        pop = new PopupWindow(this);
        // The empty BitmapDrawable gives the window a non-null background, which PopupWindow
        // relies on to react to outside touches and the back key.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // MATCH_PARENT in both directions makes the popup cover the whole window, so the shade
        // view can catch taps around the entries.
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setContentView(contentView);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                isOpen = false;
            }
        });
    }

    /**
     * Does nothing when the popup is not showing, so the shade and each entry can call it without
     * checking first.
     */
    public void hidePop() {
        if (pop.isShowing()) {
            pop.dismiss();
        }
    }

    /**
     * The anchor supplies only the window token. With Gravity.CENTER and zero offsets, plus the
     * full-size width and height, the popup fills the anchor's window.
     */
    public void showPop(View anchor) {
        pop.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void initListener() {
        shadeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
        // The text entry sends no "share_type" extra, only the entity id.
        shareCreateTextIB.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent textIT = new Intent();
                textIT.setClass(mContext, ShareCreateTextActivity.class);
                textIT.putExtra("ent_id", entID);
                mContext.startActivity(textIT);
                // The activity is started before the popup is dismissed. Each entry follows this
                // same order.
                hidePop();
            }
        });
        // The digest entry is the only one that opens ShareCreateDigestActivity, and it passes
        // SHARE_TYPES[1] as its type.
        shareCreateDisgestIB.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent digestIT = new Intent();
                digestIT.setClass(mContext, ShareCreateDigestActivity.class);
                digestIT.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[1]);
                digestIT.putExtra("ent_id", entID);
                mContext.startActivity(digestIT);
                hidePop();
            }
        });
        // Voice reuses ShareCreateTextActivity and is told apart from plain text only by
        // SHARE_TYPES[2]. Video, below, does the same with SHARE_TYPES[3].
        shareCreateVoiceIB.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent voiceIT = new Intent();
                voiceIT.setClass(mContext, ShareCreateTextActivity.class);
                voiceIT.putExtra("ent_id", entID);
                voiceIT.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[2]);
                mContext.startActivity(voiceIT);
                hidePop();
            }
        });
        shareCreateVedioIB.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent vedioIT = new Intent();
                vedioIT.setClass(mContext, ShareCreateTextActivity.class);
                vedioIT.putExtra("ent_id", entID);
                vedioIT.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[3]);
                mContext.startActivity(vedioIT);
                hidePop();
            }
        });
    }


}
