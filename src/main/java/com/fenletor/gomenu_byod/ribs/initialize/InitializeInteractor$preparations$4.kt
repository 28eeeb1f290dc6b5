package com.fenletor.gomenu_byod.ribs.initialize

import com.kevincheng.logger.okhttp3.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Reads webServerUrl and moshi from the interactor, so both must be set before this runs.
 */
fun InitializeInteractor.createRetrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(webServerUrl)
    .client(OkHttpClient.Builder()
        .addNetworkInterceptor(HttpLoggingInterceptor())
        .build()
    )
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .build()
