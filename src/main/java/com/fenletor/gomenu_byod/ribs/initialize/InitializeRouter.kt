/*
 * Declares the view router that connects the initialize screen's view, interactor and builder
 * component.
 */
package com.fenletor.gomenu_byod.ribs.initialize

import com.uber.rib.core.ViewRouter

class InitializeRouter(
    view: InitializeView,
    interactor: InitializeInteractor,
    component: InitializeBuilder.Component
) : ViewRouter<InitializeView, InitializeInteractor>(view, interactor, component)
