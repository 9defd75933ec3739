/*
 * Carries out a share card's common actions against whichever Share the producer returns at call
 * time. Like, collect, delete, retweet and report go through ShareService with a callback. Like,
 * collect and delete then announce the outcome with a local broadcast keyed by share id, so other
 * views of the same share can update. Navigation methods start activities directly from the held
 * Context. The enterprise id from setEnterpriseId is kept for both the service and the detail
 * screen, and an optional filter can veto opening the detail screen.
 */
package com.raltevia.weixue.definedview.newshare.presenter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.share.NewShareDetailActivity;
import com.raltevia.weixue.activities.share.SelectShareSysActivity;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Converter;
import com.raltevia.weixue.entity.presenter.Producer;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.ToastUtils;

public class CommonSharePresenterImpl implements CommonSharePresenter {
    protected final Context mContext;
    /**
     * Asked afresh in each action, so every call works on the share current at that moment rather
     * than one captured at construction.
     */
    protected final Producer<Share> mShareProducer;
    private final ShareService mService;
    private String mEntId;
    /**
     * Optional veto consulted by showShare; null lets every share through.
     */
    private Converter<Boolean, Share> mPreShareDetailFilter;

    public CommonSharePresenterImpl(Context context, @NonNull Producer<Share> shareProducer) {
        mShareProducer = shareProducer;
        mContext = context;
        mService = new ShareService(mContext);
    }

    public void setEnterpriseId(String enterpriseId) {
        // Kept here as well because showShare passes it to the detail screen; set it before
        // showShare for it to be carried there.
        mEntId = enterpriseId;
        mService.setEntId(mEntId);
    }

    public void setShowShareDetailFilter(Converter<Boolean, Share> filter) {
        mPreShareDetailFilter = filter;
    }

    @Override
    public void showUser(String userId) {
        // userId must be a decimal integer string, since parseInt throws NumberFormatException
        // otherwise.
        PersonalHomePageActivity.gotoPersonalHomeActivity(mContext, Integer.parseInt(userId));
    }

    @Override
    public void like() {
        final Share share = mShareProducer.produce();
        if (share != null) {
            // Requests the opposite of the current flag: a share with has_like false sends true,
            // and on success the local flag becomes true and true is broadcast.
            final boolean isLike = share.getHas_like();
            mService.toggleLike(share, !isLike, new SplitSimpleServiceCallback<Boolean>() {
                @Override
                public void callOnUiThread(Boolean data) {
                    // The local flag and listeners change only after the service reports success;
                    // a false result leaves everything as it was and shows nothing.
                    if (data) {
                        share.setHas_like(!isLike);

                        sendBooleanResultBroadcast("com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_LIKE",
                                share.getShareId(), !isLike);
                    }
                }
            });
        }
    }

    /**
     * Local broadcast, so only receivers registered in this process through LocalBroadcastManager
     * see it; they read the extras shareId and resultBoolean.
     */
    private void sendBooleanResultBroadcast(String content, final String shareId, final boolean isLike) {
        final Intent intent = new Intent(content);
        intent.putExtra("shareId", shareId);
        intent.putExtra("resultBoolean", isLike);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void comment() {

    }

    @Override
    public void retweet() {
        // Shows a toast for both outcomes, whereas like, collect and report stay silent on
        // failure.
        mService.retweet(mShareProducer.produce().getShareId(), new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean data) {
                ToastUtils.show(mContext, data ? "分享成功" : "分享失败");
            }
        });
    }

    @Override
    public void collect() {
        final Share share = mShareProducer.produce();
        if (share != null) {
            // Same toggle pattern as like, keyed on the has_fav flag.
            final boolean isCollect = share.isHas_fav();
            mService.toggleCollect(share, !isCollect, new SplitSimpleServiceCallback<Boolean>() {
                @Override
                public void callOnUiThread(Boolean data) {
                    if (data) {
                        share.setHas_fav(!isCollect);

                        // The toast reflects the new state: isCollect false means the share has
                        // just been collected.
                        if (!isCollect) {
                            ToastUtils.show(mContext, "已收藏");
                        } else {
                            ToastUtils.show(mContext, "已取消收藏");
                        }
                        sendBooleanResultBroadcast("com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_COLLECT",
                                share.getShareId(), !isCollect);
                    }
                }
            });
        }
    }

    @Override
    public void delete() {
        final Share share = mShareProducer.produce();
        if (share != null) {
            mService.deleteShare(share, new SplitSimpleServiceCallback<Boolean>() {
                @Override
                public void callOnUiThread(Boolean data) {
                    if (data) {
                        // Delete broadcasts only the share id, with no result flag, since the
                        // broadcast is sent only on success.
                        Intent intent = new Intent("com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_DELETE");
                        intent.putExtra("shareId", share.getShareId());
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }
                }
            });
        }
    }

    @Override
    public void showShare(Share share) {
        // A null argument falls back to the producer's current share.
        if (share == null) {
            share = mShareProducer.produce();
        }

        // With a filter set, a false result stops navigation; the filter sees the share before the
        // detail screen opens.
        if (mPreShareDetailFilter == null || mPreShareDetailFilter.convert(share)) {
            NewShareDetailActivity.gotoShareDetail(mContext, share, mEntId);
        }
    }

    @Override
    public void share() {

    }

    @Override
    public void report(String reportInfo) {
        final Share share = mShareProducer.produce();
        if (share != null) {
            // Failure is silent; only success shows a toast.
            mService.report(share.getShareId(), reportInfo, new SplitSimpleServiceCallback<Boolean>() {
                @Override
                public void callOnUiThread(Boolean data) {
                    if (data) {
                        ToastUtils.show(mContext, "举报成功");
                    }
                }
            });
        }
    }

    @Override
    public void shareToFriend() {
        Intent intent = new Intent(mContext, SelectShareSysActivity.class);
        // The extra key here is shareID, differing in case from the shareId used in the
        // broadcasts; the receiving activity reads it by this exact key.
        intent.putExtra("shareID", mShareProducer.produce().getShareId());
        mContext.startActivity(intent);
    }

    @Override
    public Share getShare() {
        // Returns a fresh produce() result on each call; nothing is cached here.
        return mShareProducer.produce();
    }
}
