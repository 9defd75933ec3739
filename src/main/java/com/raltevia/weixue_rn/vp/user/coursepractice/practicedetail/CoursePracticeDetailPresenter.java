/*
 * Network and data-shaping logic for the course practice detail screen. It fetches a user's or a
 * company's practice list and pushes it to the view. View-count and like/unlike calls, on success,
 * update the text and image views passed in. Helpers derive pager labels, page fragments, the
 * start index and selection flags from one practice list. Labels and fragments keep the list's
 * order, so page i matches label i.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.os.Bundle;
import android.widget.ImageView;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice.ScoringPracticeListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class CoursePracticeDetailPresenter extends AppPresenter<CoursePracticeDetailView> {

    /**
     * The model travels as a Serializable under the key the fragment's getParamsFromBundle reads
     * back.
     */
    public static CoursePracticeDetailFragment newInstance(PracticeDetailModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PracticeDetailModel", model);
        CoursePracticeDetailFragment fragment = new CoursePracticeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Records a view of a question; the response is not used.
     */
    public void addPv(String question_id) {
        doHttp(RetrofitClient.createApi(PracticeService.class).addPv(question_id), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> httpModel) {

            }
        });
    }

    /**
     * Both view overloads get the same list. The first gets is_self turned into a boolean by
     * BoolEnum.isTrue, and the second gets the button type and customer.
     */
    public void getPracticeDetail(String practice_id, String course_id, String self_customer_id) {
        doHttp(RetrofitClient.createApi(PracticeService.class).getPracticeDetail(practice_id, course_id, self_customer_id), new WxNetWorkObserver<HttpHasStatusPageModel<HttpPracticeDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpPracticeDetail> httpModel) {
                getView().setPracticeDetail(httpModel.getData().getList(), BoolEnum.isTrue(httpModel.getData().getIs_self()));
                getView().setPracticeDetail(httpModel.getData().getList(), httpModel.getData().getButton_type(), httpModel.getData().getCustomer());
            }
        });
    }

    /**
     * Unlike getPracticeDetail, this takes no practice id and calls only the boolean overload.
     */
    public void getCompanyPracticeDetail(String course_id, String self_customer_id) {
        doHttp(RetrofitClient.createApi(PracticeService.class).getCompanyPracticeDetail(course_id, self_customer_id), new WxNetWorkObserver<HttpHasStatusPageModel<HttpPracticeDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpPracticeDetail> httpModel) {
                getView().setPracticeDetail(httpModel.getData().getList(), BoolEnum.isTrue(httpModel.getData().getIs_self()));
            }
        });
    }

    /**
     * response must be non-null, because its id is read to build the request. On success the count
     * is read back from the text view and raised by one, for example "12" becomes "13", and the
     * like icon is selected.
     */
    public void addSupport(HttpResponse response, WxTextView mLikeNum, ImageView likeImage) {
        doHttp(RetrofitClient.createApi(PracticeService.class).getPracticeSupport(response.getResponse_id()), new BaseNetWorkObserver<HttpModel>() {
            @Override
            protected BaseView getAttachedView() {
                return CoursePracticeDetailPresenter.this.getView();
            }

            @Override
            public void onSuccess(HttpModel httpModel) {
                if (response != null) {
                    response.setSupport_status("Y");
                }
                int num = Pub.getInt(mLikeNum.getText().toString().trim());
                num++;
                mLikeNum.setText(num + "");
                likeImage.setSelected(true);
            }
        });
    }

    /**
     * Lowers the displayed count by one but never below zero: "1" and "0" both end as "0". The
     * status becomes N and the icon is deselected.
     */
    public void unSupport(HttpResponse response, WxTextView mLikeNum, ImageView likeImage) {
        doHttp(RetrofitClient.createApi(PracticeService.class).getPracticeUnSupport(response.getResponse_id()), new BaseNetWorkObserver<HttpModel>() {
            @Override
            protected BaseView getAttachedView() {
                return CoursePracticeDetailPresenter.this.getView();
            }

            @Override
            public void onSuccess(HttpModel httpModel) {
                if (response != null) {
                    response.setSupport_status("N");
                }
                int num = Pub.getInt(mLikeNum.getText().toString().trim());
                num--;
                if (num <= 0) {
                    mLikeNum.setText("0");
                } else {
                    mLikeNum.setText(num + "");
                }
                likeImage.setSelected(false);
            }
        });
    }

    /**
     * Returns the index of the first row whose id equals practiceId, comparing both as ints from
     * Pub.getInt. For ids [3, 7, 9] and "7" it returns 1. An empty id, a null list or no match all
     * give 0, the same as a match on the first row.
     */
    public int getPracticeNum(List<HttpPracticeDetail> rows, String practiceId) {

        if (Pub.isStringNotEmpty(practiceId) && rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                HttpPracticeDetail datum = rows.get(i);
                if (Pub.getInt(practiceId) == Pub.getInt(datum.getPractice_id())) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * Changes the given list in place and returns it; a null list gives a new empty list. With no
     * practice id, only the first item is marked selected and the other flags are left as they
     * were. Otherwise every flag is cleared, and each item with a matching id is selected, so
     * duplicate ids select several items.
     */
    public List<HttpPracticeDetail> getPracticeData(List<HttpPracticeDetail> data, String practiceId) {
        if (data == null) {
            return new ArrayList<>();
        }
        if (Pub.isStringEmpty(practiceId)) {
            if (!data.isEmpty()) {
                data.get(0).setSelected(true);
            }
        } else {
            for (HttpPracticeDetail datum : data) {
                datum.setSelected(false);
                if (Pub.getInt(datum.getPractice_id()) == Pub.getInt(practiceId)) {
                    datum.setSelected(true);
                }
            }
        }
        return data;
    }

    /**
     * Selects only the item at position and clears the rest; a position out of range selects none.
     * Returns a new list holding the same objects, and list must be non-null.
     */
    public List<HttpQuestion> getQuestionList(List<HttpQuestion> list, int position) {
        List<HttpQuestion> data = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
            if (i == position) {
                list.get(i).setSelected(true);
            }
            data.add(list.get(i));
        }
        return data;
    }



    /**
     * Labels follow the data order, one per practice, so they line up with getFragmentList's
     * pages.
     */
    public List<String> getLables(List<HttpPracticeDetail> data) {
        List<String> labels = new ArrayList<>();

        if (data == null) {
            return labels;
        }

        for (HttpPracticeDetail datum : data) {
            labels.add(datum.getTitle());
        }
        return labels;
    }

    /**
     * Changes each practice before wrapping it in a page. The self flag is forced false when the
     * model hides self practice, and otherwise comes from isSelf. The model's question id is
     * copied onto each practice, so mModel must be non-null whenever data is.
     */
    public List<PracticeDetailFragment> getFragmentList(List<HttpPracticeDetail> data, boolean isSelf, PracticeDetailModel mModel) {

        List<PracticeDetailFragment> practiceDetailFragments = new ArrayList<>();

        if (data == null) {
            return practiceDetailFragments;
        }

        for (HttpPracticeDetail datum : data) {
            if (mModel.isHidSelfPractice()) {
                datum.setSelf(false);
            } else {
                datum.setSelf(isSelf);
            }
            datum.setQuestion_id(mModel.getQuestionId());
            practiceDetailFragments.add(PracticeDetailPresenter.newInstance((datum)));
        }

        return practiceDetailFragments;
    }

    /**
     * Company pages always get self set to false and the question id that is passed in.
     */
    public List<ScoringPracticeListFragment> getCompanyFragmentList(List<HttpPracticeDetail> datas, String question_id) {
        List<ScoringPracticeListFragment> fragments = new ArrayList<>();

        if (datas == null) {
            return fragments;
        }

        for (HttpPracticeDetail datum : datas) {
            datum.setSelf(false);
            datum.setQuestion_id(question_id);
            fragments.add(ScoringPracticeListFragment.newInstance((datum)));
        }
        return fragments;
    }

}
