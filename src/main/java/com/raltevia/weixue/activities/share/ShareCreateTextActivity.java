/*
 * Composes a note or share from text, pictures, a video, a voice recording or a service link, plus
 * its target book or lesson, visibility scope, clubs and tags. init reads the launching intent's
 * extras into fields, then initView, initData and initListener build the screen in that order,
 * since each later step reads fields or views the earlier ones set. Choices made in child
 * activities come back through onActivityResult and broadcasts and are stored in fields that
 * saveShare reads when the publish button is pressed. Online, saveShare either hands a
 * ServiceShareRequestParam back to the caller in link mode or sends RequestParams through
 * ShareService. Offline, saveToDB writes a Share or club Post row on a background executor and
 * copies attachments into a folder named after the creation time.
 */
package com.raltevia.weixue.activities.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.OnClickInject;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.activities.VideoListActivity;
import com.raltevia.weixue.activities.enterprise.EntTagAndDeptListActivity;
import com.raltevia.weixue.activities.learn.LearnSelectedNoteBookAcitvity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.dao.DaoAsynHelper;
import com.raltevia.weixue.dao.DaoBase;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.PopMenuView;
import com.raltevia.weixue.definedview.TagPopWindow;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.definedview.share.YuYinLayout;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.FileItem;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.Post;
import com.raltevia.weixue.entity.ServiceShareRequestParam;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.Tag;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.BaseFragmentManager;
import com.raltevia.weixue.entity.model.ExpressionView;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.io.FileStreamUtils;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubPostService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.AudioPreparer;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TagFlowUtils;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.ViewUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.VideoUtil;
import com.raltevia.weixue.utils.AvatarLoader;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 发文字版的笔记
 */
