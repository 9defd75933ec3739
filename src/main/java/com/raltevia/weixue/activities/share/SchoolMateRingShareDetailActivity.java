/*
 * Shows one schoolmate-ring post with its author, text, files, like and comment counts and a
 * comment list, plus a collapsible operations menu. initData finds the Post in ApplicationInfo's
 * cache by the tag and position extras or, failing that, builds a bare Post from the src_id extra.
 * loadShareComment then asks ClubPostService for the detail, and only that callback fills the
 * views and creates the comment adapter. Clicks like the post or open the comment, forward or
 * author screens. An event from SchoolMateRingDetailActivity.observable closes the screen, and
 * update broadcasts redraw the counts and comments.
 */
package com.raltevia.weixue.activities.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.OnClick;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.comment.CommentAdapter;
import com.raltevia.weixue.activities.CommentActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.share.ShareFilesLayout;
import com.raltevia.weixue.definedview.share.ShareHideMenuLayout;
import com.raltevia.weixue.definedview.share.ShareTransLayout;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;

@InjectedActivity
@ContentLayout(R.layout.share_detail)
public class SchoolMateRingShareDetailActivity extends BaseActivity {

    /**
     * Created in initData and used for the detail load and the like request.
     */
    private ClubPostService service;

    /**
     * Either the cached Post at tag/position or a new Post holding only src_id; it stays null when
     * neither extra applies.
     */
    private Post shareDetail;

    /**
     * Stays null until the first detail load completes; the broadcast handler checks for that.
     */
    private CommentAdapter commentAdapter;

    // 动态内容部分start
    @ViewInject(R.id.userName)
    private TextView userNameTV;

    @ViewInject(R.id.userPhoto)
    private ImageView userPhotoIV;

    @ViewInject(R.id.share_time)
    private TextView share_timeTV;

    @ViewInject(R.id.share_content_tv)
    private TextView share_content_TV;

    @ViewInject(R.id.share_file)
    private ShareFilesLayout share_fileLL;

    @ViewInject(R.id.share_trans_layout)
    private ShareTransLayout share_trans_layoutLL;

    @ViewInject(R.id.share_trans_ll)
    private LinearLayout transLL;

    @ViewInject(R.id.share_item_zan)
    private RadioButton share_zanRB;

    @ViewInject(R.id.share_item_zan_ll)
    private LinearLayout zanLL;

    @ViewInject(R.id.share_trans)
    private RadioButton share_transRB;

    @ViewInject(R.id.share_com)
    private RadioButton share_comRB;

    @ViewInject(R.id.share_com_ll)
    private LinearLayout comLL;
    // 动态内容部分end

    @ViewInject(R.id.share_detail_comment_lv)
    private ListView commentLV;

    /**
     * position and tagType are the ApplicationInfo cache keys, also forwarded to later screens; -1
     * means the extra was not passed.
     */
    private int position;
    private String tagType;
    private int src_id;

