/*
 * Wires a BloodGroupActivity to its layout. The constructor looks up the bg_main RelativeLayout
 * and eight image views by resource id. A click on any of the eight goes to the activity's
 * onClicks with the clicked view, so the activity can tell them apart by id. The image views are
 * kept in this object's fields, not in the activity, because unbind needs them to detach the
 * listeners. Binding happens once in the constructor on the UI thread, and unbind may follow at
 * most once, since a second call throws.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class BloodGroupActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    public BloodGroupActivity target;

    /**
     * Each of these holds one clickable image view only so that unbind can clear its listener; the
     * activity has no field for them.
     */
    public View viewImgBg1;
    public View viewImgBg2;
    public View viewImgBg3;
    public View viewImgBg4;
    public View viewImgBg5;
    public View viewImgBg6;
    public View viewImgBg7;
    public View viewImgBg8;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's content; the findRequired calls throw if one is missing, quoting the field or
     * method name in the message.
     */
    @UiThread
    public BloodGroupActivity_ViewBinding(BloodGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BloodGroupActivity_ViewBinding(final BloodGroupActivity target, View source) {
        this.target = target;

        // Reused for each lookup; it only carries the found view into the matching field and
        // listener.
        View view;
        target.bg_main = Utils.findRequiredViewAsType(source, R.id.bg_main, "field 'bg_main'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_bg_1, "method 'onClicks'");
        viewImgBg1 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a fast double tap usually reaches onClicks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bg_2, "method 'onClicks'");
        viewImgBg2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bg_3, "method 'onClicks'");
        viewImgBg3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bg_4, "method 'onClicks'");
        viewImgBg4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bg_5, "method 'onClicks'");
        viewImgBg5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bg_6, "method 'onClicks'");
        viewImgBg6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bg_7, "method 'onClicks'");
        viewImgBg7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bg_8, "method 'onClicks'");
        viewImgBg8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
    }

    /**
     * Clears the activity reference first, then nulls bg_main and detaches all eight listeners, so
     * the views no longer reach the activity through the anonymous listeners that captured it.
     */
    @Override
    @CallSuper
    public void unbind() {
        BloodGroupActivity target = this.target;
        // A second unbind finds target already null and fails here instead of dereferencing the
        // cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg_main = null;

        viewImgBg1.setOnClickListener(null);
        viewImgBg1 = null;
        viewImgBg2.setOnClickListener(null);
        viewImgBg2 = null;
        viewImgBg3.setOnClickListener(null);
        viewImgBg3 = null;
        viewImgBg4.setOnClickListener(null);
        viewImgBg4 = null;
        viewImgBg5.setOnClickListener(null);
        viewImgBg5 = null;
        viewImgBg6.setOnClickListener(null);
        viewImgBg6 = null;
        viewImgBg7.setOnClickListener(null);
        viewImgBg7 = null;
        viewImgBg8.setOnClickListener(null);
        viewImgBg8 = null;
    }
}
