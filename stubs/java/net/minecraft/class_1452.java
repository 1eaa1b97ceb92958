// Stand-in for Minecraft's PigEntity.
package net.minecraft;

public class class_1452 extends class_1429 {
    public class_1452(class_1299<?> type, class_1937 world) { super(type, world); }
}
