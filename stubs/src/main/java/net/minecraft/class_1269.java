// Stand-in for the game's ActionResult.
package net.minecraft;

public enum class_1269 {
    field_5811, field_5812;

    @Override
    public String toString() {
        return this == field_5811 ? "PASS" : "SUCCESS";
    }
}
