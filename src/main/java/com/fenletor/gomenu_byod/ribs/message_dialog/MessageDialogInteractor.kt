/*
 * Drives the message dialog. Once active, it has the view set its title and message from the
 * injected ErrorMessage, then reports the first positive-button click to the parent listener.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gomenu_byod.ribs.message_dialog.util.ErrorMessage
import io.reactivex.Observable
import javax.inject.Inject

class MessageDialogInteractor : Interactor<MessageDialogInteractor.MessageDialogPresenter, MessageDialogRouter>() {
    /**
     * These fields are filled by component injection; because they are lateinit, reading them
     * before injection throws.
     */
    @Inject lateinit var presenter: MessageDialogPresenter
    @Inject lateinit var listener: Listener
    @Inject lateinit var errorMessage: ErrorMessage

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        with(presenter) {
            initialize()
            updateDialog(errorMessage)
        }
        // take(1) ends the stream after the first click, so onConfirmed fires at most once;
        // AutoDispose disposes the subscription when the interactor deactivates.
        presenter
            .positiveButtonClick()
            .take(1)
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe { listener.onConfirmed() }

    }

    interface Listener {
        fun onConfirmed()
        fun onCancelled()
    }

    interface MessageDialogPresenter {
        fun initialize()
        fun updateDialog(errorMessage: ErrorMessage)
        fun positiveButtonClick(): Observable<Any>
    }
}
