// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public class class_8109 {
    /**
     * Key kept here, outside the damage type keys.
     */
    static final class_5321 MOB_ATTACK = new class_5321("mob_attack");

    public class_1282 method_48830() { return new class_1282(class_8111.field_42348, null); }
    public class_1282 method_48818(class_1297 attacker) { return new class_1282(class_8111.field_42330, attacker); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(MOB_ATTACK, attacker); }
}
