// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = new class_1299<>(class_1538::new);
    public static final class_1299<class_1428> field_6132 = new class_1299<>(class_1428::new);
    public static final class_1299<class_1510> field_6116 = new class_1299<>(class_1510::new);
    public static final class_1299<class_1528> field_6119 = new class_1299<>(class_1528::new);
    public static final class_1299<class_7260> field_38095 = new class_1299<>(class_7260::new);
    public static final class_1299<class_1593> field_6078 = new class_1299<>(class_1593::new);
    public static final class_1299<class_4466> field_20346 = new class_1299<>(class_4466::new);
    public static final class_1299<class_1621> field_6069 = new class_1299<>(class_1621::new);
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    class_1299(BiFunction<class_1299<T>, class_1937, T> factory) { this.factory = factory; }
    /**
     * Never gives null in this stub, unlike Minecraft, which does for entity types the world has
     * not enabled.
     */
    public T method_5883(class_1937 world) { return factory.apply(this, world); }
}
