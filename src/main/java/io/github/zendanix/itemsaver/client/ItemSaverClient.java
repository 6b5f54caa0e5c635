/*
 * Client entry point: loads the settings, registers two toggle keys, and hooks an end-of-tick
 * handler that first drains toggle presses and then runs the armour and tool checks. The same
 * ToolWatch instance is handed to the HUD layer, so the overlay draws whatever low state the last
 * tick computed. Because toggles are handled before the checks, a flip takes effect on that same
 * tick.
 */
package io.github.zendanix.itemsaver.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemSaverClient implements ClientModInitializer {
    public static final String MOD_ID = "itemsaver";
    public static final Logger LOGGER = LoggerFactory.getLogger("ItemSaver");

    /**
     * Held across ticks because each guard keeps its own streak and cooldown state between calls.
     */
    private final ArmorGuard armorGuard = new ArmorGuard();
    private final ToolWatch toolWatch = new ToolWatch();

    private KeyMapping toggleArmorGuard;
    private KeyMapping toggleToolWarning;

    @Override
    public void onInitializeClient() {
        // Must run before anything reads get(), since load may replace the shared instance; the
        // tick handler fetches the config afresh each tick for that reason.
        ItemSaverConfig.load();

        // Default keys: 3 and 4 (GLFW key codes 51 and 52).
        KeyMapping.Category category =
                KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "keys"));
        toggleArmorGuard = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.itemsaver.toggle_armor_guard", 51, category));
        toggleToolWarning = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.itemsaver.toggle_tool_warning", 52, category));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ItemSaverConfig cfg = ItemSaverConfig.get();
            // The while loop drains every press queued since the last tick, so two presses in one
            // tick toggle twice and end where they started, each one saved and announced.
            while (toggleArmorGuard.consumeClick()) {
                cfg.armorGuard = !cfg.armorGuard;
                cfg.save();
                announce(client, "itemsaver.msg.armor_guard", cfg.armorGuard);
            }
            while (toggleToolWarning.consumeClick()) {
                cfg.toolWarning = !cfg.toolWarning;
                cfg.save();
                announce(client, "itemsaver.msg.tool_warning", cfg.toolWarning);
            }
            armorGuard.tick(client);
            toolWatch.tick(client);
        });

        Identifier overlayLayer = Identifier.fromNamespaceAndPath(MOD_ID, "durability_warning");
        HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR, overlayLayer,
                new ItemSaverHud(toolWatch));

        // Fetched after load so the log line shows the loaded, clamped values.
        ItemSaverConfig cfg = ItemSaverConfig.get();
        LOGGER.info("ItemSaver ready - armorGuard={} (at {} durability left), toolWarning={} (under {}%)",
                cfg.armorGuard, cfg.armorTrigger, cfg.toolWarning, cfg.toolWarnPercent);
    }

    private static void announce(Minecraft client, String labelKey, boolean enabled) {
        // Without a player (for example on the title screen) the toggle is still saved but nothing
        // is shown.
        if (client.player == null) return;
        client.player.sendOverlayMessage(Component.translatable(labelKey)
                .withStyle(ChatFormatting.AQUA)
                .append(Component.literal(": ").withStyle(ChatFormatting.GRAY))
                .append(Component.translatable(enabled ? "itemsaver.msg.on" : "itemsaver.msg.off")
                        .withStyle(enabled ? ChatFormatting.GREEN : ChatFormatting.RED)));
    }
}
