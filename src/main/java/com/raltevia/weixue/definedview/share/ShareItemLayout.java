/*
 * Binds one Share to a list-row view inflated from share_item and wires every tap on it. Callers
 * first configure the row with setters such as the cache tag, the service, enterprise mode,
 * favourites mode, picture paths and the tag listener, then call setShareData. setShareData stores
 * the share and row position in fields and refreshes the author, text, files, forwarded source,
 * tags, counts, likers and comment list. The click handlers read those fields when the tap
 * happens, so a recycled row always acts on the share it was last given. Taps on the body open
 * ShareDetailActivity. The like button calls a service and redraws from the entity in the
 * callback. The comment controls open a CommentPopWindow.
 */
package com.raltevia.weixue.definedview.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.CommentListAdapter;
import com.raltevia.weixue.activities.ShareTagActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.share.ShareDetailActivity;
import com.raltevia.weixue.activities.share.ShareTransActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.CollapsibleTextView;
import com.raltevia.weixue.definedview.CommentPopWindow;
import com.raltevia.weixue.definedview.schm.ServiceShareLinkLayout;
import com.raltevia.weixue.entity.Comment;
import com.raltevia.weixue.entity.LikeEntity;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TagFlowUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance shows at most one Share at a time. Every constructor ends in init(), so the
 * inflated views and base listeners exist before any public setter is called.
 */
public class ShareItemLayout extends LinearLayout {

    /**
     * Cache key passed to ImageLoader2 and the file and menu layouts. It is also sent as the "tag"
     * extra to the detail and forward screens and posted with tag-click events. setCacheTag
     * replaces it, so call that before setShareData, which reads it for the bitmap utilities.
     */
    public String TAG = ShareItemLayout.class.getSimpleName();

    /**
     * The like, favourite-dialog and broadcast paths cast this to Activity, so those paths throw
     * ClassCastException unless the view was built with an Activity context.
     */
    protected Context mContext;

    /** 分享列表内容的根RelativeLayout */
    private RelativeLayout mRootRL;

    /** 分享列表用户名 */
    private TextView userNameTV;
    /** 时间跟文字提示凑在一起，用以设置时间 */
    public String timeFomat = "", addressFormat = "";

    /** 分享列表用户头像 */
    private ImageView userPhotoIV;

    /** 用于在创建收藏分享列表使用,控制view显示与隐藏的 */
    private LinearLayout shareRbGroup;

    /** 赞数 */
    private TextView zanTextView;

    /** 赞布局 */
    private LinearLayout zanLL;

    /** 评论布局 */
    private LinearLayout comLL;

    /** 转发布局 */
    private LinearLayout transLL;

    /**
     * These buttons show the like, comment and forward counts. zanRB's checked state mirrors the
     * share's has_like flag, and setCanTrans only toggles transRB's visibility.
     */
    private RadioButton zanRB, comRB, transRB;

    /** 小图标展示菜单 */
    private RadioButton showMenuRB;

    /** 标签布局 */
    private LinearLayout myTags;
    /** 文件预览布局 */
    private ShareFilesLayout shareFileLayout;
    /** 引荐的书 */
    protected TextView share_book_tv;
    /** 推荐人的 */
    protected TextView share_author_tv;
    /** 显示引荐时间的 */
    private TextView share_refer_time;
    /** 显示引荐位置的 */
    private TextView share_refer_address;
    /** 显示引荐用户信息的 */
    protected ShareReferLayout mShareReferLayout;

    private GridView taGridView;

    /**
     * Shown only for a forward, that is, when the share has a source share with a positive id.
     */
    protected ShareTransLayout shareTransLayout;

    /** 引荐显示的出来的 */
    protected LinearLayout refer_ll;
    /** 引荐显示的出来的标签和阅读数 */
    protected TextView read_percent;

    /** 用于布局点击 */
    protected LinearLayout ll;

