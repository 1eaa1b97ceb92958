// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public final class_1299<?> type;
    public class_1937 world;
    double x, y, z;
    float yaw, pitch;
    public boolean onGround, invulnerable;
    class_243 velocity = new class_243(0, 0, 0);
    public int field_6012, field_6008;
    public float field_6017;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
    public class_1937 method_37908() { return world; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public void method_20620(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public class_1299<?> method_5864() { return type; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_20620(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    public void method_24203(double x, double y, double z) { method_20620(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public boolean method_24828() { return onGround; }
    public class_8109 method_48923() { return world.method_48963(); }
    /**
     * Ignores the source in this stub, unlike Minecraft, where some damage gets past
     * invulnerability.
     */
    public boolean method_5679(class_1282 source) { return invulnerable; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    /**
     * Only counts age here; the real tick also moves the entity.
     */
    public void method_5773() { field_6012++; }
}
