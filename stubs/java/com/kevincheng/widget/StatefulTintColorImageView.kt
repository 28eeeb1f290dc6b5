// Stands in for com.kevincheng.widget.StatefulTintColorImageView, an outside library that no
// package registry serves. The app calls nothing of its own on it, so it is a plain
// AppCompatImageView, whose tint (app:tint, a color state list) already follows the view's state.
package com.kevincheng.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class StatefulTintColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
