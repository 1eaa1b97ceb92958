// Stand-in for Minecraft's WitherEntity.
package net.minecraft;

public class class_1528 extends class_1314 {
    public class_1528(class_1299<?> type, class_1937 world) { super(type, world); }
}
