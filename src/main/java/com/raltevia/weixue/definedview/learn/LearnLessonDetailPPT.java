/*
 * Shows the PPT albums of one lesson inside the detail view it extends, using a lesson-specific
 * list adapter and sending loading, liking and saving through a LearnService. setLessonId must be
 * called before load or savePPT, since both send lessonId as it is at call time, and it is 0 until
 * set. Loading is paged: reloadPPT resets the page counter and clears the data, then load raises
 * the counter, and its callback refreshes the adapter and hides the refresh view on the UI thread.
 * Rows open a read-only detail screen, and each row's image grid gets the lesson id and a
 * deletable flag taken from its item.
 */
package com.raltevia.weixue.definedview.learn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.ppt.PPTListAdapter;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.activities.schm.SchoolMateRingPPTDetailedActivity;
import com.raltevia.weixue.definedview.schm.SchMRingDetailPPT;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.PPT;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.ListUtils;

import java.util.List;

public class LearnLessonDetailPPT extends SchMRingDetailPPT {
    private LearnService mLearnService;
    private int lessonId;

    public LearnLessonDetailPPT(Context context) {
        super(context);
        init();
    }

    public LearnLessonDetailPPT(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LearnLessonDetailPPT(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs after the superclass constructor, so pptList, bitmapUtilPublic and pptLV already come
     * from there. The adapter built here is bound to the list pptList.getPpt() returns at this
     * moment, and -1 is passed as its cacheId.
     */
    private void init() {
        setPublishVisiable(false);
        mLearnService = new LearnService(getContext());
        this.mPPTAdapter = new LessonDetailPPTAdapter(getContext(), this.pptList.getPpt(), this.bitmapUtilPublic, -1);
        this.pptLV.setAdapter(this.mPPTAdapter);
    }

    /**
     * The adapter set on pptLV in init and refreshed by every callback in this class.
     */
    LessonDetailPPTAdapter mPPTAdapter;

    /**
     * 设置通用BitmapUtil
     */
    @Override
    public SchMRingDetailPPT setBitmapCache(BitmapUtil2 bitmapUtilPublic) {
        // The adapter gets the shared cache before the superclass does, so both use the same
        // BitmapUtil2. mPPTAdapter must already exist, which init ensures for calls made after
        // construction.
        mPPTAdapter.setBitmapCache(bitmapUtilPublic);
        return super.setBitmapCache(bitmapUtilPublic);
    }

    /**
     * Removes the image at position from the image list of the first PPT only. A negative position
     * is ignored, and a position past the end throws from get. For example, position 2 removes the
     * third image of ppt 0, and the list redraws.
     */
    public void deletePPT(int position) {
        if (position >= 0) {
            Image image = this.pptList.getPpt().get(0).getImage().get(position);
            this.pptList.getPpt().get(0).getImage().remove(image);
            this.mPPTAdapter.notifyDataSetChanged();
        }
    }

    class LessonDetailPPTAdapter extends PPTListAdapter {

        public LessonDetailPPTAdapter(Context mContext, List<PPT> data, BitmapUtil2 bitmapUtilPublic, int cacheId) {
            super(mContext, data, bitmapUtilPublic, cacheId);
        }

        @Override
        public int getViewId() {
            return R.layout.learn_lesson_ppt_item;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder fields read below belong to the base adapter, so these lines must stay
            // after super.getView builds the row.
            View view = super.getView(position, convertView, parent);
            holder.imagesGrid.setLessonId(lessonId);
            // Images are deletable only for PPTs whose isCreator is true.
            holder.imagesGrid.setDeleteable(getItem(position).isCreator());
            holder.infoLayout.setVisibility(View.GONE);
            return view;
        }

        @Override
        public OnClickListener getLikeClickListener() {
            return new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view's tag must hold the PPT, and mContext must be an Activity
                    // for the cast below.
                    final PPT ppt = (PPT) v.getTag();
                    mLearnService.likeLessonPPT((Activity) mContext, ppt.getAlbum_id(), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... objects) {
                            // On success, when the first callback value is true, the like count
                            // rises by one locally, for example from 4 to 5, without a reload.
                            if ((boolean) objects[0]) {
                                ppt.setLike_num(ppt.getLike_num() + 1);
                                mPPTAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };

        }

        @Override
        public void initItemClickListener(View position, final PPT data) {
            // The View parameter named position is the clickable row. The detail screen opens with
            // loading and editing both turned off.
            position.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SchoolMateRingPPTDetailedActivity.class);
                    intent.putExtra("ppt", data);
                    intent.putExtra("is_load", false);
                    intent.putExtra("can_edit", false);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public void setLessonId(int id) {
        this.lessonId = id;
    }

    @Override
    public int getContentViewId() {
        return R.layout.learn_lesson_detail_ppt;
    }

    @Override
    public boolean isNeedLoad() {
        // Loading is needed only while no PPT is held, so once a page has arrived this returns
        // false.
        return ListUtils.isEmpty(pptList.getPpt());
    }

    @Override
    public void load() {
        // pptPageNum is raised before the request. After reloadPPT sets it to 0, the first request
        // asks for page 1, and each further load asks for the next page.
        mLearnService.getLessonPPT((Activity) getContext(), this.pptList, lessonId, ++pptPageNum, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objects) {
                mPPTAdapter.notifyDataSetChanged();

                // hideRefreshView goes through WXApplication.runOnUiThread, while
                // notifyDataSetChanged above runs on whatever thread delivers the callback.
                WXApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideRefreshView();
                    }
                });
            }
        });

    }

    @Override
    public void reloadPPT(boolean isByUser) {
        // Reloads not started by the user run without a progress dialog. It is turned back on once
        // the request has been issued, so later calls through this service show it again.
        if (!isByUser && mLearnService != null) {
            mLearnService.setShowProgressDialog(false);
        }

        // The counter and the data are reset before load, so the reload starts at page 1 with an
        // empty list.
        this.pptPageNum = 0;
        this.clearpptData();
        this.load();
        if (!isByUser && mLearnService != null) {
            mLearnService.setShowProgressDialog(true);
        }
    }

    @Override
    protected void savePPT(String title, String description) {
        // Sends lessonId as it is at call time. dealAfterSavePPT is reached only through this
        // callback.
        mLearnService.saveLessonPPT((Activity) getContext(), lessonId, title, description, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... objects) {
                // Both a successful and a failed save advance the progress.
                dealAfterSavePPT();
            }
        });
    }
}
