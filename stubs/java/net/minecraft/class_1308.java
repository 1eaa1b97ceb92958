// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    /**
     * Goals are only stored in this stub; nothing runs them.
     */
    protected final class_1355 field_6185 = new class_1355(), field_6201 = new class_1355();
    public class_1309 target;

    protected class_1308(class_1299<?> type, class_1937 world) { super(type, world); }
    public void method_7217(boolean baby) {}
    public void method_5980(class_1309 target) { this.target = target; }
    @Override public void method_5773() { super.method_5773(); }
}
