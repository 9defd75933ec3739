/*
 * Displays one share in full and lets the user like it, comment on it, forward it and edit its
 * tags. The share comes from the intent extra, or from the cached list entry found by tag and
 * position, or is built from src_id alone. ShareService then fetches the detail, and its callback
 * fills the author header, body, attachments, forwarded share, tags, counts, the line of likers'
 * names and the comment list. mShareService holds the share type and enterprise id used by later
 * calls, and the callback resets them from the fetched share. The activity registers on
 * ShareFragment.observable in initData and unregisters in onDestroy, and refreshes views when
 * event messages or broadcasts arrive.
 */
package com.raltevia.weixue.activities.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.OnClickInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.CommentListAdapter;
import com.raltevia.weixue.activities.enterprise.EntTagAndDeptListActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.CommentPopWindow;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.definedview.schm.ServiceShareLinkLayout;
import com.raltevia.weixue.definedview.share.ShareFilesLayout;
import com.raltevia.weixue.definedview.share.ShareHideMenuLayout;
import com.raltevia.weixue.definedview.share.ShareReferLayout;
import com.raltevia.weixue.definedview.share.ShareTransLayout;
import com.raltevia.weixue.entity.Comment;
import com.raltevia.weixue.entity.LikeEntity;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.entity.presenter.LessonDetailEntrance;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TagFlowUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.AudioPlayManager;
import com.raltevia.weixue.utils.EmptyDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享详情页
 */
@InjectedActivity
@ContentLayout(R.layout.share_detail)
public class ShareDetailActivity extends BaseActivity {

    @ViewInject(R.id.shareId)
    private LinearLayout shareLy;
    @ViewInject(R.id.userPhoto)
    private ImageView userPhotoIV;
    @ViewInject(R.id.userName)
    private TextView userNameTV;
    @ViewInject(R.id.share_content_tv)
    private TextView share_content_TV;
    @ViewInject(R.id.share_time)
    private TextView share_timeTV;
    @ViewInject(R.id.share_tags)
    private LinearLayout shareTags;
    @ViewInject(R.id.share_file)
    private ShareFilesLayout share_fileLL;
    @ViewInject(R.id.share_trans_layout)
    private ShareTransLayout share_trans_layoutLL;
    @ViewInject(R.id.share_com)
    private RadioButton share_comRB;
    @ViewInject(R.id.share_item_zan)
    private RadioButton share_zanRB;
    @ViewInject(R.id.share_trans)
    private RadioButton share_transRB;
    @ViewInject(R.id.share_show_menu_rb)
    private RadioButton share_show_menu_rbRB;
    @ViewInject(R.id.share_item_zan_ll)
    private LinearLayout zanLL;
    @ViewInject(R.id.share_com_ll)
    private LinearLayout comLL;
    @ViewInject(R.id.share_trans_ll)
    private LinearLayout transLL;
    @ViewInject(R.id.share_show_menu_ll)
    private LinearLayout show_menuLL;
    @ViewInject(R.id.share_detail_comment_lv)
    private ListView commentLV;
    @ViewInject(R.id.rootll)
    private LinearLayout rootlLayout;
    @ViewInject(R.id.share_author_tv)
    private TextView share_author_tv;
    @ViewInject(R.id.share_book_tv)
    private TextView share_book_tv;
    @ViewInject(R.id.top_rl)
    private RelativeLayout topRL;
    @ViewInject(R.id.zan_show_tv)
    private TextView zanTextView;
    @ViewInject(R.id.comment_num_tv)
    private TextView commentNumTextView;
    @ViewInject(R.id.share_refer_ll)
    private LinearLayout refer_ll;
    @ViewInject(R.id.share_refer_time)
    private TextView share_refer_time;
    @ViewInject(R.id.share_refer_adress)
    private TextView share_refer_address;
    @ViewInject(R.id.shareId)
    private ShareReferLayout mShareReferLayout;
    @ViewInject(R.id.service_share_link_layout)
    private ServiceShareLinkLayout mServiceShareLinkLayout;
    /**
     * The one Share every view reads from; the fetch callbacks read author, content, counts, likes
     * and comments from this object after each request.
     */
    private Share shareDetail;// 分享实体对象
    private CommentListAdapter commentAdapter;// 评论列表适配器
    private CommentPopWindow popWindow_comment;// 评论弹出对话框
    private boolean isEnt;// 分享是否来自企业
    private Post post;// 圈子动态实体对象
    /**
     * Intent extra key under which callers may pass the Share; read in onCreate.
     */
    public static String PUT_SHARE = "share";
    private ClubPostService mClubPostService;// 圈子动态服务
    private ShareService mShareService;// 分享服务类
    /**
     * Index of the share in its source list, -1 when absent; used with tagType to look up the
     * cached share and forwarded to ShareTransActivity.
     */
    private int position;// 列表中的位置
    private int src_id;// 分享ID
    /**
     * Cache key naming the source list; paired with position for ApplicationInfo lookups.
     */
    private String tagType;// 分享所在列表
    private TagPopWindow window;
    public String timeFomat = "时间：%s";// 时间格式化
    public String addressFormat = "地点：%s";// 地点格式化
    private ShareHideMenuLayout share_item_hide_menu_LL;

