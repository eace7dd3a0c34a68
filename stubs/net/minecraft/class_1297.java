// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public class_1937 world;
    public double x, y, z;
    public float yaw, pitch;
    public boolean sneaking;
    private final UUID uuid = UUID.randomUUID();

    public class_1937 method_37908() { return world; }
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    public boolean method_5715() { return sneaking; }
    public UUID method_5667() { return uuid; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }

    /** One tick: the block under its feet is stepped on. */
    public void tick() {
        // Steps on the block below on every call with no ground check, while Minecraft triggers
        // this from movement on the ground.
        class_2338 pos = method_24515().method_10074();
        class_2680 state = world.method_8320(pos);
        state.method_26204().method_9591(world, pos, state, this);
    }
}
