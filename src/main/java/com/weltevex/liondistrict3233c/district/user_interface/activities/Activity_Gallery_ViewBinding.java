/*
 * Connects Activity_Gallery's five view fields to views in its layout by id, and clears them
 * again. The one-argument constructor searches the window's decor view. unbind nulls the same
 * fields and may run only once.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class Activity_Gallery_ViewBinding implements Unbinder {
    public Activity_Gallery target;

    @UiThread
    public Activity_Gallery_ViewBinding(Activity_Gallery target) {
        // The whole window is the search root, so setContentView must already have inflated the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_Gallery_ViewBinding(Activity_Gallery target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, naming
        // the field in the message. adapter and toolbarBack are not bound here.
        target.textNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'textNoData'", LinearLayout.class);
        target.spinner_month = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinner_month'", Spinner.class);
        target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
        target.autocomplete_club_search = Utils.findRequiredViewAsType(source, R.id.autocomplete_club_search, "field 'autocomplete_club_search'", AutoCompleteTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_Gallery target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textNoData = null;
        target.spinner_month = null;
        target.text_no_data = null;
        target.autocomplete_club_search = null;
        target.recyclerView = null;
    }
}
