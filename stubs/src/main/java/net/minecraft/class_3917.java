// Stand-in for the game's ScreenHandlerType.
package net.minecraft;

public enum class_3917 {
    field_17327
}
