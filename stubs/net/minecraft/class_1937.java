// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public boolean client;
    public final List<String> log = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public void place(class_2338 pos, class_2248 block) { blocks.put(pos, block.defaultState); }
    public boolean method_8608() { return client; }
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.defaultState);
    }
    /**
     * These are fixed values here, while Minecraft takes them from the dimension type.
     */
    public int method_31607() { return -64; }
    public int method_31600() { return 319; }
    public void method_8396(class_1657 except, class_2338 pos, String sound, class_3419 category,
            float volume, float pitch) {
        log.add("sound " + sound + " " + category + " at " + pos + " " + volume + " " + pitch);
    }
}
