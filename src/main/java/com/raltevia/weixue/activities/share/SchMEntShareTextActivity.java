/*
 * Hosts an enterprise share list inside the injected content container and offers a centered
 * pop-up for creating a digest, text, video or voice share. onCreate runs initView, initData and
 * initListener in that order. initView wires the title bar's add button to show the pop-up.
 * initData reads the intent extras and builds the list view and the TransparentPop. initListener
 * attaches click handlers to the four entry views that invokeView inflates into that pop-up.
 * Events and broadcasts refresh, reload or trim the list, or open a tag window for a share, and
 * onDestroy undoes the event registration.
 */
package com.raltevia.weixue.activities.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.definedview.TransparentPop;
import com.raltevia.weixue.definedview.schm.SchMEntShareView;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;

@InjectedActivity
@ContentLayout(R.layout.ent_share)
public class SchMEntShareTextActivity extends BaseActivity implements TransparentPop.InvokeListener {
    public static String TAG = "EntShareActivity";
    /**
     * Intent extra key; a non-empty value replaces the title and switches the list view to its
     * three-argument constructor.
     */
    public static String TITLENAME = "TITLENAME";
    private String titleName = "";
    private String ent_id;
    private boolean isAdmin;
    /**
     * Created in initData; the add button shows it and each entry click dismisses it after
     * starting the next screen.
     */
    private TransparentPop mPop;
    private LinearLayout popLayout;
    /**
     * The four entry views are found in the share_style layout inflated by invokeView; they stay
     * null until that callback runs, and initListener dereferences them.
     */
    private View disgest;
    private View text;
    private View vedio;
    private View voice;
    @ViewInject(R.id.shareView)
    private LinearLayout content;
    private SchMEntShareView shareView;

    /**
     * Share taken from the last tag event; it is given this activity's ent_id before the tag
     * window is built.
     */
    private Share share;
    private TagPopWindow window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    /**
     * The order matters: initListener dereferences the entry views that invokeView assigns for the
     * TransparentPop built in initData, and a title set in initView may be replaced by initData.
     */
    private void init() {
        this.initView();
        this.initData();
        this.initListener();
    }

