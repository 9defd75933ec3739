/*
 * Withdrawal form screen. The available amount arrives as a fragment argument, is shown formatted,
 * and caps the amount the user may request. A click on the action button checks the fields in
 * order and shows a toast for the first problem, or passes valid input to the presenter. On
 * success, the presenter's callback shows a toast and leaves through the activity's back handling.
 */
package com.raltevia.weixue_rn.vp.common.withdrawal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.databinding.FragmentWithDrawalBinding;
import com.raltevia.weixue_rn.vp.base.WxFragment;

/**
 * 直播间收益提现：填写金额、收款账号和姓名后提交，金额不能超过可提现金额
 */
public class WithDrawalFragment extends WxFragment<Object, WithDrawalView, WithDrawalPresenter> implements WithDrawalView {

    private FragmentWithDrawalBinding binding;
    private String availableAmount;

    public static WithDrawalFragment newInstance(String availableAmount) {
        Bundle bundle = new Bundle();
        // The amount travels as a string under available_amount and is read back in
        // getParamsFromBundle.
        bundle.putString("available_amount", availableAmount);
        WithDrawalFragment fragment = new WithDrawalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_with_drawal;
    }

    @Override
    public String setAppTitle() {
        return "提现";
    }

    @Override
    public WithDrawalPresenter createPresenter() {
        return new WithDrawalPresenter();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        availableAmount = getParamsString("available_amount");
    }

    @Override
    protected void init() {
        super.init();
        binding = FragmentWithDrawalBinding.bind(mContainer);
        binding.tvAvailableAmount.setText(String.format("可提现金额：%s元", Pub.getPriceString(availableAmount)));
        binding.actionWithDrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withDrawal();
            }
        });
    }

    private void withDrawal() {
        String money = binding.editMoney.getText().toString().trim();
        String account = binding.editAccount.getText().toString().trim();
        String name = binding.editName.getText().toString().trim();
        // Empty text, or a value Pub.getDouble reads as zero or less, is rejected before the upper
        // bound is checked.
        if (TextUtils.isEmpty(money) || Pub.getDouble(money) <= 0) {
            showToast("请输入提现金额");
        } else if (Pub.getDouble(money) > Pub.getDouble(Pub.getPriceString(availableAmount))) {
            showToast("提现金额不能超过可提现金额");
        } else if (TextUtils.isEmpty(account)) {
            showToast("请输入收款账号");
        } else if (TextUtils.isEmpty(name)) {
            showToast("请输入收款人姓名");
        } else {
            // Sends the trimmed text as typed, not the parsed number.
            getPresenter().withDrawal(money, account, name);
        }
    }

    @Override
    public void withDrawalSuccess() {
        showToast("提现申请已提交");
        // Leaves the form only after the server accepted the request; a failed request keeps the
        // user's input on screen.
        getHoldingActivity().onBackPressed();
    }
}
