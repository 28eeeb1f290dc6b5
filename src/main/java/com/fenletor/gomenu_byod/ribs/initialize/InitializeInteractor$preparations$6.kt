package com.fenletor.gomenu_byod.ribs.initialize

import com.fenletor.gomenu_byod.core.ObjectMapper

/**
 * Reuses the interactor's moshi, so the same adapters apply here.
 */
fun InitializeInteractor.createObjectMapper(): ObjectMapper = ObjectMapper(moshi)
