package ru.briromex.anomalia;

import static org.junit.jupiter.api.Assertions.*;
import static ru.briromex.anomalia.Worlds.at;
import static ru.briromex.anomalia.Worlds.chunk;
import static ru.briromex.anomalia.Worlds.world;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1428;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_8111;
import org.junit.jupiter.api.Test;

import ru.briromex.anomalia.api.AnomalyType;

/** LivingEntityMixin: hits and deaths. */
class HitTest {
    class_3218 world = world(0.99);
    class_3222 player = new class_3222(world);
    class_1428 chicken = class_1299.field_6132.method_5883(world);

    /** The player, beside the chicken in a chunk with these anomalies, hits it for 4. */
    boolean hit(AnomalyType... anomalies) {
        class_2338 pos = chunk(world, anomalies);
        at(pos.method_10078(), player);
        return at(pos, chicken).method_5643(world.method_48963().method_48812(player), 4);
    }

    @Test
    void damageInversionHealsTheVictimHurtsTheAttackerAndCancelsTheRest() {
        chicken.method_6033(10);
        assertFalse(hit(AnomalyType.DAMAGE_INVERSION, AnomalyType.THORNS_AURA));
        assertEquals(14, chicken.method_6032());
        assertEquals(16, player.method_6032());
    }

    @Test
    void thornsLightningAndGenericDamagePassUntouched() {
        at(chunk(world, AnomalyType.DAMAGE_INVERSION), chicken);
        for (class_5321 type : new class_5321[] {class_8111.field_42330, class_8111.field_42336, class_8111.field_42348}) {
            assertTrue(chicken.method_5643(new class_1282(type, player), 4));
        }
        assertEquals(8, chicken.method_6032());
    }

    @Test
    void vampirismHealsTheAttacker() {
        player.method_6033(10);
        hit(AnomalyType.VAMPIRISM);
        assertEquals(16, player.method_6032());
    }

    @Test
    void thornsAuraHurtsTheAttackerTwice() {
        hit(AnomalyType.THORNS_AURA);
        assertEquals(12, player.method_6032());
    }

    @Test
    void randomDropThrowsOneItemFromAHitPlayersHand() {
        player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8695, 5));
        at(chunk(world, AnomalyType.RANDOM_DROP_ON_HIT), player).method_5643(world.method_48963().method_48812(chicken), 1);
        assertEquals(4, player.method_6047().method_7947());
        assertEquals(1, ((class_1542) world.entities.get(0)).stack.method_7947());

        // Within the frames after a hit, a hit no harder than the last is rejected and drops nothing.
        player.field_6008 = 20;
        player.field_6253 = 1;
        assertFalse(player.method_5643(world.method_48963().method_48812(chicken), 1));
        assertEquals(4, player.method_6047().method_7947());
    }

    @Test
    void bodySwapSwapsThePlayerAndTheVictim() {
        hit(AnomalyType.BODY_SWAP);
        assertEquals(player.method_23317() + 1, chicken.method_23317());
    }

    @Test
    void lightningStrikerStrikesTheVictim() {
        hit(AnomalyType.LIGHTNING_STRIKER);
        assertEquals(chicken.method_23317(), ((class_1538) world.entities.get(0)).method_23317());
    }

    @Test
    void cellDivisionSplitsOffAHalfHealthCloneFortyPercentOfTheTime() {
        hit(AnomalyType.CELL_DIVISION);
        assertEquals(0, world.entities.size());

        world = world(0.0);
        chicken = class_1299.field_6132.method_5883(world);
        chicken.method_6033(10);
        hit(AnomalyType.CELL_DIVISION);
        assertEquals(5, ((class_1428) world.entities.get(0)).method_6032());

        // Hits the chicken rejects, within the frames after a hit or while invulnerable, never split.
        chicken.field_6008 = 20;
        chicken.field_6253 = 4;
        assertFalse(hit(AnomalyType.CELL_DIVISION));
        chicken.field_6008 = 0;
        chicken.invulnerable = true;
        assertFalse(hit(AnomalyType.CELL_DIVISION));
        assertEquals(1, world.entities.size());
    }

    @Test
    void combustionMobsExplodeWhereTheyDie() {
        chicken.method_6033(4);
        hit(AnomalyType.COMBUSTION_MOBS);
        assertEquals(2, world.explosions.get(0).power());
        assertEquals(chicken.method_23317(), world.explosions.get(0).x());
    }

    @Test
    void goldenTouchDropsOneToThreeGoldIngots() {
        chicken.method_6033(4);
        hit(AnomalyType.GOLDEN_TOUCH);
        class_1799 gold = ((class_1542) world.entities.get(0)).stack;
        assertSame(class_1802.field_8695, gold.method_7909());
        assertEquals(3, gold.method_7947());
    }
}
