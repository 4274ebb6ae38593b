/*
 * The start command: runs StartRun under Robolectric with the call file given as the argument.
 * mvn -q test-compile exec:exec -Dcalls=examples/start.calls
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Start {
    public static void main(String[] args) {
        if (args.length < 1 || args[0].isEmpty() || args[0].startsWith("${")) {
            System.err.println("usage: mvn -q test-compile exec:exec -Dcalls=<call file>");
            System.exit(2);
        }
        System.setProperty("start.calls", args[0]);
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
