/*
 * Builds the root RIB: it inflates a RootView from a layout, creates the interactor, and hands
 * both to a Dagger component together with the parent component and the activity; that component
 * then produces the router. The module gives the router four child builders, and each of them
 * takes this same component as its parent, so all children share the root-scoped Components object
 * and the network and battery relays. The relays stay in root scope and are handed out as
 * read-only Observables. The interactor's inner listener classes are provided so the monitor and
 * initialize children can report back up.
 */
package com.fenletor.gomenu_byod.ribs.root

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.RibActivity
import com.uber.rib.core.ViewBuilder
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.core.Components
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryMonitorBuilder
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryMonitorInteractor
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus
import com.fenletor.gomenu_byod.ribs.home.HomeBuilder
import com.fenletor.gomenu_byod.ribs.initialize.InitializeBuilder
import com.fenletor.gomenu_byod.ribs.initialize.InitializeInteractor
import com.fenletor.gomenu_byod.ribs.network_monitor.Network
import com.fenletor.gomenu_byod.ribs.network_monitor.NetworkMonitorBuilder
import com.fenletor.gomenu_byod.ribs.network_monitor.NetworkMonitorInteractor
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Qualifier
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

class RootBuilder(dependency: ParentComponent) : ViewBuilder<RootView, RootRouter, RootBuilder.ParentComponent>(dependency) {

    /**
     * Builds a new [RootRouter].
     *
     * @param parentViewGroup parent view group that this router's view will be added to.
     * @param ribActivity dependency from outer scope.
     * @return a new [RootRouter].
     */
    fun build(parentViewGroup: ViewGroup, ribActivity: RibActivity): RootRouter {
        // createView inflates through inflateView below, so the view exists before the component
        // is built and can be bound into it as an instance.
        val view: RootView = createView(parentViewGroup)
        // Created by hand and bound with @BindsInstance, so the router and the provided listener
        // objects all work on this one interactor instance.
        val interactor = RootInteractor()
        val component = DaggerRootBuilder_Component.builder()
            .parentComponent(dependency)
            .view(view)
            .interactor(interactor)
            .ribActivity(ribActivity)
            .build()
        // The router provider is unscoped, so each rootRouter call would build a new router with
        // new child builders; build calls it once.
        return component.rootRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RootView {
        // attachToRoot is false so the caller decides where the view is attached; the cast
        // requires the root element of rib_root to be a RootView.
        return inflater.inflate(R.layout.rib_root, parentViewGroup, false) as RootView
    }

    /**
     * Dependencies from parent router to this router.
     */
    interface ParentComponent

    /**
     * Internal scope for this RootBuilder.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class RootInternal

    /**
     * Scope annotation for objects in the [RootBuilder] scope.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class RootScope

    /**
     * Interface for the interactor component of RootBuilder.
     */
    interface BuilderComponent {
        fun rootRouter(): RootRouter
    }

    /**
     * Module for the [RootScope].
     */
    @dagger.Module
    abstract class Module {

        /**
         * Any binding in this scope that needs a Context receives the RibActivity passed to build.
         */
        @Binds
        internal abstract fun context(ribActivity: RibActivity): Context

        /**
         * RootView implements RootPresenter, so the view itself serves as the interactor's
         * presenter.
         */
        @Binds
        internal abstract fun presenter(view: RootView): RootInteractor.RootPresenter

        @dagger.Module
        companion object {

            @Provides
            @JvmStatic
            internal fun router(
                component: Component,
                view: RootView,
                interactor: RootInteractor): RootRouter {
                // Each child builder receives this Component as its ParentComponent, which is why
                // Component extends every child's ParentComponent interface.
                return RootRouter(
                    view,
                    interactor,
                    component,
                    BatteryMonitorBuilder(component),
                    NetworkMonitorBuilder(component),
                    InitializeBuilder(component),
                    HomeBuilder(component))
            }

            /**
             * One Components per root: Initialize fills it, and Home reads it.
             */
            @RootScope
            @Provides
            @JvmStatic
            internal fun components(): Components {
                return Components()
            }

            @RootScope
            @Provides
            @JvmStatic
            internal fun networkRelay(): Relay<Network> {
                // Root scope keeps one relay for the whole tree, and BehaviorRelay replays the
                // latest value to new subscribers, starting from Network.None before any monitor
                // report. toSerialized serializes accept calls that may arrive from different
                // threads.
                return BehaviorRelay.createDefault<Network>(Network.None).toSerialized()
            }

            @Provides
            @JvmStatic
            internal fun network(networkRelay: Relay<Network>): Observable<Network> {
                // hide() wraps the relay so consumers of this Observable cannot cast it back and
                // push values.
                return networkRelay.hide()
            }

            @RootScope
            @Provides
            @JvmStatic
            internal fun batteryRelay(): Relay<BatteryStatus> {
                // Subscribers get this Unknown status with 0 and null until the battery monitor
                // reports its first change.
                return BehaviorRelay.createDefault<BatteryStatus>(BatteryStatus(BatteryStatus.State.Unknown, 0, null)).toSerialized()
            }

            @Provides
            @JvmStatic
            internal fun battery(batteryRelay: Relay<BatteryStatus>): Observable<BatteryStatus> {
                // Unscoped, so each injection gets its own read-only wrapper around the single
                // root-scoped relay.
                return batteryRelay.hide()
            }

            @Provides
            @JvmStatic
            internal fun networkMonitorListener(interactor: RootInteractor): NetworkMonitorInteractor.Listener {
                // The listeners are inner classes, so they need the bound interactor instance to
                // create them and to reach its relays and router.
                return interactor.NetworkMonitorListener()
            }

            @Provides
            @JvmStatic
            internal fun initializeListener(interactor: RootInteractor): InitializeInteractor.Listener {
                return interactor.InitializeListener()
            }

            @Provides
            @JvmStatic
            internal fun batteryMonitorListener(interactor: RootInteractor): BatteryMonitorInteractor.Listener {
                return interactor.BatteryMonitorListener()
            }
        }

    }

    /**
     * Builder for the [RootScope].
     */
    @RootScope
    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : InteractorBaseComponent<RootInteractor>, BuilderComponent, BatteryMonitorBuilder.ParentComponent, NetworkMonitorBuilder.ParentComponent, InitializeBuilder.ParentComponent, HomeBuilder.ParentComponent {

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: RootInteractor): Builder
            fun parentComponent(component: ParentComponent): Builder

            @BindsInstance
            fun view(view: RootView): Builder

            @BindsInstance
            fun ribActivity(activity: RibActivity): Builder

            fun build(): Component
        }
    }
}
