package ru.briromex.anomalia;

import static org.junit.jupiter.api.Assertions.*;
import static ru.briromex.anomalia.Worlds.at;
import static ru.briromex.anomalia.Worlds.chunk;
import static ru.briromex.anomalia.Worlds.world;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1355;
import net.minecraft.class_1366;
import net.minecraft.class_1400;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import ru.briromex.anomalia.api.AnomalyType;

/** MobEntityMixin: a mob ticks. */
class MobTickTest {
    class_3218 world = world(0.0);
    class_1452 pig = new class_1452(null, world);

    <T extends class_1308> T tick(T mob, AnomalyType anomaly) {
        at(chunk(world, anomaly), mob).method_5773();
        return mob;
    }

    static List<class_1352> goals(class_1308 mob, String selector) throws Exception {
        Field field = class_1308.class.getDeclaredField(selector);
        field.setAccessible(true);
        return ((class_1355) field.get(mob)).goals;
    }

    @Test
    void discoChaosSpinsHopsRecoloursSheepAndPlaysNotes() {
        class_1472 sheep = new class_1472(null, world);
        sheep.onGround = true;
        tick(sheep, AnomalyType.DISCO_CHAOS);
        assertEquals(25, sheep.method_36454());
        assertEquals(25, sheep.field_6283);
        assertEquals(0.38, sheep.method_18798().field_1351);
        assertNotNull(sheep.color);
        assertSame(class_2398.field_11224, world.particles.get(0));
    }

    @Test
    void flyingPigsRiseAndTakeNoFallDistance() {
        pig.field_6017 = 5;
        tick(pig, AnomalyType.FLYING_PIGS);
        assertEquals(0.08, pig.method_18798().field_1351);
        assertEquals(0, pig.field_6017);
    }

    @Test
    void microFastMakesBabiesEveryTwentyTicks() {
        tick(pig, AnomalyType.MICRO_FAST);
        assertTrue(pig.baby);
        assertEquals(List.of(class_1294.field_5904, class_1294.field_5913), pig.effects.stream().map(class_1293::type).toList());
    }

    @Test
    void killerAnimalsHuntPlayersAndHitForThree() throws Exception {
        tick(pig, AnomalyType.KILLER_ANIMALS);
        assertEquals(class_1657.class, ((class_1400<?>) goals(pig, "field_6185").get(0)).targetClass);
        class_3222 player = at(pig.method_24515(), new class_3222(world));
        Method attack = class_1366.class.getDeclaredMethod("method_6288", class_1309.class, double.class);
        attack.setAccessible(true);
        attack.invoke(goals(pig, "field_6201").get(0), player, 1.0);
        assertEquals(17, player.method_6032());
    }

    @Test
    void invisoMobsTurnInvisibleOnTheirFirstTickOnly() {
        tick(pig, AnomalyType.INVISO_MOBS).method_5773();
        assertEquals(List.of(class_1294.field_5905), pig.effects.stream().map(class_1293::type).toList());
    }

    @Test
    void armoredMobsGetFourPiecesOfArmour() {
        tick(pig, AnomalyType.ARMORED_MOBS);
        assertSame(class_1802.field_8805, pig.method_6118(class_1304.field_6169).method_7909());
        assertSame(class_1802.field_8285, pig.method_6118(class_1304.field_6166).method_7909());
    }
}
