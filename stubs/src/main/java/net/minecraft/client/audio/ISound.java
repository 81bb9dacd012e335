// Stand-in for the game's sound: what it is, how loud and where (func_147649_g, _h, _i: x, y, z).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {
    ResourceLocation getSoundLocation();

    float getVolume();

    double func_147649_g();

    double func_147654_h();

    double func_147651_i();

    enum AttenuationType {
        NONE,
        LINEAR
    }
}
