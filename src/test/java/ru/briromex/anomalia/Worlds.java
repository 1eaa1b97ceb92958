package ru.briromex.anomalia;

import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import ru.briromex.anomalia.api.AnomalyType;
import ru.briromex.anomalia.world.ChunkAnomalyManager;

/**
 * Server worlds whose random always draws one value, and their chunks with given anomalies.
 */
final class Worlds {
    static class_3218 world(double draw) {
        return new class_3218(1, () -> draw);
    }

    /** A block in the first chunk along x whose anomalies are exactly these. */
    static class_2338 chunk(class_3218 world, AnomalyType... anomalies) {
        for (int x = 0; ; x++) {
            class_2338 pos = new class_2338(x * 16 + 8, 64, 8);
            if (Set.of(anomalies).equals(ChunkAnomalyManager.getAnomalies(world, new class_1923(pos)))) return pos;
        }
    }

    static <T extends class_1297> T at(class_2338 pos, T entity) {
        entity.method_20620(pos.method_10263(), pos.method_10264(), pos.method_10260());
        return entity;
    }
}
