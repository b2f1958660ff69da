/*
 * Supplies do-nothing defaults for configuration, client setup and skill-sync receipt, and serves
 * as the server-side class of the addon's sided proxy.
 */
package ru.belvoro.rbod.skills;

import java.io.File;

import net.minecraft.network.INetHandler;

import ru.belvoro.rbod.skills.net.MsgSyncSkills;

public class CommonProxyS {
    public void configure(File configFile) {
    }

    public void registerClient() {
    }

    public void receiveSkills(MsgSyncSkills message, INetHandler handler) {
    }
}
