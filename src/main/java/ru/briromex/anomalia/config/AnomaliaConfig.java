package ru.briromex.anomalia.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

/**
 * Settings of BOSS_APOCALYPSE, read once from config/anomalia.json in the game's folder. Keys
 * missing from the file, or the whole file, keep the defaults below.
 */
public class AnomaliaConfig {
    private static AnomaliaConfig instance;

    public double bossSpawnChance = 0.05;
    public boolean allowBossDragonInOverworld = true;
    public boolean allowBossWitherInOverworld = true;
    public boolean allowBossWardenInOverworld = true;

    public static AnomaliaConfig get() {
        if (instance == null) instance = load(Path.of("config", "anomalia.json"));
        return instance;
    }

    static AnomaliaConfig load(Path file) {
        if (!Files.exists(file)) return new AnomaliaConfig();
        try (Reader reader = Files.newBufferedReader(file)) {
            return new Gson().fromJson(reader, AnomaliaConfig.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
