@file:JvmName("GrantPermissionsServiceKt")

package com.fenletor.gomenu_byod.service

/**
 * Service name string; registration and lookup must use this exact value.
 */
val GRANT_PERMISSIONS_SERVICE = "com.example.ribs.grant_permissions_service"