    /**
     * Guards the like button: cleared when a like request is sent and set back to true in the
     * service callback, so taps in between only show a toast.
     */
    private boolean iscliable = true;// 在不让用户点赞过于频繁
    private EmptyDataView emptyDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be missing; initData can still replace it with a cached share or build one
        // from src_id.
        shareDetail = (Share) getIntent().getSerializableExtra(PUT_SHARE);
        init();
    }

    private void init() {
        // initView must run before initListener because the menu click uses the hide-menu layout
        // created there, and initData builds popWindow_comment, which toComment needs.
        initView();
        initData();
        initListener();
    }

    private int pos = -1;

    private void initView() {
        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "详情");
        // The tag given to setCacheTag is the same key later passed to getBitmapUtil and
        // clearCache, so attachment images share one cache that onDestroy empties.
        share_fileLL.setShowAllPic(true);
        share_fileLL.setCacheTag("3004");
        share_item_hide_menu_LL = new ShareHideMenuLayout(this);
    }

    private void initData() {
        // Registering lets update() receive event messages; onDestroy unregisters the same
        // instance.
        ShareFragment.observable.register(this);

        mClubPostService = new ClubPostService(this);
        mShareService = new ShareService(this);

        emptyDataView = new EmptyDataView(this);

        isEnt = getIntent().getBooleanExtra("isEnt", false);

        // Sets enterprise mode before the first fetch, so getShareDetail already runs with type
        // ENT and the global entId; the fetch callback later overrides both from the share's own
        // ent_id.
        if (isEnt || LessonDetailEntrance.isFromEnterpriseEntrance(0)) {
            mShareService.setShareType("ENT");
            mShareService.setEntId(ApplicationInfo.entId);
        }

        position = getIntent().getIntExtra("position", -1);
        src_id = getIntent().getIntExtra("src_id", -1);
        tagType = getIntent().getStringExtra("tag");// 标记从哪个列表来
        // A cached list entry wins over the intent extra: with position 3 and a non-null cache
        // entry at 3 for tagType, that cached Share replaces whatever the extra held.
        if (position != -1 && ApplicationInfo.getInstance().getData(tagType, position) != null) {
            shareDetail = (Share) ApplicationInfo.getInstance().getData(tagType, position);
        }
        if (shareDetail != null) {
            // Clears list data held on the object before fetching, then loads with a progress
            // dialog.
            shareDetail.clearListData();
            loadShareComment(true);
        }

        // Only an id is known here, so a bare Share carrying just share_id is fetched; the
        // callback relies on the response for every other field.
        if (shareDetail == null && src_id != -1) {
            shareDetail = new Share();
            shareDetail.setShare_id(src_id);
            loadShareComment(true);
        }

        // The popup gets the same Share instance and service this activity uses.
        popWindow_comment = new CommentPopWindow(this, shareDetail, mShareService);
    }

    private void initListener() {
        // 隐藏、弹出菜单
        share_show_menu_rbRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set on every click; it keeps the radio button's checked state
                // equal to the menu's collapsed state.
                share_item_hide_menu_LL.setMenuCollapseListener(new ShareHideMenuLayout.MenuCollpsedChangedListener() {
                    @Override
                    public void menuCollpsedChanged(boolean isCollapsed) {
                        share_show_menu_rbRB.setChecked(isCollapsed);
                    }
                });
                // setShare is called on each tap so the menu always acts on the current
                // shareDetail; toggle opens or closes it against show_menuLL.
                share_item_hide_menu_LL.setShare(shareDetail);
                share_item_hide_menu_LL.toggle(show_menuLL);
            }
        });
        // 评论详情页面中评论列表点击监听
        commentLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into shareDetail.getComment(), the list the
                // adapter was built on; a row whose commenter is named N opens the popup prefilled
                // with "@N:".
                String comment = "@" + shareDetail.getComment().get(position).getName() + ":";
                toComment(comment);
            }
        });
    }

    /**
     * Called only from the fetch callback, once the creator is known.
     */
    private void setUserInfo() {
        userNameTV.setText(shareDetail.getCreate_user().getName());// 用户名
        ImageLoader2.displayImage(shareDetail.getCreate_user().getPhoto(), userPhotoIV);
    }

    private void setShareBodyInfo() {

        mShareReferLayout.setShareReferInfo(shareDetail);

        // This sets the forward layout's visibility, but the source check below sets it again, so
        // in the end visibility depends only on whether a valid source share exists.
        toggleServiceShareLayout(shareDetail);

        share_timeTV.setText(shareDetail.getTimeWorked());// 创建时间

        if (StringUtils.isEmpty(shareDetail.getContent())) {
            share_content_TV.setVisibility(View.GONE);
        } else {
            share_content_TV.setText(shareDetail.getContentWorked(this, share_content_TV));
        }
        share_fileLL.setBitmapUtil(ImageLoader2.getBitmapUtil("3004"));
        // 设置附件
        share_fileLL.setFiles(shareDetail.getFile());
        // 设置转发内容
        if (shareDetail.getSrc() == null || shareDetail.getSrc().getShare_id() <= 0) {
            share_trans_layoutLL.setVisibility(View.GONE);
        } else {
            share_trans_layoutLL.setVisibility(View.VISIBLE);
            share_trans_layoutLL.setBitmapUtil(ImageLoader2.getBitmapUtil("3004"));
            share_trans_layoutLL.setTransShare(shareDetail.getSrc());
        }

        // 给分享分类
        addTag();
    }

    private void addTag() {
        // Only the share's creator gets editable tags, via setEditable below.
        boolean isOwn = shareDetail.getUser_id() == UserManager.getCurrentUser().getUser_id();
        shareTags.removeAllViews();
        TagFlowUtils.TagFlowBuilder builder = new TagFlowUtils.Builder(this).setContainer(shareTags)
                .setTags((ArrayList) shareDetail.getTag())
                .setMaxWidth(TagFlowUtils.getMaxWidth(this))
                .setOnTagClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enterprise shares open the tag and department list instead of the tag
                        // popup; the return keeps the popup from also opening.
                        if (TextUtils.equals(mShareService.getShareType(), "ENT")) {
                            Intent intent = new Intent(ShareDetailActivity.this, EntTagAndDeptListActivity.class);
                            intent.putExtra(EntTagAndDeptListActivity.ENTID, mShareService.ent_id);
                            intent.putExtra(EntTagAndDeptListActivity.SHARE, shareDetail);
                            intent.putExtra(EntTagAndDeptListActivity.SHAREID, String.valueOf(shareDetail.getShare_id()));
                            startActivity(intent);
                            return;
                        }
                        TagPopWindow window = new TagPopWindow.Builder()
                                .context(ShareDetailActivity.this)
                                .share(shareDetail)
                                .callBack(new TagPopWindow.TagCallBack() {
                                    @Override
                                    public void saveSucced(TagPopWindow tagpopwindow) {
                                        // After a successful save the body is rebuilt, which calls
                                        // addTag again with the updated tags.
                                        shareTags.removeAllViews();
                                        setShareBodyInfo();
                                    }
                                })
                                .build();
                        window.init();
                        window.show(v);
                    }
                });

        TagFlowUtils.showTags(builder.setEditable(isOwn));
    }

    /**
     * Zero counts show a word label instead of a number; other counts go through
     * DensityUtils.formatCount with 9999 as its cap argument.
     */
    private void setShareOperationInfo() {
        if (shareDetail.getComment_num() == 0) {
            share_comRB.setText("评论");// 评论数量
        } else {
            share_comRB.setText(DensityUtils.formatCount(shareDetail.getComment_num(), 9999));
            // Keeps the "N人评价" header in step with the count; the fetch callback calls it again
            // after this.
            initCommentNum();
        }

        if (shareDetail.getForward_num() == 0) {
            share_transRB.setText("转发");// 转发数量
        } else {
            share_transRB.setText(DensityUtils.formatCount(shareDetail.getForward_num(), 9999));
        }

        addTag();// 设置标签

        setZanData();// 设置点赞相关数据
    }

    private void setZanData() {
        // The checked state reflects whether the current user has liked the share.
        share_zanRB.setChecked(shareDetail.isHas_like());
        if (shareDetail.getLike_num() == 0) {
            share_zanRB.setText("赞");// 点赞数量
        } else {
            share_zanRB.setText(DensityUtils.formatCount(shareDetail.getLike_num(), 9999));
        }
    }

    /**
     * Empties any comments held from before, so the list handed to the new adapter holds only what
     * this fetch leaves in it.
     */
    private void loadShareComment(boolean showProgressDialog) {
        if (shareDetail.getComment() != null) {
            shareDetail.getComment().clear();
        }
        mShareService.setShowProgressDialog(showProgressDialog);
        mShareService.getShareDetail(this, shareDetail, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... value) {
                setUserInfo();
                setShareBodyInfo();
                setShareOperationInfo();
                // A new adapter is built on each load over shareDetail.getComment(), the same list
                // the row click reads.
                commentAdapter = new CommentListAdapter(ShareDetailActivity.this, shareDetail.getComment());
                commentAdapter.setDetailMode(true);
                commentLV.setAdapter(commentAdapter);
                // Recomputes the service state from the fetched share: an empty ent_id means an
                // ordinary share, otherwise ENT with that id; the tag click reads this type.
                if (TextUtils.isEmpty(shareDetail.getEnt_id())) {
                    mShareService.setShareType("");
                } else {
                    mShareService.setShareType("ENT");
                    mShareService.setEntId(shareDetail.getEnt_id());
                }

                initZan();
                initCommentNum();
            }
        });
    }

    /**
     * One handler serves the like, comment and forward buttons and the author header, bound
     * through OnClickInject.
     */
    @OnClickInject(value = {R.id.share_item_zan, R.id.share_com, R.id.share_trans, R.id.top_rl})
    public void clickMethod(View v) {
        switch (v.getId()) {
            case R.id.share_item_zan:
                // The flag is cleared before the request and restored only in a callback, so a
                // second tap before the reply only shows the toast.
                if (iscliable) {
                    iscliable = false;
                    // 圈子动态点赞
                    if (post != null && mClubPostService != null) {
                        // Circle-post likes update only the button, not the list of liker names.
                        mClubPostService.likeSchoolMateRingShare(this, post, post.getZanAction(), new AbsService.ServiceCallback() {
                            @Override
                            public void callback(Object... value) {
                                iscliable = true;
                                share_zanRB.setChecked(post.isHas_like());
                                if (post.getLike_num() == 0) {
                                    share_zanRB.setText("赞");
                                } else {
                                    share_zanRB.setText(post.getLike_num() + "");
                                }
                            }
                        });
                    }
                    // 分享点赞
                    else {
                        if (shareDetail == null || mShareService == null) {
                            break;
                        }
                        // getZanAction chooses like or unlike from the share's current state; the
                        // callback then syncs the button and the local liker list.
                        mShareService.zanShare(this, shareDetail, shareDetail.getZanAction(),
                                new AbsService.ServiceCallback() {
                                    @Override
                                    public void callback(Object... value) {
                                        iscliable = true;
                                        share_zanRB.setChecked(shareDetail.isHas_like());
                                        // With zero likes the local list is emptied, so initZan
                                        // hides the name line.
                                        if (shareDetail.getLike_num() == 0) {
                                            share_zanRB.setText("赞");
                                            if (shareDetail.getLike() != null) {
                                                shareDetail.getLike().clear();
                                            }
                                        } else {
                                            share_zanRB.setText(shareDetail.getLike_num() + "");
                                            if (shareDetail.getLike() == null) {
                                                shareDetail.setLike(new ArrayList<LikeEntity>());
                                            }
                                            // has_like false after the toggle means the current
                                            // user just unliked; the first entry with their id is
                                            // removed, and the break right after remove stops
                                            // iterating a list that was just changed, which would
                                            // otherwise throw ConcurrentModificationException.
                                            if (!shareDetail.isHas_like()) {
                                                int i = 0;
                                                for (LikeEntity entity : shareDetail.getLike()) {
                                                    // LikeEntity holds user ids as strings, so the
                                                    // current user's numeric id is converted before
                                                    // comparing.
                                                    if (entity.getUser_id().equals(String.valueOf(UserManager.getCurrentUser().getUser_id()))) {
                                                        shareDetail.getLike().remove(i);
                                                        break;
                                                    }
                                                    i++;
                                                }
                                            } else {
                                                // On a like, the current user is appended with name
                                                // and photo, so their name appears without a
                                                // refetch.
                                                LikeEntity likeEntity = new LikeEntity();
                                                likeEntity.setUser_id(String.valueOf(UserManager.getCurrentUser().getUser_id()));
                                                likeEntity.setName(UserManager.getCurrentUser().getName());
                                                likeEntity.setPhoto(UserManager.getCurrentUser().getPhoto());
                                                shareDetail.getLike().add(likeEntity);
                                            }
                                        }
                                        // Rebuilds the clickable name line from the updated list.
                                        initZan();
                                    }
                                });
                    }
                } else {
                    ToastUtils.show(this, "您的操作过于频繁!");
                }
                break;
            case R.id.share_com:
                toComment("");
                break;
            case R.id.share_trans:
                // Forwarding passes only position and tag; ShareTransActivity has to find the
                // share through them.
                Intent transIntent = new Intent();
                transIntent.setClass(ShareDetailActivity.this, ShareTransActivity.class);
                transIntent.putExtra("position", position);
                transIntent.putExtra("tag", tagType);
                startActivity(transIntent);
                break;
            case R.id.top_rl:
                Intent intent = new Intent();
                intent.setClass(ShareDetailActivity.this, PersonalHomePageActivity.class);
                // Tapping the author header opens the creator's home page by user id.
                intent.putExtra("user_id", shareDetail.getUser_id());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void toComment(String txt) {
        // 在底部显示
        popWindow_comment.showAtLocation(share_comRB, Gravity.BOTTOM, 0, 0);
        // 弹出“评论”框时自动弹出键盘
        popWindow_comment.setText(txt);
        popWindow_comment.showKeyBorad();
    }

    @Override
    public void update(EventMessage eventMessage) {
        String action = eventMessage.getAction();
        // The list-update event only rebuilds the body from the data already held, while the
        // broadcast path below fetches again.
        if (EventKeys.getKey("2002").equals(action)) {
            onBackLa();
        } else if (EventKeys.getKey("ACTION_UPDATE_SHARE_LIST").equals(action)) {
            shareTags.removeAllViews();
            setShareBodyInfo();
        }
    }

    @Override
    public void handlerBoradCastReceiver(final Intent intent) {
        String action = intent.getStringExtra("action");
        Bundle bundle = intent.getExtras();
        if ("ACTION_UPDATE_SHARE_LIST".equals(action)) {// 重新加载分享详情
            // Comments and tags are cleared first; the callback then refreshes counts and tags and
            // notifies the existing adapter, whose list is this same comment list.
            if (shareDetail.getComment() != null) {
                shareDetail.getComment().clear();
            }
            if (shareDetail.getTag() != null) {
                shareDetail.getTag().clear();
            }
            mShareService.getShareDetail(this, shareDetail, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... value) {
                    setShareOperationInfo();// 更新操作界面和分类标签，并刷新评论列表
                    commentAdapter.notifyDataSetChanged();
                }
            });
        } else if ("1002".equals(bundle.getString("action"))) {// 更新
            // forRem, desc and page_num from the broadcast tell the attachment layout which digest
            // to update and with what page and text.
            String markedContent = bundle.getString("desc");
            int page = bundle.getInt("page_num");
            int forRem = bundle.getInt("forRem");
            share_fileLL.updateDigestPageAndDesc(forRem, markedContent, page);// 及时更新附件摘要page
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any audio still playing, empties the image cache tag used by this page, and
        // unregisters from the observable.
        if (AudioPlayManager.getInstance().isPlaying()) {
            AudioPlayManager.getInstance().stop();
        }

        ImageLoader2.clearCache("3004");
        ShareFragment.observable.unregister(this);
    }

    /**
     * Builds a line like "A、B 2人觉得很赞": names are joined by 、, the last is followed by a space,
     * then the count; with no likes the line is hidden.
     */
    private void initZan() {
        List<LikeEntity> list = shareDetail.getLike();
        if (list == null || list.size() == 0) {
            zanTextView.setVisibility(View.GONE);
            return;
        }

        int i = 0;
        String str = "";
        for (final LikeEntity like : list) {
            if (i < list.size() - 1) {
                str = str + like.getName() + "、";
            } else {
                str = str + like.getName() + " ";
            }
            i++;
        }

        str = str + list.size() + "人觉得很赞";

        SpannableString sp = new SpannableString(str);
        // Each name's span is found by searching for its separator: for "A、B 2人觉得很赞", the first
        // pass finds 、 at index 1 and spans 0 to 2, start becomes 2, and the second finds the
        // space at 3 and spans 2 to 4.
        int start = 0;
        int end = 0;
        for (final LikeEntity like : list) {

            end = str.indexOf("、", start);
            if (end < 0) {
                end = str.indexOf(" ", start);
                if (end < 0) {
                    // If neither separator is found after start, the method returns without adding
                    // more spans.
                    return;
                }
            }
            sp.setSpan(new ClickableSpan() {
                // Drops the underline and colors names with user_name_bg.
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);// 去下划线
                    ds.setColor(ShareDetailActivity.this.getResources().getColor(R.color.user_name_bg));
                };

                @Override
                public void onClick(View widget) {
                    ToastUtils.show(ShareDetailActivity.this, like.getName());
                    // A liker without a user id only gets the toast, with no navigation.
                    if (like.getUser_id() != null) {
                        Intent intent = new Intent();
                        intent.setClass(ShareDetailActivity.this, PersonalHomePageActivity.class);
                        intent.putExtra("user_id", like.getUser_id());
                        startActivity(intent);
                    }
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            zanTextView.setVisibility(View.VISIBLE);
            zanTextView.setText(sp);
            // LinkMovementMethod is needed for ClickableSpan taps to reach onClick.
            zanTextView.setMovementMethod(LinkMovementMethod.getInstance());
            start = end + 1;
        }
    }

    /**
     * The "N人评价" header is shown only for a nonzero count.
     */
    private void initCommentNum() {
        if (shareDetail.getComment_num() == 0) {
            commentNumTextView.setVisibility(View.GONE);
        } else {
            commentNumTextView.setVisibility(View.VISIBLE);
            String comm = shareDetail.getComment_num() + "人评价";
            commentNumTextView.setText(comm);
        }
    }

    private void toggleServiceShareLayout(Share share) {
        mServiceShareLinkLayout.setShareLinkInfo(share);
        // A share of type "H" with no valid forwarded source hides the forward block; any other
        // share shows it.
        if (share != null
                && "H".equals(share.getType())
                && (share.getSrc() == null || share.getSrc().getShare_id() <= 0)) {
            share_trans_layoutLL.setVisibility(View.GONE);
        } else {
            share_trans_layoutLL.setVisibility(View.VISIBLE);
        }
    }
}
