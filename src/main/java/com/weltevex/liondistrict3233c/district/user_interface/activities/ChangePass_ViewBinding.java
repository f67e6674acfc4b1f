/*
 * Connects ChangePass to its layout. The constructor finds the toolbar back view, the three
 * password fields and the submit button by id, writes them into the activity's fields, and routes
 * submit clicks to onViewClicked. unbind nulls those fields and removes the submit listener, and
 * it may run only once.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class ChangePass_ViewBinding implements Unbinder {
    public ChangePass target;

    public View viewBtnSubmit;

    @UiThread
    public ChangePass_ViewBinding(ChangePass target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePass_ViewBinding(final ChangePass target, View source) {
        this.target = target;

        View view;
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        target.edtOldPass = Utils.findRequiredViewAsType(source, R.id.edt_old_pass, "field 'edtOldPass'", EditText.class);
        target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
        target.edtCPass = Utils.findRequiredViewAsType(source, R.id.edt_c_pass, "field 'edtCPass'", EditText.class);
        // The submit view is found once and used for both the field and the click handler;
        // castView checks that it is a LinearLayout and throws, naming btnSubmit, if it is not.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", LinearLayout.class);
        // Kept here so unbind can still remove the listener after the activity's btnSubmit has
        // been nulled.
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePass target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.edtOldPass = null;
        target.edtNewPass = null;
        target.edtCPass = null;
        target.btnSubmit = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
