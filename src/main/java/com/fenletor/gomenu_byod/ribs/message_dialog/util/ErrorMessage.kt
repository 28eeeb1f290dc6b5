package com.fenletor.gomenu_byod.ribs.message_dialog.util

/**
 * What the message dialog shows: each part is optional.
 */
data class ErrorMessage(val error: String?, val code: String?, val description: String?)
