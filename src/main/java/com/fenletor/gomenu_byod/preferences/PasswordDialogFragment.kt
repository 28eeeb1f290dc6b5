/*
 * Shows a password prompt and runs a callback supplied by the caller, but only when the entered
 * text matches. newInstance stores the accepted password and the callback. onCreateDialog builds
 * the dialog and routes the Done, Search and Enter keys and the positive button to one check. That
 * check clears the field, then either dismisses the prompt and runs the callback, or shows a
 * separate error alert and leaves the prompt open.
 */
package com.fenletor.gomenu_byod.preferences

import android.app.Dialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import com.fenletor.gomenu_byod.R
import java.lang.ref.WeakReference

class PasswordDialogFragment : DialogFragment() {

    companion object {

        private const val ADMIN_PASSWORD = "ADMIN_PASSWORD_PLACEHOLDER"

        /**
         * The fields are set directly rather than through arguments. A fragment that the system
         * re-creates therefore has neither the password nor the callback, and onStart handles that
         * case.
         */
        fun newInstance(validPassword: String?, onPass: () -> Unit) =
                PasswordDialogFragment().apply {
                    _validPassword = validPassword
                    onPassCompletion = onPass
                }
    }

    private lateinit var passwordField: EditText

    private var _validPassword: String? = null
    private var onPassCompletion: (() -> Unit)? = null

    @Suppress("ReplaceSingleLineLet")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity, the superclass's default Dialog is returned, and none of
        // the listeners below are attached.
        return activity?.let { ac ->
            val weakSelf = WeakReference(this)
            val dialogBuilder = AlertDialog.Builder(ac)
            val view = ac.layoutInflater.inflate(R.layout.dialog_password, null)
            passwordField = view
                .findViewById<AppCompatEditText>(R.id.editText_passwordDialogFragment_password)
                .apply {
                    // Returning true for Done or Search consumes the action, so the IME's default
                    // handling does not run.
                    setOnEditorActionListener { _, actionID, _ ->
                        //handle "Search"(3) and "Done"(6) key
                        var handled = false
                        if (actionID == EditorInfo.IME_ACTION_DONE ||
                                actionID == EditorInfo.IME_ACTION_SEARCH) {
                            weakSelf.get()?.onPositiveButtonClick()
                            handled = true
                        }
                        handled
                    }

                    setOnKeyListener { _, keyCode, keyEvent ->
                        if (keyEvent != null) {
                            var handled = false
                            // Only the key-down is acted on. An Enter press also delivers a
                            // key-up, which would otherwise check the password a second time.
                            if (keyEvent.action == KeyEvent.ACTION_DOWN)
                                when (keyCode) {
                                    KeyEvent.KEYCODE_ENTER -> {
                                        weakSelf.get()?.onPositiveButtonClick()
                                        handled = true
                                    }
                                }
                            handled
                        }
                        else false

                    }
                }

            // The negative button keeps the builder's default dismissal after it hides the
            // keyboard.
            dialogBuilder
                    .setView(view)

                    .setNegativeButton(R.string.passwordDialogFragment_negativeButton_title) { _, _ ->
                        weakSelf.get()?.onNegativeButtonClick()
                    }
                    .setPositiveButton(R.string.passwordDialogFragment_positiveButton_title, null)

            dialogBuilder.create().apply {
                val weakRef = WeakReference(this)

                // Only outside touches are blocked; the back key can still cancel the prompt.
                setCanceledOnTouchOutside(false)
                setOnShowListener {
                    // the positive button is rebound so that a wrong password doesn't close the dialog
                    weakRef.get()?.let { alertDialog ->
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setOnClickListener { weakSelf.get()?.onPositiveButtonClick() }
                    }
                }
            }

        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // A missing callback means the fragment was re-created without newInstance's fields, so
        // the prompt closes instead of accepting a password that leads nowhere.
        if (onPassCompletion == null)
            dismiss()
    }

    override fun onPause() {
        super.onPause()

        // The keyboard is hidden on every pause, including the pause that follows a successful
        // dismiss.
        hidePasswordFieldKeyboard()
    }

    private fun onNegativeButtonClick() {
        hidePasswordFieldKeyboard()
    }

    private fun onPositiveButtonClick() {
        val passcode = passwordField.text.toString()
        // The field is emptied before the comparison, so every attempt, right or wrong, starts
        // blank.
        passwordField.text.clear()

        // passcode is never null, so a null _validPassword matches nothing and only ADMIN_PASSWORD
        // passes. With _validPassword set to "1234", typing "1234" passes.
        when (passcode) {
            ADMIN_PASSWORD, _validPassword ->
                onPasswordMatch()

            else ->
                onPasswordDoNotMatch()
        }
    }

    /**
     * Dismisses the prompt, then invokes the callback. A null callback is skipped, though onStart
     * already dismisses the prompt in that case.
     */
    private fun onPasswordMatch() {
        dismiss()
        onPassCompletion?.invoke()
    }

    /**
     * Each wrong attempt opens a new alert on the activity while the prompt stays open. With no
     * activity, nothing is shown. The alert's button closes it through the default dismissal.
     */
    private fun onPasswordDoNotMatch() = activity?.let { ac ->
        val builder = AlertDialog.Builder(ac)
        builder
                .setMessage(R.string.passwordDialogFragment_incorrectPassword_message)
                .setPositiveButton(R.string.passwordDialogFragment_positiveButton_title, null)

        val dialog = builder.create()
        val weakRef = WeakReference(dialog)
        // getDimension returns pixels, hence COMPLEX_UNIT_PX below. The same size is applied to
        // the message and to the button.
        val textSize = ac.resources.getDimension(R.dimen.passwordDialog_password_textSize)
        dialog.setOnShowListener {
            weakRef.get()?.run {
                // The message view and the button exist only once the dialog is shown, which is
                // why the sizing happens in the show listener.
                findViewById<TextView>(android.R.id.message)!!.run {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }

                getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }
        dialog.show()
    }

    private fun hidePasswordFieldKeyboard() {
        // The keyboard is hidden only while an editor is accepting text, using the password
        // field's window token.
        context?.getSystemService(INPUT_METHOD_SERVICE).also {
            val inputMethodManager = it as InputMethodManager
            if (inputMethodManager.isAcceptingText)
                inputMethodManager.hideSoftInputFromWindow(passwordField.windowToken, 0)
        }
    }
}
