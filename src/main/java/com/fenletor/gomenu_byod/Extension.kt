/*
 * Top-level helpers: one reads a color from the current theme, the others normalize server
 * addresses by adding a scheme or dot prefix, or by swapping the final numeric segment.
 */
package com.fenletor.gomenu_byod

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true,
) = theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    .run { typedValue.data }

fun convertToFullUrlPath(url: String): String {
    return if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
}

fun setDefaultIP(defaultIp: String): String {
    return if (defaultIp.startsWith(".")) defaultIp else ".${defaultIp}"
}

fun convertAutoDetectIP(url: String, defaultIp: String): String {
    return url.replaceFirst(Regex("\\.[0-9]+$"), defaultIp)
}
