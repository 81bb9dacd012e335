package com.selviza.immersivethunder.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import org.junit.Test;

public class SoundManagerTransformerTest {
    @Test
    public void patchedSoundManagerSkipsQuickReloadsAndAnswersFalseOnFailure() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes every line reach the buffer, and the finally restores System.out even if
        // loading throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Main.loadSoundManager();
        } finally {
            System.setOut(out);
        }
        // The two reloads print only one line, so the quick second one is skipped. The unknown
        // source answers false instead of failing, and the trailing empty string keeps the last
        // line break.
        assertEquals(String.join(System.lineSeparator(), "[ImmersiveThunder] Patched SoundManager reload guard",
                "Sound system reloaded", "[ImmersiveThunder] Patched SoundSystem playing guard",
                "playing(\"unknown\"): false", ""), printed.toString());
    }

    @Test
    public void passesNullBytesAndOtherClassesThrough() {
        byte[] other = {1, 2, 3};
        assertNull(new SoundManagerTransformer().transform("btj", "btj", null));
        // assertSame requires other classes to come back as the very array passed in.
        assertSame(other, new SoundManagerTransformer().transform("btk", "net.minecraft.client.audio.SoundHandler", other));
    }

    @Test
    public void rethrowsOnlyThreadStopsAndFatalErrors() {
        for (Throwable fatal : new Throwable[] {new ThreadDeath(), new OutOfMemoryError()}) {
            try {
                SoundManagerPatchHooks.handlePlayingFailure(fatal);
                fail(fatal + " was swallowed");
            } catch (ThreadDeath | OutOfMemoryError expected) {
                assertSame(fatal, expected);
            }
        }
        SoundManagerPatchHooks.handlePlayingFailure(new RuntimeException());
    }
}
