/*
 * Drives the book detail screen. loadBook fetches the book and caches it, produce returns that
 * cache, and the action methods open other screens keyed by the book id. Screens opened with
 * REQUEST_REFRESH cause a reload when they return OK, the add-plan screen reports through a stored
 * callback, and handleReceiver reloads on certain broadcast actions. The hosting activity must
 * forward onActivityResult and broadcasts here, because nothing else triggers these reloads.
 */
package com.raltevia.weixue.entity.presenter;

import android.app.Activity;
import android.content.Intent;

import com.raltevia.weixue.activities.learn.LearnAddBookPlanActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingNewActivity;
import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍详情页的 presenter：持有载入的书，打开子页面并在其结果（onActivityResult、广播）后重新载入
 */
public class BookDetailPresenter implements CommonDelegate, BookDetailDelegate {

    /**
     * The two request codes must differ so onActivityResult can tell a return from the plan-add
     * screen apart from the generic refresh returns.
     */
    private static final int REQUEST_REFRESH = 240;
    private static final int REQUEST_ADD_PLAN = 241;

    private final Activity mActivity;
    private final int mBookId;
    private final LearnService mService;
    private Book mBook;
    /**
     * The last callback passed to loadBook, reused for every reload; it is null until loadBook is
     * first called.
     */
    private SimpleServiceCallback<Book> mLoadCallback;
    /**
     * Set only while the add-plan screen is open, and cleared once its result is delivered.
     */
    private SimpleServiceCallback<Boolean> mAddPlanCallback;

    public BookDetailPresenter(Activity activity, int bookId) {
        mActivity = activity;
        mBookId = bookId;
        mService = new LearnService(activity);
    }

    /** 载入书；回调留作之后重新载入用 */
    public void loadBook(final SimpleServiceCallback<Book> callback) {
        mLoadCallback = callback;
        mService.getBookDetail(mBookId, new SplitSimpleServiceCallback<Book>() {
            @Override
            public void callOnUiThread(Book book) {
                // A failed load keeps the previously loaded book, but the callback still receives
                // null so the caller can react.
                if (book != null) {
                    mBook = book;
                }
                if (callback != null) {
                    callback.call(book);
                }
            }
        });
    }

    @Override
    public Book produce() {
        return mBook;
    }

    /** 计划加入（1005）、改动（1010）、书摘变化（1002）的广播都重新载入 */
    public void handleReceiver(Intent intent) {
        String action = intent.getStringExtra("action");
        // Other action values are ignored.
        if ("1005".equals(action) || "1010".equals(action) || "1002".equals(action)) {
            loadBook(mLoadCallback);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADD_PLAN && mAddPlanCallback != null) {
            if (resultCode == Activity.RESULT_OK && mBook != null) {
                // Updated locally so the plan state is correct without a reload.
                mBook.setHas_plan(true);
            }
            mAddPlanCallback.call(resultCode == Activity.RESULT_OK);
            // Clearing the callback stops a later result with the same request code from calling
            // the old callback again.
            mAddPlanCallback = null;
        } else if (requestCode == REQUEST_REFRESH && resultCode == Activity.RESULT_OK) {
            // An OK return from the edit, excerpt, note or club screens reloads the full book.
            loadBook(mLoadCallback);
        }
    }

    @Override
    public void editBook() {
        if (mBook != null) {
            Intent intent = new Intent(mActivity, LearnAddBookPlanActivity.class);
            intent.putExtra("book", mBook);
            intent.putExtra("style", 1);
            // A return with RESULT_OK triggers a reload through onActivityResult.
            mActivity.startActivityForResult(intent, REQUEST_REFRESH);
        }
    }

    /** 已有计划时取消计划；没有时打开加入计划页，结果在 onActivityResult 给出 */
    @Override
    public void toggleLearn(final SimpleServiceCallback<Boolean> callback) {
        if (mBook == null) {
            // Without a loaded book nothing happens, and the callback is never called.
            return;
        }
        // The callback is called without a null check on both paths, so it must not be null.
        if (mBook.isHas_plan()) {
            mService.cancelLearningPlan(false, String.valueOf(mBookId), new SplitSimpleServiceCallback<Boolean>() {
                @Override
                public void callOnUiThread(Boolean ok) {
                    if (Boolean.TRUE.equals(ok)) {
                        mBook.setHas_plan(false);
                    }
                    callback.call(ok);
                }
            });
        } else {
            // Stored instead of called now; onActivityResult later passes true only for RESULT_OK.
            mAddPlanCallback = callback;
            Intent intent = new Intent(mActivity, LearnAddBookPlanActivity.class);
            intent.putExtra("book", mBook);
            mActivity.startActivityForResult(intent, REQUEST_ADD_PLAN);
        }
    }

    /** 完成学习后这本书不再在计划里 */
    @Override
    public void completeLearning(final SimpleServiceCallback<Boolean> callback) {
        mService.completeLearning(mBookId, new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean ok) {
                // Only a success with a loaded book updates the cache, and the callback gets the
                // raw result either way.
                if (Boolean.TRUE.equals(ok) && mBook != null) {
                    mBook.setHas_plan(false);
                    mBook.setProgress(-1);
                }
                callback.call(ok);
            }
        });
    }

    @Override
    public void addBookExcerpt() {
        // Unlike the other openers, this one needs only the id, not a loaded book.
        Intent intent = new Intent(mActivity, AlbumsActivity.class);
        intent.putExtra("useShareCreateDigestActivity", true);
        intent.putExtra("book_id", mBookId);
        mActivity.startActivityForResult(intent, REQUEST_REFRESH);
    }

    @Override
    public void clickBookExcerpt(int position) {
        if (mBook == null || mBook.getFile() == null) {
            return;
        }
        Intent intent = new Intent(mActivity, DigestPicActivity.class);
        // Copied into an ArrayList so the extra is passed as a Serializable list.
        intent.putExtra("atts", new ArrayList<Attachment>(mBook.getFile()));
        // The page number is sent as a string.
        intent.putExtra("bookPageNum", mBook.getPage_num() + "");
        intent.putExtra("position", position);
        intent.putExtra("can_edit", mBook.getCan_edit());
        intent.putExtra("from_where", "3000");
        mActivity.startActivity(intent);
    }

    @Override
    public void clickRelatedBook(int position) {
        List<Book> books = mBook == null ? null : mBook.getBook();
        // A missing list or an out-of-range position is ignored rather than throwing.
        if (books != null && position >= 0 && position < books.size()) {
            StudyNavigation.gotoBookDetail(mActivity, String.valueOf(books.get(position).getBook_id()));
        }
    }

    /** 命令号：101 写笔记，104 建圈子 */
    @Override
    public void executeCommand(int command) {
        // Other command numbers do nothing.
        if (command == 101) {
            createNote();
        } else if (command == 104) {
            createClub();
        }
    }

    @Override
    public void createNote() {
        if (mBook != null) {
            Intent intent = new Intent(mActivity, ShareCreateTextActivity.class);
            intent.putExtra("book_id", mBookId);
            intent.putExtra("book_name", mBook.getName());
            // A reload follows an OK return.
            mActivity.startActivityForResult(intent, REQUEST_REFRESH);
        }
    }

    @Override
    public void createClub() {
        if (mBook != null) {
            Intent intent = new Intent(mActivity, SchoolMateRingNewActivity.class);
            intent.putExtra("book_id", mBookId);
            intent.putExtra("name", mBook.getName());
            intent.putExtra("author", mBook.getAuthor());
            // As with the note screen, an OK return reloads the book so the new club shows.
            mActivity.startActivityForResult(intent, REQUEST_REFRESH);
        }
    }
}
