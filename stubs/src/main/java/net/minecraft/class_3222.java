// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

public final class class_3222 {
    public class_1799 mainHand = new class_1799(class_1802.field_8162);
    public boolean creative;
    public class_239.class_240 hitType = class_239.class_240.field_1332;
    public class_747 screen;
    public class_1707 menu;

    public class_1799 method_5998(Object hand) {
        return mainHand;
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // Ignores its arguments and always hits the top face of block 0 64 0, with type hitType.
        return new class_3965(hitType, new class_2338(0, 64, 0), class_2350.UP);
    }

    public boolean method_68878() {
        return creative;
    }

    public void method_17355(class_747 factory) {
        screen = factory;
        menu = factory.factory().createMenu(1, null, this);
    }
}
