/*
 * Implements a lectern block whose right-click does one of three things on the server: it banks
 * the player's experience into a Knowledge Book, grants study experience while sneaking, or saves
 * every loaded world. onBlockActivated tries them in that order. The block-state methods at the
 * bottom unpack BlockPos into x, y, z and forward to the legacy-style methods above. Two static
 * cooldowns are shared by every lectern: one world-save timestamp for all players, and a
 * per-player study map keyed by UUID that clearCooldowns empties and the logout handler trims.
 * Placement also copies the facing meta onto an adjacent lectern.
 */
package ru.belvoro.rbod.block;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyContainer;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;
import ru.belvoro.rbod.item.ItemKnowledgeBook;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.tile.TileEntityLectern;

public class BlockLectern extends LegacyContainer implements LegacyVisual {
    /**
     * Minimum gap between two saves triggered from any lectern by any player; a click inside the
     * gap does nothing and sends no message.
     */
    private static final long SAVE_COOLDOWN_MS = 5000L;

    /**
     * Starting at zero means the first save click always passes, since currentTimeMillis is far
     * larger than 5000.
     */
    private static long lastSaveMillis = 0L;
    /**
     * A plain HashMap with no synchronisation. Entries stay until the player logs out or
     * clearCooldowns runs, so a rejoining player can study again at once.
     */
    private static final HashMap<UUID, Long> lastStudyMillis = new HashMap<>();

    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon;

    /** Clears the per-player study cooldowns and the world-save cooldown. */
    public static void clearCooldowns() {
        lastStudyMillis.clear();
        lastSaveMillis = 0L;
    }

