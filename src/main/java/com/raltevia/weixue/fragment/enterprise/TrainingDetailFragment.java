/*
 * Shows one training's details, fetched by id. create packs the id and a QR flag into arguments,
 * onAttach unpacks them, and onViewCreated binds the views and then starts loadTrainingDetail.
 * When the service answers, processTrainingDetail fills the text fields and the attendee grid,
 * then shows either a QR code for the id or, for public trainings, an enrollment button driven by
 * the returned status. joinTraining updates that button in place after a successful enrollment.
 * The nested ProfileAdapter draws attendee avatars whose selected state comes from each user's
 * sign status.
 */
package com.raltevia.weixue.fragment.enterprise;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.drawable.DrawableFactory;
import com.raltevia.weixue.entity.enterprise.TrainingDetail;
import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.filebrowser.FileBrowserDialog;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.ShareTextCodec;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ViewUtils;
import com.raltevia.weixue.utils.BitmapUtils;

public class TrainingDetailFragment extends BaseEnterpriseFragment {

    private TextView mTrainingName, mTrainingTeacher, mTrainingTime,
            mTrainingAddress, mTrainingContent, mTrainingCount, mCountDescription, mSignButton;
    private MyGridView mTrainingProfileGrid;
    private ProfileAdapter mProfileAdapter;
    private ImageView mTrainingCode;

    /**
     * Argument keys shared by create and onAttach; changing only one side would leave the id null
     * and the flag false.
     */
    static final String ARGS_TRAINING_ID = "ID",
                        ARGS_SHOW_QR_CODE = "showCode";

    private String mTrainingId;
    private boolean mShowQRCode;

