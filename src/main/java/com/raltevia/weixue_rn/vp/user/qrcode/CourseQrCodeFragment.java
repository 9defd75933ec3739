/*
 * Shows a course attendance page whose data, once the presenter has fetched it by order info id,
 * arrives through setTicketQr. setTicketQr stores the detail in mDetail, fills the course text
 * views, builds a check-in URL from the signed-in user's mobile and renders it as QR bitmaps. Tap
 * handlers read mDetail to copy text, open the course detail, show a map, or change how an open
 * course is attended through a dialog and a presenter call. A long press on the class master image
 * saves it to the album after a storage permission check, first from the Fresco disk cache and
 * otherwise through a Glide download. Only setTicketQr assigns mDetail, which every handler reads.
 */
package com.raltevia.weixue_rn.vp.user.qrcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ChangeOpenCourseDialogFragment;
import com.raltevia.weixue_rn.global.tool.QrCodeUtils;
import com.raltevia.weixue_rn.global.tool.SaveUtils;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.coursedetail.LocationShowMapFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseQrCodeFragment extends WxFragment<Object, CourseQrCodeView, CourseQrCodePresenter> implements CourseQrCodeView {
    /**
     * Last non-null course detail passed to setTicketQr; it stays null until then, so onClick
     * ignores every tap before the first result.
     */
    private HttpCourseDetail mDetail;
    private boolean type;

    @BindView(R.id.course_name)
    WxTextView mCourseName;
    @BindView(R.id.teache_name)
    WxTextView mTeacherName;
    @BindView(R.id.start_time)
    WxTextView mStartTime;
    @BindView(R.id.stop_time)
    WxTextView mStopTime;
    @BindView(R.id.course_address)
    WxTextView mCourseAddress;
    @BindView(R.id.qr_code)
    ImageView mQrCode;
    @BindView(R.id.copy_code)
    WxTextView copyCode;
    @BindView(R.id.we_chat_code)
    WxTextView mWeChatCode;
    @BindView(R.id.user_name)
    WxTextView userName;
    @BindView(R.id.qr_teacher_iv)
    WxImageView qrTeacherIv;
    @BindView(R.id.qr_teacher_ll)
    LinearLayout qrTeacherLl;
    @BindView(R.id.opencourse_type)
    WxTextView opencourse_type;
    @BindView(R.id.opencourse_qr_tips)
    WxTextView opencourse_qr_tips;
    @BindView(R.id.opencourse_user_name)
    WxTextView opencourse_user_name;
    @BindView(R.id.opencourse_qr_code)
    ImageView opencourse_qr_code;
    @BindView(R.id.default_qr_ll)
    LinearLayout default_qr_ll;
    @BindView(R.id.opencourse_qr_ll)
    LinearLayout opencourse_qr_ll;


    /**
     * One handler for four bound views, switching on the tapped view's id.
     */
    @OnClick({R.id.copy_code, R.id.course_name, R.id.course_address,R.id.opencourse_type})
    void onClick(View view) {
        if (mDetail == null){
            return;
        }
        switch (view.getId()) {
            case R.id.opencourse_type:{
                // The dialog is built from the change deadline and the current attendance method;
                // the actual change happens only in onConfirm.
                ChangeOpenCourseDialogFragment changeOpenCourseDialogFragment = ChangeOpenCourseDialogFragment.getInstance(mDetail.getIs_change_time(),mDetail.getMethod());
                changeOpenCourseDialogFragment.setOnChangeListener(new ChangeOpenCourseDialogFragment.OnChangeListener() {
                    @Override
                    public void onConfirm() {
                        // A change is allowed only when is_change is true and compareTime01 does
                        // not report the current time as past is_change_time; otherwise a toast
                        // tells the student to contact the class teacher.
                        if (BoolEnum.isTrue(mDetail.getIs_change())){
                            if (TimeUtil.compareTime01(TimeUtils.getCurrentTimeInString(),mDetail.getIs_change_time())){
                                ToastTool.showShort(getContext(),"已超出调整时间，请联系班主任");
                            }else {
                                getPresenter().changeOrderMethod(mDetail.getStudent_id(),mDetail.getOrder_info_id());
                            }
                        }else {
                            ToastTool.showShort(getContext(),"学员不可自行调整参课方式,请联系课程班主任");
                        }
                    }
                });
                // Shown through the delegate's fragment manager under a fixed tag.
                changeOpenCourseDialogFragment.show(getFragmentManagerDelegate().fragmentManager,"ChangeOpenCourseDialogFragment");
            }
            break;
            case R.id.copy_code:
                // Puts the class_master value on the clipboard as plain text labelled "simple
                // text", then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getHoldingActivity().getSystemService(getContext().CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", mDetail.getClass_master());
                cmb.setPrimaryClip(clip);
                ToastTool.showShortToast(getContext(), "复制成功");
                break;
            case R.id.course_name:
                WxActivityUtil.goToCourseDetailActivity(getContext(), mDetail);
                break;
            case R.id.course_address:
                // Rapid repeated taps are dropped so the map fragment is not added twice.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // A location whose latitude and longitude both parse to 0 is treated as absent and
                // opens nothing; lat 0 with lng 116.4 still opens the map.
                if (Pub.getDouble(mDetail.getLat()) == 0 && Pub.getDouble(mDetail.getLng()) == 0) {
                    return;
                }
                getFragmentManagerDelegate().addFragment(LocationShowMapFragment.newInstance(Pub.getDouble(mDetail.getLat()), Pub.getDouble(mDetail.getLng()), mDetail.getAddress()));
                break;
        }
    }

    @OnLongClick({R.id.qr_teacher_iv})
    void onLongClick(View view) {
        if (view.getId() == R.id.qr_teacher_iv) {
            // The host must be a BaseActivity, because checkPermission is called on it; with no
            // host activity the press is ignored.
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity == null) {
                return;
            }

            // When the storage permission is already held, checkPermission runs at once; otherwise
            // an explanation dialog comes first and its confirm button makes the same call with an
            // identical listener.
            if (EasyPermissions.hasPermissions(getContext(), EasyPermissions.SDCARD_PERMISSION)) {
                CheckPermListener mCheckPermListener = new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        // A relative image path gets the resource host prefixed, so "/img/a.png"
                        // becomes host plus "/img/a.png"; any value starting with "http" is kept
                        // as is.
                        String class_master_img = mDetail.getClass_master_img();
                        if (!class_master_img.startsWith(HTTP) && !class_master_img.startsWith(HTTPS)) {
                            class_master_img = String.format("%s%s", "http://res.app.example", class_master_img);
                        }
                        // The disk cache is consulted first; it hits only if an entry is keyed by
                        // exactly this URL string.
                        Bitmap bitmap = returnBitmap(Uri.parse(class_master_img));
                        if (bitmap != null) {
                            SaveUtils.saveBitmapToAlbum(getContext(), bitmap);
                            showToast("保存成功");
                        } else {
                            // On a cache miss, preload downloads the image with no view target,
                            // and the listener turns the result into a bitmap and saves it;
                            // onLoadFailed returns false, so a failed load shows no toast.
                            Glide.with(MainApplication.getContext()).load(class_master_img).addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // ARGB_8888 keeps alpha for non-opaque drawables, while opaque
                                    // ones use RGB_565 at 2 bytes per pixel instead of 4;
                                    // createBitmap needs an intrinsic width and height above zero.
                                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                                    Canvas canvas = new Canvas(bitmap);
                                    // Bounds must match the bitmap size, or draw paints into
                                    // whatever bounds the drawable already had and the saved image
                                    // may be blank or cropped.
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    drawable.draw(canvas);

                                    if (bitmap != null) {
                                        SaveUtils.saveBitmapToAlbum(getContext(), bitmap);
                                        showToast("保存成功");
                                    }
                                    // Returning false leaves Glide's normal delivery of the
                                    // resource to its target unchanged.
                                    return false;
                                }
                            }).preload();
                        }
                    }
                };
                // The listener carries the save steps; checkPermission receives it with the
                // rationale text and the storage permission.
                activity.checkPermission(mCheckPermListener, "需要您的存储卡权限", EasyPermissions.SDCARD_PERMISSION);
            } else {
                // Explains why storage access is needed before any system permission request is
                // made.
                DialogUtils.showDialog(getContext(),
                        new DialogModel("保存图片需要您的存储卡权限").setSureText("确定").setCancelText("取消")
                                .setSureClickListen(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Same save steps as the already-granted branch: cache
                                        // lookup, then Glide fallback.
                                        CheckPermListener mCheckPermListener = new CheckPermListener() {
                                            @Override
                                            public void superPermission() {
                                                String class_master_img = mDetail.getClass_master_img();
                                                if (!class_master_img.startsWith(HTTP) && !class_master_img.startsWith(HTTPS)) {
                                                    class_master_img = String.format("%s%s", "http://res.app.example", class_master_img);
                                                }
                                                Bitmap bitmap = returnBitmap(Uri.parse(class_master_img));
                                                if (bitmap != null) {
                                                    SaveUtils.saveBitmapToAlbum(getContext(), bitmap);
                                                    showToast("保存成功");
                                                } else {
                                                    Glide.with(MainApplication.getContext()).load(class_master_img).addListener(new RequestListener<Drawable>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                                                            Canvas canvas = new Canvas(bitmap);
                                                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                                            drawable.draw(canvas);

                                                            if (bitmap != null) {
                                                                SaveUtils.saveBitmapToAlbum(getContext(), bitmap);
                                                                showToast("保存成功");
                                                            }
                                                            return false;
                                                        }
                                                    }).preload();
                                                }
                                            }
                                        };
                                        activity.checkPermission(mCheckPermListener, "需要您的存储卡权限", EasyPermissions.SDCARD_PERMISSION);
                                    }
                                }));
            }
        }
    }

    @Override
    public CourseQrCodePresenter createPresenter() {
        return new CourseQrCodePresenter();
    }

    /**
     * Prefixes that decide whether class_master_img is already absolute or needs the resource
     * host.
     */
    public static final String HTTP = "http";
    public static final String HTTPS = "https";

    @Override
    public void setTicketQr(HttpCourseDetail value) {
        // A null result is ignored, leaving mDetail and all views as they were.
        if (value == null) return;
        this.mDetail = value;
        mWeChatCode.setText(String.format("添加班主任微信，加入课程微信群参与课程互动。班主任微信", value.getClass_master_img()));
        // The WeChat hint appears only when a class master image exists.
        mWeChatCode.setVisibility(Pub.isStringNotEmpty(value.getClass_master_img()) ? View.VISIBLE : View.GONE);
        // The copy button is hidden on every call of this method.
        copyCode.setVisibility(View.GONE);
        // Public courses (public_type 1) with recommend_type 1 get a green badge and with 2 a red
        // badge; recommend_type 3, or any non-public course, falls back to the type_str badge.
        if (Pub.parseInt(mDetail.getPublic_type()) == 1){
            if(Pub.parseInt(mDetail.getRecommend_type()) == 1){
                mCourseName.setBrandText3("精品",mDetail.getTitle(),18,R.color.green);
            }else if (Pub.parseInt(mDetail.getRecommend_type()) == 2){
                mCourseName.setBrandText3("王牌",mDetail.getTitle(),18,R.color.red1);
            }else {
                mCourseName.setBrandText(mDetail.getType_str(), mDetail.getTitle());
            }
        }else {
            mCourseName.setBrandText(mDetail.getType_str(), mDetail.getTitle());
        }

        mTeacherName.setText(value.getTeacher_expand());

        mStartTime.setText(String.format("%s 开课", TimeUtils.getShortTime(value.getTime_start())));
        mStopTime.setText(String.format("%s 结课", TimeUtils.getShortTime(value.getTime_end())));
        mCourseAddress.setText(value.getAddress());
        // qrCodeUrl is rebuilt only for a signed-in user; otherwise it keeps its last value,
        // starting as empty, and that is what gets encoded. Public courses use the meeting
        // check-in path with the mobile alone, others also carry course_id.
        if (Config.getUser() != null) {
            if (Pub.getInt(value.getPublic_type()) == 1) {
                qrCodeUrl = String.format("%s/meeting/checkin-for-user?mobile=%s", "http://m.app.example", Config.getUser().getMobile());
            } else {
                qrCodeUrl = String.format("%s/org/private-course/manage?course_id=%s&mobile=%s", "http://m.app.example", value.getCourse_id(), Config.getUser().getMobile());
            }
        }
        qrTeacherIv.show(value.getClass_master_img());
        qrTeacherLl.setVisibility(Pub.isStringNotEmpty(value.getClass_master_img()) ? View.VISIBLE : View.GONE);
        // The same URL also feeds the open-course QR below, so both codes always encode identical
        // content.
        mQrCode.setImageBitmap(QrCodeUtils.encodeAsBitmap(qrCodeUrl));
        userName.setText(Pub.isStringNotEmpty(value.getStudent_name()) ? String.format("%s专属",value.getStudent_name()) : "");
        // The open-course layout replaces the default one only for a public course that is also
        // live.
        if (Pub.parseInt(mDetail.getPublic_type()) == 1 && BoolEnum.isTrue(mDetail.getIs_live())){
            //开放课
            default_qr_ll.setVisibility(View.GONE);
            opencourse_qr_ll.setVisibility(View.VISIBLE);
            // Method 1 is online: no check-in QR or name is shown and the tip points to the course
            // name. Any other method is treated as offline and shows the student's QR for scan
            // check-in.
            if (Pub.parseInt(mDetail.getMethod()) == 1){
                //线上
                opencourse_type.setText("在线直播课程");
                opencourse_qr_tips.setText("点击上方课程名称直达课程");
                opencourse_user_name.setVisibility(View.GONE);
                opencourse_qr_code.setVisibility(View.GONE);
            }else {
                //线下
                opencourse_type.setText("线下面授课程");
                opencourse_qr_tips.setText("凭二维码，扫码签到");
                opencourse_user_name.setVisibility(View.VISIBLE);
                opencourse_user_name.setText(Pub.isStringNotEmpty(value.getStudent_name()) ? String.format("%s专属",value.getStudent_name()) : "");
                opencourse_qr_code.setVisibility(View.VISIBLE);
                opencourse_qr_code.setImageBitmap(QrCodeUtils.encodeAsBitmap(qrCodeUrl));
                // Tapping the offline QR opens the course detail with a new object carrying only
                // course_id and public_type.
                opencourse_qr_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpCourseDetail course_detail = new HttpCourseDetail();
                        course_detail.setCourse_id(mDetail.getCourse_id());
                        course_detail.setPublic_type(mDetail.getPublic_type());
                        WxActivityUtil.goToCourseDetailActivity(getHoldingActivity(), course_detail);
                    }
                });
            }
        }else {
            default_qr_ll.setVisibility(View.VISIBLE);
            opencourse_qr_ll.setVisibility(View.GONE);
            // Clears a listener left by an earlier offline result so the hidden QR no longer
            // reacts to taps.
            opencourse_qr_code.setOnClickListener(null);
        }
    }

    /**
     * 从缓存中获取圖片
     */
    private Bitmap returnBitmap(Uri loadUri) {
        // Looks up Fresco's main disk cache with a key made from the URI string and decodes the
        // cached file. It returns null on a cache miss, and also when BitmapFactory cannot decode
        // the file.
        FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory()
                .getMainFileCache().getResource(new SimpleCacheKey(loadUri.toString()));
        Bitmap bitmap = null;
        if (resource != null) {
            String path = resource.getFile().getPath();
            bitmap = BitmapFactory.decodeFile(path);
            return bitmap;
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_course_qr_code;
    }

    /**
     * Starts empty and is overwritten by setTicketQr only when a user is signed in.
     */
    private String qrCodeUrl = "";

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The ticket is refetched only when the presenter already holds an order info id;
        // setTicketQr is the view method that takes the fetched detail.
        if (Pub.isStringExists(getPresenter().getOrderInfoId())) {
            getPresenter().getTicketQr(getPresenter().getOrderInfoId());
        }
    }

    @Override
    public String setAppTitle() {
        return "参课二维码";
    }
}
