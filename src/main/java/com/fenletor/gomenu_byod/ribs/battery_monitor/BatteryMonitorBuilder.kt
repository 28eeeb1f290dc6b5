/*
 * Wires up the battery monitor unit. build creates the interactor and hands it to a Dagger
 * component together with the parent's dependencies. The module's router provider then builds the
 * router from that interactor and the component itself. The parent must supply a Context and a
 * BatteryMonitorInteractor.Listener, which fill the interactor's injected fields.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor

import android.content.Context
import com.uber.rib.core.Builder
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.InteractorBaseComponent
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Qualifier
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

class BatteryMonitorBuilder(dependency: ParentComponent) :
    Builder<BatteryMonitorRouter, BatteryMonitorBuilder.ParentComponent>(dependency) {

    fun build(): BatteryMonitorRouter {
        // The interactor is built here instead of by Dagger, and bound with BindsInstance so the
        // router and injection both get this same object.
        val interactor = BatteryMonitorInteractor()
        val component = DaggerBatteryMonitorBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(interactor).build()
        return component.batterymonitorRouter()
    }

    /**
     * Provides what the interactor's Inject fields need: the context used to register the receiver
     * and the listener that gets each status.
     */
    interface ParentComponent {
        fun context(): Context
        fun batteryMonitorListener(): BatteryMonitorInteractor.Listener
    }

    @dagger.Module
    abstract class Module {
        @dagger.Module
        companion object {
            @Provides
            @JvmStatic
            internal fun presenter(): EmptyPresenter {
                return EmptyPresenter()
            }

            /**
             * The component is passed in as a dependency so the router can use it to inject the
             * interactor it was given.
             */
            @Provides
            @JvmStatic
            internal fun router(
                component: Component,
                interactor: BatteryMonitorInteractor,
            ): BatteryMonitorRouter {
                return BatteryMonitorRouter(interactor, component)
            }
        }
    }

    @dagger.Component(
        dependencies = [BatteryMonitorBuilder.ParentComponent::class],
        modules = [Module::class]
    )
    /**
     * Through InteractorBaseComponent it can inject the interactor, and through BuilderComponent
     * it exposes the router that build returns.
     */
    interface Component :
        InteractorBaseComponent<BatteryMonitorInteractor>,
        BuilderComponent {

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: BatteryMonitorInteractor): Builder

            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component
        }
    }

    interface BuilderComponent {
        fun batterymonitorRouter(): BatteryMonitorRouter
    }

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class BatteryMonitorInternal

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class BatteryMonitorScope
}
