/*
 * Base view model whose getData runs a request block through the inherited mRepository. The block
 * posts true to httpLiveData before handleResponse3 and false after it, and getData returns the
 * result's data.
 */
package com.raltevia.weixue_rn.common

import androidx.lifecycle.MutableLiveData
import com.raltevia.core.cache.BaseEntityKt
import com.raltevia.core.common.BaseViewModel

open class WxViewModel:BaseViewModel(){
    var httpLiveData = MutableLiveData<Boolean>()
    /**
     * 挂起获取数据
     */
    protected suspend fun <T>getData(
        data: BaseEntityKt<T>,
        successBlock:(()->Unit)?=null,
        errorBlock:(()->Unit)?=null,
        isShowLoading: Boolean?=true
    ):T{
        return mRepository.callRequest2{
            // isShowLoading is nullable, so only an explicit true sends the loading posts; null or
            // false skips both.
            if (isShowLoading==true){
                httpLiveData.postValue(true)
            }
            mRepository.handleResponse3(data, successBlock, errorBlock).apply {
                if (isShowLoading==true){
                    httpLiveData.postValue(false)
                }
            }
        }.data
    }

    override fun onCleared() {
        super.onCleared()
    }
}