@ContentLayout(value = R.layout.share_create_text_layout)
@InjectedActivity
public class ShareCreateTextActivity extends BaseActivity implements
        SharePictureAdapter.PictureRemoveListener, ExpressionView.OnSelectExpression {
    /**
     * Pictures picked in AlbumsActivity (request 5), copied from its static list; saveAttach
     * copies each of their files into the local share folder when saving offline.
     */
    public ArrayList<UploadPicture> albumlist = new ArrayList<UploadPicture>();
    @ViewInject(value = R.id.share_create_text_et)
    private EditText textET;
    @ViewInject(value = R.id.share_create_text_pictures_gv)
    private MyGridView picGV;
    @ViewInject(value = R.id.share_create_yuyin_yy)
    private YuYinLayout yuyinLL;
    @ViewInject(value = R.id.check_scope_tv)
    private TextView checkScope;
    @ViewInject(value = R.id.check_club_tv)
    private TextView checkClub;
    @ViewInject(value = R.id.tag_scrollview)
    private HorizontalScrollView tagScrollView;
    @ViewInject(value = R.id.select_tags_parent)
    private LinearLayout tags_parent;
    @ViewInject(value = R.id.save_to_name_tv)
    private TextView saveToNameTV;
    @ViewInject(value = R.id.bp_tag)
    private ImageButton bq_tag;
    @ViewInject(value = R.id.create_km_bq_ll)
    private LinearLayout bq_ll;
    @ViewInject(value = R.id.select_tags)
    private View selectTags;
    @ViewInject(value = R.id.addPic)
    private TextView addPicPrompt;
    /**
     * Book page number as text, from the "page_num" extra, the save-to result or the page dialog;
     * empty or "0" makes valideInfo ask for one before a book digest can be sent.
     */
    private String bookPageNum = "";
    /**
     * Visibility scope sent as "scope": "A" by default, changed to "M" or "F" by the people popup.
     */
    private String scope = "A";
    /**
     * This and the next three id strings come from the SELECT_CLUB result (club_ids may also come
     * from the "club_ids" extra); saveShare sends each only when it is non-empty.
     */
    private String user_ids = "";
    private String club_ids = "";
    private String workmatesId = "";
    private String ent_ids = "";
    /**
     * 选中的标签
     */
    private String tag_ids;
    /**
     * Set only by the SELECT_TAGS result; split on commas to draw the chips and sent as
     * "tag_names".
     */
    private String tagNames;
    /**
     * Enterprise id from the "ent_id" extra; when non-empty the service type becomes "ENT" and the
     * people selector is hidden. saveShare sends it as "ent_id" in every online post.
     */
    private String entID = "";
    /**
     * Local path of the video returned by VideoListActivity; when set, saveAttach copies only this
     * file and ignores recordings and album pictures.
     */
    private String path;

    public static final int DISGEST = 1;
    public static final int TEXT = 2;
    public static final int VEDIO = 3;
    public static final int VOICE = 4;
    /**
     * Replaced in init by the "share_type" extra, falling back to TYPES[0]; decides which widgets
     * show, which checks run and which params are sent.
     */
    private String shareType = ShareTypeConstants.TYPES[0];

    public static BaseFragmentManager fragmentManager;

    private ShareService mShareService;
    private ClubPostService mClubPostService;
    private SharePictureAdapter addPicAdapter;
    /**
     * Request code for VideoListActivity; it differs from the other request codes so
     * onActivityResult can tell the results apart.
     */
    private int SELECT_VEDIO_REQUEST_CODE = 300;

    private String saveToName;
    private int lessonId;
    private int bookId;
    private TagPopWindow window;
    /**
     * Popups built lazily on first use by initSelectPeoplePop and initSyncToFirstPop, and released
     * in onDestroy.
     */
    private PopMenuView selectPeople, syncToFirst;
    /**
     * When true, the grid's add cell opens ShareCreateDigestActivity with ADDMORE instead of the
     * album picker.
     */
    private boolean isComeDisgestIB;
    private int bookMaxPageNum;
    /**
     * True while the expression panel is shown; set only when an animation ends, so a tap during
     * the animation still sees the old value.
     */
    protected boolean isshowbq;
    private Animation pushOutDown;
    private Animation pushInDown;
    @ViewInject(value = R.id.create_km_viewpager)
    private ViewPager bq_viewpg;
    @ViewInject(value = R.id.check_club_left)
    private TextView check_club_left;
    @ViewInject(value = R.id.create_km_firstPage_select)
    private ImageView first_select;
    @ViewInject(value = R.id.create_km_secondPage_select)
    private ImageView second_select;
    @ViewInject(value = R.id.create_km_threePage_select)
    private ImageView three_select;
    @ViewInject(value = R.id.select_people)
    private View selectPeopleRl;
    @ViewInject(value = R.id.select_club)
    private View selectClubs;

    /**
     * Order matters: index 0 maps to scope "A", index 1 to "M", anything else to "F".
     */
    private String[] selectlimit = {"所有人可见", "仅自己可见", "仅好友可见"};
    /**
     * In club mode, index 0 sets sync_public to "1" and index 1 sets it to "0".
     */
    private String[] sync = {"是", "否"};

    /**
     * From the "flag" extra; "CLUB" switches the screen to club mode, and any non-empty flag makes
     * an offline save write a Post instead of a Share.
     */
    private String flag = "";
    /**
     * Sent as "sync_public" in every online post; "0" unless the club sync popup picks the first
     * option.
     */
    private String sync_public = "0";
    private String book_ids;
    /**
     * Read from the intent only when a flag is given; its refer fields are shown as the target and
     * copied into the offline Post.
     */
    private Club club;

    /**
     * From the ISSHOWSYN extra: shows the club selector in enterprise mode, sends tag taps to the
     * enterprise tag list, and replaces "ent_ids" with "share_self" in saveShare.
     */
    private boolean isShowSyn;
    WxDefineDialog pageDlg;
    /**
     * Held in a field because both the background insert and the UI-thread follow-up in
     * saveOffPost read it.
     */
    private Post offPost;
    private TextView mLessonTeacherTv;
    private CheckedTextView mLessonTypeTv;
    private ImageView mServiceLinkImg;
    private TextView mServiceLinkContent;
    /**
     * True only after the link layout is built; then saveShare returns its params to the caller
     * instead of uploading.
     */
    private boolean mIsShareLink;
    /**
     * From "temp_post_id" (-1 when absent) and used as the id of the offline Post.
     */
    private int tempPostId;
    private LinkedHashMap<String, FileItem> file_maps;
    /**
     * Intent extra key read into isShowSyn.
     */
    public static String ISSHOWSYN = "ISSHOWSYN";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Both animations must exist before initListener attaches their end listeners.
        pushInDown = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
        pushOutDown = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
        shareType = getIntent().getStringExtra("share_type");

        // Read here only to show the book name; initData reads the same extra again.
        bookId = this.getIntent().getIntExtra("book_id", -1);
        if (bookId != -1) {
            saveToNameTV.setText(getIntent().getStringExtra("book_name"));
        }
        isComeDisgestIB = this.getIntent().getBooleanExtra(
                "isComeDisgestIB", false);


        if (shareType == null) {
            shareType = ShareTypeConstants.TYPES[0];
        }
        // A non-empty flag is the only case in which the club, temp post id and flag fields are
        // filled.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("flag"))) {
            flag = getIntent().getStringExtra("flag");
            club = (Club) getIntent().getSerializableExtra("club");
            tempPostId = getIntent().getIntExtra("temp_post_id", -1);
            checkScope.setText(sync[0]);
        }

        // These extras must be read before initView and initData, which branch on entID, flag and
        // isShowSyn.
        entID = this.getIntent().getStringExtra("ent_id");
        book_ids = getIntent().getStringExtra("book_ids");
        isShowSyn = getIntent().getBooleanExtra(ISSHOWSYN, false);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Back in the title bar asks for confirmation when canExit reports unsent content,
        // otherwise leaves directly.
        TitleBarUtils.setLeftButton(null, this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean b = canExit();
                if (!b) {
                    promptBack();
                } else {
                    onBackLa();
                }
            }
        });

        // whichOne selects a title: 1 digest, 2 the share title resource, 3 video, 4 voice; any
        // other value uses the "title" extra or a default.
        int whichOne = getIntent().getIntExtra("whichOne", 0);
        if (whichOne == 1) {
            TitleBarUtils.setTitle(this, "书摘");
        } else if (whichOne == 2) {
            TitleBarUtils.setTitle(this, R.string.share_title);

        } else if (whichOne == 3) {
            TitleBarUtils.setTitle(this, "视频");
        } else if (whichOne == 4) {
            TitleBarUtils.setTitle(this, "语音");
        } else {
            String title = getIntent().getStringExtra("title");
            if (title != null) {
                TitleBarUtils.setTitle(this, title);
            } else {
                TitleBarUtils.setTitle(this, "记笔记");

            }
        }
        TitleBarUtils.setTitle(this, "发笔记");
        TitleBarUtils.setRightButton("发表", this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The grid's last cell is the add button, so a count of 1 means no picture was
                // added; only blank text in a TYPES[0] share with no pictures is refused.
                if (textET.getText().toString().trim().equals("")
                        && ShareTypeConstants.TYPES[0]
                        .equals(shareType)
                        && addPicAdapter.getCount() <= 1) {
                    Toast.makeText(ShareCreateTextActivity.this, "发布内容不能为空!",
                            Toast.LENGTH_SHORT).show();
                } else if (NetworkUtils
                        .isConnected(ShareCreateTextActivity.this)) {
                    boolean valide = valideInfo();
                    if (valide) {
                        saveShare();
                    }
                } else {
                    // Without a network the draft is stored locally with no validation.
                    saveToDB();
                }
            }
        });

        // 语音类型：展示语音布局，隐藏输入框和表情按钮
        if (ShareTypeConstants.TYPES[2].equals(shareType)) {
            // The voice layout replaces the text field and the expression button.
            yuyinLL.setVisibility(View.VISIBLE);
            textET.setVisibility(View.GONE);
            bq_tag.setVisibility(View.GONE);
            // 视频类型，提示添加视频
        } else if (ShareTypeConstants.TYPES[3].equals(shareType)) {
            yuyinLL.setVisibility(View.GONE);
            textET.setVisibility(View.VISIBLE);
            addPicPrompt.setText("添加视频");
        } else if (ShareTypeConstants.TYPES[5].equals(shareType)) {
            yuyinLL.setVisibility(View.GONE);
            picGV.setVisibility(View.GONE);
            addPicPrompt.setText("链接");
            // The link views exist only after the ViewStub is inflated, so they must be looked up
            // after inflate().
            ViewStub viewStub = (ViewStub) findViewById(R.id.share_link_container);
            viewStub.inflate();
            mLessonTypeTv = (CheckedTextView) findViewById(R.id.tv_lesson_type);
            mLessonTeacherTv = (TextView) findViewById(R.id.tv_lesson_teacher);
            mServiceLinkImg = (ImageView) findViewById(R.id.share_link_img);
            mServiceLinkContent = (TextView) findViewById(R.id.share_link_content);
            Intent intent = getIntent();
            String title = intent.getStringExtra("ServieLinkTitle");
            String img = intent.getStringExtra("ServieLinkPhoto");
            String lessonType = intent.getStringExtra("lessonType");
            String lessonTeacher = intent.getStringExtra("lessonTeacher");
            mServiceLinkContent.setText(title);
            AvatarLoader.load(img, mServiceLinkImg, DisplayImageOptions.createSimple());
            // An UNDEFINED lesson type leaves the type and teacher views hidden.
            LessonDetail.LESSON_TYPE parseType = LessonDetail.LESSON_TYPE.parseType(lessonType);
            if (parseType != LessonDetail.LESSON_TYPE.UNDEFINED) {
                mLessonTypeTv.setVisibility(View.VISIBLE);
                mLessonTeacherTv.setVisibility(View.VISIBLE);
                ViewUtils.setLessonType(mLessonTypeTv, parseType);
                mLessonTeacherTv.setText(lessonTeacher);
            }
            mIsShareLink = true;


        }
        // Club mode hides the people and tag rows and turns the club row into a yes/no sync
        // choice, starting at the second option to match sync_public "0".
        if (!StringUtils.isEmpty(flag) && "CLUB".equals(flag)) {
            selectPeopleRl.setVisibility(View.GONE);
            selectTags.setVisibility(View.GONE);
            checkClub.setText("否");
            check_club_left.setText("同步到首页");
        }
        // The expression pager gets three page indicators; chosen expressions come back through
        // select().
        ExpressionView expression = new ExpressionView(this);
        List<ImageView> indicators = new ArrayList<ImageView>();
        indicators.add(first_select);
        indicators.add(second_select);
        indicators.add(three_select);
        expression.setViewPager(bq_viewpg, indicators, this);

    }

    private void initData() {
        // The share service is created only once; entID must be known before setShareType runs.
        if (mShareService == null) {
            mShareService = new ShareService(this);
        }
        mClubPostService = new ClubPostService(this);
        if (!StringUtils.isEmpty(entID)) {
            mShareService.setShareType("ENT");
            selectPeopleRl.setVisibility(View.GONE);
            if (!isShowSyn) {
                selectClubs.setVisibility(View.GONE);
            } else {
                selectClubs.setVisibility(View.VISIBLE);
            }
        }

        /**计算图片的可用宽度**/
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Grid width is the screen width less two 20 dp margins; at 3 px per dp a 1080 px screen
        // leaves 1080 - 60 - 60 = 960 px.
        int picWidth = screenWidth - DensityUtils.dip2px(this, 20.0F) - DensityUtils.dp2px(this, 20.0F);
        addPicAdapter = new SharePictureAdapter(this, picWidth, this);
        // With the add button shown, the grid always ends with the add cell that the item listener
        // and canExit rely on.
        addPicAdapter.setShowAddButton(true);
        picGV.setAdapter(addPicAdapter);

        // A digest picture passed in by the caller is added and uploaded right away.
        UploadPicture picture = getIntent().getParcelableExtra(
                "digest");
        bookPageNum = getIntent().getStringExtra("page_num");
        saveToName = getIntent().getStringExtra("save_to_name");
        // lessonId defaults to -1; saveShare and the offline builders prefer bookId when both are
        // set.
        bookId = this.getIntent().getIntExtra("book_id", -1);
        lessonId = getIntent().getIntExtra("lesson_id", -1);
        club_ids = this.getIntent().getStringExtra("club_ids");
        if (!StringUtils.isEmpty(saveToName)) {
            saveToNameTV.setText(saveToName);
        }
        // Set after saveToName, so a club's refer name wins over the save-to name.
        if (club != null && club.getRefer_name() != null) {
            saveToNameTV.setText(club.getRefer_name());
        }
        if (picture != null) {
            initUploadingPics(picture);
        }
    }

    private void initListener() {
        picGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                hideBq();
                // Only the last cell (the add button) opens a picker; taps on pictures are handled
                // by their own views.
                if (position == parent.getCount() - 1) {
                    // Video mode opens the video list, digest mode adds another digest page, and
                    // otherwise the album opens with the paths already added so it can mark them.
                    if ("V".equals(shareType)) {// 视频
                        Intent intent = new Intent();
                        intent.setClass(ShareCreateTextActivity.this,
                                VideoListActivity.class);
                        intent.putExtra("can_take_vedio", true);
                        startActivityForResult(intent,
                                SELECT_VEDIO_REQUEST_CODE);
                    } else if (isComeDisgestIB) {
                        Intent intent = new Intent();
                        intent.setClass(ShareCreateTextActivity.this,
                                ShareCreateDigestActivity.class);
                        intent.putExtra("useShareCreateDigestActivity", true);
                        startActivityForResult(intent, ADDMORE);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(ShareCreateTextActivity.this,
                                AlbumsActivity.class);
                        intent.putExtra("dataList", list);
                        startActivityForResult(intent, 5);
                    }
                }
            }
        });
        selectClubs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBq();
                // Outside club mode the sharing-target picker returns users, clubs, enterprises
                // and workmates via SELECT_CLUB; in club mode the sync popup appears instead.
                if (StringUtils.isEmpty(flag) || !"CLUB".equals(flag)) {
                    Intent intent = new Intent(ShareCreateTextActivity.this,
                            SelectShareSysActivity.class);
                    intent.putExtra("ISSHOWSHARE", true);
                    intent.putExtra("ENTID", entID);
                    startActivityForResult(intent, SELECT_CLUB);
                } else {
                    initSyncToFirstPop();
                    syncToFirst.showViewAtLocation(selectPeopleRl,
                            Gravity.CENTER, 0, 0);
                }
            }
        });

        // The same Share is passed to every tag window built below, and its tags are what the
        // chips are drawn from.
        final Share share = new Share();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 企业同步时跳转到企业标签列表，否则弹出标签选择
                if (isShowSyn) {
                    hideBq();
                    Intent intent = new Intent(ShareCreateTextActivity.this,
                            EntTagAndDeptListActivity.class);
                    intent.putExtra(EntTagAndDeptListActivity.ENTID, entID);
                    startActivityForResult(intent, SELECT_TAGS);
                } else {
                    hideBq();
                    TagPopWindow build = new TagPopWindow.Builder()
                            .context(ShareCreateTextActivity.this)
                            .canAddTag(true).justSelectTag(true).share(share)
                            .callBack(new TagPopWindow.TagCallBack() {
                                @Override
                                public void saveSucced(TagPopWindow tagWindow) {
                                    // Joins tag ids, e.g. ids 3 and 7 give "3,7," and removing the
                                    // last char gives "3,7"; an empty selection leaves tag_ids
                                    // unchanged.
                                    tempTagList = tagWindow.getSaveTags();
                                    StringBuffer buffer = new StringBuffer();
                                    for (Tag tag : tempTagList) {
                                        buffer.append(tag.getTag_id()).append(
                                                ",");
                                    }
                                    if (!StringUtils.isEmpty(buffer.toString())) {
                                        tag_ids = StringUtils
                                                .removeLastChars(
                                                        buffer.toString(), 1);
                                    }
                                    // Chips are redrawn from scratch so repeated selections do not
                                    // stack.
                                    tags_parent.removeAllViews();// 清空后重新创建
                                    // Each chip is limited to a fifth of the screen width.
                                    TagFlowUtils.TagFlowBuilder builder = new TagFlowUtils.TagFlowBuilder(
                                            ShareCreateTextActivity.this)
                                            .setContainer(tags_parent)
                                            .setMaxWidth(
                                                    DensityUtils
                                                            .getScreenWidth(ShareCreateTextActivity.this) / 5)
                                            .setTags(
                                                    (ArrayList<Tag>) share
                                                            .getTag())
                                            .setDeletable(false)
                                            .setCount(share.getTag().size());
                                    TagFlowUtils.layout(builder);
                                }
                            }).build();
                    build.init();
                    build.show(selectTags);
                }

            }
        };
        selectTags.setOnClickListener(listener);
        tagScrollView.setOnClickListener(listener);
        bq_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it and the expression panel are not shown
                // together.
                hideInput(v);
                toggle();
            }
        });
        pushInDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag changes only after the slide-in ends, matching the panel's visible
                // state.
                isshowbq = true;
                bq_ll.setVisibility(View.VISIBLE);
            }
        });
        pushOutDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isshowbq = false;
                bq_ll.setVisibility(View.GONE);
            }

        });
        // Touching the text field hides the panel at once without animation; returning false lets
        // the field still take focus and place the cursor.
        textET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isshowbq) {
                    bq_ll.setVisibility(View.GONE);
                    isshowbq = false;
                }
                return false;
            }
        });
    }

    /**
     * Shows the panel with the slide-in animation when hidden, otherwise hides it.
     */
    private void toggle() {
        if (!isshowbq) {
            bq_ll.startAnimation(pushInDown);

        } else {
            hideBq();

        }
    }

    /**
     * Has no effect when the panel is hidden, so every click handler calls it freely.
     */
    private void hideBq() {
        if (isshowbq) {
            bq_ll.startAnimation(pushOutDown);
        }
    }

    @OnClickInject(value = {R.id.select_book, R.id.select_people, R.id.check_scope})
    public void clickMethod(View view) {
        // check_scope is injected too but reaches the default branch and does nothing.
        switch (view.getId()) {
            case R.id.select_book:
                hideBq();
                // The book picker gets come_from=share; for TYPES[1] it is limited to scope "B",
                // and its result is handled under SAVE_TO_REQUEST_CODE.
                Intent intent = new Intent(ShareCreateTextActivity.this,
                        LearnSelectedNoteBookAcitvity.class);
                intent.putExtra(RESOUSETAG, RESOUSE);
                intent.putExtra("title", "保存到");
                if (ShareTypeConstants.TYPES[1].equals(shareType)) {
                    intent.putExtra("select_scope_learn", "B");
                }
                startActivityForResult(intent, SAVE_TO_REQUEST_CODE);
                break;
            case R.id.select_people:
                initSelectPeoplePop();
                selectPeople.showViewAtLocation(selectPeopleRl, Gravity.CENTER,
                        0, 0);

                break;
            default:
                break;
        }
    }

    /**
     * Builds the scope popup once, starting on the first option, and maps a picked title back to a
     * scope code.
     */
    private void initSelectPeoplePop() {
        if (selectPeople == null) {
            selectPeople = new PopMenuView(this, selectlimit);
            selectPeople.setCurrentItem(selectlimit[0]);
            selectPeople.setOnItemClickListener(new PopMenuView.PopMenuClickListener() {

                @Override
                public void itemClicked(String title, int position) {
                    hideBq();
                    if (selectlimit[0].equals(title)) {
                        scope = "A";
                        checkScope.setText(selectlimit[0]);
                    } else if (selectlimit[1].equals(title)) {
                        scope = "M";
                        checkScope.setText(selectlimit[1]);
                    } else {
                        scope = "F";
                        checkScope.setText(selectlimit[2]);
                    }
                }
            });
        }
    }

    /**
     * Builds the club sync popup once, starting on its first option; picking an option sets
     * sync_public and the row text.
     */
    private void initSyncToFirstPop() {
        if (syncToFirst == null) {
            syncToFirst = new PopMenuView(this, sync);
            syncToFirst.setCurrentItem(sync[0]);
            syncToFirst.setOnItemClickListener(new PopMenuView.PopMenuClickListener() {

                @Override
                public void itemClicked(String title, int position) {
                    hideBq();
                    if (title.equals(sync[0])) {
                        sync_public = "1";
                        checkClub.setText(sync[0]);
                    } else if (title.equals(sync[1])) {
                        sync_public = "0";
                        checkClub.setText(sync[1]);
                    }
                }
            });

        }
    }

    /**
     * Returns false when publishing must wait: a book digest without a usable page number, or any
     * picture still uploading.
     */
    private boolean valideInfo() {

        // 校验页码
        if (StringUtils.isEquals(ShareTypeConstants.TYPES[1], shareType)
                && bookId > 0) {
            if (StringUtils.isEmpty(bookPageNum) || "0".equals(bookPageNum)) {
                // The dialog only stores the page; the user must press publish again after
                // entering it.
                pageDlg = WxDefineDialog.getInstance().getEditPageDialog(
                        this, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String inPut = pageDlg.getInPut();
                                if (!StringUtils.isEmpty(inPut)) {
                                    int num = Integer.parseInt(inPut);
                                    // Zero or negative pages are refused and the dialog stays
                                    // open.
                                    if (num <= 0) {
                                        showMessage("请输入一个大于零的页码");
                                    } else {
                                        bookPageNum = inPut;
                                        pageDlg.dismissDialog();
                                    }
                                } else {
                                    showMessage("请输入一个页码");
                                }
                            }
                        });
                pageDlg.setHint("请输入书籍总页码");
                return false;
            } else {
                // 判断页码是否大于最大页码
                bookMaxPageNum = findBookMaxPage();
                int mainBookNum = Integer.valueOf(bookPageNum);
                if (bookMaxPageNum > mainBookNum) {
                    showMessage("书摘页码大于书籍总页码");
                    return false;
                }
            }

        }

        for (UploadImageView view : addPicAdapter.getPictureViews()) {
            // 1：上传中
            if (view.getUploadStatus() == 1) {
                // The dialog's button calls saveShare directly, sending without repeating these
                // checks.
                new WxDefineDialog(ShareCreateTextActivity.this,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveShare();
                            }
                        }, "文件正在上传中...").setInPutGone(true);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the largest page among pictures that carry an UploadPicture, or 0 when none do.
     */
    private int findBookMaxPage() {
        int tempMaxPage = 0;
        for (UploadImageView view : addPicAdapter.getPictureViews()) {
            Map<String, String> map = new HashMap<String, String>();
            if (view.getUpLoadPicture() != null) {
                if (view.getUpLoadPicture().getPicPage() > tempMaxPage) {
                    tempMaxPage = view.getUpLoadPicture().getPicPage();
                }
            }
        }
        return tempMaxPage;
    }

    private void saveShare() {
        paths = new ArrayList<Map<String, String>>();
        for (UploadImageView view : addPicAdapter.getPictureViews()) {
            // Only views with a server path, name and size are sent; the others are skipped.
            if (view.getPath() == null || view.getName() == null
                    || view.getSize() == null) {
                continue;
            }
            Map<String, String> map = new HashMap<String, String>();
            map.put("path", view.getPath());
            map.put("name", view.getName());
            map.put("size", view.getSize());
            map.put("localpath", view.localpath);
            if (view.getUpLoadPicture() != null) {
                map.put("book_page", view.getUpLoadPicture().getPicPage() + "");
                map.put("book_comment", view.getUpLoadPicture().getPicComment());
            }
            paths.add(map);
        }

        RequestParams params = new RequestParams();
        params.put("content", textET.getText().toString());

        params.put("type", shareType);
        // Files are sent as indexed arrays, e.g. two files give arr_file_tmp[0] and
        // arr_file_tmp[1] with matching name and local entries.
        for (int i = 0; i < paths.size(); i++) {
            Map<String, String> fileMap = paths.get(i);
            params.put("arr_file_tmp[" + i + "]", fileMap.get("path"));
            params.put("arr_file_name[" + i + "]", fileMap.get("name"));
            // Digests also send each picture's page and comment under the same index.
            if (ShareTypeConstants.TYPES[1].equals(shareType)) {
                params.put("arr_file_pages[" + i + "]",
                        fileMap.get("book_page"));
                params.put("arr_file_desc[" + i + "]",
                        fileMap.get("book_comment"));
            }
            params.put("arr_file_local[" + i + "]",
                    VideoUtil.getFileName(fileMap.get("localpath")));
            if (fileMap.containsKey("localpath")) {
                params.put("video_pic", VideoUtil.getThumbnail(fileMap
                        .get("localpath")), null);
            }
        }
        // 2：语音上传成功
        if (yuyinLL.getUploadStatus() == 2) {
            if (!StringUtils.isEmpty(yuyinLL.getUploadedPath())) {
                params.put("sound_tmp", yuyinLL.getUploadedPath());
                params.put("sound_name", yuyinLL.getUploadedName());
            }
        }

        // A book target wins over a lesson; with neither set no target is sent.
        if (-1 != bookId) {
            params.put("book_id", bookId + "");
        } else if (-1 != lessonId) {
            params.put("lesson_id", lessonId + "");
        }
        if (ShareTypeConstants.TYPES[1].equals(shareType)) {
            params.put("page_num", bookPageNum);
        }
        // Link mode builds no upload; the caller receives the text, scope, tags and sharing
        // targets under "sharelinkParam".
        if (mIsShareLink) {
            //分享课程
            ServiceShareRequestParam params2 = new ServiceShareRequestParam();
            params2.club_ids = club_ids;
            params2.ent_ids = ent_ids;
            params2.friend_ids = user_ids;
            params2.content = textET.getText().toString();
            params2.scope = scope;
            params2.tag_ids = tag_ids;
            Intent data = new Intent();
            data.putExtra("sharelinkParam", params2);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // Each target list is sent only when non-empty, so null and "" both drop it.
            if (!TextUtils.isEmpty(club_ids)) {
                params.put("club_ids", club_ids);
            }
            if (!TextUtils.isEmpty(user_ids)) {
                params.put("friend_ids", user_ids);
            }
            if (!TextUtils.isEmpty(workmatesId)) {
                params.put("workmates_ids", workmatesId);
            }
            if (!TextUtils.isEmpty(ent_ids)) {
                // With sync enabled, enterprise ids are replaced by a share_self flag.
                if (!isShowSyn) {
                    params.put("ent_ids", ent_ids);
                } else {
                    params.put("share_self", "1");
                }
            }
            params.put("ent_id", entID);
            params.put("sync_public", sync_public);
            if (!StringUtils.isEmpty(book_ids)) {
                params.put("book_ids", book_ids);
            }
            params.put("scope", scope);
            if (!TextUtils.isEmpty(tag_ids)) {
                params.put("tag_ids", tag_ids);
            }
            if (!TextUtils.isEmpty(tagNames)) {
                params.put("tag_names", tagNames);
            }
            LogUtil.d("debug", params.toString());
            mShareService.saveShare(this, params, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... object) {
                    // A Boolean first value means success: the share list reloads, broadcast
                    // "1010" goes out and the screen closes; anything else is shown as an error on
                    // the text field.
                    if (object[0] instanceof Boolean) {
                        ShareFragment.observable.post(EventKeys.create("ACTION_RELOAD_SHARE_LIST"));
                        sendBroadCast("1010");
                        setResult(RESULT_OK);
                        onBackLa();
                    } else {
                        textET.setError(object[0].toString());
                    }
                }
            });
        }

    }

    /**
     * Offline save; a non-empty flag (club mode) writes a Post, otherwise a Share.
     */
    private void saveToDB() {
        // 本地库中没有当前用户时先插入
        insertMe2DB();
        String tag = getIntent().getStringExtra("flag");
        if (!StringUtils.isEmpty(tag)) {
            saveOffPost();
        } else {
            saveOffShare();
        }

    }

    private void saveOffPost() {
        // Order matters: invokePost sets publishTime, saveAttach copies files into the folder
        // named by it, and getAttachForPost then lists that folder.
        offPost = new Post();
        offPost.setPost_id(tempPostId);
        invokePost(offPost);
        saveAttach();
        getAttachForPost(offPost, this);
        DaoAsynHelper.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                DaoBase<Post> dao = new DaoBase<Post>(Post.class);
                long result1 = dao.insert(offPost);
                // insert returns -1 on failure; then no event is posted and the screen stays open.
                if (result1 != -1) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The Post is delivered to the club detail screen through an event
                            // before closing.
                            EventMessage create = EventKeys.create("ACTION_SAVE_OFF_POST");
                            create.put("post", offPost);
                            SchoolMateRingDetailActivity.observable.post(create);
                            onBackLa();
                        }
                    });
                }
            }
        });
    }

    /**
     * Like saveOffPost, but the row is a Share and no attachment list is built from the copied
     * files.
     */
    private void saveOffShare() {
        final Share publish = new Share();
        invokeShare(publish);
        saveAttach();
        DaoAsynHelper.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                DaoBase<Share> dao = new DaoBase<Share>(Share.class);
                long result1 = dao.insert(publish);
                // Only a successful insert reloads the share list and closes the screen.
                if (result1 != -1) {

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ShareFragment.observable
                                    .post(EventKeys.create("ACTION_RELOAD_SHARE_LIST"));
                            onBackLa();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills a Post from the current user and screen state; book or lesson refer fields overwrite
     * the club's when set.
     */
    private Post invokePost(Post post) {
        User user = UserManager.getUser();
        post.setUser_id(user.getUser_id());
        post.setUser_name(user.getName());
        post.setUser_photo(user.getPhoto());
        post.setContent(textET.getText().toString());
        post.setType(shareType);
        post.setPost_type("S");
        post.setShow_type("R");
        post.setLike_num(0);
        post.setIs_note(true);
        post.setComment_num(0);
        post.setReport("0");

        if (club != null) {
            post.setClub(club);
            post.setRefer_id(club.getRefer_id());
            post.setRefer_type(club.getRefer_type());
            post.setRefer_author(club.getRefer_author());
            post.setRefer_name(club.getRefer_name());
        }

        if (-1 != bookId) {
            post.setRefer_type("B");
            post.setRefer_id(bookId);
            post.setRefer_name(saveToName);
        } else if (-1 != lessonId) {
            post.setRefer_type("L");
            post.setRefer_id(lessonId);
            post.setRefer_name(saveToName);
        }
        post.setHas_fav(false);
        post.setHas_like(false);
        post.setTime(DateUtils.format(new Date()));
        // publishTime is the create time in milliseconds as text; it names the attachment folder
        // share/<publishTime>/.
        publishTime = post.getCreate_time().getTime() + "".trim();
        // Creates the share root so the folder exists before attachments are written.
        String filePath = FilePathHelper.getRootPath() + STORE_SHARE;
        File mkdirs = new File(filePath);
        if (!mkdirs.exists()) {
            mkdirs.mkdirs();
        }
        return post;
    }

    /**
     * Inserts the current user into the local User table only when no row with that user_id
     * exists.
     */
    private void insertMe2DB() {
        DaoBase<User> dao = new DaoBase<User>(User.class);
        List<User> list = dao.query(dao.queryQB("user_id", UserManager.getUser()
                .getUser_id()));
        if (list == null || list.size() == 0) {
            dao.insert(UserManager.getUser());
        }
    }

    /**
     * Fills a Share from the current user and screen state; enterprise shares get style "1".
     */
    private void invokeShare(Share publish) {

        User user = UserManager.getUser();
        publish.setUser_id(user.getUser_id());
        publish.setUser_name(user.getName());
        publish.setUser_photo(user.getPhoto());
        publish.setContent(textET.getText().toString());
        publish.setComment_num(0);
        publish.setLike_num(0);
        publish.setForward_num(0);
        publish.setType(shareType);
        if (-1 != bookId) {
            publish.setRefer_type("B");
            publish.setRefer_id(bookId);
        } else if (-1 != lessonId) {
            publish.setRefer_type("L");
            publish.setRefer_id(lessonId);
        }
        if (!StringUtils.isEmpty(entID)) {
            publish.setEnt_id(entID);
            publish.setStyle("1");

        }
        publish.setClubs_id(club_ids);
        if (!StringUtils.isEmpty(tag_ids)) {
            publish.setTags_ids(tag_ids);
        }
        publish.setCan_delete(true);
        publish.setHas_fav(false);
        publish.setHas_like(false);
        publish.setTime(DateUtils.format(new Date()));
        // Sets publishTime the same way as invokePost, so saveAttach must run after this.
        publishTime = publish.getCreate_time().getTime() + "".trim();
        String filePath = FilePathHelper.getRootPath() + STORE_SHARE;
        File mkdirs = new File(filePath);
        if (!mkdirs.exists()) {
            mkdirs.mkdirs();
        }
    }

    /**
     * 把视频、语音或相册图片复制到本地分享目录
     */
    private void saveAttach() {
        // A chosen video is copied alone; otherwise the recording and album pictures are copied.
        // E.g. ".../DCIM/a.jpg" is written to share/<publishTime>/a.jpg.
        if (!StringUtils.isEmpty(path)) {
            String suffix = path.substring(path.lastIndexOf("/") + 1);
            InputStream inputStream = FileStreamUtils.openInputStream(path);
            FileStreamUtils.writeToFile(FilePathHelper.getRootPath() + STORE_SHARE + publishTime
                    + "/" + suffix, inputStream);
        } else {
            if (!StringUtils.isEmpty(yuyinLL.getRecordPath())) {
                InputStream inputStream = FileStreamUtils.openInputStream(yuyinLL
                        .getRecordPath());
                FileStreamUtils.writeToFile(FilePathHelper
                        .getRootPath() + STORE_SHARE + publishTime
                        + "/" + "yuying.amr", inputStream);
            }
            if (albumlist.size() > 0) {
                for (UploadPicture up : albumlist) {
                    InputStream inputStream = FileStreamUtils.openInputStream(up.getPath());
                    String suffix = up.getPath().substring(
                            up.getPath().lastIndexOf("/") + 1);
                    FileStreamUtils.writeToFile(FilePathHelper.getRootPath() + STORE_SHARE
                            + publishTime + "/" + suffix, inputStream);
                }
            }
        }
    }

    private void getAttachForPost(Post post, Activity context) {
        // Builds the same folder path saveAttach wrote into, since STORE_SHARE is "share/".
        String dir = FilePathHelper.getRootPath() + "share"
                + "/" + post.getCreate_time().getTime();
        File file = new File(dir);
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            final List<Attachment> attachments = new ArrayList<>();
            for (File file2 : listFiles) {
                Attachment.AttachmentType attachType =
                        DensityUtils.getAttachmentType(context, file2.getAbsolutePath());
                // Each file is typed by DensityUtils.getAttachmentType; files of other types are
                // left out.
                if (attachType == Attachment.AttachmentType.VOICE) {
                    final Attachment attachment = new Attachment();
                    attachment.setUrl(file2.getAbsolutePath());
                    AudioPreparer
                            .getInstance()
                            .prepare(file2.getAbsolutePath(),
                                    new AudioPreparer.AudioPreparedListener() {
                                        @Override
                                        public void onPrepared(
                                                Object... args) {
                                            // Voice attachments join the list only when
                                            // AudioPreparer reports; duration goes from ms to
                                            // whole seconds, e.g. 65400 gives "65".
                                            int i = ((Integer) args[0])
                                                    .intValue();
                                            String valueOf = String
                                                    .valueOf(i / 1000);
                                            attachment.setDuration(valueOf);
                                            attachments.add(attachment);
                                        }
                                    });
                } else if (attachType == Attachment.AttachmentType.VEDIO) {
                    Attachment attachment = new Attachment();
                    attachment.setThumbnail(file2.getAbsolutePath());
                    attachment.setUrl(file2.getAbsolutePath());
                    attachment.setIsoff(true);
                    attachments.add(attachment);
                } else if (attachType == Attachment.AttachmentType.PICTURE) {
                    Attachment attachment = new Attachment();
                    attachment.setThumbnail(file2.getAbsolutePath());
                    attachment.setUrl(file2.getAbsolutePath());
                    attachment.setIsoff(true);
                    attachments.add(attachment);
                }
            }
            // The list object is set now, so voice items prepared later appear in it.
            post.setFile(attachments);
        }
    }

    /**
     * Called when a picture is removed; dropping its path lets it be added again and keeps the
     * album's dataList accurate.
     */
    @Override
    public void removeView(String key) {
        if (!ListUtils.isEmpty(list)) {
            if (list.contains(key)) {
                list.remove(key);
            }
        }
    }

    /**
     * Request codes: SELECT_CLUB 1, SAVE_TO 11, ADDMORE 10, SELECT_TAGS 99, along with the album's
     * 5 and the video's 300; they must stay distinct for onActivityResult.
     */
    protected static final int SELECT_CLUB = 1;
    private static final int SELECT_TAGS = 99;
    public static final String RESOUSETAG = "come_from";
    public static final int SAVE_TO_REQUEST_CODE = 11;
    public static final String RESOUSE = "share";
    private String STORE_SHARE = "share/";

    /**
     * Paths of pictures already added; initUploadingPics skips any path already in it.
     */
    private ArrayList<String> list = new ArrayList<String>();
    /**
     * Rebuilt on each saveShare from the views with completed uploads.
     */
    List<Map<String, String>> paths = null;
    private String publishTime;
    List<Tag> tempTagList;
    public static final int ADDMORE = 10;
    public static final String UPLOADING_DIGEST_SHARE = "digest";

    /**
     * 初始化上传照片并绑定事件
     *
     * @param objs
     */
    private void initUploadingPics(Object... objs) {
        // Accepts any number of UploadPicture objects; an empty call adds nothing and schedules no
        // upload.
        if (!ListUtils.isEmpty(objs)) {
            for (Object o : objs) {
                final UploadPicture picture = (UploadPicture) o;
                if (!list.contains(picture.getPath())) {
                    list.add(picture.getPath());
                    Bitmap thumbnailBitmap = picture.getThumbnailBitmap();
                    final UploadImageView imageView =
                            addPicAdapter.addPicture(picture.getPath(),
                                    thumbnailBitmap,
                                    null,
                                    picture);
                    // Digest pictures open DigestPicActivity for editing; the edited page and
                    // comment come back as broadcast "1003".
                    if (StringUtils.isEquals(ShareTypeConstants.TYPES[1],
                            shareType)) {
                        imageView.setUpLoadedPicClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UploadImageView view = (UploadImageView) v.getTag();
                                Intent intent = new Intent();
                                intent.setClass(ShareCreateTextActivity.this,
                                        DigestPicActivity.class);
                                intent.putExtra("url", view.getPath());
                                intent.putExtra("desc",
                                        view.getUpLoadPicture().getPicComment());
                                intent.putExtra("page_num", view
                                        .getUpLoadPicture().getPicPage());
                                intent.putExtra("position", view.getPosition());
                                intent.putExtra("can_edit", true);
                                intent.putExtra("edit_no_upload", true);
                                startActivity(intent);
                            }
                        });

                    }
                }
            }
            addPicAdapter.notifyDataSetChanged();
            // 一秒后开始上传图片
            Handler handler = new Handler();
            // After one second every view not yet uploaded starts uploading; views already
            // uploading or done are left alone.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (UploadImageView view : addPicAdapter.getPictureViews()) {
                        // 0：尚未上传
                        if (view.getUploadStatus() == 0) {
                            view.startUpload();
                        }
                    }
                }
            }, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // The album's static list is copied and then cleared so the next return starts empty;
            // if nothing was picked, albumlist keeps its old items and the duplicate check skips
            // them.
            if (AlbumsActivity.uploadPictures.size() != 0) {
                picGV.setVisibility(View.VISIBLE);
                albumlist.clear();
                albumlist.addAll(AlbumsActivity.uploadPictures);
                AlbumsActivity.uploadPictures.clear();
            }
            initUploadingPics(albumlist.toArray());
        } else if (requestCode == SAVE_TO_REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {

            int newBookId = data.getIntExtra("book_id", -1);
            int newLessonId = data.getIntExtra("lesson_id", -1);
            // A digest must be saved to a book, so a lesson choice is refused and the previous
            // target is kept.
            if (newLessonId > 0
                    && StringUtils.isEquals(ShareTypeConstants.TYPES[1], shareType)) {
                showMessage("请选择书籍！");
                return;
            }
            this.bookId = newBookId;
            this.lessonId = newLessonId;
            this.bookPageNum = data.getStringExtra("page_num");
            saveToName = data.getStringExtra("save_to_name");
            saveToNameTV.setText(saveToName);
        } else if (requestCode == SELECT_VEDIO_REQUEST_CODE
                && resultCode == RESULT_OK) {
            if (data != null) {
                path = data.getStringExtra("path");
                AudioPreparer.getInstance().prepare(path, new AudioPreparer.AudioPreparedListener() {
                    @Override
                    public void onPrepared(Object... args) {
                        int duration = ((Integer) args[0]).intValue();
                        // Videos over 300000 ms (5 min) are refused, e.g. 301000 ms shows the
                        // toast and adds nothing.
                        if (duration > 1000 * 60 * 5) {
                            ToastUtils.show(ShareCreateTextActivity.this, "视频时长不可以超过5分钟！");
                        } else {
                            picGV.setVisibility(View.VISIBLE);
                            // A video replaces every existing grid item, leaving it the only
                            // attachment.
                            addPicAdapter.getPictureViews().clear();
                            addPicAdapter.addPicture(path, null, null);
                            addPicAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        } else if (requestCode == SELECT_CLUB && resultCode == RESULT_OK) {
            // Stores the picked targets for saveShare and shows their names in the club row.
            this.user_ids = data.getStringExtra("USERIDS");
            this.club_ids = data.getStringExtra("CLUBIDS");
            this.ent_ids = data.getStringExtra("ENTIDS");
            workmatesId = data.getStringExtra("WORKMATESIDS");
            String names = data.getStringExtra("NAMES");
            checkClub.setText(names);
        } else if (requestCode == ADDMORE && resultCode == RESULT_OK) {
            // Adds the single digest picture returned by ShareCreateDigestActivity.
            UploadPicture uploadPicture = data
                    .getParcelableExtra(UPLOADING_DIGEST_SHARE);
            initUploadingPics(uploadPicture);
        } else if (requestCode == SELECT_TAGS && resultCode == RESULT_OK) {
            // 返回选中的标签名称
            this.tagNames = data.getStringExtra("TAGNAMES");
            this.tag_ids = data.getStringExtra("TAGIDS");
            if (!TextUtils.isEmpty(tagNames)) {
                List<Tag> tags = new ArrayList<Tag>();
                // Chips are built from names alone, e.g. "a,b" gives two chips.
                String[] tagName = tagNames.split(",");
                for (String name : tagName) {
                    Tag tag = new Tag();
                    tag.setName(name);
                    tags.add(tag);
                }
                TagFlowUtils.TagFlowBuilder builder = new TagFlowUtils.TagFlowBuilder(
                        ShareCreateTextActivity.this)
                        .setContainer(tags_parent)
                        .setMaxWidth(
                                DensityUtils
                                        .getScreenWidth(ShareCreateTextActivity.this) / 5)
                        .setTags((ArrayList<Tag>) tags).setDeletable(false)
                        .setCount(tags.size());
                TagFlowUtils.layout(builder);
            }
        }
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // The base receiver runs first, then this screen handles its own actions.
        super.handlerBoradCastReceiver(intent);
        String action = intent.getStringExtra("action");
        if ("com.raltazo.android.activity.FILEBROWSER".equals(action)) {
            // A file from the file browser is used only when its name is typed as voice; it
            // becomes the recording.
            String receiveFile = intent.getStringExtra("filepath");
            String fileName = receiveFile.substring(
                    receiveFile.lastIndexOf("/") + 1, receiveFile.length());
            Attachment.AttachmentType attachment = DensityUtils.getAttachmentType(this,
                    fileName);
            if (Attachment.AttachmentType.VOICE == attachment) {
                yuyinLL.setVoiceFile(receiveFile);
            }
        } else if ("1003".equals(action)) {
            // Edits from DigestPicActivity: position indexes the picture views, and only a
            // positive page or a non-null comment replaces the stored value.
            int position = intent.getIntExtra("position", -1);
            int pageNum = intent.getIntExtra("page_num", -1);
            String desc = intent.getStringExtra("desc");
            if (position >= 0) {
                UploadImageView imageView = addPicAdapter.getPictureViews()
                        .get(position);
                if (pageNum > 0) {
                    imageView.getUpLoadPicture().setPicPage(pageNum);
                }
                if (desc != null) {
                    imageView.getUpLoadPicture().setPicComment(desc);
                }
            }
        }
    }

    /**
     * 放弃分享的确认提示
     */
    private void promptBack() {
        DialogUtils.showConfirm(this, "提示", "是否放弃此次分享?", new DialogUtils.ConfirmCallback() {
            @Override
            public void confirm(boolean ok) {
                if (ok) {
                    // Clears the album's static selection so the next album opening starts fresh,
                    // frees thumbnails and stops playback before leaving.
                    AlbumsActivity.checkedPhotos.clear();
                    AlbumsActivity.folders.clear();
                    for (UploadImageView view : addPicAdapter.getPictureViews()) {
                        view.recycleBitmap();
                    }
                    addPicAdapter.getPictureViews().clear();
                    yuyinLL.stopSound();
                    onBackLa();
                }
            }
        });

    }

    /**
     * Any text, a recording or a picture makes this return false, so leaving asks for
     * confirmation.
     */
    private boolean canExit() {
        boolean canExit = true;
        if (!StringUtils.isEmpty(textET.getText().toString().trim())) {
            canExit = false;
        }
        if (!StringUtils.isEmpty(yuyinLL.getRecordPath())) {
            canExit = false;
        }
        // More than one grid cell means at least one picture besides the add button.
        if (addPicAdapter.getCount() > 1) {
            canExit = false;
        }

        return canExit;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean onKeyUp;
        // Back with unsent content consumes the key and asks first; otherwise default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canExit()) {
            promptBack();
            onKeyUp = true;
        } else {
            onKeyUp = super.onKeyUp(keyCode, event);
        }
        return onKeyUp;
    }

    /**
     * Sends the app's config broadcast carrying an "action" extra.
     */
    private void sendBroadCast(String action) {
        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
        intent.putExtra("action", action);
        sendBroadcast(intent);
    }

    @Override
    public void select(SpannableString str) {
        // Inserts the chosen expression at the cursor instead of appending it.
        Editable editable = textET.getText();
        int index = textET.getSelectionStart();
        editable.insert(index, str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popups exist only if they were opened, hence the null checks.
        if (selectPeople != null) {
            selectPeople.onDestroy();
        }
        if (syncToFirst != null) {
            syncToFirst.onDestroy();
        }
    }

}
