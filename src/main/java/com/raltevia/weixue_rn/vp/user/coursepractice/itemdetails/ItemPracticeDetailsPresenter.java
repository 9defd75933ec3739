/*
 * Loads one practice from the server and passes it to the view. It also turns the practice's
 * question list into the pager's tab labels and child fragments, and holds the factory that packs
 * the arguments ItemPracticeDetailsFragment reads. getPracticeOne is started from the fragment's
 * onRefresh. setPracticeDetail then calls getLabls and getFragments with the same list, so labels
 * and pages line up by index.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.itemdetails;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class ItemPracticeDetailsPresenter extends AppPresenter<ItemPracticeDetailsView> {

    /**
     * These keys must match the fragment's getParamsFromBundle. "question_id" is not set here, so
     * the initial page is the statue index.
     */
    public static ItemPracticeDetailsFragment newInstance(String practiceId, int statue, String courseId, String title){
        Bundle bundle = new Bundle();
        bundle.putString("practice_id", practiceId);
        bundle.putInt("status", statue);
        bundle.putString("course_id", courseId);
        bundle.putString("title", title);
        ItemPracticeDetailsFragment itemPracticeDetailsFragment = new ItemPracticeDetailsFragment();
        itemPracticeDetailsFragment.setArguments(bundle);
        return itemPracticeDetailsFragment;
    }

    /**
     * 大题练习详情
     *
     * @param practiceId
     */
    public void getPracticeOne(String practiceId) {
        WxMap map = new WxMap();
        map.put("practice_id",practiceId);
        // The Observable from PracticeService goes to doHttp together with an observer whose
        // onSuccess receives the parsed response.
        Observable observable = RetrofitClient.createApi(PracticeService.class).getPracticeOne(map);
        doHttp(observable, new WxNetWorkObserver<HttpModel<HttpPracticeDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpPracticeDetail> httpModel) {
                // Only the success path reaches the view from here.
                getView().setPracticeDetail(httpModel.getData());
            }
        });
    }

    /**
     * Produces one title per question, in list order; a null list yields an empty list. For
     * example, two questions give two labels for the two pages built by getFragments.
     */
    public List<String> getLabls(List<HttpQuestion> list) {
        List labls = new ArrayList();
        if (list == null) {
            return labls;
        }
        for (HttpQuestion httpQuestion : list) {
            labls.add(httpQuestion.getTitle());
        }
        return labls;
    }

    /**
     * Creates one ItemPracticeFragment per question in the same order as getLabls, each carrying
     * courseId, the question id and the question itself.
     */
    public List<Fragment> getFragments(String courseId, List<HttpQuestion> list) {
        List fragmentList = new ArrayList();
        if (list == null) {
            return fragmentList;
        }
        for (HttpQuestion httpQuestion : list) {
            fragmentList.add(ItemPracticePresenter.newInstance(courseId, httpQuestion.getQuestion_id(), httpQuestion));
        }
        return fragmentList;
    }
}
