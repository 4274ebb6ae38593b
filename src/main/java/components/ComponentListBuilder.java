/*
 * Rebuilds the registrar's component list in its original order. A component with a non-null name
 * is copied into a new ComponentSpec with the same fields except its factory, which becomes an x_2
 * built from code 11, the name and the original spec. Unnamed components are added as they are.
 */
package components;

import androidx.media3.exoplayer.analytics.x_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import registry.ComponentSpec;

public final class ComponentListBuilder {
    public final List<ComponentSpec<?>> buildComponents(ComponentRegistrar componentRegistrar) {
        List<ComponentSpec<?>> components = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();
        for (ComponentSpec<?> component : components) {
            String str = component.name;
            // Named components get their factory wrapped, everything else is passed through unchanged.
            if (str != null) {
                component = new ComponentSpec<>(str, component.providedTypes, component.dependencies, component.instantiation, component.type, new x_2(11, str, component), component.publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
