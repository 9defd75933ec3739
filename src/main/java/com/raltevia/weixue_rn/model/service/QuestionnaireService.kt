/*
 * Retrofit interface that fetches the user's survey list as an RxJava Observable of paged
 * HttpQuestionnaire results, sending the WxMap entries as query parameters.
 */
package com.raltevia.weixue_rn.model.service

import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel
import com.raltevia.weixue_rn.vp.base.WxMap
import com.raltevia.weixue_rn.vp.questionnaire.HttpQuestionnaire
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface QuestionnaireService {
    @GET("/v1/user/survey/list")
    fun getQuestionnaire(@QueryMap map: WxMap): Observable<HttpPageModel<HttpQuestionnaire>>
}
