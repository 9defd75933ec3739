/*
 * Binds a private message (Pm) to the shared item chrome and lets a failed message be sent again.
 * setDynaBaseData stores the message in the protected pm field and fills the time, side,
 * avatar/name and waiting bar. The resend icon's listener sets status 2, refreshes the waiting bar
 * and calls sendUserPm without a progress dialog. Subclasses call super.setDynaBaseData and then
 * draw their own content.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.service.schm.PmService;
import com.raltevia.weixue.utils.DateUtils;

public class SchMPmBaseItemView extends SchMRingDynaBaseItemView {

    protected Pm pm;
    private PmService service;

    public SchMPmBaseItemView(Context context) {
        super(context);
        init();
    }

    public SchMPmBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SchMPmBaseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SchMPmBaseItemView(Context context, int type) {
        super(context, type);
        init();
    }

    private void init() {
        service = new PmService(mContext);
        initListener();
    }

    private void initListener() {
        mReSendIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This relies on setDynaBaseData having set pm already. The status changes before
                // sendUserPm so the waiting bar reflects it straight away.
                pm.setStatus(2);
                updateWaitingBar(pm.getStatus());
                service.setShowProgressDialog(false);
                service.sendUserPm(pm);
            }
        });
    }

    @Override
    public void showDynaPop() {

    }

    @Override
    public void setDynaBaseData(final Pm dyna) {
        // A null message leaves the view showing whatever it was bound to before.
        if (dyna != null) {
            pm = dyna;
            // Passes the message's raw time and a friendly form of its parsed send_time. Both
            // values come from the same Pm.
            setDynaTime(pm.getTime(), DateUtils.getFriendlyTime(DateUtils.parseTime(pm.getSend_time())));
            judgeLeftOrRight(pm.getUser_id());
            layoutView(pm.getPhoto(), pm.getName());
            updateWaitingBar(pm.getStatus());
        }
    }
}
