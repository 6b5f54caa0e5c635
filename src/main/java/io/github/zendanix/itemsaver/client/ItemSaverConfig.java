package io.github.zendanix.itemsaver.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ItemSaverConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads.
     */
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("itemsaver.json");

    /**
     * Defaults stay in use until load() replaces them.
     */
    private static ItemSaverConfig instance = new ItemSaverConfig();

    /** Quick-move a worn armour piece out of its slot before it breaks. */
    public boolean armorGuard = true;
    /** Remaining durability at or below which an armour piece is moved to the inventory. */
    public int armorTrigger = 10;
    /** Play a sound when an armour piece is saved or a glider runs low. */
    public boolean armorSound = true;

    /** Master switch for the durability warning overlay. */
    public boolean toolWarning = true;
    /** Warn when a tool has at or below this percent of durability left. */
    public double toolWarnPercent = 5;
    /** Highlight tool slots in the hotbar when getting low. */
    public boolean toolHighlight = true;
    /** Show the remaining durability percentage above low tool slots. */
    public boolean toolPercentLabel = true;
    /** Play a sound when a tool first crosses the threshold. */
    public boolean toolSound = true;

    public static ItemSaverConfig get() {
        return instance;
    }

    public static void load() {
        try {
            if (Files.exists(PATH)) {
                // Gson builds the object with its no-argument constructor, so keys missing from
                // the file keep their field defaults.
                ItemSaverConfig parsed = GSON.fromJson(Files.readString(PATH), ItemSaverConfig.class);
                // Gson returns null for an empty file; the current settings are kept then.
                if (parsed != null) instance = parsed;
            }
        } catch (Exception ignored) {
            // Keep the current settings rather than crash the client over a bad config.
        }
        // Runs on every path, including a missing or unreadable file.
        instance.clamp();
    }

    public void save() {
        // Clamped before writing, so the file never holds out-of-range values.
        clamp();
        try {
            Files.writeString(PATH, GSON.toJson(this));
        } catch (Exception ignored) {
            // A failed save should never break the running game.
        }
    }

    private void clamp() {
        // Keep values in their valid ranges.
        armorTrigger = Math.max(0, armorTrigger);
        // NaN is replaced first because clamping a NaN still yields NaN.
        if (Double.isNaN(toolWarnPercent)) toolWarnPercent = 5;
        toolWarnPercent = Math.clamp(toolWarnPercent, 0, 100);
    }
}
