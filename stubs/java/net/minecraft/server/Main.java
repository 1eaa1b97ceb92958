// Stand-in for Minecraft's server main: prints the items registered and fills the item groups the mods add to.
package net.minecraft.server;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) {
        class_7923.field_41178.entries().forEach((id, item) -> {
            System.out.println("item registered: " + id);
            for (class_5321 group : new class_5321[] {class_7706.field_41060, class_7706.field_40202}) {
                FabricItemGroupEntries entries = new FabricItemGroupEntries();
                ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
                if (entries.stacks.stream().anyMatch(stack -> stack.method_7909() == item)) System.out.println("  in item group " + group);
            }
        });
    }
}
