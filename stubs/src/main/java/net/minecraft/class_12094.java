// Stand-in for the game's permission level.
package net.minecraft;

public enum class_12094 {
    field_63198
}
