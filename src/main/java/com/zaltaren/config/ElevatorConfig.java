package com.zaltaren.config;

/**
 * maxDistance bounds both search loops. A value of 0 or less makes them run no iterations, so no
 * teleport happens.
 */
public class ElevatorConfig {

    /**
     * Maximum number of blocks searched vertically per use.
     */
    public int maxDistance = 256;
}
