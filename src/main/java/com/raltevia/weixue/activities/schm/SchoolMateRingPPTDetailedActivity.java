/*
 * Shows the images of one album in a draggable grid, taken either from a server request or from
 * the album object passed in, and lets the user like the album, open an image, reverse or drag its
 * order, or open the editor. onCreate builds the title bar, reads the intent extras and cached
 * data, then loads images. The images list, imagepaths and the adapter share state and are
 * refreshed together after every change. Changes are broadcast through
 * SchoolMateRingDetailActivity.observable, to which this activity also subscribes so that an
 * ACTION_UPDATE_PPT message reloads the images. When the title bar's back button is pressed after
 * a drag, the new order is sent to the server as a comma-joined id list.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.ImageGridAdapter;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.ImageTragView;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.ImageList;
import com.raltevia.weixue.entity.PPT;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * ppt预览界面
 *
 */
@InjectedActivity
@ContentLayout(value = R.layout.ppt_detailed)
public class SchoolMateRingPPTDetailedActivity extends BaseActivity {

    // 基本控件

    private String PPTNUMFORMAT = "共有%s张图片";

    /**
     * Bitmap helper obtained under Tag in initData and released under the same Tag in onDestroy.
     */
    private BitmapUtil2 bitMapUtilPublic;

    /**
     * Grid that supports drag reordering; dragging is turned off when canEdit is false, and
     * isDrag() decides on back whether the new order is uploaded.
     */
    @ViewInject(value = R.id.ppt_image_gv)
    ImageTragView mGridView;

    @ViewInject(value = R.id.ppt_order)
    ImageButton ppt_order;

    @ViewInject(value = R.id.ppt_editor)
    ImageButton ppt_editor;

    @ViewInject(value = R.id.ppt_user_image)
    private ImageView user_image;

    @ViewInject(value = R.id.ppt_user_name)
    private TextView user_name;

    @ViewInject(value = R.id.ppt_zan)
    TextView ppt_zan;

    @ViewInject(value = R.id.ppt_total_num)
    TextView ppt_total_num;

    /**
     * Shared with the adapter and changed in place with clear and addAll, so notifyDataSetChanged
     * sees the new contents.
     */
    private List<Image> images;

    private ImageGridAdapter adapter;

    private PPT currentppt;

    private int clubPosition;

    private int position;

    private ClubService clubService;

    /**
     * Mirrors the URLs of images in the same order, rebuilt by initImagePaths after each change,
     * so a grid position indexes the same picture in EnLargePicActivity.
     */
    private ArrayList<String> imagepaths;

    //点赞是否可点击
    private boolean isclickAble = true;
    private String tagType;
    private Club currentClub;
    /**
     * Filled by getAllPPTInfo with comma-separated image ids for the upload on back.
     */
    private StringBuffer image_ids = new StringBuffer();
    private boolean isSelf;
    /**
     * Set once a like succeeds; makes leaving the screen broadcast ACTION_UPDATE_PPT.
     */
    private boolean isChange;
    private boolean canEdit;
    private String clubTag;

