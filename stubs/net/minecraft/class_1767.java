// Stand-in for Minecraft's DyeColor.
package net.minecraft;

/**
 * Dye colours in Minecraft's order; this stub lowercases each constant's name, while Minecraft
 * stores every name as a fixed string.
 */
public enum class_1767 {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE,
    BROWN, GREEN, RED, BLACK;

    public String method_7792() { return name().toLowerCase(); }
}
