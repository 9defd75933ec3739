/*
 * Retrofit interface with suspend endpoints for course number statistics and course search; each
 * sends the WxMap entries as query parameters.
 */
package com.raltevia.weixue_rn.model.service

import com.raltevia.core.cache.BaseEntityKt
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel
import com.raltevia.weixue_rn.vp.base.WxMap
import com.raltevia.weixue_rn.vp.questionnaire.HttpQuestionnaire
import com.raltevia.weixue_rn.vp.user.mine.MeMainNumModel
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CourseServiceKt {
    /**
     * Returns a BaseEntityKt, so callers can pass the response straight to WxViewModel.getData.
     */
    @GET("/v1/user/course/numstat")
    suspend fun getNumStat(@QueryMap map: WxMap): BaseEntityKt<MeMainNumModel>


    @GET("/v2/user/course/search")
    suspend fun getUserSearchResult2(@QueryMap map: WxMap): HttpModel<List<HttpQuestionnaire>>
}
