/*
 * Holds a blade count in its tile entity and, every 10 ticks on the server, turns it into meta bit
 * 0. The bit is set when there are at least 2 blades, air directly above and air on at least 2 of
 * the 4 horizontal sides. Bits 1-2 keep a facing fixed at placement, and updateTick rewrites meta
 * only when facing or activity differs. Right-clicking with the detail item adds a blade and
 * forces a recheck one tick later. Breaking the block returns all blades as one item stack.
 */
package ru.belvoro.rbod.mech;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyContainer;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;
import ru.belvoro.rbod.compat.client.IIconRegister;

/**
 * Windmill: place it, then right-click with windmill details to add blades one by one. With
 * <b>2+</b> blades, air above and at least two air blocks on its horizontal sides, it is active
 * (meta bit 0). Bits 1-2 hold the facing taken from the placer. An active windmill turns
 * gearboxes beside it.
 *
 * <p>The TileEntity stores the blade count; meta stores the facing and the active flag.
 */
public class BlockWindmillRB extends LegacyContainer implements LegacyVisual {

    @SideOnly(Side.CLIENT)
    private TextureAtlasSprite iconTop;

    @SideOnly(Side.CLIENT)
    protected TextureAtlasSprite blockIcon; // side

    /**
     * Enables random ticks and sets hardness 2.0; the regular check is the self-scheduled tick
     * started in onBlockAdded.
     */
    public BlockWindmillRB() {
        super(Material.field_151575_d);
        func_149675_a(true);
        func_149711_c(2.0F);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityWindmillRB();
    }

    @Override
    public int getLegacyRenderType() {
        return 0;
    }

    /**
     * Delay between activation checks, in game ticks.
     */
    public int func_149738_a(World worldIn) {
        return 10;
    }

    public void onBlockAdded(World w, int x, int y, int z) {
        w.func_175684_a(new BlockPos(x, y, z), this, this.func_149738_a(w));
    }

    public void onBlockPlacedBy(World w, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        // Yaw times 4/360 plus 0.5, floored and masked to 0-3, rounds the look direction to the
        // nearest quarter turn. For example, yaw 90 gives 1.5 and floors to 1, while yaw -90 gives
        // -0.5 and floors to -1, which & 3 turns into 3.
        int quarter = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        // Reorders the quarter index before it goes into bits 1-2. Yaw 90 maps 1 to 3, giving meta
        // 6, and the active bit starts clear until the next tick.
        int[] map = {0, 3, 1, 2};
        Legacy.setMeta(w, x, y, z, map[quarter] << 1, 2);
    }

