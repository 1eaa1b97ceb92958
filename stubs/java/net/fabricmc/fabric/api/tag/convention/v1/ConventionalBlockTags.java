// Stand-in for Fabric API's conventional block tags, holding the stand-in's ores.
package net.fabricmc.fabric.api.tag.convention.v1;

import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_6862;

public final class ConventionalBlockTags {
    public static final class_6862 ORES = new class_6862(Set.of(class_2246.field_10442, class_2246.field_10571, class_2246.field_10013, class_2246.field_10090));
}
