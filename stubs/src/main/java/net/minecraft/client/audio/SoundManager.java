// Stand-in for the game's sound manager, the class that SoundManagerTransformer patches.
package net.minecraft.client.audio;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {
    public void reloadSoundSystem() {
        System.out.println("Sound system reloaded");
    }

    public static class SoundSystemStarterThread {
        private final Map<String, Boolean> sources = new HashMap<>();

        // An unknown source fails here: its null unboxes.
        public boolean playing(String sourcename) {
            return sources.get(sourcename);
        }
    }
}
