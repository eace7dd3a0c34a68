/*
 * Creates one elevator block and one block item for every class_1767 value during onInitialize,
 * registers both under a shared id, and records them in color-keyed maps. ElevatorBlock reads
 * maxDistance from the static CONFIG on each search. isElevator reads the block map, so it returns
 * true only after onInitialize has filled it.
 */
package com.zaltaren;

import com.zaltaren.config.ElevatorConfig;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Elevator Plus.
 *
 * Features:
 *  - One elevator variant per dye color
 *  - Teleport: sneak stand → go down, jump → go up
 *  - Per-player 500ms cooldown, server-side
 */
public class ZaltaRen implements ModInitializer {

    public static final String MOD_ID = "zaltaren";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Not final, so the whole config object can be swapped; readers see the change on their next
     * search.
     */
    public static ElevatorConfig CONFIG = new ElevatorConfig();

    // Registries
    public static final Map<class_1767, ElevatorBlock> ELEVATOR_BLOCKS =
        new EnumMap<>(class_1767.class);
    public static final Map<class_1767, class_1747> ELEVATOR_ITEMS =
        new EnumMap<>(class_1767.class);

    @Override
    public void onInitialize() {

        // ── Register blocks & items ────────────────────────────────────────
        for (class_1767 color : class_1767.values()) {
            // The path is the color's method_7792 text followed by "_elevator"; the namespace is
            // MOD_ID.
            class_2960 id = class_2960.method_60655(MOD_ID, color.method_7792() + "_elevator");

            // Every color gets the same settings, copied from class_2246.field_10085 with
            // method_9629(2.0f, 6.0f); only the color argument differs.
            ElevatorBlock block = new ElevatorBlock(
                class_4970.class_2251.method_9630(class_2246.field_10085)
                    .method_9629(2.0f, 6.0f),
                color
            );

            class_1747 item = new class_1747(block,
                new class_1792.class_1793());

            // The block and its item are registered under the same id.
            class_2378.method_10230(class_7923.field_41175, id, block);
            class_2378.method_10230(class_7923.field_41178, id, item);

            ELEVATOR_BLOCKS.put(color, block);
            ELEVATOR_ITEMS.put(color, item);
        }

        LOGGER.info("Elevator Plus loaded — {} elevator colors registered",
            class_1767.values().length);
    }

    // ── Lookup helpers ────────────────────────────────────────────────────
    public static boolean isElevator(class_2248 block) {
        // Compares against every registered elevator block; the map holds at most one block per
        // color.
        return ELEVATOR_BLOCKS.containsValue(block);
    }
}
