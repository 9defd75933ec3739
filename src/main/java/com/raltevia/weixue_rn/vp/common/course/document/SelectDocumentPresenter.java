/*
 * Supplies the picker's document list and row formatting helpers. getObservable fetches
 * getDocumentList, and setMap adds no parameters. getSubscriber unwraps the page's list and runs
 * it through reChangeDate before setList. That step checks the document whose id matches the
 * "document_id" argument and fills in each local path. The remaining methods give the row icon,
 * the same-month test used for headers, and the size label.
 */
package com.raltevia.weixue_rn.vp.common.course.document;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectDocumentPresenter extends WxListQuickPresenter<SelectDocumentView> {
    /**
     * Id of the previously chosen document; when empty, reChangeDate leaves every checked flag
     * untouched.
     */
    private String documentId;

    @Override
    public void handleArguments(Bundle extras) {
        super.handleArguments(extras);
        documentId = getParamsString("document_id");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpDocument>> getSubscriber(final boolean isLoadMore, final boolean isForce) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpDocument>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpDocument> listHttpModel) {
                super.onSuccess(listHttpModel);
                if (getView() != null) {
                    // The page model's inner list is what reaches the view, after marking and path
                    // filling.
                    getView().setList(reChangeDate(listHttpModel.getData().getList()), isLoadMore, isForce);
                }
            }
        };
    }

    @Override
    protected void setMap(WxMap p) {

    }

    @Override
    protected Observable getObservable(WxMap params) {
        return RetrofitClient.createApi(CourseService.class).getDocumentList(params);
    }

    public List<HttpDocument> reChangeDate(List<HttpDocument> documents) {
        if (Pub.isListExists(documents)
                && Pub.isStringNotEmpty(documentId)) {
            for (HttpDocument document : documents) {
                // Ids are compared after Pub.getInt conversion, not as strings; each document is
                // set true or false, so only matches end up checked.
                document.setChecked(Pub.getInt(documentId) == Pub.getInt(document.getDocument_id()));
            }
        }
        if (Pub.isListExists(documents)) {
            for (HttpDocument document : documents) {
                // Runs for every document regardless of documentId; the activity uses this path to
                // hide the status label and the record button.
                document.setLocal_path(document.getDocumentMp3(document));
            }
        }
        return documents;
    }

    public int getIcon(String url) {
        if (Pub.isStringNotEmpty(url)) {
            // Uses substring tests in this order, so ".pptx", ".docx" and ".xlsx" also match. An
            // empty URL or an unmatched one falls back to the Word icon.
            if (url.contains(".ppt")) {
                return R.drawable.ppt_small_xh;
            } else if (url.contains(".doc")) {
                return R.drawable.word_small_xh;
            } else if (url.contains(".pdf")) {
                return R.drawable.pdf_small_xh;
            } else if (url.contains(".xls")) {
                return R.drawable.execl_small_xh;
            }
        }
        return R.drawable.word_small_xh;
    }

    public boolean isSeamYearAndMonth(String nowTime, String lastTime) {
        // Returns false when either time is empty, so the caller shows a header.
        if (Pub.isStringEmpty(nowTime) || Pub.isStringEmpty(lastTime)) return false;

        Date nowDate = TimeUtils.getDate(nowTime);
        Date lastDate = TimeUtils.getDate(lastTime);
        Calendar nowCalender = Calendar.getInstance();
        Calendar lastCalender = Calendar.getInstance();
        nowCalender.setTime(nowDate);
        lastCalender.setTime(lastDate);
        int nowYear = nowCalender.get(Calendar.YEAR);
        int lastYear = lastCalender.get(Calendar.YEAR);
        int nowMonth = nowCalender.get(Calendar.MONTH) + 1;
        // Only year and month are compared and the day is ignored; for example, the 3rd and the
        // 28th of the same month return true.
        int lastMonth = lastCalender.get(Calendar.MONTH) + 1;

        if (nowYear == lastYear && nowMonth == lastMonth) {
            return true;
        } else {
            return false;
        }
    }

    public String getDocumentSize(String documentSize) {
        // An unparsable size becomes 0, so the raw string is printed with "KB".
        double size = Pub.getDouble(documentSize, 0);
        if (size >= 1024) {
            // Sizes of 1024 or more are divided by 1024 through Pub.div with a scale of 0. Smaller
            // sizes print the original string unchanged, so "512" becomes "512KB".
            return String.format("%sMB", Pub.div(size, 1024, 0));
        } else {
            return String.format("%sKB", documentSize);
        }
    }
}
