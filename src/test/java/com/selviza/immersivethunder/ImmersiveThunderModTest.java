/*
 * Loads the mod once and puts a player at the origin before each test. Sounds are played along x,
 * so x is the distance. Each test checks which sound, tick, volume and place the shared sound
 * handler recorded.
 */
package com.selviza.immersivethunder;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.main.Main;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ImmersiveThunderModTest {
    private static final String THUNDER = "entity.lightning_bolt.thunder";
    private final Minecraft minecraft = Minecraft.func_71410_x();
    /**
     * The handler is one shared instance, so this list outlives each test and must be cleared
     * before each one.
     */
    private final List<String> started = minecraft.func_147118_V().started;

    @BeforeClass
    public static void loadMod() throws Exception {
        // This must run first, because each ModSounds get() throws until the registry event has
        // filled the registry.
        Main.loadMod();
    }

    @Before
    public void placePlayer() {
        minecraft.field_71439_g = new ClientPlayerEntity(0, 0, 0);
        started.clear();
    }

    @Test
    public void registersTheThreeThunderSounds() {
        assertEquals("[immersivethunder:thunder_close, immersivethunder:thunder_medium, immersivethunder:thunder_far]",
                Arrays.asList(ModSounds.THUNDER_CLOSE.get().func_187503_a(), ModSounds.THUNDER_MEDIUM.get().func_187503_a(),
                        ModSounds.THUNDER_FAR.get().func_187503_a()).toString());
    }

    @Test
    public void replacesThunderByDistanceAfterTheSoundTravels() {
        Main.play(THUNDER, 50);
        Main.play(THUNDER, 120);
        Main.play(THUNDER, 200);
        // No other test here runs the clock, so the handler's count starts at 0. The 200 ticks
        // cover the far sound's 100-tick delay.
        for (int tick = 0; tick < 200; tick++) {
            minecraft.func_147118_V().tick();
        }
        // At 50 blocks, close plays at once at half volume. At 120 blocks, medium plays at tick
        // 60, and at 200 blocks, far plays at tick 100.
        assertEquals(Arrays.asList("tick 0: immersivethunder:thunder_close volume 5000.0 at 50.0 0.0 0.0",
                "tick 60: immersivethunder:thunder_medium volume 10000.0 at 120.0 0.0 0.0",
                "tick 100: immersivethunder:thunder_far volume 10000.0 at 200.0 0.0 0.0"), started);
    }

    @Test
    public void leavesOtherSoundsAndGamesWithoutPlayerAlone() {
        Main.play("weather.rain", 50);
        Main.play("entity.lightning.thunder", 50);
        minecraft.field_71439_g = null;
        Main.play(THUNDER, 50);
        // The tick prefix is stripped because the clock may have run in another test. The path
        // entity.lightning.thunder is expected as close, and with no player, vanilla thunder plays
        // unchanged.
        assertEquals(Arrays.asList("minecraft:weather.rain volume 10000.0 at 50.0 0.0 0.0",
                "immersivethunder:thunder_close volume 5000.0 at 50.0 0.0 0.0",
                "minecraft:" + THUNDER + " volume 10000.0 at 50.0 0.0 0.0"),
                started.stream().map(line -> line.replaceFirst("tick \\d+: ", "")).collect(Collectors.toList()));
    }
}
