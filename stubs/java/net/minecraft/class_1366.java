// Stand-in for Minecraft's MeleeAttackGoal.
package net.minecraft;

public class class_1366 extends class_1352 {
    protected final class_1314 field_6503;
    private int cooldown;

    /**
     * The speed and idle flag are ignored in this stub.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) { field_6503 = mob; }
    protected void method_6288(class_1309 target, double squaredDistance) {}
    protected double method_6289(class_1309 target) { return 4.0; }
    protected void method_28346() { cooldown = 20; }
    protected boolean method_28347() { return cooldown <= 0; }
}
