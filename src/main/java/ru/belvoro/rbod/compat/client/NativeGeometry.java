/*
 * Builds and chooses block models for doors, trapdoors, torches, crops and stems from template
 * models under minecraft:block/. dependencies lists the model locations a block relies on, bake
 * loads and bakes them into a map keyed by short names, and select turns a block state into one of
 * those keys and looks it up. The keys written by bake and those built by select must stay in step
 * for each block type; an absent key, or a block of any other type, makes select return null.
 */
package ru.belvoro.rbod.compat.client;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockStem;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelRotation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoaderRegistry;

final class NativeGeometry {
    /**
     * Blocks of other types get an empty list; for a door whose registry path is foo the entries
     * are minecraft:block/foo_bottom, foo_bottom_rh, foo_top and foo_top_rh.
     */
    static List<ResourceLocation> dependencies(Block block) {
        List<ResourceLocation> list = new ArrayList<>();
        if (block instanceof BlockDoor) {
            for (String part : new String[]{"bottom", "bottom_rh", "top", "top_rh"}) list.add(id(block.getRegistryName().func_110623_a() + "_" + part));
        } else if (block instanceof BlockTrapDoor) {
            // The item model uses the unchanged registry path, while the two block models use the
            // possibly renamed one below.
            list.add(new ResourceLocation("minecraft:item/" + block.getRegistryName().func_110623_a()));
            // A trapdoor registered as trapdoor reads the wooden_trapdoor templates; any other
            // path is used as it is.
            String name = block.getRegistryName().func_110623_a().equals("trapdoor") ? "wooden_trapdoor" : block.getRegistryName().func_110623_a();
            list.add(id(name + "_bottom"));
            list.add(id(name + "_top"));
        } else if (block instanceof BlockTorch) {
            list.add(id("torch"));
            list.add(id("torch_wall"));
        } else if (block instanceof BlockCrops) {
            list.add(id("crop"));
        } else if (block instanceof BlockStem) {
            String stem = block.getRegistryName().func_110623_a();
            // Stems always list growth0 to growth7 plus the fruit model, ten locations in all.
            for (int age = 0; age < 8; age++) list.add(id(stem + "_growth" + age));
            list.add(id(stem + "_fruit"));
        }
        return list;
    }

    /**
     * Returns an empty map for other block types; any load or bake failure surfaces as an
     * IllegalStateException naming the template.
     */
    static Map<String, IBakedModel> bake(Block block, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> sprites) {
        Map<String, IBakedModel> models = new HashMap<>();
        if (block instanceof BlockDoor) {
            for (String part : new String[]{"bottom", "bottom_rh", "top", "top_rh"}) models.put(part, bake(block.getRegistryName().func_110623_a() + "_" + part, null, null, 0, format, sprites));
        } else if (block instanceof BlockTrapDoor) {
            String name = block.getRegistryName().func_110623_a().equals("trapdoor") ? "wooden_trapdoor" : block.getRegistryName().func_110623_a();
            models.put("bottom", bake(name + "_bottom", null, null, 0, format, sprites));
            models.put("top", bake(name + "_top", null, null, 0, format, sprites));
            try {
                IModel model = ModelLoaderRegistry.getModel(new ResourceLocation("minecraft:item/" + block.getRegistryName().func_110623_a()));
                // The inventory entry is baked here but select never picks it.
                models.put("inventory", model.bake(model.getDefaultState(), format, sprites));
            } catch (Exception error) { throw new IllegalStateException("Cannot bake trapdoor item", error); }
        } else if (block instanceof BlockTorch) {
            // The name of icon (0, 0) replaces the torch variable in both torch templates.
            // LegacyRender.icon also serves non-legacy blocks and stands in for a missing icon.
            String texture = LegacyRender.icon(block, 0, 0).func_94215_i();
            models.put("up", bake("torch", "torch", texture, 0, format, sprites));
            String[] directions = {"east", "south", "west", "north"};
            // The same torch_wall template is rotated by 0, 90, 180 and 270 for east, south, west
            // and north, pairing array index with rotation.
            for (int i = 0; i < 4; i++) models.put(directions[i], bake("torch_wall", "torch", texture, i * 90, format, sprites));
        } else if (block instanceof BlockCrops) {
            // The func_185526_g bound is inclusive, so a crop returning 7 gets eight entries, age0
            // to age7, each from the crop template retextured with that age's icon.
            for (int age = 0; age <= ((BlockCrops) block).func_185526_g(); age++) models.put("age" + age, bake("crop", "crop", LegacyRender.icon(block, 0, age).func_94215_i(), 0, format, sprites));
        } else if (block instanceof BlockStem) {
            String stem = block.getRegistryName().func_110623_a();
            for (int age = 0; age < 8; age++) models.put("up" + age, bake(stem + "_growth" + age, null, null, 0, format, sprites));
            String[] directions = {"west", "north", "east", "south"};
            // Fruit rotations of 0, 90, 180 and 270 go to west, north, east and south, an order
            // that differs from the torch's.
            for (int i = 0; i < 4; i++) models.put(directions[i], bake(stem + "_fruit", null, null, i * 90, format, sprites));
        }
        return models;
    }

    static IBakedModel select(Block block, IBlockState state, Map<String, IBakedModel> models) {
        // An upper half with a right hinge gives top_rh, a lower half with any other hinge gives
        // bottom.
        if (block instanceof BlockDoor) return models.get((state.func_177229_b(BlockDoor.field_176523_O) == BlockDoor.EnumDoorHalf.UPPER ? "top" : "bottom") + (state.func_177229_b(BlockDoor.field_176521_M) == BlockDoor.EnumHingePosition.RIGHT ? "_rh" : ""));
        if (block instanceof BlockTrapDoor) return models.get(state.func_177229_b(BlockTrapDoor.field_176285_M) == BlockTrapDoor.DoorHalf.TOP ? "top" : "bottom");
        // The facing's func_176610_l string must be one of up, east, south, west or north for a
        // model to be found.
        if (block instanceof BlockTorch) return models.get(state.func_177229_b(BlockTorch.field_176596_a).func_176610_l());
        // func_176201_c of the state serves as the age, so it must stay within 0 to func_185526_g
        // to hit a baked key.
        if (block instanceof BlockCrops) return models.get("age" + block.func_176201_c(state));
        if (block instanceof BlockStem) {
            EnumFacing facing = state.func_177229_b(BlockStem.field_176483_b);
            // An upward stem appends its BlockStem.field_176484_a value, giving up0 to up7; any
            // other facing uses its func_176610_l name.
            return models.get(facing == EnumFacing.UP ? "up" + state.func_177229_b(BlockStem.field_176484_a) : facing.func_176610_l());
        }
        return null;
    }

    private static ResourceLocation id(String path) {
        // For example id("torch") gives minecraft:block/torch.
        return new ResourceLocation("minecraft", "block/" + path);
    }

    /**
     * texture is applied only when variable is non-null; rotation goes to
     * ModelRotation.func_177524_a as the second argument, with 0 as the first.
     */
    private static IBakedModel bake(String path, String variable, String texture, int rotation, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> sprites) {
        try {
            IModel model = ModelLoaderRegistry.getModel(id(path));
            if (variable != null) model = model.retexture(ImmutableMap.of(variable, texture));
            return model.bake(ModelRotation.func_177524_a(0, rotation), format, sprites);
        } catch (Exception error) { throw new IllegalStateException("Cannot bake RBoD template " + path, error); }
    }

    private NativeGeometry() {
    }
}
