// Stand-in for the game's sound handler. It plays a sound as the game does, after a PlaySoundEvent
// on the game's bus, but nothing is heard: each start is printed and kept in started.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundHandler {
    public final List<String> started = new ArrayList<>();
    private final Map<ISound, Integer> delayed = new LinkedHashMap<>();
    private int ticks;

    public void func_147682_a(ISound sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        MinecraftForge.EVENT_BUS.post(event);
        ISound result = event.getResultSound();
        if (result != null) {
            String line = "tick " + ticks + ": " + result.getSoundLocation() + " volume " + result.getVolume() + " at "
                    + result.func_147649_g() + " " + result.func_147654_h() + " " + result.func_147651_i();
            System.out.println(line);
            started.add(line);
        }
    }

    public void func_147681_a(ISound sound, int delayTicks) {
        delayed.put(sound, ticks + delayTicks);
    }

    /** The host calls this 20 times a second: the clock moves on and what is due plays. */
    public void tick() {
        ticks++;
        List<ISound> due = new ArrayList<>();
        delayed.entrySet().removeIf(entry -> entry.getValue() <= ticks && due.add(entry.getKey()));
        due.forEach(this::func_147682_a);
    }
}
