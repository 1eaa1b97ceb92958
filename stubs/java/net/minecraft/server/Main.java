// Stand-in for Minecraft's server main: fills the item groups the mods add to and prints the items registered.
package net.minecraft.server;

import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) {
        // Fills only two groups and prints the registrations, starting no server.
        Map<class_5321, FabricItemGroupEntries> groups = Map.of(class_7706.field_41060, new FabricItemGroupEntries(), class_7706.field_40202, new FabricItemGroupEntries());
        groups.forEach((group, entries) -> ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries));
        class_7923.field_41178.entries().forEach((id, item) -> {
            System.out.println("item registered: " + id);
            groups.forEach((group, entries) -> {
                if (entries.stacks.stream().anyMatch(stack -> stack.method_7909() == item)) System.out.println("  in item group " + group);
            });
        });
    }
}
