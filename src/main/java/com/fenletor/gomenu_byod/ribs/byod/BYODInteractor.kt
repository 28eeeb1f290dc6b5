/*
 * Drives the BYOD screen. On activation it subscribes to the exit signal and to the network and
 * battery streams, turning each value into a view model for the presenter. It then sends the table
 * token and the admin pass code once. AutoDispose ties every subscription to the interactor's
 * lifecycle, so all of them end when it resigns.
 */
package com.fenletor.gomenu_byod.ribs.byod

import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gomenu_byod.model.BYODTableToken
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus
import com.fenletor.gomenu_byod.ribs.byod.model.BYODViewModel
import com.fenletor.gomenu_byod.ribs.network_monitor.Network
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class BYODInteractor : Interactor<BYODInteractor.BYODPresenter, BYODRouter>() {

  @Inject lateinit var token: BYODTableToken
  @Inject lateinit var network: Observable<Network>
  @Inject lateinit var battery: Observable<BatteryStatus>

  @Inject
  @Named("adminPassCode")
  lateinit var adminPassCode: String

  @Inject lateinit var presenter: BYODPresenter
  @Inject lateinit var listener: Listener

  override fun didBecomeActive(savedInstanceState: Bundle?) {
    super.didBecomeActive(savedInstanceState)

    // take(1) handles only the first exit event, so onFinished runs at most once per activation.
    presenter.exit().take(1)
        .`as`(AutoDispose.autoDisposable(this))
        .subscribe {
          listener.onFinished()
        }

    // update view
    network.observeOn(Schedulers.computation())
        .map { BYODViewModel.network(it) }
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable(this))
        .subscribe { presenter.updateView(it) }

    battery.observeOn(Schedulers.computation())
        .map { BYODViewModel.batteryStatus(it) }
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable(this))
        .subscribe { presenter.updateView(it) }

    // These fixed values are pushed directly on the calling thread, once per activation.
    presenter.updateView(BYODViewModel.token(token))
    presenter.updateView(BYODViewModel.adminPassCode(adminPassCode))

  }

  override fun willResignActive() {
    super.willResignActive()
  }

  interface BYODPresenter {
    fun updateView(viewModel: BYODViewModel)
    fun exit(): Observable<Any>
  }

  interface Listener {
    fun onFinished()
  }
}
