/*
 * FrameLayout that hosts the root's child views and also serves as the root interactor's
 * presenter.
 */
package com.fenletor.gomenu_byod.ribs.root

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle), RootInteractor.RootPresenter
