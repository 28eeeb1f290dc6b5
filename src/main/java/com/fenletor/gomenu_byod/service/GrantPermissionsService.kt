/*
 * Key constant plus a contract: listeners are added and removed, grant takes permission names, and
 * results reach listeners as a String-to-Boolean map.
 */
package com.fenletor.gomenu_byod.service

val GRANT_PERMISSIONS_SERVICE = "com.example.ribs.grant_permissions_service"

interface GrantPermissionsService {
    interface Listener {
        fun onRequestPermissionsResult(result: Map<String, Boolean>)
    }

    fun addGrantPermissionsListener(listener: Listener)
    fun removeGrantPermissionsListener(listener: Listener)
    fun grant(permissions: Array<String>)
}
