/*
 * Shows a voice message by using a SchMVoiceItem as the item body. Binding a Pm gives the voice
 * item its side, mp3 and duration and restores any play state saved on the pm. A tap hands
 * AudioPlayManager an AudioPlayInfo that is built once per pm and then kept on it, so later taps
 * and rebinds reuse the same play state.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltevia.weixue.entity.Pm;
import com.raltevia.weixue.entity.model.AudioPlayInfo;
import com.raltevia.weixue.utils.AudioPlayManager;

public class SchMPmVoiceItemLayout extends SchMPmBaseItemView {

    private SchMVoiceItem schMVoiceItem;
    /**
     * Passed as the play position; nothing here changes it from -1.
     */
    private int postPos = -1;

    public SchMPmVoiceItemLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SchMPmVoiceItemLayout(Context context, int res) {
        super(context, res);
        this.mContext = context;
        init();
    }

    public SchMPmVoiceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SchMPmVoiceItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        schMVoiceItem = new SchMVoiceItem(mContext);
        subRootView = schMVoiceItem;
    }

    @Override
    protected View getSubRootView() {
        return subRootView;
    }

    @Override
    public void setDynaBaseData(Pm pm) {
        super.setDynaBaseData(pm);
        // The pm and its file must be non-null here; the duration is turned into text, e.g. 8
        // becomes "8".
        schMVoiceItem.setVoiceData(isLeft, pm.getFile().getMp3(),pm.getFile().getDuration()+"");
        schMVoiceItem.updateVoicePlayUI(pm.getAudioPlayInfo());
        schMVoiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayManager.getInstance().play(createAudioPlayInfo());
            }
        });
        schMVoiceItem.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDynaPop();
                return true;
            }
        });
    }

    /**
     * Returns null when no pm is bound; otherwise builds the info on first use from the
     * attachment, context, postPos and the voice item's play animation, stores it on the pm and
     * returns the stored one.
     */
    private AudioPlayInfo createAudioPlayInfo() {
        if(pm != null){
            AudioPlayInfo audioPlayInfo = null;
            if(pm.getAudioPlayInfo() == null){
             audioPlayInfo = new AudioPlayInfo();
                audioPlayInfo.setAttachment(pm.getFile()).
                        setContext(mContext).
                        setPosition(postPos).
                        setPlayAnim(schMVoiceItem.getVoicePlayAnim());
                pm.setAudioPlayInfo(audioPlayInfo);
            }
            return pm.getAudioPlayInfo();
        }else {
            return null;
        }

    }

}
