/*
 * Picks local photos up to a limit. Media-store images are grouped into folders, and the user
 * opens a folder grid or uses the capture entry. Each pick is marked in its map, added to
 * checkedPhotos and shown as a thumbnail in the horizontal strip. The folder cache, the selection
 * and the result list are static, so they outlive one instance, and rememberChoice decides whether
 * finishing clears them. Confirming stores the strip's pictures in uploadPictures, sets RESULT_OK
 * and broadcasts them, while the camera and digest paths append one picture and finish at once.
 */
package com.raltevia.weixue.albums;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.TakePhotoActivity;
import com.raltevia.weixue.activities.share.ShareCreateDigestActivity;
import com.raltevia.weixue.definedview.MyHorizontalListView;
import com.raltevia.weixue.definedview.progressDialog.CustomProgressDialog;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

@InjectedActivity
@ContentLayout(value = R.layout.albums)
public class AlbumsActivity extends BaseActivity {
    @ViewInject(value = R.id.photoFolder_lv)   private ListView folderListView;
    @ViewInject(value = R.id.photos_gv)   private GridView photoGridView;
    @ViewInject(value = R.id.albums_checked_List)   private MyHorizontalListView checkedListView;
    @ViewInject(value = R.id.albums_ok)   private Button okButton;
    @ViewInject(value = R.id.back)   ImageView backButton;

    /**
     * Default limit; getMaxCount and the click handler use maxPhotoCount instead whenever the
     * caller passed a positive count_photo.
     */
    private final int maxCount = 9;
    /**
     * Request codes for the custom camera page and the digest page; the system camera uses the
     * literal 6 both at launch and in onActivityResult.
     */
    private final int takePhotoRequest = 1;
    private final int digestRequest = 2;
    private boolean useDigest;
    private boolean useCamera;//是否使用拍照

    FolderAdapter folderAdapter = null;
    PhotoGridAdapter photoAdapter = null;

    /**
     * Holds the same map objects stored in the folders' photo lists, so setting isCheck through
     * either is seen by both; being static, it carries picks from one opening to the next.
     */
    public static List<Map<String, Object>> checkedPhotos = new ArrayList<Map<String, Object>>();
    List<Map<String, Object>> photoList = new ArrayList<Map<String, Object>>();
    /**
     * Filled by loadFolders only while empty, then reused by later instances until cleared with
     * rememberChoice false.
     */
    public static LinkedList<AlbumFolder> folders = new LinkedList<AlbumFolder>();
    public static ArrayList<UploadPicture> uploadPictures = new ArrayList<UploadPicture>();
    BitmapUtil2 imageCache = null;
    private ArrayList<String> initialPaths = null;
    AlbumFolder currentFolder = null;
    int columnWidth = 0;
    Boolean rememberChoice = true;
    CustomProgressDialog progressDialog;
    Boolean unusedFlagL = false, unusedFlagM = false;
    private String where;

