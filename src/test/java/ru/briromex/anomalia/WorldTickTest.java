package ru.briromex.anomalia;

import static org.junit.jupiter.api.Assertions.*;
import static ru.briromex.anomalia.Worlds.at;
import static ru.briromex.anomalia.Worlds.chunk;
import static ru.briromex.anomalia.Worlds.world;

import net.minecraft.class_1297;
import net.minecraft.class_1510;
import net.minecraft.class_1593;
import net.minecraft.class_1621;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4466;
import net.minecraft.class_7260;
import org.junit.jupiter.api.Test;

import ru.briromex.anomalia.api.AnomalyType;
import ru.briromex.anomalia.config.AnomaliaConfig;

/** ServerWorldMixin: the server world ticks. */
class WorldTickTest {
    class_3218 world = world(0.0);
    class_3222 player = new class_3222(world);

    /** Ticks the world 100 times with the player in a chunk with this anomaly alone. */
    <T extends class_1297> T spawned(AnomalyType anomaly, Class<T> type) {
        at(chunk(world, anomaly), player);
        world.players.add(player);
        for (int i = 0; i < 100; i++) world.method_18765(() -> true);
        return world.entities.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Test
    void bossApocalypseSpawnsOneBossPerChunkWithTheConfiguredChance() {
        world = new class_3218(2, () -> 0.99);
        assertNull(spawned(AnomalyType.BOSS_APOCALYPSE, class_1510.class));

        world = new class_3218(2, () -> 0.0);
        class_1510 dragon = spawned(AnomalyType.BOSS_APOCALYPSE, class_1510.class);
        assertEquals(player.method_23318() + 25, dragon.method_23318());
        spawned(AnomalyType.BOSS_APOCALYPSE, class_1510.class);
        assertEquals(1, world.entities.size());
    }

    @Test
    void aDisabledBossFallsThroughToTheWarden() {
        world = new class_3218(3, () -> 0.0);
        AnomaliaConfig.get().allowBossDragonInOverworld = false;
        try {
            assertNotNull(spawned(AnomalyType.BOSS_APOCALYPSE, class_7260.class));
        } finally {
            AnomaliaConfig.get().allowBossDragonInOverworld = true;
        }
    }

    @Test
    void phantomSwarmSpawnsAPhantomTwelveAbove() {
        class_1593 phantom = spawned(AnomalyType.PHANTOM_SWARM, class_1593.class);
        assertEquals(player.method_23318() + 12, phantom.method_23318());
    }

    @Test
    void angryBeesTargetThePlayer() {
        class_4466 bee = spawned(AnomalyType.ANGRY_BEES_SWARM, class_4466.class);
        assertSame(player, bee.target);
        assertEquals(9999, bee.angerTime);
    }

    @Test
    void slimeApocalypseSpawnsASmallSlime() {
        assertEquals(1, spawned(AnomalyType.SLIME_APOCALYPSE, class_1621.class).size);
    }
}
