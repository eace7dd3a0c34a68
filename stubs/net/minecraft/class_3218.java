// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    public int method_14199(String particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        log.add("particles " + particle + " x" + count + " at " + x + " " + y + " " + z);
        // Returns the count, while Minecraft returns the number of players reached.
        return count;
    }
}
