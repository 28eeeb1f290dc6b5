/*
 * Declares the Retrofit endpoints: streaming GETs for a raw file, a config.json or an
 * app-version.json under a given path, and POSTs that link or open a table. Every call is a
 * suspend function, so callers must run inside a coroutine.
 */
package com.fenletor.gomenu_byod.core

import com.fenletor.gomenu_byod.model.AppVersionConfig
import com.fenletor.gomenu_byod.model.GoMenuConfig
import com.fenletor.gomenu_byod.model.LinkTableParams
import com.fenletor.gomenu_byod.model.LinkTableResponse
import com.fenletor.gomenu_byod.model.OpenTableParams
import com.fenletor.gomenu_byod.model.OpenTableResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface WebAPI {

    /**
     * encoded = true leaves slashes in filePath unescaped, so one argument can span several path
     * segments.
     */
    @Streaming
    @GET("{filePath}")
    suspend fun downloadFile(@Path(value = "filePath", encoded = true) filePath: String): ResponseBody

    @Streaming
    @GET("{filePath}/config.json")
    suspend fun goMenuConfig(@Path(value = "filePath", encoded = true) filePath: String): GoMenuConfig

    @Streaming
    @GET("{filePath}/app-version.json")
    suspend fun appVersionConfig(@Path(value = "filePath", encoded = true) filePath: String): AppVersionConfig

    /**
     * The leading slash makes this path resolve from the host root, not from the base URL's path.
     */
    @POST("/api/byod/link-table")
    suspend fun linkTable(@Body params: LinkTableParams): LinkTableResponse

    @POST("/api/byod/open-table")
    suspend fun openTable(@Body params: OpenTableParams): OpenTableResponse
}
