// Stand-in for Minecraft's BeeEntity.
package net.minecraft;

public class class_4466 extends class_1429 {
    public int angerTime;
    /**
     * Plain field, no data tracker.
     */
    public void method_29514(int ticks) { angerTime = ticks; }

    public class_4466(class_1299<?> type, class_1937 world) { super(type, world); }
}
