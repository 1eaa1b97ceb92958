// Stand-in for Minecraft's ChunkPos.
package net.minecraft;

public class class_1923 {
    final int x, z;

    public class_1923(class_2338 pos) { x = pos.x() >> 4; z = pos.z() >> 4; }
    public long method_8324() { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
}
