/*
 * Composite home-screen button: construction inflates its layout into itself, copies the optional
 * buttonIcon and buttonLabel XML attributes into two private fields and sets the background.
 * Later, onFinishInflate binds the child views and pushes those fields into them.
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

class Button @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private var drawable: Drawable? = null
    private var text: String? = null

    @BindView(R.id.imageView_home_button)
    lateinit var icon: StatefulTintColorImageView
    @BindView(R.id.textView_home_button)
    lateinit var textView: AppCompatTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_home_button, this, true)
        init(attrs)
        setBackgroundResource(R.drawable.home_button_background)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child views are bound only here, after XML inflation has finished, so icon and textView
        // must not be touched from the constructor.
        ButterKnife.bind(this)

        icon.setImageDrawable(drawable)
        textView.text = text
    }

    private fun init(attrs: AttributeSet?) {
        // Without attributes, drawable and text stay null, and onFinishInflate then clears the
        // image and shows empty text.
        attrs?: return
        val array = context.obtainStyledAttributes(
                attrs, R.styleable.Button, 0, 0)
        array.getDrawable(R.styleable.Button_buttonIcon)?.let {
            drawable = it
        }
        array.getString(R.styleable.Button_buttonLabel)?.let {
            text = it
        }
        array.recycle()
    }
}
