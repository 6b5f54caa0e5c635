package io.github.zendanix.itemsaver.client;

import net.minecraft.world.item.ItemStack;

public final class Durability {
    private Durability() {}

    /** Whether the stack is a real damageable tool/piece. */
    public static boolean isDamageable(ItemStack stack) {
        // Requires a positive maximum, so the ratios below always have a real base.
        return !stack.isEmpty() && stack.isDamageableItem() && stack.getMaxDamage() > 0;
    }

    /** Durability points remaining. */
    public static int remaining(ItemStack stack) {
        return stack.getMaxDamage() - stack.getDamageValue();
    }

    /** Percentage of durability remaining, 0-100. */
    public static int percent(ItemStack stack) {
        int max = stack.getMaxDamage();
        if (max <= 0) return 100;
        int left = remaining(stack);
        if (left <= 0) return 0;
        // Rounds up, so any durability left shows at least 1%. For example, 1 of 1561 gives 0.06
        // and shows 1%, while 1560 of 1561 shows 100%.
        return Math.max(1, (int) Math.ceil(left * 100.0 / max));
    }

    /** True when the tool is damageable and has at most warnPercent percent left. */
    public static boolean isLow(ItemStack stack, double warnPercent) {
        if (!isDamageable(stack)) return false;
        // Multiplied out instead of divided. For example, 12 left of 250 at 5% gives 1200 <= 1250,
        // which counts as low.
        return remaining(stack) * 100.0 <= stack.getMaxDamage() * warnPercent;
    }
}
