/*
 * Renders one feed entry, either a Post or a Share, into the inflated share_item_pop layout. It
 * shows the collapsible text, the attachments, an optional forwarded source share, tags and the
 * like, comment and forward counts. init runs from every constructor, so the services, child views
 * and the reusable menu exist before any binding. setPostData or setShareData binds one entity,
 * and each ends by calling initListener, so the click handlers pick up the latest list position.
 * Clicks start activities with that position and the TAG string as extras. The like button sends a
 * request through ClubPostService for posts or ShareService for shares and refreshes the button in
 * the service callback.
 */
package com.raltevia.weixue.definedview.schm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltazo.annotation.event.EventKeys;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.CommentActivity;
import com.raltevia.weixue.activities.ShareTagActivity;
import com.raltevia.weixue.activities.share.SchoolMateRingShareDetailActivity;
import com.raltevia.weixue.activities.share.ShareDetailActivity;
import com.raltevia.weixue.activities.share.ShareTransActivity;
import com.raltevia.weixue.bitmap.BitmapHelper;
import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.definedview.share.ShareFilesLayout;
import com.raltevia.weixue.definedview.share.ShareHideMenuLayout;
import com.raltevia.weixue.definedview.share.ShareTransLayout;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.entity.presenter.LessonDetailEntrance;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TagFlowUtils;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.ArrayList;

