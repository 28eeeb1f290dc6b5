/*
 * Implements the initialize screen as a ConstraintLayout that also serves as the interactor's
 * presenter. ButterKnife binds the child views once inflation finishes. updateView then draws a
 * view model's version, progress text and optional error. The last error drawn is kept in a field,
 * so tapping the error icon opens a dialog with its stack trace. retry and productIconClicked
 * expose tap streams for the interactor to subscribe to.
 */
package com.fenletor.gomenu_byod.ribs.initialize

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.ribs.initialize.util.InitializeViewModel
import io.reactivex.Observable
import java.io.PrintWriter
import java.io.StringWriter

class InitializeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle)
    , InitializeInteractor.InitializePresenter {

    @BindView(R.id.textView_initialize_progress) lateinit var progress: AppCompatTextView
    @BindView(R.id.progressBar_initialize) lateinit var progressBar: ProgressBar
    @BindView(R.id.textView_initialize_versionName) lateinit var version: AppCompatTextView

    @BindView(R.id.imageView_initialize_product) lateinit var productIcon: AppCompatImageView

    @BindView(R.id.imageView_initialize_error) lateinit var errorIcon: AppCompatImageView
    @BindView(R.id.textView_initialize_error) lateinit var errorMessage: AppCompatTextView
    @BindString(R.string.initialize_failed) lateinit var errorFormat: String
    @BindView(R.id.view_initialize_retry) lateinit var retryButton: AppCompatTextView

    /**
     * Every updateView call clears this and sets it only when the model carries an error, so the
     * icon dialog never shows an earlier error.
     */
    private var error: InitializeInteractor.Error? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must run after inflation; until then every lateinit view field is unset and reading one
        // throws.
        ButterKnife.bind(this)

        // Tapping the error icon shows the stack trace of the current error
        errorIcon.setOnClickListener { view ->
            error?.let {
                // Nothing is shown if no error is set or the error has no exception attached.
                it.exception?.let { e ->
                    val builder = AlertDialog.Builder(view.context)
                    val stringWriter = StringWriter()
                    val printWriter = PrintWriter(stringWriter)
                    e.printStackTrace(printWriter)
                    builder.setMessage(stringWriter.toString())

                    builder.create().show()
                }
            }
        }
    }

    override fun updateView(viewModel: InitializeViewModel) {
        error = null
        // A null field leaves the text from the earlier update in place.
        viewModel.versionName?.let { version.text = it }

        viewModel.progress?.let { progress.text = it }

        viewModel.error?.also {
            // Fills errorFormat's placeholders with the error code and the simple name of the
            // error's runtime class.
            errorMessage.text = String.format(errorFormat, it.code, it::class.java.simpleName)
            error = it
        }

        // The screen shows either the progress views or the error icon, message and retry button,
        // never both.
        val hasError = viewModel.error != null
        progress.visibility = if (hasError) View.GONE else View.VISIBLE
        progressBar.visibility = if (hasError) View.GONE else View.VISIBLE
        errorIcon.visibility = if (hasError) View.VISIBLE else View.GONE
        errorMessage.visibility = if (hasError) View.VISIBLE else View.GONE
        retryButton.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    override fun retry(): Observable<Any> = RxView.clicks(retryButton)

    override fun productIconClicked(): Observable<Any> {
        return RxView.clicks(productIcon)
    }
}
