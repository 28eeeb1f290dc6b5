/*
 * Router for the table dialog, holding its view, interactor and component, with no child routing.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog

import com.uber.rib.core.ViewRouter

class TableDialogRouter(
    view: TableDialogView,
    interactor: TableDialogInteractor,
    component: TableDialogBuilder.Component
) : ViewRouter<TableDialogView, TableDialogInteractor>(view, interactor, component)