    /**
     * Stores the id and the QR flag as fragment arguments rather than constructor parameters, so
     * the platform restores them along with the fragment.
     */
    public static TrainingDetailFragment create(String trainingId, boolean showQRCode) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TRAINING_ID, trainingId);
        bundle.putBoolean(ARGS_SHOW_QR_CODE, showQRCode);

        TrainingDetailFragment fragment = new TrainingDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Without arguments mTrainingId stays null and mShowQRCode false, so the detail request is
        // made with a null id and the QR branch is skipped.
        if (getArguments() != null) {
            mTrainingId = getArguments().getString(ARGS_TRAINING_ID);
            mShowQRCode = getArguments().getBoolean(ARGS_SHOW_QR_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ent_training_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addBackToolbar();
        TitleBarUtils.setTitle(this, "内训");
        mTrainingName = (TextView) view.findViewById(R.id.training_name);
        mTrainingTeacher = (TextView) view.findViewById(R.id.training_teacher);
        mTrainingTime = (TextView) view.findViewById(R.id.training_time);
        mTrainingAddress = (TextView) view.findViewById(R.id.training_address);
        mTrainingContent = (TextView) view.findViewById(R.id.training_content);
        mTrainingCode = (ImageView) view.findViewById(R.id.training_code);
        mTrainingCount = (TextView) view.findViewById(R.id.training_count);
        mTrainingProfileGrid = (MyGridView) view.findViewById(R.id.training_profile_grid);
        mSignButton = (TextView) view.findViewById(R.id.training_sign_up_btn);
        mCountDescription = (TextView) view.findViewById(R.id.training_count_description);
        mProfileAdapter = new ProfileAdapter();
        mTrainingProfileGrid.setAdapter(mProfileAdapter);

        // Loading starts only after every view is bound, because processTrainingDetail writes into
        // them.
        loadTrainingDetail();
    }

    private void loadTrainingDetail() {
        getEnterpriseService().getTrainingDetail(mTrainingId, new SplitSimpleServiceCallback<TrainingDetail>() {
            @Override
            public void callOnUiThread(TrainingDetail trainingDetail) {
                // A null result counts as failure: only a toast is shown, and the views keep their
                // layout defaults.
                if (trainingDetail != null) {
                    processTrainingDetail(trainingDetail);
                } else {
                    ToastUtils.show(getContext(), "内训加载失败");
                }
            }
        });
    }

    private void processTrainingDetail(@NonNull TrainingDetail trainingDetail) {
        mTrainingName.setText(trainingDetail.getTitle());
        mTrainingTeacher.setText(trainingDetail.getSpeaker());
        mTrainingTime.setText(String.format("%s~%s", trainingDetail.getStart_time(), trainingDetail.getEnd_time()));
        mTrainingAddress.setText(trainingDetail.getAddress());
        mTrainingContent.setText(trainingDetail.getDescription());
        // For user_num 12 the builder holds "共12人" and the span covers indices 1 to 3, so only
        // "12" turns red; the +1 skips the single leading character.
        String countString = "" + trainingDetail.getUser_num();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF0000);

        SpannableStringBuilder sb = new SpannableStringBuilder().append("共").append(countString).append("人");
        sb.setSpan(colorSpan, 1, countString.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTrainingCount.setText(sb);
        // 上面信息获取完毕
        // 参加人员列表
        mProfileAdapter.replaceAll(trainingDetail.getUser());

        // Only join_type "1" gets the assigned-attendee label; any other value, null included,
        // gets the enrolled label.
        if (TextUtils.equals(trainingDetail.getJoin_type(), "1")) {     //指派参加
            mCountDescription.setText("指定参加人员：");
        } else {
            mCountDescription.setText("已报名");
        }

        // 如果显示二维码
        if (mShowQRCode) {
            // QR mode hides the sign button whatever the enrollment status.
            mSignButton.setVisibility(View.GONE);
            mTrainingCode.setVisibility(View.VISIBLE);
            // If no bitmap is produced, the code view stays visible but empty and gets no
            // long-press handler.
            Bitmap bitmap = getTrainingQRCodeBitmap(mTrainingId);
            if (bitmap != null) {
                mTrainingCode.setImageBitmap(bitmap);

                mTrainingCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press opens the same bitmap in a dialog; returning true consumes
                        // the event.
                        FileBrowserDialog fileBrowserDialog = new FileBrowserDialog(v.getContext(), R.style.MyDialog);
                        fileBrowserDialog.setBitmap(bitmap);
                        fileBrowserDialog.show();
                        return true;
                    }
                });
            }
        } else {
            // Outside QR mode the sign button appears only for public trainings; other trainings
            // show neither the button nor a code.
            if (trainingDetail.isPublicTraining()) {
                mSignButton.setVisibility(View.VISIBLE);
                mTrainingCode.setVisibility(View.GONE);
                TrainingDetail.STATUS joinStatus = trainingDetail.getStatus();
                String statusDescription = joinStatus.getDescription();
                // Every status except NOT_ENROLL falls to default, which disables the button and
                // shows that status's own description; only NOT_ENROLL enables it and wires
                // joinTraining.
                switch (joinStatus) {
                    default:
                        mSignButton.setEnabled(false);
                        ViewUtils.setText(mSignButton, statusDescription);
                        break;
                    case NOT_ENROLL:
                        mSignButton.setEnabled(true);
                        mSignButton.setText("报名参加");
                        mSignButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                joinTraining();
                            }
                        });
                        break;
                }
            } else {
                mSignButton.setVisibility(View.GONE);
                mTrainingCode.setVisibility(View.GONE);
            }
        }
    }

    private Bitmap getTrainingQRCodeBitmap(String id) {
        if (TextUtils.isEmpty(id)) return null;
        try {
            String text = String.format("weixue://Trainingcode:%s", ShareTextCodec.encode(id));
            int size = DensityUtils.dip2px(getContext(), 120.0F);
            return BitmapUtils.createQRCode(text, size, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On success the button takes the ALREADY_ENROLL description and is disabled without fetching
     * the detail again; on failure it is left as it was.
     */
    private void joinTraining() {
        getEnterpriseService().joinTraining(mTrainingId, new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean aBoolean) {
                ToastUtils.show(getContext(), aBoolean ? "报名成功" : "报名失败");
                if (aBoolean) {
                    mSignButton.setText(TrainingDetail.STATUS.ALREADY_ENROLL.getDescription());
                    mSignButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Attendee grid adapter. onBindViewHolder casts every item to TrainingDetail.User, so it may
     * only be fed that type, as processTrainingDetail does with getUser().
     */
    static class ProfileAdapter extends BaseListAdapter<BookReaderAdapter.PhotoItem, BookReaderAdapter.ProfileItemViewHolder> {

        /**
         * Placeholder built once from the first bound view's resources, then shared by every cell.
         */
        private Drawable mDefaultDrawable;

        @Override
        protected BookReaderAdapter.ProfileItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ent_profile_item_layout, parent, false);
            return new BookReaderAdapter.ProfileItemViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(final BookReaderAdapter.ProfileItemViewHolder viewHolder, int position) {
            BookReaderAdapter.PhotoItem item = getItem(position);
            viewHolder.titleView.setText(item.getTitle());

            TrainingDetail.User user = (TrainingDetail.User) item;

            if (mDefaultDrawable == null) {
                mDefaultDrawable = DrawableFactory.createSignUpDrawable(viewHolder.getView().getResources(),
                        null,
                        R.drawable.noface_80);
            }

            // The selected state is set from user.getSign_status() before any image is assigned.
            viewHolder.photoView.setSelected(user.getSign_status());

            // The placeholder goes in first, so a recycled cell does not keep the previous
            // person's avatar while the photo loads.
            viewHolder.photoView.setImageDrawable(mDefaultDrawable);
            // The loader's callback builds the drawable on whatever thread it runs on and posts
            // only the setImageDrawable step through WXApplication.runOnUiThread, because views
            // may only be changed on the main thread.
            ImageLoader2.loadBitmap(item.getPhoto(), new Consumer<Bitmap>() {
                @Override
                public void consume(Bitmap bitmap) {
                    final Drawable drawable = DrawableFactory.createSignUpDrawable(viewHolder.getView().getResources(),
                            bitmap, R.drawable.noface_80);
                    WXApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.photoView.setImageDrawable(drawable);
                        }
                    });
                }
            });
        }
    }
}
