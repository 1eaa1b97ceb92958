// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    /**
     * Unregistered items, each stacking to 64.
     */
    public static final class_1792 field_8695 = item(), field_8805 = item(), field_8058 = item(), field_8348 = item(), field_8285 = item();

    static class_1792 item() { return new class_1792(new class_1792.class_1793()); }
}
