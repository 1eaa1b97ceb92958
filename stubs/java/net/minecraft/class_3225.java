// Stand-in for Minecraft's ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) { field_14008 = player; }
    /**
     * No game mode or tool checks in this stub.
     */
    public boolean method_14266(class_2338 pos) { return field_14008.method_37908().method_8651(pos, true, field_14008); }
}
