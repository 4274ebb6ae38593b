/*
 * Plays AppLovin MAX for the app's custom network adapter, as MAX does for a custom-network waterfall
 * entry: calls an adapter method by name with the running activity (or none), response parameters
 * built from JSON and listeners that report each callback as a line. Used by the start command's
 * adapter lines and by the tests.
 */
package host;

import android.app.Activity;
import android.os.Bundle;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

public final class MaxHost {
    private MaxHost() {
    }

    /** Calls the adapter's method; json is {"placement": id, "custom": {key: value}, "activity": false}; returns its result. */
    static Object call(Object adapter, String method, Map<?, ?> json, Activity activity, Consumer<String> out) throws Exception {
        for (Method m : adapter.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                Class<?>[] types = m.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = types[i] == Activity.class ? (Boolean.FALSE.equals(json.get("activity")) ? null : activity)
                            : types[i] == MaxAdapterResponseParameters.class ? params((String) json.get("placement"), (Map<?, ?>) json.get("custom"))
                            : callbacks(types[i], out);
                }
                return m.invoke(adapter, args);
            }
        }
        throw new IllegalArgumentException("no adapter method " + method);
    }

    /** The parameters of one waterfall entry: the third-party placement id and the custom parameters (as strings). */
    public static MaxAdapterResponseParameters params(String placement, Map<?, ?> custom) {
        Bundle customParameters = new Bundle();
        if (custom != null) {
            custom.forEach((key, value) -> customParameters.putString(String.valueOf(key), String.valueOf(value)));
        }
        return new MaxAdapterResponseParameters() {
            @Override public String getAdUnitId() { return null; }
            @Override public Bundle getServerParameters() { return new Bundle(); }
            @Override public Bundle getCustomParameters() { return customParameters; }
            @Override public Map<String, Object> getLocalExtraParameters() { return Collections.emptyMap(); }
            @Override public String getThirdPartyAdPlacementId() { return placement; }
            @Override public Boolean hasUserConsent() { return null; }
            @Override public String getConsentString() { return null; }
        };
    }

    /** An object of the interface whose every call is reported as a line: the method, then each argument (an error as code and message). */
    public static <T> T callbacks(Class<T> type, Consumer<String> out) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            StringBuilder line = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                line.append(' ').append(arg instanceof MaxAdapterError
                        ? ((MaxAdapterError) arg).getCode() + " " + Json.show(((MaxAdapterError) arg).getMessage())
                        : arg instanceof MaxReward ? "amount " + ((MaxReward) arg).getAmount() : String.valueOf(arg));
            }
            out.accept(line.toString());
            return null;
        }));
    }
}
