/*
 * Shows a retweet: the retweeter's own text above a box with the source author's name and the
 * source share's content. createContentView picks a nested content callback from the retweet type
 * of the share it receives, builds that callback's view once and puts it in the container. Each
 * onContentChanged fills the outer texts and rebinds the nested view with the share's source. Taps
 * on the name and the box open the source author and the source share.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.newshare.ShareConstants;
import com.raltevia.weixue.definedview.newshare.ShareContentCallback;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.entity.Share;

public class RetweetShareContent extends BaseShareContent {
    private TextView mRetweetText;
    private TextView mUserName;
    private LinearLayout mShareRetweetLayout;
    private FrameLayout mRetweetContentContainer;

    /**
     * Fixed when the view is created, so later binds reuse the content type chosen for the first
     * share.
     */
    private ShareContentCallback mRetweetCallback;
    private View mRetweetContentView;

    public RetweetShareContent(CommonSharePresenter commonSharePresenter) {
        super(commonSharePresenter);
    }

    @Override
    public void onContentChanged(@NonNull View view, @NonNull final Share share) {
        // The share must carry a source share, because its fields are read directly.
        final Share retweetShare = share.getSrc();
        mRetweetText.setText(share.getContent());

        mUserName.setText("@" + retweetShare.getUser_name());
        // The nested view built in createContentView is refilled here with the new source share.
        mRetweetCallback.onContentChanged(mRetweetContentView, retweetShare);

        mUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is turned into a String by concatenation with "" before it is passed
                // on.
                getCommonPresenter().showUser(retweetShare.getUser_id() + "");
            }
        });
        mShareRetweetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the source share, not the retweet itself.
                getCommonPresenter().showShare(retweetShare);
            }
        });
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        View view = createView(R.layout.new_share_retweet_layout, parent);
        mRetweetText = (TextView) view.findViewById(R.id.retweet_text);
        mShareRetweetLayout = (LinearLayout) view.findViewById(R.id.share_retweet_layout);
        mUserName = (TextView) view.findViewById(R.id.userName);
        mRetweetContentContainer = (FrameLayout) view.findViewById(R.id.retweet_content_container);

        // The nested type comes from the share seen at creation time. A view built for one source
        // type should only be rebound to retweets that produce the same callback.
        mRetweetCallback = ShareConstants.createCallback(ShareConstants.getRetweetShareType(share), getCommonPresenter());
        mRetweetContentView = mRetweetCallback.createContentView(mRetweetContentContainer, share.getSrc());
        // The container is cleared first so that only the nested view remains, which it fills at
        // full width and wrapped height.
        mRetweetContentContainer.removeAllViews();
        mRetweetContentContainer.addView(mRetweetContentView, -1, -2);
        return view;
    }
}
