/*
 * Android view for the message dialog that also acts as the interactor's presenter. It binds its
 * title, message and button, fills the message from an ErrorMessage and exposes button clicks as
 * an Observable.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.ribs.message_dialog.util.ErrorMessage
import io.reactivex.Observable

class MessageDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MessageDialogInteractor.MessageDialogPresenter {

    @BindView(R.id.textview_messageDialog_title) lateinit var title: AppCompatTextView
    @BindView(R.id.textview_messageDialog_message) lateinit var message: AppCompatTextView
    @BindView(R.id.view_messageDialog_positiveButton) lateinit var positiveButton: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding after inflation ensures the title, message and button fields are set before the
        // interactor calls initialize or updateDialog.
        ButterKnife.bind(this)
    }

    override fun initialize() {
        title.text = context.getString(R.string.error_message_dialog_title)
    }

    override fun updateDialog(errorMessage: ErrorMessage) {
        // Each non-empty part is formatted with its own resource and kept in error, code,
        // description order. For example, an error that is set, a null code and an empty
        // description yield a single line.
        val texts = arrayListOf<String>()
        if (!errorMessage.error.isNullOrEmpty()) {
            texts.add(String.format(context.getString(R.string.message_dialog_error_format), errorMessage.error))
        }
        if (!errorMessage.code.isNullOrEmpty()) {
            texts.add(String.format(context.getString(R.string.message_dialog_error_code_format), errorMessage.code))
        }
        if (!errorMessage.description.isNullOrEmpty()) {
            texts.add(String.format(context.getString(R.string.message_dialog_description_format), errorMessage.description))
        }
        message.text = if (texts.isNotEmpty()) {
            texts.joinToString("\n")
        }
        else {
            // Used when every part is null or empty.
            context.getString(R.string.error_message_dialog_new_table)
        }
    }

    override fun positiveButtonClick(): Observable<Any> {
        // Emits on each click; the interactor limits it to the first.
        return RxView.clicks(positiveButton)
    }
}
