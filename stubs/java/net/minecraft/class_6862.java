// Stand-in for Minecraft's TagKey: it holds its blocks itself, in place of a data pack.
package net.minecraft;

import java.util.Set;

public record class_6862(Set<class_2248> blocks) {}
