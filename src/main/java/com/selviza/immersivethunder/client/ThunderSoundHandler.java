/*
 * Intercepts vanilla thunder sounds on the client and swaps in one of three mod thunder sounds
 * chosen by the player's distance to the strike, with sound travel time simulated for farther
 * strikes.
 */
package com.selviza.immersivethunder.client;

import com.selviza.immersivethunder.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ThunderSoundHandler
{

    private static final String VANILLA_THUNDER_SOUND = "entity.lightning_bolt.thunder";
    private static final String OLD_VANILLA_THUNDER_SOUND = "entity.lightning.thunder";

    @SubscribeEvent
    public void onPlaySound(PlaySoundEvent event)
    {
        // Without a result sound there is no position to read, so the event passes through
        // untouched.
        if (event.getResultSound() == null || event.getName() == null)
            return;

        // Both thunder ids are accepted; any other sound plays as vanilla chose.
        if (!VANILLA_THUNDER_SOUND.equals(event.getName()) &&
                !OLD_VANILLA_THUNDER_SOUND.equals(event.getName()))
            return;

        // With no player, the vanilla thunder is left in place.
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null)
            return;

        ISound vanillaThunder = event.getResultSound();
        final double x = vanillaThunder.func_147649_g();
        final double y = vanillaThunder.func_147654_h();
        final double z = vanillaThunder.func_147651_i();

        // Pick a thunder sound by the player's distance to the strike
        double distanceToThunder = player.func_70092_e(x, y, z);
        // The value is square-rooted, so the 90 and 140 thresholds below are in blocks.
        distanceToThunder = Math.sqrt(distanceToThunder);

        final SoundEvent replacementSound;
        final float replacementVolume;
        final boolean useDistanceDelay;

        // Boundaries are inclusive: exactly 90 gives the close sound, and exactly 140 the medium
        // one.
        if (distanceToThunder <= 90f)
        {
            replacementSound = ModSounds.THUNDER_CLOSE.get();
            replacementVolume = 5000f;
            useDistanceDelay = false;
        }
        else if (distanceToThunder <= 140f)
        {
            replacementSound = ModSounds.THUNDER_MEDIUM.get();
            replacementVolume = 10000f;
            useDistanceDelay = true;
        }
        else
        {
            replacementSound = ModSounds.THUNDER_FAR.get();
            replacementVolume = 10000f;
            useDistanceDelay = true;
        }

        // The volume is very large so linear attenuation still carries the sound across the whole
        // band.
        ISound replacementThunder = new SimpleSound(
                replacementSound.func_187503_a(),
                SoundCategory.WEATHER,
                replacementVolume,
                0.8f,
                false,
                0,
                ISound.AttenuationType.LINEAR,
                x, y, z,
                false
        );

        // Close thunder replaces the vanilla sound in the event and plays at once.
        if (!useDistanceDelay)
        {
            event.setResultSound(replacementThunder);
            return;
        }
        int delayTicks = 0;

        // If thunder is at most ten blocks away, no delay (0 ticks)
        double distanceSq = player.func_70092_e(x, y, z);
        // For example, a strike 100 blocks away gives 100 / 40 * 20 = 50 ticks of delay, truncated
        // by the int cast.
        if (distanceSq > (10.0 * 10.0))
        {
            // Otherwise: delay by distance, travelling 40 blocks per second
            delayTicks = (int) (Math.sqrt(distanceSq) / 40.0 * 20.0);
        }

        if (delayTicks > 0)
            Minecraft.func_71410_x().func_147118_V().func_147681_a(replacementThunder, delayTicks);
        else
            Minecraft.func_71410_x().func_147118_V().func_147682_a(replacementThunder);

        // The replacement has already been queued directly, so clearing the result stops the
        // vanilla thunder from also playing.
        event.setResultSound(null);
    }
}
