/*
 * Writes config/itemsaver.json by hand and reloads it to check which values ItemSaverConfig.get()
 * then holds.
 */
package io.github.zendanix.itemsaver.client;

import static io.github.zendanix.itemsaver.client.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ItemSaverConfigTest {
    @Test
    void savedSettingsAreTheOnesInUseAfterALoad() throws Exception {
        fresh();
        Files.writeString(CONFIG, "{\"armorTrigger\": 25, \"toolSound\": false}");
        ItemSaverConfig.load();
        assertEquals(25, ItemSaverConfig.get().armorTrigger);
        assertFalse(ItemSaverConfig.get().toolSound);
    }

    @Test
    void missingKeysKeepDefaultsAndValuesAreClamped() throws Exception {
        fresh();
        // -4 is raised to 0 and 250 is lowered to 100; the keys left out come back as their
        // defaults.
        Files.writeString(CONFIG, "{\"armorTrigger\": -4, \"toolWarnPercent\": 250}");
        ItemSaverConfig.load();
        ItemSaverConfig cfg = ItemSaverConfig.get();
        assertEquals(0, cfg.armorTrigger);
        assertEquals(100, cfg.toolWarnPercent);
        assertTrue(cfg.armorGuard && cfg.toolHighlight);
        // NaN gives 5 rather than keeping the 100 set by the previous load.
        Files.writeString(CONFIG, "{\"toolWarnPercent\": NaN}");
        ItemSaverConfig.load();
        assertEquals(5, ItemSaverConfig.get().toolWarnPercent);
    }

    @Test
    void emptyOrBrokenFileKeepsTheCurrentSettings() throws Exception {
        fresh();
        ItemSaverConfig.get().armorTrigger = 30;
        // An empty or unparsable file leaves the 30 set in memory instead of restoring defaults.
        for (String text : new String[] {"", "not json {"}) {
            Files.writeString(CONFIG, text);
            ItemSaverConfig.load();
            assertEquals(30, ItemSaverConfig.get().armorTrigger, text);
        }
    }
}
