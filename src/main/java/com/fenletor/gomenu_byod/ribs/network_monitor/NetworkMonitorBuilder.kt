/*
 * Wires the network monitor unit. build() creates the interactor itself, hands it and the parent's
 * dependencies to the Dagger component, and takes the router out of that component. The parent
 * must supply a Context and a Listener, which fill the interactor's @Inject fields. The module
 * provides an EmptyPresenter and builds the router from the component and that same interactor
 * instance.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor

import android.content.Context
import com.uber.rib.core.Builder
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.InteractorBaseComponent
import dagger.BindsInstance
import dagger.Provides
import kotlin.jvm.JvmStatic

class NetworkMonitorBuilder(dependency: ParentComponent) :
    Builder<NetworkMonitorRouter, NetworkMonitorBuilder.ParentComponent>(dependency) {

    fun build(): NetworkMonitorRouter {
        // The interactor is made here, not by Dagger, and bound through @BindsInstance, so the
        // router and the component share this one instance.
        val interactor = NetworkMonitorInteractor()
        // Both parentComponent and interactor are declared in the Builder below and must be given
        // before build().
        val component = DaggerNetworkMonitorBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(interactor).build()
        return component.networkmonitorRouter()
    }

    interface ParentComponent {
        fun context(): Context
        fun networkMonitorListener(): NetworkMonitorInteractor.Listener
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

            @Provides
            @JvmStatic
            internal fun router(
                component: Component,
                interactor: NetworkMonitorInteractor,
            ): NetworkMonitorRouter {
                // No view is passed, since this unit has only an EmptyPresenter.
                return NetworkMonitorRouter(interactor, component)
            }
        }
    }

    @dagger.Component(
        dependencies = [NetworkMonitorBuilder.ParentComponent::class],
        modules = [Module::class]
    )
    interface Component :
        InteractorBaseComponent<NetworkMonitorInteractor>,
        BuilderComponent {

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: NetworkMonitorInteractor): Builder

            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component
        }
    }

    /**
     * Exposes the router so build() can take it from the finished component.
     */
    interface BuilderComponent {
        fun networkmonitorRouter(): NetworkMonitorRouter
    }
}
