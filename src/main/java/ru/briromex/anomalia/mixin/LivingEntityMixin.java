/*
 * Applies the chunk anomalies that ChunkAnomalyManager reports for an entity's current chunk when
 * that class_1309 takes damage or dies, on the server only. onDamage runs at the head of damage,
 * before the original code lowers health, so any health read inside it is still the pre-hit value.
 * DAMAGE_INVERSION cancels the hit outright. Every other branch only adds side effects while the
 * original damage still goes through, so several anomalies in one chunk stack in the order
 * written. onDeath runs at the head of onDeath and may add an explosion and an item drop.
 */
package ru.briromex.anomalia.mixin;

import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.briromex.anomalia.api.AnomalyType;
import ru.briromex.anomalia.world.ChunkAnomalyManager;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Shadow public abstract void method_6025(float amount);
    @Shadow public abstract float method_6032();
    @Shadow public abstract float method_6063();
    @Shadow protected float field_6253;

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the mixin class is unrelated to class_1309 at
        // compile time; at runtime this is the entity itself.
        class_1309 entity = (class_1309) (Object) this;
        class_1937 world = entity.method_37908();

        if (world.field_9236) return; // Server logic only

        // Certain damage types are left alone
        if (source.method_49708(class_8111.field_42330) || source.method_49708(class_8111.field_42336) || source.method_49708(class_8111.field_42348)) return;

        class_1923 chunkPos = new class_1923(entity.method_24515());
        // The chunk key is rebuilt from the entity's block position on every call, so an entity
        // that has just crossed a border gets the new chunk's anomalies.
        Set<AnomalyType> anomalies = ChunkAnomalyManager.getAnomalies(world, chunkPos);

        if (anomalies.isEmpty()) return;

        // --- DAMAGE_INVERSION ---
        if (anomalies.contains(AnomalyType.DAMAGE_INVERSION)) {
            // Instead of losing health, the entity passes the same amount to method_6025, and a
            // living attacker takes that full amount back.
            this.method_6025(amount);
            class_1297 attacker = source.method_5529();
            // The identity check keeps a self-inflicted hit from being sent back into the same
            // entity.
            if (attacker instanceof class_1309 livingAttacker && livingAttacker != entity) {
                livingAttacker.method_5643(world.method_48963().method_48830(), amount);
            }
            world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_14627, class_3419.field_15248, 0.8F, 1.2F);
            // Cancelling with false skips the original damage code, so no later anomaly branch
            // runs for this hit either.
            cir.setReturnValue(false);
            return; // Return, because it eats the damage
        }

        // --- VAMPIRISM ---
        if (anomalies.contains(AnomalyType.VAMPIRISM) && source.method_5529() instanceof class_1309 attacker && attacker != entity) {
            // A 4.0 hit gives the attacker 6.0 through method_6025, while the victim still takes
            // the full 4.0 because the hit is not cancelled.
            attacker.method_6025(amount * 1.5F);
            world.method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), class_3417.field_20613, class_3419.field_15248, 1.0F, 1.2F);
        }

        // --- THORNS_AURA ---
        if (anomalies.contains(AnomalyType.THORNS_AURA) && source.method_5529() instanceof class_1309 attacker && attacker != entity && !source.method_49708(class_8111.field_42330)) {
            // The attacker takes double the incoming amount, so a 4.0 hit returns 8.0, built from
            // a source that is given entity.
            attacker.method_5643(world.method_48963().method_48818(entity), amount * 2.0F);
        }

        // Within the frames after a hit (field_6008 above 10), the original method rejects a hit no
        // harder than the last one. RANDOM_DROP_ON_HIT and CELL_DIVISION skip such a hit.
        boolean rejectedByFrames = entity.field_6008 > 10 && amount <= this.field_6253;

        // --- RANDOM_DROP_ON_HIT ---
        if (anomalies.contains(AnomalyType.RANDOM_DROP_ON_HIT) && entity instanceof class_3222 player) {
            class_1799 stack = player.method_6047();
            // An empty hand is skipped, and so is a repeat hit that the frame check would reject,
            // because this injection runs before the original method makes that check.
            if (!stack.method_7960() && !rejectedByFrames) {
                player.method_7329(stack.method_7971(1), true, false); // Throw 1 item from hand
            }
        }

        // --- BODY_SWAP ---
        if (anomalies.contains(AnomalyType.BODY_SWAP) && source.method_5529() instanceof class_3222 player && player != entity) {
            // Both positions are read before either teleport, so the second move still uses the
            // player's old spot.
            class_243 playerPos = player.method_19538();
            class_243 entityPos = entity.method_19538();

            // Swap positions
            player.method_20620(entityPos.field_1352, entityPos.field_1351, entityPos.field_1350);
            entity.method_20620(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350);

            // The sound plays at the player's former position, which is where entity now stands.
            world.method_43128(null, playerPos.field_1352, playerPos.field_1351, playerPos.field_1350, class_3417.field_14879, class_3419.field_15248, 1.0F, 1.0F);
        }

        // --- LIGHTNING STRIKER ---
        if (anomalies.contains(AnomalyType.LIGHTNING_STRIKER) && source.method_5529() instanceof class_1657) {
            if (!source.method_49708(class_8111.field_42336)) {
                // method_5883 can return null, so the strike is placed and added with method_8649
                // only after the null check.
                class_1538 lightning = class_1299.field_6112.method_5883(world);
                if (lightning != null) {
                    lightning.method_24203(entity.method_23317(), entity.method_23318(), entity.method_23321());
                    world.method_8649(lightning);
                }
            }
        }

        // --- CELL DIVISION ---
        if (anomalies.contains(AnomalyType.CELL_DIVISION) && !(entity instanceof class_1657) && entity.method_6032() > 1.0F) {
            // Requires a hit that method_5679 does not exclude, that is not a frame-rejected
            // repeat, and a random draw below 0.4, so about four in ten eligible hits split the
            // mob.
            if (!source.method_49708(class_8111.field_42336) && !entity.method_5679(source) && !rejectedByFrames && world.field_9229.method_43057() < 0.4F) {
                class_1297 clone = entity.method_5864().method_5883(world);
                if (clone instanceof class_1309 livingClone) {
                    // The clone appears 0.5 blocks away on both x and z, facing the same way as
                    // the original.
                    livingClone.method_5808(entity.method_23317() + 0.5, entity.method_23318(), entity.method_23321() + 0.5, entity.method_36454(), entity.method_36455());
                    // Health is read before this hit lands: a mob at 10.0 hit for 3.0 makes a
                    // clone at 5.0 and then drops to 7.0 itself.
                    livingClone.method_6033(entity.method_6032() / 2.0F);
                    world.method_8649(livingClone);
                }
            }
        }
    }

    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        // Same cast as in onDamage; death handling also runs on the server only.
        class_1309 entity = (class_1309) (Object) this;
        class_1937 world = entity.method_37908();
        if (world.field_9236) return;

        class_1923 chunkPos = new class_1923(entity.method_24515());
        // There is no empty check here; contains on an empty set simply fails both tests below.
        Set<AnomalyType> anomalies = ChunkAnomalyManager.getAnomalies(world, chunkPos);

        // --- COMBUSTION_MOBS ---
        if (anomalies.contains(AnomalyType.COMBUSTION_MOBS)) {
            // Explosion power is 2.0, with the dying entity passed as the exploding entity.
            world.method_8437(entity, entity.method_23317(), entity.method_23318(), entity.method_23321(), 2.0F, class_1937.class_7867.field_40890);
        }

        // --- GOLDEN TOUCH ---
        if (anomalies.contains(AnomalyType.GOLDEN_TOUCH)) {
            // The stack count is method_43048(3) plus one, so a draw of 0 to 2 gives 1 to 3 items.
            class_1542 gold = new class_1542(world, entity.method_23317(), entity.method_23318(), entity.method_23321(), new class_1799(class_1802.field_8695, world.field_9229.method_43048(3) + 1));
            world.method_8649(gold);
        }
    }
}
