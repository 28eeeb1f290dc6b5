/*
 * Shows a battery image whose look is chosen by custom drawable states. Setting level or
 * isCharging refreshes the drawable state, which calls onCreateDrawableState. That method adds one
 * level bucket and, when charging, a charging state, both of which the byod_battery drawable can
 * match.
 */
package com.fenletor.gomenu_byod.ribs.byod.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.fenletor.gomenu_byod.R

class BatteryIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Expected in 0..100; any other value adds no level state.
     */
    var level: Int = 0
        set(level) {
            field = level
            refreshDrawableState()
        }

    var isCharging: Boolean = true
        set(isCharging) {
            field = isCharging
            refreshDrawableState()
        }

    init {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.byod_battery))
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * For example, level 35 while charging yields state_battery_40 plus state_battery_charging,
     * and two extra slots are reserved in the base array before they are merged in.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = mutableListOf<Int>()
        when (level) {
            in 0..20 -> state.add(R.attr.state_battery_20)
            in 21..40 -> state.add(R.attr.state_battery_40)
            in 41..60 -> state.add(R.attr.state_battery_60)
            in 61..80 -> state.add(R.attr.state_battery_80)
            in 81..100 -> state.add(R.attr.state_battery_100)
        }
        if (isCharging) {
            state.add(R.attr.state_battery_charging)
        }
        val states = state.toIntArray()

        // With nothing to add, the base state is returned unchanged.
        return if (state.isNotEmpty()) {
            val drawableState = super.onCreateDrawableState(extraSpace + states.size)
            View.mergeDrawableStates(drawableState, states)
            drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }
}
