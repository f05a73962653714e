// Stands in for Minecraft's Vec3; f_82480_ is y.
package net.minecraft.world.phys;

public class Vec3 {
    public final double x;
    public final double f_82480_;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.f_82480_ = y;
        this.z = z;
    }
}
