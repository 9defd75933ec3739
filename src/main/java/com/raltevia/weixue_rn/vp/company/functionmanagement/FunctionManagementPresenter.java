/*
 * Sends function-status changes and status queries for a function index to the course service.
 * changeFunction sends the index and the new status. On success it posts an app-wide event
 * carrying the status string the caller sent and an integer code; it does not update the view.
 * checkFunction asks for the current status of one index and passes the view a boolean together
 * with that same index, so the view can tell which row the answer belongs to.
 */
package com.raltevia.weixue_rn.vp.company.functionmanagement;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class FunctionManagementPresenter extends AppPresenter<FunctionManagementView>{
    public void changeFunction(String index, final String status)
    {
        WxMap map = new WxMap();
        map.put("index", index);
        map.put("status", status);
        // The event is built only after the server accepts the change, and it carries the status
        // the caller sent rather than one read back from the response.
        doHttp(RetrofitClient.createApi(CourseService.class).changeFunction(map), new WxNetWorkObserver<HttpModel>(){
            @Override
            public void onSuccess(HttpModel model)
            {
                super.onSuccess(model);
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(String.class, status);
                event.putParam(Integer.class, Integer.valueOf(2051));
                EventWrapper.post(event);
            }
        });
    }
    public void checkFunction(final String index)
    {
        WxMap map = new WxMap();
        map.put("index", index);
        doHttp(RetrofitClient.createApi(CourseService.class).checkFunction(map), new WxNetWorkObserver<HttpModel<WxMap>>(){
            @Override
            public void onSuccess(HttpModel<WxMap> model)
            {
                super.onSuccess(model);
                // The "status" string becomes a boolean through BoolEnum.isTrue, and the final
                // index passes on the index that was queried.
                String status = model.getData().get("status");
                getView().setFunctionStatus(BoolEnum.isTrue(status), index);
            }
        });
    }
}
