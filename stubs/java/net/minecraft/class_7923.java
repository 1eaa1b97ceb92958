// Stand-in for Minecraft's Registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
    private static final Map<class_2960, Object> ITEMS = new LinkedHashMap<>();
    /**
     * Items registry: plain map.
     */
    public static final class_7922 field_41178 = () -> ITEMS;
}
