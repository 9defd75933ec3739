/*
 * Shows one club's settings and lets the user change them: name, logo, intro, notice, in-club
 * nickname, linked book or lesson, join code, push and privacy switches, the member grid, and
 * leaving the club. onCreate restores the camera target, then takes the club from the intent
 * extras or from the ApplicationInfo cache. initView fills labels from that club, initData loads
 * its detail through ClubService, and setListener wires the switches and rows. Each edit starts
 * another screen for a result, and onActivityResult sends the new value through ClubService. Most
 * branches update currentClub and the views only when the callback's first value is true.
 * currentClub, userLists and service are shared by all of these paths.
 */
package com.raltevia.weixue.activities.schm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.OnClickInject;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.net.http.params.RequestParams;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.PictureEditAdapter;
import com.raltevia.weixue.activities.learn.LearnSelectedNoteBookAcitvity;
import com.raltevia.weixue.activities.personal.MeEditingActiviy;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.SwitchButton;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.filebrowser.CropImageActivity;
import com.raltevia.weixue.filebrowser.ImageSourceDialog;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.LinkIntentUtil;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.school_mate_ring_setting)
public class SchoolMateRingSettingActivity extends BaseActivity {

    /**
     * Request codes 1 to 4 and 10 come back to onActivityResult. That method also handles the
     * literals 5 (gallery), 6 (camera), 11 (relation picker) and 1024 (crop), so a new code must
     * avoid all of these values.
     */
    private final int EDIT_RINGNAME_REQUEST_CODE = 1;
    private final int EDIT_RINGINTRO_REQUEST_CODE = 2;
    private final int EDIT_RINGNICKNAME_REQUEST_CODE = 3;
    private final int EDIT_RINGNOTICE_REQUEST_CODE = 4;
    private final int EDIT_CODE_REQUEST_CODE = 10;
    public final String START = "weixue://Curlencode";
    /**
     * Index of this club in the caller's list, or -1 when the extra is absent. With tagType it
     * locates the cached club. It is returned to the caller on quit and passed on to the member
     * management screen.
     */
    private int position;
    /**
     * Action broadcast through sendBroadCastMethod after the name or intro is saved on the server.
     */
    public static final String CLUB_CHANGED = "CLUB_CHANGED";
    @ViewInject(value = R.id.temp_sv)
    private ScrollView sv;
    @ViewInject(value = R.id.school_mate_ring_setting_gv)
    private GridView gv;
    @ViewInject(value = R.id.school_mate_ring_setting_bt2)
    private SwitchButton pushMsgSB;
    @ViewInject(value = R.id.school_mate_ring_setting_bt3)
    private SwitchButton pubForWX;
    @ViewInject(value = R.id.school_mate_ring_detailed_out)
    private RelativeLayout outLL;
    @ViewInject(value = R.id.school_mate_ring_setting_ring)
    private RelativeLayout ringManage;
    @ViewInject(value = R.id.school_mate_ring_setting_tousers)
    private RelativeLayout toUsers;
    private ImageSourceDialog fileSelectDialog;
    private ClubService service;
    private Club currentClub;
    /**
     * Comes from the "tag" extra and selects the cached list in ApplicationInfo. If the extra is
     * missing this becomes null; the equals checks here are written as constant.equals(tagType),
     * so null simply never matches.
     */
    private String tagType = "";

    @ViewInject(value = R.id.school_mate_ring_setting_tv1)
    private RelativeLayout tv1;

    @ViewInject(value = R.id.school_mate_ring_setting_tv2)
    private RelativeLayout tv2;

    @ViewInject(value = R.id.school_mate_ring_setting_tv3)
    private RelativeLayout tv3;

    @ViewInject(value = R.id.school_mate_ring_setting_tv4)
    private RelativeLayout tv4;

    @ViewInject(value = R.id.school_mate_ring_setting_nickname)
    private TextView nickNameTV;

    @ViewInject(value = R.id.school_mate_ring_setting_name)
    private TextView ringNameTV;

    @ViewInject(value = R.id.school_mate_ring_setting_code)
    private RelativeLayout codeLL;

    @ViewInject(value = R.id.school_mate_ring_setting_face)
    private ImageView ringFace;

    @ViewInject(value = R.id.school_mate_ring_setting_intro)
    private TextView ringIntroTV;

    @ViewInject(value = R.id.ring_notice_prompt)
    private TextView ringNoticePrompt;

