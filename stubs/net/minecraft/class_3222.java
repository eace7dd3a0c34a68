// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.Set;

public class class_3222 extends class_1657 {
    /**
     * Ignores the relative flags and always succeeds, unlike Minecraft.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags,
            float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }
}
