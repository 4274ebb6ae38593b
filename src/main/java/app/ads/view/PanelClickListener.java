/*
 * Turns a click on whatever view it is attached to into a no-argument call on an object reached
 * through the held panel. The clicked view is never read.
 */
package app.ads.view;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {

    public final com.tp.adx.sdk.ui.views.p panel;

    public PanelClickListener(com.tp.adx.sdk.ui.views.p panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View clickedView) {
        com.tp.adx.sdk.ui.views.o inner = this.panel.a;
        int mod = com.tp.adx.sdk.ui.views.o.n;
        inner.a();
    }
}
