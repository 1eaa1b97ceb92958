// Stand-in for Minecraft's Random, drawn from one source of doubles.
package net.minecraft;

public interface class_5819 {
    double method_43058();
    default float method_43057() { return (float) method_43058(); }
    default int method_43048(int bound) { return (int) (method_43058() * bound); }
    default boolean method_43056() { return method_43058() < 0.5; }
}
