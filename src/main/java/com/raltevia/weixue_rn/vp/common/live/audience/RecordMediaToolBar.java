/*
 * Top toolbar for recorded video that inflates its layout into itself and forwards clicks to a
 * MediaToolbarImpl set later. The share icon calls onShare, and the back container and the left
 * icon both call onBack. Until setMediaControl is called, clicks do nothing.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.raltevia.weixue_rn.databinding.ViewRecordeVideoMediaToolbarBinding;

/**
 * 录播视频顶部工具栏：返回和分享交给MediaToolbarImpl
 */
public class RecordMediaToolBar extends FrameLayout implements View.OnClickListener {

    public interface MediaToolbarImpl {
        void onBack();

        void onShare();
    }

    private ViewRecordeVideoMediaToolbarBinding binding;
    private MediaToolbarImpl mMediaToolbarImpl;

    public RecordMediaToolBar(Context context) {
        super(context);
        initView(context);
    }

    public RecordMediaToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this view makes the inflated layout a child of this FrameLayout.
        binding = ViewRecordeVideoMediaToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.backPl.setOnClickListener(this);
        binding.ivRecordLeft.setOnClickListener(this);
        binding.ivRecordShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mMediaToolbarImpl == null) {
            return;
        }
        // Only the share icon is singled out; every other view that has this listener counts as
        // back.
        if (view == binding.ivRecordShare) {
            mMediaToolbarImpl.onShare();
        } else {
            mMediaToolbarImpl.onBack();
        }
    }

    public void setMediaControl(MediaToolbarImpl mediaToolbarImpl) {
        this.mMediaToolbarImpl = mediaToolbarImpl;
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setShareIconVisible(int visible) {
        binding.ivRecordShare.setVisibility(visible);
    }
}
