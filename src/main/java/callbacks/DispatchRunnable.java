/*
 * A Runnable that uses a fixed kind code to choose one action on an untyped target. Kinds 0 and 2
 * pass the target to a static helper, kind 1 closes an MRAIDView, and every other kind rebalances
 * the two control rows of a ControlsLayoutManager. The rebalance first moves overflowed controls
 * back into the main row and then measures it. If the row is too wide, it shows the overflow
 * button and moves leading controls into the extra row. Otherwise it collapses a visible panel.
 */
package callbacks;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import layout.ControlsLayoutManager;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.views.HyBidAdView;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * run casts target to the type its kind expects without checking, so a mismatched pair throws
     * ClassCastException when it runs.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: com.ogury.ad.internal.ca_2.a((Function0) target); break;
            case 1: ((MRAIDView) target).close(); break;
            case 2: HyBidAdView.b((HyBidAdView) target); break;
            default: 
                ControlsLayoutManager layoutManager = (ControlsLayoutManager) target;
                ViewGroup mainControls = layoutManager.mainControls;
                // If either row is null, run returns without touching any view.
                if (mainControls != null) {
                    ViewGroup extraControls = layoutManager.extraControls;
                    if (extraControls != null) {
                        View itemView = layoutManager.rootView;
                        // This is the width the controls may use; for example, a 1080px root with
                        // 24px padding on each side leaves 1032.
                        int availableWidth = (itemView.getWidth() - itemView.getPaddingLeft()) - itemView.getPaddingRight();
                        // Move all extra controls except the last one back to the front of the main controls.
                        while (extraControls.getChildCount() > 1) {
                            // The last child of extraControls stays in place. Each step takes the
                            // second-to-last child and inserts it at index 0 of mainControls, so
                            // the moved controls keep their left-to-right order.
                            View movedChild = extraControls.getChildAt(extraControls.getChildCount() - 2);
                            extraControls.removeViewAt(extraControls.getChildCount() - 2);
                            mainControls.addView(movedChild, 0);
                        }
                        View view = layoutManager.overflowButton;
                        if (view != null) {
                            // 8 is View.GONE, so the overflow button takes no width while the row
                            // is measured.
                            view.setVisibility(8);
                        }
                        // The sum starts with the leading view. It skips the last main child
                        // because the loop stops at childCount - 1, so that child is never
                        // measured or moved.
                        int totalWidth = ControlsLayoutManager.measureWidth(layoutManager.leadingView) + 0;
                        int childCount = mainControls.getChildCount() - 1;
                        for (int i = 0; i < childCount; i++) {
                            totalWidth += ControlsLayoutManager.measureWidth(mainControls.getChildAt(i));
                        }
                        if (totalWidth > availableWidth) {
                            if (view != null) {
                                // 0 is View.VISIBLE. The button's width is added because the
                                // removal loop must also free room for it.
                                view.setVisibility(0);
                                totalWidth += ControlsLayoutManager.measureWidth(view);
                            }
                            // Collect leading controls until the rest fits, then move them to the extra controls.
                            ArrayList arrayList = new ArrayList();
                            int i2 = 0;
                            // Controls are taken from the left until the rest fits. For example,
                            // with 500 available, a total of 620 and children of 80, 90 and 100,
                            // the total is 540 after the first and 450 after the second, so two
                            // controls move.
                            for (int i3 = 0; i3 < childCount; i3++) {
                                View child = mainControls.getChildAt(i3);
                                totalWidth -= ControlsLayoutManager.measureWidth(child);
                                arrayList.add(child);
                                if (totalWidth <= availableWidth) {
                                    break;
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                mainControls.removeViews(0, arrayList.size());
                                while (i2 < arrayList.size()) {
                                    // Each control is inserted before the last child of
                                    // extraControls, which therefore stays last, and the collected
                                    // order is kept.
                                    extraControls.addView((View) arrayList.get(i2), extraControls.getChildCount() - 1);
                                    i2++;
                                }
                                return;
                            }
                            return;
                        }
                        View panel = layoutManager.panelView;
                        // When everything fits and the panel is visible, the expansion is
                        // cancelled so the two animators never run together, and the collapse
                        // starts unless it is already running.
                        if (panel != null && panel.getVisibility() == 0) {
                            ValueAnimator valueAnimator = layoutManager.collapseAnimator;
                            if (valueAnimator.isStarted()) {
                                return;
                            }
                            layoutManager.expandAnimator.cancel();
                            valueAnimator.start();
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
