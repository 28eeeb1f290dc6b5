/*
 * Assembles the message dialog RIB: build creates the interactor and inflates the view, then feeds
 * both into a Dagger component, along with an ErrorMessage made from the three strings. The
 * component's parent supplies the listener. The module binds the view as the interactor's
 * presenter and provides the router that build returns. The view is inflated without being
 * attached, so callers add the router's view to the parent themselves.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.ribs.message_dialog.util.ErrorMessage
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

class MessageDialogBuilder(dependency: ParentComponent) :
    ViewBuilder<MessageDialogView, MessageDialogRouter, MessageDialogBuilder.ParentComponent>(dependency) {

    /**
     * Builds a new [MessageDialogRouter].
     *
     * @param parentViewGroup parent view group that this RIB's view will be added to.
     * @return a new [MessageDialogRouter].
     */
    fun build(
        parentViewGroup: ViewGroup,
        error: String? = null,
        code: String? = null,
        description: String? = null
    ): MessageDialogRouter {
        // The interactor is created here rather than by Dagger, so the same instance is bound into
        // the component and handed to the router.
        val interactor = MessageDialogInteractor()
        val view = createView(parentViewGroup)
        // Null arguments pass straight into ErrorMessage; the view later decides which parts to
        // show.
        val component = DaggerMessageDialogBuilder_Component.builder()
            .parentComponent(dependency)
            .interactor(interactor)
            .view(view)
            .errorMessage(ErrorMessage(error, code, description))
            .build()
        return component.messageDialogRouter()
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): MessageDialogView {
        // attachToRoot is false, so the view comes back detached; the cast requires the layout's
        // root to be a MessageDialogView.
        return inflater.inflate(R.layout.rib_messagedialog, parentViewGroup, false) as MessageDialogView
    }

    interface ParentComponent {
        /**
         * Supplied by the parent RIB; it receives the confirmation from the interactor.
         */
        fun messageDialogListener(): MessageDialogInteractor.Listener
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class MessageDialogScope

    @dagger.Component(modules = [Module::class], dependencies = [ParentComponent::class])
    interface Component : InteractorBaseComponent<MessageDialogInteractor>, BuilderComponent {

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun interactor(interactor: MessageDialogInteractor): Builder

            @BindsInstance
            fun view(view: MessageDialogView): Builder

            @BindsInstance
            fun errorMessage(errorMessage: ErrorMessage): Builder

            fun parentComponent(parentComponent: ParentComponent): Builder
            fun build(): Component
        }
    }

    interface BuilderComponent {

        fun messageDialogRouter(): MessageDialogRouter
    }

    @dagger.Module
    abstract class Module {

        /**
         * MessageDialogView implements MessageDialogPresenter, so the interactor's presenter is
         * the same view instance passed to the builder.
         */
        @Binds
        internal abstract fun presenter(view: MessageDialogView): MessageDialogInteractor.MessageDialogPresenter


        @dagger.Module
        companion object {

            @Provides
            @JvmStatic
            internal fun router(
                component: Component,
                view: MessageDialogView,
                interactor: MessageDialogInteractor
            ): MessageDialogRouter {
                return MessageDialogRouter(view, interactor, component)
            }
        }
    }
}
