/*
 * Serves as both the dialog's layout and the interactor's presenter. ButterKnife binds the child
 * views after inflation. initialize then adapts the layout to the mode, and the text fields and
 * buttons are exposed as Rx streams. Every bound id and string must exist in the layout and
 * resources, or binding fails. All presenter methods depend on the bound fields, so they may only
 * be called after onFinishInflate has run.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.textChanges
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.ribs.table_dialog.ui.EditText
import com.fenletor.gomenu_byod.ribs.table_dialog.util.TableDialogViewModel
import io.reactivex.Observable

class TableDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    TableDialogInteractor.TableDialogPresenter {

    // region BindView
    @BindView(R.id.editText_tableDialog_tableNo)
    lateinit var tableNo: EditText

    @BindView(R.id.group_tableDialog_newTable)
    lateinit var newTableGroup: Group

    @BindView(R.id.editText_tableDialog_pax)
    lateinit var pax: EditText

    @BindView(R.id.editText_tableDialog_time)
    lateinit var time: EditText

    @BindView(R.id.view_tableDialog_negativeButton)
    lateinit var negativeButton: View

    @BindView(R.id.view_tableDialog_positiveButton)
    lateinit var positiveButton: View
    // endregion

    @BindView(R.id.textView_tableDialog_title)
    lateinit var title: AppCompatTextView

    @BindString(R.string.home_link_table)
    lateinit var linkTableString: String

    /**
     * Children exist only once inflation finishes, so binding here is the earliest point at which
     * the lateinit fields can be filled.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        ButterKnife.bind(this)
    }

    /**
     * NewTable mode keeps the layout exactly as inflated. LinkTable mode hides the pax and time
     * group and swaps the title.
     */
    override fun initialize(viewModel: TableDialogViewModel) {
        when (viewModel.mode) {
            TableDialogInteractor.Mode.NewTable -> {

            }
            TableDialogInteractor.Mode.LinkTable -> {
                newTableGroup.visibility = View.GONE
                title.text = linkTableString
                // With pax and time hidden, the table number is the last input, so the keyboard
                // offers a done action instead of moving to the next field.
                tableNo.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
    }

    /**
     * textChanges emits the field's current text as soon as it is subscribed to, which is why the
     * interactor skips the first item.
     */
    override fun tableNo(): InitialValueObservable<CharSequence> = tableNo.textChanges()
    override fun pax(): InitialValueObservable<CharSequence> = pax.textChanges()
    override fun time(): InitialValueObservable<CharSequence> = time.textChanges()
    /**
     * Each call returns a new observable over the view's clicks, and the interactor subscribes to
     * each button once.
     */
    override fun negativeButtonClick(): Observable<Any> = RxView.clicks(negativeButton)
    override fun positiveButtonClick(): Observable<Any> = RxView.clicks(positiveButton)
}
