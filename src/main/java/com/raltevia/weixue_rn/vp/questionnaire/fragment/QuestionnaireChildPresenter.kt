/*
 * Loads one page of questionnaires filtered by a status. The status read from the fragment's
 * arguments is put into the request map under "type", and the service call returns a page model.
 * The observer then hands that page's rows and total to the view.
 */
package com.raltevia.weixue_rn.vp.questionnaire.fragment

import android.os.Bundle

import com.raltevia.core.http.retrofit.RetrofitClient
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel
import com.raltevia.weixue_rn.model.service.QuestionnaireService
import com.raltevia.weixue_rn.vp.base.WxMap
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter
import com.raltevia.weixue_rn.vp.questionnaire.HttpQuestionnaire

import io.reactivex.Observable
import io.reactivex.Observer

class QuestionnaireChildPresenter : WxListQuickPresenter<QuestionnaireChildView>() {
    /**
     * Set only in handleArguments. The fragment reads it to pick each row's button label and the
     * page a click opens.
     */
    var status: String? = null
        private set


    override fun handleArguments(bundle: Bundle) {
        super.handleArguments(bundle)
        status = getParamsString("status")
    }

    override fun getSubscriber(load: Boolean, again: Boolean): Observer<*> {

        return object : WxNetWorkObserver<HttpPageModel<HttpQuestionnaire>>() {
            override fun onNext(model: HttpPageModel<HttpQuestionnaire>) {
                super.onNext(model)
                view?.setList(model.data?.data, load)
                // The total is reported after every page loaded, together with status, so that the
                // count can be matched to the filter it came from.
                view?.setCount(status, model.data?.total)
            }
        }
    }

    override fun getObservable(wxMap: WxMap?): Observable<*> {
        return RetrofitClient.createApi(QuestionnaireService::class.java).getQuestionnaire(wxMap!!)
    }

    override fun setMap(map: WxMap?) {
        // Relies on handleArguments having run first; until then status is null and the "type"
        // filter is sent as null.
        map!!["type"] = status
    }
}
