package ru.briromex.anomalia.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnomaliaConfigTest {
    @Test
    void theFileSetsItsKeysAndTheDefaultsFillTheRest(@TempDir Path dir) throws Exception {
        AnomaliaConfig defaults = AnomaliaConfig.load(dir.resolve("anomalia.json"));
        assertEquals(0.05, defaults.bossSpawnChance);
        assertTrue(defaults.allowBossDragonInOverworld && defaults.allowBossWitherInOverworld && defaults.allowBossWardenInOverworld);

        Path file = Files.writeString(dir.resolve("anomalia.json"), "{\"bossSpawnChance\": 0.5, \"allowBossWardenInOverworld\": false}");
        AnomaliaConfig config = AnomaliaConfig.load(file);
        assertEquals(0.5, config.bossSpawnChance);
        assertTrue(config.allowBossDragonInOverworld);
        assertFalse(config.allowBossWardenInOverworld);
    }
}
