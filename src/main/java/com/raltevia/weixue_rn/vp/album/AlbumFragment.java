/*
 * Shows the device's pictures in a grid for picking, with an optional camera tile first, and hands
 * the choice back either as an event or as a list result. Once read-storage permission is granted,
 * init creates an AlbumsPresenter, attaches this fragment as its AlbumsView, starts loading, and
 * reads its options from the arguments Bundle. setAllPictures then builds the adapter and the
 * click handling. Checking a picture flips Picture.isChecked and also records it in sortList,
 * while the selection limit and the default result read the presenter's getCheckedPictures. A
 * camera shot first inserts a MediaStore row whose Uri is kept in photoUri across state saves, and
 * onActivityResult with request code 100 then deletes that row or adds the new picture.
 */
package com.raltevia.weixue_rn.vp.album;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.factory.IntentFactory;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.ResTool;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.LocalImageHelper;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.vp.base.WxFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 相册选择器
 */
public class AlbumFragment extends WxFragment implements AlbumsView {
    /**
     * Filled by AlbumFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.gv_albums) GridView gvAlbums;

    /**
     * Created only inside the permission callback, so it stays null until permission is granted or
     * if the dialog is cancelled.
     */
    private AlbumsPresenter albumsPresenter;
    SimpleViewHolderAdapter<Picture> adapter;
    /**
     * Result code for onRightMenuClick in the unsorted path; 0 keeps the default code 1002.
     */
    private int action = 0;

    /**
     * Leaves the see-local key unset, so init falls back to false for isSeeLocal.
     */
    public static AlbumFragment newInstance(boolean clearAlbumHistory) {
        return AlbumFragment.newInstance(clearAlbumHistory, false);
    }

