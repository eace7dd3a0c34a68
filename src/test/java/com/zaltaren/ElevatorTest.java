/*
 * Tests the elevator behaviour expected of the stub player. StubLoader.launch runs the mod's
 * entrypoints once, and then each test stacks blocks in the column at x = z = 0, places the
 * player, triggers a jump (method_6043) or a tick, and checks the player's position. One test also
 * checks the world's log, which records sounds and particles as text, so exact strings are
 * compared.
 */
package com.zaltaren;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.StubLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ElevatorTest {
    /**
     * JUnit builds a new instance for each test, so every test gets an empty world and a new
     * player.
     */
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222();

    @BeforeAll
    static void start() throws Exception { StubLoader.launch(); }

    /**
     * maxDistance is static and shared by all tests, so it is reset to 256 after each one to keep
     * the tests independent of their order.
     */
    @AfterEach
    void resetConfig() { ZaltaRen.CONFIG.maxDistance = 256; }

    void place(class_2248 block, int... ys) {
        for (int y : ys) world.place(new class_2338(0, y, 0), block);
    }

    void red(int... ys) { place(ZaltaRen.ELEVATOR_BLOCKS.get(class_1767.RED), ys); }

    void standAt(double y) {
        player.world = world;
        player.x = player.z = 0.5;
        player.y = y;
    }

    @Test
    void startRegistersOneElevatorPerColour() {
        assertEquals(16, ZaltaRen.ELEVATOR_BLOCKS.size());
        for (class_1767 color : class_1767.values()) {
            class_2960 id = class_2960.method_60655("zaltaren", color.method_7792() + "_elevator");
            assertEquals(color, ZaltaRen.ELEVATOR_BLOCKS.get(color).getColor());
            assertSame(ZaltaRen.ELEVATOR_BLOCKS.get(color), class_7923.field_41175.get(id));
            assertSame(ZaltaRen.ELEVATOR_ITEMS.get(color), class_7923.field_41178.get(id));
        }
        assertTrue(ZaltaRen.isElevator(ZaltaRen.ELEVATOR_BLOCKS.get(class_1767.RED)));
        assertFalse(ZaltaRen.isElevator(class_2246.field_10085));
    }

    @Test
    void jumpGoesUpToNearestSameColourElevatorWithRoom() {
        // The player stands on 64. Red 70 (block at 71) and red 74 (block at 76) are expected to
        // be passed over, as is blue 66. The player lands at 79, on top of red 78, with yaw and
        // pitch kept.
        red(64, 70, 74, 78, 82);
        place(ZaltaRen.ELEVATOR_BLOCKS.get(class_1767.BLUE), 66);
        place(class_2246.field_10085, 71, 76);
        standAt(65);
        player.yaw = 30;
        player.pitch = -10;
        player.method_6043();
        assertEquals(List.of(0.5, 79.0, 0.5, 30f, -10f), List.of(player.x, player.y, player.z, player.yaw, player.pitch));
        assertEquals(List.of("sound field_14879 field_15245 at " + new class_2338(0, 78, 0) + " 0.8 1.2",
            "particles field_11207 x15 at 0.5 79.5 0.5"), world.log);
    }

    @Test
    void jumpWorksFromInsideTheElevator() {
        // floor(64.5) is 64, the elevator's own block, not the air above it.
        red(64, 70);
        standAt(64.5);
        player.method_6043();
        assertEquals(71, player.y);
    }

    @Test
    void sneakGoesDownOnlyWhenSneakingOnServer() {
        red(64, 70);
        standAt(71);
        player.tick();
        assertEquals(71, player.y);
        player.sneaking = world.client = true;
        player.tick();
        assertEquals(71, player.y);
        world.client = false;
        player.tick();
        assertEquals(65, player.y);
    }

    @Test
    void cooldownFollowsOnlyATeleport() {
        red(64);
        standAt(65);
        player.method_6043();
        red(70, 76);
        player.method_6043();
        player.method_6043();
        assertEquals(71, player.y);
    }

    @Test
    void maxDistanceBoundsTheSearch() {
        red(64, 70);
        standAt(71);
        player.sneaking = true;
        ZaltaRen.CONFIG.maxDistance = 5;
        player.tick();
        assertEquals(71, player.y);
        player.sneaking = false;
        standAt(65);
        for (int distance : new int[] {0, 5, 6}) {
            ZaltaRen.CONFIG.maxDistance = distance;
            player.method_6043();
            assertEquals(distance < 6 ? 65 : 71, player.y);
        }
    }
}
