/*
 * Backs the local course-document list and two document requests. getAllFiles scans the current
 * customer's document folder on the device and turns each non-empty file into a FileInfoBean,
 * taking its status from the caller's map. It sorts the list, hands it to the view and posts the
 * count on a LiveDataBus channel. saveFile registers a document with the server and reports its
 * document_id through a callback. queryCourseDocumentStatus asks the server for a document's
 * status and calls back when transcoding has moved on.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import android.content.Context;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.user.homepage.localfile.FileInfoBean;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LocalDocuPresenter extends WxListQuickPresenter<LocalDocuView> {

    Context context;

    public LocalDocuPresenter(Context context) {
        this.context = context;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean showLoading, boolean isRefresh) {
        return null;
    }

    /**
     * callBack gets the document_id only when the reply carries a non-empty one. A success with no
     * data or an empty id calls back with null, as a failed save does.
     */
    public void saveFile(String title, String src, String document_size, String task_id, CallBack<String> callBack) {
        WxMap map = new WxMap();
        map.put("title", title);
        map.put("url", src);
        map.put("document_size", document_size);
        map.put("task_id", task_id);
        // Sends the title, source url, size and task_id to the save-document endpoint; onSuccess
        // expects the reply's data map to carry document_id.
        doHttpNoLoading(RetrofitClient.createApi(ApiService.class).v1courseSaveDocument(map), new AppPresenter<LocalDocuView>.WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                if (wxMapHttpModel.getData() == null) {
                    callBack.call(null);
                    return;
                }
                WxMap httpData = wxMapHttpModel.getData();
                if (Pub.isStringNotEmpty(httpData.get("document_id"))) {
                    callBack.call(httpData.get("document_id"));
                } else {
                    callBack.call(null);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then callBack gets null, so a caller waiting on
                // callBack hears back on failure as well as on success.
                super.onError(e);
                callBack.call(null);
            }
        });
    }

    /**
     * map, when given, maps a file name to its status value; files not in it keep FileInfoBean's
     * default status. Only files that exist and have a length above zero are listed, so a
     * zero-byte file is skipped.
     */
    public void getAllFiles(Map<String, String> map) {
        // Files live in a per-customer folder, the document path with the customer id appended, so
        // switching customers shows a different set.
        List<File> fileBeans = FileTool.listAllFilesInfo(AppStorage.getDocumentPath() + Config.getCustomer_id(), null);
        List<FileInfoBean> files = new ArrayList<>();
        if (Pub.isListExists(fileBeans)) {
            for (int i = 0; i < fileBeans.size(); i++) {
                File mfileBean = fileBeans.get(i);
                if (mfileBean == null) {
                    continue;
                }
                if (!mfileBean.exists() || TextUtils.isEmpty(mfileBean.getAbsolutePath()) || mfileBean.length() <= 0) {
                    continue;
                }


                long modifyTime = mfileBean.lastModified();//最后修改时间
                String createTime = DateUtil.formatUnixTime(modifyTime, "yyyy-MM-dd HH:mm:ss");
                String fileName = mfileBean.getName();
                long fileLength = mfileBean.length();//文件大小

                FileInfoBean fileBean = new FileInfoBean();
                fileBean.setFileName(fileName);
                fileBean.setLastModified(modifyTime);
                fileBean.setAbsolutePath(mfileBean.getAbsolutePath());
                fileBean.setCreateTime(createTime);
                fileBean.setFileLength(String.valueOf(fileLength));
                fileBean.setUseCheck(false);
                // Lookup is by bare file name (getName), not by full path.
                if (map != null && map.containsKey(fileName)) {
                    fileBean.setStatus(Pub.getInt(map.get(fileName)));
                }

                files.add(fileBean);
            }
        }
        // Nothing is shown or posted once the view has detached. The count is posted as "0;"
        // followed by the number of listed files, e.g. three scanned files with one empty gives
        // "0;2".
        if (getView() != null) {
            if (Pub.isListExists(files)) {
                Collections.sort(files);
            }
            getView().setList(files);
            LiveDataBus.get().with("COURSE_DOCUMENT_COUNT").postValue("0;" + files.size());
        }
    }


    /**
     * callBack only ever receives true, and only when the reply's status is non-zero; a zero
     * status, missing data or an error produce no callback at all, so a caller must not wait for a
     * false result.
     */
    public void queryCourseDocumentStatus(String document_id, CallBack<Boolean> callBack) {
        WxMap map = new WxMap();
        map.put("document_id", document_id);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).queryCourseDocumentStatus(map), new AppPresenter<LocalDocuView>.WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                if (wxMapHttpModel.getData() == null) {
                    return;
                }
                if (Pub.getInt(wxMapHttpModel.getData().get("status")) != 0) {
                    callBack.call(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

}
