/*
 * Loads a course's PPT image list and sends unlock requests for the image fragment.
 * handleArguments stores course_id, setMap adds it to the request map, getObservable builds the
 * list call, and the subscriber returned by getSubscriber adjusts the current flags before handing
 * the list to the view and asking it to scroll. unlockPPT posts one image id and reports success
 * through a callback.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class OpenCourseLiveImagePresenter extends WxListQuickPresenter<OpenCourseLiveImageView> {

    /**
     * Taken from the fragment arguments in handleArguments; it stays null until that runs.
     */
    private String course_id;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        course_id = bundle.getString("course_id");
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("course_id", course_id);
    }

    @Override
    protected Observable getObservable(WxMap maps) {
        return RetrofitClient.createApi(CourseService.class).userOnlineCoursePptList(maps);
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, final boolean isForce) {
        return new WxNetWorkObserver<HttpPageModel<VideoLiveCourseDetail.DatumBean>>() {
            @Override
            public void onSuccess(HttpPageModel<VideoLiveCourseDetail.DatumBean> courseDetailDatum) {
                List<VideoLiveCourseDetail.DatumBean> pptList = courseDetailDatum.getData().getList();
                if (Pub.isListExists(pptList)) {
                    // Walks backwards. Trailing locked images get is_current "0", and the first
                    // unlocked image found from the end gets "1", which stops the loop; earlier
                    // items keep the server's values. With [unlocked, unlocked, locked], index 2
                    // becomes "0", index 1 becomes "1", and index 0 is untouched. If all images
                    // are locked, none is set to "1".
                    for (int j = pptList.size() - 1; j >= 0; j--) {
                        VideoLiveCourseDetail.DatumBean datumBean = pptList.get(j);
                        if (BoolEnum.isTrue(datumBean.getLock())) {
                            datumBean.setIs_current("0");
                        } else {
                            datumBean.setIs_current("1");
                            break;
                        }
                    }
                }
                getView().setList(courseDetailDatum.getData().getList(), isLoadMore, isForce);
                // Called after setList so the scroll reads the flags set above.
                getView().scrollToCurrentPPT();
            }
        };
    }

    // 解锁PPT图片
    public void unlockPPT(final String pptId, final CallBack<String> callBack) {
        // The id goes under the key "id". Only onSuccess invokes the callback, always with "Y".
        WxMap maps = new WxMap();
        maps.put("id", pptId);
        doHttp(RetrofitClient.createApi(CourseService.class).userOnlineCoursePicSet(maps), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                if (callBack != null) {
                    callBack.call("Y");
                }
            }
        });
    }
}
