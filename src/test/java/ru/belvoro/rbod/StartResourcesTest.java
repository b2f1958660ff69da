/*
 * Boots the mod on the server side once for the class, then checks two start-up results. Every key
 * in the mod's sounds.json must resolve to a registered sound event in the rbod namespace. Opening
 * a crafting table must leave a subclass of SlotCrafting in result slot 0, and CraftingStudy.price
 * must give a compass 2 levels. Both tests use the player and world fields inherited from ModTest.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.inventory.CraftingStudy;

public class StartResourcesTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    @Test
    public void bootRegistersEachSoundOfSoundsJson() throws Exception {
        JsonObject sounds = new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/assets/rbod/sounds.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Checking three known keys first stops the loop below from passing on an empty or wrong
        // file.
        assertTrue(sounds.has("ambient.loops.wind") && sounds.has("music.blood_moon") && sounds.has("presence"));
        for (Map.Entry<String, JsonElement> e : sounds.entrySet()) {
            // The key is the failure message, so a missing registration names the sound that
            // failed.
            assertNotNull(e.getKey(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("rbod", e.getKey())));
        }
    }

    @Test
    public void craftingTableResultIsPricedFromTheCsv() {
        BlockPos pos = new BlockPos(20, 64, 20);
        ContainerWorkbench table = new ContainerWorkbench(player.field_71071_by, world, pos);
        player.field_71070_bA = table;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, table));
        Slot result = table.func_75139_a(0);
        // The test expects a handler of the open event posted above to have swapped slot 0. The
        // exact-class check rejects the stock SlotCrafting.
        assertTrue(result instanceof SlotCrafting && result.getClass() != SlotCrafting.class);
        ItemStack compass = new ItemStack(Items.field_151111_aL);
        assertEquals(2, CraftingStudy.price(compass).levels);
    }
}
