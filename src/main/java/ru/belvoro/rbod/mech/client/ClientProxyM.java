/*
 * Client proxy that binds the windmill renderer to TileEntityWindmillRB, so blade count and
 * metadata are drawn on the client.
 */
package ru.belvoro.rbod.mech.client;

import net.minecraftforge.fml.client.registry.ClientRegistry;

import ru.belvoro.rbod.mech.CommonProxyM;
import ru.belvoro.rbod.mech.TileEntityWindmillRB;

public class ClientProxyM extends CommonProxyM {
    @Override
    public void registerRenderers() {
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityWindmillRB.class, new TileEntityWindmillRenderer());
    }
}
