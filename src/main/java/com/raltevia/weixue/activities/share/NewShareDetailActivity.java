/*
 * Shows the detail of one share in a ShareItemLayout. The share comes either from a Share object
 * in the intent or from ShareService by id; an intent with neither makes onCreate throw
 * IllegalArgumentException. initShare wires the presenter, expands the collapsible comment text,
 * scrolls to the top, and registers a local broadcast receiver that closes the screen when a
 * delete broadcast names this share.
 */
package com.raltevia.weixue.activities.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.definedview.newshare.ShareConstants;
import com.raltevia.weixue.definedview.newshare.ShareItemLayout;
import com.raltevia.weixue.definedview.newshare.presenter.CommonSharePresenterImpl;
import com.raltevia.weixue.definedview.widget.CollapsibleTextView;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Converter;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 分享详情
 */
@InjectedActivity
public class NewShareDetailActivity extends BaseActivity {
    /**
     * Null until the share arrives; the presenter filter and the delete receiver both compare
     * against its id.
     */
    private Share mShare;
    private ShareItemLayout mShareItemLayout;
    private String mEntId;

    public static final String KEY_ENT_ID = "ent_id";
    public static final String KEY_SHARE_ID = "share_id";
    public static final String KEY_SHARE = "share";

    /**
     * Passes the full Share, so the detail renders without a network request.
     */
    public static void gotoShareDetail(Context context, Share share, String entId) {
        Intent i = new Intent(context, NewShareDetailActivity.class);
        i.putExtra(KEY_SHARE, share);
        i.putExtra(KEY_ENT_ID, entId);
        context.startActivity(i);
    }

    /**
     * Passes only the id, so onCreate fetches the share before anything is shown.
     */
    public static void gotoShareDetail(Context context, String shareID, String entId) {
        Intent i = new Intent(context, NewShareDetailActivity.class);
        i.putExtra(KEY_SHARE_ID, shareID);
        i.putExtra(KEY_ENT_ID, entId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_share_detail_activity);
        mShareItemLayout = (ShareItemLayout) findViewById(R.id.share_item_layout);
        TitleBarUtils.setTitle(this, "分享详情");
        TitleBarUtils.showBack(this, true);

        Intent intent = getIntent();
        mEntId = getIntent().getStringExtra(KEY_ENT_ID);

        // A Share extra takes priority when both extras are present.
        if (intent.hasExtra(KEY_SHARE)) {
            mShare = (Share) getIntent().getSerializableExtra(KEY_SHARE);
            initShare();
        } else if (intent.hasExtra(KEY_SHARE_ID)) {
            String shareId = getIntent().getStringExtra(KEY_SHARE_ID);
            // The request is asynchronous. A null result leaves the layout empty and registers no
            // receiver, since initShare never runs.
            new ShareService(this).getShareDetail(shareId, new SplitSimpleServiceCallback<Share>() {
                @Override
                public void callOnUiThread(Share share) {
                    mShare = share;
                    if (share != null) {
                        initShare();
                    }
                }
            });
        } else {
            // Thrown during onCreate, so opening this screen without either extra crashes it.
            throw new IllegalArgumentException("没有传递正确分享");
        }
    }

    /**
     * Must run only after mShare is set, since the presenter, the callback type and the filter all
     * read it.
     */
    private void initShare() {
        CommonSharePresenterImpl presenter = (CommonSharePresenterImpl) ShareConstants.createPresenter(this, mShare, mEntId);
        presenter.setShowShareDetailFilter(new Converter<Boolean, Share>() {
            @Override
            public Boolean convert(Share value) {
                // Returns false only for a non-null share whose id equals the displayed share's id
                // (compared with ==). Null and every other share give true.
                return !(value != null && value.getShare_id() == mShare.getShare_id());
            }
        });
        mShareItemLayout.setCommonSharePresenter(presenter);
        mShareItemLayout.setContentViewCallback(mShare, ShareConstants.createCallback(ShareConstants.getShareType(mShare), presenter));
        mShareItemLayout.setShare(mShare);

        // The receiver is created here, so it exists only once a share has been shown.
        mReceiver = new DeleteShareReceiver();
        // The comment view is found by a tag taken from a string resource, and the instanceof
        // check guards the cast.
        View commentView = mShareItemLayout.findViewWithTag(getString(R.string.CollapsibleTextView));
        if (commentView != null && commentView instanceof CollapsibleTextView) {
            final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);
            final CollapsibleTextView textView = (CollapsibleTextView) commentView;
            textView.expand();
            // Posting delays the scroll until after the layout pass caused by expand(). Otherwise
            // the view could jump away from the top.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }

        // This action string must match the one the deleting side broadcasts, and onReceive checks
        // it again.
        IntentFilter filter = new IntentFilter("com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_DELETE");
        LocalBroadcastManager.getInstance(WXApplication.getInstance()).registerReceiver(mReceiver, filter);
    }

    private DeleteShareReceiver mReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initShare, through the same application-wide
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(WXApplication.getInstance()).unregisterReceiver(mReceiver);
    }


    private class DeleteShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            // The id is compared as text, so share id 42 must arrive as the "shareId" extra "42".
            if (TextUtils.equals(intent.getAction(), "com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_DELETE")
                    && TextUtils.equals(intent.getStringExtra("shareId"), mShare.getShare_id() + "")) {
                finish();
            }
        }
    }
}
