package ru.briromex.anomalia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import ru.briromex.anomalia.api.AnomalyType;
import ru.briromex.anomalia.world.ChunkAnomalyManager;

class LoadingTest {
    @Test
    void startRegistersTheBoltInBothItemGroups() {
        class_1792 bolt = (class_1792) class_7923.field_41178.entries().get(new class_2960("anomalia", "bolt"));
        assertEquals(64, bolt.method_7882());
        for (class_5321 group : new class_5321[] {class_7706.field_41060, class_7706.field_40202}) {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
            assertSame(bolt, entries.stacks.get(0).method_7909());
        }
    }

    @Test
    void chunksKeepTheirAnomaliesFromTheSeedAndMostHaveNone() {
        class_1937 client = new class_1937(true, Math::random) {};
        int empty = 0, differ = 0;
        for (int x = 0; x < 1000; x++) {
            class_1923 chunk = new class_1923(new class_2338(x * 16, 0, 0));
            Set<AnomalyType> anomalies = ChunkAnomalyManager.getAnomalies(new class_3218(7, Math::random), chunk);
            assertEquals(anomalies, ChunkAnomalyManager.getAnomalies(new class_3218(7, Math::random), chunk));
            assertTrue(anomalies.size() <= 3);
            assertEquals(Set.of(), ChunkAnomalyManager.getAnomalies(client, chunk));
            if (anomalies.isEmpty()) empty++;
            if (!anomalies.equals(ChunkAnomalyManager.getAnomalies(new class_3218(8, Math::random), chunk))) differ++;
        }
        assertTrue(empty > 800 && empty < 1000 && differ > 0);
    }
}
