package com.raltevia.core.http.retrofit

/**
 * Kotlin 里取 Retrofit 接口
 */
fun <T> createApi(service: Class<T>): T = RetrofitClient.createApi(service)
