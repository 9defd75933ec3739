/*
 * Shows a bottom-anchored, full-screen dialog listing HttpUserForTeacher entries, each with its
 * title, a start-to-end time range, up to three student names and a sign-up status. The list
 * travels in the fragment arguments: newInstance stores it, onCreateDialog inflates the layout
 * into a plain Dialog and reads the list back, and onCreateView then finds the views inside that
 * dialog and binds the adapter. Cancel only dismisses; confirm dismisses and then calls
 * MakeOrderListener.onConfirm. Every dismissal is also forwarded to the optional
 * OnDismissListener.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserForTeacher;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserForTeacherDialogFragment extends BaseDialogFragment {

    /**
     * Optional dismiss listener from setOnDismissListener; onDismiss calls it after the base class
     * has handled the dismissal.
     */
    private DialogInterface.OnDismissListener mOnClickListener;
    /**
     * Starts empty but is replaced in getParamsFromBundle; if arguments exist without the key, it
     * becomes null.
     */
    private List<HttpUserForTeacher> userForTeachers = new ArrayList<>();
    private EasyAdapter userAdapter;
    View dialogLayout;

    public static UserForTeacherDialogFragment newInstance(List<HttpUserForTeacher> userForTeachers) {
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the list passed in is itself Serializable,
        // such as an ArrayList.
        args.putSerializable("userForTeachers", (Serializable) userForTeachers);
        UserForTeacherDialogFragment fragment = new UserForTeacherDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    /**
     * Anchors the window to the bottom and stretches it to full width and height, and stops taps
     * outside from cancelling it; getWindow() must not return null here.
     */
    protected void setWindowAttributes(Dialog dialog){
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void getParamsFromBundle() {
        Bundle arg = getArguments();
        if (arg != null) {
            userForTeachers = (List<HttpUserForTeacher>) arg.getSerializable("userForTeachers");
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        dialogLayout = LayoutInflater.from(getContext()).inflate(getDialogLayoutId(), null);
        //去掉默认的标题。必须在setContentView之前
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        // 设置宽度为屏宽、靠近屏幕底部。
        setWindowAttributes(dialog);

        // DialogFragment calls onCreateDialog before onCreateView, so the list is read here before
        // initFirstAdapter hands it to the adapter.
        getParamsFromBundle();

        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up in the dialog content set in onCreateDialog, so the layout must
        // contain user_rv, tv_cancel and tv_confirm or the calls below throw NullPointerException.
        RecyclerView user_rv = getDialog().findViewById(R.id.user_rv);
        RecyclerViewUtils.initRecyclerView(user_rv, getContext());
        user_rv.setFocusable(false);
        user_rv.setNestedScrollingEnabled(false);//惯性滑动
        initFirstAdapter(getContext());
        user_rv.setAdapter(userAdapter);

        TextView cancel_tv = getDialog().findViewById(R.id.tv_cancel);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tv_confirm = getDialog().findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no MakeOrderListener, tapping confirm does nothing, not even dismiss;
                // otherwise the dialog closes before onConfirm runs.
                if (mMakeOrderListener != null) {
                    dismiss();
                    mMakeOrderListener.onConfirm();
                }
            }
        });

        // Returns whatever the base class builds; the visible content is dialogLayout, already set
        // on the dialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initFirstAdapter(final Context context) {
        (userAdapter = new EasyAdapter<HttpUserForTeacher, ViewHolder>(context, R.layout.user_for_teacher_list_item) {
            @Override
            public void convert(final ViewHolder holder, final HttpUserForTeacher sampleModelBean, final int position) {
                TextView name = holder.getView(R.id.name);
                TextView time = holder.getView(R.id.time);
                TextView user = holder.getView(R.id.user);
                TextView user_status = holder.getView(R.id.user_status_tv);//报名状态


                name.setText(sampleModelBean.getTitle());
                // Both ends are shortened by TimeUtils.getShortTime and joined with " ~ ".
                String timeValue = TimeUtils.getShortTime(sampleModelBean.getTime_start()) + " ~ " + TimeUtils.getShortTime(sampleModelBean.getTime_end());
                time.setText(timeValue);

                // A null or empty student list hides the names line and clears user_status.
                if (sampleModelBean.getUser() == null || sampleModelBean.getUser().isEmpty()) {
                    user.setVisibility(View.GONE);
                    user_status.setText("");
                } else {
                    user.setVisibility(View.VISIBLE);
                    List<HttpUserForTeacher.User> sub = sampleModelBean.getUser();
                    List<HttpUserForTeacher.User> userName = new ArrayList<>();
                    // Example: five students A to E give names "A、B、C" and status "等5人已报名", the
                    // count taken from the full list; three or fewer, say A and B, give "A、B" and
                    // "已报名".
                    if (Pub.getListSize(sub) > 3) {
                        // subList is a view over the first three entries; it is only read here, so
                        // the model's list is left as is.
                        sub = sub.subList(0, 3);
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < sub.size(); i++) {
                            // The separator 、 goes after every name except the last.
                            if (i < sub.size() - 1) {
                                stringBuffer.append(sub.get(i).getStudent_name()).append("、");
                            } else {
                                stringBuffer.append(sub.get(i).getStudent_name());
                            }
                        }

                        user.setText(stringBuffer.toString());
                        user_status.setText("等" + sampleModelBean.getUser().size() + "人已报名");
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < sampleModelBean.getUser().size(); i++) {
                            if (i < sampleModelBean.getUser().size() - 1) {
                                stringBuffer.append(sampleModelBean.getUser().get(i).getStudent_name()).append("、");
                            } else {
                                stringBuffer.append(sampleModelBean.getUser().get(i).getStudent_name());
                            }
                        }

                        user.setText(stringBuffer.toString());
                        user_status.setText("已报名");
                    }
                }
            }
        }).putList(userForTeachers);
    }

    public void setMakeOrderListener(MakeOrderListener makeOrderListener) {
        mMakeOrderListener = makeOrderListener;
    }

    /**
     * Public as well as settable; the confirm click reads it at tap time, so setting it after the
     * dialog is shown still takes effect.
     */
    public MakeOrderListener mMakeOrderListener;

    public interface MakeOrderListener {
        void onConfirm();
    }

    /**
     * Overridable layout hook; a replacement layout must keep the ids that onCreateView looks up.
     */
    protected int getDialogLayoutId(){
        return R.layout.activity_user_for_teacher;
    }
}
