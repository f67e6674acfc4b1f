/*
 * Snaps a RecyclerView so the chosen item lines up with the start edge of the list, after padding,
 * instead of its center. For a LinearLayoutManager the first visible item is chosen while at least
 * half of it is still showing, otherwise the next item. No snap happens once the last item is
 * fully visible, so the end of the list is not pulled back. Other layout managers get the usual
 * LinearSnapHelper center behavior. Orientation helpers are created lazily and cached for reuse.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    /**
     * Created once per helper from the first layout manager passed in, then reused.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

        // Holds the {dx, dy} scroll needed to snap; an axis the layout manager cannot scroll gets
        // 0.
        int[] mOut = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            mOut[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            mOut[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            mOut[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            mOut[1] = 0;
        }
        return mOut;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {

        // Layout managers that are not LinearLayoutManager keep LinearSnapHelper's own center
        // snapping.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findCenterView(layoutManager, getVerticalHelper(layoutManager));
            }
        }

        return super.findSnapView(layoutManager);
    }

    public final int distanceToStart(View targetView, OrientationHelper helper) {
        // Distance from the item's decorated start edge to the padded start of the list; an item
        // starting at 30 with 10 px of padding needs a scroll of 20.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        if (layoutManager instanceof LinearLayoutManager) {

            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

            boolean isLastItem = ((LinearLayoutManager) layoutManager)
                    .findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;

            // Null means do not snap: nothing is visible, or the last item is already fully shown.
            if (firstVisibleItemPosition == -1 || isLastItem)
                return null;

            View firstChild = layoutManager.findViewByPosition(firstVisibleItemPosition);

            // The first visible item is picked when at least half of it is still on screen; with a
            // measured size of 200, an end edge at 120 passes (120 >= 100) and an end edge at 80
            // moves on to the next item.
            if (helper.getDecoratedEnd(firstChild) >= helper.getDecoratedMeasurement(firstChild) / 2 && helper.getDecoratedEnd(firstChild) > 0) {
                return firstChild;
            } else {
                // Repeats the last-item check before moving on to the item after the first visible
                // one.
                if (((LinearLayoutManager) layoutManager)
                        .findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1)
                    return null;

                else
                    return layoutManager.findViewByPosition(firstVisibleItemPosition + 1);
            }
        }

        // Only reached by a layout manager that is not a LinearLayoutManager.
        return super.findSnapView(layoutManager);
    }
}