    public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) {
        ItemStack held = player.func_184614_ca();
        // Only a held windmill detail counts; any other item or an empty hand falls through to
        // return false, so normal click handling goes on.
        if (!Legacy.empty(held) && held.func_77973_b() == RBoDMechAddon.windmillDetail) {
            TileEntity te = w.func_175625_s(new BlockPos(x, y, z));
            // The item is consumed and the sound played only when addBlade reports that a blade
            // was added.
            if (te instanceof TileEntityWindmillRB && ((TileEntityWindmillRB) te).addBlade()) {
                // Creative players keep their item.
                if (!player.field_71075_bZ.field_75098_d) held.func_190918_g(1);
                Legacy.playSoundEffect(w, x + 0.5D, y + 0.5D, z + 0.5D, "step.wood", 0.7F, 1.3F);
                if (!w.field_72995_K) {
                    // Notifies neighbours and schedules a tick 1 game tick away, so activation
                    // updates at once instead of waiting up to 10 ticks. The regular loop
                    // continues from that tick.
                    Legacy.notifyBlock(w, new BlockPos(x, y, z));
                    w.func_175684_a(new BlockPos(x, y, z), this, 1); // recheck activation
                }
                return true;
            }
        }
        return false;
    }

    public void updateTick(World world, int x, int y, int z, Random rand) {
        // Rescheduled first so the 10-tick loop survives the early client return.
        world.func_175684_a(new BlockPos(x, y, z), this, this.func_149738_a(world));
        if (world.field_72995_K) return;

        int meta = Legacy.meta(world, x, y, z);
        // Facing sits in bits 1-2; for example, meta 7 gives facing 3.
        int facing = (meta >> 1) & 3;

        int blades = 0;
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        // A missing tile entity, or one of another type, counts as 0 blades, which keeps the
        // windmill inactive.
        if (te instanceof TileEntityWindmillRB) blades = ((TileEntityWindmillRB) te).bladeCount;

        boolean active = blades >= 2 && hasClearance(world, x, y, z);
        // Rebuilds meta from facing and activity; facing 3 gives 7 when active and 6 when idle.
        int want = (facing << 1) | (active ? 1 : 0);
        // Writing only on change avoids a block update every 10 ticks while nothing differs.
        if (meta != want) {
            Legacy.setMeta(world, x, y, z, want, 2);
        }
    }

    /**
     * True when the block above is air and at least 2 of the 4 horizontal neighbours are air. For
     * example, air above with east and west open but north and south blocked passes, while 3 open
     * sides with a block above fails.
     */
    private boolean hasClearance(World w, int x, int y, int z) {
        boolean aboveAir = w.func_175623_d(new BlockPos(x, y + 1, z));
        int airSides = 0;
        if (w.func_175623_d(new BlockPos(x + 1, y, z))) airSides++;
        if (w.func_175623_d(new BlockPos(x - 1, y, z))) airSides++;
        if (w.func_175623_d(new BlockPos(x, y, z + 1))) airSides++;
        if (w.func_175623_d(new BlockPos(x, y, z - 1))) airSides++;
        return aboveAir && airSides >= 2;
    }

    public void breakBlock(World world, int x, int y, int z, Block block, int meta) {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        int n;
        // Blades drop as one stack of n details at the block centre, on the server only, so
        // clients spawn no copy. This runs before super so the tile entity is still readable.
        if (te instanceof TileEntityWindmillRB && (n = ((TileEntityWindmillRB) te).bladeCount) > 0 && !world.field_72995_K) {
            world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(RBoDMechAddon.windmillDetail, n)));
        }
        // Calls the parent's position-based breakBlock directly; calling this class's
        // func_180663_b would loop back into this method.
        super.func_180663_b(world, new BlockPos(x, y, z), Legacy.state(block, meta));
    }

    // ---- icons ----
    @Override
    @net.minecraftforge.fml.relauncher.SideOnly(Side.CLIENT)
    public TextureAtlasSprite getIcon(int side, int meta) {
        // Top and bottom use iconTop and the sides use blockIcon; top and bottom fall back to
        // blockIcon when iconTop is null.
        return (side == 0 || side == 1) ? (iconTop != null ? iconTop : blockIcon) : blockIcon;
    }

    @Override
    @net.minecraftforge.fml.relauncher.SideOnly(Side.CLIENT)
    public void registerBlockIcons(IIconRegister r) {
        blockIcon = r.registerIcon("rbod:windmill_side");
        iconTop = r.registerIcon("rbod:windmill_top");
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return getLegacyRenderType() < 0 ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.MODEL;
    }

    public void func_176213_c(World w, BlockPos p, IBlockState s) {
        this.onBlockAdded(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p());
    }

    public void func_180633_a(World w, BlockPos p, IBlockState s, EntityLivingBase placer, ItemStack stack) {
        this.onBlockPlacedBy(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), placer, stack);
    }

    public boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer player, EnumHand hand, EnumFacing facing, float hx, float hy, float hz) {
        // Off-hand clicks are ignored, so one right-click adds at most one blade.
        if (hand != EnumHand.MAIN_HAND) return false;
        // Passes the clicked face as its integer index to fit the legacy signature.
        return this.onBlockActivated(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), player, facing.func_176745_a(), hx, hy, hz);
    }

    @Override
    public void func_180650_b(World w, BlockPos p, IBlockState s, Random rand) {
        this.updateTick(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), rand);
    }

    @Override
    public void func_180663_b(World w, BlockPos p, IBlockState s) {
        // Recovers the meta from the state so breakBlock receives the legacy block and meta pair.
        this.breakBlock(w, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), s.func_177230_c(), this.func_176201_c(s));
    }

    public IBlockState getExtendedState(IBlockState s, IBlockAccess world, BlockPos p) {
        return RenderState.extend(s, world, p);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return getRenderBlockPass() == 1 ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT_MIPPED;
    }
}
