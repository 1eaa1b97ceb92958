/*
 * Runs at the end of every server world tick and, once every 100 ticks of game time, spawns
 * hostile entities near each player according to the anomalies of the chunk that player stands in.
 * Each player's chunk is derived from their block position, and its packed long key guards a
 * one-time boss roll. A static set shared by all world instances stores the keys of chunks that
 * already passed that roll; a stored key never passes the boss check again. The phantom, bee and
 * slime anomalies have no such guard and spawn one entity per player at every check.
 */
package ru.briromex.anomalia.mixin;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1299;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1593;
import net.minecraft.class_1621;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4466;
import net.minecraft.class_7260;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.briromex.anomalia.api.AnomalyType;
import ru.briromex.anomalia.config.AnomaliaConfig;
import ru.briromex.anomalia.world.ChunkAnomalyManager;

@Mixin(class_3218.class)
public class ServerWorldMixin {

    /**
     * Holds packed chunk keys only, without the world, so equal chunk coordinates in different
     * worlds share one entry; no code here removes a key.
     */
    private static final Set<Long> SPAWNED_BOSS_CHUNKS = new HashSet<>();

    @Inject(method = "tick", at = @At("TAIL"))
    private void onWorldTick(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        // Cast through Object because the mixin class is not declared as class_3218; at runtime
        // this is the target world.
        class_3218 world = (class_3218)(Object)this;

        // Оптимизация: Проверяем логику спавна не каждый тик, а раз в 5 сек (100 тиков)
        if (world.method_8510() % 100 != 0) return;

        for (class_3222 player : world.method_18456()) {
            class_1923 chunkPos = new class_1923(player.method_24515());
            // method_8324 packs the chunk coordinates into one long, used as the key for
            // SPAWNED_BOSS_CHUNKS.
            long key = chunkPos.method_8324();

            // 1. БОССЫ (Apocalypse)
            if (!SPAWNED_BOSS_CHUNKS.contains(key)
                    && ChunkAnomalyManager.hasAnomaly(world, chunkPos, AnomalyType.BOSS_APOCALYPSE)
                    && world.field_9229.method_43058() < AnomaliaConfig.get().bossSpawnChance) {

                // The key is stored before a boss is chosen, so the chunk is spent even if the
                // config then allows none or creation returns null.
                SPAWNED_BOSS_CHUNKS.add(key);
                // Bosses are placed relative to the player's block position offset by 10 via
                // method_10086.
                class_2338 spawnPos = player.method_24515().method_10086(10); // Спавним прямо над игроком

                // Выбираем случайного босса (только если разрешено в конфиге)
                int bossChoice = world.field_9229.method_43048(3);

                // A roll whose boss is disabled does not reroll but falls to the last branch: roll
                // 1 with the wither flag off spawns a warden if its flag is on; with all three
                // flags off nothing spawns.
                if (bossChoice == 0 && AnomaliaConfig.get().allowBossDragonInOverworld) {
                    class_1510 dragon = class_1299.field_6116.method_5883(world);
                    if (dragon != null) {
                        // The dragon goes a further 15 above spawnPos's y.
                        dragon.method_5808(spawnPos.method_10263(), spawnPos.method_10264() + 15, spawnPos.method_10260(), 0.0F, 0.0F);
                        world.method_8649(dragon);
                        world.method_8396(null, spawnPos, class_3417.field_14671, class_3419.field_15251, 3.0f, 1.0f);
                    }
                } else if (bossChoice == 1 && AnomaliaConfig.get().allowBossWitherInOverworld) {
                    class_1528 wither = class_1299.field_6119.method_5883(world);
                    if (wither != null) {
                        wither.method_5808(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(), 0.0F, 0.0F);
                        world.method_8649(wither);
                        world.method_8396(null, spawnPos, class_3417.field_14792, class_3419.field_15251, 3.0f, 1.0f);
                    }
                } else if (AnomaliaConfig.get().allowBossWardenInOverworld) {
                    class_7260 warden = class_1299.field_38095.method_5883(world);
                    if (warden != null) {
                        // The warden uses the player's own y, not spawnPos's.
                        warden.method_5808(spawnPos.method_10263(), player.method_23318(), spawnPos.method_10260(), 0.0F, 0.0F);
                        world.method_8649(warden);
                        world.method_8396(null, spawnPos, class_3417.field_38067, class_3419.field_15251, 3.0f, 1.0f);
                    }
                }
            }

            // 2. РОЙ ФАНТОМОВ
            if (ChunkAnomalyManager.hasAnomaly(world, chunkPos, AnomalyType.PHANTOM_SWARM)) {
                class_1593 phantom = class_1299.field_6078.method_5883(world);
                if (phantom != null) {
                    // nextInt(6) - 3 gives whole offsets from -3 to 2, so the spread is not
                    // centred on the player; a roll of 5 gives +2.
                    double rx = player.method_23317() + world.field_9229.method_43048(6) - 3.0;
                    double ry = player.method_23318() + 12.0; // Всегда кружат в высоте 12 блоков
                    double rz = player.method_23321() + world.field_9229.method_43048(6) - 3.0;
                    phantom.method_5808(rx, ry, rz, 0.0F, 0.0F);
                    world.method_8649(phantom);
                    // The sound plays 12 above the player's x and z, not at the phantom's
                    // randomized position.
                    world.method_43128(null, player.method_23317(), player.method_23318() + 12.0, player.method_23321(), class_3417.field_15238, class_3419.field_15251, 1.0f, 1.0f);
                }
            }

            // 3. РОЙ ПЧЕЛ (Атака рядом с игроком)
            if (ChunkAnomalyManager.hasAnomaly(world, chunkPos, AnomalyType.ANGRY_BEES_SWARM)) {
                class_4466 bee = class_1299.field_20346.method_5883(world);
                if (bee != null) {
                    // Same -3 to 2 offsets as the phantom, but only 2 above the player's y.
                    double rx = player.method_23317() + world.field_9229.method_43048(6) - 3.0;
                    double ry = player.method_23318() + 2.0; // Летают прямо у головы игрока
                    double rz = player.method_23321() + world.field_9229.method_43048(6) - 3.0;
                    bee.method_5808(rx, ry, rz, 0.0F, 0.0F);
                    bee.method_29514(9999); // Злоба на 9999 тиков
                    bee.method_5980(player); // Нацелены на игрока!
                    world.method_8649(bee);
                }
            }

            // 4. ЯПОНСКИЙ АПОКАЛИПСИС (Слаймы)
            if (ChunkAnomalyManager.hasAnomaly(world, chunkPos, AnomalyType.SLIME_APOCALYPSE)) {
                class_1621 slime = class_1299.field_6069.method_5883(world);
                if (slime != null) {
                    // nextInt(8) - 4 gives offsets from -4 to 3 on each horizontal axis; the slime
                    // keeps the player's y.
                    double rx = player.method_23317() + world.field_9229.method_43048(8) - 4.0;
                    double rz = player.method_23321() + world.field_9229.method_43048(8) - 4.0;
                    slime.method_5808(rx, player.method_23318(), rz, 0.0F, 0.0F);
                    slime.method_7161(world.field_9229.method_43048(3) + 1, true); // Размер слайма от 1 до 3
                    world.method_8649(slime);
                }
            }
        }
    }
}
