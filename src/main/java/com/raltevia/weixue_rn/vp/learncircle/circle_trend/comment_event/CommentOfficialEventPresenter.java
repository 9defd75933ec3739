/*
 * Posts a comment on an official activity and tracks whether a post is in flight.
 * addActivityComment raises isPosting, builds a WxMap of contents, activity id and an optional
 * packed image entry, and sends it through LearnCircleService. Success shows a toast, sends
 * refresh notifications 3003, 3005 and 3004, then finishes the holding activity. Both success and
 * error lower isPosting, which the activity checks before allowing another post.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.comment_event;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public class CommentOfficialEventPresenter extends AppPresenter<CommentOfficialEventView> {
    /**
     * True from the start of a request until its success or error callback runs.
     */
    boolean isPosting = false;
    public void addActivityComment(HttpOfficialActivity model, String contents, List<String> image) {
        isPosting = true;
        WxMap wxMap = new WxMap();
        wxMap.put("contents",contents);
        // model must be non-null here.
        wxMap.put("activity_id",model.getActivity_id());
        // A worked example: URLs ["a","b","c"] produce image[0] = "a&image[1]=b&image[2]=c". An
        // empty or missing list adds no image key at all.
        if(Pub.isListExists(image)){
            // all image urls are joined into the image[0] value as "url0&image[1]=url1&..."
            String imageResult = "";
            for (int i = 0; i < image.size(); i++) {
                if(i == 0){
                    imageResult = imageResult + image.get(0);
                }else{
                    String imageName = String.format("image[%s]",i);
                    imageResult = imageResult+"&"+imageName+"="+image.get(i);
                }
            }
            String imageName = String.format("image[%s]",0);
            wxMap.put(imageName,imageResult);
        }
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).addActivityComment(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> httpModelHttpModel) {
                super.onSuccess(httpModelHttpModel);
                if(getHoldingActivity() != null){
                    ToastTool.showShortToast(getHoldingActivity(),"发布成功");
                    // The refresh notifications are sent before finish, so listening screens hear
                    // them while this activity still exists.
                    notifyOtherOnRefresh(3003);
                    notifyOtherOnRefresh(3005);
                    notifyOtherOnRefresh(3004);
                    getHoldingActivity().finish();
                }
                // Cleared even when no holding activity remains, so the flag cannot stay stuck.
                isPosting = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isPosting = false;
            }
        });
    }

    public boolean isPosting() {
        return isPosting;
    }

    /**
     * Lets a caller reset the flag directly, outside the request callbacks.
     */
    public void setPosting(boolean posting) {
        isPosting = posting;
    }
}
