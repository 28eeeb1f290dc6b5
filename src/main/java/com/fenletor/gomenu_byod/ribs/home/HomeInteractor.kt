/*
 * Drives the home screen. It turns presenter click streams into router actions that attach a table
 * dialog. When that dialog reports a table number, it calls the web API on the IO scheduler, then
 * attaches the BYOD child with the returned token or shows a message dialog. The loading consumer
 * is captured on activation and shared by the listeners, which switch it on before a request and
 * off on failure or when BYOD finishes. Coroutines run in a main scope that is cancelled on
 * resign, and a hidden ten-tap gesture requests an admin preference change.
 */
package com.fenletor.gomenu_byod.ribs.home

import android.content.Context
import com.orhanobut.logger.Logger
import com.squareup.moshi.JsonDataException
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gomenu_byod.core.WebAPI
import com.fenletor.gomenu_byod.model.LinkTableParams
import com.fenletor.gomenu_byod.model.OpenTableParams
import com.fenletor.gomenu_byod.ribs.byod.BYODInteractor
import com.fenletor.gomenu_byod.ribs.message_dialog.MessageDialogInteractor
import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogInteractor
import com.fenletor.gomenu_byod.service.PREFERENCES_SERVICE
import com.fenletor.gomenu_byod.service.PreferencesService
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class HomeInteractor : Interactor<HomeInteractor.HomePresenter, HomeRouter>(), CoroutineScope by MainScope() {
    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    @Named("adminPassCode")
    lateinit var adminPassCode: String

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var webAPI: WebAPI

    /**
     * Assigned in didBecomeActive; the listener methods read it, so calling them before activation
     * throws.
     */
    lateinit var loading: Consumer<Boolean>

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        loading = presenter.loading()
        // After one click, further clicks within 700 ms are dropped, so a fast double tap attaches
        // only one dialog.
        presenter.newTableClick()
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                router.attachTableDialog(TableDialogInteractor.Mode.NewTable)
            }
        presenter.linkTableClick()
            .throttleFirst(700, TimeUnit.MILLISECONDS)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                router.attachTableDialog(TableDialogInteractor.Mode.LinkTable)
            }
        // Ten product icon taps, all within 10 seconds of the first, request an admin preference change
        val state = BehaviorSubject.createDefault(0).toSerialized()
        presenter.productIconClick()
            .doOnNext {
                // Emitting 1 here opens a new window before this tap reaches window(), so the
                // opening tap counts as the first of the ten.
                if (state.blockingFirst() == 0) state.onNext(1)
            }
            .window(state.filter { it==1 })
            .concatMap {
                // Skip hides taps two to nine from timeout, so the ten seconds run from the
                // window's start and not between taps: ten taps in 8 s emit the tenth, while nine
                // taps followed by a pause time out.
                it.skip(9)
                    .take(1)
                    .timeout(10, TimeUnit.SECONDS)
                    .materialize()
            }
            .filter {
                it.isOnNext || it.isOnError
            }
            .doOnNext {
                // Both a tenth tap and a timeout reset the state to 0, so the next tap opens a
                // fresh window.
                state.onNext(0)
            }
            .filter {
                it.isOnNext
            }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // The cast throws if the context returns null or another type for this name.
                val service = context.getSystemService(PREFERENCES_SERVICE) as PreferencesService
                service.requestChange(adminPassCode)
            }
    }

    override fun willResignActive() {
        super.willResignActive()
        // Cancels pending requests, whose CancellationException the catch blocks do not log as
        // errors; once cancelled, later launch calls in this scope start nothing.
        cancel()
    }

    inner class TableDialogListener :
        TableDialogInteractor.Listener {
        override fun openNewTable(tableNo: String, pax: Int, time: Int) {
            // Loading stays on through a success and is cleared only on failure or in
            // BYODListener.onFinished.
            loading.accept(true)
            router.detachTableDialog()
            launch {
                // The request runs on the RxJava IO pool, and the router is touched only after
                // resuming on the main scope.
                val result = withContext(Schedulers.io().asCoroutineDispatcher()) {
                    try {
                        val params =
                            OpenTableParams(tableNo.trim().uppercase(), "cloud", "zh_hk", pax, time)
                        webAPI.openTable(params)
                    } catch (ex: Exception) {
                        if (ex is JsonDataException) {
                            val ws = StringWriter()
                            ex.printStackTrace(PrintWriter(ws))
                            Logger.d("request failed@$ws")
                        } else if (ex !is CancellationException)
                            Logger.e(ex, "request failed")
                        null
                    }
                }
                // A null result and a response without a token both lead to the message dialog;
                // for a null result all three arguments are null.
                if (result?.tableToken != null) {
                    router.attachBYOD(result.tableToken)
                } else {
                    loading.accept(false)
                    router.attachMessageDialog(result?.error, result?.errorCode, result?.errorDetail)
                }
            }
        }

        override fun linkExistingTable(tableNo: String) {
            loading.accept(true)
            router.detachTableDialog()
            launch {
                val result = withContext(Schedulers.io().asCoroutineDispatcher()) {
                    try {
                        val params = LinkTableParams(tableNo.trim().uppercase())
                        webAPI.linkTable(params)
                    } catch (ex: Exception) {
                        if (ex is JsonDataException) {
                            val ws = StringWriter()
                            ex.printStackTrace(PrintWriter(ws))
                            Logger.d("request failed@$ws")
                        } else if (ex !is CancellationException)
                            Logger.e(ex, "request failed")
                        null
                    }
                }
                if (result?.tableToken != null) {
                    router.attachBYOD(result.tableToken)
                } else {
                    loading.accept(false)
                    // Unlike the new-table path, only the error text is passed on.
                    router.attachMessageDialog(result?.error)
                }
            }
        }

        override fun onCancelled() {
            router.detachTableDialog()
        }
    }

    inner class MessageDialogListener :
        MessageDialogInteractor.Listener {
        override fun onCancelled() {
            router.detachMessageDialog()
        }

        override fun onConfirmed() {
            router.detachMessageDialog()
        }
    }

    inner class BYODListener :
        BYODInteractor.Listener {
        /**
         * Ends the loading begun by the table listeners, which stayed on while BYOD was attached.
         */
        override fun onFinished() {
            loading.accept(false)
            router.detachBYOD()
        }
    }

    /**
     * Supplied by the view: the loading indicator's consumer and the three click streams that
     * didBecomeActive subscribes to.
     */
    interface HomePresenter {
        fun loading(): Consumer<Boolean>

        fun newTableClick(): Observable<Any>

        fun linkTableClick(): Observable<Any>

        fun productIconClick(): Observable<Any>
    }
}
