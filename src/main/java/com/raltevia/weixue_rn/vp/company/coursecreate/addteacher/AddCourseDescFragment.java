/*
 * Lets the user edit a course description as a rich-text list of text and image blocks, rebuild
 * one saved earlier, and pass the result back to the host activity as JSON. In init, a non-empty
 * intro is parsed on an io thread by showEditData, and showDataSync's observer adds each block to
 * the RichTextEditor on the main thread, padding images with empty text blocks. A picked or
 * cropped picture goes through insertImagesSync, which scales it and saves a copy before inserting
 * it. The right menu serialises the editor's blocks and hands them to an AddCourseDescView host.
 * Both async flows share one CompositeDisposable, which is cleared in onDestroyView along with
 * both dialogs.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.BitmapTool;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class AddCourseDescFragment extends WxFragment {

    @BindView(R.id.add_course_desc_layout_num)
    protected WxTextView mNum;
    @BindView(R.id.add_course_desc_layout_text)
    protected WxEditText mText;
    @BindView(R.id.et_new_content)
    RichTextEditor richTextEditor;

    /**
     * Raw saved description taken from the arguments; it may be null, so reads go through
     * getIntro.
     */
    protected String intro;
    public static String CROPPED_IMAGE_NAME = "CropImage.jpg";
    /**
     * Screen size from init, used as the bounds when an inserted picture is scaled down.
     */
    private int screenWidth;
    private int screenHeight;
    private Disposable subsLoading;
    /**
     * Holds every parse and insert subscription so onDestroyView can dispose all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shown for each insert and dismissed only by the insert observer's onError or onComplete.
     */
    ProgressDialog insertDialog;
    /**
     * Created only when there is an intro to load, so every later use checks it for null first.
     */
    private ProgressDialog loadingDialog;

    /**
     * The intro is stored under the "string" key, which getParamsFromBundle reads back into intro.
     */
    public static AddCourseDescFragment newInstance(String intro) {
        AddCourseDescFragment fragment = new AddCourseDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("string", intro);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        intro = getParamsString("string");
    }

    @Override
    protected void init() {
        super.init();

        // SOFT_INPUT_STATE_VISIBLE opens the keyboard, and ADJUST_RESIZE shrinks the layout so the
        // editor is not covered by it.
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (window != null) {
                int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                window.setSoftInputMode(softInputMode);
            }
        }

        // mText gets the same raw intro string that the editor parses as JSON below.
        mText.setText(getIntro());
        insertDialog = new ProgressDialog(getContext());
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);

        screenWidth = DensityUtil.getWindowWidth(getContext());
        screenHeight = DensityUtil.getWindowHeight(getContext());

        // When the editor removes an image, the file behind it is deleted. Empty paths are
        // ignored, and the toast appears only if the deletion succeeded.
        richTextEditor.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {
                if (!TextUtils.isEmpty(imagePath)) {
                    if (FileTool.deleteFile(imagePath)) {
                        showToast("删除成功");
                    }
                }
            }
        });

        // A null or empty intro skips loading, and the editor keeps its default layout.
        if (!TextUtils.isEmpty(getIntro())) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();

            // post queues the rebuild on the UI thread's message queue, so it runs after init
            // returns rather than inside it.
            richTextEditor.post(new Runnable() {
                @Override
                public void run() {
                    // Existing blocks are dropped first so the parsed blocks are not appended
                    // after them.
                    richTextEditor.clearAllLayout();
                    showDataSync(getIntro());
                }
            });
        }
    }

    /**
     * Parses intro with Gson as a JSON array of EditData and emits each block in order, then
     * completes. Malformed JSON, or JSON that parses to null and throws in the loop, is caught and
     * sent as onError instead.
     */
    protected void showEditData(ObservableEmitter<RichTextEditor.EditData> emitter, String intro) {
        try {
            List<RichTextEditor.EditData> editList = new Gson().fromJson(intro, new TypeToken<List<RichTextEditor.EditData>>() {
            }.getType());

            for (int i = 0; i < editList.size(); i++) {
                RichTextEditor.EditData itemData = editList.get(i);
                emitter.onNext(itemData);
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Parsing runs on the io scheduler, and blocks reach the editor on the main thread in their
     * saved order. Each block is appended at getLastIndex.
     */
    private void showDataSync(final String html) {
        Observable.create(new ObservableOnSubscribe<RichTextEditor.EditData>() {
            @Override
            public void subscribe(ObservableEmitter<RichTextEditor.EditData> emitter) throws Exception {
                showEditData(emitter, html);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RichTextEditor.EditData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RichTextEditor.EditData value) {
                        // For an image block, an empty text block is added first when the editor
                        // reports no blocks yet or its last block is an image, so the image is not
                        // placed at the start or directly after another image.
                        if (!value.isText) {
                            String imagePath = value.imagePath;

                            List<RichTextEditor.EditData> editList = richTextEditor.buildOutEditData();
                            //在图片之前添加EditText
                            if (Pub.isListExists(editList)) {
                                RichTextEditor.EditData last = editList.get(editList.size() - 1);
                                if (!last.isText) {
                                    richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), ""); //最后一个图片后面添加EditText
                                }
                            }

                            // This check and the one above are exclusive: one runs when the list
                            // exists, the other when it does not.
                            if (!Pub.isListExists(editList)) { //首位图片加特殊处理
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), ""); //第一个位置添加EditText
                            }

                            richTextEditor.addImageViewAtIndex(value.isNetImage, richTextEditor.getLastIndex(), imagePath);
                        } else {
                            richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), value.inputStr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a parse failure the spinner still closes. Blocks added before the
                        // error stay in the editor.
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        showToast("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onComplete() {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        // If the last restored block is an image, an empty text block is appended
                        // so there is a place to type after it.
                        List<RichTextEditor.EditData> editList = richTextEditor.buildOutEditData();

                        //末尾是图片时补一个EditText
                        if (Pub.isListExists(editList)) {
                            RichTextEditor.EditData last = editList.get(editList.size() - 1);
                            if (!last.isText) {
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.add_course_desc_layout_save})
    public void onViewClicked() {
        // Opens an album picker in single-select mode on top of this fragment.
        AlbumFragment fragment = AlbumFragment.newInstance(false,true,true);
        fragment.setSelectMode(AlbumFragment.SelectMode.SINGLE);
        getFragmentManagerDelegate().addFragment(fragment);
    }

    @Override
    protected void setPicture(Picture face) {
        super.setPicture(face);
        insertImagesSync(ToolsUtils.file2Uri(getContext(), face.getFile()));
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public String setRightTitleText(boolean isEnable) {
        super.setRightTitleText(isEnable);
        return "保存";
    }

    @Override
    public String setRightTitleText() {
        return setRightTitleText(true);
    }

    /**
     * An empty editor saves nothing and the fragment stays open. Otherwise the blocks are
     * serialised as the same JSON list that showEditData parses, sent to the host if it implements
     * AddCourseDescView, and the fragment closes even when it does not.
     */
    @Override
    protected void onRightMenuClick(View v) {
        super.onRightMenuClick(v);
        List<RichTextEditor.EditData> editList = richTextEditor.buildOutEditData();
        if (Pub.isListExists(editList)) {
            if (getHoldingActivity() instanceof AddCourseDescView) {
                Gson gson = new Gson();
                String content = gson.toJson(editList);
                ((AddCourseDescView) getHoldingActivity()).saveCourseDesc(content);
            }
            OnLeftMenuClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful UCrop result is inserted; cancelled crops and other request codes go
        // no further than super.
        if (resultCode == Activity.RESULT_OK && UCrop.REQUEST_CROP == requestCode) {
            Uri imageUri = UCrop.getOutput(data);
            insertImagesSync(imageUri);
        }

    }

    /**
     * 异步方式插入图片
     *
     * @param imageUri
     */
    private void insertImagesSync(final Uri imageUri) {
        // The dialog is shown before subscribing, and only the observer's onError or onComplete
        // dismisses it.
        insertDialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The picture is read through its file path, scaled against the screen size,
                    // and saved as a new jpg named by the current millis in the app's external
                    // DCIM directory. Any failure here, including getExternalFilesDir returning
                    // null when storage is unavailable, is sent as onError.
                    Bitmap bitmap = BitmapTool.getSmallBitmap(FileTool.getFilePathFromUri(getContext(), imageUri), screenWidth, screenHeight);
                    String bitmapPath = FileTool.saveBitmap(bitmap, MainApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpg");
                    emitter.onNext(bitmapPath);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String imagePath) {
                        // measure(0, 0) measures with UNSPECIFIED specs so getMeasuredWidth has a
                        // value before the image is sized. The false argument is the same flag
                        // that addImageViewAtIndex takes as isNetImage.
                        richTextEditor.measure(0, 0);
                        richTextEditor.insertImage(false, imagePath, richTextEditor.getMeasuredWidth());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != insertDialog && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        showToast("图片插入失败");
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows a successful onNext, so the success toast appears
                        // only after the image was inserted.
                        if (null != insertDialog && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        showToast("图片插入成功");
                    }
                });
    }

    private String getEditData() {
        List<RichTextEditor.EditData> editList = richTextEditor.buildOutEditData();

        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }
        return content.toString();
    }

    /**
     * Returns "" for a missing intro so callers can call length or isEmpty without a null check.
     */
    public String getIntro() {
        return intro == null ? "" : intro;
    }

    @Override
    public void onDestroyView() {
        // Disposing pending parse and insert work keeps their observers from reaching the editor
        // or the dialogs after the view is gone.
        disposables.clear();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        if (null != insertDialog) {
            insertDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_course_desc_layout;
    }

    @Override
    public String setAppTitle() {
        return "课程简介";
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Deprecated
    private void startCrop(Uri uri) {
        Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(), CROPPED_IMAGE_NAME));

        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);

        // ucrop 2.2.0's start(Context, Fragment) takes the support Fragment; this is what it does.
        getFragment().startActivityForResult(UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .getIntent(getActivity()), UCrop.REQUEST_CROP);
    }

    /**
     * Implemented by the host activity to receive the description as the JSON string built in
     * onRightMenuClick.
     */
    public interface AddCourseDescView {
        void saveCourseDesc(String intro);
    }
}
