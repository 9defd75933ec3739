/*
 * Shows a link share as a collapsible text above a link area with an image and a title.
 * onContentChanged restores the per-share collapse state and fills the views cached by
 * createContentView. It then builds a link object from the share's service fields, which the link
 * presenter receives when the area is tapped.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LinkSharePresenter;
import com.raltevia.weixue.definedview.widget.CollapsibleTextView;
import com.raltevia.weixue.entity.ServiceLinkInfo;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * Share Link Type
 */

public class LinkShareContent extends BaseShareContent {
    private CollapsibleTextView mShareContent;
    private ImageView mShareLinkImg;
    private TextView mShareLinkText;
    private View mLinkContainer;

    public LinkShareContent(CommonSharePresenter commonSharePresenter, LinkSharePresenter linkSharePresenter) {
        super(commonSharePresenter, linkSharePresenter);
    }

    @Override
    public void onContentChanged(@NonNull View view, @NonNull Share share) {
        restoreCollapseState(mShareContent, share);
        // The text comes from getContentWorked, which is also given the target view.
        mShareContent.setText(share.getContentWorked(view.getContext(), mShareContent));

        ImageLoader.displayImage(share.getServ_photo(), mShareLinkImg, R.drawable.service_share_default_photo);

        // The service title is passed as the second choice when the refer name is not used.
        ViewUtils.setTextWithFallback(mShareLinkText, share.getRefer_name(), share.getServ_title());
        // Built at bind time and captured as final, so each click sends the link data of the share
        // that was bound, with jump url, title and image copied from the service fields.
        final ServiceLinkInfo serviceLinkInfo = new ServiceLinkInfo();
        serviceLinkInfo.jump_url = share.getServ_jump_url();
        serviceLinkInfo.title = share.getServ_title();
        serviceLinkInfo.small_img = share.getServ_photo();
        mLinkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link presenter is looked up by type at click time.
                getPresenter(LinkSharePresenter.class).showLink(serviceLinkInfo);
            }
        });
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        View view = createView(R.layout.new_share_link_layout, parent);
        mShareContent = (CollapsibleTextView) view.findViewById(R.id.share_content);
        mShareLinkImg = (ImageView) view.findViewById(R.id.share_link_img);
        mShareLinkText = (TextView) view.findViewById(R.id.share_link_text);
        mLinkContainer = view.findViewById(R.id.share_link_container);
        // The listeners are wired once per inflated view; they read the current share from the
        // common presenter, so later binds need no rewiring.
        setClickAndLongClickListenerOfContentText(mShareContent, parent);
        return view;
    }
}
