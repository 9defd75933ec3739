/*
 * Coroutine helpers for requests that return a BaseEntityKt. callRequest2 runs the call and wraps
 * its data in Result. handleResponse3 checks the reply's success flag, runs the success or error
 * block, and throws ResultException on failure.
 */
package com.raltevia.core.http.kt

import com.raltevia.core.cache.BaseEntityKt
import java.util.concurrent.CancellationException

/**
 * 协程请求：执行请求并检查回复，失败时抛出 ResultException
 */
open class BaseRepository {

    /**
     * 执行请求，取出回复里的数据；请求本身的异常（网络等）转成 ResultException
     */
    suspend fun <T> callRequest2(call: suspend () -> BaseEntityKt<T>): Result<T> {
        val response = try {
            call()
        } catch (e: ResultException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw ResultException(null, e.message)
        }
        // No success check happens here; the data is cast unchecked.
        @Suppress("UNCHECKED_CAST")
        return Result(response.data as T)
    }

    /**
     * 成功（code "200"）时回调 successBlock；否则回调 errorBlock 并抛出 ResultException
     */
    fun <T> handleResponse3(response: BaseEntityKt<T>, successBlock: (() -> Unit)?, errorBlock: (() -> Unit)?): BaseEntityKt<T> {
        if (response.isNetWorkSuccess) {
            successBlock?.invoke()
        } else {
            errorBlock?.invoke()
            val exception = ResultException(response.code, response.message)
            response.exception = exception
            throw exception
        }
        return response
    }

    /**
     * 回复里的数据
     */
    class Result<T>(val data: T)
}
