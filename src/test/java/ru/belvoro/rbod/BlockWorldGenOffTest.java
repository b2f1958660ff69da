/*
 * Checks world generation with every decorator and Green Lands switched off through config lines,
 * while the water fortress stays on. The other features' rarities are still set to 1, so an empty
 * result shows they are switched off rather than just not rolled. The tests reuse
 * BlockWorldGenTest's terrain, populate, set and count helpers on the shared world.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.Random;

import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.world.BiomeGreenLands;

/** Every decorator switch off but waterFortresses, and Green Lands off. */
public class BlockWorldGenOffTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        String[] off = {"harderOres", "worldDecorations", "herobrineWorks", "fairyRings", "standingStones",
            "oldHomesteads", "grottos", "sunkenRuins", "abandonedWindmills", "greenLands"};
        // Room for the ten switches plus seven rarity lines, 17 in all.
        String[] lines = new String[off.length + 7];
        for (int i = 0; i < off.length; i++) {
            // harderOres goes under the gameplay category and the rest under world, giving for
            // example "world:B:grottos=false".
            lines[i] = (off[i].equals("harderOres") ? "gameplay" : "world") + ":B:" + off[i] + "=false";
        }
        String[] rare = {"fairyRings", "standingStones", "oldHomesteads", "grottos", "sunkenRuins", "herobrineWorks",
            "abandonedWindmills"};
        for (int i = 0; i < rare.length; i++) {
            // Rarity lines fill indexes 10 to 16, for example "world:I:grottosRarity=1".
            lines[off.length + i] = "world:I:" + rare[i] + "Rarity=1";
        }
        boot(Side.SERVER, lines);
    }

    @Test
    public void c1SwitchedOffFeaturesLeaveAPopulatedChunkUntouched() {
        // kind 0, 1 and 2 build LAND, SEA and FOREST at chunk x 0, 4 and 8; each patch is two
        // chunks wide, so patches four chunks apart do not overlap.
        for (int kind = 0; kind < 3; kind++) {
            BlockWorldGenTest.terrain(kind * 4, 0, kind);
            Map<String, Integer> changed = BlockWorldGenTest.populate(kind * 4, 0);
            assertTrue(changed.toString(), changed.isEmpty());
        }
    }

    @Test
    public void c1WaterFortressBuiltIntoAHillsideAtItsRegionsChunk() {
        // Picks the fortress chunk from the world seed plus a fixed offset, drawing cx and then
        // cz, each from 2 to 7; the assertions below hold only if the fortress is built in that
        // chunk.
        Random region = new Random(world.func_72905_C() + 8713397L);
        int cx = 2 + region.nextInt(6);
        int cz = 2 + region.nextInt(6);
        // px and pz are the last block of the chunk, so cx 3 gives px 63.
        int px = cx * 16 + 15, pz = cz * 16 + 15;
        for (int x = px - 32; x <= px + 32; x++) {
            for (int z = pz - 32; z <= pz + 32; z++) {
                // The hill peaks at 90 and drops one block for each step of the larger axis
                // distance from (px, pz), never below 64: 10 away gives 80, and 26 or more gives
                // 64.
                int top = Math.max(64, 90 - Math.max(Math.abs(x - px), Math.abs(z - pz)));
                for (int y = 1; y < top; y++) {
                    BlockWorldGenTest.set(x, y, z, Blocks.field_150348_b.func_176223_P());
                }
                BlockWorldGenTest.set(x, top, z, Blocks.field_150349_c.func_176223_P());
            }
        }
        // Populating the neighbouring chunk must change nothing before the fortress chunk itself
        // is populated.
        assertTrue(BlockWorldGenTest.populate(cx + 1, cz).isEmpty());
        Map<String, Integer> changed = BlockWorldGenTest.populate(cx, cz);
        assertTrue(changed.toString(), BlockWorldGenTest.count(changed, "minecraft:stonebrick") > 100);
        assertTrue(changed.toString(), BlockWorldGenTest.count(changed, "minecraft:water") > 50);
        int chests = 0;
        boolean sponge = false;
        // Counts chests within 31 blocks of the centre on both axes; exactly two must exist, and
        // slot 10 of at least one must hold a sponge.
        for (TileEntity te : world.field_147482_g) {
            BlockPos pos = te.func_174877_v();
            if (te instanceof TileEntityChest && Math.abs(pos.func_177958_n() - px) < 32 && Math.abs(pos.func_177952_p() - pz) < 32) {
                chests++;
                ItemStack slot = ((TileEntityChest) te).func_70301_a(10);
                sponge |= slot.func_77973_b() == net.minecraft.item.Item.func_150898_a(Blocks.field_150360_v);
            }
        }
        assertEquals(2, chests);
        assertTrue(sponge);
    }

    @Test
    public void c3GreenLandsOffLeavesTheSavanna() {
        // With greenLands off, the savanna keeps its own class and a grass top block.
        assertFalse(Biomes.field_150588_X instanceof BiomeGreenLands);
        assertSame(Blocks.field_150349_c, Biomes.field_150588_X.field_76752_A.func_177230_c());
    }
}
