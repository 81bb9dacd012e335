// Stand-in for the game's client player: a position.
package net.minecraft.client.entity.player;

public class ClientPlayerEntity {
    private final double x;
    private final double y;
    private final double z;

    public ClientPlayerEntity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The squared distance from the player to that point. */
    public double func_70092_e(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
