/*
 * Composes and publishes a book-digest share made of a chosen book, a visibility scope, a page
 * number and edited photos. init reads the optional BOOK_ID and BOOK_NAME extras, loads the book
 * list from ShareService into the popup adapter and sets up the picture grid. A grid tap opens the
 * album (request 1000), which chains to DrawGraffitiActivity (request 10001), whose saved bitmap
 * is added to the grid and uploaded at once. The scope picker returns a label that is stored as a
 * one-letter code in tvChooseSee's tag. The book popup, onActivityResult and saveShare share
 * bookId, bookPlans and that tag, and saveShare turns the fields and finished images into one
 * ShareSaveEntity.
 */
package com.raltevia.weixue.activities.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.app.BaseApplication;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.ShareChooseSee;
import com.raltevia.weixue.albums.AlbumManager;
import com.raltevia.weixue.albums.LocalAlbumDetail;
import com.raltevia.weixue.definedview.SpinnerPopWindow;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.entity.BookAndLessonPlan;
import com.raltevia.weixue.entity.ShareSaveEntity;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.BitmapUtil;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 创建书摘
 */
@InjectedActivity
@ContentLayout(layoutId = R.layout.create_digest_layout)
public class CreateDigestActivity extends BaseActivity {
    @ViewInject(id = R.id.tv_choose_lesson)
    TextView                            tvChooseBook;
    /**
     * Its tag holds the scope code "A", "F" or "M" set in onActivityResult; it stays null until a
     * choice is made.
     */
    @ViewInject(id = R.id.tv_choose_see)
    TextView                            tvChooseSee;
    /**
     * saveShare copies this single page value into the entry of every image.
     */
    @ViewInject(id = R.id.et_current_page)
    TextView                            etCurrentPage;

