// Stand-in for Minecraft's World: keeps blocks, entities, sounds, particles and explosions.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229;
    public long time;
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_2394> particles = new ArrayList<>();
    public final List<class_1927> explosions = new ArrayList<>();

    protected class_1937(boolean isClient, class_5819 random) { field_9236 = isClient; field_9229 = random; }
    public class_8109 method_48963() { return new class_8109(); }
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
    /**
     * Only records the explosion; no blocks or entities are affected.
     */
    public class_1927 method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) { class_1927 explosion = new class_1927(x, y, z, power); explosions.add(explosion); return explosion; }
    public long method_8510() { return time; }
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { particles.add(particle); }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    /**
     * drop is ignored in this stub, so no items spawn.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        return !state.method_26215() && method_8652(pos, state.method_51176() ? state : class_2246.field_10124.method_9564(), 3);
    }
    /**
     * Flags are ignored and it always reports success in this stub.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { blocks.put(pos, state); return true; }

    public enum class_7867 { field_40889, field_40890 }
}
