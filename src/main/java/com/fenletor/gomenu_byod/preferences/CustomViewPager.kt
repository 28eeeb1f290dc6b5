package com.fenletor.gomenu_byod.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off; pages stay reachable through the adapter's
 * titles or setCurrentItem.
 */
class CustomViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var isPagingEnabled = true

    fun setPagingEnabled(enabled: Boolean) {
        isPagingEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isPagingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isPagingEnabled && super.onTouchEvent(ev)
}
