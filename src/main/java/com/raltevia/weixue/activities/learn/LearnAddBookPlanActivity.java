/*
 * Lets the user either edit a book's details (style 1, from the "style" extra) or create a book
 * learning plan (style 0, the default). Book data comes from an optional serialized "book" extra,
 * from a book picked in the library screen, or from typed input. A cover image comes back from
 * AlbumsActivity through its static list. On confirm, valideInput copies the fields into
 * book_name, book_author and pageString; saveBook or createBookPlan then posts them through
 * LearnService. On success it broadcasts an intent, sets RESULT_OK and leaves, and onDestroy
 * recycles the cover bitmap.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.net.http.params.RequestParams;
import com.raltevia.weixue.R;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.BitmapUtil;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;

@InjectedActivity
@ContentLayout(value = R.layout.create_book_learn_plan)
public class LearnAddBookPlanActivity extends BaseActivity {
    /**
     * Tag groups this screen's ImageLoader2 requests so onDestroy can cancel them all with one
     * call.
     */
    private String Tag = "learnAddBookPlan";
    /**
     * Cover chosen in the album; null means no new image is uploaded. Its thumbnail bitmap is
     * replaced in initUploadingPics and recycled in onDestroy.
     */
    private UploadPicture bookPic;
    /**
     * Filled only by valideInput, so it holds the page text as of the last confirm.
     */
    private String pageString;
    /**
     * Request code for the library pick; the album pick uses the literal 5, so the two results
     * stay distinct in onActivityResult.
     */
    private int REQUEST_BOOK_CODE = 100;
    private Book mbook;
    /**
     * Set by valideInput from the edit fields and by a library pick, and read when building
     * request params.
     */
    private String book_name = "";
    private String book_author = "";
    private String bookPublisher = "";
    private String bookIsbn = "";
    private String book_pic;
    private String plan_start_time;
    private String plan_end_time;
    private LearnService mLearnService;
    /**
     * -1 means no existing book: no book_id param is sent and no Plan object is broadcast.
     * valideInput treats any value above 0 as a library book.
     */
    private int book_id = -1;
    private int style;// 1表示是编辑书籍信息，0表示新建书籍学习计划

    @ViewInject(value = R.id.learnLyId)
    private LinearLayout learnLy;
    @ViewInject(value = R.id.learnTimeId)
    private TextView learnTime;
    @ViewInject(value = R.id.book_name_et)
    private EditText book_name_et;
    @ViewInject(value = R.id.book_author_et)
    private EditText book_author_et;
    @ViewInject(value = R.id.book_stores)
    private TextView book_stores;
    @ViewInject(value = R.id.book_pic_iv)
    private ImageView book_pic_iv;
    @ViewInject(value = R.id.et_book_page)
    private EditText et_book_page;
    @ViewInject(value = R.id.ll_book_total_page)
    private LinearLayout ll_book_total_page;
    @ViewInject(value = R.id.book_isbn_et)
    private EditText book_isbn_et;
    @ViewInject(value = R.id.book_publish_et)
    private EditText book_publish_et;
    @ViewInject(value = R.id.book_start)
    private LinearLayout book_start;
    @ViewInject(value = R.id.start_time)

    private TextView start_time;
    @ViewInject(value = R.id.book_end)
    private LinearLayout book_end;
    @ViewInject(value = R.id.end_time)

    private TextView end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initSuper() {
        super.initSuper();
        // A passed-in book may be read-only, so its edit flag is applied here; initDataSuper
        // applies it too.
        if (null != mbook) {
            canEdit(mbook.getCan_edit());
        }
    }

    @Override
    protected void getIntentDataSuper(Intent intent) {
        // Reads from getIntent() rather than the intent parameter; a null "book" extra leaves
        // mbook null until a library pick creates one.
        mbook = (Book) getIntent().getSerializableExtra("book");
        style = getIntent().getIntExtra("style", 0);
    }

    @Override
    protected void initViewSuper() {
        // Editing a book sends no dates, so the learning and date rows are hidden in that mode.
        if (style == 1) {
            // 书籍编辑
            TitleBarUtils.setTitle(LearnAddBookPlanActivity.this, "编辑书籍");
            learnLy.setVisibility(View.GONE);
            book_start.setVisibility(View.GONE);
            book_end.setVisibility(View.GONE);
            learnTime.setVisibility(View.GONE);
        } else
            TitleBarUtils.setTitle(LearnAddBookPlanActivity.this, "新增学习");
        TitleBarUtils.setLeftButton(null, LearnAddBookPlanActivity.this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Prompts before leaving only when name or author has text; otherwise leaves at
                // once.
                if (!iscanExit()) {
                    promptBack();
                } else {
                    onBackLa();
                }
            }
        });
        TitleBarUtils.setRightButton("确认", LearnAddBookPlanActivity.this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // valideInput also copies field values into pageString, book_name and book_author,
                // so it must run before saveBook or createBookPlan reads them.
                if (!valideInput()) {
                    showMessage("请输入必要内容");
                } else {
                    if (style == 1) {
                        // 书籍编辑
                        saveBook();
                    } else createBookPlan();

                }
            }
        });
    }

    @Override
    protected void initListenerSuper() {
        book_stores.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the book library in select mode; the chosen book's fields come back in
                // onActivityResult under REQUEST_BOOK_CODE.
                Intent intent = new Intent(LearnAddBookPlanActivity.this, LearnBookListActivity.class);
                intent.putExtra("come_from", "share");
                intent.putExtra("parent", "select");
                intent.putExtra("url", "/msi/list_book.php");
                intent.putExtra("title", "书籍库");
                startActivityForResult(intent, REQUEST_BOOK_CODE);
            }
        });

        book_pic_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LearnAddBookPlanActivity.this, AlbumsActivity.class);
                // The picked images are not in the result intent; onActivityResult reads them from
                // AlbumsActivity.uploadPictures.
                startActivityForResult(intent, 5);
            }
        });

        book_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the date into this TextView, and createBookPlan later reads it
                // back from the same view.
                showDate(start_time);
            }
        });

        book_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDate(end_time);
            }
        });
    }

    @Override
    protected void initDataSuper() {
        if (null != mbook) {
            learnLy.setVisibility(View.GONE);
            // Taking the id from the passed book makes later requests carry book_id, so the server
            // gets the existing book rather than new data alone.
            book_id = mbook.getBook_id();
            showBookInfo();
            canEdit(mbook.getCan_edit());
        }

        // Both confirm paths call mLearnService, so confirm relies on this having run first.
        mLearnService = new LearnService(this);
    }

    /**
     * 显示书籍内容
     */
    private void showBookInfo() {
        book_name_et.setText(mbook.getName());
        book_author_et.setText(mbook.getAuthor());
        // A page count of 0 or less leaves the field empty instead of showing "0".
        if (mbook.getPage_num() > 0) {
            et_book_page.setText(mbook.getPage_num() + "");
        }
        book_isbn_et.setText(mbook.getIsbn());
        book_publish_et.setText(mbook.getPublisher());
        // Passes Tag so the load can be cancelled in onDestroy; R.drawable.no_book is passed along
        // with the URL.
        ImageLoader2.display(Tag, mbook.getPic(), book_pic_iv,true, R.drawable.no_book);
    }

    private void saveBook() {
        RequestParams params = new RequestParams();
        if (book_id != -1) {
            params.addParam("book_id", "" + book_id);
        }
        // Unlike createBookPlan, page_num is sent here even when the field is empty.
        params.addParam("page_num", pageString);
        params.addParam("name", book_name);
        params.addParam("author", book_author);
        // Publisher and ISBN are read straight from the fields; a library pick has already copied
        // its values into them through showBookInfo.
        params.addParam("publisher", book_publish_et.getText().toString());
        params.addParam("isbn", book_isbn_et.getText().toString());

        if (null != bookPic) {
            // The upload name is cut from the path starting at its last "/" index.
            String fileName = StringUtils.substringFrom(bookPic.getPath(), bookPic.getPath().lastIndexOf("/"));
            // Uploads the compressed thumbnail bitmap, which after initUploadingPics is the scaled
            // and rotated decode, not the original file.
            params.addFile("Filedata", BitmapUtils.compress(bookPic.getThumbnailBitmap()), fileName, null);
        }

        mLearnService.saveBook(this, params, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... data) {
                // Only the success callback broadcasts "book_refresh" and closes the screen;
                // nothing here handles failure.
                Intent intent = ConfigBoradCastReceiver.createConfigIntent();
                intent.putExtra("action", "book_refresh");
                sendBroadcast(intent);
                showMessage("保存成功");
                setResult(RESULT_OK);
                onBackLa();

            }
        });
    }

    /**
     * 新建书籍学习计划
     */
    protected void createBookPlan() {
        RequestParams params = new RequestParams();
        if (book_id != -1) {
            params.addParam("book_id", "" + book_id);
        }
        // Page count is optional for a plan and is left out when blank.
        if(!StringUtils.isEmpty(pageString)) {
            params.addParam("page_num", pageString);
        }
        // "B" marks the plan's reference as a book and matches the refer_type set on the Plan
        // below.
        params.addParam("refer_type", "B");
        params.addParam("name", book_name);
        params.addParam("author", book_author);
        params.addParam("publisher", book_publish_et.getText().toString());
        params.addParam("isbn", book_isbn_et.getText().toString());
        plan_start_time = start_time.getText().toString();
        plan_end_time = end_time.getText().toString();
        //判断开始时间和结束时间是否为空
        if (!StringUtils.isEmpty(plan_start_time) && !StringUtils.isEmpty(plan_end_time)) {
            params.addParam("start_date", plan_start_time);
            params.addParam("end_date", plan_end_time);
        } else {
            showMessage("请输入开始时间和结束时间");
            return;
        }
        if (bookPic != null) {
            String fileName = StringUtils.substringFrom(bookPic.getPath(), bookPic.getPath().lastIndexOf("/"));
            params.addFile("Filedata", BitmapUtils.compress(bookPic.getThumbnailBitmap()), fileName, null);
        }
        mLearnService.createLearnPlan(LearnAddBookPlanActivity.this, params, new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... data) {
                // The first callback value is taken as the plan id string; Integer.valueOf throws
                // NumberFormatException if it is not numeric.
                String planId = (String) data[0];
                Intent intent = ConfigBoradCastReceiver.createConfigIntent();
                // When book_id != -1, mbook is non-null: book_id changes only in initDataSuper
                // (with mbook set) and after a library pick, which creates mbook. The Plan uses
                // mbook's name, author and pic, not the typed values.
                if (book_id != -1) {
                    Plan plan = new Plan();
                    plan.setPlan_id(Integer.valueOf(planId));
                    plan.setRefer_id(book_id);
                    plan.setRefer_type("B");
                    plan.setRefer_author(mbook.getAuthor());
                    plan.setRefer_name(mbook.getName());
                    plan.setStart_date(plan_start_time);
                    plan.setEnd_date(plan_end_time);
                    plan.setPic(mbook.getPic());
                    intent.putExtra("book_plan", plan);
                }
                // The broadcast is sent whether or not a Plan was attached.
                intent.putExtra("action", "1005");
                sendBroadcast(intent);
                setResult(RESULT_OK);
                onBackLa();
            }
        });
    }

    protected boolean valideInput() {
        // Name and author are required: an empty name returns false before the author is even read
        // into book_author.
        pageString = et_book_page.getText().toString();
        book_name = book_name_et.getText().toString();
        if (StringUtils.isEmpty(book_name)) {
            return false;
        }
        book_author = book_author_et.getText().toString();
        if (StringUtils.isEmpty(book_author)) {
            return false;
        }

        // 从书籍库选中的书籍不需要填写学习时间
        if (book_id > 0) {

        } else {
            // Without a library book, both dates must be picked; for example, book_id -1 with an
            // empty end date fails the check.
            String start_time1 = start_time.getText().toString();
            String end_time1 = end_time.getText().toString();
            if (StringUtils.isEmpty(start_time1) || StringUtils.isEmpty(end_time1)) {
                return false;
            }
        }
        return true;
    }

    private void showDate(final TextView tv) {
        // The current text is passed as the picker's starting value, so reopening shows the last
        // chosen date.
        DialogUtils.createDatePicker(LearnAddBookPlanActivity.this, new DialogUtils.DateSelectCallback() {

            @Override
            public void confirm(String d) {
                // Keeps only the first 10 characters of the picker's string as the displayed date.
                String date = StringUtils.truncate(d, 10);
                tv.setText(date);
            }

            @Override
            public void cancle() {

            }
        }, tv.getText().toString()).showDate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first picked image is used; the static list is cleared so a later pick does not
        // reuse stale entries.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            if (AlbumsActivity.uploadPictures.size() != 0) {
                bookPic = AlbumsActivity.uploadPictures.get(0);
                AlbumsActivity.uploadPictures.clear();
                initUploadingPics();
            }
        } else if (requestCode == REQUEST_BOOK_CODE && resultCode == RESULT_OK) {
            // A missing extra gives -1, and a missing "can_edit" defaults to editable.
            book_id = data.getIntExtra("book_id", -1);
            book_name = data.getStringExtra("book_name");
            book_author = data.getStringExtra("book_author");
            bookIsbn = data.getStringExtra("book_isbn");
            bookPublisher = data.getStringExtra("book_publish");
            book_pic = data.getStringExtra("book_pic");
            Boolean can_edit = data.getBooleanExtra("can_edit", true);
            int owner_id = data.getIntExtra("createUser", -1);
            // mbook is created here so createBookPlan can read the name, author and pic of the
            // picked book.
            if (null == mbook) {
                mbook = new Book();
            }
            mbook.setBook_id(book_id);
            mbook.setName(book_name);
            mbook.setAuthor(book_author);
            mbook.setIsbn(bookIsbn);
            mbook.setPublisher(bookPublisher);
            mbook.setPic(book_pic);
            showBookInfo();
            canEdit(can_edit);
        }
    }

    /**
     * Only the cover, name, author, ISBN and publisher are locked; page count and dates stay
     * editable. A null Boolean would throw on unboxing.
     */
    private void canEdit(Boolean can_edit) {
        Log.d("book_edit", "editPlanDate");
        if (can_edit) {
            book_pic_iv.setClickable(true);
            book_name_et.setEnabled(true);
            book_author_et.setEnabled(true);
            book_isbn_et.setEnabled(true);
            book_publish_et.setEnabled(true);
        } else {
            book_pic_iv.setClickable(false);
            book_name_et.setEnabled(false);
            book_author_et.setEnabled(false);
            book_isbn_et.setEnabled(false);
            book_publish_et.setEnabled(false);
        }

    }

    private void initUploadingPics() {
        // Replaces the album thumbnail with a decode scaled by 720 and rotated by the EXIF degree.
        // The old thumbnail is recycled in both branches so only b3 stays referenced.
        Bitmap b1 = bookPic.getThumbnailBitmap();
        int degree = BitmapUtils.readPictureDegree(bookPic.getPath());
        Bitmap b2 = BitmapUtils.decodeScaled(bookPic.getPath(), 720);
        Bitmap b3 = null;
        if (degree > 0) {
            b1.recycle();
            // b2 is recycled after rotating, so the rotation must not hand back b2 itself.
            b3 = BitmapUtils.rotate(degree, b2);
            b2.recycle();
        } else {
            b1.recycle();
            b3 = b2;
        }
        bookPic.setThumbnailBitmap(b3);
        book_pic_iv.setImageBitmap(bookPic.getThumbnailBitmap());
    }

    /**
     * Saves the bitmap to the current path, then points bookPic at a file in the image dir named
     * by the base name. For example, "/x/y/abc.jpg" gives substring(5, 8) = "abc"; a path with no
     * "." makes substring throw.
     */
    private void resetPath(Bitmap tb) {
        VideoUtil.saveBitmap(bookPic.getPath(), tb);
        int lastIndexOf = bookPic.getPath().lastIndexOf("/");
        int istart = bookPic.getPath().lastIndexOf(".");
        String subString = bookPic.getPath().substring(lastIndexOf + 1, istart);
        final File saveFile = new File(FilePathHelper.getImageDir(), subString);
        bookPic.setPath(saveFile.getAbsolutePath());
    }

    /**
     * Returns true only when both name and author are empty; the other fields do not count as
     * unsaved edits.
     */
    public boolean iscanExit() {
        String bp = book_name_et.getText().toString();
        if (!StringUtils.isEmpty(bp)) {
            return false;
        }

        String sn = book_author_et.getText().toString();
        if (!StringUtils.isEmpty(sn)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while the confirm dialog is shown; otherwise the
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!iscanExit()) {
                promptBack();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void promptBack() {
        DialogUtils.showConfirmDialog(LearnAddBookPlanActivity.this, "提示", "是否放弃此编辑?", new DialogUtils.ConfirmCallback() {

            @Override
            public void confirm(boolean b) {
                // Leaves only on confirm; cancelling keeps the screen and its input.
                if (b) {
                    onBackLa();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending loads are cancelled before the cover bitmap is recycled.
        ImageLoader2.cancelTag(Tag);
        if (null != bookPic) {
            BitmapUtil.recycle(bookPic.getThumbnailBitmap());
        }

        super.onDestroy();
    }
}
