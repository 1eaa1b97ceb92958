// Stand-in for Minecraft's SlimeEntity.
package net.minecraft;

public class class_1621 extends class_1308 {
    public int size;
    /**
     * heal is ignored in this stub.
     */
    public void method_7161(int size, boolean heal) { this.size = size; }

    public class_1621(class_1299<?> type, class_1937 world) { super(type, world); }
}
