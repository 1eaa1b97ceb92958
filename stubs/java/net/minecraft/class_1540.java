// Stand-in for Minecraft's FallingBlockEntity.
package net.minecraft;

public class class_1540 extends class_1297 {
    public class_2680 state;

    class_1540(class_1937 world) { super(null, world); }

    /**
     * Leaves the block in place, unlike Minecraft, which clears it.
     */
    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(world);
        entity.method_20620(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        entity.state = state;
        world.method_8649(entity);
        return entity;
    }
}
