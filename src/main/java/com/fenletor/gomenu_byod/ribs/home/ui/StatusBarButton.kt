/*
 * Status-bar variant of the same composite pattern. The constructor inflates
 * viewgroup_status_bar_button into this layout, reads buttonIcon and buttonLabel from the
 * StatusBarButton styleable into private fields, and applies the background. onFinishInflate then
 * binds the icon and label views and copies the stored values into them.
 */
package com.fenletor.gomenu_byod.ribs.home.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.kevincheng.widget.StatefulTintColorImageView
import com.fenletor.gomenu_byod.R

class StatusBarButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private var drawable: Drawable? = null
    private var text: String? = null

    @BindView(R.id.imageView_status_bar_button)
    lateinit var icon: StatefulTintColorImageView
    @BindView(R.id.textView_status_bar_button)
    lateinit var textView: AppCompatTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_status_bar_button, this, true)
        init(attrs)
        setBackgroundResource(R.drawable.status_bar_button_background)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding waits until inflation is finished, so icon and textView are uninitialized
        // lateinit properties while the constructor runs.
        ButterKnife.bind(this)

        icon.setImageDrawable(drawable)
        textView.text = text
    }

    private fun init(attrs: AttributeSet?) {
        attrs?: return
        val array = context.obtainStyledAttributes(
                attrs, R.styleable.StatusBarButton, 0, 0)
        array.getDrawable(R.styleable.StatusBarButton_buttonIcon)?.let {
            drawable = it
        }
        array.getString(R.styleable.StatusBarButton_buttonLabel)?.let {
            text = it
        }
        // The TypedArray is recycled only after both reads; an absent attribute leaves its field
        // null.
        array.recycle()
    }
}
