/*
 * Default block-appearance hooks that work from coordinates and metadata, which implementing
 * blocks can override one at a time. The position-based colour and icon lookups read the metadata
 * through Legacy.meta and pass it to the metadata-based versions. Those fall back to getBlockColor
 * or to one texture from LegacyRender. Implementers must be Block subclasses, since the texture
 * defaults cast this to Block.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockCrops;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.client.IIconRegister;
import ru.belvoro.rbod.compat.client.LegacyRender;

public interface LegacyVisual {
    default int getLegacyRenderType() {
        // The crop test comes first, so a block that is both a crop and a bush gets 6 rather than
        // 1; any other block gets 0.
        return this instanceof BlockCrops ? 6 : this instanceof BlockBush ? 1 : 0;
    }
    default int getRenderBlockPass() {return 0;}
    @SideOnly(Side.CLIENT) default int getBlockColor() {return 0xFFFFFF;}
    @SideOnly(Side.CLIENT) default int getRenderColor(int meta) {return getBlockColor();}
    /**
     * Overriding only getRenderColor is enough to tint placed blocks, because this resolves the
     * position's metadata and delegates to it.
     */
    @SideOnly(Side.CLIENT) default int colorMultiplier(IBlockAccess world,int x,int y,int z) {
        return getRenderColor(Legacy.meta(world,x,y,z));
    }
    @SideOnly(Side.CLIENT) default void registerBlockIcons(IIconRegister register) {
        LegacyRender.registerTexture((Block)this,register);
    }
    @SideOnly(Side.CLIENT) default TextureAtlasSprite getIcon(int side,int meta) {
        return LegacyRender.texture((Block)this);
    }
    @SideOnly(Side.CLIENT) default TextureAtlasSprite getIcon(IBlockAccess world,int x,int y,int z,int side) {
        return getIcon(side,Legacy.meta(world,x,y,z));
    }
}
