/*
 * Hooks the start of a player's server-side block-break attempt and, when the chunk holding the
 * target position has any anomalies, runs their effects in a fixed order before the normal break.
 * The player comes from the shadowed field, the world from that player, and the anomaly set from
 * ChunkAnomalyManager keyed by world and chunk. Two effects can end the method early by setting
 * the callback's return value, which cancels the original break and skips every later effect. The
 * rest only add side effects and let the normal break run afterwards on whatever state they left
 * at pos.
 */
package ru.briromex.anomalia.mixin;

import java.util.Set;

import net.fabricmc.fabric.api.tag.convention.v1.ConventionalBlockTags;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1540;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.briromex.anomalia.api.AnomalyType;
import ru.briromex.anomalia.world.ChunkAnomalyManager;

@Mixin(class_3225.class)
public class ServerPlayerInteractionManagerMixin {

    /**
     * Player owning the target class_3225 instance, shadowed from it; the world, the breaker for
     * method_8651 and the jumpscare position all come from this player.
     */
    @Shadow @Final protected class_3222 field_14008;

    // Список редких руд, в которые может превратиться блок
    private static final class_2680[] RARE_ORES = {
            class_2246.field_10442.method_9564(),
            class_2246.field_10571.method_9564(),
            class_2246.field_10013.method_9564(),
            class_2246.field_22109.method_9564(),
            class_2246.field_10090.method_9564()
    };

