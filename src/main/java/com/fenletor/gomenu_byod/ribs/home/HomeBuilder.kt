/*
 * Wires the home screen. build creates the interactor and the inflated view, passes both with the
 * parent dependency into a Dagger component, and reads the router from it. The module binds the
 * view as the interactor's presenter and builds the router with table dialog, BYOD and message
 * dialog child builders, each taking this component as their parent. It also supplies the child
 * listeners as inner objects of the same interactor and forwards shared services taken from
 * Components.
 */
package com.fenletor.gomenu_byod.ribs.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.squareup.moshi.Moshi
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.core.Components
import com.fenletor.gomenu_byod.core.ObjectMapper
import com.fenletor.gomenu_byod.core.WebAPI
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus
import com.fenletor.gomenu_byod.ribs.byod.BYODBuilder
import com.fenletor.gomenu_byod.ribs.byod.BYODInteractor
import com.fenletor.gomenu_byod.ribs.message_dialog.MessageDialogBuilder
import com.fenletor.gomenu_byod.ribs.message_dialog.MessageDialogInteractor
import com.fenletor.gomenu_byod.ribs.network_monitor.Network
import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogBuilder
import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogInteractor

import dagger.Binds
import dagger.BindsInstance
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named
import javax.inject.Qualifier
import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

class HomeBuilder(dependency: ParentComponent) : ViewBuilder<HomeView, HomeRouter, HomeBuilder.ParentComponent>(dependency) {

    /**
     * Builds a new [HomeRouter].
     *
     * @param parentViewGroup parent view group that this router's view will be added to.
     * @return a new [HomeRouter].
     */
    fun build(parentViewGroup: ViewGroup): HomeRouter {
        // Created by hand and bound into the component, so the router and every listener provided
        // below share this one instance.
        val interactor = HomeInteractor()
        val view = createView(parentViewGroup)


        // All three builder calls are needed before build, since a missing bound instance or
        // dependency makes build fail.
        val component = DaggerHomeBuilder_Component.builder()
                .parentComponent(dependency)
                .interactor(interactor)
                .view(view)
                .build()
        return component.homeRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): HomeView {
        // attachToRoot is false so the caller adds the view, and the cast needs the root of
        // rib_home to be a HomeView.
        return inflater.inflate(R.layout.rib_home, parentViewGroup, false) as HomeView
    }

    /**
     * Everything the host must supply; Components is the source for the Moshi, Retrofit, WebAPI,
     * ObjectMapper and pass code bindings in the module.
     */
    interface ParentComponent {
        fun battery(): Observable<BatteryStatus>

        fun network(): Observable<Network>

        fun context(): Context

        fun components(): Components
    }

    /**
     * Extends the child builders' ParentComponent interfaces so the component itself can be handed
     * to each child builder in router.
     */
    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : InteractorBaseComponent<HomeInteractor>, BuilderComponent,
        TableDialogBuilder.ParentComponent, BYODBuilder.ParentComponent, MessageDialogBuilder.ParentComponent {



        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: HomeInteractor): Builder

            @BindsInstance
            fun view(view: HomeView): Builder

            /**
             * Not an instance binding: Dagger reads the parent's provision methods as a component
             * dependency.
             */
            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {




        /**
         * Requires HomeView to implement HomeInteractor.HomePresenter.
         */
        @Binds
        internal abstract fun presenter(view: HomeView): HomeInteractor.HomePresenter

        @dagger.Module
        companion object {

            @Provides
            @JvmStatic
            internal fun router(
                component: Component,
                view: HomeView,
                interactor: HomeInteractor
            ): HomeRouter {
                return HomeRouter(
                    view, interactor, component,
                    TableDialogBuilder(component),
                    BYODBuilder(component),
                    MessageDialogBuilder(component)
                )
            }

            /**
             * Inner classes of the interactor, so callbacks from the child ribs reach the same
             * HomeInteractor bound in build.
             */
            @Provides
            @JvmStatic
            internal fun tableDialogListener(interactor: HomeInteractor): TableDialogInteractor.Listener {
                return interactor.TableDialogListener()
            }

            @Provides
            @JvmStatic
            internal fun byodListener(interactor: HomeInteractor): BYODInteractor.Listener {
                return interactor.BYODListener()
            }

            @Provides
            @JvmStatic
            internal fun messageDialogListener(interactor: HomeInteractor): MessageDialogInteractor.Listener {
                return interactor.MessageDialogListener()
            }

            /**
             * Pass-throughs from Components, so these types can be injected anywhere in this
             * component's graph.
             */
            @Provides
            @JvmStatic
            internal fun moshi(components: Components): Moshi = components.moshi

            @Provides
            @JvmStatic
            internal fun retrofit(components: Components): Retrofit = components.retrofit

            @Provides
            @JvmStatic
            internal fun webAPI(components: Components): WebAPI = components.webAPI

            @Provides
            @JvmStatic
            internal fun objectMapper(components: Components): ObjectMapper = components.objectMapper

            @Provides
            @Named("adminPassCode")
            @JvmStatic
            internal fun adminPassCode(components: Components): String = components.adminPasscode
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class HomeScope

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class HomeInternal

    /**
     * Exposes the router so build can pull it out of the component.
     */
    interface BuilderComponent {
        fun homeRouter(): HomeRouter
    }
}
