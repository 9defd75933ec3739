/*
 * Shows the lesson's picture pages in a LearnLessonDetailPPT layout and lets the user add more
 * through the camera. The first entity update sets the lesson id and triggers a single load. A
 * camera tap asks the delegate to take a picture, and a true result moves the pictures gathered in
 * AlbumsActivity.uploadPictures into the layout's upload.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.raltevia.weixue.R;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.learn.LearnLessonDetailPPT;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.service.SimpleServiceCallback;

import java.util.ArrayList;

/**
 * 课程图片
 *
 */
public class LessonDetailPPTFragment extends BaseLessonFragment {

    LearnLessonDetailPPT mPPTLayout;

    public LessonDetailPPTFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson_detail_ppt_fragment, container, false);

        mPPTLayout = (LearnLessonDetailPPT) rootView.findViewById(R.id.lesson_detail_ppt_layout);

        // The bitmap cache is keyed by this class's name, so pictures are cached separately from
        // other screens.
        mPPTLayout.setBitmapCache(ImageLoader2.getBitmapCache("LessonDetailPPTFragment"));
        mPPTLayout.lockPullRefresh();

        CheckBox addLessonDetail = (CheckBox) rootView.findViewById(R.id.add_lesson_detail);

        addLessonDetail.setButtonDrawable(R.drawable.btn_camera);

        addLessonDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs uploadPPT only when the delegate reports true, meaning
                // pictures are ready in AlbumsActivity.uploadPictures.
                getLessonDetailDelegate().takePicture(new SimpleServiceCallback<Boolean>() {
                    @Override
                    public void call(Boolean e) {
                        if (e) {
                            uploadPPT();
                        }
                    }
                });
            }
        });

        return rootView;
    }


    @Override
    protected void onEntityDataChanged(LessonDetail entity) {
        // 只load一次课件图片
        if (mPPTLayout.isNeedLoad()) {
            // The lesson id must be set before load(). isNeedLoad() guards this so later entity
            // updates do not reload the pages.
            mPPTLayout.setLessonId(entity.getLesson_id());
            mPPTLayout.load();
        }
    }

    /**
     * 开始读取照片文件，并且上传到服务器
     */
    void uploadPPT() {
        // Works on a copy so that the shared static list can be emptied straight away.
        ArrayList<UploadPicture> al = new ArrayList<>();
        if (AlbumsActivity.uploadPictures.size() != 0) {
            al.addAll(AlbumsActivity.uploadPictures);
            // Clearing the shared list means the same pictures are not handed over a second time
            // on the next camera result.
            AlbumsActivity.uploadPictures.clear();
            if (mPPTLayout != null) {
                mPPTLayout.uploadPic(al);
            }
        }

    }

}
