/*
 * Extends the enlarged-picture gallery for a lesson's slide images and adds a delete action when
 * the caller permits it. getIntentDataSuper reads can_delete, lesson_id and the image list, and
 * initViewSuper shows the 删除 button only if deletion is allowed, the id is positive and the list
 * is non-empty. After the service confirms a delete, the image at currentPos is removed from both
 * images and the base class's urls, the gallery refreshes, and a "1004" broadcast carries the
 * removed position. The screen closes once no pictures remain.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.view.View;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.EnLargePicActivity;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LearnLessonPPTLargePicActivity extends EnLargePicActivity {
    private ArrayList<Image> images;
    private int lessonId;
    /**
     * Created in initDataSuper and used only from the delete button's click handler.
     */
    LearnService mLearnService;
    private boolean deleteable;
    @Override
    protected int getContentView() {
        return R.layout.learn_lesson_ppt_gallery;
    }
    @Override
    protected void getIntentDataSuper(Intent intent) {
        super.getIntentDataSuper(intent);
        deleteable = intent.getBooleanExtra("can_delete" , false);
        // The -1 default fails the lessonId > 0 check, so no delete button appears without an id.
        lessonId = intent.getIntExtra("lesson_id" , -1);
        images = (ArrayList<Image>) intent.getSerializableExtra("images");
    }

    @Override
    protected void initViewSuper() {
        super.initViewSuper();
        TitleBarUtils.setTitle(this, "");
        TitleBarUtils.showBack(this, true);
        if(deleteable && lessonId > 0 && !ListUtils.isEmpty(images)){
            TitleBarUtils.setRightButton("删除", LearnLessonPPTLargePicActivity.this,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLearnService.deleteLessonPPT(LearnLessonPPTLargePicActivity.this, lessonId, images.get(currentPos).getImg_id(), new AbsService.ServiceCallback() {
                        @Override
                        public void callback(Object... obj) {
                            // The position is recorded before removal, so the broadcast reports
                            // the index that was deleted.
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("position", currentPos);
                            // images and urls are removed at the same index to keep the two lists
                            // aligned for the next delete.
                            images.remove(images.get(currentPos));
                            urls.remove(urls.get(currentPos));
                            galleryAdapter.notifyDataSetChanged();
                            setPicNum(currentPos);
                            sendBroadCastSuper1("1004",map);
                            if(urls.size() == 0){
                                onBackLa();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void initDataSuper() {
        super.initDataSuper();
        mLearnService = new LearnService(this);
    }
}
