// Stand-in for Minecraft's RegistryKey.
package net.minecraft;

public record class_5321(String id) {
    @Override public String toString() { return id; }
}
