/*
 * Builds the BYOD screen. It inflates the view, creates a fresh interactor, and passes both, along
 * with the table token and the parent's dependencies, into a Dagger component that returns the
 * router. The parent must supply battery and network streams, the named admin pass code and a
 * listener. The component injects these into the interactor through InteractorBaseComponent.
 */
package com.fenletor.gomenu_byod.ribs.byod

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.model.BYODTableToken
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus
import com.fenletor.gomenu_byod.ribs.network_monitor.Network
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Named
import javax.inject.Qualifier
import javax.inject.Scope

class BYODBuilder(dependency: ParentComponent) : ViewBuilder<BYODView, BYODRouter, BYODBuilder.ParentComponent>(dependency) {

  interface ParentComponent {
    fun battery(): Observable<BatteryStatus>
    fun network(): Observable<Network>

    @Named("adminPassCode") fun adminPassCode(): String

    fun byodListener(): BYODInteractor.Listener
  }

  /**
   * Each call creates a new interactor, view and component, so two built screens share nothing.
   * The token is bound as an instance so the interactor can inject it.
   */
  fun build(parentViewGroup: ViewGroup, token: BYODTableToken): BYODRouter {
    val interactor = BYODInteractor()
    val view = createView(parentViewGroup)
    val component =
      DaggerBYODBuilder_Component.builder()
          .parentComponent(dependency)
          .interactor(interactor)
          .view(view)
          .token(token)
          .build()
    return component.byodRouter()
  }

  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): BYODView {
    // attachToRoot is false, so the router decides when the view is attached. The cast throws if
    // the layout's root is not a BYODView.
    return inflater.inflate(R.layout.rib_byod, parentViewGroup, false) as BYODView
  }

  @Scope
  @Retention(AnnotationRetention.BINARY)
  internal annotation class BYODScope

  @Qualifier
  @Retention(AnnotationRetention.BINARY)
  internal annotation class BYODInternal


  @dagger.Module
  abstract class Module {

    /**
     * Lets the view act as the interactor's presenter without a separate provider method.
     */
    @Binds
    internal abstract fun presenter(view: BYODView): BYODInteractor.BYODPresenter

    @dagger.Module
    companion object {

      @JvmStatic
      @Provides
      internal fun router(component: Component, view: BYODView, interactor: BYODInteractor): BYODRouter {
        return BYODRouter(view, interactor, component)
      }

    }
  }



  @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
  interface Component : InteractorBaseComponent<BYODInteractor>, BuilderComponent {

    @dagger.Component.Builder
    interface Builder {
      @BindsInstance
      fun interactor(interactor: BYODInteractor): Builder

      @BindsInstance
      fun view(view: BYODView): Builder

      @BindsInstance
      fun token(token: BYODTableToken): Builder

      fun parentComponent(component: ParentComponent): Builder
      fun build(): Component
    }
  }

  interface BuilderComponent {
    fun byodRouter(): BYODRouter
  }
}
