/*
 * Wires Start's four bound views and its click handler. The constructor finds each view in the
 * source root, keeps the two clickable ones in layLoginView and layRegView, and gives them
 * listeners that call Start.onViewClicked. unbind clears the fields and removes those listeners,
 * so neither view keeps a reference back to the activity.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class Start_ViewBinding implements Unbinder {
    public Start target;

    /**
     * Kept apart from target's fields so that unbind can still detach the listeners after target
     * has been cleared.
     */
    public View layLoginView;
    public View layRegView;

    @UiThread
    public Start_ViewBinding(Start target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Start_ViewBinding(final Start target, View source) {
        this.target = target;

        target.textLogin = Utils.findRequiredViewAsType(source, R.id.textLogin, "field 'textLogin'", XTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layLogin, "field 'layLogin' and method 'onViewClicked'");
        target.layLogin = Utils.castView(view, R.id.layLogin, "field 'layLogin'", LinearLayout.class);
        layLoginView = view;
        //noinspection Convert2MethodRef
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textReg = Utils.findRequiredViewAsType(source, R.id.textReg, "field 'textReg'", XTextView.class);
        view = Utils.findRequiredView(source, R.id.layReg, "field 'layReg' and method 'onViewClicked'");
        target.layReg = Utils.castView(view, R.id.layReg, "field 'layReg'", LinearLayout.class);
        layRegView = view;
        //noinspection Convert2MethodRef
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Start target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textLogin = null;
        target.layLogin = null;
        target.textReg = null;
        target.layReg = null;

        // Removing the listeners detaches the anonymous classes, which hold the final target, from
        // the views.
        layLoginView.setOnClickListener(null);
        layLoginView = null;
        layRegView.setOnClickListener(null);
        layRegView = null;
    }
}
