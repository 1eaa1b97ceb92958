// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    /**
     * Each block is a bare, unregistered object.
     */
    public static final class_2248 field_10124 = new class_2248(), field_10340 = new class_2248(), field_10566 = new class_2248(),
            field_10445 = new class_2248(), field_9987 = new class_2248(), field_10382 = new class_2248(), field_10571 = new class_2248(),
            field_10090 = new class_2248(), field_10442 = new class_2248(), field_10013 = new class_2248(), field_22109 = new class_2248(),
            field_28888 = new class_2248(), field_10535 = new class_2248();
}
