// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public float field_6283, field_6241;
    float health = 20;
    public float field_6253;
    public final List<class_1293> effects = new ArrayList<>();
    final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }
    public void method_6025(float amount) { method_6033(Math.min(health + amount, method_6063())); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = health; }
    /**
     * Fixed at 20 here; Minecraft reads the max health attribute.
     */
    public float method_6063() { return 20; }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public final boolean method_6092(class_1293 effect) { return effects.add(effect); }
    public void method_6104(class_1268 hand) {}
    public void method_6078(class_1282 source) {}

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // This stub never sets the hurt cooldown or last damage itself, unlike Minecraft.
        if (health <= 0 || method_5679(source) || field_6008 > 10 && amount <= field_6253) return false;
        method_6033(health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }
}
