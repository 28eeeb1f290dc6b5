/*
 * Router for the BYOD screen that passes its view, interactor and component straight to
 * ViewRouter.
 */
package com.fenletor.gomenu_byod.ribs.byod

import com.uber.rib.core.ViewRouter

class BYODRouter(view: BYODView,
                 interactor: BYODInteractor,
                 component: BYODBuilder.Component)
  : ViewRouter<BYODView, BYODInteractor>(view, interactor, component)
