/*
 * A ConstraintLayout that acts as the home screen's presenter. Once inflated, it binds its child
 * views and makes the orientation image flip a saved orientation setting and relaunch the app. The
 * presenter methods turn taps on the new-table button, link-table button and product image into
 * observables. The loading consumer shows or hides the blocking group and the progress bar
 * together.
 */
package com.fenletor.gomenu_byod.ribs.home

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import com.kevincheng.appextensions.App
import com.kevincheng.appextensions.Preferences
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.ribs.home.ui.Button
import io.reactivex.functions.Consumer

class HomeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle), HomeInteractor.HomePresenter {

    /**
     * These lateinit fields are filled only by ButterKnife.bind in onFinishInflate, and reading
     * one before that throws.
     */
    @BindView(R.id.imageView_home_product)
    lateinit var product: AppCompatImageView

    @BindView(R.id.button_home_new_table)
    lateinit var newTable: Button

    @BindView(R.id.button_home_link_table)
    lateinit var linkTable: Button

    @BindView(R.id.progressBar_home)
    lateinit var progressBar: ContentLoadingProgressBar
    @BindView(R.id.group_home_block)
    lateinit var blockViewGroup: Group

    @BindView(R.id.view_home_orientation)
    lateinit var orientation: AppCompatImageView

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding has to come before the listener below uses the orientation field.
        ButterKnife.bind(this)

        // Orientation
        orientation.setOnClickListener {
            // The saved value is stored as a string of an ActivityInfo constant, and a non-numeric
            // value throws. With no saved value, the screen's current orientation stands for it.
            val getInt: () -> Int? = {
                val key = context.getString(R.string.app_orientation)
                Preferences.getString(key, null)?.toInt() ?:
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else null
            }
            // Only sensor landscape switches to portrait. Any other value gives sensor landscape.
            val newOrientation =
                    when (getInt()) {
                        // For example, a saved value equal to SENSOR_LANDSCAPE becomes
                        // SENSOR_PORTRAIT, while no saved value on a portrait screen gives null
                        // and so SENSOR_LANDSCAPE.
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }

            val editor = Preferences.get().edit()
            editor.putString(context.getString(R.string.app_orientation), newOrientation.toString())
            // The setting is committed before the relaunch so the restarted app finds the new
            // value.
            editor.commit()
            App.relaunch()
        }
    }

    /**
     * HomeInteractor.HomePresenter
     */
    override fun newTableClick() = RxView.clicks(newTable)

    /**
     * RxView.clicks observes through the view's click listener, so only one subscription per
     * button works at a time.
     */
    override fun linkTableClick() = RxView.clicks(linkTable)

    override fun productIconClick() = RxView.clicks(product)

    /**
     * true shows the blocking group and starts the progress bar, and false hides both;
     * ContentLoadingProgressBar may delay or hold its display, so a very short load may not show
     * it.
     */
    override fun loading() = Consumer<Boolean> {
        blockViewGroup.visibility = when (it) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        when {
            it -> {
                progressBar.show()
            }
            // This branch covers every case the one above does not, since it is a plain Boolean.
            !it -> {
                progressBar.hide()
            }
        }
    }
}
