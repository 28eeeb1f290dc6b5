package com.fenletor.gomenu_byod.ribs.initialize

import com.fenletor.gomenu_byod.core.WebAPI

/**
 * Needs retrofit built first; Retrofit creates the WebAPI implementation at runtime.
 */
fun InitializeInteractor.createWebApi(): WebAPI = retrofit.create(WebAPI::class.java)
