/*
 * Composes and publishes a short post, either a plain one or one tied to a book, chosen by the
 * ISCHOOSEBOOK boolean extra. Pictures picked in LocalAlbumDetail land in the checked list of the
 * AlbumManager singleton; on return each one is resolved to a file path, added to
 * SharePictureAdapter and starts uploading, and tapping one opens a full-screen pager over the
 * same list. Publishing collects the finished uploads, the text, the visibility tag and the book
 * id into ShareSaveEntity and sends them through ShareService; on success it reloads the share
 * list, broadcasts and returns to HomeActivity. A global layout listener infers the soft keyboard
 * from the root view's height and shows or hides the expression panel, and finish() clears the
 * shared picture list.
 */
package com.raltevia.weixue.activities.share;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.app.BaseApplication;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.ShareChooseSee;
import com.raltevia.weixue.albums.AlbumManager;
import com.raltevia.weixue.albums.AlbumsAdapter;
import com.raltevia.weixue.albums.LocalAlbumDetail;
import com.raltevia.weixue.albums.widget.AlbumViewPager;
import com.raltevia.weixue.definedview.ExpressionLayout;
import com.raltevia.weixue.definedview.SpinnerPopWindow;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.entity.BookAndLessonPlan;
import com.raltevia.weixue.entity.ShareSaveEntity;
import com.raltevia.weixue.entity.model.ExpressionView;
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
 * 创建说说，书籍分享界面
 */
