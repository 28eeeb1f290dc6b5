// Stands in for com.kevincheng.logger.okhttp3.HttpLoggingInterceptor, an outside library that no
// package registry serves: okhttp's own logging-interceptor, writing through orhanobut's Logger.
package com.kevincheng.logger.okhttp3

import com.orhanobut.logger.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and response line (okhttp's BASIC level). Bodies are not logged, since
 * downloads are streamed.
 */
class HttpLoggingInterceptor : Interceptor {

    private val interceptor = okhttp3.logging.HttpLoggingInterceptor(
        okhttp3.logging.HttpLoggingInterceptor.Logger { message -> Logger.t(TAG).d(message) }
    ).setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC)

    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)

    private companion object {
        const val TAG = "OkHttp"
    }
}
