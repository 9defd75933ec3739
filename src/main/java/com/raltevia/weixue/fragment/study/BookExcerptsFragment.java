/*
 * Shows a grid of one user's page excerpts for one book, loaded through LearnService and sorted by
 * page number. onAttach reads the book id, the user id and whether the signed-in user may edit,
 * all before onCreateView binds the grid and starts the first load. Tapping an excerpt opens the
 * graffiti editor for one's own excerpts, or a read-only picture viewer for someone else's. When
 * the editor returns, the saved image is uploaded, the description is changed on the server and
 * the grid is reloaded. mBookExcerpt carries the tapped excerpt from the click to the result
 * handler.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.BookExcerptAdapter;
import com.raltevia.weixue.activities.share.DigestPicActivity;
import com.raltevia.weixue.activities.share.DrawGraffitiActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.study.BookExcerpt;
import com.raltevia.weixue.entity.study.BookExcerptList;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UploadManager;
import com.raltevia.weixue.utils.UserManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BookExcerptsFragment extends BaseFragment {

    /**
     * Matched in onActivityResult to pick out the editor's result from other activity results.
     */
    static final int RQ_EDIT_EXCERPT = 101;

    /**
     * If the arguments built here carry no "USER_ID" key, onAttach falls back to the signed-in
     * user, who may then edit.
     */
    static final BookExcerptsFragment create(String bookId) {
        return BookConstants.createFragmentWithBookId(bookId, BookExcerptsFragment.class);
    }

    /**
     * onAttach reads the user under the "USER_ID" and "USER_NAME" keys and turns on editing only
     * if that id equals the signed-in user's id.
     */
    static BookExcerptsFragment create(String bookId, String userId, String userName) {
        BookExcerptsFragment fragment = new BookExcerptsFragment();
        fragment.setArguments(BookConstants.createBookAndUserArguments(bookId, userId, userName));
        return fragment;
    }

    private GridView mGridView;
    private BookExcerptAdapter mAdapter;

    private LearnService mService;
    private String mBookId;
    private String mUserId;
    private boolean mCanModifyExcerpt;
    /**
     * The excerpt tapped last, read by onActivityResult; it is cleared once the modify request has
     * been sent.
     */
    private BookExcerpt mBookExcerpt;
    /**
     * Sorted list from the last load, and grid positions index straight into it; it stays null
     * until the first load answers.
     */
    private List<BookExcerpt> mBookExcerpts;

    private String mUserName;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // onAttach runs before onCreateView, so the adapter and the service already exist when the
        // grid is bound and loadExcerpts is called.
        Bundle arguments = getArguments();
        mBookId = BookConstants.getBookIdFromArguments(arguments);
        mAdapter = new BookExcerptAdapter();
        mService = new LearnService(activity);
        if (arguments.containsKey("USER_ID")) {
            mUserId = arguments.getString("USER_ID");
            // The ids are compared as text, e.g. a signed-in id 42 becomes "42" and matches only a
            // USER_ID of exactly "42".
            mCanModifyExcerpt = TextUtils.equals("" + UserManager.getInstance().getUser_id(), mUserId);
            mUserName = arguments.getString("USER_NAME");
        } else {
            mUserId = "" + UserManager.getInstance().getUser_id();
            // With no user given, the title built in onViewCreated reads "我的书摘".
            mUserName = "我";
            mCanModifyExcerpt = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.book_excerpts_fragment, container, false);
        mGridView = (GridView) root.findViewById(R.id.grid_view);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps before the first load are ignored; the position is valid in mBookExcerpts
                // because the adapter is filled from that same sorted list, in the same order.
                if (mBookExcerpts != null) {
                    BookExcerpt excerpt = mBookExcerpts.get(position);
                    mBookExcerpt = excerpt;
                    if (mCanModifyExcerpt) {
                        // The editor gets the locally cached thumbnail file resolved under the
                        // cache directory, not the remote URL.
                        String path = ImageLoader2.resolveImagePath(FilePathHelper.getCacheDir(), excerpt.getThumbnail());
                        LogUtil.debug("MARLO", "书摘地址" + path);
                        startEditBookExcerptsActivity(path, excerpt.getPage_desc());
                    } else {
                        // Another user's excerpt opens in the viewer with its remote URL and
                        // editing turned off.
                        Intent intent = new Intent(view.getContext(), DigestPicActivity.class);
                        intent.putExtra("url", excerpt.getUrl());
                        intent.putExtra("can_edit", false);
                        intent.putExtra("desc", excerpt.getPage_desc());
                        intent.putExtra("page_num", 1);
                        view.getContext().startActivity(intent);
                    }
                }
            }
        });
        loadExcerpts();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBarUtils.setTitle(this, mUserName + "的书摘");
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    private void startEditBookExcerptsActivity(String path, String desc) {
        Intent intent = new Intent(getActivity(), DrawGraffitiActivity.class);
        intent.putExtra("PICPATHSRC", path);
        intent.putExtra("DESCRIBE", desc);
        intent.putExtra("JUSTDESCRIBESTR", 1000);
        // Started from this fragment so that the result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(intent, RQ_EDIT_EXCERPT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //书摘编辑修改的返回数据
        if (requestCode == RQ_EDIT_EXCERPT && resultCode == Activity.RESULT_OK) {
            // Values are captured as finals before the asynchronous upload, because mBookExcerpt
            // can change or be cleared while the upload runs.
            final String desc = data.getStringExtra("DESCRIBE");
            final String name = data.getStringExtra("BITMAPSAVEPATH");
            final String excerptId = mBookExcerpt == null ? null : mBookExcerpt.getAttach_id();
            final BookExcerpt bookExcerpt = mBookExcerpt;
            //修改摘抄描述
            mService.showProgressDialog();
            // The image is uploaded first; the second and then the first value of the returned
            // pair are passed, in that order, to the description change.
            UploadManager.uploadImage(name, new SimpleServiceCallback<Pair<String, String>>() {
                @Override
                public void call(Pair<String, String> path) {
                    // If the upload gives no pair or the excerpt has no attach id, no request is
                    // sent and mBookExcerpt is kept.
                    if (path != null && !TextUtils.isEmpty(excerptId)) {
                        mService.modifyBookExcerptDescription(excerptId, desc, path.second, path.first, new SplitSimpleServiceCallback<Boolean>() {
                            @Override
                            public void callOnUiThread(Boolean data) {
                                if (data) {
                                    ToastUtils.showToast(getActivity(), "修改成功");
                                    // The captured excerpt is updated at once, and the reload that
                                    // follows then rebuilds the whole grid from the server.
                                    bookExcerpt.setPage_desc(desc);
                                    loadExcerpts();
                                } else {
                                    ToastUtils.showToast(getActivity(), "修改失败");
                                }
                            }
                        });
                        // Cleared as soon as the request is issued, without waiting for the reply;
                        // the callback works on the captured bookExcerpt instead.
                        mBookExcerpt = null;
                    }
                }
            });
        }
    }

    private void loadExcerpts() {
        mService.getBookExcerpts(mBookId, mUserId, new SplitSimpleServiceCallback<BookExcerptList>() {
            @Override
            public void callOnUiThread(BookExcerptList data) {
                if (data != null) {
                    Collections.sort(data.getFile(), new Comparator<BookExcerpt>() {
                        @Override
                        public int compare(BookExcerpt lhs, BookExcerpt rhs) {
                            // Sorts ascending by page, e.g. pages 5, 2, 9 become 2, 5, 9; the
                            // explicit comparisons avoid overflow from subtracting ints.
                            return (lhs.getPage_num() > rhs.getPage_num() ? 1 : (lhs.getPage_num() < rhs.getPage_num() ? -1 : 0));
                        }
                    });
                    mBookExcerpts = data.getFile();
                    // Each cell is labelled "P" plus its page number, e.g. "P12", with the
                    // excerpt's thumbnail.
                    mAdapter.replaceAll(ListUtils.convertList(data.getFile(), new ListUtils.Converter2<BookExcerpt, BookExcerptAdapter.ExcerptGridItem>() {
                        @Override
                        public BookExcerptAdapter.ExcerptGridItem convert(@NonNull BookExcerpt item) {
                            return new BookExcerptAdapter.ClubPhotoItem("P" + item.getPage_num(), item.getThumbnail());
                        }
                    }));
                }
            }
        });
    }
}
