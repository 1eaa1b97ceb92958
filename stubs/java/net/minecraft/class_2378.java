// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.Map;

public interface class_2378 {
    Map<class_2960, Object> entries();

    /**
     * A duplicate id overwrites here; Minecraft's registry throws.
     */
    static Object method_10230(class_2378 registry, class_2960 id, Object entry) { registry.entries().put(id, entry); return entry; }
}