    /**
     * The argument keys are string resources, so init must look them up through the same
     * ResTool.getString calls.
     */
    public static AlbumFragment newInstance(boolean clearAlbumHistory, boolean canTakePicture) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ResTool.getString(R.string.key_clear_album_history), clearAlbumHistory);
        bundle.putBoolean(ResTool.getString(R.string.key_album_can_take_picture), canTakePicture);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-flag factory, plus the see-local flag that turns on the per-picture select
     * and zoom listeners.
     */
    public static AlbumFragment newInstance(boolean isSeeLocal, boolean clearAlbumHistory, boolean canTakePicture) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ResTool.getString(R.string.key_album_see_local), isSeeLocal);
        bundle.putBoolean(ResTool.getString(R.string.key_clear_album_history), clearAlbumHistory);
        bundle.putBoolean(ResTool.getString(R.string.key_album_can_take_picture), canTakePicture);
        fragment.setArguments(bundle);
        return fragment;
    }

    boolean isSeeLocal;
    boolean canTakePicture;
    /**
     * Replaced in init only when the arguments hold a "selectMode" entry; none of the factories
     * here write one.
     */
    SelectMode selectMode = SelectMode.MULTI;
    /**
     * Zero or less means no limit (see checkMaxSelectedNum).
     */
    private int maxSelectedNum;
    /**
     * Sent with the single-selection event so the receiver can tell which request is being
     * answered.
     */
    private int requestCode;

    /**
     * The setters only take effect if their matching argument key is absent, because init
     * overwrites these fields from any argument that is present.
     */
    public void setMaxSelectedNum(int maxSelectedNum) {
        this.maxSelectedNum = maxSelectedNum;
    }

    public void setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_albums;
    }

    @Override
    protected void init() {
        super.init();
        // If the permission is already held, checkPermission is called at once. Otherwise a
        // rationale dialog is shown first, and only its confirm button reaches checkPermission.
        // Both paths then run the same setup.
        if (EasyPermissions.hasPermissions(getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    // attachView comes before loadAlbums so that loaded data has a view to reach.
                    // showLoadingView is undone by closeLoadingView in setAllPictures.
                    albumsPresenter = new AlbumsPresenter(getContext());
                    // sortList is created only here, so it stays null until permission has been
                    // granted.
                    sortList = new ArrayList<>();
                    KeyBoardUtils.closeKeybord(getContext());
                    albumsPresenter.attachView(AlbumFragment.this);
                    showLoadingView();
                    albumsPresenter.loadAlbums();
                    if (getArguments() != null) {
                        // A missing key defaults to true, so the previous checks are cleared
                        // unless the caller passes false. The else branch also clears when there
                        // are no arguments at all.
                        boolean key_clear_album_history = getArguments().getBoolean(ResTool.getString(R.string.key_clear_album_history), true);
                        if (key_clear_album_history) {
                            albumsPresenter.clearCheckedInfo();
                        }
                        isSeeLocal = getArguments().getBoolean(ResTool.getString(R.string.key_album_see_local), false);
                        canTakePicture = getArguments().getBoolean(ResTool.getString(R.string.key_album_can_take_picture), false);
                        if (getArguments().containsKey("selectMode")) {
                            selectMode = (SelectMode) getArguments().getSerializable("selectMode");
                        }
                        if (getArguments().containsKey("requestCode")) {
                            requestCode = getArguments().getInt("requestCode");
                        }
                        if (getArguments().containsKey("maxSelectedNum")) {
                            maxSelectedNum = getArguments().getInt("maxSelectedNum");
                        }
                        if ( getArguments().containsKey("action") ) {
                            action = getArguments().getInt("action");
                        }
                    } else {
                        albumsPresenter.clearCheckedInfo();
                    }
                }
            }, "获取您的相册需要开启读取设备存储的权限", new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            // Same setup as the branch above, reached only after the user confirms. Cancelling
            // leaves the presenter null and the grid empty.
            DialogUtils.showDialog(getContext(), new DialogModel("获取您的相册需要开启读取设备存储的权限").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            albumsPresenter = new AlbumsPresenter(getContext());
                            sortList = new ArrayList<>();
                            KeyBoardUtils.closeKeybord(getContext());
                            albumsPresenter.attachView(AlbumFragment.this);
                            showLoadingView();
                            albumsPresenter.loadAlbums();
                            if (getArguments() != null) {
                                boolean key_clear_album_history = getArguments().getBoolean(ResTool.getString(R.string.key_clear_album_history), true);
                                if (key_clear_album_history) {
                                    albumsPresenter.clearCheckedInfo();
                                }
                                isSeeLocal = getArguments().getBoolean(ResTool.getString(R.string.key_album_see_local), false);
                                canTakePicture = getArguments().getBoolean(ResTool.getString(R.string.key_album_can_take_picture), false);
                                if (getArguments().containsKey("selectMode")) {
                                    selectMode = (SelectMode) getArguments().getSerializable("selectMode");
                                }
                                if (getArguments().containsKey("requestCode")) {
                                    requestCode = getArguments().getInt("requestCode");
                                }
                                if (getArguments().containsKey("maxSelectedNum")) {
                                    maxSelectedNum = getArguments().getInt("maxSelectedNum");
                                }
                                if ( getArguments().containsKey("action") ) {
                                    action = getArguments().getInt("action");
                                }
                            } else {
                                albumsPresenter.clearCheckedInfo();
                            }
                        }
                    }, "获取您的相册需要开启读取设备存储的权限", new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                }
            }));
        }
    }

    @Override
    public boolean isAlbumFinish() {
        return true;
    }

    /**
     * Returns sortList in sorted mode and otherwise the presenter's checked pictures, always under
     * code 1002, then closes through OnLeftMenuClick.
     */
    @Override
    public void OnRightMenuClick() {
        if (isShowSortDateList){
            notifyListBack(1002, sortList);
        }else{
            if (albumsPresenter != null) {
                notifyListBack(1002, albumsPresenter.getCheckedPictures());
            }
        }
        OnLeftMenuClick();
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public String setRightTitleText() {
        return "确定";
    }

    /**
     * Differs from OnRightMenuClick only in the unsorted path, where a non-zero action replaces
     * 1002 as the result code; the sorted path always uses 1002.
     */
    @Override
    protected void onRightMenuClick(View v) {
        if (isShowSortDateList){
            notifyListBack(1002, sortList);
        }else{
            if (albumsPresenter != null) {
                if ( action == 0 ) {
                    notifyListBack(1002, albumsPresenter.getCheckedPictures());
                } else {
                    notifyListBack(action, albumsPresenter.getCheckedPictures());
                }
            }
        }
        OnLeftMenuClick();
    }

    @Override
    public String setAppTitle() {
        return "本地相册";
    }

    public void setShowSortDateList(boolean showSortDateList) {
        isShowSortDateList = showSortDateList;
    }

    /**
     * When true, the right-menu result is sortList: the pictures checked in this grid, in the
     * order they were tapped.
     */
    private boolean isShowSortDateList = false;
    private List<Picture> sortList;

    @Override
    public void setFolders(Map<String, List<Picture>> folderMap) {
    }

    /**
     * Builds a fresh adapter on each call and replaces the grid's click listener.
     */
    @Override
    public void setAllPictures(List<Picture> allPictures) {
        closeLoadingView();
        adapter = new SimpleViewHolderAdapter<Picture>(getHoldingActivity()) {
            @Override
            public int getItemViewType(int position) {
                // With canTakePicture, position 0 is the camera tile (type 0) and every picture
                // moves down one place. For example, 3 pictures give a getCount of 4, and position
                // 2 maps to picture index 1.
                if (canTakePicture && position == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getCount() {
                return canTakePicture ? super.getCount() + 1 : super.getCount();
            }

            @Override
            public Picture getItem(int position) {
                // For the camera tile this would ask for index -1, so it is only called for type-1
                // positions.
                return super.getItem(canTakePicture ? position - 1 : position);
            }

            @Override
            public int getItemLayoutRes(ViewGroup parent, int position) {
                if (getItemViewType(position) == 0) {
                    return R.layout.square_image_item;
                } else {
                    return R.layout.item_picture_select;
                }
            }

            @Override
            public void onBindViewHolder(SimpleViewHolder holder, int position) {
                if (getItemViewType(position) == 1) {
                    final Picture picture = getItem(position);
                    ImageView ivSelect = holder.getView(ImageView.class, R.id.iv_select);
                    if (picture.isChecked()) {
                        ivSelect.setImageResource(R.drawable.ic_a_shouy_ac_xh);
                    } else {
                        ivSelect.setImageResource(R.drawable.ic_a_shouy_bt_xh);
                    }
                    WxImageView iv_square = holder.getView(WxImageView.class, R.id.iv_square);
                    // If the file is missing, or its size is at most 1024 * 100 = 102400 bytes,
                    // the thumbnail path is shown; a larger existing file is loaded directly.
                    if (picture.getFile() == null || !picture.getFile().exists() || FileTool.sizeOf(picture.getFile()) <= 1024 * 100) {
                        iv_square.showThumb(WxImageView.getPathUri(picture.getThumbPath()));
                    } else {
                        iv_square.showThumb(picture.getFile());
                    }
                    // In see-local mode, tapping the check icon finishes the selection at once
                    // through selectSingleOk, and tapping the image opens a zoomable view of that
                    // single file.
                    if (isSeeLocal) {
                        holder.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectSingleOk(picture);
                            }
                        });
                        holder.getView(R.id.iv_square).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> arrayList = new ArrayList<>();
                                arrayList.add(picture.getFile().getAbsolutePath());
                                WxActivityUtil.goToZoomableLocalActivity(getContext(), arrayList, 0);
                            }
                        });
                    }
                } else {
                    WxImageView iv_square = holder.getView(WxImageView.class, R.id.square_image_item_squareimage);
                    iv_square.setImageResource(R.drawable.publish_ic_photo_xh);
                }
            }
        };
        gvAlbums.setAdapter(adapter.replaceAll(allPictures));
        gvAlbums.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The camera tile is refused once the limit is reached, then needs CAMERA and
                // WRITE_EXTERNAL_STORAGE; if either is missing, the rationale dialog is shown
                // first.
                if (adapter.getItemViewType(position) == 0) {
                    if ( checkMaxSelectedNum() ) {
                        ToastTool.showLongToast(getHoldingActivity(), "最多选择"+maxSelectedNum+"张");
                        return;
                    }
                    if (EasyPermissions.hasPermissions(getContext(), "android.permission.CAMERA",
                            "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                String tmpPath = tmpImagePathByTime();
                                // Kept in the field so that onActivityResult can use the new row,
                                // or delete it if the shot is cancelled.
                                photoUri = toTakePicture(AlbumFragment.this, tmpPath);
                            }
                        }, "\"微学\"想访问您的相机，用于帮助您进行后续的拍摄照片或视频", new String[]{"android.permission.CAMERA"});
                    } else {
                        DialogUtils.showDialog(getContext(), new DialogModel("\"微学\"想访问您的相机，用于帮助您进行后续的拍摄照片或视频").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkPermission(new CheckPermListener() {
                                    @Override
                                    public void superPermission() {
                                        String tmpPath = tmpImagePathByTime();
                                        photoUri = toTakePicture(AlbumFragment.this, tmpPath);
                                    }
                                }, "\"微学\"想访问您的相机，用于帮助您进行后续的拍摄照片或视频", new String[]{"android.permission.CAMERA"});
                            }
                        }));
                    }
                } else {
                    final Picture item = adapter.getItem(position);
                    switch (selectMode) {
                        case MULTI:
                            // At the limit, a picture that is already checked can still be
                            // unchecked. For example, with maxSelectedNum 3 and 3 checked, tapping
                            // a checked one clears it, while tapping an unchecked one only shows
                            // the toast.
                            if (checkMaxSelectedNum() && !item.isChecked()) {
                                ToastTool.showLongToast(getHoldingActivity(), "最多选择"+maxSelectedNum+"张");
                                return;
                            }
                            item.setChecked(!item.isChecked());
                            if (item.isChecked()) {
                                sortList.add(item);
                            } else {
                                sortList.remove(item);
                            }
                            // Redraws the grid so the check icons match the new isChecked values.
                            adapter.notifyDataSetChanged();
                            break;
                        // In single mode, any tap on a picture finishes the selection at once.
                        case SINGLE:
                            if (isSeeLocal) {
                                selectSingleOk(item);
                            } else {
                                selectSingleOk(item);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Returns true when a positive limit is set and the presenter's checked count has reached it.
     * For example, a limit of 3 with 3 checked gives true, and a limit of 0 always gives false.
     */
    private boolean checkMaxSelectedNum() {
        if ( maxSelectedNum > 0 ) {
            List<Picture> checkedPictures = albumsPresenter.getCheckedPictures();
            if ( checkedPictures.size() >= maxSelectedNum ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts the picture and the requestCode as parameters keyed by their classes, then closes the
     * page through OnLeftMenuClick.
     */
    private void selectSingleOk(Picture item) {
        Event event = Event.create(R.id.event_album_select_ok);
        event.putParam(Picture.class, item);
        event.putParam(Integer.class, requestCode);
        EventWrapper.post(event);
        OnLeftMenuClick();
    }

    /**
     * Uri of the MediaStore row created for a camera shot that is still pending. It is saved and
     * restored with the instance state so it survives the fragment being recreated while the
     * camera is open.
     */
    Uri photoUri;

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        super.initSavedInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // When the shot is cancelled or fails, the row inserted by toTakePicture is
                // deleted so that no empty image entry is left behind.
                if (resultCode != Activity.RESULT_OK) {
                    if (photoUri != null) {
                        getContext().getContentResolver().delete(photoUri, null, null);
                        photoUri = null;
                    }
                    return;
                }
                // When the result has no Uri, photoUri takes its place; with neither, nothing is
                // added.
                if (data == null) {
                    if (photoUri == null) return;
                    data = new Intent();
                    data.setData(photoUri);
                } else if (data.getData() == null) {
                    if (photoUri == null) return;
                    data.setData(photoUri);
                }
                // A null result leads to the toast asking the user to enable storage permission.
                Picture picture = LocalImageHelper.getHelper(getHoldingActivity()).addNewOneToPath(data.getData(), true);
                if (picture != null) {
                    // In single mode the new photo is sent at once with its check cleared; in
                    // multi mode the grid is reloaded from the helper's picture list.
                    if (selectMode == SelectMode.SINGLE) {
                        picture.setChecked(false);
                        selectSingleOk(picture);
                    } else {
                        adapter.replaceAll(LocalImageHelper.getHelper(getHoldingActivity()).getPictures("所有图片"));
                    }
                } else {
                    ToastTool.showShort(getContext(), "请打开外部设备存储权限");
                }
                break;
            default:
                break;
        }
    }

    public String tmpImagePathByTime() {
        // kk gives the hour as 1 to 24 and the name has one-second resolution, so two shots taken
        // in the same second share a path.
        return AppStorage.getTmpPath() + DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
    }

    public Uri toTakePicture(Fragment fragment, String mSaveImagePath) {
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

        timeStampFormat.format(new Date());
        ContentValues contentValues = new ContentValues();
        // Inserts an empty row into external images; its Uri becomes the camera's output.
        Uri photoUri = fragment.getContext().getContentResolver().
                insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        Intent takePictureIntent = IntentFactory.takePhoto(getContext(), mSaveImagePath);
        // putExtra replaces any EXTRA_OUTPUT already on the factory intent, so the photo is
        // written to the MediaStore row.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 100 is the case that onActivityResult handles.
        fragment.startActivityForResult(takePictureIntent, 100);
        return photoUri;
    }

    /**
     * MULTI toggles checks up to maxSelectedNum; SINGLE finishes on the first picture tapped.
     */
    public enum SelectMode {

        MULTI, SINGLE
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the limit so that a reused instance has no limit unless it is set again.
        maxSelectedNum = 0;
        if (albumsPresenter != null) {
            albumsPresenter.detachView(false);
        }
    }
}
