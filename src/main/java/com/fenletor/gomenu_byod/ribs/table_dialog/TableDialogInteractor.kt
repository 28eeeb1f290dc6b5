/*
 * Tracks what the user types into the dialog's three fields and reports the result to the
 * listener. Confirming calls the listener according to the mode, and cancelling calls onCancelled.
 * didBecomeActive initializes the presenter with the mode first, then subscribes to every stream,
 * and AutoDispose ties each subscription to this interactor's lifetime. The private fields are
 * written only by the text streams and read by the confirm filter, so a click sees the latest
 * text. take(1) lets each button reach the listener at most once.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog

import com.jakewharton.rxbinding2.InitialValueObservable
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gomenu_byod.ribs.table_dialog.util.TableDialogViewModel
import io.reactivex.Observable
import javax.inject.Inject

class TableDialogInteractor : Interactor<TableDialogInteractor.TableDialogPresenter, TableDialogRouter>() {
    @Inject
    lateinit var presenter: TableDialogPresenter

    @Inject
    lateinit var listener: Listener

    @Inject
    lateinit var mode: Mode

    /**
     * Empty and zero defaults keep confirm rejected until a table number is typed, plus positive
     * pax and time when in NewTable mode.
     */
    private var tableNo: String = ""
    private var pax: Int = 0
    private var time: Int = 0

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        presenter.initialize(TableDialogViewModel(mode))
        
        // skip(1) drops the current text sent on subscribe. A cleared field counts as empty or zero,
        // so the confirm filter below rejects it again.
        presenter.tableNo()
            .skip(1)
            .map { it.toString() }
            .`as`(autoDisposable(this))
            .subscribe { tableNo = it }

        // Blank or non-numeric text becomes 0, so "abc" gives 0 and "4" gives 4. A 0 later fails
        // the pax > 0 check.
        presenter.pax()
            .skip(1)
            .map { it.toString().toIntOrNull() ?: 0 }
            .`as`(autoDisposable(this))
            .subscribe { pax = it }

        presenter.time()
            .skip(1)
            .map { it.toString().toIntOrNull() ?: 0 }
            .`as`(autoDisposable(this))
            .subscribe { time = it }

        // Only the first cancel click reaches the listener, and later clicks are ignored.
        presenter.negativeButtonClick()
            .take(1)
            .`as`(autoDisposable(this))
            .subscribe { listener.onCancelled() }

        // The filter sits before take(1), so rejected clicks do not use up the single allowed
        // confirm. For example, tableNo "12", pax 0 and time 30 is rejected in NewTable mode but
        // accepted in LinkTable mode, where only the table number is required.
        presenter.positiveButtonClick()
            .filter { tableNo.isNotEmpty() && (pax > 0 && time > 0 || mode == Mode.LinkTable) }
            .take(1)
            .`as`(autoDisposable(this))
            .subscribe {
                when (mode) {
                    Mode.NewTable -> listener.openNewTable(
                        tableNo,
                        pax,
                        time
                    )
                    // In LinkTable mode pax and time are ignored even if they hold values.
                    Mode.LinkTable -> listener.linkExistingTable(
                        tableNo
                    )
                }
            }
    }

    interface TableDialogPresenter {
        fun initialize(viewModel: TableDialogViewModel)

        fun tableNo(): InitialValueObservable<CharSequence>
        fun pax(): InitialValueObservable<CharSequence>
        fun time(): InitialValueObservable<CharSequence>
        fun negativeButtonClick(): Observable<Any>
        fun positiveButtonClick(): Observable<Any>
    }

    interface Listener {
        fun openNewTable(tableNo: String, pax: Int, time: Int)
        fun linkExistingTable(tableNo: String)
        fun onCancelled()
    }

    enum class Mode {
        NewTable, LinkTable
    }
}
