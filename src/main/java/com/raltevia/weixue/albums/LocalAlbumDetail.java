/*
 * Runs an Android photo picker over the AlbumManager singleton, in a mode chosen by the
 * "WHICHCODE" intent extra: 0 (or anything else) allows up to 9 picks, 1 shows the chosen photos
 * in a draggable grid for reordering and deleting, 2 allows one pick, and 3 removes the limit.
 * Photos are fetched on a worker thread and bound on the UI thread to a single PhotoAdapter shared
 * by both grids. Thumbnail taps add to or remove from `preselected`, and updateSelectionState then
 * refreshes the footer buttons and the remaining-count prompt. A full-screen pager previews
 * `preselected`, and pages unticked there are collected in checkedItems and removed when the
 * preview closes. A camera shot is written to a new MediaStore row and added at the front of the
 * grid.
 */
package com.raltevia.weixue.albums;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.raltevia.weixue.R;
import com.raltevia.weixue.albums.AlbumManager.AlbumItem;
import com.raltevia.weixue.albums.widget.AlbumViewPager;
import com.raltevia.weixue.albums.widget.MatrixImageView.OnImageTapListener;
import com.raltevia.weixue.definedview.PPTGridView;
import com.raltevia.weixue.definedview.PPTGridView.OnChanageListener;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@InjectedActivity
@ContentLayout(R.layout.albums_items_layout)
public class LocalAlbumDetail extends BaseActivity implements OnClickListener, OnCheckedChangeListener, OnImageTapListener {
    @ViewInject(R.id.gridview)
    GridView gridView;
    @ViewInject(R.id.ppt_gridview)
    PPTGridView pptGridView;
    @ViewInject(R.id.pagerview)
    View album_pager_view;
    @ViewInject(R.id.tv_large_finish)
    TextView tv_large_finish;
    @ViewInject(R.id.albumviewpager)
    AlbumViewPager preview_pager;
    @ViewInject(R.id.tv_show)
    TextView tv_show_look;
    @ViewInject(R.id.tv_choose_num)
    TextView tv_choose_num;
    @ViewInject(R.id.tv_complete)
    TextView tv_complete;
    @ViewInject(R.id.header_bar_photo_back)
    ImageView header_bar_photo_back;
    @ViewInject(R.id.ppt_header)
    RelativeLayout ppt_header;
    @ViewInject(R.id.header_bar_check)
    CheckBox check;
    @ViewInject(R.id.iv_close)
    ImageView iv_close;
    /**
     * Rows shown by both grids, assigned on the worker thread in loadPhotos. In mode 1 it holds
     * the manager's selected items; otherwise it holds the album named by albumName.
     */
    List<AlbumItem> photoList;
    PhotoAdapter adapter;
    /**
     * Current selection. Its order gives the badge numbers (index + 1), the preview pager pages
     * and the drag-swap positions.
     */
    List<AlbumItem> preselected;
    /**
     * File path built when the camera is launched, kept in the saved state and handed to
     * BitmapUtils.getPathFromIntent when the shot returns.
     */
    String cameraPhotoPath;
    /**
     * Filled with the number of picks still allowed in updateSelectionState.
     */
    String templateOfPrompt = "还可以选择%d张";
    List<AlbumItem> temp_selected_item4preview = null;
    String albumName = "所有图片";
    AlbumManager albumMgr = AlbumManager.getInstance();
    /**
     * Pager indices into preselected that the user unticked in the preview. Entries are unique
     * because both add paths check contains first.
     */
    List<Integer> checkedItems = new ArrayList<Integer>();
    /**
     * Upper bound on preselected plus the manager's external count. Thumbnail taps apply it only
     * while selectLimitation is true; onCheckedChanged applies it regardless.
     */
    private int maxSelectNum = 9;
    /**
     * MediaStore row created before the camera starts, used as its output. It is deleted if the
     * capture is cancelled and kept across recreation through the saved state.
     */
    private Uri photoUri = null;
    private boolean selectLimitation = true;
    private int which_code = 0;
    /**
     * Keeps the preview header checkbox in step with paging: a page listed in checkedItems shows
     * unticked, and any other page shows ticked.
     */
    private OnPageChangeListener changeListener = new OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            if (checkedItems.contains(arg0)) {
                check.setChecked(false);
            } else {
                check.setChecked(true);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };
    /**
     * After each thumbnail loads, multiplies its drawable by light grey (238,238,238), dimming it
     * slightly. Failures such as a missing drawable are only printed.
     */
    SimpleImageLoadingListener animateFirstListener = new SimpleImageLoadingListener() {

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (!TextUtils.isEmpty(imageUri)) {
                try {
                    ((ImageView) view).getDrawable().setColorFilter(Color.argb(255, 238, 238, 238), Mode.MULTIPLY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera Uri and path first, so that request 10001 can still find the shot if
        // the activity was rebuilt while the camera was open.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
        }
        // Without a ready manager nothing below can work, so the screen closes at once.
        if (AlbumManager.getInstance() == null || !AlbumManager.getInstance().isReady()) {
            finish();
            return;
        }
        which_code = this.getIntent().getIntExtra("WHICHCODE", 0);
        tv_large_finish.setOnClickListener(this);

        // The runnable posted by loadPhotos runs after onCreate returns on the UI thread, so
        // preselected (assigned next) is set before that callback reads it.
        loadPhotos();
        preselected = albumMgr.getSelectedItems();
        AlbumManager.getInstance().setActive(false);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putString("cameraPhotoPath", cameraPhotoPath);
    }

    /**
     * Refreshing the manager happens off the UI thread. Only the adapter binding and button text
     * are posted back, because views may be touched only on the UI thread.
     */
    private void loadPhotos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                albumMgr.refresh();
                if (which_code == 1) {
                    photoList = albumMgr.getSelectedItems();
                } else {
                    photoList = albumMgr.getAlbumItems(albumName);
                }

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (photoList != null) {
                            temp_selected_item4preview = photoList;
                            // One adapter instance serves both grids, so one notifyDataSetChanged
                            // redraws whichever grid is visible.
                            adapter = new PhotoAdapter(LocalAlbumDetail.this, photoList);
                            gridView.setAdapter(adapter);
                            pptGridView.setAdapter(adapter);
                            // For example, 1 preselected and 0 external gives 1 > 0, so the button
                            // is enabled. With 0 selected, its enabled state is left unchanged.
                            if (preselected.size() + AlbumManager.getInstance().getExternalCount() > 0) {
                                tv_large_finish.setText("完成");
                                tv_large_finish.setEnabled(true);
                            } else {
                                tv_large_finish.setText("完成");
                            }
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Applies the mode settings, then greys out complete and preview while nothing is selected,
     * the same as updateSelectionState's empty branch without the prompt.
     */
    private void initView() {
        switch (which_code) {
            case 1:
                setupPptPreviewMode();
                break;
            case 2:
                setupSingleMode();
                break;
            case 3:
                setupChooseMode();
                break;
            default:
                setupNormalMode();
                break;
        }
        TitleBarUtils.setShowBack(this, true);
        TitleBarUtils.setTitle(this, "相机胶卷");

        if (preselected.size() == 0) {
            tv_complete.setTextColor(this.getResources().getColor(R.color.grey));
            tv_complete.setClickable(false);
            tv_show_look.setClickable(false);
        }
    }

    /**
     * Default mode: a cap of 9 total picks, counting external items.
     */
    private void setupNormalMode() {
        selectLimitation = true;
        maxSelectNum = 9;
        setupPhotoListeners();
    }

    /**
     * Review mode: no cap and no counter. The draggable grid replaces the plain grid.
     */
    private void setupPptPreviewMode() {
        selectLimitation = false;
        tv_choose_num.setVisibility(View.GONE);
        setupPptListeners();
    }

    /**
     * Unlimited picking. maxSelectNum keeps its value but thumbnail taps skip the check.
     */
    private void setupChooseMode() {
        tv_choose_num.setVisibility(View.GONE);
        selectLimitation = false;
        setupPhotoListeners();

    }

    /**
     * Single pick. When a second photo is tapped, the thumbnail handler clears the selection first
     * (the which_code 2 branch), so the new photo replaces the old one.
     */
    private void setupSingleMode() {
        selectLimitation = true;
        maxSelectNum = 1;
        tv_choose_num.setVisibility(View.GONE);
        setupPhotoListeners();
    }

    private void setupPptListeners() {
        tv_show_look.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
        header_bar_photo_back.setOnClickListener(this);
        check.setChecked(true);

        ppt_header.setVisibility(View.VISIBLE);
        pptGridView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        pptGridView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

            }
        });
        // A drag from one cell to another swaps those two entries in preselected. Because a swap
        // is symmetric, the order of the from and to arguments makes no difference.
        pptGridView.setOnChangeListener(new OnChanageListener() {
            @Override
            public void onChange(int from, int to) {
                LogUtil.d("lzy", "do swap");
                Collections.swap(preselected, to, from);
                adapter.notifyDataSetChanged();
            }
        });
        // Opens a second instance of this screen in unlimited mode. On return (10002) only the
        // grid is redrawn.
        TitleBarUtils.setRightIcon(R.drawable.nav_icon_add, this, new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LocalAlbumDetail.this, LocalAlbumDetail.class);
                intent.putExtra("WHICHCODE", 3);
                startActivityForResult(intent, 10002);
            }
        });
    }

    private void setupPhotoListeners() {
        tv_show_look.setOnClickListener(this);
        tv_complete.setOnClickListener(this);
        header_bar_photo_back.setOnClickListener(this);
        check.setChecked(true);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ppt_header.setVisibility(View.GONE);
            }
        });
        // Unticking the preview checkbox marks the current page for removal, and re-ticking
        // unmarks it. Integer.valueOf forces remove(Object) instead of remove(int index).
        check.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    if (!checkedItems.contains(preview_pager.getCurrentItem())) {
                        checkedItems.add(preview_pager.getCurrentItem());
                    }
                } else {
                    if (checkedItems.contains(preview_pager.getCurrentItem())) {
                        checkedItems.remove(Integer.valueOf(preview_pager.getCurrentItem()));
                    }
                }
            }
        });
        // Inserts an empty image row titled with a timestamp and passes its Uri as EXTRA_OUTPUT,
        // so the camera writes the shot into that row.
        TitleBarUtils.setRightIcon(R.drawable.nav_icon_camera, this, new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // "kk" is the 1–24 hour field of android.text.format.DateFormat, giving names like
                // yyyyMMdd_kkmmss.jpg under the image directory.
                cameraPhotoPath = FilePathHelper.getImageDirectory() + android.text.format.DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, timeStamp);
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 10001);
            }
        });
        preview_pager.setOnPageChangeListener(changeListener);
    }

    /**
     * Shows preselected in the pager from the given index. It scales the pager from 90% to full
     * size around its centre over 300 ms while fading it from 0.1 to 1 over 200 ms.
     * AnimationSet(true) shares one interpolator between both.
     */
    private void showPreview(int index) {
        album_pager_view.setVisibility(View.VISIBLE);
        pptGridView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        preview_pager.setAdapter(preview_pager.new PreviewAdapter(preselected));
        preview_pager.setCurrentItem(index);

        AnimationSet set = new AnimationSet(true);
        ScaleAnimation an = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, album_pager_view.getWidth() / 2, album_pager_view.getHeight() / 2);
        an.setDuration(300);
        set.addAnimation(an);

        AlphaAnimation aln = new AlphaAnimation(0.1f, 1.0f);
        aln.setDuration(200);
        set.addAnimation(aln);

        album_pager_view.startAnimation(set);
    }

    /**
     * The reverse of showPreview: the pager shrinks to 90% and fades out over 200 ms, then the
     * grid for the current mode reappears.
     */
    private void hidePreview() {
        album_pager_view.setVisibility(View.GONE);

        AnimationSet set = new AnimationSet(true);
        ScaleAnimation an = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, album_pager_view.getWidth() / 2, album_pager_view.getHeight() / 2);
        an.setDuration(200);
        set.addAnimation(an);

        AlphaAnimation aln = new AlphaAnimation(1.0f, 0.0f);
        aln.setDuration(200);
        set.addAnimation(aln);

        album_pager_view.startAnimation(set);
        if (which_code == 1) {
            pptGridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.VISIBLE);
        }
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                if (resultCode == RESULT_OK) {
                    // If the result Intent is null or has no Uri, the row inserted before launch
                    // is used. Without that row, the result is dropped.
                    if (data == null) {
                        data = new Intent();
                        data.setData(photoUri);
                    } else if (data.getData() == null) {
                        if (photoUri == null) {
                            LogUtil.d("lzy", "photoUri是空的");
                            break;
                        }
                        data.setData(photoUri);
                    }
                    String path = BitmapUtils.getPathFromIntent(this, data, cameraPhotoPath, true);
                    if (!TextUtils.isEmpty(path)) {
                        AlbumManager.getInstance().refresh();
                        boolean active = true;
                        // The new shot is added as inactive when there is no room. For example,
                        // with a cap of 9, 8 selected plus 1 external gives 9 ≥ 9, so active is
                        // false.
                        if (selectLimitation && AlbumManager.getInstance().getSelectedItems().size() + AlbumManager.getInstance().getExternalCount() >= maxSelectNum) {
                            active = false;
                        }
                        AlbumItem item = AlbumManager.getInstance().addItem(data.getData(), active);
                        if (item == null) {
                            LogUtil.d("lzy", "get uri failed");
                            break;
                        }
                        // New shots appear first in the grid.
                        photoList.add(0, item);
                        updateSelectionState();
                        adapter.notifyDataSetChanged();
                    }
                } else if (photoUri != null) {
                    getContentResolver().delete(photoUri, null, null);
                    photoUri = null;
                }

                break;
            case 10002:
                adapter.notifyDataSetChanged(); //刷新已选择照片
                break;
            default:
                break;
        }
    }

    @Override
    public void onImageTapped() {

    }

    /**
     * Preview opens at the first selected photo. Complete marks the manager active and closes.
     * Back and the large finish button close the preview and apply the unticked removals. The
     * large-finish case falls into default, which does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show:
                showPreview(0);
                break;
            case R.id.tv_complete:
            case R.id.tv_commit:
                AlbumManager.getInstance().setActive(true);
                finish();
                break;
            case R.id.header_bar_photo_back:
                removeSelectedPhotos();
                break;
            case R.id.tv_large_finish:
                removeSelectedPhotos();
                checkedItems.clear();
            default:
                break;
        }
    }

    private void removeSelectedPhotos() {
        hidePreview();
        if (checkedItems.size() != 0) {
            // remove from the highest index down so earlier removals don't shift later ones
            Collections.sort(checkedItems, Collections.reverseOrder());
            for (Integer cur : checkedItems) {
                // The int cast selects remove(int index). For example, marks {1,3} sort to {3,1};
                // removing 3 first leaves index 1 pointing at the same photo.
                preselected.remove((int) cur);
            }
        }
        checkedItems.clear();
    }

    /**
     * Feeds both grids from photos, reusing row views through a ViewHolder stored in the view's
     * tag.
     */
    public class PhotoAdapter extends BaseAdapter {
        private class ViewHolder {
            ImageView thumbnail;
            TextView badge;
        }

        private Context context;
        List<AlbumItem> photos;
        DisplayImageOptions displayOptions;

        public PhotoAdapter(Context context, List<AlbumItem> photos) {
            this.context = context;
            this.photos = photos;

            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // Thumbnails are cached only in memory. RGB_565 uses 2 bytes per pixel instead of
            // ARGB_8888's 4.
            displayOptions = builder.cacheInMemory(true).cacheOnDisk(false)
                    .bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return getPhoto(position);
        }

        public AlbumItem getPhoto(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled view is reused only when it carries a holder; otherwise a fresh row is
            // inflated.
            if (convertView == null || convertView.getTag() == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.simple_list_item, null);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
                holder.badge = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final AlbumItem item = photos.get(position);
            // Selected rows get a badge. In mode 1 it is a delete icon; elsewhere it shows the
            // photo's 1-based place in the selection, so the second pick shows "2".
            if (preselected.contains(item)) {
                if (which_code == 1) {
                    holder.badge.setVisibility(View.VISIBLE);
                    holder.badge.setBackgroundResource(R.drawable.icon_delete);
                    holder.badge.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This removes by row position, which assumes the grid rows and
                            // preselected are in the same order.
                            preselected.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    holder.badge.setVisibility(View.VISIBLE);
                    holder.badge.setText(String.valueOf(preselected.indexOf(item) + 1));
                }
            } else {
                holder.badge.setVisibility(View.GONE);
            }

            final ViewHolder rowHolder = holder;
            ImageLoader.getInstance().displayImage(item.getPath(), new ImageViewAware(rowHolder.thumbnail), displayOptions, animateFirstListener, null);
            // Tapping toggles selection. In mode 1 a tap on a selected photo does nothing, since
            // removal goes through the delete badge.
            rowHolder.thumbnail.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (preselected.contains(item)) {
                        if (which_code != 1) {
                            preselected.remove(item);
                            rowHolder.badge.setVisibility(View.GONE);
                            rowHolder.badge.setText("");
                            updateSelectionState();
                            notifyDataSetChanged();
                        }
                    } else {
                        // Checks the cap against selected plus external items. For example, with a
                        // cap of 9, 7 selected and 2 external gives 9 ≥ 9, so a toast is shown. In
                        // single mode (cap 1) the old pick is cleared and the new one is added
                        // instead.
                        if (selectLimitation && preselected.size() + AlbumManager.getInstance().getExternalCount() >= maxSelectNum) {
                            if (which_code != 2) {
                                ToastUtils.showShort(LocalAlbumDetail.this, String.format("最多选择%d张图片", maxSelectNum));
                                return;
                            } else {
                                preselected.clear();
                            }
                        }
                        preselected.add(item);
                        updateSelectionState();
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Back closes an open preview before it can close the screen.
     */
    @Override
    public void onBackPressed() {
        if (album_pager_view.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles checkboxes whose tag is an AlbumItem. It checks the cap without looking at
     * selectLimitation. An over-limit tick is undone with setChecked(false), which re-enters this
     * method unchecked and, finding the item absent, only updates the label. With 3 selected and 1
     * external the label reads 完成(4/9).
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked == false) {
            if (preselected.contains(buttonView.getTag())) {
                preselected.remove(buttonView.getTag());
            }
        } else {
            if (!preselected.contains(buttonView.getTag())) {
                if (preselected.size() + AlbumManager.getInstance().getExternalCount() >= maxSelectNum) {
                    ToastUtils.showShort(this, "最多选择9张图片");
                    buttonView.setChecked(false);
                    return;
                } else {
                    preselected.add((AlbumItem) buttonView.getTag());
                }
            }
        }
        if (preselected.size() + AlbumManager.getInstance().getExternalCount() > 0) {
            tv_large_finish.setText("完成" + "(" + (preselected.size() + AlbumManager.getInstance().getExternalCount()) + "/9)");
            tv_large_finish.setEnabled(true);
        } else {
            tv_large_finish.setText("完成");
            tv_large_finish.setEnabled(false);
        }
    }

    /**
     * Greys out and disables complete and preview when nothing is selected, and restores them
     * otherwise. It then shows the remaining picks, cap minus selected minus external; for
     * example, 9 − 3 − 1 gives 5.
     */
    private void updateSelectionState() {
        if (preselected.size() == 0) {
            tv_complete.setTextColor(this.getResources().getColor(R.color.grey));
            tv_complete.setClickable(false);
            tv_show_look.setClickable(false);
        } else {
            tv_complete.setTextColor(this.getResources().getColor(R.color.title_bg_color));
            tv_complete.setClickable(true);
            tv_show_look.setClickable(true);
        }
        String prompt = String.format(templateOfPrompt, maxSelectNum - preselected.size() - AlbumManager.getInstance().getExternalCount());
        // The black span runs from index 5 to one character before the end, which covers the
        // formatted count after the five-character lead-in, including two-digit or negative
        // values.
        SpannableString styledPrompt = SpanUtils.setColor(prompt, 5, prompt.length() - 1, getResources().getColor(R.color.black));
        tv_choose_num.setText(styledPrompt);

    }

}
