/*
 * Moshi qualifier, kept at runtime, that marks Int values carried as JSON strings.
 */
package com.fenletor.gomenu_byod.model.adapter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class IntString
