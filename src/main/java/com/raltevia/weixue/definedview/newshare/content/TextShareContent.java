/*
 * Shows a text share as collapsible text with an optional book or lesson link above a grid of up
 * to nine photos. createContentView must run first, since it inflates the layout and binds the
 * fields that onContentChanged later fills for each share. Photo taps normally go to the photo
 * presenter. For shares that refer to a book, taps go to the book presenter instead.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.newshare.ShareConstants;
import com.raltevia.weixue.definedview.newshare.delegate.BookSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LessonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.PhotoSharePresenter;
import com.raltevia.weixue.definedview.widget.CollapsibleTextView;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.List;

public class TextShareContent extends BaseShareContent {
    /**
     * Passed to the photo adapter as its item cap, so the grid holds at most nine photos.
     */
    static final int MAX = 9;
    protected final BookReaderAdapter mPhotoAdapter = new BookReaderAdapter(R.layout.share_item_photo, R.drawable.fail_pic, MAX);
    protected CollapsibleTextView mShareContent;
    protected MyGridView mSharePics;

    public TextShareContent(CommonSharePresenter presenter, PhotoSharePresenter photo) {
        super(presenter, photo);
    }

    @Override
    public void onContentChanged(@NonNull View root, @NonNull final Share share) {
        // fillPhotos installs the photo-presenter tap listener first; the "B" branch below then
        // replaces it, so running these in the opposite order would leave book shares opening
        // plain photo views.
        fillPhotos(share);
        restoreCollapseState(mShareContent, share);
        ViewUtils.setText(mShareContent, getContent(root, share));

        if (TextUtils.equals("B", share.getRefer_type())) {
            final List<String> bigPics = share.getBigPictures();
            mSharePics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    getPresenter(BookSharePresenter.class).showBookPhoto(position, bigPics);
                }
            });
        }

    }

    /**
     * Subclasses can override this to show different text; the default adds the book or lesson
     * link through ShareContentUtil.
     */
    protected CharSequence getContent(@NonNull View root, @NonNull Share share) {
        return ShareContentUtil.getContentWithRefer(mShareContent, share, getPresenter(BookSharePresenter.class), getPresenter(LessonSharePresenter.class));
    }

    protected final void fillPhotos(@NonNull Share share) {
        final List<String> bigPics = share.getBigPictures();
        mSharePics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getPresenter(PhotoSharePresenter.class).showPhoto(position, bigPics);
            }
        });
        // replaceAll swaps out all grid items on each bind, so photos from the previously bound
        // share do not stay behind.
        mPhotoAdapter.replaceAll(ShareConstants.convertPhotoFromAttachment(share.getFile()));
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        View content = createView(R.layout.new_share_text_layout, parent);
        mShareContent = (CollapsibleTextView) content.findViewById(R.id.share_content);
        mSharePics = (MyGridView) content.findViewById(R.id.share_pics);
        mSharePics.setAdapter(mPhotoAdapter);
        // The helper is given the parent container, so taps and long presses on the text act on
        // the whole share item.
        setClickAndLongClickListenerOfContentText(mShareContent, parent);
        return content;
    }
}
