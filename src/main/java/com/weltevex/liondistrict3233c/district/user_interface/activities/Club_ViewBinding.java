/*
 * Connects Club to its layout. The constructor finds each bound view by id and writes it into the
 * activity's public fields. Clicks on the Lions, Lioness and Leo buttons all go to one
 * onViewClicked, which switches on the view id. The three button views are also kept here so
 * unbind can remove their listeners after the activity's fields are nulled. Views are looked up in
 * the order written, so the first missing id throws before the later fields are set.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class Club_ViewBinding implements Unbinder {
    public Club target;

    /**
     * Copies of the three clickable views; unbind needs them because it nulls btnLions, btnLioness
     * and btnLeos on the activity before detaching the listeners.
     */
    public View viewBtnLions;
    public View viewBtnLioness;
    public View viewBtnLeos;

    /**
     * Searches the window's decor view, so binding must come after setContentView has put the
     * layout in place.
     */
    @UiThread
    public Club_ViewBinding(Club target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Club_ViewBinding(final Club target, View source) {
        this.target = target;

        View view;
        // Each button view is found once, cast for its field and given the listener; the message
        // names both the field and the method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.btnLions, "field 'btnLions' and method 'onViewClicked'");
        target.btnLions = Utils.castView(view, R.id.btnLions, "field 'btnLions'", LinearLayout.class);
        viewBtnLions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view on, so onViewClicked can tell the three buttons apart by
                // getId.
                target.onViewClicked(clickedView);
            }
        });
        target.textLionessCounter = Utils.findRequiredViewAsType(source, R.id.textLionessCounter, "field 'textLionessCounter'", XTextView.class);
        view = Utils.findRequiredView(source, R.id.btnLioness, "field 'btnLioness' and method 'onViewClicked'");
        target.btnLioness = Utils.castView(view, R.id.btnLioness, "field 'btnLioness'", LinearLayout.class);
        viewBtnLioness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textLeoCounter = Utils.findRequiredViewAsType(source, R.id.textLeoCounter, "field 'textLeoCounter'", XTextView.class);
        view = Utils.findRequiredView(source, R.id.btnLeos, "field 'btnLeos' and method 'onViewClicked'");
        target.btnLeos = Utils.castView(view, R.id.btnLeos, "field 'btnLeos'", LinearLayout.class);
        viewBtnLeos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textLionsCounter = Utils.findRequiredViewAsType(source, R.id.textLionsCounter, "field 'textLionsCounter'", XTextView.class);
        target.textLiontitle = Utils.findRequiredViewAsType(source, R.id.textLiontitle, "field 'textLiontitle'", XTextView.class);
        target.textLeoTitle = Utils.findRequiredViewAsType(source, R.id.textLeoTitle, "field 'textLeoTitle'", XTextView.class);
        // Only the view is bound here; Club attaches its text and item listeners to the search box
        // itself in onCreate.
        target.club_autocomplete_search_member = Utils.findRequiredViewAsType(source, R.id.club_autocomplete_search_member, "field 'club_autocomplete_search_member'", AutoCompleteTextView.class);
        target.ll_club_main = Utils.findRequiredViewAsType(source, R.id.ll_club_main, "field 'll_club_main'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Club target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLions = null;
        target.textLionessCounter = null;
        target.btnLioness = null;
        target.textLeoCounter = null;
        target.btnLeos = null;
        target.recyclerView = null;
        target.textLionsCounter = null;
        target.textLiontitle = null;
        target.textLeoTitle = null;
        target.club_autocomplete_search_member = null;
        target.ll_club_main = null;

        // Detaching drops the anonymous listeners, which hold the activity through the captured
        // target parameter.
        viewBtnLions.setOnClickListener(null);
        viewBtnLions = null;
        viewBtnLioness.setOnClickListener(null);
        viewBtnLioness = null;
        viewBtnLeos.setOnClickListener(null);
        viewBtnLeos = null;
    }
}
