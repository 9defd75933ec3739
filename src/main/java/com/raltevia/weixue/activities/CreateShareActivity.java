/*
 * Menu for starting a new share of one of four kinds: say-say, book, lesson or digest, each
 * opening its own creation screen. showShareActivity passes a book id under RELEATEDID and a name
 * under BOOK_NAME. When an id is present, the say-say and lesson entries are hidden, and the id
 * and name are forwarded to the book and digest screens. onCreate also makes sure AlbumManager is
 * initialized from the application object.
 */
package com.raltevia.weixue.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.CreateDigestActivity;
import com.raltevia.weixue.activities.share.CreateSaySayBookActivity;
import com.raltevia.weixue.albums.AlbumManager;

/**
 * 类描述：新建分享
 */

@InjectedActivity
@ContentLayout(layout = R.layout.create_new_share_layout)
public class CreateShareActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(id = R.id.iv_saysay)
    ImageView mIvSaySay;
    @ViewInject(id = R.id.iv_book)
    ImageView mIvBook;
    @ViewInject(id = R.id.iv_lesson)
    ImageView mIvLesson;
    @ViewInject(id = R.id.iv_digest)
    ImageView mIvDigest;
    /**
     * Holds the RELEATEDID extra, or -1 when none was given.
     */
    int lessonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initClickListener();
        lessonId = getIntent().getIntExtra(RELEATEDID, -1);
        mBookName = getIntent().getStringExtra("BOOK_NAME");
        // With an id present, only the book, digest and close images stay visible.
        if (lessonId != -1) {
            mIvSaySay.setVisibility(View.GONE);
            mIvLesson.setVisibility(View.GONE);
        }
        // Initializes only when there is no instance or the instance reports it is not
        // initialized, so reopening the menu does not initialize it again.
        if (AlbumManager.getInstance() == null || !AlbumManager.getInstance().isInitialized()) {
            // The application context is cast to WXApplication, so the app must run under that
            // Application class.
            AlbumManager.init((WXApplication) getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @ViewInject(id = R.id.iv_close)

    ImageView mIvClose;

    private void initClickListener() {
        mIvClose.setOnClickListener(this);
        mIvSaySay.setOnClickListener(this);
        mIvBook.setOnClickListener(this);
        mIvLesson.setOnClickListener(this);
        mIvDigest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all five images and dispatches by view id; close just finishes the
        // screen.
        switch (v.getId()) {
            case R.id.iv_saysay:
                toSaySay();
                break;
            case R.id.iv_book:
                toIvBook();
                break;
            case R.id.iv_lesson:
                toIvLesson();
                break;
            case R.id.iv_digest:
                toIvDigest();
                break;
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }


    public void toSaySay() {
        // Opens the say-say screen with no extras, unlike the other entries.
        Intent intent = new Intent(this, CreateSaySayBookActivity.class);
        startActivity(intent);
    }

    public void toIvBook() {

        // Passes lessonId and mBookName as received, which are -1 and null when the menu was
        // opened without them.
        CreateSaySayBookActivity.showActivityByBook(this, lessonId, mBookName);
    }

    public void toIvLesson() {

        ShareCreateLessonActivity.showLessonActivity(this, lessonId, "");
    }

    public void toIvDigest() {

        CreateDigestActivity.showDigestActivity(this, lessonId, mBookName);
    }

    String mBookName;
    public final static String RELEATEDID = "RELEATEDID";

    /**
     * Entry point for callers. bookId is stored under RELEATEDID and read back into lessonId in
     * onCreate.
     */
    public static void showShareActivity(Context context, int bookId, String bookName) {
        Intent intent = new Intent(context, CreateShareActivity.class);
        intent.putExtra(RELEATEDID, bookId);
        intent.putExtra("BOOK_NAME", bookName);
        context.startActivity(intent);
    }

}
