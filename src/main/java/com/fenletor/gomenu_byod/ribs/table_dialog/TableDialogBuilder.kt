/*
 * Builds the table dialog unit. It inflates the view, creates a fresh interactor and assembles a
 * Dagger component from the parent dependency, the interactor, the view and the chosen mode. It
 * then asks that component for the router. The module binds the view as the presenter that the
 * interactor is injected with. It also provides the router from the component, view and
 * interactor. The parent component must supply the listener that receives the dialog's outcome,
 * and each build call yields a new view, interactor and component.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gomenu_byod.R
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Qualifier
import javax.inject.Scope

class TableDialogBuilder(dependency: ParentComponent): ViewBuilder<TableDialogView, TableDialogRouter, TableDialogBuilder.ParentComponent>(dependency)
{
    interface ParentComponent {
        fun tableDialogListener(): TableDialogInteractor.Listener
    }

    /**
     * The mode passed here is bound into the graph and injected into the interactor, so one dialog
     * serves both the new-table and the link-table flow. All four builder setters must be called
     * before build(), because Dagger refuses to build a component whose bound instance or
     * dependency was never set.
     */
    fun build(parentViewGroup: ViewGroup, mode: TableDialogInteractor.Mode): TableDialogRouter {
        val tableDialogInteractor = TableDialogInteractor()

        val tableDialogView = createView(parentViewGroup)

        val component = DaggerTableDialogBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(tableDialogInteractor)
            .view(tableDialogView)
            .mode(mode)
            .build()

        return component.tabledialogRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TableDialogView {
        // Inflated with attachToRoot false, so the view comes back detached from the parent. The
        // cast fails at runtime if the layout's root element is not a TableDialogView.
        return inflater.inflate(R.layout.rib_tabledialog, parentViewGroup, false) as TableDialogView
    }

    @dagger.Component(
        modules = [Module::class],
        dependencies = [ParentComponent::class]
    )
    interface Component :
        InteractorBaseComponent<TableDialogInteractor>,
        BuilderComponent
    {
        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: TableDialogInteractor): Builder

            @BindsInstance
            fun mode(mode: TableDialogInteractor.Mode): Builder

            @BindsInstance
            fun view(view: TableDialogView): Builder

            fun parentComponent(component: ParentComponent): Builder

            fun build(): Component
        }
    }

    interface BuilderComponent {
        fun tabledialogRouter(): TableDialogRouter
    }

    @dagger.Module
    abstract class Module {
        @Binds
        internal abstract fun presenter(view: TableDialogView): TableDialogInteractor.TableDialogPresenter

        @dagger.Module
        companion object {
            @Provides
            @JvmStatic
            internal fun router(
                component: Component,
                view: TableDialogView,
                interactor: TableDialogInteractor
            ): TableDialogRouter {
                return TableDialogRouter(
                    view, interactor, component
                )
            }
        }
    }

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class TableDialogInternal

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class TableDialogScope
}
