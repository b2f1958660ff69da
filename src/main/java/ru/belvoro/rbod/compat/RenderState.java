/*
 * Attaches the world and position to a block's render state, so model code can inspect the
 * surroundings. container builds an extended state container holding the block's existing
 * properties, optionally LegacyBlock.META, and the unlisted VIEW property. extend then fills VIEW
 * for one position. It only has an effect on states that come from such a container.
 */
package ru.belvoro.rbod.compat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.property.ExtendedBlockState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;

public final class RenderState {
    /**
     * VIEW rejects null values, and valueToString prints only the position, never the world.
     */
    public static final IUnlistedProperty<View> VIEW = new IUnlistedProperty<View>() {
        public String getName() {return "rbod_view";}
        public boolean isValid(View value) {return value != null;}
        public Class<View> getType() {return View.class;}
        public String valueToString(View value) {return value.pos.toString();}
    };

    public static BlockStateContainer container(Block block,BlockStateContainer original,boolean meta) {
        List<IProperty<?>> properties = new ArrayList<IProperty<?>>(original.func_177623_d());
        // META is appended only when it is missing, so a block that already declares it does not
        // get it twice.
        if (meta && !properties.contains(LegacyBlock.META)) properties.add(LegacyBlock.META);
        return new ExtendedBlockState(block,properties.toArray(new IProperty<?>[0]),new IUnlistedProperty<?>[]{VIEW});
    }

    public static IBlockState extend(IBlockState state,IBlockAccess world,BlockPos pos) {
        // Non-extended states come back unchanged, so VIEW is simply absent for blocks not built
        // through container.
        return state instanceof IExtendedBlockState ? ((IExtendedBlockState)state).withProperty(VIEW,new View(world,pos)) : state;
    }

    /**
     * Holds the world and position carried by VIEW. The constructor is package-private, so values
     * are made through extend.
     */
    public static final class View {
        public final IBlockAccess world;
        public final BlockPos pos;
        View(IBlockAccess world,BlockPos pos) {this.world = world; this.pos = pos.func_185334_h();}
    }
}
