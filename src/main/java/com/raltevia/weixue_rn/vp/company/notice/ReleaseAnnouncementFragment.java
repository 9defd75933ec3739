/*
 * Screen for composing and publishing a notice, made of a title, a recipient list, a comment
 * switch and a rich-text body that can hold images. A picture picked in the album arrives in
 * setPicture. It is downscaled and saved on an io thread, then inserted into the editor on the
 * main thread. Publishing runs saveNotice, which validates the fields and fills mModelNotice.
 * getCourseIntroList then turns the editor blocks into HttpDescription items, uploading local
 * images and polling every second until each block has an entry, and the presenter posts the
 * result. On success, releaseNoticeSuccess marks the notice as released and leaves the screen.
 */
package com.raltevia.weixue_rn.vp.company.notice;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.BitmapTool;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.model.httpmodel.HttpNotice;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor.EditData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class ReleaseAnnouncementFragment extends WxFragment<HttpNotice, ReleaseAnnouncementView, ReleaseAnnouncementPresenter> implements ReleaseAnnouncementView {


    @BindView(R.id.all_people)
    WxTextView mAllPeople;
    @BindView(R.id.add_comment_button)
    SwitchButton mAddCommentButton;
    @BindView(R.id.notice_title)
    EditText mNoticeTitle;
    @BindView(R.id.et_new_content)
    RichTextEditor mEtNewContent;


    /**
     * Recipients chosen in the picker; set only through setFromOtherList and null until then. It
     * drives the count label, the user_scope value and the back-press check.
     */
    private List<HttpContacts> userList;

    /**
     * Created in init and reused by every publish attempt, so init must run before saveNotice.
     */
    private ModelNotice mModelNotice;
    /**
     * Set by releaseNoticeSuccess so that leaving after a publish skips the discard prompt in
     * onBackHandled.
     */
    private boolean releaseSuccess = false;
    /**
     * True from the picked image's arrival until it is inserted, so onBackHandled does not show its
     * discard prompt in that window.
     */
    private boolean isUpLoadImage = false;

    /**
     * Receives clicks from the three ids wired in the view binding: open the album in
     * single-select mode, publish, or open the recipient picker.
     */
    @OnClick({R.id.release, R.id.add_picture, R.id.add_accept_people})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_picture:
                AlbumFragment fragment = AlbumFragment.newInstance(false,true,true);
                fragment.setSelectMode(AlbumFragment.SelectMode.SINGLE);
                addFragment(fragment);
                break;
            case R.id.release:
                // Extra guard against a second publish from a quick repeat tap, on top of the
                // binding's debounce.
                if (Pub.isFastDoubleClick()) return;
                saveNotice();
                break;
            case R.id.add_accept_people:
                // The current userList is handed to the picker, and the picked list comes back
                // through setFromOtherList.
                SelectUserModel selectUserModel = new SelectUserModel();
                selectUserModel.setUserList(userList);
                selectUserModel.setCanSelectOutUser(false);
                selectUserModel.setShowSelectAll(true);
                selectUserModel.setShowOutSelect(false);
                selectUserModel.setAnnounce(true);
                selectUserModel.setType(7);
                WxActivityUtil.toSelectUserHasGroupActivity(getContext(), selectUserModel);
                break;
            default:
        }
    }

    /**
     * The right title button, labelled by setRightTitleText, publishes exactly like the release
     * button.
     */
    @Override
    protected void onRightMenuClick(View v) {
        if (Pub.isFastDoubleClick()) return;
        saveNotice();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_release_announcement;
    }

    @Override
    protected void init() {
        super.init();
        mNoticeTitle.clearFocus();
        insertDialog = new ProgressDialog(getContext());
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);
        screenWidth = DensityUtil.getWindowWidth(getContext());
        screenHeight = DensityUtil.getWindowHeight(getContext());
        mTitleLayout.tvRightComplete.setTextColor(Pub.FONT_COLOR_MAIN);
        mModelNotice = new ModelNotice();

        // When an image block is removed from the editor, its file is deleted, and a toast is
        // shown only if that deletion reports success.
        mEtNewContent.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {
                if (!TextUtils.isEmpty(imagePath)) {
                    if (FileTool.deleteFile(imagePath)) {
                        showToast("删除成功");
                    }
                }
            }
        });

    }

    @Override
    public String setRightTitleText() {
        return setRightTitleText(true);
    }

    @Override
    public String setRightTitleText(boolean isWarp) {
        super.setRightTitleText(isWarp);
        return "发布";
    }

    @Override
    protected void setFromOtherList(int fromId, List listData) {
        if (fromId == 2033) {
            userList = listData;
            mAllPeople.setText(String.format("共%s人", Pub.getListSize(listData)));
        } else {
            super.setFromOtherList(fromId, listData);
        }
    }

    /**
     * Maps recipients to their customer ids in list order and returns null when there are none.
     * saveNotice checks for recipients first, so it never gets null from here.
     */
    private List<String> getStudent() {
        if (!Pub.isListExists(userList)) return null;
        List<String> mList = new ArrayList<>();
        for (HttpContacts user : userList) {
            mList.add(user.getCustomer_id());
        }
        return mList;
    }

    @Override
    public ReleaseAnnouncementPresenter createPresenter() {
        return new ReleaseAnnouncementPresenter();
    }

    @Override
    protected void setPicture(Picture picture) {
        super.setPicture(picture);
        isUpLoadImage = true;
        insertImagesSync(ToolsUtils.file2Uri(getContext(), picture.getFile()));
    }


    @Override
    public void releaseNoticeSuccess() {
        releaseSuccess = true;
        OnLeftMenuClick();
    }


    ProgressDialog insertDialog;
    private int screenWidth;
    private int screenHeight;

    /**
     * 异步方式插入图片
     *
     */
    private void insertImagesSync(final Uri imageUri) {
        insertDialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    // Measures with unspecified specs so that getMeasuredWidth in onNext has a
                    // value to size the inserted image.
                    mEtNewContent.measure(0, 0);
                    Bitmap bitmap = BitmapTool.getSmallBitmap(FileTool.getFilePathFromUri(getContext(), imageUri), screenWidth, screenHeight);
                    String imagePath = FileTool.saveBitmap(bitmap, MainApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpg");
                    e.onNext(imagePath);
                    e.onComplete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        // The saved copy's path, not the original file, becomes the block's
                        // imagePath, and the delete listener in init removes that copy.
                        mEtNewContent.insertImage(false, value, mEtNewContent.getMeasuredWidth());

                    }

                    @Override
                    public void onError(Throwable exception) {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        showToast("图片插入失败");
                        isUpLoadImage = false;
                    }

                    @Override
                    public void onComplete() {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        showToast("图片插入成功");
                        isUpLoadImage = false;
                    }
                });
    }

    /**
     * Maps each editor block's index to its final block (text, or an image URL). It is replaced on
     * every getCourseIntroList call and read by the poll below.
     */
    protected HashMap<Integer, EditData> infoHashMap = null;

    protected List<HttpDescription> courseIntroList = null;


    /**
     * Resolves the editor blocks into HttpDescription items in editor order and returns a subject
     * that emits the list once. Text and network-image blocks are recorded at once, and local
     * images are recorded when their upload succeeds. Every block must yield an entry before
     * anything is emitted. An empty image path, a missing local file or a failed upload leaves a
     * gap, so the subject never emits. An empty list returns the subject without emitting, which
     * saveNotice rules out beforehand.
     */
    public Observable<List<HttpDescription>> getCourseIntroList(final List<EditData> list) {
        PublishSubject publishSubject = PublishSubject.create();
        // Stops the poll of any earlier call, so only the latest conversion can emit.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        infoHashMap = new HashMap<>();
        // Kept so that onFail can tell whether its upload belongs to the latest call. A newer call
        // replaces infoHashMap, so a stale failure neither cancels the new poll nor shows a toast.
        final HashMap<Integer, EditData> currentMap = infoHashMap;
        courseIntroList = new ArrayList<>();
        if (!Pub.isListExists(list)) return publishSubject;

        for (int i = 0; i < list.size(); i++) {
            final  int index = i;
            if (list.get(i).isText) {
                EditData editData = new EditData();
                editData.inputStr = list.get(i).inputStr;
                editData.isText = true;
                infoHashMap.put(index, editData);
            } else {
                if (!TextUtils.isEmpty(list.get(index).imagePath)) {


                    // Images already on the network keep their URL and are not uploaded again.
                    if (list.get(index).isNetImage) {
                        EditData editData = new EditData();
                        editData.imagePath = list.get(index).imagePath;
                        editData.isText = false;
                        infoHashMap.put(index, editData);

                    } else {
                        // A local image gets its entry only in onSuccess, with the uploaded file's
                        // full URL.
                        File file = new File(list.get(index).imagePath);
                        if (file.exists()) {
                            Picture picture = new Picture();
                            picture.setFile(file);
                            WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                                @Override
                                public void onSuccess(HttpUpyun upyun) {

                                    String url = upyun.getFullUrl();
                                    EditData editData = new EditData();
                                    editData.imagePath = url;
                                    editData.isText = false;
                                    infoHashMap.put(index, editData);

                                }

                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onFail() {
                                    // A failed upload ends the current poll, so the partial
                                    // content is never published.
                                    closeLoadingView();
                                    if (currentMap == infoHashMap && disposable != null && !disposable.isDisposed()) {
                                        disposable.dispose();
                                        showToast("图片上传失败");
                                    }
                                }
                            });
                        }
                    }
                }

            }
        }
        // Checks every second, starting at once. filter and takeUntil share one condition, so the
        // first tick where every block has an entry passes once and the stream then completes.
        // Example: two text blocks and one local image give two entries at tick 0, which is
        // filtered out. After the upload succeeds, the next tick sees three entries out of three
        // and emits.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return infoHashMap != null && infoHashMap.size() == list.size();
                    }
                })
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return infoHashMap != null && infoHashMap.size() == list.size();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        List<Map.Entry<Integer, EditData>> mapLists = new ArrayList<>(infoHashMap.entrySet());
                        // Sorts by block index to restore the editor order, because HashMap
                        // iteration has no order.
                        Collections.sort(mapLists, new Comparator<Map.Entry<Integer, EditData>>() {
                            @Override
                            public int compare(Map.Entry<Integer, EditData> o1, Map.Entry<Integer, EditData> o2) {
                                return o1.getKey().compareTo(o2.getKey());
                            }
                        });

                        for (Map.Entry<Integer, EditData> entry : mapLists) {
                            EditData editData  = entry.getValue();
                            HttpDescription httpCourseDescriptionChild = new HttpDescription();
                            // Text blocks become type p with the text, and image blocks become
                            // type img with the path or URL.
                            httpCourseDescriptionChild.setType(editData.isText ? "p" : "img");
                            httpCourseDescriptionChild.setValue(editData.isText ? editData.inputStr : editData.imagePath);
                            courseIntroList.add(httpCourseDescriptionChild);
                        }
                        // Emits only while the fragment still has a view. Otherwise the subject is
                        // left without a value or completion.
                        if (getView() != null) {
                            publishSubject.onNext(courseIntroList);
                            publishSubject.onComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        return publishSubject;
    }

    /**
     * 发布通知
     */
    private void saveNotice() {
        List<EditData> editList = mEtNewContent.buildOutEditData();
        if (Pub.isStringEmpty(mNoticeTitle.getText().toString().trim()) &&
                Pub.getListSize(userList) == 0 && Pub.getListSize(editList) == 0) {
            showToast("通知公告为空");
            return;
        }

        if (Pub.getListSize(userList) == 0) {
            showToast("您尚未选择接收人员");
            return;
        }
        if (Pub.isStringEmpty(mNoticeTitle.getText().toString().trim())) {
            showToast("标题不能为空");
            return;
        }

        if (Pub.getListSize(editList) == 0) {
            showToast("内容不能为空");
            return;
        }
        // The switch becomes 1 when on and 0 when off.
        mModelNotice.setComment(mAddCommentButton.isChecked() ? "1" : "0");
        mModelNotice.setTitle(mNoticeTitle.getText().toString().trim());
        mModelNotice.setUser_scope(StringUtils.join(getStudent(), ","));
        // Drops the subscription of an earlier publish that is still pending, so only the newest
        // attempt reaches the presenter.
        if (disposable1 != null && !disposable1.isDisposed()) {
            disposable1.dispose();
        }
        disposable1 = getCourseIntroList(editList).subscribe(new Consumer<List<HttpDescription>>() {
            @Override
            public void accept(List<HttpDescription> listList) throws Exception {
                mModelNotice.setContent(listList);
                getPresenter().saveNotice(mModelNotice);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

    }


    @Override
    public boolean onBackHandled() {
        if (!releaseSuccess && !isUpLoadImage
                && (Pub.isListExists(mEtNewContent != null ? mEtNewContent.buildOutEditData() : null)
                || Pub.isListExists(userList)
                || Pub.isStringNotEmpty(mNoticeTitle.getText().toString().trim()))) {
            showDialog(new DialogModel("通知公告内容不为空，返回则会清空所有内容。确定返回？")
                    .setSureText("确定")
                    .setCancelText("取消")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getHoldingActivity().finish();
                        }
                    }));
            return true;
        }
        return super.onBackHandled();
    }

    /**
     * disposable holds the upload poll from getCourseIntroList, and disposable1 holds saveNotice's
     * subscription to that poll's result. Both are disposed in onDestroy so no tick or publish
     * runs after the fragment is gone.
     */
    private Disposable disposable;
    private Disposable disposable1;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        if(disposable1 != null && !disposable1.isDisposed()) {
            disposable1.dispose();
            disposable1 = null;
        }
    }
    @Override
    public String setAppTitle() {
        return "发布通知公告";
    }


    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
