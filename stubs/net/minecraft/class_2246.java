// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    /**
     * Unlike Minecraft's blocks, these keep only hardness and resistance.
     */
    public static final class_2248 field_10124 = new class_2248(new class_4970.class_2251());
    public static final class_2248 field_10085 =
        new class_2248(new class_4970.class_2251().method_9629(5.0f, 6.0f));
}
