/*
 * Holds a Function1 and a ca_2 argument and, when run, passes both to one of two static helpers:
 * mode 0 calls W9.a and any other mode calls ca_2.b. The mode comes from the constructor's last
 * parameter, so every nonzero value takes the second path.
 */
package app.callback;

import com.inmobi.media.W9;
import com.inmobi.media.ca_2;

import kotlin.jvm.functions.Function1;

public final class FunctionRunnable implements Runnable {
    public final Function1 function;
    public final int mode;
    public final ca_2 argument;

    public FunctionRunnable(Function1 function, ca_2 argument, int mode) {
        this.mode = mode;
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                W9.a(this.function, this.argument);
                return;
            default:
                ca_2.b(this.function, this.argument);
                return;
        }
    }
}
