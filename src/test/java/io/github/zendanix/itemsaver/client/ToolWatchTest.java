/*
 * Checks the tool watch and its HUD element: the overlay warning for a low item, the boxes and
 * percent label drawn over low slots in Main.frame(), when a warning repeats, and
 * Durability.percent and isLow on their own. The percent is the durability left over the maximum,
 * rounded up.
 */
package io.github.zendanix.itemsaver.client;

import static io.github.zendanix.itemsaver.client.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class ToolWatchTest {
    @Test
    void lowToolIsWarnedWithNameAndPercent() throws Exception {
        LocalPlayer player = fresh();
        // 10 of 250 points left is 4%, sent in red with a pling.
        run("put 4 iron_sword 250 240", "tick");
        assertEquals("iron_sword is at 4% durability!", overlay());
        assertEquals(ChatFormatting.RED, player.lastOverlay.style());
        assertEquals("block.note_block.pling", sound());
    }

    @Test
    void hudDrawsOverEachLowSlot() throws Exception {
        fresh();
        // 1 of 1561 points is under 0.1% and rounds up to 1%; the stick has no durability and
        // draws nothing, which leaves three calls.
        run("put 0 diamond_pickaxe 1561 1560", "put 8 stick", "tick");
        List<String> calls = Main.frame();
        assertEquals(3, calls.size());
        // The pattern leaves the box colour's alpha open; the label is centred on the 20-pixel box
        // (123 + 10 = 133) and sits 10 pixels above its top.
        assertTrue(calls.get(0).matches("fill 123 219 143 239 #..FF5555"));
        assertTrue(calls.get(1).matches("outline 123 219 20 20 #..FF5555"));
        assertEquals("text \"1%\" 133 209 #FFFF5555", calls.get(2));
    }

    @Test
    void warnedOncePerStreakAndAgainForAnotherItemOrName() throws Exception {
        LocalPlayer player = fresh();
        // The golden pickaxe at 32 31 keeps 1 point, 3.125% rounded up to 4%; damage 10 leaves 22
        // points (about 69%), which ends the streak, so the next low step warns again.
        String[][] steps = {
            {"put 0 iron_pickaxe 250 240", "iron_pickaxe is at 4% durability!"},
            {"put 0 iron_pickaxe 250 245", null},
            {"put 0 golden_pickaxe 32 31", "golden_pickaxe is at 4% durability!"},
            {"put 0 golden_pickaxe 32 31 name=Digger", "Digger is at 4% durability!"},
            {"put 0 golden_pickaxe 32 31 name=Digger", null},
            {"put 0 golden_pickaxe 32 10 name=Digger", null},
            {"put 0 golden_pickaxe 32 31 name=Digger", "Digger is at 4% durability!"},
        };
        for (String[] step : steps) {
            player.lastOverlay = null;
            run(step[0], "tick");
            assertEquals(step[1], overlay(), step[0]);
        }
    }

    @Test
    void creativeAndSpectatorClearTheWarnings() throws Exception {
        for (String mode : new String[] {"creative", "spectator"}) {
            LocalPlayer player = fresh();
            // The low pickaxe is warned in survival, then one tick in the other mode empties the
            // frame; back in survival it is warned again.
            run("put 0 iron_pickaxe 250 245", "tick", "mode " + mode, "tick");
            assertEquals(List.of(), Main.frame());
            player.lastOverlay = null;
            run("mode survival", "tick");
            assertNotNull(overlay(), mode);
        }
    }

    @Test
    void percentRoundsUpAndLowIncludesTheThreshold() {
        assertEquals(1, Durability.percent(stack(1561, 1560)));
        assertEquals(100, Durability.percent(stack(1561, 1)));
        assertEquals(0, Durability.percent(stack(250, 250)));
        // 25 of 500 left is exactly 5%, low at threshold 5; 26 of 500 is 5.2%, rounded up to 6, so
        // not low.
        assertTrue(Durability.isLow(stack(500, 475), 5));
        assertFalse(Durability.isLow(stack(500, 474), 5));
        assertFalse(Durability.isLow(new ItemStack(Item.byName("stick")), 5));
    }

    @Test
    void offHandBoxIsOnTheSideOppositeTheMainArm() throws Exception {
        fresh();
        run("put 40 shield 336 330", "tick");
        // With the right arm as main arm the off-hand box is drawn left of the hotbar at x 94;
        // with the left arm it moves to x 312.
        assertTrue(Main.frame().get(0).startsWith("fill 94 219 114 239"));
        run("arm left", "tick");
        assertTrue(Main.frame().get(0).startsWith("fill 312 219 332 239"));
    }

    @Test
    void highlightAndLabelEachDrawOnlyTheirPart() throws Exception {
        fresh();
        run("put 0 iron_pickaxe 250 245", "tick");
        ItemSaverConfig cfg = ItemSaverConfig.get();
        // The flags are read while drawing, so frames drawn without a new tick follow each change;
        // 5 of 250 points left gives 2%.
        cfg.toolHighlight = false;
        assertEquals(List.of("text \"2%\" 133 209 #FFFF5555"), Main.frame());
        cfg.toolHighlight = true;
        cfg.toolPercentLabel = false;
        assertEquals(List.of("fill", "outline"), Main.frame().stream().map(call -> call.split(" ")[0]).toList());
        cfg.toolHighlight = false;
        assertEquals(List.of(), Main.frame());
    }

    /**
     * An iron pickaxe with the given maximum and damage set directly, as "put" would set them.
     */
    private static ItemStack stack(int max, int damage) {
        ItemStack stack = new ItemStack(Item.byName("iron_pickaxe"));
        stack.set(DataComponents.MAX_DAMAGE, max);
        stack.set(DataComponents.DAMAGE, damage);
        return stack;
    }
}
