// Stand-in for Minecraft's AbstractBlock.
package net.minecraft;

public class class_4970 {
    final class_2251 settings;

    public class_4970(class_2251 settings) { this.settings = settings; }

    public static class class_2251 {
        float hardness, resistance;

        /**
         * Copies only hardness and resistance, while Minecraft copies every setting.
         */
        public static class_2251 method_9630(class_4970 block) {
            return new class_2251().method_9629(block.settings.hardness, block.settings.resistance);
        }
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }
    }
}
