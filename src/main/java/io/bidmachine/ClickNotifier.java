/*
 * Stateless helper that, as an Executable, reports a click to an AdProcessCallback and, as a lazy
 * value, returns AdRequest$3.a().
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class ClickNotifier implements LazyValue, Executable {

    @Override
    public void execute(Object callback) {
        ((AdProcessCallback) callback).processClicked();
    }

    @Override
    public Object get_2() {
        return AdRequest$3.a();
    }
}
