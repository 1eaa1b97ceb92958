package ru.briromex.anomalia;

import static org.junit.jupiter.api.Assertions.*;
import static ru.briromex.anomalia.Worlds.at;
import static ru.briromex.anomalia.Worlds.chunk;
import static ru.briromex.anomalia.Worlds.world;

import net.minecraft.class_1428;
import net.minecraft.class_1540;
import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

import ru.briromex.anomalia.api.AnomalyType;

/** ServerPlayerInteractionManagerMixin: a player breaks a block. */
class BreakTest {
    class_3218 world = world(0.99);
    class_2338 pos;

    /** A player breaks the block at pos, or else places it in a chunk with these anomalies first. */
    boolean breakBlock(class_2248 block, AnomalyType... anomalies) {
        if (pos == null) pos = chunk(world, anomalies);
        set(pos, block);
        return new class_3225(at(pos, new class_3222(world))).method_14266(pos);
    }

    void set(class_2338 at, class_2248 block) {
        world.method_8652(at, block.method_9564(), 3);
    }

    class_2248 blockAt(class_2338 at) {
        return world.method_8320(at).method_26204();
    }

    @Test
    void instaMineBreaksAtOnceDropsBedrockAndStopsTheRest() {
        assertTrue(breakBlock(class_2246.field_9987, AnomalyType.INSTA_MINE, AnomalyType.WATER_GEYSER));
        assertSame(class_2246.field_10124, blockAt(pos));
        assertSame(class_2246.field_9987.method_8389(), ((class_1542) world.entities.get(0)).stack.method_7909());
    }

    @Test
    void blockDuplicationDropsThreeOfTheBlock() {
        breakBlock(class_2246.field_10340, AnomalyType.BLOCK_DUPLICATION);
        assertSame(class_2246.field_10340.method_8389(), ((class_1542) world.entities.get(0)).stack.method_7909());
        assertEquals(3, ((class_1542) world.entities.get(0)).stack.method_7947());
    }

    @Test
    void anvilRainDropsAnAnvilOnlyIntoAir() {
        breakBlock(class_2246.field_10340, AnomalyType.ANVIL_RAIN);
        class_1540 anvil = (class_1540) world.entities.get(0);
        assertSame(class_2246.field_10535, anvil.state.method_26204());
        assertEquals(pos.method_10264() + 10, anvil.method_23318());

        set(pos.method_10086(10), class_2246.field_10340);
        breakBlock(class_2246.field_10340);
        assertEquals(1, world.entities.size());
    }

    @Test
    void oreTransmutationTurnsStoneToOreFortyPercentOfTheTimeAndCancelsTheRest() {
        assertTrue(breakBlock(class_2246.field_10340, AnomalyType.ORE_TRANSMUTATION, AnomalyType.SOUND_JUMPSCARE));
        assertSame(class_2246.field_10124, blockAt(pos));

        world = world(0.0);
        assertFalse(breakBlock(class_2246.field_10340));
        assertSame(class_2246.field_10442, blockAt(pos));
        assertEquals(1, world.sounds.size());
    }

    @Test
    void explodingOresExplodeAtTheBlockOnlyWhenItIsAnOre() {
        breakBlock(class_2246.field_10340, AnomalyType.EXPLODING_ORES);
        assertEquals(0, world.explosions.size());
        breakBlock(class_2246.field_10442);
        assertEquals(2, world.explosions.get(0).power());
        assertEquals(pos.method_10264() + 0.5, world.explosions.get(0).y());
    }

    @Test
    void sandCollapseDropsTheNeighboursButAirLiquidsAndBedrock() {
        pos = chunk(world, AnomalyType.SAND_COLLAPSE);
        set(pos.method_10095(), class_2246.field_10566);
        set(pos.method_10072(), class_2246.field_10382);
        set(pos.method_10078(), class_2246.field_9987);
        breakBlock(class_2246.field_10340);
        assertEquals(1, world.entities.size());
        assertSame(class_2246.field_10566, ((class_1540) world.entities.get(0)).state.method_26204());
        assertSame(class_2246.field_10124, blockAt(pos.method_10095()));
        assertSame(class_2246.field_10382, blockAt(pos.method_10072()));
        assertSame(class_2246.field_9987, blockAt(pos.method_10078()));
    }

    @Test
    void proliferationFillsTheAirAroundWithCobblestone() {
        pos = chunk(world, AnomalyType.PROLIFERATION);
        set(pos.method_10095(), class_2246.field_10566);
        breakBlock(class_2246.field_10340);
        assertSame(class_2246.field_10566, blockAt(pos.method_10095()));
        assertSame(class_2246.field_10445, blockAt(pos.method_10084()));
        assertSame(class_2246.field_10445, blockAt(pos.method_10067()));
    }

    @Test
    void chickenFountainSendsSevenChickensUp() {
        breakBlock(class_2246.field_10340, AnomalyType.CHICKEN_FOUNTAIN);
        assertEquals(7, world.entities.stream().filter(chicken -> chicken instanceof class_1428 && chicken.method_18798().field_1351 == 0.4).count());
    }

    @Test
    void waterGeyserTurnsTheBlockToWater() {
        breakBlock(class_2246.field_10340, AnomalyType.WATER_GEYSER);
        assertSame(class_2246.field_10382, blockAt(pos));
    }

    @Test
    void soundJumpscarePlaysAtThePlayer() {
        breakBlock(class_2246.field_10340, AnomalyType.SOUND_JUMPSCARE);
        assertEquals(class_3417.field_15057, world.sounds.get(0));
    }
}
