// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 implements class_1935 {
    /**
     * Exactly one state per block.
     */
    private final class_2680 state = new class_2680(this);
    private final class_1792 item = class_1802.item();

    public final class_2680 method_9564() { return state; }
    public class_1792 method_8389() { return item; }
}