    private void initListener() {
        // Digest entry: opens ShareCreateDigestActivity with ent_id, share type SHARE_TYPES[1] and
        // ISSHOWSYN set to true, then closes the pop-up.
        this.disgest.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SchMEntShareTextActivity.this,
                        ShareCreateDigestActivity.class);
                intent.putExtra("ent_id", ent_id);
                intent.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[1]);
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                SchMEntShareTextActivity.this.startActivity(intent);
                mPop.dismiss();
            }
        });

        // Text entry: opens ShareCreateTextActivity with ent_id and ISSHOWSYN; unlike the video
        // and voice entries it puts no share_type extra.
        this.text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SchMEntShareTextActivity.this,
                        ShareCreateTextActivity.class);
                intent.putExtra("ent_id", ent_id);
                intent.putExtra("ent_id", ent_id);
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                SchMEntShareTextActivity.this.startActivity(intent);
                mPop.dismiss();
            }
        });

        // Video and voice both reuse ShareCreateTextActivity and differ only in share type,
        // SHARE_TYPES[3] here and SHARE_TYPES[2] below.
        this.vedio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SchMEntShareTextActivity.this,
                        ShareCreateTextActivity.class);
                intent.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[3]);
                intent.putExtra("ent_id", ent_id);
                intent.putExtra("ent_id", ent_id);
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                SchMEntShareTextActivity.this.startActivity(intent);
                mPop.dismiss();
            }
        });

        this.voice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SchMEntShareTextActivity.this,
                        ShareCreateTextActivity.class);
                intent.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[2]);
                intent.putExtra("ent_id", ent_id);
                intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, true);
                intent.putExtra("ent_id", ent_id);
                SchMEntShareTextActivity.this.startActivity(intent);
                mPop.dismiss();
            }
        });

    }

    private void initData() {
        this.ent_id = getIntent().getStringExtra("ent_id");
        this.isAdmin = getIntent().getBooleanExtra("is_admin", false);
        // A missing or empty title keeps the string set in initView and uses the two-argument
        // view; otherwise the title text is replaced and the view is built with the extra true
        // flag.
        titleName = getIntent().getStringExtra(TITLENAME);
        if (TextUtils.isEmpty(titleName)) {
            shareView = new SchMEntShareView(SchMEntShareTextActivity.this, ent_id);
        } else {
            TitleBarUtils.setTitleText(this, titleName);
            shareView = new SchMEntShareView(SchMEntShareTextActivity.this, ent_id, true);
        }
        // This registration is what routes events to update; onDestroy unregisters it.
        ShareFragment.observable.register(this);

        content.addView(shareView);
        // The pop-up takes this activity as its InvokeListener, which is how invokeView receives
        // the layout to fill; taps outside may dismiss it.
        this.mPop = new TransparentPop(-1, -1, this, this);
        this.mPop.setCanDismissFromOutside(true);
    }

    private void initView() {
        TitleBarUtils.initTitleBar(this, true);
        TitleBarUtils.setTitle(this, R.string.share_title);
        // Runs popshow_anim on popLayout, which invokeView sets, and shows the pop-up centered
        // over the content container.
        TitleBarUtils.setRightButton(R.drawable.top_add, SchMEntShareTextActivity.this, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SchMEntShareTextActivity.this.popLayout.startAnimation(AnimationUtils
                        .loadAnimation(SchMEntShareTextActivity.this, R.anim.popshow_anim));
                SchMEntShareTextActivity.this.mPop.showAtLocation(SchMEntShareTextActivity.this.content,
                        Gravity.CENTER, 0, 0);
            }
        });

    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // The action comes from a string extra, and TextUtils.equals accepts a null one; every
        // broadcast still reaches the base class afterwards.
        String action = intent.getStringExtra("action");
        if (TextUtils.equals(action, "ACTION_UPDATE_SHARE_LIST")) {
            shareView.notifiChange();
        }
        super.handlerBoradCastReceiver(intent);
    }

    @Override
    public void update(EventMessage event) {
        // Four event keys are handled; any other action is ignored.
        String action = event.getAction();
        if (EventKeys.key("ACTION_UPDATE_SHARE_LIST").equals(action)) {
            shareView.notifiChange();
        } else if (EventKeys.key("2002").equals(action)) {
            Share share = (Share) event.getExtra("share");
            // The list is refreshed even when the share was null or not in it.
            if (null != share && shareView.getShares().contains(share)) {
                shareView.getShares().remove(share);
            }
            shareView.notifiChange();
        } else if (EventKeys.key("ACTION_RELOAD_SHARE_LIST").equals(action)) {
            shareView.reload();
        } else if (EventKeys.key("2001").equals(action)) {
            Object state = event.getExtra("4003");
            // A tag window opens only when extra 4003 equals the string 3007; a null or
            // non-matching value fails the equals check and nothing happens.
            if ("3007".equals(state)) {
                this.share = (Share) event.getExtra("share");
                if (window != null) {
                    window = null;
                }
                this.share.setEnt_id(ent_id);
                // The window is built for shareType ENT with this ent_id, and its callback
                // refreshes the list after a successful save; init must run before show, which
                // anchors it on the content container.
                TagPopWindow window = new TagPopWindow.Builder()
                                        .context(SchMEntShareTextActivity.this)
                                        .share(this.share).shareType("ENT").entId(ent_id)
                                        .callBack(new TagPopWindow.TagCallBack() {

                                            @Override
                                            public void saveSucced(
                                                    TagPopWindow window) {
                                                SchMEntShareTextActivity.this.shareView.notifiChange();
                                            }
                                        }).build();
                window.init();
                window.show(content);
            }
        }

    }

    @Override
    public void invokeView(LinearLayout layout) {
        // Sizes the pop-up as a centered square whose side is the display width minus 50dp; for
        // example, a 1080px-wide display at density 3 gives about 1080 - 150 = 930px per side.
        int height = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        height -= DensityUtils.dip2px(this, 50.0F);
        RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(height, height);
        layoutparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.setLayoutParams(layoutparam);

        View style = LayoutInflater.from(this).inflate(R.layout.share_style, null);
        layout.addView(style);

        // Keeps references to the four entries and the container, which initListener and the add
        // button use.
        this.disgest = style.findViewById(R.id.disgest);
        this.text = style.findViewById(R.id.title);
        this.vedio = style.findViewById(R.id.vedio);
        this.voice = style.findViewById(R.id.voice);
        this.popLayout = layout;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before releasing the share view so no later event reaches a destroyed view.
        ShareFragment.observable.unregister(this);
        shareView.onDestory();
        super.onDestroy();
    }

}
