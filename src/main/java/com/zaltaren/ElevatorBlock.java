/*
 * Moves a player vertically to the nearest elevator of the same color in the same x/z column.
 * Sneaking on the block (method_9591) searches downward, while the static handleJump, called from
 * the jump mixin, searches upward. Both paths check a shared static per-player cooldown before
 * calling tryTeleport. Only a completed teleport refreshes that cooldown, so a failed search
 * leaves the player free to retry at once.
 */
package com.zaltaren;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

public class ElevatorBlock extends class_2248 {

    /**
     * Dye color of this variant; isMatchingElevator accepts a destination only when its color is
     * the same enum constant.
     */
    private final class_1767 color;

    // Per-player cooldown: prevents jump-spam while on a block
    private static final Map<UUID, Long> cooldowns = new ConcurrentHashMap<>();
    /**
     * Window in milliseconds. With a last teleport at 1000, a try at 1400 is refused (400 < 500)
     * and one at 1500 is allowed (500 is not < 500).
     */
    private static final long COOLDOWN_MS = 500;

    public ElevatorBlock(class_4970.class_2251 settings, class_1767 color) {
        super(settings);
        this.color = color;
    }

    public class_1767 getColor() {
        return color;
    }

    // ── Sneak-stand detection ──────────────────────────────────────────────
    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        super.method_9591(world, pos, state, entity);
        if (world.method_8608()) return;
        // The cooldown map and tryTeleport both need a class_3222, so any other entity stops here.
        if (!(entity instanceof class_3222 player)) return;

        // Must be sneaking to teleport
        if (!player.method_5715()) return;

        // Cooldown check
        if (isOnCooldown(player)) return;

        // Sneaking always searches downward
        tryTeleport(player, pos, false);
    }

    // ── Jump on top of elevator ────────────────────────────────────────────
    public static void handleJump(class_3222 player) {
        class_1937 world = player.method_37908();
        // The position from method_10074 is tried first, and the player's own method_24515
        // position is only the fallback.
        class_2338 checkPos = player.method_24515().method_10074();
        class_2680 state = world.method_8320(checkPos);

        // Whichever of the two positions holds an elevator becomes the start of an upward search
        // (jumping = true). The cooldown is only checked once an elevator has been found.
        if (!(state.method_26204() instanceof ElevatorBlock elevator)) {
            // Also check if player is standing at the elevator itself
            class_2338 altPos = player.method_24515();
            class_2680 altState = world.method_8320(altPos);
            if (!(altState.method_26204() instanceof ElevatorBlock altElevator)) return;
            if (isOnCooldown(player)) return;
            altElevator.tryTeleport(player, altPos, true);
            return;
        }

        if (isOnCooldown(player)) return;
        elevator.tryTeleport(player, checkPos, true);
    }

    // ── Cooldown helpers ──────────────────────────────────────────────────
    private static boolean isOnCooldown(class_1657 player) {
        // A missing entry means this UUID has no recorded teleport, so it is not on cooldown.
        Long last = cooldowns.get(player.method_5667());
        if (last != null && System.currentTimeMillis() - last < COOLDOWN_MS) return true;
        return false;
    }

    private static void setCooldown(class_1657 player) {
        // Called only from teleportPlayer; the new time overwrites any older entry for the player.
        cooldowns.put(player.method_5667(), System.currentTimeMillis());
    }

    // ── Core teleport logic ───────────────────────────────────────────────
    private void tryTeleport(class_3222 player, class_2338 fromPos, boolean jumping) {
        class_1937 world = player.method_37908();
        // Read from ZaltaRen.CONFIG on every attempt, so a changed maxDistance (default 256)
        // applies to the next search.
        int maxDist = ZaltaRen.CONFIG.maxDistance;

        if (jumping) {
            // Jump mode: search upward
            for (int y = fromPos.method_10264() + 1; y <= Math.min(fromPos.method_10264() + maxDist, world.method_31600()); y++) {
                class_2338 checkPos = new class_2338(fromPos.method_10263(), y, fromPos.method_10260());
                if (isMatchingElevator(world, checkPos) && canTeleportTo(world, checkPos)) {
                    teleportPlayer(player, checkPos);
                    return;
                }
            }
        } else {
            // Sneak mode: search downward
            for (int y = fromPos.method_10264() - 1; y >= Math.max(fromPos.method_10264() - maxDist, world.method_31607()); y--) {
                class_2338 checkPos = new class_2338(fromPos.method_10263(), y, fromPos.method_10260());
                if (isMatchingElevator(world, checkPos) && canTeleportTo(world, checkPos)) {
                    teleportPlayer(player, checkPos);
                    return;
                }
            }
        }
    }

    private boolean isMatchingElevator(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Elevators of other colors in the column are skipped rather than ending the search.
        return state.method_26204() instanceof ElevatorBlock elevator && elevator.color == this.color;
    }

    private boolean canTeleportTo(class_1937 world, class_2338 elevatorPos) {
        // Player teleports 1 block above the elevator, needs 2 air blocks there
        return world.method_8320(elevatorPos.method_10084()).method_26215()
                && world.method_8320(elevatorPos.method_10086(2)).method_26215();
    }

    private void teleportPlayer(class_3222 player, class_2338 targetElevator) {
        // Centers the player on x/z and puts the feet on the top face. For example, target (10,
        // 70, -3) gives (10.5, 71.0, -2.5).
        double destX = targetElevator.method_10263() + 0.5;
        double destY = targetElevator.method_10264() + 1.0;
        double destZ = targetElevator.method_10260() + 0.5;

        // Preserve yaw/pitch
        player.method_48105((class_3218) player.method_37908(), destX, destY, destZ,
                Set.of(),
                player.method_36454(), player.method_36455(), false);

        // Set right after the move, so the player, who may still be sneaking on the destination
        // elevator, is not sent on again within 500 ms.
        setCooldown(player);

        // Play sound
        player.method_37908().method_8396(null, targetElevator,
                class_3417.field_14879, class_3419.field_15245, 0.8f, 1.2f);

        // Spawn particles
        if (player.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(class_2398.field_11207,
                    destX, destY + 0.5, destZ, 15, 0.3, 0.5, 0.3, 0.05);
        }
    }
}
