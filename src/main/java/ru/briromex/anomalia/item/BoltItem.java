package ru.briromex.anomalia.item;

import net.minecraft.class_1792;

/**
 * The bolt, registered as anomalia:bolt.
 */
public class BoltItem extends class_1792 {
    public BoltItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
