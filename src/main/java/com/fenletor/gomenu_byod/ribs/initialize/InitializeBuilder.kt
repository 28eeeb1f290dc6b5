/*
 * Assembles the Initialize RIB with Dagger. build creates the interactor and view, hands both plus
 * the parent's dependencies to the generated component, and returns the router that component
 * provides. The parent must expose a context, Components, a Network observable and the
 * interactor's listener. Inside the component, the view is bound as the interactor's presenter.
 */
package com.fenletor.gomenu_byod.ribs.initialize

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.core.Components
import com.fenletor.gomenu_byod.ribs.network_monitor.Network
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Qualifier
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

class InitializeBuilder(dependency: ParentComponent) : ViewBuilder<InitializeView, InitializeRouter, InitializeBuilder.ParentComponent>(dependency) {

    /**
     * Builds a new [InitializeRouter].
     *
     * @param parentViewGroup parent view group that this RIB's view will be added to.
     * @return a new [InitializeRouter].
     */
    fun build(parentViewGroup: ViewGroup): InitializeRouter {
        // The interactor is constructed here, not by Dagger, and enters the graph through the
        // builder's BindsInstance method.
        val interactor = InitializeInteractor()
        val view = createView(parentViewGroup)
        val component = DaggerInitializeBuilder_Component.builder()
                .parentComponent(dependency)
                .view(view)
                .interactor(interactor)
                .build()
        // Each build call makes a new interactor, view and component, so nothing is shared between
        // builds.
        return component.initializeRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): InitializeView {
        // attachToRoot is false, so the view comes back unattached to parentViewGroup; the cast
        // requires rib_initialize's root element to be an InitializeView.
        return inflater.inflate(
                R.layout.rib_initialize, parentViewGroup, false) as InitializeView
    }

    interface ParentComponent {

        fun context(): Context
        fun components(): Components
        fun network(): Observable<Network>
        fun initializeListener(): InitializeInteractor.Listener
    }

    /**
     * Dependencies to be injected into the Initialize scope.
     */
    @dagger.Module
    abstract class Module {

        @Binds
        internal abstract fun presenter(view: InitializeView): InitializeInteractor.InitializePresenter

        @dagger.Module
        companion object {

            @Provides
            @JvmStatic
            internal fun router(component: Component, view: InitializeView, interactor: InitializeInteractor): InitializeRouter {
                // The router receives the component itself along with the view and interactor;
                // with no scope annotation, each request creates a new router.
                return InitializeRouter(view, interactor, component)
            }
        }
    }

    interface BuilderComponent {

        fun initializeRouter(): InitializeRouter
    }

    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : InteractorBaseComponent<InitializeInteractor>, BuilderComponent {

        @dagger.Component.Builder
        interface Builder {

            @BindsInstance
            fun interactor(interactor: InitializeInteractor): Builder
            @BindsInstance
            fun view(view: InitializeView): Builder
            fun parentComponent(component: ParentComponent): Builder
            fun build(): Component
        }
    }

    /**
     * Qualifiers for arguments provided within the [Module.Companion] no-argument creator methods.
     * These are only valid within the [InitializeBuilder.Component].
     */
    @Retention(AnnotationRetention.BINARY)
    @Qualifier
    annotation class InitializeInternal

    /**
     * Scope annotation for any dependency exposed with a [InitializeBuilder.Component] lifetime.
     */
    @Retention(AnnotationRetention.BINARY)
    @Scope
    annotation class InitializeScope
}