    public static final String Tag = "pptdetailedactivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * initView runs first so the title bar exists; initData creates clubService, currentppt and
     * the adapter, which the click listeners use.
     */
    private void init() {

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        user_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SchoolMateRingPPTDetailedActivity.this, PersonalHomePageActivity.class);
                intent.putExtra("user_id", currentppt.getUser_id());
                startActivity(intent);
            }
        });
        ppt_zan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only an album not yet liked sends a request, so a second tap does nothing. On
                // success (object[0] true) the count is raised locally, e.g. 5 becomes 6, without
                // refetching.
                if (!currentppt.isHas_like()) {
                    clubService.likePPT(SchoolMateRingPPTDetailedActivity.this, currentppt.getAlbum_id(), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... object) {
                            if ((Boolean) object[0]) {
                                isChange = true;
                                ppt_zan.setText((currentppt.getLike_num() + 1) + "");
                                currentppt.setLike_num(currentppt.getLike_num() + 1);
                                currentppt.setHas_like(true);
                            }
                        }
                    });
                }
            }
        });
        ppt_editor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The editor receives a copy of the current images wrapped in an ImageList, plus
                // the club position and tag.
                Intent intent = new Intent(SchoolMateRingPPTDetailedActivity.this, SchoolMateRingEditActivity.class);
                intent.putExtra("position", clubPosition);
                ImageList imgList = new ImageList();
                imgList.getImgList().addAll(images);
                intent.putExtra("imglist", imgList);
                intent.putExtra("tag", clubTag);
                startActivity(intent);
            }
        });
        ppt_order.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // After the server call the callback reverses the local list, rebuilds the URL
                // list and resets the adapter so the grid redraws in the new order.
                clubService.reversePPT(currentppt.getAlbum_id() + "", SchoolMateRingPPTDetailedActivity.this, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... object) {
                        //倒序
                        endToFirst();
                        initImagePaths();
                        adapter.reset();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {

                // The tapped index is sent along with the whole URL list; both follow the grid's
                // order.
                Intent intent = new Intent(SchoolMateRingPPTDetailedActivity.this, EnLargePicActivity.class);
                intent.putExtra("position", itemPosition);
                intent.putStringArrayListExtra("url", imagepaths);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        SchoolMateRingDetailActivity.observable.addObserver(this);
        clubService = new ClubService(this);
        imagepaths = new ArrayList<>();
        // position and tag are used to fetch the album from the ApplicationInfo cache only when no
        // serialized ppt extra was passed; -1 marks an absent extra.
        position = getIntent().getIntExtra("position", -1);
        clubPosition = getIntent().getIntExtra("club_position", -1);
        tagType = getIntent().getStringExtra("tag");
        clubTag = getIntent().getStringExtra("club_tag");
        currentppt = (PPT) getIntent().getSerializableExtra("ppt");
        canEdit = getIntent().getBooleanExtra("can_edit", true);
        if (position != -1 && tagType !=null && currentppt == null) {
            currentppt = (PPT) ApplicationInfo.getInstance().getData(tagType, position);
        }
        // The club is looked up under club_tag; loadData and the back-button upload both use its
        // club id.
        if (clubPosition != -1) {
            currentClub = (Club) ApplicationInfo.getInstance().getData(clubTag, clubPosition);
        }
        // For another user's album canEdit is forced false; for the user's own album it keeps the
        // can_edit extra, which defaults to true.
        if (UserManager.getUser().getUser_id() == currentppt.getUser_id()) {
            isSelf = true;
        } else {
            canEdit = false;
            isSelf = false;
        }
        // The count shows 0 until setImagesData supplies the real number.
        initPPTInfo();
        images = new ArrayList<Image>();
        // Screen width minus 40 pixels, e.g. 1080 gives 1040, passed to the adapter together with
        // 4.
        int width = this.getResources().getDisplayMetrics().widthPixels - 40;
        bitMapUtilPublic = ImageLoader2.getBitmapUtil(Tag);
        adapter = new ImageGridAdapter(this, images, width, 4, bitMapUtilPublic);
        mGridView.setAdapter(adapter);
        loadData();

    }

    /**
     * When editing is not allowed, the order and edit buttons are hidden and the like view is
     * re-anchored to the parent's right edge with a 6 px right margin.
     */
    private void initPPTInfo() {
        refreshPPTNum(0);
        ppt_zan.setText(currentppt.getLike_num() + "");
        user_name.setText(currentppt.getUser_name());
        ImageLoader2.displayImage(currentppt.getUser_photo(), user_image);
        if (!canEdit) {
            mGridView.setCanDrag(false);
            ppt_order.setVisibility(View.GONE);
            ppt_editor.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = ppt_zan.getLayoutParams();
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(params);
            params2.setMargins(0, 0, 6, 0);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ppt_zan.setLayoutParams(params2);
        }
    }

    private void initView() {

        // Broadcasts a like change, uploads a dragged order without a progress dialog and
        // broadcasts again on success; onBackLa runs at once without waiting for the upload.
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isChange) {
                    updatePPTList();
                }
                if (mGridView.isDrag()) {
                    getAllPPTInfo();
                    clubService.setShowProgressDialog(false);
                    clubService.publishOrUpdate(SchoolMateRingPPTDetailedActivity.this, currentClub.getClub_id(), image_ids.toString(), "", "", new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... object) {

                            if ((Boolean) object[0]) {
                                updatePPTList();
                            }

                        }
                    });

                }
                onBackLa();
            }
        });
        TitleBarUtils.setTitle(this, "PPT详情");
    }

    /**
     * 拼接所有图片的id
     */
    private void getAllPPTInfo() {
        // Joins ids in grid order with a comma after every item but the last, e.g. ids 3, 7, 9
        // give "3,7,9".
        for (int i = 0; i < adapter.getCount(); i++) {
            Image image = (Image) adapter.getItem(i);
            image_ids.append(image.getImg_id());
            if (i != adapter.getCount() - 1) {
                image_ids.append(",");
            }
        }

    }

    private void loadData() {
        // With is_load true (the default) images are fetched by album owner and club id; otherwise
        // the images carried in the album object are used.
        boolean isLoad = getIntent().getBooleanExtra("is_load", true);
        if (isLoad) {
            clubService.getImageList(SchoolMateRingPPTDetailedActivity.this, currentppt.getUser_id() + "", currentClub.getClub_id(), new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... object) {
                    boolean isSuccess = (Boolean) object[0];
                    if (isSuccess) {
                        List<Image> imageList = (List<Image>) object[1];
                        setImagesData(imageList);
                    }
                }
            }, "/msi/list_club_user_ppt_image.php");
        } else {
            setImagesData(currentppt.getImage());
        }
    }

    private void setImagesData(List<Image> imageList) {

        // An empty result leaves the current grid and count unchanged.
        if (!ListUtils.isEmpty(imageList)) {
            images.clear();
            images.addAll(imageList);
            refreshPPTNum(images.size());
            initImagePaths();
            adapter.notifyDataSetChanged();
        }
    }


    private void initImagePaths() {
        imagepaths.clear();
        for (int i = 0; i < images.size(); i++) {
            String url = images.get(i).getUrl();
            imagepaths.add(url);
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the setup from initData: releases the bitmap helper and unsubscribes from the
        // observable.
        ImageLoader2.releaseBitmapUtil(Tag);
        SchoolMateRingDetailActivity.observable.deleteObserver(this);
        super.onDestroy();
    }

    private void refreshPPTNum(int num) {
        final String result = String.format(PPTNUMFORMAT, num);
        SpannableString span = new SpannableString(result);
        // The red span runs from index 2 to length minus 3, which brackets the number: for 12,
        // "共有12张图片" has length 7, so indexes 2 to 4 cover "12".
        span.setSpan(new ForegroundColorSpan(Color.RED), 2, result.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ppt_total_num.setText(span);
    }

    /**
     * Copies the list, then refills it from the end, e.g. [a, b, c] becomes [c, b, a]; ids are
     * logged before and after.
     */
    private void endToFirst() {

        List<Image> list = new ArrayList<Image>();
        for(int i = 0;i<images.size();i++){
            list.add(images.get(i));
            Log.d("devlog",""+images.get(i).getImg_id());
        }
        images.clear();
        for(int i= list.size()-1;i >= 0;i--){
            images.add(list.get(i));
        }
        for(int i = 0;i<images.size();i++){
            Log.d("devlog","second--"+images.get(i).getImg_id());
        }
    }

    /**
     * Reloads the images when another screen announces an album change.
     */
    @Override
    public void update(EventMessage eventMessage) {
        String action = eventMessage.getAction();
        if (EventKeys.getAction("ACTION_UPDATE_PPT").equals(action)) {
            loadData();
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware back key also broadcasts a like change, but it does not upload a dragged
        // order; only the title bar button does that.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChange) {
                updatePPTList();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void updatePPTList() {
        SchoolMateRingDetailActivity.observable.notifyObservers(EventKeys.createMessage("ACTION_UPDATE_PPT"));
    }
}