    @ViewInject(id = R.id.share_create_choose_pictures_gv)
    GridView                            gridView;
    /**path of the saved graffiti bitmap**/
    String                              bitmapPath;
    String                              describeStr;
    /**定义添加图片Adapter**/
    SharePictureAdapter                 defineAddSharePictureAdapter;
    SpinnerPopWindow                    popWindow;
    /**
     * Entry 0 is CHOOSENOBOOK and entry i is bookPlans.get(i - 1); the popup listener depends on
     * this offset.
     */
    ArrayAdapter<String>                adapter;
    ShareService                        mShareService;
    /**
     * Stays null until the book list callback delivers a non-null list.
     */
    List<BookAndLessonPlan.Plan>        bookPlans;
    /**
     * Placeholder label shown when the user picks the no-book entry.
     */
    private final static String         PLEASECHOOSEBOOK    = "请选择书籍名称";
    private final static String         CHOOSENOBOOK        = "不选择书籍";
    private final static int            CHOOSE_SEE          = 100001;
    String                              bookName;
    /**选择的书籍id，未指定时为-1**/
    int                                 bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "书摘");
        TitleBarUtils.setRightText("发布", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveShare();
            }
        });
        // Defaults to -1 when the extra is absent, and saveShare then sends "-1" as book_id.
        bookId = getIntent().getIntExtra("BOOK_ID", -1);
        bookName = getIntent().getStringExtra("BOOK_NAME");
        // Shows the passed name right away, so the label does not wait for the list to load; the
        // loop below may replace it with the matching plan's name.
        if (!TextUtils.isEmpty(bookName)) {
            tvChooseBook.setText(bookName);
        }
        Log.d("devlog", "id == " + String.valueOf(bookId));
        popWindow = new SpinnerPopWindow(this);
        mShareService = new ShareService(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        // The adapter is filled and set on the popup only inside this callback, so until it
        // returns the popup has no items.
        mShareService.getBookOrLessonPlan("B", new SplitSimpleServiceCallback<BookAndLessonPlan>() {
            @Override
            public void callOnUiThread(BookAndLessonPlan result) {
                if (null != result) {
                    List<BookAndLessonPlan.Plan> bookplans = result.getBook_plan();
                    if (null != bookplans) {
                        bookPlans = bookplans;
                        // Added before the plans so that each plan's adapter position is its list
                        // index plus one.
                        adapter.add(CHOOSENOBOOK);
                        for (BookAndLessonPlan.Plan plan : bookplans) {
                            adapter.add(plan.getRefer_name());
                            // refer_id is parsed as an int, so a non-numeric id throws
                            // NumberFormatException. Example: bookId 12 and refer_id "12" give a
                            // label set to that plan's name.
                            if (bookId == Integer.valueOf(plan.getRefer_id())) {
                                tvChooseBook.setText(plan.getRefer_name());
                                Log.d("devlog", "id == " + String.valueOf(bookId) + " success");
                            }
                        }

                        popWindow.setAdapter(adapter);
                    }
                }
            }
        });
        // Grid width is the screen width minus 20dp and minus sizeToPx(20), and it is handed to
        // SharePictureAdapter.
        int width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dpToPx(CreateDigestActivity.this, 20)
                        - DensityUtils.sizeToPx(CreateDigestActivity.this, 20);
        /**初始化添加拍照Adapter**/
        defineAddSharePictureAdapter = new SharePictureAdapter(this, width, null, true);
        gridView.setAdapter(defineAddSharePictureAdapter);
        initListener();
    }

    private void initListener() {
        /**添加图片Adapter监听**/
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                Intent intent = new Intent(CreateDigestActivity.this, LocalAlbumDetail.class);
                // The album result returns under request code 1000 and is handled in
                // onActivityResult.
                intent.putExtra("WHICHCODE", 2);
                startActivityForResult(intent, 1000);
            }
        });
        tvChooseBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.showAsDropDown(v, 0, 0);
            }
        });
        popWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with entries [不选择书籍, A, B], tapping position 2 gives "B" and
                // bookPlans.get(1). The no-book case is matched by label text, so a plan whose
                // name equals CHOOSENOBOOK would also clear the book.
                String str = adapter.getItem(position);
                if (!TextUtils.equals(str, CHOOSENOBOOK)) {
                    tvChooseBook.setText(str);
                    bookId = Integer.valueOf(bookPlans.get(position - 1).getRefer_id());
                } else {
                    tvChooseBook.setText(PLEASECHOOSEBOOK);
                    bookId = -1;
                }

                popWindow.dismiss();
            }
        });
        tvChooseSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateDigestActivity.this, ShareChooseSee.class);
                // Passes the current scope code (null before any choice) to the picker.
                intent.putExtra("CHOOSESEE", (String) tvChooseSee.getTag());
                startActivityForResult(intent, CHOOSE_SEE);
            }
        });
    }

    private void saveShare() {
        ShareSaveEntity shareEntity = new ShareSaveEntity();
        // book_id is sent as given, including "-1" when no book is chosen.
        shareEntity.setBook_id(String.valueOf(bookId));
        List<UploadImageView> uploadImageViews = defineAddSharePictureAdapter.getImageViews();
        int count = 0;
        for (UploadImageView temp : uploadImageViews) {
            // Only views whose path, name and size are all set are sent. count advances only for
            // those, so the indexes stay contiguous: with three views and an incomplete middle
            // one, the keys use 0 and 1.
            if (null != temp.getPath() && null != temp.getName() && null != temp.getSize()) {
                Map<String, String> params = shareEntity.getArrayFileMap();
                params.put(String.format("arr_file_tmp[%d]", count), temp.getPath());
                params.put(String.format("arr_file_name[%d]", count), temp.getName());
                params.put(String.format("arr_file_pages[%d]", count), etCurrentPage.getText() + "");
                params.put(String.format("arr_file_local[%d]", count), temp.localpath);
                params.put(String.format("arr_file_type[%d]", count), "I");
                count++;
            }
        }
        // With no scope chosen the share defaults to "A", the code the picker uses for 公开.
        if (null != tvChooseSee.getTag()) {
            shareEntity.setScope((String) tvChooseSee.getTag());
        } else {
            shareEntity.setScope("A");
        }
        shareEntity.setType(ShareTypeConstants.TYPES[1]);
        mShareService.saveShare(shareEntity, new SplitSimpleServiceCallback<Boolean>() {

            @Override
            public void callOnUiThread(Boolean result) {
                // On a false result nothing is shown and the screen stays open.
                if (result) {
                    // On success the share list is told to reload, action "1010" is broadcast,
                    // RESULT_OK is set, and the task stack is popped back to HomeActivity.
                    ShareFragment.observable.post(EventKeys.of("ACTION_RELOAD_SHARE_LIST"));
                    sendBroadCast("1010");
                    setResult(RESULT_OK);
                    ToastUtils.showToast(CreateDigestActivity.this, "发布成功");
                    ((BaseApplication) getApplication()).popTaskUntilActivity(HomeActivity.class);
                }
            }
        });
    }

    private void sendBroadCast(String whichCode) {
        // Wraps the action code under the "action" key in the intent built by
        // ConfigBoradCastReceiver.
        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
        intent.putExtra("action", whichCode);
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // resultCode is not checked here; the graffiti editor opens only when the
                // AlbumManager singleton reports at least one selected photo.
                if (null != AlbumManager.getInstance() && null != AlbumManager.getInstance().getSelectedPhotos()
                                && AlbumManager.getInstance().getSelectedPhotos().size() != 0) {
                    startActivityForResult(new Intent(this, DrawGraffitiActivity.class), 10001);
                }
                break;
            case 10001:
                if (resultCode == RESULT_OK) {
                    // data is read only after RESULT_OK, and the edited bitmap's saved path
                    // becomes the image path.
                    bitmapPath = data.getStringExtra("BITMAPSAVEPATH");
                    describeStr = data.getStringExtra("BITMAPSRC");
                    Bitmap sampleBitmap = BitmapUtil.loadSampledBitmap(bitmapPath);
                    // addImage may return null, in which case no upload starts but the grid is
                    // still refreshed.
                    UploadImageView definePictureView = defineAddSharePictureAdapter.addImage(bitmapPath, sampleBitmap, null,
                                    null);

                    if (definePictureView != null) {

                        // The upload starts immediately, long before publishing, and saveShare
                        // later includes only views whose path, name and size are all set.
                        definePictureView.startUpload();

                        // The empty listener makes a tap on an uploaded picture do nothing.
                        definePictureView.setUpLoadedPicClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        defineAddSharePictureAdapter.setEditMode(false);
                    }
                    defineAddSharePictureAdapter.notifyDataSetChanged();
                }
                break;

            case CHOOSE_SEE:
                // The picker may return without data, which leaves both the label and the tag
                // unchanged.
                if (null == data) {
                    break;
                }
                String str = data.getStringExtra("CHOOSESEE");
                tvChooseSee.setText(str);
                // Maps the picker label to a scope code. An unrecognised label changes the text
                // but keeps the previous tag.
                if (TextUtils.equals(str, "公开")) {
                    tvChooseSee.setTag("A");
                } else if (TextUtils.equals(str, "好友")) {
                    tvChooseSee.setTag("F");
                } else if (TextUtils.equals(str, "自己")) {
                    tvChooseSee.setTag("M");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 跳转到书摘创建页
     *
     * @param context
     * @param id       书籍id
     * @param bookName 书籍名称
     */
    public static void showDigestActivity(Context context, int id, String bookName) {
        // init reads these two extras, and bookId -1 means no preselected book.
        Intent intent = new Intent(context, CreateDigestActivity.class);
        intent.putExtra("BOOK_ID", id);
        intent.putExtra("BOOK_NAME", bookName);
        context.startActivity(intent);
    }
}
