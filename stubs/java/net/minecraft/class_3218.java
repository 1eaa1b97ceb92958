// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    private final long seed;
    public final List<class_3222> players = new ArrayList<>();

    public class_3218(long seed, class_5819 random) { super(false, random); this.seed = seed; }
    public long method_8412() { return seed; }
    public List<class_3222> method_18456() { return players; }
    /**
     * Only advances time in this stub; nothing else ticks.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) { time++; }
}
