/*
 * Attaches and detaches the root's four children and keeps one nullable reference per child, so a
 * detach acts only on a child that is attached. The monitor children have no view. Initialize and
 * Home are built against the root view, and their views are added to it or removed from it
 * together with the attach or detach.
 */
package com.fenletor.gomenu_byod.ribs.root

import com.uber.rib.core.ViewRouter
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryMonitorBuilder
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryMonitorRouter
import com.fenletor.gomenu_byod.ribs.home.HomeBuilder
import com.fenletor.gomenu_byod.ribs.home.HomeRouter
import com.fenletor.gomenu_byod.ribs.initialize.InitializeBuilder
import com.fenletor.gomenu_byod.ribs.initialize.InitializeRouter
import com.fenletor.gomenu_byod.ribs.network_monitor.NetworkMonitorBuilder
import com.fenletor.gomenu_byod.ribs.network_monitor.NetworkMonitorRouter

class RootRouter(
    view: RootView,
    interactor: RootInteractor,
    component: RootBuilder.Component,
    private val batteryMonitorBuilder: BatteryMonitorBuilder,
    private val networkMonitorBuilder: NetworkMonitorBuilder,
    private val initializeBuilder: InitializeBuilder,
    private val homeBuilder: HomeBuilder
):
    ViewRouter<RootView, RootInteractor>(view, interactor, component) {

    private var batteryMonitorRouter: BatteryMonitorRouter? = null
    private var networkMonitorRouter: NetworkMonitorRouter? = null
    private var initializeRouter: InitializeRouter? = null
    private var homeRouter: HomeRouter? = null

    /**
     * Children are detached in reverse order of attachment. Each detach does nothing for a child
     * that is absent, so calling both detachHome and detachInitialize here is harmless.
     */
    override fun willDetach() {
        super.willDetach()

        detachHome()
        detachInitialize()
        detachNetworkMonitor()
        detachBatteryMonitor()
    }

    fun attachBatteryMonitor() {
        // Expects no battery monitor to be attached already, because the field holds only the most
        // recently built child.
        val router = batteryMonitorBuilder.build()
        batteryMonitorRouter = router
        attachChild(router)
    }

    fun detachBatteryMonitor() {
        batteryMonitorRouter?.let {
            detachChild(it)
            batteryMonitorRouter = null
        }
    }

    fun attachNetworkMonitor() {
        val router = networkMonitorBuilder.build()
        networkMonitorRouter = router
        attachChild(router)
    }

    fun detachNetworkMonitor() {
        networkMonitorRouter?.let {
            detachChild(it)
            networkMonitorRouter = null
        }
    }

    fun attachInitialize() {
        val router = initializeBuilder.build(view)
        initializeRouter = router
        attachChild(router)
        // The child view goes into the root FrameLayout after attachChild, and detachInitialize
        // removes it again.
        view.addView(router.view)
    }

    fun detachInitialize() {
        initializeRouter?.let {
            detachChild(it)
            // The view is removed after detachChild and before the reference is cleared, because
            // the view is reached through that reference.
            view.removeView(it.view)
            initializeRouter = null
        }
    }

    fun attachHome() {
        val router = homeBuilder.build(view)
        homeRouter = router
        attachChild(router)
        view.addView(router.view)
    }

    fun detachHome() {
        homeRouter?.let {
            detachChild(it)
            view.removeView(it.view)
            homeRouter = null
        }
    }
}