    /** 评论列表,如果没有就隐藏显示 */
    private ListView comment_lv;

    /** 评论提示显示布局,如果没有就隐藏显示 */
    private TextView commentNumTextView;

    protected LinearLayout shareLy;

    /** 标签容器 */
    private LinearLayout shareTags;

    /**
     * Created in init and replaceable through setShareService. Later like, favourite and detail
     * actions use whichever instance is current, but the comment popup keeps the instance it was
     * given in init.
     */
    private ShareService mShareService;

    /**
     * Used only by the like handler, and only when a post is present.
     */
    private ClubPostService mClubPostService;

    /**
     * Stays null until the first setShareData with a non-null share. initZan, initComment and
     * initCommentNum dereference it without a check, so they run only from setShareData after it
     * is assigned.
     */
    protected Share share;

    /** 当前控件位置 **/
    protected int position;

    private TextView shareTime;

    /**
     * Built in init while share is still null. setShareData hands it the real share through
     * setShare before any comment can be opened.
     */
    private CommentPopWindow popWindow_comment;

    protected ServiceShareLinkLayout mServiceShareLinkLayout;

    private RelativeLayout share_head;

    private TextView change;

    private Button sure;

    private CommentListAdapter adapter;

    /** 隐藏的菜单布局 */
    private ShareHideMenuLayout menuLL;

    private ViewStub menuVS;

    /** 折叠TextView */
    private CollapsibleTextView collapsibleTextView;
    /** 俱乐部id */
    private String ent_id;

    /** 是否是俱乐部分享 */
    private boolean isEnt;

    private int TYPE = 0;