    /** Forge-event holder that drops a player's study cooldown on logout. */
    public static final class Cooldowns {
        @SubscribeEvent
        public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
            // The check skips the client-side world, so only the server's copy of the map loses
            // the entry; removing an absent UUID changes nothing.
            if (!event.player.field_70170_p.field_72995_K) lastStudyMillis.remove(event.player.func_110124_au());
        }
    }

    public BlockLectern() {
        super(Material.field_151575_d);
        func_149711_c(2F);
        func_149672_a(SoundType.field_185848_a);
        // The starting box is inset one eighth on each horizontal side and one block tall;
        // setBlockBoundsBasedOnState later raises the top to 1.2.
        Legacy.setBounds(this, 0.125D, 0F, 0.125D, 0.875D, 1F, 0.875D);
    }

    public boolean isOpaqueCube() {
        return false;
    }

    public boolean renderAsNormalBlock() {
        return false;
    }

    @Override
    public int getLegacyRenderType() {
        // -1 makes func_149645_b report INVISIBLE, so no baked model is drawn for this block.
        return -1;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister register) {
        blockIcon = register.registerIcon("minecraft:planks_oak");
    }

    public void setBlockBoundsBasedOnState(IBlockAccess access, int x, int y, int z) {
        // Position and state are ignored: every call sets the same inset box, 1.2 high, so the box
        // func_185496_a returns reaches above the block's own cell.
        Legacy.setBounds(this, 0.125D, 0F, 0.125D, 0.875D, 1.2F, 0.875D);
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        Block northBlock = world.func_180495_p(new BlockPos(x, y, z - 1)).func_177230_c();
        Block southBlock = world.func_180495_p(new BlockPos(x, y, z + 1)).func_177230_c();
        Block westBlock = world.func_180495_p(new BlockPos(x - 1, y, z)).func_177230_c();
        Block eastBlock = world.func_180495_p(new BlockPos(x + 1, y, z)).func_177230_c();

        byte meta = 0;
        // Turns yaw into a quarter: yaw*4/360 plus 0.5, floored, then masked to 0–3. Yaw 90 gives
        // floor(1.5)=1; yaw -90 gives floor(-0.5)=-1, and -1 & 3 = 3, so the mask also wraps
        // negative yaws.
        int playerDir = MathHelper.func_76128_c(((placer.field_70177_z * 4F) / 360F) + 0.5D) & 3;
        // Together the four checks map playerDir 0–3 to meta 2–5, so meta is always playerDir + 2.
        if (playerDir == 0) {
            meta = 2;
        }

        if (playerDir == 1) {
            meta = 3;
        }

        if (playerDir == 2) {
            meta = 4;
        }

        if (playerDir == 3) {
            meta = 5;
        }

        if (northBlock != this && southBlock != this && westBlock != this && eastBlock != this) {
            Legacy.setMeta(world, x, y, z, meta, 3);
        } else {
            // With a lectern to the north or south, only meta 4 or 5 is copied, onto the north
            // neighbour if present, then onto this block. If the facing does not fit the
            // neighbour's axis, neither branch runs and this block keeps its default meta.
            if ((northBlock == this || southBlock == this) && (meta == 4 || meta == 5)) {
                if (northBlock == this) {
                    Legacy.setMeta(world, x, y, z - 1, meta, 3);
                } else {
                    Legacy.setMeta(world, x, y, z + 1, meta, 3);
                }

                Legacy.setMeta(world, x, y, z, meta, 3);
            }

            // The same pairing along the west/east axis accepts only meta 2 or 3; meta cannot be
            // in both sets, so at most one branch runs.
            if ((westBlock == this || eastBlock == this) && (meta == 2 || meta == 3)) {
                if (westBlock == this) {
                    Legacy.setMeta(world, x - 1, y, z, meta, 3);
                } else {
                    Legacy.setMeta(world, x + 1, y, z, meta, 3);
                }

                Legacy.setMeta(world, x, y, z, meta, 3);
            }
        }
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityLectern();
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The client only reports the click as handled; every effect happens on the server, and
        // each path below also returns true.
        if (world.field_72995_K) {
            return true;
        }
        // Banking wins over study and save, even while sneaking, whenever the player holds exactly
        // one plain book.
        if (RBoDConfig.knowledgeBook && depositExperience(world, player)) {
            return true;
        }
        if (player.func_70093_af() && RBoDConfig.lecternXp) {
            // Sneaking grants cooldown-gated study experience instead of saving.
            studyForXp(world, player);
            return true;
        }
        // The cooldown is global: a save by one player blocks saves by everyone. Clicks at 1000
        // and 4000 ms differ by 3000 < 5000, so the second is ignored. The timestamp is set before
        // saveWorld, so a failed save still starts the cooldown.
        long now = System.currentTimeMillis();
        if (now - lastSaveMillis >= SAVE_COOLDOWN_MS) {
            lastSaveMillis = now;
            saveWorld(world, player);
        }
        return true;
    }

    /**
     * When the player holds a single plain book and has experience, stores that experience in a new
     * Knowledge Book placed in the held slot. Returns true if the deposit happened; the block then does
     * nothing else for that click.
     */
    private static boolean depositExperience(World world, EntityPlayer player) {
        ItemStack held = player.func_184614_ca();
        int xp = ItemKnowledgeBook.currentExperience(player);
        // Any failed condition returns false, and the click falls through to study or save.
        if (Legacy.empty(held) || held.func_77973_b() != Items.field_151122_aG || held.func_190916_E() != 1 || xp <= 0
                || ModItems.knowledgeBook == null) {
            return false;
        }
        // Experience was read before draining, so the stored "skills" value equals what
        // ItemKnowledgeBook.currentExperience reported.
        ItemStack banked = new ItemStack(ModItems.knowledgeBook);
        banked.func_77983_a("skills", new NBTTagInt(xp));

        // Drain every level, then clear the total counter and the progress bar.
        player.func_82242_a(-player.field_71068_ca);
        player.field_71067_cb = 0;
        player.field_71106_cc = 0F;

        // Writing into the selected slot replaces the single plain book, so the book is used up.
        player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, Legacy.stack(banked));
        Legacy.playSoundAtEntity(world, player, "random.orb", 0.5F, 0.7F);
        return true;
    }

    private static void saveWorld(World world, EntityPlayer player) {
        try {
            MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
            // Without a server instance the method returns and sends no message.
            if (server == null) return;
            // The player list is saved first, then each world; null world slots are skipped.
            if (server.func_184103_al() != null) {
                server.func_184103_al().func_72389_g();
            }
            if (server.field_71305_c != null) {
                for (int i = 0; i < server.field_71305_c.length; i++) {
                    WorldServer ws = server.field_71305_c[i];
                    if (ws != null) {
                        ws.func_73044_a(true, null);
                    }
                }
            }
            // Reached only when every save call returned normally.
            player.func_145747_a(new TextComponentString("World saved."));
        } catch (Throwable t) {
            // Any Throwable is logged and swallowed, so the click still succeeds, but the player
            // gets no message.
            FMLLog.warning("[RBoD] lectern save failed: " + t);
        }
    }

    private static void studyForXp(World world, EntityPlayer player) {
        long now = System.currentTimeMillis();
        // 1000L forces long arithmetic, so large second values cannot overflow int; a zero or
        // negative setting lets every sneak-click pay out.
        long cooldownMs = RBoDConfig.lecternXpCooldownSeconds * 1000L;
        Long last = lastStudyMillis.get(player.func_110124_au());
        // No entry means the first study always succeeds. With a 30 s cooldown, last = 10000 and
        // now = 35000 gives 25000 < 30000, so nothing happens and the timestamp is not refreshed.
        if (last != null && now - last < cooldownMs) {
            return;
        }
        lastStudyMillis.put(player.func_110124_au(), now);
        player.func_71023_q(RBoDConfig.lecternXpAmount);
        // The pitch varies randomly between 1.0 and 1.2.
        Legacy.playSoundAtEntity(world, player, "random.orb", 0.4F, 1.0F + world.field_73012_v.nextFloat() * 0.2F);
    }

    /* ---------- Block-state API bridged to the legacy methods ---------- */

    public int func_149745_a(Random random) {
        return 1;
    }

    public boolean func_149662_c(IBlockState state) { return isOpaqueCube(); }

    public boolean func_149686_d(IBlockState state) { return renderAsNormalBlock(); }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // This is always INVISIBLE, because getLegacyRenderType returns -1.
        return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The bounds setter runs first, so Legacy.bounds reads the 1.2-high box rather than the
        // constructor's one-block box.
        setBlockBoundsBasedOnState(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return Legacy.bounds(this);
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        onBlockPlacedBy(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), placer, stack);
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing face, float hitX, float hitY, float hitZ) {
        // Only main-hand clicks run the lectern logic, and the off-hand call returns false, so one
        // right-click is handled once. The face index goes in as side, which onBlockActivated
        // never reads.
        return hand == EnumHand.MAIN_HAND
                && onBlockActivated(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player, face.func_176745_a(), hitX, hitY, hitZ);
    }

    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) {
        return RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Render pass 1 selects the translucent layer; any other pass uses cutout mipped.
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int metadata) {
        // Every face and meta shows the sprite registered in registerBlockIcons; the field is null
        // until that runs.
        return blockIcon;
    }
}
