/*
 * Fetches the user's course number statistics in a coroutine and posts them to mutableLiveData.
 * getUsers2 builds the query, calls getNumStat and unwraps the response through the inherited
 * getData before posting it; onCleared cancels the stored job.
 */
package com.raltevia.weixue_rn.view_model

import androidx.lifecycle.MutableLiveData
import com.raltevia.core.http.retrofit.createApi
import com.raltevia.weixue_rn.common.WxViewModel
import com.raltevia.weixue_rn.model.common.Config
import com.raltevia.weixue_rn.model.service.CourseServiceKt
import com.raltevia.weixue_rn.vp.base.WxMap
import com.raltevia.weixue_rn.vp.user.mine.MeMainNumModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyQuestionnaireViewModel:WxViewModel() {
    val mutableLiveData = MutableLiveData<MeMainNumModel>()
    private var job: Job? = null

    fun getUsers2() {
        val map = WxMap()
        // user_organization_id is added to the query only when Config returns a non-null id.
        if (Config.getUserOrganization_id() != null)
            map["user_organization_id"] = Config.getUserOrganization_id()
        // Each call overwrites job, so onCleared cancels only the most recent launch.
        job = GlobalScope.launch {
            try {
                val api = createApi(CourseServiceKt::class.java)
                val numstat = api.getNumStat(map)
                val data = getData(data = numstat, {}, {})
                mutableLiveData.postValue(data)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }
}