public class SchMRingDynaShareItemLayout extends SchMRingDynaBaseItemView {
    public SchMRingDynaShareItemLayout(Context mContext, int cacheTag) {
        super(mContext, cacheTag);
        this.mContext = mContext;
        init();
    }
    public SchMRingDynaShareItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    public SchMRingDynaShareItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }
    public SchMRingDynaShareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Cache key used for bitmap loading and sent as the "tag" extra with every started activity;
     * setCacheTag overwrites it.
     */
    public String TAG = "ShareItemLayoutPop";
    private ShareHideMenuLayout menuLL;
    private RadioButton showMenuRB;
    private ClubPostService mClubPostService;
    private ShareService mShareService;
    /**
     * Neither setter clears post or share, so after both have been bound on one view, both fields
     * stay set and the click handlers below decide which one wins.
     */
    private Post post;
    private Share share;
    private int position;

    private LinearLayout myTags, shareTags;
    private Button sure;
    private TextView change;
    private ViewStub menuVS;

    private ShareFilesLayout shareFileLayout;
    private ShareTransLayout shareTransLayout;
    private CollapsibleTextView collapsibleTextView;

    private RadioButton zanRB, comRB, relateRB, transRB;
    private GridView taGridView;

    private View.OnClickListener tagItemListener;

    private int TYPE = 0;

    private void init() {
        // The services are created here so the like handler has a service even if setShareService
        // is never called.
        mClubPostService = new ClubPostService(mContext);
        mShareService = new ShareService(mContext);
        if(LessonDetailEntrance.isFromEnterpriseEntrance(0)){
            mShareService.setEntId(ApplicationInfo.entId);
            mShareService.setShareType("");
        }

        // Inflated with a null parent, so layout_ attributes on the XML root are not applied here;
        // getSubRootView hands this view out.
        subRootView = LayoutInflater.from(mContext).inflate(R.layout.share_item_pop, null);
        shareFileLayout = (ShareFilesLayout) subRootView.findViewById(R.id.share_file);
        shareTransLayout = (ShareTransLayout) subRootView.findViewById(R.id.share_trans_layout);
        collapsibleTextView = (CollapsibleTextView) subRootView.findViewById(R.id.share_content_ll);
        shareTags = (LinearLayout) subRootView.findViewById(R.id.share_tags);
        zanRB = (RadioButton) subRootView.findViewById(R.id.share_item_zan);
        comRB = (RadioButton) subRootView.findViewById(R.id.share_item_com);
        relateRB = (RadioButton) subRootView.findViewById(R.id.share_item_relate);
        transRB = (RadioButton) subRootView.findViewById(R.id.share_item_trans);
        showMenuRB = (RadioButton) subRootView.findViewById(R.id.share_item_show_menu_rb);

        // One menu instance per item view, reused across bindings; the click handlers reconfigure
        // it before each toggle.
        menuLL = new ShareHideMenuLayout(mContext);

    }

    /**
     * Replaces the service built in init, including any enterprise id and share type set there;
     * only the like handler for shares uses it.
     */
    public void setShareService(ShareService shareService) {
        mShareService = shareService;
        if (!StringUtils.isEmpty(mShareService.getShareType())) {
            // When the new service's share type passes both checks, forwarding is hidden and the
            // menu's share entry is turned off.
            if ("".equals(mShareService.getShareType())) {
                setCanTrans(false);
                menuLL.setCanShare(false);
            }
        }
    }

    @Override
    protected View getSubRootView() {
        return subRootView;
    }

    @Override
    public void setCacheTag(String cacheTag) {
        this.TAG = cacheTag;
    }

    public void setCanTrans(boolean canTrans) {
        if (canTrans) {
            transRB.setVisibility(VISIBLE);
        } else {
            transRB.setVisibility(GONE);
        }
    }

    /**
     * A null post leaves the view exactly as the previous binding left it.
     */
    public void setPostData(Post post, int position) {

        if (post != null) {

            // Posts never show the forward button, even if setCanTrans(true) was called before.
            transRB.setVisibility(GONE);

            this.post = post;
            this.position = position;

            // Collapse state is written back into the Post, so when a recycled row binds the same
            // post again, setExp restores it.
            collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {
                @Override
                public void onCollapsed(boolean collapsed) {
                    SchMRingDynaShareItemLayout.this.post.setCollapsed(collapsed);
                }
            });
            collapsibleTextView.setExp(this.post.isCollapsed());
            collapsibleTextView.setDesc(this.post.getContentWorked(mContext), TextView.BufferType.NORMAL);

            collapsibleTextView.setTextOnClick(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SchoolMateRingShareDetailActivity.class);
                    intent.putExtra("position", SchMRingDynaShareItemLayout.this.position);
                    intent.putExtra("tag", TAG);
                    mContext.startActivity(intent);
                }
            });

            // The related button appears only when the post has a non-empty refer type.
            if (StringUtils.isEmpty(post.getRefer_type())) {
                relateRB.setVisibility(View.GONE);
            } else {
                relateRB.setVisibility(View.VISIBLE);
            }
            collapsibleTextView.getDescTv().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDynaPop();
                    return true;
                }
            });
            menuLL.setPost(SchMRingDynaShareItemLayout.this.post);
            showMenuRB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuLL.setMenuCollapseListener(new ShareHideMenuLayout.MenuCollpsedChangedListener() {
                        @Override
                        public void menuCollpsedChanged(boolean collapsed) {
                            showMenuRB.setChecked(collapsed);
                        }
                    });
                    // These flags stay on the shared menuLL afterwards; the share click handler
                    // sets only the share and does not reset them.
                    menuLL.setCanReport(false);
                    menuLL.setCanShare(false);
                    menuLL.setPost(SchMRingDynaShareItemLayout.this.post);
                    menuLL.setCanDelete(true);
                    menuLL.toggle(showMenuRB);
                }
            });

            shareFileLayout.setBitmapUtil(BitmapHelper.getBitmapUtil(TAG));
            shareFileLayout.setFiles(this.post.getFile());

            shareTransLayout.setVisibility(View.GONE);
            // Posts add no tags, so clearing removes the tag views left by an earlier share
            // binding on a recycled view.
            shareTags.removeAllViews();

            if (this.post.getUser_id() == UserManager.getInstance().getUser_id()) {
            }


            // A zero count shows no label rather than "0"; nonzero counts go through
            // DensityUtils.formatCount with 9999 as the cap argument.
            if (this.post.getLike_num() == 0) {
                zanRB.setText("");
            } else {
                zanRB.setText(DensityUtils.formatCount(this.post.getLike_num(), 9999));
            }

            if (this.post.getComment_num() == 0) {
                comRB.setText("");
            } else {
                comRB.setText(DensityUtils.formatCount(this.post.getComment_num(), 9999));
            }

            if (this.post.isHas_like()) {
                zanRB.setChecked(true);
            } else {
                zanRB.setChecked(false);
            }

            // Called last so the listeners capture the position just stored.
            initListener(this.position);
        }
    }


    public void setShareData(Share share, int position) {
        if (share != null) {
            this.share = share;
            this.position = position;

            // Same write-back of collapse state as for posts, but into the Share.
            collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {
                @Override
                public void onCollapsed(boolean collapsed) {
                    SchMRingDynaShareItemLayout.this.share.setCollapsed(collapsed);
                }
            });
            collapsibleTextView.setExp(this.share.isCollapsed());
            collapsibleTextView.setDesc(this.share.getContentWorked(mContext, collapsibleTextView.getDescTv()), TextView.BufferType.NORMAL);

            collapsibleTextView.setTextOnClick(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position field at click time rather than capturing it, so it
                    // follows the most recent binding.
                    gotoShareDetail(SchMRingDynaShareItemLayout.this.position);
                }
            });

            showMenuRB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuLL.setMenuCollapseListener(new ShareHideMenuLayout.MenuCollpsedChangedListener() {
                        @Override
                        public void menuCollpsedChanged(boolean collapsed) {
                            showMenuRB.setChecked(collapsed);
                        }
                    });
                    menuLL.setShare(SchMRingDynaShareItemLayout.this.share);
                    menuLL.toggle(showMenuRB);
                }
            });

            shareFileLayout.setBitmapUtil(BitmapHelper.getBitmapUtil(TAG));
            shareFileLayout.setFiles(this.share.getFile());
            // The forwarded source is shown only when it exists and has a positive id; for
            // example, a src with share_id 0 hides the layout.
            if (this.share.getSrc() != null && this.share.getSrc().getShare_id() > 0) {
                shareTransLayout.setVisibility(View.VISIBLE);
                shareTransLayout.setBitmapUtil(BitmapHelper.getBitmapUtil(TAG));
                shareTransLayout.setTransShare(this.share.getSrc());
            } else {
                shareTransLayout.setVisibility(View.GONE);
            }

            shareTags.removeAllViews();

            boolean hasAuth = false;
            // Only the share's author gets editable tags.
            if (this.share.getUser_id() == UserManager.getInstance().getUser_id()) {
                hasAuth = true;
            }
            TagFlowUtils.setup(new TagFlowUtils.TagFlowBuilder(mContext).setContainer(shareTags).setTags((ArrayList) this.share.getTag()).setTagColor(TagFlowUtils.getTagColor(mContext)).setEditListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag editing is not done here: the share and the inherited cacheTag are
                    // published on ShareFragment's observable for a listener to handle.
                    ShareFragment.observable.publish(EventKeys.create("")
                            .put("share", SchMRingDynaShareItemLayout.this.share)
                            .put("page_tag", cacheTag)
                    );
                }
            }).setTagClickListener(tagItemListener != null ? tagItemListener : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relies on the clicked tag view carrying a Tag as its view tag; any other
                    // type throws ClassCastException.
                    Tag tag = (Tag) v.getTag();
                    Intent intent = new Intent(mContext, ShareTagActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("tag", tag);
                    mContext.startActivity(intent);
                }
            }).setEditable(hasAuth));

            if (this.share.getLike_num() == 0) {
                zanRB.setText("");
            } else {
                zanRB.setText(DensityUtils.formatCount(this.share.getLike_num(), 9999));
            }

            if (this.share.getComment_num() == 0) {
                comRB.setText("");
            } else {
                comRB.setText(DensityUtils.formatCount(this.share.getComment_num(), 9999));
            }

            if (this.share.getForward_num() == 0) {
                transRB.setText("");
            } else {
                // Unlike likes and comments, the forward count is printed raw, without
                // formatCount.
                transRB.setText("" + this.share.getForward_num());
            }


            if (this.share.isHas_like()) {
                zanRB.setChecked(true);
            } else {
                zanRB.setChecked(false);
            }

            initListener(this.position);

            // The author name, time and avatar are set only for shares, and getCreate_user() must
            // not be null here.
            userNameLeftTV.setText(this.share.getCreate_user().getName());
            shareTime.setText(this.share.getTimeWorked());
            BitmapHelper.display(TAG, this.share.getCreate_user().getPhoto(), userPhotoLeftIV, false);
        }
    }

    private void gotoShareDetail(int position) {
        Intent intent = new Intent();
        intent.setClass(mContext, ShareDetailActivity.class);
        intent.putExtra("tag", TAG);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    // 用户头像可点击
    public void setUserPhotoClickable(boolean clickable) {
        if (userPhotoLeftIV != null) {
            userPhotoLeftIV.setClickable(clickable);
        }
        if (userPhotoRightIV != null) {
            userPhotoRightIV.setClickable(clickable);
        }
    }

    /**
     * Runs on every binding; each set call replaces the listener from the previous binding, and
     * the captured position is the bound one.
     */
    private void initListener(final int position) {

        shareTransLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(position);
            }
        });
        shareFileLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(position);
            }
        });
        transRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShareTransActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("tag", TAG);
                mContext.startActivity(intent);
            }
        });

        comRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Picks the target by entity and comment count: a share with comments opens
                // ShareDetailActivity, a post with comments opens
                // SchoolMateRingShareDetailActivity, and anything with 0 comments opens
                // CommentActivity.
                if (share != null && share.getComment_num() > 0) {
                    intent.setClass(mContext, ShareDetailActivity.class);
                } else if(post != null && post.getComment_num() > 0){
                    intent.setClass(mContext, SchoolMateRingShareDetailActivity.class);
                }else {
                    intent.setClass(mContext, CommentActivity.class);
                }
                intent.putExtra("position", position);
                intent.putExtra("tag", TAG);
                mContext.startActivity(intent);
            }
        });
        zanRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is checked before the share here, the reverse of the comment handler's
                // order.
                if(post != null && mClubPostService != null){
                    // The cast needs mContext to be an Activity, or a ClassCastException follows.
                    mClubPostService.likeSchoolMateRingShare((Activity) mContext, post, post.getZanAction(),
                            new AbsService.ServiceCallback() {
                                @Override
                                public void callback(Object... datas) {
                                    zanRB.setChecked(post.isHas_like());
                                    // The callback re-reads the same Post, and the label is plain
                                    // concatenation, so a count of 0 shows "0" here instead of the
                                    // empty label set at bind time.
                                    zanRB.setText(post.getLike_num() + "");
                                }
                            });
                }else if (share !=null && mShareService != null) {
                    mShareService.zanShare((Activity) mContext, share, share.getZanAction(),
                            new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... datas) {
                            zanRB.setChecked(share.isHas_like());
                            zanRB.setText(share.getLike_num() + "");
                        }
                    });
                }
            }
        });
    }

    /**
     * Read only inside setShareData, so it must be set before binding to take effect.
     */
    public void setTagItemListener(OnClickListener listener) {
        tagItemListener = listener;
    }

}
