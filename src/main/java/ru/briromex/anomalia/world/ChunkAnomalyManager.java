package ru.briromex.anomalia.world;

import java.util.EnumSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import ru.briromex.anomalia.api.AnomalyType;

/**
 * Works out the anomalies of a chunk from the world seed and the chunk's position, so a chunk keeps
 * the same set on every call and after a restart. About one chunk in ten is anomalous, with one to
 * three anomalies. Client worlds have none.
 */
public class ChunkAnomalyManager {
    private static final AnomalyType[] TYPES = AnomalyType.values();

    public static Set<AnomalyType> getAnomalies(class_1937 world, class_1923 chunkPos) {
        if (!(world instanceof class_3218 serverWorld)) return Set.of();

        Random random = new Random(serverWorld.method_8412() ^ chunkPos.method_8324() * 0x9E3779B97F4A7C15L);
        if (random.nextInt(10) != 0) return Set.of();

        Set<AnomalyType> anomalies = EnumSet.noneOf(AnomalyType.class);
        for (int i = random.nextInt(3); i >= 0; i--) {
            anomalies.add(TYPES[random.nextInt(TYPES.length)]);
        }
        return anomalies;
    }

    public static boolean hasAnomaly(class_1937 world, class_1923 chunkPos, AnomalyType type) {
        return getAnomalies(world, chunkPos).contains(type);
    }
}
