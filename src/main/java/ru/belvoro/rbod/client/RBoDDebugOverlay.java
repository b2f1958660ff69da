/*
 * Strips position-revealing lines from the left column of the debug text by editing the event's
 * list in place through its iterator.
 */
package ru.belvoro.rbod.client;

import java.util.Iterator;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class RBoDDebugOverlay {
    @SubscribeEvent
    public void onDebugText(RenderGameOverlayEvent.Text event) {
        Iterator<String> it = event.getLeft().iterator();
        while (it.hasNext()) {
            String line = it.next();
            if (line == null) continue;
            // Coordinate and facing lines are matched by prefix; block and chunk lines are matched
            // anywhere in the text.
            if (line.startsWith("XYZ:")
                    || line.startsWith("Facing:")
                    || line.contains("Block:")
                    || line.contains("Chunk:")) {
                // Removing through the iterator avoids the ConcurrentModificationException a
                // direct list removal would throw mid-loop.
                it.remove();
            }
        }
    }
}
