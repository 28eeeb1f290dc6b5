/*
 * Wires an InitializeView's version text, progress text and bar, error icon and message, retry
 * button and product icon to child views by ID. It also loads the view's error format string.
 * unbind nulls only the seven view fields, and errorFormat stays set because it is a string
 * resource, not a view.
 */
package com.fenletor.gomenu_byod.ribs.initialize;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenletor.gomenu_byod.R;

public final class InitializeView_ViewBinding implements Unbinder {
    private InitializeView target;

    public InitializeView_ViewBinding(InitializeView target) {
        this(target, target);
    }

    /**
     * Every lookup is required, so the layout under source must hold all seven IDs with matching
     * types or construction fails.
     */
    public InitializeView_ViewBinding(InitializeView target, View source) {
        this.target = target;

        target.version = Utils.findRequiredViewAsType(source, R.id.textView_initialize_versionName, "field 'version'", AppCompatTextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.textView_initialize_progress, "field 'progress'", AppCompatTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_initialize, "field 'progressBar'", ProgressBar.class);
        target.errorIcon = Utils.findRequiredViewAsType(source, R.id.imageView_initialize_error, "field 'errorIcon'", AppCompatImageView.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.textView_initialize_error, "field 'errorMessage'", AppCompatTextView.class);
        // The retry button is bound as a text view, so its layout element must be an
        // AppCompatTextView.
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.view_initialize_retry, "field 'retryButton'", AppCompatTextView.class);
        target.productIcon = Utils.findRequiredViewAsType(source, R.id.imageView_initialize_product, "field 'productIcon'", AppCompatImageView.class);

        // Resources come from the source view's context, so the string follows that context's
        // configuration, such as its locale.
        Resources resources = source.getContext().getResources();

        target.errorFormat = resources.getString(R.string.initialize_failed);
    }

    @Override
    public void unbind() {
        InitializeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.version = null;
        target.progress = null;
        target.progressBar = null;
        target.errorIcon = null;
        target.errorMessage = null;
        target.retryButton = null;
        target.productIcon = null;
    }
}
