/*
 * Connects DG_IPDG's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it in the
 * activity, then gives seven of those views a click listener that forwards to onViewClicked.
 * ButterKnife.bind(this) in the activity finds and creates this class by its name. unbind later
 * nulls the activity's fields and detaches the listeners using the views kept here, and a binding
 * can be cleared only once.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class DG_IPDG_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    public DG_IPDG target;

    /**
     * Clickable views are held so that unbind can remove their listeners after the activity's own
     * fields have been cleared.
     */
    public View btnCALLView;
    public View btnSMSView;
    public View btnWPView;
    public View btnMAILView;
    public View btnAddView;
    public View layBasicView;
    public View layContactView;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    @UiThread
    public DG_IPDG_ViewBinding(DG_IPDG target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the UI thread after the layout is inflated. A missing id or a view of the wrong
     * class stops binding with an exception whose message uses the given description string, such
     * as "field 'userImage'".
     */
    @UiThread
    public DG_IPDG_ViewBinding(final DG_IPDG target, View source) {
        this.target = target;

        View view;
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
        target.textRegionName = Utils.findRequiredViewAsType(source, R.id.textRegionName, "field 'textRegionName'", XTextView.class);
        target.textMemName = Utils.findRequiredViewAsType(source, R.id.textMemName, "field 'textMemName'", XTextView.class);
        target.textClubName = Utils.findRequiredViewAsType(source, R.id.textClubName, "field 'textClubName'", XTextView.class);
        // A clickable view is fetched once as a plain View to attach the listener, then cast for
        // the typed field.
        view = Utils.findRequiredView(source, R.id.btnCALL, "field 'btnCALL' and method 'onViewClicked'");
        target.btnCALL = Utils.castView(view, R.id.btnCALL, "field 'btnCALL'", LinearLayout.class);
        btnCALLView = view;
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // handled, so a double tap fires the action once. The tapped view is passed on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSMS, "field 'btnSMS' and method 'onViewClicked'");
        target.btnSMS = Utils.castView(view, R.id.btnSMS, "field 'btnSMS'", LinearLayout.class);
        btnSMSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnWP, "field 'btnWP' and method 'onViewClicked'");
        target.btnWP = Utils.castView(view, R.id.btnWP, "field 'btnWP'", LinearLayout.class);
        btnWPView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMAIL, "field 'btnMAIL' and method 'onViewClicked'");
        target.btnMAIL = Utils.castView(view, R.id.btnMAIL, "field 'btnMAIL'", LinearLayout.class);
        btnMAILView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", LinearLayout.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textBasic = Utils.findRequiredViewAsType(source, R.id.textBasic, "field 'textBasic'", XTextView.class);
        view = Utils.findRequiredView(source, R.id.layBasic, "field 'layBasic' and method 'onViewClicked'");
        target.layBasic = Utils.castView(view, R.id.layBasic, "field 'layBasic'", LinearLayout.class);
        layBasicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textContact = Utils.findRequiredViewAsType(source, R.id.textContact, "field 'textContact'", XTextView.class);
        view = Utils.findRequiredView(source, R.id.layContact, "field 'layContact' and method 'onViewClicked'");
        target.layContact = Utils.castView(view, R.id.layContact, "field 'layContact'", LinearLayout.class);
        layContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // This field comes from id lay_guest, while every other id here matches its field name.
        target.layGuest = Utils.findRequiredViewAsType(source, R.id.lay_guest, "field 'layGuest'", LinearLayout.class);
    }

    /**
     * Clearing target first makes any repeat call throw at once. Nulling the fields stops the
     * activity from holding views, and removing the listeners drops the anonymous classes that
     * capture the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        DG_IPDG target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userImage = null;
        target.textRegionName = null;
        target.textMemName = null;
        target.textClubName = null;
        target.btnCALL = null;
        target.btnSMS = null;
        target.btnWP = null;
        target.btnMAIL = null;
        target.btnAdd = null;
        target.textBasic = null;
        target.layBasic = null;
        target.textContact = null;
        target.layContact = null;
        target.viewpager = null;
        target.layGuest = null;

        btnCALLView.setOnClickListener(null);
        btnCALLView = null;
        btnSMSView.setOnClickListener(null);
        btnSMSView = null;
        btnWPView.setOnClickListener(null);
        btnWPView = null;
        btnMAILView.setOnClickListener(null);
        btnMAILView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        layBasicView.setOnClickListener(null);
        layBasicView = null;
        layContactView.setOnClickListener(null);
        layContactView = null;
    }
}
