// Stands in for com.kevincheng.appextensions.Preferences, an outside library that no package
// registry serves. Only the members the app calls are here, written from the callers on Android's
// own SharedPreferences.
package com.kevincheng.appextensions

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.BoolRes
import androidx.annotation.StringRes

object Preferences {

    /**
     * The app's default SharedPreferences: the same "<package>_preferences" file that the
     * settings screens (androidx.preference) read and write.
     */
    fun get(): SharedPreferences {
        val context = App.context
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /**
     * The string saved under [key], or [def] when none is saved.
     */
    fun getString(key: String, def: String?): String? = get().getString(key, def)

    /**
     * The string saved under the key named by the string resource [key], or the string resource
     * [def] when none is saved.
     */
    fun getString(@StringRes key: Int, @StringRes def: Int): String {
        val context = App.context
        val defValue = context.getString(def)
        return get().getString(context.getString(key), defValue) ?: defValue
    }

    /**
     * The boolean saved under the key named by the string resource [key], or the bool resource
     * [def] when none is saved.
     */
    fun getBoolean(@StringRes key: Int, @BoolRes def: Int): Boolean {
        val context = App.context
        return get().getBoolean(context.getString(key), context.resources.getBoolean(def))
    }
}