    /**
     * mContext is stored before init() runs because init inflates and creates services with it.
     * The other two constructors follow the same order.
     */
    public ShareItemLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ShareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    @SuppressLint("NewApi")
    public ShareItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Inflating into this makes the share_item views children of the row, so the findViewById
     * calls below resolve against it. The listeners set here call gotoShareDetail(position) with
     * the field value at click time, so they stay valid across rebinds. initListener later
     * replaces the file-layout click listener with one that captures the bound position.
     */
    private void init() {
        mClubPostService = new ClubPostService(mContext);
        mShareService = new ShareService(mContext);
        LayoutInflater.from(mContext).inflate(R.layout.share_item, this);
        mServiceShareLinkLayout = (ServiceShareLinkLayout)findViewById(R.id.service_share_link_layout);

        // 根布局
        mRootRL = (RelativeLayout)findViewById(R.id.rl_root);
        // 多个文件预览图
        shareFileLayout = (ShareFilesLayout)findViewById(R.id.share_file);
        shareTransLayout = (ShareTransLayout)findViewById(R.id.share_trans_layout);

        userPhotoIV = (ImageView)findViewById(R.id.userPhoto);
        // 分享用户名
        userNameTV = (TextView)findViewById(R.id.userName);
        // 分享的时间
        shareTime = (TextView)findViewById(R.id.share_time);
        // 阅读百分数
        read_percent = (TextView)findViewById(R.id.read_percent);
        // 分享内容
        collapsibleTextView = (CollapsibleTextView)findViewById(R.id.share_content_ll);
        // 标签容器
        shareTags = (LinearLayout)findViewById(R.id.share_tags);

        // 点赞，评论相关，仅用于显示
        shareRbGroup = (LinearLayout)findViewById(R.id.share_item_rl);
        // 布局点赞view
        zanLL = (LinearLayout)findViewById(R.id.share_item_zan_ll);
        // 布局评论
        comLL = (LinearLayout)findViewById(R.id.share_item_com_ll);
        // 布局转发
        transLL = (LinearLayout)findViewById(R.id.share_item_trans_ll);
        // 富文本点赞模块
        zanRB = (RadioButton)findViewById(R.id.share_item_zan);
        // 富文本评论模块
        comRB = (RadioButton)findViewById(R.id.share_item_com);
        // 富文本转发模块
        transRB = (RadioButton)findViewById(R.id.share_item_trans);
        // 显示菜单
        showMenuRB = (RadioButton)findViewById(R.id.share_item_show_menu_rb);

        // 引荐体对象
        share_book_tv = (TextView)findViewById(R.id.share_book_tv);
        share_author_tv = (TextView)findViewById(R.id.share_author_tv);
        // 引荐时间
        share_refer_time = (TextView)findViewById(R.id.share_refer_time);
        // 引荐地址
        share_refer_address = (TextView)findViewById(R.id.share_refer_adress);

        mShareReferLayout = (ShareReferLayout)findViewById(R.id.shareId);
        // 引荐信息显示
        refer_ll = (LinearLayout)findViewById(R.id.share_refer_ll);
        // 整合的分享模块
        ll = (LinearLayout)findViewById(R.id.ll);
        share_head = (RelativeLayout)findViewById(R.id.share_head);
        zanTextView = (TextView)findViewById(R.id.zan_show_tv);
        // 评论列表
        comment_lv = (ListView)findViewById(R.id.comment_lv);
        commentNumTextView = (TextView)findViewById(R.id.comment_num_tv);

        // The hidden menu is created in code rather than taken from the layout. setIsEnt and
        // setShareService change its options before setShareData, and the menu button toggles it
        // against showMenuRB.
        menuLL = new ShareHideMenuLayout(mContext);

        // 评论区
        popWindow_comment = new CommentPopWindow(mContext, share, mShareService);
        mRootRL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoShareDetail(position);
            }
        });
        // The favourite dialog opens only after setFav(true) or setFavLinearLayout(). Returning
        // false leaves the long press unconsumed.
        mRootRL.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (isFav){
                    showDialog();
                }
                return false;
            }
        });
        shareFileLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoShareDetail(position);
            }
        });
        shareFileLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (isFav){
                    showDialog();
                }
                return false;
            }
        });
        // 评论监听点击事件
        comment_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String comment = "@" + share.getComment().get(position).getName() + ":";
                popWindow_comment.setCommentId(share.getComment().get(position).getUser_id());
                toComment(comment);
            }
        });
    }

    /**
     * Keeps the new service for later actions. When the share-type check below passes, the forward
     * button is hidden and the menu receives the service with sharing turned off.
     */
    public void setShareService(ShareService mShareService) {
        this.mShareService = mShareService;
        if (!StringUtils.isEmpty(this.mShareService.getShareType()) && "".equals(this.mShareService.getShareType())) {
            setCanTrans(false);
            menuLL.setShareService(this.mShareService);
            menuLL.setCanShare(false);
        }
    }

    /**
     * Turns off forwarding and menu sharing now. The flag also makes each later opening of the
     * menu disable reporting. Call this before the user can open the menu.
     */
    public void setIsEnt(){
        // 企业的不让转发
        setCanTrans(false);
        menuLL.setCanShare(false);
        isEnt = true;
    }

    public void setContentPadding(int left, int top, int right, int botom) {
        this.setPadding(left, top, right, botom);
    }

    /**
     * 缓存标记
     */
    public void setCacheTag(String tag) {
        // The new key is pushed into the menu and the file layout so their image caching uses the
        // same tag as this row.
        TAG = tag;
        menuLL.setCacheTag(TAG);
        shareFileLayout.setCacheTag(tag);
    }

    /**
     * 是否可以转发
     */
    public void setCanTrans(boolean can) {
        // This only shows or hides the forward count button.
        if (can) transRB.setVisibility(View.VISIBLE);
        else
            transRB.setVisibility(View.GONE);
    }

    /**
     * 图片地址
     */
    private ArrayList<String> pictureImagePaths = new ArrayList<String>();
    /**
     * 保存哪一张
     */
    private ArrayList<Integer> whichPictureImagePaths = new ArrayList<Integer>();
    /**
     * Once setAllPicPaths sets this, it never goes back to false, so every later setShareData
     * hands the gallery paths to the file layout.
     */
    private boolean showAll = false;

    /**
     * Keeps the caller's list objects as they are. index holds the matching positions the file
     * layout uses for the whole-gallery view together with this row's position.
     */
    public void setAllPicPaths(ArrayList<String> pictureImagePaths, ArrayList<Integer> index) {
        showAll = true;
        this.pictureImagePaths = pictureImagePaths;
        this.whichPictureImagePaths = index;
    }

    /**
     * A null share returns at once and leaves the previous content on screen. The refer layout is
     * updated first, then share, popup and position are stored, so the listeners created below and
     * the init* calls at the end see the new values.
     */
    public void setShareData(final Share sh, final int position) {
        if (sh == null) return;

        mShareReferLayout.setShareReferInfo(sh);
        this.share = sh;
        popWindow_comment.setShare(sh);
        this.position = position;

        if (!StringUtils.isEmpty(share.getContent())) {
            collapsibleTextView.setVisibility(View.VISIBLE);
            // Writing the collapsed state back into the share, and restoring it with setExp, keeps
            // a long text folded or unfolded when the row is rebound.
            collapsibleTextView.setOnCollapseListener(new CollapsibleTextView.CollapseListener() {
                @Override
                public void onCollapsed(boolean isCollapsed) {
                    share.setCollapsed(isCollapsed);
                }
            });
            collapsibleTextView.setExp(share.isCollapsed());
            collapsibleTextView.setDesc(share.getContentWorked(mContext, collapsibleTextView.getDescTv()),
                    TextView.BufferType.NORMAL);
            // Without LinkMovementMethod the clickable spans inside the processed content would
            // not respond to taps.
            collapsibleTextView.getDescTv().setMovementMethod(LinkMovementMethod.getInstance());
            collapsibleTextView.setTextOnClick(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoShareDetail(position);
                }
            });
        }else{
            collapsibleTextView.setVisibility(View.GONE);
        }
        // The menu's collapse listener and share are set on every click, so the menu acts on the
        // current share and showMenuRB's checked state follows the menu opening and closing.
        showMenuRB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuLL.setMenuCollapseListener(new ShareHideMenuLayout.MenuCollpsedChangedListener() {
                    @Override
                    public void menuCollpsedChanged(boolean expansed) {
                        showMenuRB.setChecked(expansed);
                    }
                });
                menuLL.setShare(share);
                if (isEnt){
                    menuLL.setCanReport(false);
                }
                menuLL.toggle(showMenuRB);

            }
        });
        // The bitmap utility is looked up by TAG, so the file previews share the cache set through
        // setCacheTag.
        shareFileLayout.setBitmapUtil(ImageLoader2.getBitmapUtil(TAG));
        //附件
        if (StringUtils.isEqual(share.getType(), ShareTypeConstants.TYPES[2])) {
        }
        shareFileLayout.setFiles(share.getFile());

        // The gallery data applies only after setAllPicPaths, and it is passed with this row's
        // position.
        if (showAll) {
            shareFileLayout.setAllPicPaths(pictureImagePaths, whichPictureImagePaths, position);
        }

        // 转发样式的
        if (!(share.getSrc() == null || share.getSrc().getShare_id() <= 0)) {
            shareTransLayout.setVisibility(View.VISIBLE);
            shareTransLayout.setBitmapUtil(ImageLoader2.getBitmapUtil(TAG));
            shareTransLayout.setTransShare(share.getSrc());
        } else {
            shareTransLayout.setVisibility(View.GONE);
        }

        //标签
        shareTags.removeAllViews();
        // Tags are editable only when the share's author id equals the logged-in user's id.
        final boolean isMyShare = share.getUser_id() == UserManager.getInstance().getUser_id();
        TagFlowUtils.build(new TagFlowUtils.TagFlowBuilder(mContext)
                .setContainer(shareTags)
                .setTags((ArrayList<Tag>) share.getTag())
                .setMaxWidth(TagFlowUtils.getTagMaxWidth(mContext))
                .setOnTagClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tag-container clicks are not handled here. They post the share and this
                        // row's TAG through ShareFragment.observable for a subscriber to act on.
                        ShareFragment.observable.post(EventKeys.of("").put("share", share).put("4003", TAG));
                    }
                })
                .setOnTagItemClickListener(tagItemListener!=null?tagItemListener:new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Tag tag = (Tag) v.getTag();
                        Intent it = new Intent(mContext, ShareTagActivity.class);
                        it.putExtra("title", "");
                        it.putExtra("tag", tag);
                        mContext.startActivity(it);
                    }
                })
                .setEditable(isMyShare));

        // 点赞数
        if (share.getLike_num() == 0)
            zanRB.setText("");
        else
            zanRB.setText(DensityUtils.formatNumber(share.getLike_num(), 9999));

        // 评论数
        if (share.getComment_num() == 0)
            comRB.setText("");
        else
            comRB.setText(DensityUtils.formatNumber(share.getComment_num(), 9999));
        // 转发数
        if (share.getForward_num() == 0)
            transRB.setText("");
        else
            transRB.setText(share.getForward_num() + "");

        // 点赞是否选中
        if (share.isHas_like())
            zanRB.setChecked(true);
        else
            zanRB.setChecked(false);

        // Runs on every bind, so the listeners below replace the earlier ones and capture this
        // bind's position. Zero counts above show an empty label; like and comment counts pass
        // through DensityUtils.formatNumber with 9999, while forwards are printed as is.
        initListener(position);

        //	显示数据
        userNameTV.setText(share.getCreate_user().getName());
        shareTime.setText(share.getTimeWorked());

        // For the user's own share, the avatar comes from UserManager rather than the share's
        // creator record, so it reflects the locally held photo.
        if (share.getUser_id() == UserManager.getInstance().getUser_id()) {
            ImageLoader2.displayImage(TAG, UserManager.getInstance().getPhoto(), userPhotoIV, false);
        } else {
            String url = share.getCreate_user().getPhoto();
            ImageLoader2.displayImage(TAG, url, userPhotoIV, false);
        }

        // These read share directly, so they must come after share has been assigned above.
        initZan();
        initCommentNum();
        initComment();
    }

    /**
     * 设置时间，地址是否显示
     */
    protected void setTimeAddresShowOrHide() {

        // timeFomat and addressFormat are used as String.format patterns, each with one argument,
        // so they must be set before this runs.
        if (!StringUtils.isEmpty(share.getRefer_date())) {
            share_refer_time.setVisibility(View.VISIBLE);
            share_refer_time.setText(String.format(timeFomat, share.getRefer_date()));
        } else {
            share_refer_time.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(share.getRefer_address())) {
            // 没有时间
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)share_refer_time.getLayoutParams();
            // setMargins takes pixels. With a refer address but no refer date, the time view gets
            // an 8 px top margin; with both, the margin is 0. Without an address, the margins are
            // left untouched.
            if (share_refer_time.getVisibility() == View.GONE) {
                params.setMargins(0, 8, 0, 0);
            } else {
                params.setMargins(0, 0, 0, 0);
            }
            share_refer_time.setLayoutParams(params);

            share_refer_address.setVisibility(View.VISIBLE);
            share_refer_address.setText(String.format(addressFormat, share.getRefer_address()));
        } else {
            share_refer_address.setVisibility(View.GONE);
        }

    }

    /**
     * 创建音频播放信息实体。
     */
    private AudioPlayInfo createAudioPlayInfo() {
        // The play info is created once and cached on the share, so later calls, even after a
        // rebind, return the same object. Creating it reads the share's first file, so the file
        // list must not be empty.
        AudioPlayInfo audioPlayInfo = null;
        if (share != null) {
            if (share.getAudioPlayInfo() == null){
                AudioPlayInfo info = new AudioPlayInfo();
                info.setAttachment(share.getFile().get(0))
                        .setContext(mContext).setPosition(position);
                share.setAudioPlayInfo(info);
            }
            audioPlayInfo = share.getAudioPlayInfo();
        }
        return audioPlayInfo;
    }

	/**
	 * Guards the like button against repeat taps. The like handler sets it to false, and only the
	 * service callbacks set it back to true; any tap in between shows a toast and does nothing.
	 */
	private boolean iscliable = true;

    /**
     * The share travels as a Serializable extra under PUT_SHARE, so the detail screen gets a
     * serialized copy, and changes made there do not reach this object. The share type adds a flag
     * extra.
     */
    private void gotoShareDetail(int position) {
        Intent it = new Intent();
        it.setClass(mContext, ShareDetailActivity.class);
        it.putExtra("tag", TAG);

        if ("".equals(mShareService.getShareType())) {
            it.putExtra("", true);
        }

        it.putExtra("position", position);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ShareDetailActivity.PUT_SHARE, share);
        it.putExtras(bundle);
        mContext.startActivity(it);

    }

    /**
     * View.setOnClickListener makes a view clickable again, and initListener sets one on the photo
     * at each bind, so call this after setShareData for the setting to hold.
     */
    public void setUserPhotoClickable(boolean can) {
        if (userPhotoIV != null) userPhotoIV.setClickable(can);
    }

    /**
     * Set by setFav or setFavLinearLayout. It enables the long-press favourite dialog in init.
     */
    private boolean isFav = false;

    /**
     * 设置监听。
     */
    private void initListener(final int position) {
        // Each call replaces the click listeners on these views. position is captured as final
        // here, while the listeners from init read the field.
        shareTransLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(position);
            }
        });

        shareFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(position);
            }
        });

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(position);
            }
        });
        share_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoShareDetail(position);
            }
        });
        // The author id comes from share first, then from post. The profile screen opens only when
        // an id other than 0 was found.
        userPhotoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                it.setClass(mContext, PersonalHomePageActivity.class);
                int user_id = 0;
                if (share != null) {
                    user_id = share.getUser_id();
                } else if (post != null) {
                    user_id = post.getUser_id();
                }
                it.putExtra("user_id", user_id);
                if (user_id != 0){
                    mContext.startActivity(it);
                }
            }
        });
        // Unlike the photo handler, this one starts the profile activity whether or not a non-zero
        // id was found.
        userNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(mContext, PersonalHomePageActivity.class);

                int user_id = 0;
                if (share != null) {
                    user_id = share.getUser_id();
                } else if (post != null) {
                    user_id = post.getUser_id();
                }
                it.putExtra("user_id", user_id);
                if (user_id != 0) {
                    it.putExtra("user_id", share.getUser_id());
                }
                mContext.startActivity(it);
            }
        });

        // Opens the forward screen with the same position, TAG and serialized share that the
        // detail screen receives.
        transLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(mContext, ShareTransActivity.class);
                it.putExtra("position", position);
                it.putExtra("tag", TAG);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ShareDetailActivity.PUT_SHARE, share);
                it.putExtras(bundle);
                mContext.startActivity(it);
            }
        });

        // With a share bound, this opens the comment popup with an empty prefix. The ent_id extras
        // are only added in the branch without a share.
        comLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                if (share != null){
                    toComment("");
                } else {
                    it.putExtra("position", position);
                    it.putExtra("tag", TAG);

                    if (!StringUtils.isEmpty(ent_id)){
                        it.putExtra("", ent_id);
                        it.putExtra("", true);
                    }
                    mContext.startActivity(it);
                }
            }
        });

        // The post path runs first when a post is set. Both callbacks redraw from the entity after
        // the service call, reading has_like and like_num from it, and re-enable the button.
        zanLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iscliable){
                    iscliable = false;
                } else {
                    ToastUtils.showToast(mContext, "您的操作过于频繁!");
                    return;
                }
                if (post != null && mClubPostService != null) {
                    mClubPostService.likeSchoolMateRingShare((Activity) mContext, post, post.getZanAction(), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... result) {
                            iscliable = true;
                            zanRB.setChecked(post.isHas_like());
                            if (post.getLike_num() == 0) {
                                zanRB.setText("");
                            } else {
                                zanRB.setText(post.getLike_num() + "");
                            }
                        }
                    });
                } else if (share != null && mShareService != null) {
                    // The callback keeps the local liker list in step with the new count. A count
                    // of 0 clears the list. If has_like is false, the first entry with the user's
                    // id is removed; if true, an entry built from the current user is appended.
                    // initZan then redraws the names.
                    mShareService.zanShare((Activity) mContext, share, share.getZanAction(), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... result) {
                            iscliable = true;
                            zanRB.setChecked(share.isHas_like());
                            if (share.getLike_num() == 0)
                            {
                                zanRB.setText("");
                                if (share.getLike() != null){
                                    share.getLike().clear();
                                }
                            }
                            else
                            {
                                zanRB.setText(share.getLike_num() + "");
                                if (share.getLike() == null){
                                    share.setLike(new ArrayList<LikeEntity>());
                                }
                                if (!share.isHas_like()){
                                    int i = 0;
                                    // User ids are compared as strings because LikeEntity stores
                                    // them that way. The loop breaks right after removal, since
                                    // continuing a for-each over a list changed in the loop would
                                    // throw ConcurrentModificationException.
                                    for (LikeEntity like : share.getLike()) {
                                        if (like.getUser_id().equals(String.valueOf(UserManager.getInstance().getUser_id()))) {
                                            share.getLike().remove(i);
                                            break;
                                        }
                                        i++;
                                    }
                                } else {
                                    LikeEntity like = new LikeEntity();
                                    like.setUser_id(String.valueOf(UserManager.getInstance().getUser_id()));
                                    like.setName(UserManager.getInstance().getName());
                                    like.setPhoto(UserManager.getInstance().getPhoto());
                                    share.getLike().add(like);
                                }

                            }
                            initZan();
                        }
                    });
                }

            }
        });

    }

    /**
     * Read only when setShareData builds the tags, so set it before binding.
     */
    public void setTagItemListener(View.OnClickListener tagItemListener) {
        this.tagItemListener = tagItemListener;
    }

    private View.OnClickListener tagItemListener;

    /**
     * Used only by the comment handler's branch with no share bound.
     */
    public void setEnt_id(String id) {
        ent_id = id;
    }

    /**
     * 初始化赞数目。
     */
    private void initZan() {
        // Hides the liker line when the list is null or empty. Otherwise it builds one string from
        // the liker names followed by the like count, then gives each liker a clickable range.
        // Each range ends at i + 1, and the next one starts there, so the ranges never overlap.
        // The loop stops early when no separator is found.
        List<LikeEntity> likes = share.getLike();
        int startPosition = 0;
        if (likes != null && likes.size() != 0) {
            // 赞的View显示出来
            zanTextView.setVisibility(View.VISIBLE);
            int count = 0;
            String zanNamesStr = "";
            for (final LikeEntity entity : likes) {
                if (count < likes.size() - 1) {
                    zanNamesStr += entity.getName() + "";
                } else {
                    zanNamesStr += entity.getName() + " ";
                }
                count++;
            }
            zanNamesStr += likes.size() + "";

            final SpannableString spannableString = new SpannableString(zanNamesStr);

            for (final LikeEntity like : likes) {
                int i = zanNamesStr.indexOf("", startPosition);// 字符在字符串中的位置
                if (i < 0) { // 为负数说明没找的
                    i = zanNamesStr.indexOf(" ", startPosition);
                    if (i < 0) {
                        break;
                    }
                }

                // startPosition 设偏移
                spannableString.setSpan(new ClickableSpan() {

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);// 去掉下划线
                        ds.setColor(mContext.getResources().getColor(R.color.user_name_bg));// 设置颜色
                    }

                    @Override
                    public void onClick(View widget) {
                        // The liker's user id is sent as a String extra, while the photo and name
                        // handlers send an int. Likers without an id get a span that does nothing
                        // when tapped.
                        if (like.getUser_id() != null) {
                            Intent it = new Intent();
                            it.setClass(mContext, PersonalHomePageActivity.class);
                            it.putExtra("user_id", like.getUser_id());
                            mContext.startActivity(it);
                        }
                    }
                }, startPosition, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Setting the text on each pass means the last pass shows all the spans.
                // LinkMovementMethod is what makes the spans respond to taps.
                zanTextView.setText(spannableString);
                zanTextView.setMovementMethod(LinkMovementMethod.getInstance());
                startPosition = i + 1;
            }
        } else {
            zanTextView.setVisibility(View.GONE);
        }
    }

    /**
     * adapter 设置，普通的listview。
     */
    private void initComment() {
        // A new adapter is built on every bind over the share's own comment list, which keeps the
        // list rows in line with the indexes used by the item-click handler in init.
        List<Comment> comments = share.getComment();

        if (comments != null && comments.size() != 0) {
            adapter = new CommentListAdapter(mContext, comments);
            comment_lv.setVisibility(View.VISIBLE);
            comment_lv.setAdapter(adapter);
        } else {
            comment_lv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化（动态设置）评论数据。
     */
    private void initCommentNum() {
        // Shows the raw comment count, with no number formatting. The view is hidden when the
        // count is 0.
        if (share.getComment_num() == 0) {
            commentNumTextView.setVisibility(View.GONE);
        } else {
            commentNumTextView.setVisibility(View.VISIBLE);
            String num = share.getComment_num() + "";
            commentNumTextView.setText(num);
        }
    }

    /**
     * 评论跳转。
     */
    private void toComment(String comment) {
        // The popup is shown at the bottom of comRB's window before its text is set and the
        // keyboard is raised, so the prefix lands in a visible input.
        popWindow_comment.showAtLocation(comRB, Gravity.BOTTOM, 0, 0);
        popWindow_comment.setText(comment);
        popWindow_comment.showKeyBorad();
    }

    /**
     * Sends the shared config broadcast with the given action as an extra. This needs an Activity
     * context because of the cast.
     */
    private void sendBroadCast(String action) {
        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
        intent.putExtra("action", action);
        ((Activity) mContext).sendBroadcast(intent);
    }

    /**
     * 设置收藏的布局
     */
    public void setFavLinearLayout() {
        // initZan and initComment make the liker line and comment list visible again when data
        // exists, so call this after setShareData to keep them hidden.
        shareRbGroup.setVisibility(GONE);
        showMenuRB.setVisibility(GONE);
        comment_lv.setVisibility(GONE);
        zanTextView.setVisibility(GONE);
        setFav(true);
    }

    /**
     * 弹出对话框
     */
    public void showDialog() {
        // On confirmation, this calls favShare with the share's current favourite action. The
        // callback is empty, so this row does not change on screen afterwards.
        DialogUtils.showConfirmDialog((Activity) mContext, "", "", new DialogUtils.ConfirmCallback() {
            @Override
            public void confirm(boolean yes) {
                if (yes && share != null) {
                    mShareService.favShare((Activity) mContext, share,
                            share.getFavAction(), new AbsService.ServiceCallback() {
                                @Override
                                public void callback(Object... result) {

                                }
                            });
                }
            }
        });
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    /**
     * When set, the like handler uses it instead of share, and the photo and name handlers use it
     * when share is null.
     */
    private Post post;

}
