/*
 * Shows and removes the three child RIBs that the home screen can host: a table dialog, a BYOD
 * screen and a message dialog. Each attach method first detaches any child of the same kind. It
 * then builds a new child with its builder and stores the router in that kind's field. Last, it
 * attaches the child and adds the child's view pinned to all four edges of the home view.
 * Attaching one kind never removes the other kinds, so several children can be attached at once.
 */
package com.fenletor.gomenu_byod.ribs.home

import com.kevincheng.extensions.addViewAndConstraints
import com.uber.rib.core.ViewRouter
import com.fenletor.gomenu_byod.model.BYODTableToken
import com.fenletor.gomenu_byod.ribs.byod.BYODBuilder
import com.fenletor.gomenu_byod.ribs.byod.BYODRouter
import com.fenletor.gomenu_byod.ribs.message_dialog.MessageDialogBuilder
import com.fenletor.gomenu_byod.ribs.message_dialog.MessageDialogRouter
import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogBuilder
import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogInteractor
import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogRouter

class HomeRouter(
        view: HomeView,
        interactor: HomeInteractor,
        component: HomeBuilder.Component,
        private val tableDialogBuilder: TableDialogBuilder,
        private val byodBuilder: BYODBuilder,
        private val messageDialogBuilder: MessageDialogBuilder
) : ViewRouter<HomeView, HomeInteractor>(view, interactor, component) {

    /**
     * Each field holds the attached child of that kind, or null; attach sets it and detach clears
     * it, so each kind has at most one child at a time.
     */
    private var tableDialogRouter: TableDialogRouter? = null
    private var byodRouter: BYODRouter? = null
    private var messageDialogRouter: MessageDialogRouter? = null

    /**
     * Children still attached when the home RIB goes away are torn down here; a detach method
     * whose field is already null does nothing.
     */
    override fun willDetach() {
        super.willDetach()
        detachTableDialog()
        detachBYOD()
        detachMessageDialog()
    }

    fun attachTableDialog(mode: TableDialogInteractor.Mode) {
        // Detaching first means a repeated call replaces the current table dialog instead of
        // adding a second one.
        detachTableDialog()

        val router = tableDialogBuilder.build(view, mode)
                .also { tableDialogRouter = it }

        attachChild(router)
        // The child's view is constrained to every edge of the home view, so it covers the whole
        // home view.
        view.addViewAndConstraints(router.view) {
            leftToLeftOf(router.view, view)
            topToTopOf(router.view, view)
            rightToRightOf(router.view, view)
            bottomToBottomOf(router.view, view)
        }
    }

    fun detachTableDialog() {
        tableDialogRouter?.let {
            detachChild(it)
            // Both the child router and its view are removed before the field is cleared, so a
            // second call finds null and does nothing.
            view.removeView(it.view)

            tableDialogRouter = null
        }
    }

    fun attachBYOD(token: BYODTableToken) {
        // The same replace-first rule as the table dialog applies, so a new token swaps in a fresh
        // BYOD child.
        detachBYOD()

        val router = byodBuilder.build(view, token)
                .also { byodRouter = it }

        attachChild(router)
        view.addViewAndConstraints(router.view) {
            leftToLeftOf(router.view, view)
            topToTopOf(router.view, view)
            rightToRightOf(router.view, view)
            bottomToBottomOf(router.view, view)
        }
    }

    fun detachBYOD() {
        byodRouter?.let {
            detachChild(it)
            view.removeView(it.view)

            byodRouter = null
        }
    }

    /**
     * All three texts are optional and are passed to the builder as given, null included.
     */
    fun attachMessageDialog(error: String? = null, code: String? = null, description: String? = null) {
        detachMessageDialog()

        val router = messageDialogBuilder.build(view, error, code, description)
                .also { messageDialogRouter = it }

        attachChild(router)
        view.addViewAndConstraints(router.view) {
            leftToLeftOf(router.view, view)
            topToTopOf(router.view, view)
            rightToRightOf(router.view, view)
            bottomToBottomOf(router.view, view)
        }
    }

    fun detachMessageDialog() {
        // Undoes attachMessageDialog in the same order as the other detach methods: router, then
        // view, then field.
        messageDialogRouter?.let {
            detachChild(it)
            view.removeView(it.view)

            messageDialogRouter = null
        }
    }
}
