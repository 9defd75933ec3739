/*
 * Opens the digest picture viewer over the pictures of every book share in the list, not just the
 * tapped one. It gathers PICTURE attachments from all shares whose item type is 1, unwrapping
 * retweets to their source. It then offsets the tapped index by where the tapped share's first
 * picture falls in that combined list, so swiping moves across shares.
 */
package com.raltevia.weixue.definedview.newshare.presenter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.definedview.newshare.ShareConstants;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Producer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShowAllBookPicPresenterImpl extends QuickSharePresenter {
    /**
     * Supplies the whole list of shares shown alongside the current one; it is read anew on each
     * showPhoto.
     */
    private final Producer<List<Share>> mAllShareProducer;

    public ShowAllBookPicPresenterImpl(Context context, @NonNull Producer<Share> shareProducer,
                                       @NonNull Producer<List<Share>> allShareProducer) {
        super(context, shareProducer);
        mAllShareProducer = allShareProducer;
    }

    @Override
    public void showPhoto(int position, Collection<String> picUrls) {
        ArrayList<Attachment> attachments = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        // picUrls must hold at least one URL, since next() throws NoSuchElementException on an
        // empty collection.
        String fristUrl = picUrls.iterator().next();
        // Example: if earlier book shares contribute three pictures and the tapped share's first
        // URL lands at index 3, tapping its second picture (position 1) opens at 4.
        int pos = getAllBookPicAttachment(fristUrl, attachments, urls) + position;

        final Intent intent = new Intent(mContext, DigestPicActivity.class);
        intent.putExtra("position", pos);
        intent.putExtra("atts", attachments);
        intent.putStringArrayListExtra("url", urls);
        mContext.startActivity(intent);
    }

    /**
     * Fills both lists in step, so attachments and urls share indexes, and returns the index of
     * the first attachment whose URL matches fristUrl, or 0 when none does.
     */
    private int getAllBookPicAttachment(String fristUrl, ArrayList<Attachment> attachments, ArrayList<String> urls) {
        Attachment firstAt = null;
        for (Share share : mAllShareProducer.produce()) {
            if (ShareConstants.isRetweetShare(share)) {
                share = share.getSrc();
            }
            // Only shares of item type 1 contribute pictures; all others are skipped.
            if (share.getItemType() == 1) {
                for (Attachment att : share.getFile()) {
                    if (att.attachmentType == Attachment.AttachmentType.PICTURE) {
                        attachments.add(att);
                        urls.add(att.getPicUrl());
                        // The first match wins, so if an earlier share holds the same URL, the
                        // returned index points at that earlier copy.
                        if (firstAt == null && TextUtils.equals(fristUrl, att.getPicUrl())) {
                            firstAt = att;
                        }
                    }
                }
            }
        }

        int index = 0;
        if (firstAt != null) {
            index = attachments.indexOf(firstAt);
        }

        return index < 0 ? 0 : index;
    }
}
