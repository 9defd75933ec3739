/*
 * Loads every local picture off the main thread and hands the list to the attached AlbumsView.
 * Checked flags live on the Picture objects that LocalImageHelper returns for ALL, not in this
 * presenter. clearCheckedInfo and getCheckedPictures walk that same list synchronously on the
 * caller's thread. loadAlbums reads on an io thread and delivers on the main thread, and a failure
 * delivers an empty list instead.
 */
package com.raltevia.weixue_rn.vp.album;

import android.content.Context;

import com.raltevia.common.base.BasePresenter;
import com.raltevia.weixue_rn.model.common.LocalImageHelper;
import com.raltevia.weixue_rn.model.common.Picture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地相册：在子线程读出所有图片交给界面，记录勾选状态
 */
public class AlbumsPresenter extends BasePresenter<AlbumsView> {

    private final Context mContext;

    public AlbumsPresenter(Context context) {
        // Only the application context is kept, so the helper is never handed the screen's own
        // context.
        mContext = context.getApplicationContext();
    }

    private List<Picture> getAllPictures() {
        return LocalImageHelper.getHelper(mContext).getPictures(LocalImageHelper.ALL);
    }

    public void loadAlbums() {
        Observable.fromCallable(new Callable<List<Picture>>() {
            @Override
            public List<Picture> call() {
                return getAllPictures();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Picture>>() {
                    @Override
                    public void accept(List<Picture> pictures) {
                        // The view may have detached while the io read was running, so delivery is
                        // skipped then.
                        if (getView() != null) {
                            getView().setAllPictures(pictures);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (getView() != null) {
                            // On failure the view still gets a result, an empty list, rather than
                            // nothing.
                            getView().setAllPictures(new ArrayList<Picture>());
                        }
                    }
                });
    }

    /**
     * 清掉上次选择留下的勾选
     */
    public void clearCheckedInfo() {
        for (Picture picture : getAllPictures()) {
            picture.setChecked(false);
        }
    }

    public List<Picture> getCheckedPictures() {
        List<Picture> checked = new ArrayList<>();
        // Result keeps the helper's order; it is empty when nothing is checked.
        for (Picture picture : getAllPictures()) {
            if (picture.isChecked()) {
                checked.add(picture);
            }
        }
        return checked;
    }
}
