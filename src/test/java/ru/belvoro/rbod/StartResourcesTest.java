package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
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
        assertTrue(sounds.has("ambient.loops.wind") && sounds.has("music.blood_moon") && sounds.has("presence"));
        for (Map.Entry<String, JsonElement> e : sounds.entrySet()) {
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
        assertTrue(result instanceof SlotCrafting && result.getClass() != SlotCrafting.class);
        ItemStack compass = new ItemStack(Items.field_151111_aL);
        assertEquals(2, CraftingStudy.price(compass).levels);
        table.field_75160_f.func_70299_a(0, compass);
        player.field_71068_ca = 1;
        assertFalse(result.func_82869_a(player));
        player.field_71068_ca = 5;
        assertTrue(result.func_82869_a(player));
        result.func_190901_a(player, result.func_75209_a(1));
        assertEquals(3, player.field_71068_ca);
        assertTrue(CraftingStudy.price(compass).learned(player));
    }

    @Test
    public void windmillChestFillsFromItsLootTable() {
        BlockPos pos = new BlockPos(30, 64, 30);
        world.func_175656_a(pos, Blocks.field_150486_ae.func_176223_P());
        TileEntityChest chest = (TileEntityChest) world.func_175625_s(pos);
        chest.func_189404_a(RBoDChestLoot.ABANDONED_WINDMILL, 7L);
        Set<Item> mill = new HashSet<Item>(Arrays.asList(Items.field_151015_O, Items.field_151014_N, Items.field_151025_P,
                Items.field_151007_F, Items.field_151055_y, Items.field_151042_j));
        int filled = 0;
        for (int i = 0; i < chest.func_70302_i_(); i++) {
            ItemStack stack = chest.func_70301_a(i);
            if (!stack.func_190926_b()) {
                assertTrue(stack.toString(), mill.contains(stack.func_77973_b()));
                filled++;
            }
        }
        assertTrue(filled >= 3);
    }
}
