/*
 * Text field that keeps the caret at the end of the text and suppresses the selection UI. The init
 * block hides the selection handles through reflection, blocks the selection action mode and
 * installs an internal focus listener. Each touch down turns off the insertion controller, and
 * each move or up posts a jump to the end. Focus listeners set from outside are held weakly and
 * called by the internal listener, which also moves the caret to the end when focus is gained.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.fenletor.gomenu_byod.R
import java.lang.ref.WeakReference
import java.lang.reflect.Field

@SuppressLint("CustomViewStyleable")
class EditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                         defStyle: Int = R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyle) {

    /**
     * Only a weak reference is kept, so callers must hold their own strong reference or
     * notifications stop once the listener is collected.
     */
    private var masterOnFocusChangeListener: WeakReference<OnFocusChangeListener>? = null

    init {
        setSelectionHandle()
        setCustomSelectionActionModeCallback()
        // super is used because the override below only stores the caller's listener and would not
        // install the internal one.
        super.setOnFocusChangeListener(CustomOnFocusChangeListener())
    }

    /**
     * 1. Disable the insertion controller on touch down.
     * 2. Cursor is always at the end of text.
     *
     * Note: If move cursor to the left, the next touch will force cursor move to the end.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // Runs on every touch down, before super handles the event, rather than once at
            // creation.
            MotionEvent.ACTION_DOWN -> setInsertionDisabled()
            // Example: with text "abc", any move or up sets the selection to 3 after super has
            // placed the caret.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> moveCursorToEnd()
        }

        return super.onTouchEvent(event)
    }

    /**
     * Set selection text handle to transparent.
     */
    private fun setSelectionHandle() {
        val transparent = ColorDrawable(Color.TRANSPARENT)
        // Empty bounds give the drawable zero size, so nothing is drawn.
        transparent.bounds = Rect()

        val field: Field
        val editor: Any
        try {
            // Reflection on TextView's private editor field; any exception is swallowed and the
            // default handles stay.
            field = TextView::class.java.getDeclaredField("mEditor")
            field.isAccessible = true
            editor = field.get(this)

            // Look up all handles first so that none is replaced if one is missing
            val left = editor.javaClass.getDeclaredField("mSelectHandleLeft")
            val right = editor.javaClass.getDeclaredField("mSelectHandleRight")
            val center = editor.javaClass.getDeclaredField("mSelectHandleCenter")
            left.isAccessible = true
            right.isAccessible = true
            center.isAccessible = true
            left.set(editor, transparent)
            right.set(editor, transparent)
            center.set(editor, transparent)
        } catch (ignored: Exception) {
        }

    }

    private fun setInsertionDisabled() {
        val field: Field
        val editor: Any
        try {
            field = TextView::class.java.getDeclaredField("mEditor")
            field.isAccessible = true
            editor = field.get(this)

            // Same reflective path as setSelectionHandle; a failure leaves insertion enabled.
            val insertionControllerEnabled = editor.javaClass.getDeclaredField("mInsertionControllerEnabled")
            insertionControllerEnabled.isAccessible = true
            insertionControllerEnabled.set(editor, false)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Disable selection.
     */
    private fun setCustomSelectionActionModeCallback() {

        // Returning false from onCreateActionMode stops the action mode from starting.
        setCustomSelectionActionModeCallback(object : ActionMode.Callback {

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {}
        })
    }

    private fun moveCursorToEnd() {
        val self = this@EditText
        // Posting defers the move until after the current event is handled, so it overrides the
        // position super chose.
        post { self.text?.let { self.setSelection(it.length) } }
    }

    private class CustomOnFocusChangeListener : OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // EditText here is this class, so other views are ignored.
            if (v !is EditText) {
                return
            }

            // Called before the hasFocus check, so the outside listener hears both gaining and
            // losing focus.
            v.notifyOnFocusChanged(v, hasFocus)

            if (!hasFocus) {
                return
            }

            v.moveCursorToEnd()
        }
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        // Passing null clears the forwarded listener; the internal one stays installed.
        masterOnFocusChangeListener = if (l != null) WeakReference(l) else null
    }

    private fun notifyOnFocusChanged(editText: EditText, hasFocus: Boolean) {
        val listener = masterOnFocusChangeListener?.get()
        listener?.onFocusChange(editText, hasFocus)
    }

}
