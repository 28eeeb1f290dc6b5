// Stands in for the ConstraintLayout part of com.kevincheng.extensions, an outside library that no
// package registry serves. Only what the app calls is here, on androidx ConstraintLayout's own
// layout params (the fields a ConstraintSet connect writes). A ConstraintSet applied to the whole
// layout is not used: it needs an id on every child and resets the other children's margins.
package com.kevincheng.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Adds [view] to this layout, keeping its own size and margins, and applies the constraints that
 * [constraints] connects.
 */
fun ConstraintLayout.addViewAndConstraints(view: View, constraints: Constraints.() -> Unit) {
    addView(view)
    Constraints(this).constraints()
}

/**
 * The constraints of [addViewAndConstraints]: each connects one side of a child to the same side
 * of a target, the target being the layout itself (its parent side) or a sibling. A sibling
 * without an id is given one.
 */
class Constraints internal constructor(private val constraintLayout: ConstraintLayout) {

    fun leftToLeftOf(view: View, target: View) = update(view) { leftToLeft = idOf(target) }

    fun topToTopOf(view: View, target: View) = update(view) { topToTop = idOf(target) }

    fun rightToRightOf(view: View, target: View) = update(view) { rightToRight = idOf(target) }

    fun bottomToBottomOf(view: View, target: View) = update(view) { bottomToBottom = idOf(target) }

    private fun idOf(target: View): Int = when {
        target === constraintLayout -> ConstraintLayout.LayoutParams.PARENT_ID
        else -> {
            if (target.id == View.NO_ID) {
                target.id = View.generateViewId()
            }
            target.id
        }
    }

    private fun update(view: View, change: ConstraintLayout.LayoutParams.() -> Unit) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.change()
        params.validate()
        // Setting the params again asks the layout to measure its children anew.
        view.layoutParams = params
    }
}
