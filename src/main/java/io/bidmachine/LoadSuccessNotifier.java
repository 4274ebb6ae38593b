/*
 * Stateless helper: as an Executable it tells an AdProcessCallback that loading succeeded, and as
 * a lazy value it returns AdRequest.i().
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class LoadSuccessNotifier implements LazyValue, Executable {

    @Override
    public void execute(Object callback) {
        ((AdProcessCallback) callback).processLoadSuccess();
    }

    @Override
    public Object get_2() {
        return AdRequest.i();
    }
}
