// Stand-in for Minecraft's SheepEntity.
package net.minecraft;

public class class_1472 extends class_1429 {
    /**
     * Plain field, untracked unlike Minecraft.
     */
    public class_1767 color;
    public void method_6631(class_1767 color) { this.color = color; }

    public class_1472(class_1299<?> type, class_1937 world) { super(type, world); }
}
