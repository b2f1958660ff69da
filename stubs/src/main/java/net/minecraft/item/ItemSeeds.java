// Stand-in for the host API (1.12.2): the seeds item.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class ItemSeeds extends Item implements IPlantable {
    private final Block field_150925_a;
    private final Block field_77838_b;

    public ItemSeeds(Block crops, Block soil) {
        this.field_150925_a = crops;
        this.field_77838_b = soil;
        this.func_77637_a(CreativeTabs.field_78035_l);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        return plant(player, world, pos, hand, facing, this.field_150925_a, this.field_77838_b);
    }

    static EnumActionResult plant(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, Block crops, Block soil) {
        ItemStack stack = player.func_184586_b(hand);
        BlockPos above = pos.func_177984_a();
        // The game accepts any clicked block that can sustain this plant; this stub requires
        // exactly the given soil block.
        if (facing == EnumFacing.UP && player.func_175151_a(pos.func_177972_a(facing), facing, stack)
                && world.func_180495_p(pos).func_177230_c() == soil && world.func_175623_d(above)) {
            world.func_175656_a(above, crops.func_176223_P());
            stack.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.FAIL;
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        ResourceLocation name = this.field_150925_a.getRegistryName();
        return name != null && "minecraft:nether_wart".equals(name.toString()) ? EnumPlantType.Nether : EnumPlantType.Crop;
    }

    @Override
    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        return this.field_150925_a.func_176223_P();
    }
}
