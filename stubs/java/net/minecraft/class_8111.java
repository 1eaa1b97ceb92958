// Stand-in for Minecraft's DamageTypes.
package net.minecraft;

public interface class_8111 {
    /**
     * Keys hold bare ids.
     */
    class_5321 field_42330 = new class_5321("thorns"), field_42336 = new class_5321("lightning_bolt"), field_42348 = new class_5321("generic");
}
