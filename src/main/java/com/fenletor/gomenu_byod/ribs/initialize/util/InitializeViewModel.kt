/*
 * Immutable state for the initialize screen: version name, progress text and an optional
 * interactor error.
 */
package com.fenletor.gomenu_byod.ribs.initialize.util

import com.fenletor.gomenu_byod.ribs.initialize.InitializeInteractor

data class InitializeViewModel(
    val versionName: String? = null,
    val progress: String? = null,
    val error: InitializeInteractor.Error? = null
)
