/*
 * Holds one server response: message, code, payload, server time, network status and any
 * ResultException.
 */
package com.raltevia.core.cache

import com.raltevia.core.http.kt.ResultException

class BaseEntityKt<T>() {

    var message // 数据描述
            : String? = null
    var code // 数据code
            : String? = null
    var data // 数据
            : T? = null

    // 服务端返回的原始时间(秒)
    private var rawTimestamp: Long = 0
    /**
     * Stores the value as given, in seconds, and reads it back times 1000: setting 5 returns 5000.
     */
    var timestamp // 服务端当前时间
            : Long
        get() = rawTimestamp * 1000
        set(value) {
            rawTimestamp = value
        }

    //当前网络的状态
    var status: Int = -1 // as no net status,0 is success

    //网络请求是否成功
    val isNetWorkSuccess: Boolean
        get() {
            // Either check alone is enough, so code "200" with status -1 still counts as success.
            return "200" == code || status == 0
        }

    var exception: ResultException? = null

    /**
     * Prints the raw seconds value, not the getter's milliseconds, and omits data and exception.
     */
    override fun toString(): String {
        return "BaseEntity{" +
                "message='" + message + '\'' +
                ", code='" + code + '\'' +
                ", timestamp=" + rawTimestamp +
                ", status=" + status +
                '}'
    }
}
