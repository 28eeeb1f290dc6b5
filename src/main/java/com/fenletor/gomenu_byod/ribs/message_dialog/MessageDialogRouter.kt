/*
 * A plain view router tying the dialog view, interactor and component together, with no child
 * routing.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog

import com.uber.rib.core.ViewRouter

class MessageDialogRouter(view: MessageDialogView, interactor: MessageDialogInteractor, component: MessageDialogBuilder.Component) :
    ViewRouter<MessageDialogView, MessageDialogInteractor>(view, interactor, component)
