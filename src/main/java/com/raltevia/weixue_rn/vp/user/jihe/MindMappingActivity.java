/*
 * Opens a zoomable image viewer over a list of image strings at a starting position, and also
 * carries a course id. The static show method packs the list, position and id into the intent
 * extras. getParamsFromBundle reads the id back only after the parent has read its own parameters.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raltevia.weixue_rn.vp.common.showbigimage.ZoomableActivity;

import java.util.ArrayList;

public class MindMappingActivity extends ZoomableActivity {
    private String courseId = "";
    public MindMappingActivity() {
    }

    public static void show(Context context, ArrayList<String> imageList, int position, String courseId) {
        Intent intent = new Intent();
        intent.setClass(context, MindMappingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", imageList);
        bundle.putInt("position", position);
        // The "course_id" key must match the key read back in getParamsFromBundle.
        bundle.putString("course_id", courseId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
    }

    @Override
    protected void init() {
        super.init();
    }

}
