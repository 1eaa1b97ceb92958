// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    /**
     * Sounds are bare objects with no identifier.
     */
    public static final class_3414 field_14627 = new class_3414(), field_20613 = new class_3414(), field_14879 = new class_3414(),
            field_14727 = new class_3414(), field_26980 = new class_3414(), field_15074 = new class_3414(), field_14817 = new class_3414(),
            field_15219 = new class_3414(), field_14737 = new class_3414(), field_14958 = new class_3414(), field_15057 = new class_3414(),
            field_14671 = new class_3414(), field_14792 = new class_3414(), field_38067 = new class_3414(), field_15238 = new class_3414();
}
