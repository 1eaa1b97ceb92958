// Stand-in for Minecraft's BlockState.
package net.minecraft;

public class class_2680 {
    final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }
    public boolean method_27852(class_2248 block) { return this.block == block; }
    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    /**
     * Membership reads the tag's own block set, not registry tags.
     */
    public boolean method_26164(class_6862 tag) { return tag.blocks().contains(block); }
    public boolean method_51176() { return block == class_2246.field_10382; }
}
