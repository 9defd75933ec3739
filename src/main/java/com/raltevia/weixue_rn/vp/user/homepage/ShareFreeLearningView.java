/*
 * Home-page variant of NewCourseView that lists share-to-learn-free courses, labels each item, and
 * sends every tap to the same share-free course list screen. It replaces the parent's setup and
 * item adapter. setFreeCourseList shows the block only when courses exist, but always updates the
 * participating-course count.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHotCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.user.mine.sharingfree.ShareListOfFreeCoursesFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class ShareFreeLearningView extends NewCourseView {
    private WxTextView detailMessage;

    public ShareFreeLearningView(@NonNull Context context) {
        super(context);
    }

    public ShareFreeLearningView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareFreeLearningView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        // The parent setup runs first because title_area and the inflated detail_message must
        // exist before they are set.
        super.initView(context);
        title_area.setText("分享免费学");
        detailMessage = findViewById(R.id.detail_message);
    }

    @Override
    protected void initAdapter(Context context) {
        mAdapter = new EasyAdapter<HttpHotCourseDetail, ViewHolder>(context, R.layout.new_course_view_item) {

            @Override
            public void convert(ViewHolder holder, HttpHotCourseDetail model, int position) {
                holder.<WxTextView>getView(R.id.learning_free).setVisibility(VISIBLE);
                holder.<WxTextView>getView(R.id.title).setVisibility(VISIBLE);
                holder.<WxTextView>getView(R.id.learning_free).setText("分享免费学");
                holder.<WxImageView>getView(R.id.course_image).show(model.getImage());
                holder.<WxTextView>getView(R.id.title).setBrandText(model.getType_str(), model.getTitle());
                // The item's title view shows the brand and title here, so course_title is hidden.
                holder.<WxTextView>getView(R.id.course_title).setVisibility(GONE);

                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target does not depend on the tapped course; every item opens the
                        // same list.
                        SimpleFragmentActivity.gotoFragmentActivity(ShareFreeLearningView.this.getContext(), ShareListOfFreeCoursesFragment.class);
                    }
                });
            }
        };
    }

    public void setFreeCourseList(List<HttpHotCourseDetail> list, String total) {
        // Hidden first, so an empty list clears a visible state left by an earlier call.
        this.setVisibility(GONE);
        mAdapter.putList(list);
        if (Pub.isListExists(list)) {
            setVisibility(VISIBLE);
        }
        // The count is written even when the list is empty; total "12" gives （12门课程参与）.
        detailMessage.setText(String.format("（%s门课程参与）", Pub.getInt(total)));
    }
}
