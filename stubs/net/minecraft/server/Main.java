// Stand-in for Minecraft's server main: launches the mod, then a player jumps on an elevator and sneaks.
package net.minecraft.server;

import net.fabricmc.loader.StubLoader;
import net.minecraft.*;

public class Main {
    /**
     * Args are ignored, while Minecraft's server main parses options such as nogui.
     */
    public static void main(String[] args) throws Exception {
        StubLoader.launch();
        class_3218 world = new class_3218();
        for (String at : new String[] {"red 64", "blue 67", "red 70"}) {
            String[] block = at.split(" ");
            world.place(new class_2338(0, Integer.parseInt(block[1]), 0),
                class_7923.field_41175.get(class_2960.method_60655("zaltaren", block[0] + "_elevator")));
        }
        class_3222 player = new class_3222();
        player.world = world;
        player.x = player.z = 0.5;
        player.y = 65;
        player.method_6043();
        System.out.println("After the jump: y " + player.y + ", " + world.log);
        Thread.sleep(600);
        player.sneaking = true;
        player.tick();
        System.out.println("After the sneak: y " + player.y);
    }
}
