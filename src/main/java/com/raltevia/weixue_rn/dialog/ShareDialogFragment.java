/*
 * A bottom sheet that shows share targets in a grid and carries out the one tapped: a WeChat or
 * Moments share, saving a view to the gallery, a poster callback, or opening guest selection for a
 * course. The factory methods pack the share content and flags into arguments. `onCreateDialog`
 * reads them, then `onCreateView` builds the item list from those flags and from `mWallPaperView`,
 * and routes taps to `onShareItemClick` by item id. Link shares go through `UmengWrapper` after
 * defaults are filled in and relative paths get a host. In `mShowImage` mode the wallpaper view is
 * drawn to a bitmap and shared as an image instead. Subclasses can swap the layout, the item list
 * and the `setLocalSave` hook.
 */
package com.raltevia.weixue_rn.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.WLog;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.certificate.ShareBean;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;
import com.raltevia.youmensharelibrary.UmengWrapper;
import com.raltevia.youmensharelibrary.share.ShareBody;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogFragment extends BaseDialogFragment {

    /**
     * Used only as the log tag in the `wxBitmapShare` callbacks.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Rendered to a bitmap for image shares and local saves. If it is set when the list is built,
     * the id 2 save item is added. While it is null, image mode shares nothing and only dismisses.
     */
    protected View mWallPaperView;
    /**
     * Root of the inflated sheet; `wxBitmapShare` hides it so the sheet vanishes before the
     * delayed dismiss.
     */
    protected View dialogLayout;
    protected String contentStr = "";
    protected String titleStr = "";
    protected String url = "";
    protected String courseId = "";
    /**
     * When true, `share` and `shareUser` send the wallpaper bitmap instead of a titled link.
     */
    protected boolean mShowImage;
    /**
     * `share` overwrites this with the absolute URL it builds, so later reads see the prefixed
     * form.
     */
    protected String img = "";
    protected ShareAdapter mShareAdapter;
    /**
     * Both flags come from arguments. They add items 3 and 4 and force a 3-column grid.
     */
    boolean isWithPoster = false;
    boolean isChoosePeople = false;
    /**
     * Invoked when the poster item (id 3) is tapped with `isWithPoster` set; the sheet stays open.
     */
    OnSetPosterListener onSetPosterListener;
    public void setOnPosterListener(OnSetPosterListener listener) {
        this.onSetPosterListener = listener;
    }

    public interface OnSetPosterListener {
        void onSetPoster();
    }

    /**
     * Plain link share. The `isWithPoster` and `isChoosePeople` flags read back as false, because
     * `Bundle.getBoolean` defaults absent keys to false.
     */
    public static ShareDialogFragment getInstance(String title, String desc, String imgUrl, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("url", url);
        ShareDialogFragment newInstance = new ShareDialogFragment();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    /**
     * Adds `course_id` and the `isChoosePeople` flag. Tapping the "select people" item then opens
     * guest selection for that course.
     */
    public static ShareDialogFragment newChooseInstance(String title, String desc, String imgUrl, String url, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("url", url);
        bundle.putString("course_id", courseId);
        bundle.putBoolean("isChoosePeople", true);
        ShareDialogFragment newInstance = new ShareDialogFragment();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    /**
     * Same as the four-argument factory, plus the poster flag that adds the id 3 item.
     */
    public static ShareDialogFragment getInstance(String title, String desc, String imgUrl, String url, boolean isWithPoster) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("url", url);
        bundle.putBoolean("isWithPoster", isWithPoster);
        ShareDialogFragment newInstance = new ShareDialogFragment();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    /**
     * Reported only from the link-share path's `onResult`; bitmap shares through `wxBitmapShare`
     * never call it.
     */
    public interface ShareListener {
        public void shareResult(SHARE_MEDIA share_media);
    }

    UmengWrapper umengWrapper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because `share` and `shareUser` call `umengWrapper.share`, so neither may
        // run before `onCreate`.
        umengWrapper = UmengWrapper.newInstance(getActivity());
    }

    /**
     * `getString` returns null for absent keys, so the "" defaults are replaced by null. For
     * example, `courseId` becomes null after either `getInstance`.
     */
    protected void getParamsFromBundle() {
        if (getArguments() != null) {
            titleStr = getArguments().getString("title");
            contentStr = getArguments().getString("desc");
            img = getArguments().getString("imgUrl");
            url = getArguments().getString("url");
            isWithPoster = getArguments().getBoolean("isWithPoster");
            isChoosePeople = getArguments().getBoolean("isChoosePeople");
            courseId = getArguments().getString("course_id");
            mShowImage = getArguments().getBoolean("show_image");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Arguments are read at the end of this method, which `DialogFragment` runs before
        // `onCreateView`. That order lets `initList` and `initLayoutManager` see the flags.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        dialogLayout = LayoutInflater.from(getContext()).inflate(getDialogLayoutId(), null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        setWindowAttributes(dialog);
        getParamsFromBundle();
        return dialog;
    }

    protected void setWindowAttributes(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Bottom-anchored, full-size window; with cancel-on-touch-outside, taps outside the
        // sheet's content close it.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up on the dialog, which already holds the layout from `onCreateDialog`.
        // The value returned comes from super, not from this inflater.
        RecyclerView recyclerView = (RecyclerView) getDialog().findViewById(R.id.recycle_view);
        initLayoutManager(recyclerView);
        recyclerView.setAdapter(mShareAdapter = new ShareAdapter(R.layout.item_dialog_share));
        // The item list is fixed at this point, so `setWallPaperView` must be called before the
        // view is created for the save item to appear.
        List<ShareBean> data = initList();
        mShareAdapter.setNewData(data);
        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onShareItemClick(position, recyclerView);
            }
        });
        getDialog().findViewById(R.id.we_chat_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The third `ShareBean` argument is the id that `onShareItemClick` switches on (0 to 4), not a
     * position. Items are appended in id order, and some are skipped when their condition is
     * false.
     */
    protected List<ShareBean> initList() {
        List<ShareBean> list = new ArrayList<>();
        list.add(new ShareBean("微信", R.drawable.share_ic_wechat, 0));
        list.add(new ShareBean("朋友圈", R.drawable.share_ic_wechatcircle, 1));
        if (mWallPaperView != null) {
            list.add(new ShareBean("本地保存", R.drawable.ic_fx_bchb_xh, 2));
        }
        if (isWithPoster) {
            list.add(new ShareBean("海报", R.drawable.ic_fx_bchb_xh, 3));
        }
        if (isChoosePeople) {
            list.add(new ShareBean("选择人员", R.drawable.ic_d_xzry_fx_xh, 4));
        }
        return list;
    }

    /**
     * Uses 3 columns with poster or choose-people. Otherwise the column count is the size of a
     * fresh `initList()`: for example 2 for WeChat plus Moments, or 3 once a wallpaper view adds
     * local save, so all items fit on one row.
     */
    protected void initLayoutManager(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager;
        if (isWithPoster || isChoosePeople) {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), Pub.getListSize(initList()));
        }
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Binds each item's icon and name into the `iv` and `tv` views of `item_dialog_share`.
     */
    class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
        public ShareAdapter(int layoutResId) {
            super(layoutResId);
        }

        public ShareAdapter(int layoutResId, @Nullable List<ShareBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBean item) {
            ImageView iv = (ImageView) helper.getView(R.id.iv);
            TextView tv = (TextView) helper.getView(R.id.tv);
            iv.setImageResource(item.getResId());
            tv.setText(item.getName());
        }
    }

    /**
     * Shows its toast whatever `ScannerUtils.saveImage` returns, whereas `saveImage` toasts only
     * when it returns true.
     */
    public void saveWallPaper(View wallPaper) {
        ScannerUtils.saveImage(getContext(), wallPaper);
        Toast.makeText(getContext(), "海报已保存至相册", Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on the item's id rather than its position, because the positions shift when
     * optional items are left out.
     */
    protected void onShareItemClick(int position, RecyclerView recyclerView) {
        ShareBean item = mShareAdapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (item.getId()) {
            case 0:
                // When offline, the tap is dropped with no message and the sheet stays open.
                if (!NetWorkUtils.isNetworkConnected()) {
                    return;
                }
                share(titleStr, contentStr, url, img, SHARE_MEDIA.WEIXIN);
                break;
            case 1:
                if (!NetWorkUtils.isNetworkConnected()) {
                    return;
                }
                share(titleStr, contentStr, url, img, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;

            case 2:
                // The subclass hook runs on every save tap, before the permission check and even
                // when no wallpaper view is set.
                setLocalSave();
                if (mWallPaperView != null) {

                    BaseActivity activity = (BaseActivity) getActivity();

                    if (activity != null) {

                        // If storage access is already granted, this asks through the activity,
                        // saves in the callback, and falls through to the `dismiss` below.
                        // Otherwise it shows an explanation dialog and leaves the switch without
                        // dismissing.
                        if (EasyPermissions.hasPermissions(getContext(), EasyPermissions.SDCARD_PERMISSION)) {
                            activity.checkPermission(new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    // The sheet is dismissed right after this call, so the
                                    // fragment may be detached when the callback runs; the null
                                    // context check guards that.
                                    if (!(getContext() == null)) saveImage();
                                }
                            }, "微学需要您的存储卡授权", EasyPermissions.SDCARD_PERMISSION);

                        } else {

                            // Explains the storage request first. Only the confirm button goes on
                            // to ask, and on grant it saves and then closes the sheet.
                            DialogUtils.showDialog(getContext(),
                                new DialogModel( "保存图片需要使用您的存储权限")
                                    .setSureText("确定").setCancelText("取消")
                                    .setSureClickListen(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.checkPermission(new CheckPermListener() {
                                                @Override
                                                public void superPermission() {
                                                    if (!(getContext() == null)) {
                                                        saveImage();
                                                        dismiss();
                                                    }
                                                }
                                            }, "微学需要您的存储卡授权", EasyPermissions.SDCARD_PERMISSION);
                                        }
                                    }));
                            // The sheet stays until the permission answer, so saveImage still has
                            // its context.
                            break;
                        }
                    }

                }
                // Dismisses immediately for id 2, unless the storage permission is still to be asked.
                dismiss();
                break;
            // Item id 3 exists only when `isWithPoster` is set, so normally the poster listener is
            // the branch taken.
            case 3:
                if (isWithPoster) {
                    if (onSetPosterListener != null) onSetPosterListener.onSetPoster();
                } else if (isChoosePeople) {
                    dismiss();
                    WxActivityUtil.toSelectGuestActivity(getContext(), courseId);
                }
                break;
            // Closes the sheet first, then opens guest selection with `courseId` from the
            // arguments.
            case 4:
                if (isChoosePeople) {
                    dismiss();
                    WxActivityUtil.toSelectGuestActivity(getContext(), courseId);
                }
                break;
        }
    }

    /**
     * Empty hook that subclasses override to act on each local-save tap.
     */
    protected void setLocalSave() {

    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fallback share thumbnail decoded from the app logo when no image URL is given.
     */
    protected UMImage getDefaultImage() {
        UMImage umImage = new UMImage(getContext(), BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        return umImage;
    }

    public ShareListener getShareListener() {
        return mShareListener;
    }

    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
    }

    protected ShareListener mShareListener;

    protected void share(String title, String content, String url, String img, SHARE_MEDIA share_media) {

        if (mShowImage) {
            if (mWallPaperView != null) {
                wxBitmapShare(share_media, mWallPaperView);
            }
        } else {
            // Empty title and description are replaced by fixed defaults, so the share never goes
            // out blank.
            if (Pub.isStringEmpty(title)) title = "微学";
            if (Pub.isStringEmpty(content)) content = "喜欢的，微学在一起";

            // 图片
            UMImage umImage;
            if (Pub.isStringEmpty(img)) {
                umImage = getDefaultImage();
            } else {
                // Any value starting with "http" is kept as is. Anything else is treated as a path
                // on the resource host, and the 200x200 suffix is appended.
                if (img.startsWith("http") || img.startsWith("https")) {
                    this.img = img;
                } else {
                    this.img = String.format("%s%s!upyun520/fwfh/200x200", "http://res.sharehost.example", img);
                }
                WLog.debug("ShareDialogFragment-->img", this.img);
                umImage = new UMImage(getContext(), this.img);
            }

            // 链接
            if (Pub.isStringExists(url) && !url.startsWith("http")) {
                // Empty urls are left unchanged; only non-empty ones without "http" get the mobile
                // host prefix.
                url = String.format("%s%s", "http://m.sharehost.example", url);
            }
            WLog.debug("ShareDialogFragment-->url", url);
            ShareBody.Builder builder = new ShareBody.Builder()
                    .sharePlatform(share_media)
                    .title(title)
                    .text(content)
                    .targetUrl(url)
                    .image(umImage)
                    .shareListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            if (mShareListener != null) {
                                mShareListener.shareResult(share_media);
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    });
            // Hands off to the wrapper; the outcome arrives later through the listener above.
            umengWrapper.share(getActivity(), builder.build());
        }
        // Runs immediately after hand-off in both modes, without waiting for the share result.
        dismiss();
    }

    /**
     * Public entry point with the same steps as `share`, so callers can share arbitrary content
     * and not just the arguments. It also writes the resolved URL into `img` and dismisses.
     */
    public void shareUser(String title, String content, String url, String img, SHARE_MEDIA share_media) {
        if (mShowImage) {
            if (mWallPaperView != null) {
                wxBitmapShare(share_media, mWallPaperView);
            }
        } else {
            if (Pub.isStringEmpty(title)) title = "微学";
            if (Pub.isStringEmpty(content)) content = "喜欢的，微学在一起";

            // 图片
            UMImage umImage;
            if (Pub.isStringEmpty(img)) {
                umImage = getDefaultImage();
            } else {
                if (img.startsWith("http") || img.startsWith("https")) {
                    this.img = img;
                } else {
                    this.img = String.format("%s%s!upyun520/fwfh/200x200", "http://res.sharehost.example", img);
                }
                WLog.debug("ShareDialogFragment-->img", this.img);
                umImage = new UMImage(getContext(), this.img);
            }

            // 链接
            if (Pub.isStringExists(url) && !url.startsWith("http")) {
                url = String.format("%s%s", "http://m.sharehost.example", url);
            }
            WLog.debug("ShareDialogFragment-->url", url);
            ShareBody.Builder builder = new ShareBody.Builder()
                    .sharePlatform(share_media)
                    .title(title)
                    .text(content)
                    .targetUrl(url)
                    .image(umImage)
                    .shareListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            if (mShareListener != null) {
                                mShareListener.shareResult(share_media);
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    });
            umengWrapper.share(getActivity(), builder.build());
        }
        dismiss();
    }

    /**
     * Any exception from showing is swallowed, such as `IllegalStateException` after the host's
     * state is saved; the sheet then just does not appear.
     */
    @Override
    public void show(final FragmentManager manager, final String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Draws the view into a bitmap, which is used both as the image and as its scaled thumbnail.
     * The callbacks only log. The sheet is hidden at once and dismissed 1200 ms later, with state
     * loss allowed and exceptions ignored, in case the host has paused by then.
     */
    public void wxBitmapShare(SHARE_MEDIA share_media, View view) {
        Bitmap bitmap = ScannerUtils.loadBitmapFromView(view);
        UMImage picUMImage = new UMImage(getContext(), bitmap);
        UMImage thumb = new UMImage(getContext(), bitmap);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        picUMImage.setThumb(thumb);

        new ShareAction(getActivity())
                .setPlatform(share_media)
                .withMedia(picUMImage)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.d(TAG, "onStart: ");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.d(TAG, "onResult: ");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.d(TAG, "onError: ");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.d(TAG, "onCancel: ");
                    }
                })
                .share();
        dialogLayout.setVisibility(View.INVISIBLE);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    // ignored
                }
            }
        }, 1200);
    }

    /**
     * Must be set before `onCreateView` to add the save item, and before an image-mode share or a
     * save.
     */
    public void setWallPaperView(View wallPaperView) {
        mWallPaperView = wallPaperView;
    }

    /**
     * Writes `mWallPaperView` to the gallery and toasts only when `ScannerUtils.saveImage` reports
     * success.
     */
    protected void saveImage() {
        if (ScannerUtils.saveImage(getContext(), mWallPaperView)) {
            Toast.makeText(getContext(), "已保存至相册", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Subclasses may return another layout, which must still contain `recycle_view` and
     * `we_chat_cancel`.
     */
    protected int getDialogLayoutId() {
        return R.layout.dialog_layout_share_dialog;
    }
}