    // 显示隐藏操作相关
    @ViewInject(R.id.share_show_menu_ll)
    private LinearLayout show_menuLL;
    @ViewInject(R.id.share_show_menu_rb)
    private RadioButton share_show_menu_rbRB;
    /**
     * Built in initView rather than injected, and reconfigured on each menu click.
     */
    private ShareHideMenuLayout share_item_hide_menu_LL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
    }

    /**
     * initView must create the hidden menu before initListener's handler can use it, and initData
     * starts the only detail load.
     */
    private void init() {
        this.initView();
        this.initData();
        this.initListener();
    }

    private void initView() {
        TitleBarUtils.initTitleBar(this, true);
        TitleBarUtils.setTitleText(this, "学友圈分享详情");
        // The forward row is hidden here and the forward layout again in setShareBodyInfo.
        this.transLL.setVisibility(View.GONE);
        share_item_hide_menu_LL = new ShareHideMenuLayout(this);
    }

    private void initData() {
        SchoolMateRingDetailActivity.observable.register(this);
        this.service = new ClubPostService(this);
        this.position = getIntent().getIntExtra("position", -1);
        this.tagType = getIntent().getStringExtra("tag");
        // The message list puts src_id as an int.
        this.src_id = getIntent().getIntExtra("src_id", -1);

        // A cache hit starts with a fresh empty comment list before the detail is loaded.
        if (this.position != -1 && ApplicationInfo.getInstance().getData(this.tagType, this.position) != null) {
            this.shareDetail = (Post) ApplicationInfo.getInstance().getData(this.tagType, this.position);
            shareDetail.setComment(new ArrayList<>());
        } 

        if (null != shareDetail) {
            shareDetail.clearListData();
            this.loadShareComment();
        } 

        // Fallback when only src_id is passed, as from the message list; the Post carries just its
        // id until the load fills it. Because this runs only when the cache gave nothing, at most
        // one load starts, and with both extras at -1 none does.
        if (null == shareDetail && src_id != -1) {
        	shareDetail = new Post();
        	shareDetail.setPost_id(src_id);
        	this.loadShareComment();
        } 
    }

    private void initListener() {
    	share_show_menu_rbRB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each click reapplies the post and flags: report and share are always off, and
				// delete is turned off when the current user's id differs from the post's user_id.
				share_item_hide_menu_LL.setPost(shareDetail);
				share_item_hide_menu_LL.setCanReport(false);
				share_item_hide_menu_LL.setCanShare(false);
				if (null != shareDetail)
				{
					if (UserManager.getCurrentUser().getUser_id() != shareDetail.getUser_id())
					{
						share_item_hide_menu_LL.setCanDelete(false);
					}
				}
				share_item_hide_menu_LL.toggle(show_menuLL);
				
				// Keeps the radio button's checked state equal to the menu's collapsed state.
				share_item_hide_menu_LL.setMenuCollapseListener(new ShareHideMenuLayout.MenuCollpsedChangedListener() {
					
					@Override
					public void menuCollpsedChanged(boolean isCollapsed) {
						share_show_menu_rbRB.setChecked(isCollapsed);
					}
				});
			}
		});
    }

    /**
     * These three setters assume shareDetail and its creator are filled, so they are called only
     * from service callbacks.
     */
    private void setUserInfo() {
        this.userNameTV.setText(this.shareDetail.getCreate_user().getName());
        ImageLoader2.display(this.shareDetail.getCreate_user().getPhoto(), this.userPhotoIV);
    }

    private void setShareBodyInfo() {
        this.share_timeTV.setText(this.shareDetail.getTimeWorked());
        this.share_content_TV.setText(this.shareDetail.getContentWorked(this));
        // The bitmap helper is keyed by tagType, the same key released in onDestroy.
        this.share_fileLL.setBitmapUtil(ImageLoader2.getBitmapUtil(tagType));
        this.share_fileLL.setFiles(this.shareDetail.getFile());
        // 这里逻辑特殊处理
        this.share_trans_layoutLL.setVisibility(View.GONE);
    }

    private void setShareOperationInfo() {
        this.share_zanRB.setChecked(shareDetail.isHas_like());
        this.share_zanRB.setText(shareDetail.getLike_num() + "");
        this.share_comRB.setText(shareDetail.getComment_num() + "");
    }

    private void loadShareComment() {
    	// Empties any comment list from an earlier load first; a null list is left as is.
    	if (shareDetail.getComment() != null) {
    		shareDetail.getComment().clear();
    	}
        this.service.getSchoolMateRingSpeechDetail(this, this.shareDetail, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... result) {
                SchoolMateRingShareDetailActivity.this.setUserInfo();
                SchoolMateRingShareDetailActivity.this.setShareBodyInfo();
                SchoolMateRingShareDetailActivity.this.setShareOperationInfo();
                // Each completed load builds a new adapter over the same Post, replacing any
                // earlier one.
                SchoolMateRingShareDetailActivity.this.commentAdapter = new CommentAdapter(SchoolMateRingShareDetailActivity.this,
                                                                                  SchoolMateRingShareDetailActivity.this.shareDetail);
                SchoolMateRingShareDetailActivity.this.commentLV.setAdapter(SchoolMateRingShareDetailActivity.this.commentAdapter);
            }
        });
    }
    
    @OnClick({ R.id.share_zan, R.id.share_com, R.id.share_trans, R.id.top_rl })
    public void clickMethod(View v) {
        switch (v.getId()) {
        case R.id.share_zan:
            // getZanAction supplies the action sent with the request; on reply only the like and
            // comment counts are redrawn.
            this.service.likeSchoolMateRingShare(this, this.shareDetail, this.shareDetail.getZanAction(), new AbsService.ServiceCallback() {

                @Override
                public void callback(Object... result) {
                    SchoolMateRingShareDetailActivity.this.setShareOperationInfo();
                }
            });
            break;
        case R.id.share_com:
            // Passes the cache keys this screen was opened with.
            Intent comment = new Intent();
            comment.setClass(SchoolMateRingShareDetailActivity.this, CommentActivity.class);
            comment.putExtra("position", this.position);
            comment.putExtra("tag", this.tagType);
            this.startActivity(comment);
            break;
        // Author header: opens the profile for the post's user_id.
        case R.id.top_rl:
    		Intent intent = new Intent();
    		intent.setClass(this,PersonalHomePageActivity.class);
    		intent.putExtra("user_id", shareDetail.getUser_id());
    		startActivity(intent);
    		break;
        case R.id.share_trans:
            // The forward screen gets only position, not the tag.
            Intent trans = new Intent();
            trans.setClass(SchoolMateRingShareDetailActivity.this, ShareTransActivity.class);
            trans.putExtra("position", this.position);
            this.startActivity(trans);

            break;
        default:
            break;
        }
    }
    
    @Override
    public void update(EventMessage event) {
    	String action = event.getAction();
    	// Only the 2002 event key is handled; it closes this screen through onBackLa.
    	if (EventKeys.key("2002").equals(action)){
        	this.onBackLa();
        }
    }
    @Override
    public void handlerBoradCastReceiver(Intent intent) {
    	// Broadcasts are ignored before the first load because the adapter does not exist yet;
    	// afterwards counts and comment rows are redrawn from shareDetail.
    	if("ACTION_UPDATE_LIST".equals(intent.getStringExtra("action")) && this.commentAdapter != null){
    		setShareOperationInfo();
    		this.commentAdapter.notifyDataSetChanged();
    	}
    }

    @Override
    protected void onDestroy() {
        // Releases the image helper for tagType and stops event delivery after the base teardown.
        super.onDestroy();
        ImageLoader2.release(tagType);
        SchoolMateRingDetailActivity.observable.unregister(this);
    }
}
