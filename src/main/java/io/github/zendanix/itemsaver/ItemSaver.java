/*
 * Declares a client-only NeoForge mod whose constructor passes the mod event bus to the client
 * setup code, and exposes a shared mod id and logger.
 */
package io.github.zendanix.itemsaver;

import io.github.zendanix.itemsaver.client.ItemSaverClient;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dist.CLIENT means NeoForge loads this entry point only on the physical client, never on a
 * dedicated server.
 */
@Mod(value = ItemSaver.MOD_ID, dist = Dist.CLIENT)
public class ItemSaver {
    public static final String MOD_ID = "itemsaver";
    public static final Logger LOGGER = LoggerFactory.getLogger("ItemSaver");

    public ItemSaver(IEventBus modBus) {
        ItemSaverClient.init(modBus);
    }
}