@InjectedActivity
@ContentLayout(value = R.layout.create_saysay_and_book_layout)
public class CreateSaySayBookActivity extends BaseActivity implements SharePictureAdapter.PictureRemoveListener, ExpressionLayout.ShowHidePresenter {
    /**
     * Values for the ISCHOOSEBOOK extra: true gives a plain post, false turns on the book picker.
     */
    public final static boolean ISSAYSAY = true;
    public final static boolean ISBOOK = false;
    public final static String ISCHOOSEBOOK = "ISCHOOSEBOOK";
    public final static String BOOK_NAME = "BOOK_NAME";
    public final static String BOOK_ID = "BOOK_ID";
    /**
     * Request codes that onActivityResult uses to tell the picture picker's result from the
     * visibility chooser's.
     */
    private static final int CHOOSE_PIC_CODE = 1000;
    private static final int CHOOSE_SEE = 10001;
    SharePictureAdapter defineAddSharePictureAdapter;
    SpinnerPopWindow mSpinnerPopWindow;
    AlbumsAdapter mChooseAlbumsAdapter;
    ArrayAdapter<String> adapter;
    private boolean isSaySayOrBook;
    /**
     * -1 means no book is selected, and saveShare leaves the book id out of the entity in that
     * case.
     */
    private int bookId = -1;
    /**
     * Always added as the first spinner entry, so spinner position i maps to bookPlans index i -
     * 1.
     */
    private static final String CHOOSENOBOOK = "不选择书籍";
    private static final String PLEASECHOOSEBOOK = "请选择书籍名称";
    private String bookName;
    ShareService service;
    /**
     * Filled by the book list callback in initBook, in the same order as the spinner entries after
     * the first.
     */
    private List<BookAndLessonPlan.Plan> bookPlans;
    @ViewInject(value = R.id.share_create_choose_pictures_gv)
    GridView chooseGridView;
    private ShareSaveEntity shareSaveEntity = new ShareSaveEntity();
    @ViewInject(value = R.id.expression)
    ExpressionLayout rlExpression;
    @ViewInject(value = R.id.et_input)
    EditText editText;
    @ViewInject(value = R.id.tv_choose_book)
    TextView mChooseBook;
    @ViewInject(value = R.id.iv_pic)
    ImageView mIvPic;
    @ViewInject(value = R.id.tv_commit)
    TextView mTvChooseSee;
    @ViewInject(value = R.id.rl_choose_book)
    LinearLayout mLinearLayoutBook;
    @ViewInject(value = R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @ViewInject(value = R.id.albumviewpager)
    AlbumViewPager viewpager;
    @ViewInject(value = R.id.pagerview)
    FrameLayout frameLayout;
    ExpressionLayout expressionPopWindow;
    private boolean isShowExpresson = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpinnerPopWindow = new SpinnerPopWindow(this);
        // Defaults to ISSAYSAY, so an intent without the extra opens the plain post screen.
        isSaySayOrBook = this.getIntent().getBooleanExtra(ISCHOOSEBOOK, ISSAYSAY);
        service = new ShareService(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        expressionPopWindow = new ExpressionLayout(this);
        // Must be set before the expression layout calls showKeyBoard or hideKeyBoard.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but the flag in attachKeyboardListeners means the listener is
        // added only once.
        attachKeyboardListeners();
    }

    private void initView() {
        TitleBarUtils.setBackText(this, "返回");
        TitleBarUtils.setTitle(this, "说说");
        TitleBarUtils.setRightButton("发布", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveShare();
            }
        });
        chooseGridView.setNumColumns(4);
        // Both values come from showActivityByBook; when they are absent, bookId stays -1 and the
        // label is left as it is.
        bookId = this.getIntent().getIntExtra(BOOK_ID, -1);
        bookName = this.getIntent().getStringExtra(BOOK_NAME);
        if (!TextUtils.isEmpty(bookName)) {
            mChooseBook.setText(bookName);
        }
        // Space taken by margins, e.g. 20dp plus 20sp at a density of 2 is 40 + 40 = 80 px, so on
        // a 1080 px wide display the adapter gets 1000 px to lay out its four columns.
        int woffset = DensityUtils.dip2px(this, 20f) + DensityUtils.sp2px(this, 20f);
        int gWidth = getWindowManager().getDefaultDisplay().getWidth() - woffset;
        defineAddSharePictureAdapter = new SharePictureAdapter(this, gWidth, this);
        defineAddSharePictureAdapter.setShowAddItem(true);
        chooseGridView.setAdapter(defineAddSharePictureAdapter);
        // Only book mode loads the book list and shows the picker row.
        if (!isSaySayOrBook) {
            initBook();
        }
    }


    private void initBook() {
        // Requests the "B" list; the callback fills the spinner with the no-book entry followed by
        // each plan name, and relabels the picker when a plan's id equals the preselected bookId.
        service.getBookOrLessonPlan("B", new SplitSimpleServiceCallback<BookAndLessonPlan>() {
            @Override
            public void callOnUiThread(BookAndLessonPlan plan) {
                if (plan != null) {
                    List<BookAndLessonPlan.Plan> tbookPlans = plan.getBook_plan();
                    if (tbookPlans != null) {
                        bookPlans = tbookPlans;
                        adapter.add(CHOOSENOBOOK);
                        for (BookAndLessonPlan.Plan refPlan : tbookPlans) {
                            adapter.add(refPlan.getRefer_name());
                            // refer_id is parsed as an integer, so it must be a numeric string or
                            // Integer.valueOf throws NumberFormatException.
                            if (bookId == Integer.valueOf(refPlan.getRefer_id())) {
                                mChooseBook.setText(refPlan.getRefer_name());
                            }
                        }
                        mSpinnerPopWindow.setAdapter(adapter);
                    }
                }
            }
        });
        // Shown at once, before the list arrives, so until the callback runs the spinner has no
        // entries.
        mLinearLayoutBook.setVisibility(View.VISIBLE);
        TitleBarUtils.setTitle(this, "读书");
        mChooseBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSpinnerPopWindow.showAsDropDown(view, 0, 0);
            }
        });
        mSpinnerPopWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String text = adapter.getItem(i);
                if (!TextUtils.equals(text, CHOOSENOBOOK)) {
                    mChooseBook.setText(text);
                    // The offset of one skips the no-book entry, e.g. picking position 2 reads
                    // bookPlans.get(1).
                    bookId = Integer.valueOf(bookPlans.get(i - 1).getRefer_id());
                } else {
                    // Resets both the label and bookId, so the next publish sends no book id.
                    mChooseBook.setText(PLEASECHOOSEBOOK);
                    bookId = -1;
                }
                mSpinnerPopWindow.dismiss();
            }
        });
    }

    private void initListener() {
        mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateSaySayBookActivity.this, LocalAlbumDetail.class);
                startActivityForResult(intent, CHOOSE_PIC_CODE);
            }
        });
        mTvChooseSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateSaySayBookActivity.this, ShareChooseSee.class);
                // Passes the current scope tag, which is null until a scope has been chosen and is
                // otherwise "A", "F" or "M".
                intent.putExtra("CHOOSESEE", (String) mTvChooseSee.getTag());
                startActivityForResult(intent, CHOOSE_SEE);
            }
        });
        chooseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The add tile follows the checked pictures, so with 3 pictures positions 0 to 2
                // are pictures and position 3 opens the picker; taps on pictures do nothing here.
                if (i == AlbumManager.getInstance().getCheckedItems().size()) {
                    Intent intent = new Intent(CreateSaySayBookActivity.this, LocalAlbumDetail.class);
                    startActivityForResult(intent, CHOOSE_PIC_CODE);
                }
            }
        });
        // Attached to each upload view. A tag_ppt value of "UPLOADED" suppresses the preview;
        // otherwise the tag is cleared, the UploadImageView is read from the view's plain tag and
        // the pager opens at its index over the checked items.
        mUploadImageViewClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = (String) view.getTag(R.id.tag_ppt);
                if (!TextUtils.equals(tag, "UPLOADED")) {
                    view.setTag(R.id.tag_ppt, "");
                    final UploadImageView uploadImageView = (UploadImageView) view.getTag();
                    final int index = uploadImageView.getIndex();
                    frameLayout.setVisibility(View.VISIBLE);
                    viewpager.setAdapter(viewpager.new ViewPagerAdapter(AlbumManager.getInstance().getCheckedItems()));
                    viewpager.setCurrentItem(index);
                }
            }
        };
        rlExpression.initExpression(new ExpressionView.OnSelectExpression() {
            @Override
            public void select(SpannableString spannableString) {
                // Inserts the expression at the cursor rather than appending it.
                int index = editText.getSelectionStart(); //获取光标所在位置
                Editable edit = editText.getText();
                edit.insert(index, spannableString);
            }
        });
        // Lets the expression layout open or close the keyboard through showKeyBoard and
        // hideKeyBoard.
        rlExpression.setShowHidePresenter(this);

    }

    View.OnClickListener mUploadImageViewClick;

    @Override
    public void removeView(String abPath) {
        if (AlbumManager.getInstance().getCheckedItems() != null) {
            for (int i = 0; i < AlbumManager.getInstance().getCheckedItems().size(); i++) {
                AlbumManager.AlbumItem albumItem = AlbumManager.getInstance().getCheckedItems().get(i);
                String absolutePath = getAbsoluteImagePath(Uri.parse(albumItem.getUriString()));
                if (TextUtils.equals(absolutePath, abPath)) {
                    AlbumManager.getInstance().getCheckedItems().remove(albumItem);
                    break;
                }
            }
        }
    }

    /**
     * Runs after each return from the picker and adds every checked item to the adapter. The
     * counter i advances even when addUploadImage returns null, so each index stays equal to the
     * item's position in the checked list that the pager shows.
     */
    private void initUploadingPics() {
        if (AlbumManager.getInstance().getCheckedItems() != null) {
            chooseGridView.setVisibility(View.VISIBLE);
            mIvPic.setVisibility(View.GONE);
            int i = 0;
            for (AlbumManager.AlbumItem albumItem : AlbumManager.getInstance().getCheckedItems()) {
                String absolutePath = getAbsoluteImagePath(Uri.parse(albumItem.getUriString()));
                String fileSize = BitmapUtil.getFileSize(absolutePath);
                final UploadImageView uploadImageView = defineAddSharePictureAdapter.addUploadImage(absolutePath, fileSize, null, null);
                if (uploadImageView != null) {
                    uploadImageView.startUpload();
                    uploadImageView.setUpLoadedPicClickListener(mUploadImageViewClick);
                    uploadImageView.setIndex(i);
                }
                i++;
            }
            defineAddSharePictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the DATA column for the URI and returns the first row. An empty result makes
     * moveToFirst return false and getString throw. managedQuery leaves the cursor under the
     * activity's management, which is why it isn't closed here.
     */
    protected String getAbsoluteImagePath(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from the picker always re-reads the checked
        // list.
        switch (requestCode) {
            case CHOOSE_PIC_CODE:
                initUploadingPics();
                break;
            case CHOOSE_SEE:
                // Leaving the chooser without a choice gives no data and keeps the current scope.
                if (data == null) {
                    break;
                }
                String seeType = data.getStringExtra("CHOOSESEE");
                mTvChooseSee.setText(seeType);
                // Maps the shown label to a scope code; any other label changes the text but keeps
                // the previous tag.
                if (TextUtils.equals(seeType, "公开")) {
                    mTvChooseSee.setTag("A");
                } else if (TextUtils.equals(seeType, "好友")) {
                    mTvChooseSee.setTag("F");
                } else if (TextUtils.equals(seeType, "自己")) {
                    mTvChooseSee.setTag("M");
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the shared selection so the next compose screen starts with no pictures.
        AlbumManager.getInstance().clear();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the picture pager overlay and only leaves the screen when it is
        // hidden.
        if (frameLayout.getVisibility() == View.VISIBLE) {
            frameLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void saveShare() {
        //处理多媒体文件上传收的后续工作
        int i = 0;
        // Only views with a path, a name and a size are sent, and i counts just those, so the keys
        // stay dense: if the second of three views lacks a path, the entries are [0] and [1].
        for (UploadImageView uploadView : defineAddSharePictureAdapter.getUploadImageViews()) {
            if (uploadView.getPath() != null && uploadView.getName() != null && uploadView.getSize() != null) {
                Map<String, String> uploadMap = shareSaveEntity.getArrayFileMap();
                uploadMap.put(String.format("arr_file_tmp[%d]", i), uploadView.getPath());
                uploadMap.put(String.format("arr_file_name[%d]", i), uploadView.getName());
                uploadMap.put(String.format("arr_file_local[%d]", i), uploadView.localpath);
                uploadMap.put(String.format("arr_file_type[%d]", i), "I");
                i++;
            }
        }
        shareSaveEntity.setContent(editText.getText().toString());
        // With no scope chosen yet, the scope defaults to "P".
        if (mTvChooseSee.getTag() != null) {
            String scope = (String) mTvChooseSee.getTag();
            shareSaveEntity.setScope(scope);
        } else {
            shareSaveEntity.setScope("P");
        }
        // The book id is sent only when one is selected.
        if (-1 != bookId) {
            shareSaveEntity.setBook_id(String.valueOf(bookId));
        }
        shareSaveEntity.setType(ShareTypeConstants.TYPES[0]);
        service.saveShare(shareSaveEntity, new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean aBoolean) {
                // A false result does nothing, leaving the user on this screen with the draft
                // intact.
                if (aBoolean) {
                    ShareFragment.observable.dispatch(EventKeys.create("ACTION_RELOAD_SHARE_LIST"));
                    // Notifies other receivers through the config broadcast with action "1010"
                    // before leaving.
                    sendBroadCast("1010");
                    setResult(RESULT_OK);
                    ToastUtils.showToast(CreateSaySayBookActivity.this, "发布成功");
                    ((BaseApplication) getApplication()).popTaskUntilActivity(HomeActivity.class);
                }
            }
        });
    }

    private void sendBroadCast(String action) {
        // The intent comes from ConfigBoradCastReceiver; only the action string is added to it
        // here.
        Intent intent = ConfigBoradCastReceiver.createConfigIntent();
        //将一个字符串装进intent
        intent.putExtra("action", action);
        sendBroadcast(intent);
    }


    protected void onShowKeyboard(int height) {
        rlExpression.setVisibility(View.VISIBLE);
    }

    protected void onHideKeyboard() {
        // The panel stays visible while faces are showing, even after the keyboard closes.
        if (!rlExpression.isShowFace()) {
            rlExpression.setVisibility(View.GONE);
        }
    }

    /**
     * Fires on every layout pass. The root view's height minus the layout's height is treated as
     * the keyboard plus the top offset, e.g. 1920 - 1100 = 820 with a content top of 75 gives a
     * keyboard height of 745; a difference of 75 or less counts as hidden.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
            int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();

            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CreateSaySayBookActivity.this);
            if (heightDiff <= contentViewTop) {
                onHideKeyboard();
                // Each pass also sends a local broadcast, so listeners may receive the same show
                // or hide state many times.
                Intent intent = new Intent("KeyboardWillHide");
                broadcastManager.sendBroadcast(intent);
            } else {
                int keyboardHeight = heightDiff - contentViewTop;
                onShowKeyboard(keyboardHeight);
                Intent intent = new Intent("KeyboardWillShow");
                intent.putExtra("KeyboardHeight", keyboardHeight);
                broadcastManager.sendBroadcast(intent);
            }
        }
    };
    private boolean keyboardListenersAttached = false;
    private ViewGroup rootLayout;
    private InputMethodManager imm;

    /**
     * Needs a root_rl view in the layout; the flag keeps repeated calls from adding the listener
     * twice.
     */
    protected void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        rootLayout = (ViewGroup) findViewById(R.id.root_rl);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        keyboardListenersAttached = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal happens only after attachment, because rootLayout stays null until then.
        if (keyboardListenersAttached) {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    public void showKeyBoard() {
        // SHOW_FORCED opens the keyboard even when the EditText did not request it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void hideKeyBoard() {
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Starts the screen in book mode with the given book preselected, its name shown as the picker
     * label.
     */
    public static void showActivityByBook(Context context, int bookId, String bookName) {
        Intent intent = new Intent(context, CreateSaySayBookActivity.class);
        intent.putExtra(CreateSaySayBookActivity.BOOK_ID, bookId);
        intent.putExtra(CreateSaySayBookActivity.ISCHOOSEBOOK, CreateSaySayBookActivity.ISBOOK);
        intent.putExtra(CreateSaySayBookActivity.BOOK_NAME, bookName);
        context.startActivity(intent);
    }
}
