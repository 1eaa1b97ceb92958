/*
 * Registers one BoltItem under the id anomalia:bolt, then uses Fabric's ItemGroupEvents to add
 * that same instance to the entries of two item groups.
 */
package ru.briromex.anomalia.registry;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import ru.briromex.anomalia.item.BoltItem;

public class ModItems {
    public static final class_1792 BOLT_ITEM = new BoltItem(new class_1792.class_1793().method_7889(64));

    public static void register() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("anomalia", "bolt"), BOLT_ITEM);

        // These lambdas run only when each event fires, not during register itself, and each adds
        // the same static BOLT_ITEM registered just above.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(ModItems.BOLT_ITEM);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(ModItems.BOLT_ITEM);
        });
    }
}
