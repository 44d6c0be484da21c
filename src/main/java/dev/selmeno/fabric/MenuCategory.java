/*
 * Chooses which list the fauxcreative command builds and shows.
 */
package dev.selmeno.fabric;

public enum MenuCategory {
    ITEMS,
    BLOCKS,
    MOBS
}
