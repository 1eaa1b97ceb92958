// Stand-in for Minecraft's PassiveEntity.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    public boolean baby;
    /**
     * Only stores a flag in this stub; the real setBaby sets the breeding age.
     */
    @Override public void method_7217(boolean baby) { this.baby = baby; }

    protected class_1296(class_1299<?> type, class_1937 world) { super(type, world); }
}