    /**
     * Injected at HEAD with cancellable set, so setReturnValue both stops the original method from
     * running and decides what it returns.
     */
    @Inject(method = "tryBreakBlock", at = @At("HEAD"), cancellable = true)
    private void onTryBreakBlock(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        class_1937 world = this.field_14008.method_37908();
        // Anomalies are looked up per chunk, so every block in one chunk gets the same set of
        // effects.
        class_1923 chunkPos = new class_1923(pos);

        Set<AnomalyType> anomalies = ChunkAnomalyManager.getAnomalies(world, chunkPos);
        // With no anomalies the callback is left untouched and the normal break runs unchanged.
        if (anomalies.isEmpty()) return;

        // State is read once, before any effect edits the world; every later check uses this
        // snapshot even after pos has been rewritten.
        class_2680 state = world.method_8320(pos);

        // 1. МГНОВЕННОЕ РАЗРУШЕНИЕ (бэдрок выпадает предметом)
        if (anomalies.contains(AnomalyType.INSTA_MINE)) {
            // The field_9987 state gets its own path: pos is set to the field_10124 state and an
            // item stack of field_9987 is spawned at the block centre, instead of going through
            // method_8651.
            if (state.method_27852(class_2246.field_9987)) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                class_1542 bedrockDrop = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(class_2246.field_9987));
                world.method_8649(bedrockDrop);
            } else {
                // Every other state goes through method_8651 with the flag true and the player
                // passed as the breaker.
                world.method_8651(pos, true, this.field_14008);
            }
            // True cancels the original break while reporting success, and the return makes
            // INSTA_MINE exclusive: no later anomaly runs for this break.
            cir.setReturnValue(true);
            return;
        }

        // 2. УДВОЕНИЕ БЛОКОВ (Дюп - выпадает 3 копии)
        if (anomalies.contains(AnomalyType.BLOCK_DUPLICATION)) {
            class_2248 block = state.method_26204();
            // The block's item is turned into a stack; method_7960 rejects an empty one, so a
            // block with no item spawns nothing here.
            class_1799 drop = block.method_8389().method_7854();
            if (!drop.method_7960()) {
                // Спавним 3 предмета сразу
                class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(drop.method_7909(), 3));
                // Nothing is cancelled, so these three copies come on top of whatever the normal
                // break produces afterwards.
                world.method_8649(itemEntity);
            }
        }

        // 3. ДОЖДЬ ИЗ НАКОВАЛЕН
        if (anomalies.contains(AnomalyType.ANVIL_RAIN)) {
            // The anvil position is pos offset by 10 via method_10086, and it is used only when
            // method_26215 reports it empty, so no existing block there is overwritten.
            class_2338 anvilPos = pos.method_10086(10);
            if (world.method_8320(anvilPos).method_26215()) {
                class_1540.method_40005(world, anvilPos, class_2246.field_10535.method_9564());
                world.method_8396(null, anvilPos, class_3417.field_14727, class_3419.field_15245, 1.0F, 1.0F);
            }
        }

        // 4. ТРАНСМУТАЦИЯ РУД (Из обычных блоков в редкие руды)
        if (anomalies.contains(AnomalyType.ORE_TRANSMUTATION)) {
            // Проверяем, является ли ломаемый блок камнем, глубинным сланцем или землёй
            if (state.method_27852(class_2246.field_10340) || state.method_27852(class_2246.field_28888) || state.method_27852(class_2246.field_10566)) {
                // Шанс трансмутации 40%
                if (world.field_9229.method_43057() < 0.4f) {
                    // nextInt over the array length gives an index from 0 to 4, so each of the
                    // five states is equally likely.
                    class_2680 newOre = RARE_ORES[world.field_9229.method_43048(RARE_ORES.length)];
                    world.method_8652(pos, newOre, 3);
                    world.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1.2f, 1.5f);
                    // Returning false here also skips effects 5 to 10, so a transmuted block never
                    // explodes, collapses or spawns anything on the same break.
                    cir.setReturnValue(false); // Отменяем ломание (оставляем новую руду в блоке)
                    return;
                }
            }
        }

        // 5. РУДЫ ВЗРЫВАЮТСЯ
        if (anomalies.contains(AnomalyType.EXPLODING_ORES) && state.method_26164(ConventionalBlockTags.ORES)) {
            // Only ores go off. Power 2.0, centred on the block. It goes off before the normal break
            // runs on pos.
            world.method_8437(null, pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5, 2.0F, class_1937.class_7867.field_40889);
        }

        // 6. ФОНТАН ПЕСКА
        if (anomalies.contains(AnomalyType.SAND_COLLAPSE)) {
            // Проверяем соседей и блок над ними
            class_2338[] neighbors = {
                    pos.method_10095(), pos.method_10072(), pos.method_10078(), pos.method_10067(), pos.method_10084(),
                    pos.method_10095().method_10084(), pos.method_10072().method_10084(), pos.method_10078().method_10084(), pos.method_10067().method_10084()
            };
            // Nine positions: the four method_10095/10072/10078/10067 neighbours, method_10084 of
            // pos, and method_10084 of each of the four neighbours.
            for (class_2338 n : neighbors) {
                class_2680 nState = world.method_8320(n);
                // Empty states, states matching method_51176 and the field_9987 state are left in
                // place; any other state is moved.
                if (!nState.method_26215() && !nState.method_51176() && !nState.method_27852(class_2246.field_9987)) {
                    world.method_8652(n, class_2246.field_10124.method_9564(), 3);
                    // nState was captured before the field_10124 state was written, so the
                    // class_1540 entity is built from the original block, not from the cleared
                    // one.
                    class_1540.method_40005(world, n, nState);
                }
            }
            // The sound plays once per break, after the loop, whether or not any neighbour moved.
            world.method_8396(null, pos, class_3417.field_15074, class_3419.field_15245, 1.0F, 0.8F);
        }

        // 7. РАЗМНОЖЕНИЕ
        if (anomalies.contains(AnomalyType.PROLIFERATION)) {
            class_2338[] neighbors = {pos.method_10084(), pos.method_10095(), pos.method_10072(), pos.method_10078(), pos.method_10067()};
            for (class_2338 n : neighbors) {
                // Only empty positions are filled, so an existing block around pos is never
                // replaced.
                if (world.method_8320(n).method_26215()) {
                    world.method_8652(n, class_2246.field_10445.method_9564(), 3);
                }
            }
            world.method_8396(null, pos, class_3417.field_14817, class_3419.field_15245, 1.0F, 0.8F);
        }

        // 8. ФОНТАН КУРИЦ
        if (anomalies.contains(AnomalyType.CHICKEN_FOUNTAIN)) {
            // Seven spawn attempts; a null from method_5883 skips only that one chicken.
            for (int i = 0; i < 7; i++) {
                class_1428 chicken = class_1299.field_6132.method_5883(world);
                if (chicken != null) {
                    chicken.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 0.0F, 0.0F);
                    // Horizontal speed is (nextDouble - 0.5) * 0.5, in [-0.25, 0.25); a roll of
                    // 0.9 gives 0.2. Vertical speed is fixed at 0.4.
                    chicken.method_18800((world.field_9229.method_43058() - 0.5) * 0.5, 0.4, (world.field_9229.method_43058() - 0.5) * 0.5);
                    world.method_8649(chicken);
                }
            }
            world.method_8396(null, pos, class_3417.field_15219, class_3419.field_15245, 1.0F, 1.0F);
        }

        // 9. ГЕЙЗЕР
        if (anomalies.contains(AnomalyType.WATER_GEYSER)) {
            // pos is rewritten before the normal break, which then runs against this new state
            // rather than the block that was being mined.
            world.method_8652(pos, class_2246.field_10382.method_9564(), 3);
            world.method_8396(null, pos, class_3417.field_14737, class_3419.field_15245, 1.0F, 1.0F);
        }

        // 10. ДЖАМПСКАРЫ
        if (anomalies.contains(AnomalyType.SOUND_JUMPSCARE)) {
            // A fair coin picks between two sounds; both play at the player's coordinates at
            // volume 2.0, with pitch 1.0 or 0.8.
            if (world.field_9229.method_43056()) {
                world.method_43128(null, this.field_14008.method_23317(), this.field_14008.method_23318(), this.field_14008.method_23321(), class_3417.field_14958, class_3419.field_15248, 2.0f, 1.0f);
            } else {
                world.method_43128(null, this.field_14008.method_23317(), this.field_14008.method_23318(), this.field_14008.method_23321(), class_3417.field_15057, class_3419.field_15248, 2.0f, 0.8f);
            }
        }
    }
}
