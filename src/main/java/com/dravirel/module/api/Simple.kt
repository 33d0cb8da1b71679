package com.dravirel.module.api

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * A Retrofit call of Market and LegacyMarket: process() sends it and hands the body, or the
 * failure, to the callback (an HTTP error status is a failure with no body), on the Retrofit's
 * callback executor (RetrofitUtil's is the main thread) where it has one.
 */
class Simple<T>(private val call: Call<T>, private val executor: Executor? = null) {

    fun process(callback: (T?, Throwable?) -> Unit) {
        fun answer(body: T?, failure: Throwable?) = executor?.execute { callback(body, failure) } ?: callback(body, failure)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) answer(response.body(), null)
                else answer(null, HttpException(response))
            }

            override fun onFailure(call: Call<T>, t: Throwable) = answer(null, t)
        })
    }

    /** Lets Retrofit interfaces return Simple<T>. */
    class AdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Simple::class.java) return null
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Simple<Any>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Simple<Any> = Simple(call, retrofit.callbackExecutor())
            }
        }
    }
}