    @ViewInject(value = R.id.school_mate_ring_setting_ring_notice)
    private TextView ringNotice;

    @ViewInject(value = R.id.ring_relation_prompt)
    private TextView ringRelationPrompt;

    @ViewInject(value = R.id.school_mate_ring_setting_relation)
    private TextView ringRelation;

    @ViewInject(value = R.id.school_mate_ring_setting_ringnum)
    private TextView ringMembers;

    /**
     * Bound to the same view id as ringNoticePrompt. initView uses this name only to attach the
     * notice icon.
     */
    @ViewInject(value = R.id.ring_notice_prompt)
    private TextView ring_notice_prompt;

    /**
     * Bound to the same view id as ringRelationPrompt. initView uses it for the relation icon,
     * while setRelationView toggles the same view through the other field.
     */
    @ViewInject(value = R.id.ring_relation_prompt)
    private TextView ring_relation_prompt;


    @ViewInject(value = R.id.school_mate_ring_setting_relation_father)
    private LinearLayout ringRelationFather;
    @ViewInject(value = R.id.school_mate_ring_setting_qrcode)
    private RelativeLayout qrCode;

    @ViewInject(value = R.id.school_mate_ring_code_tv)
    private TextView ring_code_tv;

    /**
     * Members returned by the detail request; the list is created in initData. It feeds the grid
     * through initPicItems and is passed whole to the member management screen.
     */
    private List<User> userLists;
    private PictureEditAdapter adapter;
    /**
     * Backing list handed to the adapter. initPicItems clears and refills this same instance so
     * that notifyDataSetChanged is enough to redraw the grid.
     */
    private List<PicItem> userItems = new ArrayList<PicItem>();
    /**
     * True only when the club's is_creator is "1". It gates logo, name, notice and relation
     * editing, plus the relation prompt and join-code row.
     */
    private boolean isEdit;
    private String ringName = "";
    private String ringIntro = "";
    /**
     * bookId and lessonId use -1 for "none". They are filled from the relation picker's result and
     * reset to -1 after a successful save.
     */
    private int bookId = -1;
    private int lessonId = -1;
    private String referToName = "";
    private String referToAuthor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera folder and file name written by onSaveInstanceState. Without them,
        // case 6 of onActivityResult could not rebuild the photo path after the activity is
        // recreated while the camera is open.
        if (savedInstanceState != null) {
            String picDir = savedInstanceState.getString("file_pic_screenshot");
            if (picDir != null) {
                file_pic_screenshot = new File(picDir);
            }
            localTempImageFileName = savedInstanceState.getString("localTempImageFileName");
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.currentClub = (Club) bundle.getSerializable("club");
            this.position = bundle.getInt("position", -1);
            this.tagType = bundle.getString("tag");
            // A caller can pass only tag and position instead of the club itself. The club is then
            // read from the cache, and a missing position reads index -1.
            if (this.currentClub == null) {
                this.currentClub = (Club) ApplicationInfo.getInstance().getData(tagType, position);
            }
            this.isEdit = "1".equals(this.currentClub.getIs_creator());
        }

        // Order matters here. initView reads currentClub, and initData creates service, which
        // every listener wired by setListener calls.
        initView();
        initData();

