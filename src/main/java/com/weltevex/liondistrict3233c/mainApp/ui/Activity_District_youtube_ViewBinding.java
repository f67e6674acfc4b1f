/*
 * Fills and clears the three tab view lists of Activity_District_youtube, following ButterKnife's
 * Unbinder contract. Each list is built from four required lookups in the same id order as the
 * activity's annotations. Because of that, positions match across the layout, icon and label
 * lists. unbind may run only once per binding, and it nulls the lists so the activity no longer
 * holds those views.
 */
package com.weltevex.liondistrict3233c.mainApp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;

public class Activity_District_youtube_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is what makes a second unbind call fail.
     */
    public Activity_District_youtube target;

    @UiThread
    public Activity_District_youtube_ViewBinding(Activity_District_youtube target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_District_youtube_ViewBinding(Activity_District_youtube target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing or the view has
        // another type. listFilteringNull then drops null entries, so when all four are found the
        // list has exactly four, in id order.
        target.lcOfA_llList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ll_service_activity, "field 'lcOfA_llList'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'lcOfA_llList'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'lcOfA_llList'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'lcOfA_llList'", LinearLayout.class));
        target.lcOfA_ivList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_service_activity, "field 'lcOfA_ivList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'lcOfA_ivList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'lcOfA_ivList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'lcOfA_ivList'", ImageView.class));
        target.lcOfA_tvList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_service_activity, "field 'lcOfA_tvList'", LionsClub_TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'lcOfA_tvList'", LionsClub_TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'lcOfA_tvList'", LionsClub_TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'lcOfA_tvList'", LionsClub_TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_District_youtube target = this.target;
        // Guards against unbinding twice: the first call nulls target, so the next one throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Detaches this binding from the activity before clearing the fields.
        this.target = null;

        target.lcOfA_llList = null;
        target.lcOfA_ivList = null;
        target.lcOfA_tvList = null;
    }
}