    /**
     * Target file for the system camera, kept in the saved state so it is still known if the
     * activity is recreated while the camera is in front.
     */
    String cameraImagePath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath", "");
        }
        initResources();
        initContent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImagePath", cameraImagePath);
    }

    private void initResources() {
        int density = 3;
        // Four columns per row: each is a quarter of the screen width minus 3 dp in pixels, so a
        // 1080 px wide screen gives 270 px less that margin.
        columnWidth = getWindowManager().getDefaultDisplay().getWidth() / 4 - DensityUtils.dpToPx(this, density);
        imageCache = new BitmapUtil2();
        imageCache.setCacheSize(100);
        progressDialog = DialogUtils.createProgressDialog(this, R.string.tv_progress_bar);
    }
    /**
     * -1 means no override; only a positive value replaces maxCount.
     */
    private int maxPhotoCount = -1;

    private void initContent() {
        initialPaths = getIntent().getStringArrayListExtra("dataList"); // 如果编辑相册，会传入初始选中的照片
        rememberChoice = getIntent().getBooleanExtra("isRemenber", true);
        where = getIntent().getStringExtra("WHERE");
        useDigest = getIntent().getBooleanExtra("useShareCreateDigestActivity",false);
        useCamera = getIntent().getBooleanExtra("useType", true);
        maxPhotoCount = getIntent().getIntExtra("count_photo", -1);
        // The media store is queried only when the static cache is empty, so images added later do
        // not appear until folders has been cleared.
        if(folders.size() == 0){
            loadFolders();
        }
        // Edit mode: picks whose path is not among the passed paths are unmarked and dropped, then
        // strip thumbnails are rebuilt for the rest. Removal goes through a second list because
        // removing from checkedPhotos while iterating it would throw
        // ConcurrentModificationException. Without initial paths every earlier pick is unmarked
        // and the selection starts empty.
        if (initialPaths != null) { // 为了只有进入编辑相册才删除没有选中的记录
            List<Map<String , Object>> shouldRemoveList = new ArrayList<Map<String,Object>>();
            for (Map<String, Object> map : checkedPhotos) {
                String  message = map.get("path").toString();
                if(!initialPaths.contains(message)){
                    map.put("isCheck", false);
                    shouldRemoveList.add(map);
                }
            }
            checkedPhotos.removeAll(shouldRemoveList);
            List<View> views = new ArrayList<View>();
            for (Map<String, Object> map : checkedPhotos) {
                views.add(createThumbnail(map));
            }
            checkedListView.addGroupView(views);
            updateOkButton();
        } else {
            for (Map<String, Object> map : checkedPhotos) {
                map.put("isCheck", false);
            }
            checkedPhotos.clear();
        }
        checkedListView.setViewWidth(DensityUtils.dpToPx(this, 50));
        checkedListView.setViewHeight(DensityUtils.dpToPx(this, 50));
        folderAdapter = new FolderAdapter(this, folders, new PhotoItemClickListener());
        folderListView.setAdapter(folderAdapter);
        folderAdapter.notifyDataSetChanged();
        photoAdapter = new PhotoGridAdapter(this , photoList , columnWidth , imageCache);
        photoGridView.setAdapter(photoAdapter);
        setListeners();
    }

    private void loadFolders() {
        // Images are requested newest-modified first; with no cursor a message is shown and no
        // folders are added.
        progressDialog.show();
        // 获取本地媒体库相册资源
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
        if (cursor == null) {
            Toast.makeText(this, "没有插入SD卡", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        } else {
            HashMap<String, LinkedList<String>> map = null;
            // 加载本地媒体文件照片相册
            map = AlbumLoader.loadImages(1, cursor);
            // 关闭cursor
            cursor.close();
            Set<Entry<String, LinkedList<String>>> entries = map.entrySet();
            for (Entry<String, LinkedList<String>> entry : entries) {
                List<String> photoList = entry.getValue();
                if (photoList == null || photoList.size() <= 0)
                    continue;
                AlbumFolder folder = new AlbumFolder();
                folder.count = String.valueOf(photoList.size());
                // Each entry string is split on "&" into id, path and folder name. The folder
                // takes its id, name, path and thumbnail from the first string and its count from
                // the list size.
                String oid = photoList.get(0).split("&")[0];
                String photoPath = photoList.get(0).split("&")[1];
                String folderName = photoList.get(0).split("&")[2];
                folder.name = folderName;
                folder.id = Integer.valueOf(oid);
                folder.thumbnail = BitmapUtils.decodeThumbnail(photoPath);
                folder.path = photoPath;
                List<Map<String, Object>> photos = new ArrayList<Map<String, Object>>();
                // Every photo starts unchecked; later selection state lives in these maps.
                for (String str : photoList) {
                    String path = str.split("&")[1];
                    Map<String, Object> photoInfo = new HashMap<String, Object>();
                    photoInfo.put("path", path);
                    photoInfo.put("isCheck", false);
                    photos.add(photoInfo);
                }
                folder.photos = photos;
                folders.add(folder);
            }
            cursor.close();
            progressDialog.dismiss();
        }
    }


    // 照片点击：选中或取消照片，相册列表显示时首项为拍照入口
    private class PhotoItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The limit is 9 unless maxPhotoCount is positive; with count_photo 3, a fourth
            // unchecked pick only shows the limit message.
            int length = maxCount;
            // With the grid hidden, position 0 is the capture entry and other positions index the
            // first folder's photos shifted by one, so position 3 picks
            // folders.get(0).photos.get(2). With the grid shown, position indexes photoList
            // directly.
            Boolean useFirstFolder = false;
            // 当前页面为图片列表时为0
            int currentPageIndex = 0;
            // 如果相册列表处于显示状态，当前页面索引为1，否则为0
            if (photoGridView.getVisibility() == View.VISIBLE) {
                currentPageIndex = 0;
            } else {
                currentPageIndex = 1;
            }
            if(maxPhotoCount > 0){
                length = maxPhotoCount;
            }
            // 选中照片所需信息封装
            Map<String, Object> item = null;
            // 判断当前页面
            if (currentPageIndex == 1) {
                // Capture is refused at the limit since it adds one more picture. The digest page
                // takes priority, then the system camera when useCamera is true, else the custom
                // TakePhotoActivity.
                if (position == 0) {
                    if (checkedPhotos.size() >= length) {
                        showMessage("最多只能选" + length + "张照片");
                        return;
                    }
                    // 打开摘要页、系统相机或自定义相机拍照
                    if(useDigest){
                        Intent intent = new Intent(AlbumsActivity.this , ShareCreateDigestActivity.class);
                        intent.putExtra("useShareCreateDigestActivity", true);
                        startActivityForResult(intent, digestRequest);
                    }else if(useCamera){
                        Intent intent = new Intent();
                        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        // kk gives the hour as 01 to 24, so the jpg name holds the date and time
                        // down to seconds.
                        cameraImagePath = FilePathHelper.getImageDir()
                                +DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                        Uri imageUri = Uri.fromFile(new File(cameraImagePath));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(intent, 6);
                    }else{
                        Intent intent = new Intent(AlbumsActivity.this , TakePhotoActivity.class);
                        startActivityForResult(intent, takePhotoRequest);
                    }
                    return;
                }
                useFirstFolder = true;
            }
            // 获取对应照片信息
            if (useFirstFolder)
                item = folders.get(0).photos.get(position - 1);
            else
                item = photoList.get(position);
            // An unchecked item is refused at the limit, otherwise it is marked, its check overlay
            // shown, and it is appended to checkedPhotos and to the strip. A checked item goes the
            // reverse way and is removed from both.
            if (!(Boolean) item.get("isCheck")) {
                if (checkedPhotos.size() >= length) {
                    showMessage("最多只能选" + length + "张照片");
                    return;
                }
                item.put("isCheck", true);
                view.findViewById(R.id.albums_grid_check).setVisibility(View.VISIBLE);
                // 最后将照片信息记录到选中集合中
                checkedPhotos.add(item);

                checkedListView.addItemView(createThumbnail(item));
            } else {
                item.put("isCheck", false);
                view.findViewById(R.id.albums_grid_check).setVisibility(View.GONE);
                checkedPhotos.remove(item);

                checkedListView.removeItemView(item);
            }
            updateOkButton();
        }

    }


    private void setListeners() {
        // 相册列表点击事件
        folderListView.setOnItemClickListener(new OnItemClickListener() {
            // The first folder is at list position 2, so position 2 maps to folders.get(0).
            // photoList is rebuilt from that folder with isCheck reset from membership in
            // checkedPhotos, then the folder list is swapped for the grid.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 获取图片列表
                currentFolder = folders.get(position - 2);
                // 清空图片列表数据集合
                photoList.clear();
                // 加载当前相册图片
                for (Map<String, Object> map : currentFolder.photos) {
                    if (checkedPhotos.contains(map)) {
                        map.put("isCheck", true);
                    }else{
                        map.put("isCheck", false);
                    }
                    photoList.add(map);
                }
                // 加载图片列表
                photoAdapter.notifyDataSetChanged();
                folderListView.setVisibility(View.GONE);
                // 显示图片列表
                photoGridView.setVisibility(View.VISIBLE);
            }
        });

        photoGridView.setOnItemClickListener(new PhotoItemClickListener());

        checkedListView.setItemClickListener(new MyHorizontalListView.OnItemClickListener() {
            @Override
            public void itemclick(View view, Object obj) {
                // Camera and digest maps carry no isCheck, hence the null check before flipping
                // it; the item then leaves the selection and the folder list is refreshed.
                checkedListView.removeItemView(obj);
                Map<String, Object> item = (Map<String, Object>) obj;
                if (item.get("isCheck") != null) {
                    boolean cachedCheck = (Boolean) item.get("isCheck");
                    item.put("isCheck", !cachedCheck);
                }
                // 从选中集合中移除该照片
                checkedPhotos.remove(item);
                updateOkButton();
                folderAdapter.refresh();
            }
        });
        okButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The result is taken from the strip's pictures, not from checkedPhotos.
                ArrayList<UploadPicture> pers = checkedListView.getChildViews();
                finishWithResult(pers);
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void finishWithResult(ArrayList<UploadPicture> list) {
        // The static uploadPictures carries the result to the caller, and the code after finish
        // still runs because finish only schedules closing. When rememberChoice is false, clearing
        // checkedPhotos and folders makes the next opening start empty and reload the media store.
        // The same list also goes out in a broadcast, tagged with WHERE when the caller gave one.
        uploadPictures = list;
        setResult(RESULT_OK);
        finish();
        if (imageCache != null) {
            imageCache.setRunning(false);
        }
        if (rememberChoice == false) {
            checkedPhotos.clear();
            folders.clear();
        }
        Intent intent = ConfigBoradCastReceiver.createActionIntent("2010");
        intent.putParcelableArrayListExtra("dataList" , list);
        if(!TextUtils.isEmpty(where)){
            intent.putExtra("WHERE", where);
        }
        sendBroadcast(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    // 系统相机、自定义相机及摘要页的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The system camera path is resolved from the returned data and cameraImagePath, and the
        // thumbnail is rotated by the degrees readRotationDegree reports. The picture is appended
        // to the strip's pictures and the activity finishes at once, without the broadcast that
        // finishWithResult sends.
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                String path = BitmapUtils.getCameraImagePath(this, data, cameraImagePath, true);
                Bitmap bitmap = BitmapUtils.decodeThumbnail(path);
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("path", path);

                checkedPhotos.add(item);
                updateOkButton();

                uploadPictures = checkedListView.getChildViews();
                UploadPicture pic = new UploadPicture();
                pic.setPath(path);
                pic.setThumbnailBitmap(BitmapUtils.rotateBitmap(BitmapUtils.readRotationDegree(path), bitmap));
                uploadPictures.add(pic);
                setResult(RESULT_OK);
                finish();
                if (rememberChoice == false) {
                    checkedPhotos.clear();
                    folders.clear();
                }
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }else if (requestCode == takePhotoRequest) {//拍照（经过自定义相机页）
            if (resultCode == RESULT_OK) {
                // Finishes only when uploadPictures is non-empty on return; otherwise the picker
                // stays open.
                if (uploadPictures.size() > 0) {
                    finishWithResult(uploadPictures);

                }
            }
        }else if(requestCode == digestRequest){
            if (resultCode == RESULT_OK) {
                // The digest page returns an UploadPicture under "digest"; its path joins the
                // selection and the picture is appended like a camera shot.
                UploadPicture picture = data.getParcelableExtra("digest");
                Map<String, Object> item = new HashMap<String, Object>();
                item.put("path", picture.getPath());

                checkedPhotos.add(item);
                updateOkButton();

                uploadPictures = checkedListView.getChildViews();
                uploadPictures.add(picture);
                setResult(RESULT_OK);
                finish();
                if (rememberChoice == false) {
                    checkedPhotos.clear();
                    folders.clear();
                }
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }
    }

    // 监听返回按钮
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key goes through goBack, so from the grid it returns to the folder list; false
        // reports the event as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void updateOkButton() {
        if (checkedPhotos.size() > 0) {
            // getMaxCount is joined into the pattern, so 3 picks with the default limit read "确定
            // 3/9"; with no picks the button is disabled.
            okButton.setText(String.format("确定 %d/" + getMaxCount(),
                    checkedPhotos.size()));
            okButton.setEnabled(true);
        } else {
            okButton.setText("确定");
            okButton.setEnabled(false);
        }
    }

    public int getMaxCount() {
        if(maxPhotoCount > 0){
            return maxPhotoCount;
        }
        return maxCount;
    }

    // 返回操作
    public void goBack() {
        // From the grid, back only returns to the folder list. From the list it discards the
        // pending result, stops and clears the image cache and closes. Unlike finishWithResult, it
        // keeps folders cached even when rememberChoice is false.
        if (photoGridView.getVisibility() == View.VISIBLE) {
            folderListView.setVisibility(View.VISIBLE);
            photoGridView.setVisibility(View.GONE);
            folderAdapter.refresh();
        }else {
            uploadPictures.clear();
            photoAdapter.release();
            AlbumsActivity.this.finish();
            if (imageCache != null) {
                imageCache.setRunning(false);
            }
            imageCache.clearCache();
            if (rememberChoice == false) {
                checkedPhotos.clear();
            }
            overridePendingTransition(R.anim.slide_in_left,
                    R.anim.slide_out_right);
        }
    }

    /**
     * Builds a 50 dp square strip thumbnail with a 5 dp left margin, tagged with its selection
     * map.
     */
    private ImageView createThumbnail(Map<String, Object> map ) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 50), DensityUtils.dpToPx(this, 50));
        params.setMargins(DensityUtils.dpToPx(this, 5), 0, 0, 0);
        imageView.setLayoutParams(params);
        Object key = map.get("path");
        imageView.setImageBitmap(BitmapUtils.decodeThumbnail(key.toString()));
        imageView.setScaleType(ScaleType.FIT_XY);
        imageView.setTag(map);
        return imageView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