        setListener();
    }

    private void setListener() {
        pubForWX.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // The switch is flipped from its state at click time and locked until the
                        // reply arrives. The value to store when the callback runs is kept in a local.
                        boolean b = pubForWX.isChecked();
                        pubForWX.setChecked(!b);
                        pubForWX.setClickable(false);
                        //调用网络 保存开关
                        String is_private = "";
                        // If the switch is unchecked after the flip, this sends is_private "0". If
                        // it is checked, it sends "1".
                        if (!pubForWX.isChecked()) {
                            is_private = "0";
                        } else {
                            is_private = "1";
                        }
                        RequestParams params = new RequestParams();
                        params.put("club_id", "" + currentClub.getClub_id());
                        params.put("is_private", is_private);
                        final String privateState = is_private;
                        // On success the sent value becomes is_private, and setWXstate re-derives
                        // the switch from it ("0" means checked). On failure the switch keeps its
                        // flipped state and is only made clickable again.
                        service.editSchoolMateRing(SchoolMateRingSettingActivity.this, params, new AbsService.ServiceCallback() {
                            @Override
                            public void callback(Object... objectValue) {
                                pubForWX.setClickable(true);
                                boolean success = (Boolean) objectValue[0];
                                if (success) {
                                    currentClub.setIs_private(privateState);
                                    setWXstate();
                                }
                            }
                        });

                    }
                }

        );

        // Same lock-and-send pattern as the privacy switch, but with the mapping reversed:
        // unchecked after the flip sends "1", checked sends "0". Example: the switch was checked,
        // so b is true. It is flipped to unchecked and "1" is sent. On success push_msg becomes
        // true, and setUnreadState sets the switch to checked.
        pushMsgSB.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        boolean b = pushMsgSB.isChecked();
                        pushMsgSB.setChecked(!b);
                        pushMsgSB.setClickable(false);
                        //调用网络 保存开关
                        String state = "";
                        if (!pushMsgSB.isChecked()) {
                            state = "1";
                        } else {
                            state = "0";
                        }
                        final String pushState = state;
                        service.saveClubPushMsg(SchoolMateRingSettingActivity.this, state, "" + currentClub.getClub_id(), new AbsService.ServiceCallback() {
                            @Override
                            public void callback(Object... objectValue) {
                                pushMsgSB.setClickable(true);
                                boolean success = (Boolean) objectValue[0];
                                if (success) {
                                    currentClub.setPush_msg("1".equals(pushState));
                                    setUnreadState();
                                }
                            }
                        });
                    }
                }
        );

        // The row is disabled while the quit request runs so repeated taps don't send it twice. On
        // failure it is re-enabled and the screen stays open.
        outLL.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        outLL.setClickable(false);
                        service.quitSchoolMateRing(SchoolMateRingSettingActivity.this, currentClub.getClub_id(), new AbsService.ServiceCallback() {
                            @Override
                            public void callback(Object... objectValue) {
                                outLL.setClickable(true);
                                boolean success = (Boolean) objectValue[0];
                                if (success) {
                                    // Only the hot-club list marks the club as left and writes it
                                    // back to the cache. Every caller then gets RESULT_OK with the
                                    // position, the "1006" broadcast, and the screen closes.
                                    if ("LEARN_HOT_CLUB_LIST".equals(tagType)) {
                                        currentClub.setIs_join("0");
                                        upDate();
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("position", position);
                                    setResult(Activity.RESULT_OK, intent);
                                    sendBroadCastSuper("1006");
                                    finish();
                                }
                            }
                        });
                    }
                }
        );

        // Opens SchoolMateBlackAcitivity for this club id; nothing is expected back.
        ringManage.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(SchoolMateRingSettingActivity.this, SchoolMateBlackAcitivity.class);
                        intent.putExtra("club_id", currentClub.getClub_id());
                        startActivity(intent);
                    }
                }
        );


        toUsers.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        gotoRingManage();
                    }
                }
        );

        // The code screen's answer arrives under EDIT_CODE_REQUEST_CODE, where a non-empty "code"
        // extra replaces the shown code.
        codeLL.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(SchoolMateRingSettingActivity.this, SchoolMateRingCodeSetActivity.class);
                        intent.putExtra("club_id", "" + currentClub.getClub_id());
                        startActivityForResult(intent, EDIT_CODE_REQUEST_CODE);
                    }
                }

        );
    }

    /**
     * 初始化页面
     */
    private void initView() {
        TitleBarUtils.setLeftText(this, "返回");
        TitleBarUtils.setTitle(SchoolMateRingSettingActivity.this, "设置");

        // setCompoundDrawables draws a drawable at its own bounds, so each icon is first sized to
        // 16dp by 16dp.
        setLeftDrawable(R.drawable.ring_notice, ring_notice_prompt);
        setLeftDrawable(R.drawable.ring_relation, ring_relation_prompt);

        //设置是否为圈主
        if (isEdit) {
            ringRelationPrompt.setVisibility(View.VISIBLE);
            codeLL.setVisibility(View.VISIBLE);
        }
        //圈名
        ringName = currentClub.getName();
        ringNameTV.setText(ringName);
        //封面
        ImageLoader2.displayImage(currentClub.getLogo(), ringFace);
        //简介
        ringIntro = currentClub.getIntroduce();
        // An empty intro leaves the layout's default text in place.
        if (!StringUtils.isEmpty(ringIntro)) {
            ringIntroTV.setText(ringIntro);
        }
        //人数
        ringMembers.setText("" + currentClub.getUser_num());
    }

    /**
     * The switch always mirrors push_msg, whatever the switch showed before.
     */
    private void setUnreadState() {
        if (currentClub.getPush_msg()) {
            pushMsgSB.setChecked(true);
        } else {
            pushMsgSB.setChecked(false);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Created here rather than in initView, and before setListener runs, because every click
        // handler and callback uses it.
        service = new ClubService(SchoolMateRingSettingActivity.this);
        userLists = new ArrayList<User>();
        // On success the members and count are copied from the returned club and updateInfo
        // refreshes the rest. setListview runs whatever the result, so the grid and adapter always
        // exist, possibly empty, before the broadcast handler calls notifyDataSetChanged.
        service.showJoinSchoolMateRingDetail(SchoolMateRingSettingActivity.this, currentClub, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objectValue) {
                boolean success = (Boolean) objectValue[0];
                if (success) {
                    Club club = (Club) objectValue[1];
                    if (club != null) {
                        if (club.getUser().size() > 0) {
                            userLists.addAll(club.getUser());
                        }
                        ringMembers.setText("" + club.getUser_num());
                    }
                    updateInfo();
                }
                setListview();
            }
        });

    }

    /**
     * Click handler for the listed ids. The tv1 to tv4, quit, members and manage ids have no case
     * here and do nothing in this method; the last three are handled by listeners from
     * setListener.
     */
    @OnClickInject(value = {R.id.school_mate_ring_setting_tv1, R.id.school_mate_ring_setting_tv2,
            R.id.school_mate_ring_setting_tv3, R.id.school_mate_ring_setting_tv4,
            R.id.school_mate_ring_detailed_out, R.id.school_mate_ring_setting_tousers,
            R.id.school_mate_ring_setting_ring,
            R.id.school_mate_ring_setting_qrcode, R.id.school_mate_ring_setting_face,
            R.id.school_mate_ring_setting_name, R.id.school_mate_ring_setting_intro,
            R.id.school_mate_ring_setting_ring_notice, R.id.school_mate_ring_setting_relation,
            R.id.ring_relation_prompt, R.id.school_mate_ring_setting_nickname_rl})
    public void clickMethod(View view) {
        // One intent is shared by the editor cases. The relation cases build their own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.school_mate_ring_setting_face:
                if (isEdit) {
                    showSelectPicDialog();
                }
                break;
            // Each editor case passes a title, a content_length (20 here), the current text and
            // update_type "C". The new text comes back as the "edit_text" extra under the matching
            // request code.
            case R.id.school_mate_ring_setting_name:
                if (isEdit) {
                    intent.setClass(SchoolMateRingSettingActivity.this, MeEditingActiviy.class);
                    intent.putExtra("title_name", "圈名称");
                    intent.putExtra("content_length", 20);
                    intent.putExtra("content", ringName);
                    intent.putExtra("update_type", "C");
                    startActivityForResult(intent, EDIT_RINGNAME_REQUEST_CODE);
                }
                break;

            // The intro has no isEdit check, so any member can open its editor.
            case R.id.school_mate_ring_setting_intro:
                intent.setClass(SchoolMateRingSettingActivity.this, MeEditingActiviy.class);
                intent.putExtra("title_name", "圈简介");
                intent.putExtra("content_length", 200);
                intent.putExtra("content", ringIntro);
                intent.putExtra("update_type", "C");
                startActivityForResult(intent, EDIT_RINGINTRO_REQUEST_CODE);
                break;

            // The notice editor opens empty and without update_type. Its result is only shown
            // locally.
            case R.id.school_mate_ring_setting_ring_notice:
                if (isEdit) {
                    intent.setClass(SchoolMateRingSettingActivity.this, MeEditingActiviy.class);
                    intent.putExtra("title_name", "圈公告");
                    intent.putExtra("content_length", 200);
                    intent.putExtra("content", "");
                    startActivityForResult(intent, EDIT_RINGNOTICE_REQUEST_CODE);
                }
                break;
            // The relation value and its prompt both open the notebook picker with come_from
            // "share", and the result is handled under request code 11.
            case R.id.school_mate_ring_setting_relation:
                if (isEdit) {
                    Intent i = new Intent(SchoolMateRingSettingActivity.this, LearnSelectedNoteBookAcitvity.class);
                    i.putExtra("come_from", "share");
                    startActivityForResult(i, 11);
                }
                break;
            case R.id.ring_relation_prompt:
                if (isEdit) {
                    Intent i = new Intent(SchoolMateRingSettingActivity.this, LearnSelectedNoteBookAcitvity.class);
                    i.putExtra("come_from", "share");
                    startActivityForResult(i, 11);
                }
                break;
            // Any member can set their own nickname. The editor receives a minimum length of 4 as
            // well as a limit of 12.
            case R.id.school_mate_ring_setting_nickname_rl:
                intent.setClass(SchoolMateRingSettingActivity.this, MeEditingActiviy.class);
                intent.putExtra("title_name", "圈内昵称");
                intent.putExtra("content_length", 12);
                intent.putExtra("content_min_length", 4);
                intent.putExtra("content", currentClub.getNick_name());
                intent.putExtra("update_type", "C");
                startActivityForResult(intent, EDIT_RINGNICKNAME_REQUEST_CODE);
                break;
            // The QR row starts whatever intent LinkIntentUtil builds for this club.
            case R.id.school_mate_ring_setting_qrcode:
                startActivity(LinkIntentUtil.createClubIntent(this,currentClub));
                break;
        }
    }


    /**
     * 页面更新数据
     */
    private void updateInfo() {
        nickNameTV.setText(currentClub.getNick_name());
        // Only the two listed refer types touch the relation view, and both branches behave the
        // same. It is hidden when name and author are both empty by isEmpty, otherwise shown as
        // "name - author". Any other refer type leaves the view unchanged.
        if (ShareTypeConstants.REFER_TYPES[0].equals(currentClub.getRefer_type())) {
            if (isEmpty(currentClub.getRefer_name()) && isEmpty(currentClub.getRefer_author())) {
                setRelationView(false, currentClub.getRefer_name() + " - " + currentClub.getRefer_author());
            } else {
                setRelationView(true, currentClub.getRefer_name() + " - " + currentClub.getRefer_author());
            }
        } else if (ShareTypeConstants.REFER_TYPES[1].equals(currentClub.getRefer_type())) {
            if (isEmpty(currentClub.getRefer_name()) && isEmpty(currentClub.getRefer_author())) {
                setRelationView(false, currentClub.getRefer_name() + " - " + currentClub.getRefer_author());
            } else {
                setRelationView(true, currentClub.getRefer_name() + " - " + currentClub.getRefer_author());
            }
        }
        // The scroll view is made visible only here, so it appears only after a successful detail
        // load.
        sv.setVisibility(View.VISIBLE);

        // The switches are synced from the fetched club, because the club from the intent may hold
        // older flags.
        setUnreadState();
        setWXstate();
    }

    /**
     * is_private "0" shows as checked. Any other value, including null, shows as unchecked.
     */
    private void setWXstate() {
        if ("0".equals(currentClub.getIs_private())) {
            pubForWX.setChecked(true);
        } else {
            pubForWX.setChecked(false);
        }
    }

    /**
     * Pixel size comes from DensityUtils.dip2px, so the icons stay at 16dp on every screen
     * density.
     */
    private void setLeftDrawable(int resId, TextView view) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, DensityUtils.dip2px(this, 16.0f), DensityUtils.dip2px(this, 16.0f));
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 退出操作 更新当前缓存
     */
    private void upDate() {
        // The club is written to the cache first and the member count is decremented afterwards.
        ApplicationInfo.getInstance().updateTempData(tagType, position, currentClub);
        currentClub.setUser_num(currentClub.getUser_num() - 1);
    }

    /**
     * A new adapter is built on each call: 5 columns, 20 spacing, editable. Registering this
     * activity as an observer routes the adapter's add and item-click events to update.
     */
    private void setListview() {
        initPicItems();
        adapter = new PictureEditAdapter(this, userItems, gv);
        adapter.setNumColumns(5);
        adapter.setSpacing(20, 20);
        adapter.setItemPadding(20, 10);
        adapter.setEditable(true);
        adapter.observable.addObserver(this);
        gv.setAdapter(adapter);
    }

    /**
     * Each member becomes one tile with photo, name and user id as a string. update later parses
     * that id back with Integer.valueOf.
     */
    private void initPicItems() {
        userItems.clear();
        for (int i = 0; i < userLists.size(); i++) {
            PicItem item = new PicItem();
            item.setPath(userLists.get(i).getPhoto());
            item.setName(userLists.get(i).getName());
            item.setId("" + userLists.get(i).getUser_id());
            userItems.add(item);
        }
    }

    /**
     * @param is 是否显示
     */
    private void setNoticeView(boolean is, String notice) {
        // false hides both the notice and its prompt; true shows both with the given text.
        if (!is) {
            //没有圈公告
            ringNotice.setVisibility(View.GONE);
            ringNoticePrompt.setVisibility(View.GONE);
        } else {
            ringNotice.setVisibility(View.VISIBLE);
            ringNoticePrompt.setVisibility(View.VISIBLE);
            ringNotice.setText(notice);
        }
    }


    /**
     * @param is 是否显示
     */
    private void setRelationView(boolean is, String Relation) {
        // The prompt's visibility depends only on isEdit in both branches. The flag decides
        // whether the relation block is shown and filled with the text.
        if (!is) {
            //没有关联
            if (isEdit) {
                ringRelationPrompt.setVisibility(View.VISIBLE);
            } else {
                ringRelationPrompt.setVisibility(View.GONE);
            }
            ringRelationFather.setVisibility(View.GONE);
        } else {
            if (isEdit) {
                ringRelationPrompt.setVisibility(View.VISIBLE);
            } else {
                ringRelationPrompt.setVisibility(View.GONE);
            }
            ringRelationFather.setVisibility(View.VISIBLE);
            ringRelation.setText(Relation);
        }
    }

    /**
     * null, "" and the literal text "null" all count as empty, while whitespace does not. Example:
     * isEmpty("null") is true, so a relation with name "null" and author "" is hidden.
     */
    private Boolean isEmpty(String noticeStr) {
        return noticeStr == null || noticeStr.equals("null") || noticeStr.equals("") ? true : false;
    }


    /**
     * The add tile opens member management. A tile click opens that member's home page, using the
     * user_id parsed from the string id set in initPicItems.
     */
    @Override
    public void update(EventMessage observable) {
        if (observable.getKey().equals(EventKeys.buildKey(".PictureEditAdapter.add"))) {
            gotoRingManage();
        } else if (observable.getKey().equals(EventKeys.buildKey(".PictureEditAdapter.clickItem"))) {
            String id = (String) observable.getValue("user_id");
            int user_id = Integer.valueOf(id);

            Intent intent = new Intent(SchoolMateRingSettingActivity.this, PersonalHomePageActivity.class);
            intent.putExtra("user_id", user_id);
            startActivity(intent);

        }
    }

    /**
     * The member list travels as a Serializable extra. The cast succeeds because initData creates
     * it as an ArrayList.
     */
    private void gotoRingManage() {
        Intent intent = new Intent(SchoolMateRingSettingActivity.this, SchoolMateRingManageActivity.class);
        intent.putExtra("membernum", currentClub.getUser_num());
        intent.putExtra("club_id", currentClub.getClub_id());
        intent.putExtra("is_creator", currentClub.getIs_creator());
        intent.putExtra("ringmanage", (Serializable) userLists);
        intent.putExtra("tag", tagType);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void handlerBoradCastReceiver(Intent context) {
        // On ACTION_UPDATE_USER_NUM the grid is rebuilt from currentClub's users, but only when
        // members were already loaded, so an empty list is left empty. The club is then sent
        // through updateSchoolMateRing and the labels are refreshed.
        String action = context.getStringExtra("action");
        if ("ACTION_UPDATE_USER_NUM".equals(action)) {

            //刷新成员列表
            if (userLists != null && userLists.size() > 0) {
                userLists.clear();
                userLists.addAll(currentClub.getUser());
                initPicItems();
                adapter.notifyDataSetChanged();
            }
            service.updateSchoolMateRing(SchoolMateRingSettingActivity.this, currentClub);
            updateClubInfo();
        }
    }


    /**
     * Same intro rule as initView: an empty intro keeps the current text.
     */
    private void updateClubInfo() {
        ringMembers.setText("" + currentClub.getUser_num());
        if (!StringUtils.isEmpty(currentClub.getIntroduce())) {
            ringIntroTV.setText(currentClub.getIntroduce());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled editor, picker or camera returns early, so nothing is changed or sent.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case EDIT_RINGNAME_REQUEST_CODE:
                // ringName is replaced before the request, so the next editor opening shows this
                // text whatever the outcome. The model, broadcast and label change only on
                // success.
                ringName = data.getStringExtra("edit_text");
                RequestParams params = new RequestParams();
                params.put("club_id", "" + currentClub.getClub_id());
                params.put("name", ringName);
                service.editSchoolMateRing(SchoolMateRingSettingActivity.this, params, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... objectValue) {
                        boolean success = (Boolean) objectValue[0];
                        if (!success) {
                            return;
                        }
                        currentClub.setName(ringName);
                        sendBroadCastMethod(CLUB_CHANGED);
                        ringNameTV.setText(ringName);
                    }
                });
                break;
            case EDIT_RINGINTRO_REQUEST_CODE:
                ringIntro = data.getStringExtra("edit_text");
                RequestParams pp = new RequestParams();
                pp.put("club_id", "" + currentClub.getClub_id());
                pp.put("intro", ringIntro);
                service.editSchoolMateRing(SchoolMateRingSettingActivity.this, pp, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... objectValue) {
                        boolean success = (Boolean) objectValue[0];
                        if (!success) {
                            return;
                        }
                        currentClub.setIntroduce(ringIntro);
                        sendBroadCastMethod(CLUB_CHANGED);
                        ringIntroTV.setText(ringIntro);
                    }
                });
                break;
            // The notice is only displayed. No service call stores it.
            case EDIT_RINGNOTICE_REQUEST_CODE:
                String notice = data.getStringExtra("edit_text");
                setNoticeView(true, notice);
                break;
            case EDIT_RINGNICKNAME_REQUEST_CODE:
                // The model is changed before the request because the service is given the whole
                // club. On success the label and the current user's entry in userLists are
                // renamed, matched by user id, and the grid is rebuilt.
                final String nickName = data.getStringExtra("edit_text");
                currentClub.setNick_name(nickName);
                service.editSchoolMateRingNichname(SchoolMateRingSettingActivity.this, currentClub, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... objectValue) {
                        boolean success = (Boolean) objectValue[0];
                        if (success) {
                            nickNameTV.setText(nickName);
                            for (User user : userLists) {
                                if (user.getUser_id() == UserManager.getCurrentUser().getUser_id()) {
                                    user.setName(nickName);
                                }
                            }
                            initPicItems();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case EDIT_CODE_REQUEST_CODE:
                String code = data.getStringExtra("code");
                if (!StringUtils.isEmpty(code)) {
                    ring_code_tv.setText(code);
                }
                break;

            // A chosen book wins over a lesson, and if neither id is set only club_id is sent. On
            // success the detail screen's observers are told to show the PPT when a lesson was
            // linked and to hide it otherwise. The ids are then reset and the relation view is
            // redrawn from the returned name and author.
            case 11:
                bookId = data.getIntExtra("book_id", -1);
                lessonId = data.getIntExtra("lesson_id", -1);
                referToName = data.getStringExtra("save_to_name");
                referToAuthor = data.getStringExtra("save_to_author");
                RequestParams p = new RequestParams();
                p.put("club_id", "" + currentClub.getClub_id());
                if (bookId != -1) {
                    p.put("book_id", "" + bookId);
                } else if (lessonId != -1) {
                    p.put("lesson_id", "" + lessonId);
                }
                service.editSchoolMateRing(SchoolMateRingSettingActivity.this, p, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... objectValue) {
                        boolean success = (Boolean) objectValue[0];
                        if (!success) {
                            return;
                        }
                        if (lessonId != -1) {
                            SchoolMateRingDetailActivity.observable.notifyObservers(EventKeys.buildEvent("ACTION_SHOW_PPT"));
                        } else {
                            SchoolMateRingDetailActivity.observable.notifyObservers(EventKeys.buildEvent("ACTION_HIDE_PPT"));
                        }
                        bookId = -1;
                        lessonId = -1;
                        if (isEmpty(referToName) && isEmpty(referToAuthor)) {
                            setRelationView(false, referToName + " - " + referToAuthor);
                        } else {
                            setRelationView(true, referToName + " - " + referToAuthor);
                        }
                    }
                });
                break;
            // The crop screen returns the cropped image's path, which is uploaded as the new logo.
            case 1024:
                String path = data.getStringExtra("path");
                uploadPhoto(path);
                break;
            // The picked URI is resolved to a file path through the MediaStore DATA column. An
            // empty authority, a null cursor or an empty cursor stops here without cropping.
            case 5:
                if (data != null) {
                    Uri originalUri = data.getData();

                    if (!TextUtils.isEmpty(originalUri.getAuthority())) {
                        Cursor cursor = getContentResolver().query(originalUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (cursor != null) {
                            if (!cursor.moveToFirst()) {
                                cursor.close();
                                break;
                            }
                            String imgPath = cursor.getString(cursor.getColumnIndex("_data"));
                            cursor.close();
                            Intent intent = new Intent(SchoolMateRingSettingActivity.this, CropImageActivity.class);
                            intent.putExtra("path", imgPath);
                            this.startActivityForResult(intent, 1024);
                        }
                    }
                }
                break;
            // The camera wrote to the folder and name chosen in doGoToPhone (or restored in
            // onCreate), so the path is rebuilt from them and sent to the crop screen.
            case 6:
                File file1 = new File(file_pic_screenshot, localTempImageFileName);

                Intent intent = new Intent(SchoolMateRingSettingActivity.this, CropImageActivity.class);
                intent.putExtra("path", file1.getAbsolutePath());
                this.startActivityForResult(intent, 1024);
                break;
        }
    }

    /**
     * Sends club_id plus the image as Filedata. A null path or a missing file shows a message and
     * sends nothing. The callback ignores the success flag and takes the new logo URL from the
     * third value, applying it only when that value is present and non-empty.
     */
    public void uploadPhoto(String path) {

        RequestParams params = new RequestParams();
        params.put("club_id", "" + currentClub.getClub_id());
        if (path != null) {
            File file = new File(path);
            try {
                params.put("Filedata", file);
            } catch (FileNotFoundException e) {
                showLongMessage("上传文件不存在!");
                return;
            }
        } else {
            showLongMessage("上传文件不存在!");
            return;
        }
        service.editSchoolMateRing(SchoolMateRingSettingActivity.this, params, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objectValue) {
                if (objectValue.length > 2 && !StringUtils.isEmpty((String) objectValue[2])) {
                    currentClub.setLogo((String) objectValue[2]);
                    ImageLoader2.displayImage((String) objectValue[2], ringFace);
                }
            }
        });
    }

    /**
     * Set by doGoToPhone before the camera starts and saved in onSaveInstanceState, because the
     * camera result arrives without the file path.
     */
    private File file_pic_screenshot;
    private String localTempImageFileName;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (file_pic_screenshot != null) {
            outState.putString("file_pic_screenshot", file_pic_screenshot.getAbsolutePath());
        }
        // The file name is saved even when null. The restored value is then null too, which
        // matches a camera that was never started.
        outState.putString("localTempImageFileName", localTempImageFileName);
    }

    /**
     * Builds the source dialog with both actions: gallery returns under request code 5, camera
     * under 6, and both continue to the crop screen under 1024.
     */
    private void showSelectPicDialog() {
        fileSelectDialog = new ImageSourceDialog(SchoolMateRingSettingActivity.this, R.style.MyDialog) {

            @Override
            public void doGoToImg() {
                this.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                SchoolMateRingSettingActivity.this.startActivityForResult(intent, 5);
            }

            @Override
            public void doGoToPhone() {
                this.dismiss();
                // 文件保存的路径和文件名
                String dirPath = FilePathHelper.getPicturePath();
                file_pic_screenshot = new File(dirPath);

                try {
                    localTempImageFileName = "";
                    // Names the photo with the current time in milliseconds, so each capture gets
                    // a new file in the picture folder.
                    localTempImageFileName = String.valueOf((new Date()).getTime()) + ".jpg";

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri u = Uri.fromFile(new File(file_pic_screenshot, localTempImageFileName));
                    intent.putExtra("orientation", 0);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                    SchoolMateRingSettingActivity.this.startActivityForResult(intent, 6);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        fileSelectDialog.show();
        // The dialog is pinned to the bottom and stretched to the full display width. The window
        // attributes are applied after show.
        Window window = fileSelectDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = this.getWindowManager().getDefaultDisplay().getWidth();

        // 设置显示位置
        fileSelectDialog.getWindow().setAttributes(wl);
    }

    /**
     * Recycled in onDestroy when it is set and not already recycled.
     */
    private Bitmap qrbBitmap;


    /**
     * The action travels as the "action" extra, the same key handlerBoradCastReceiver reads.
     */
    private void sendBroadCastMethod(String action) {
        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
        intent.putExtra("action", action);
        this.sendBroadcast(intent);
    }


    @Override
    protected void onDestroy() {
        // The bitmap is recycled before super.onDestroy, and only when it is non-null and not
        // already recycled, so a second recycle never happens.
        if (null != qrbBitmap && !qrbBitmap.isRecycled()) {
            qrbBitmap.recycle();
        }
        super.onDestroy();
    }

}
