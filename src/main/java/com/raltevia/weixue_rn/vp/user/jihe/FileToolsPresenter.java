/*
 * Fetches a course's document materials and provides formatting helpers for the document rows.
 * handleArguments stores course_id, is_vip and college_id from the arguments. setMap sends
 * course_id with type "doc", and no page size, to CourseService.getMaterial. The observer passes
 * the items and the isLoadMore flag to the view. getIcon and getFileSize are called by the
 * fragment for each row.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class FileToolsPresenter extends WxListQuickPresenter<FileToolsView> {


    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Raw is_vip argument string; the fragment reads it through BoolEnum.isTrue.
     */
    public String vip;
    private String courseId="";
    private String college_id;

    public String getCollege_id() {
        return college_id;
    }
    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        courseId = getParamsString("course_id");
        vip = getParamsString("is_vip");
        college_id = getParamsString("college_id");
    }


    @Override
    protected void setMap(WxMap wxMap) {
        wxMap.put("course_id",courseId);
        wxMap.put("type","doc");
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CourseService.class).getMaterial(wxMap);
    }

    @Override
    protected Observer<HttpPageModel<HttpMaterial>> getSubscriber(final boolean isLoadMore, boolean pull) {
        return new WxNetWorkObserver<HttpPageModel<HttpMaterial>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpMaterial> pageModel) {
                if (getView()!=null) {
                    // The isLoadMore flag is forwarded with the list; when the response has no
                    // data, the list is null.
                    getView().setList(pageModel.getData()!=null?pageModel.getData().getData():null,isLoadMore);
                }
            }
        };
    }

    /**
     * Checks substrings in order, and the first match wins. "docx" matches "doc" and "xlsx"
     * matches "xls", so the longer checks never decide anything. "archive.7z" gets the archive
     * icon. A null or empty string, or an unknown type, returns 0, which the fragment passes to
     * setImageResource.
     */
    public int getIcon(String str) {

        if (Pub.isStringNotEmpty(str)) {
            if (str.contains("pdf")) {
                return R.drawable.pdf_small_xh;
            }else if (str.contains("zip")||str.contains("7z")||str.contains("rar")) {
                return R.drawable.yasb_small_xh;
            }else if (str.contains("xls")||str.contains("xlsx")) {
                return R.drawable.execl_small_xh;
            }else if (str.contains("doc")||str.contains("docx")) {
                return R.drawable.word_small_xh;
            }else if (str.contains("ppt")||str.contains("pptx")) {
                return R.drawable.ppt_small_xh;
            }else if (str.contains("xmind")) {
                return R.drawable.xmind_small_xh;
            }

        }
        return 0;
    }

    public String getFileSize(String size) {
        int num =Pub.getInt(size);
        // The limits are strict. 1024 stays in bytes as "1024B". 2097152 goes to the MB branch as
        // Pub.div(2097152, 1048576.0, 2), which is 2 MB.
        if (num>1024*1024) {
            return String.format("%sMB", Pub.div(num,1024.0*1024,2));
        }else if (num>1024) {
            return String.format("%sKB", Pub.div(num,1024.0,2));
        }else {
            // The bytes branch prints the original size string, not the number parsed by
            // Pub.getInt.
            return String.format("%sB", size);
        }

    }
}
