/*
 * Runs at the head of each server tick of a class_1308 and applies the anomalies
 * ChunkAnomalyManager lists for the mob's current chunk. DISCO_CHAOS, FLYING_PIGS and MICRO_FAST
 * are re-checked every tick, so their per-tick pushes stop once the mob leaves the chunk. Goal
 * injection, invisibility and armor run only once, guarded by a per-instance flag that is set on
 * the first tick the mob spends in any chunk with at least one anomaly.
 */
package ru.briromex.anomalia.mixin;

import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1355;
import net.minecraft.class_1366;
import net.minecraft.class_1400;
import net.minecraft.class_1429;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2398;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.briromex.anomalia.api.AnomalyType;
import ru.briromex.anomalia.world.ChunkAnomalyManager;

/**
 * Extending class_1309 lets the mixin write inherited protected fields such as field_6283 and
 * field_6012 directly; the constructor exists only because the superclass demands one.
 */
@Mixin(class_1308.class)
public abstract class MobEntityMixin extends class_1309 {
    /**
     * field_6185 receives the class_1400 targeting goal and field_6201 the melee goal in the
     * KILLER_ANIMALS branch.
     */
    @Shadow @Final protected class_1355 field_6185;
    @Shadow @Final protected class_1355 field_6201;

    protected MobEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The flag lives per mob instance and, once true, blocks every later pass through the one-time
     * block.
     */
    @Unique
    private boolean anomalia$initializedMadness = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onMobTick(CallbackInfo ci) {
        // Server logic only
        class_1937 world = this.method_37908();
        if (world.field_9236) return;

        class_1923 chunkPos = new class_1923(this.method_24515());
        Set<AnomalyType> anomalies = ChunkAnomalyManager.getAnomalies(world, chunkPos);

        // An empty set returns before the one-time block, so the flag stays false until the mob
        // first ticks inside an anomaly chunk.
        if (anomalies.isEmpty()) return;

        // --- DISCO_CHAOS ---
        if (anomalies.contains(AnomalyType.DISCO_CHAOS)) {
            // The mob turns 25 degrees every tick, a full circle in 14.4 ticks.
            this.method_36456(this.method_36454() + 25.0F);
            // Copying the new value into field_6283 and field_6241 keeps all three angles equal.
            this.field_6283 = this.method_36454();
            this.field_6241 = this.method_36454();
            
            // On a tick where method_24828 holds, there is a 1 in 12 chance of a vertical velocity
            // of 0.38, with horizontal velocity kept.
            if (this.method_24828() && world.field_9229.method_43048(12) == 0) {
                this.method_18800(this.method_18798().field_1352, 0.38, this.method_18798().field_1350);
            }
            
            if ((Object) this instanceof class_1472 sheep) {
                // The colour changes only on world ticks that are a multiple of 5, to a random
                // entry of class_1767.
                if (world.method_8510() % 5L == 0L) {
                    class_1767[] colors = class_1767.values();
                    sheep.method_6631(colors[world.field_9229.method_43048(colors.length)]);
                }
            }

            if (world.field_9229.method_43048(10) == 0) {
                // About one tick in ten spawns a particle 0.9 above the mob, with its x speed
                // taken from method_43058.
                world.method_8406(class_2398.field_11224, this.method_23317(), this.method_23318() + 0.9, this.method_23321(), world.field_9229.method_43058(), 0.0, 0.0);
            }
        }

        // --- FLYING_PIGS ---
        if (anomalies.contains(AnomalyType.FLYING_PIGS) && (Object) this instanceof class_1452) {
            // Vertical velocity is set to 0.08 every tick rather than added to, so the pig rises
            // at a steady rate.
            this.method_18800(this.method_18798().field_1352, 0.08, this.method_18798().field_1350);
            // field_6017 is zeroed every tick so it never accumulates while the pig floats.
            this.field_6017 = 0.0F;
        }

        // --- MICRO_FAST ---
        if (anomalies.contains(AnomalyType.MICRO_FAST) && this.field_6012 % 20 == 0) {
            // This branch runs when field_6012 is a multiple of 20; both effects last 60 ticks, so
            // each renewal lands while 40 ticks remain and they never lapse.
            if ((Object) this instanceof class_1296 passive) {
                passive.method_7217(true);
            } else if ((Object) this instanceof class_1642 zombie) {
                zombie.method_7217(true);
            }
            this.method_6092(new class_1293(class_1294.field_5904, 60, 8, false, false));
            this.method_6092(new class_1293(class_1294.field_5913, 60, 3, false, false));
        }

        // Goal injection and one-time effects happen only once per mob
        if (!anomalia$initializedMadness) {
            // Both type checks are needed because the goals below cast this to class_1308 and
            // class_1314.
            if (anomalies.contains(AnomalyType.KILLER_ANIMALS) && (Object) this instanceof class_1429 && (Object) this instanceof class_1314) {
                this.field_6185.method_6277(1, new class_1400<>((class_1308) (Object) this, class_1657.class, true));
                // The anonymous class_1366 subclass overrides method_6288 so the animal can
                // strike.
                this.field_6201.method_6277(1, new class_1366((class_1314) (Object) this, 1.25, true) {
                    @Override
                    protected void method_6288(class_1309 target, double squaredDistance) {
                        double maxDistance = this.method_6289(target);
                        // Only when squaredDistance is within method_6289 and method_28347 allows
                        // it does the goal call method_28346, swing the main hand and deal a fixed
                        // 3.0.
                        if (squaredDistance <= maxDistance && this.method_28347()) {
                            this.method_28346();
                            this.field_6503.method_6104(class_1268.field_5808);
                            target.method_5643(target.method_48923().method_48812(this.field_6503), 3.0F);
                        }
                    }
                });
            }
            if (anomalies.contains(AnomalyType.INVISO_MOBS)) {
                // 999999 ticks at level 0, set once, so the effect outlasts the mob leaving the
                // chunk.
                this.method_6092(new class_1293(class_1294.field_5905, 999999, 0, false, false));
            }
            if (anomalies.contains(AnomalyType.ARMORED_MOBS)) {
                // All four slots are overwritten, replacing anything the mob already wore.
                this.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8805));
                this.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8058));
                this.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8348));
                this.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8285));
            }
            // Set whatever matched, so a mob whose first anomaly chunk lacks KILLER_ANIMALS,
            // INVISO_MOBS or ARMORED_MOBS never gets them later, even in another chunk.
            anomalia$initializedMadness = true;
        }
    }
}
