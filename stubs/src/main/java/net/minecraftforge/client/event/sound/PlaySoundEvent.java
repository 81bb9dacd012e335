// Stand-in for Forge's event before a sound plays, named by its path alone: listeners may
// replace or clear the result.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;

public class PlaySoundEvent {
    private final ISound sound;
    private ISound resultSound;

    public PlaySoundEvent(ISound sound) {
        this.sound = sound;
        this.resultSound = sound;
    }

    public String getName() {
        return sound.getSoundLocation().getPath();
    }

    public ISound getResultSound() {
        return resultSound;
    }

    public void setResultSound(ISound resultSound) {
        this.resultSound = resultSound;
    }
}
