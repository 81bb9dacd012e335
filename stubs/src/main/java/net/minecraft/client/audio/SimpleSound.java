// Stand-in for the game's simple sound; it keeps what the sound handler's output needs.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public class SimpleSound implements ISound {
    private final ResourceLocation location;
    private final float volume;
    private final double x;
    private final double y;
    private final double z;

    public SimpleSound(ResourceLocation location, SoundCategory category, float volume, float pitch, boolean repeat,
            int repeatDelay, AttenuationType attenuation, double x, double y, double z, boolean relative) {
        // The constructor drops category, pitch, repeat, delay, attenuation and relative, which
        // the game's SimpleSound keeps.
        this.location = location;
        this.volume = volume;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public ResourceLocation getSoundLocation() {
        return location;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public double func_147649_g() {
        return x;
    }

    @Override
    public double func_147654_h() {
        return y;
    }

    @Override
    public double func_147651_i() {
        return z;
    }
}
