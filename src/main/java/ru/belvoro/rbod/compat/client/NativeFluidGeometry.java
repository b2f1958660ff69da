/*
 * Renders one fluid block, either straight into the shared tessellator buffer or, while
 * Tessellator.capturing() is true, into a per-thread BufferBuilder whose vertices are then turned
 * into BakedQuad objects and passed to Tessellator.appendCaptured. FluidView wraps the world given
 * to render, so neighbouring non-liquid blocks of the same material read as the fluid and the
 * surface is built as if they were liquid. toQuads reads the raw vertex bytes back, groups them by
 * four, and works out a face and a sprite for each group from its positions and UVs.
 */
package ru.belvoro.rbod.compat.client;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;

final class NativeFluidGeometry {
    /**
     * Each thread gets its own builder, so renders on different threads never write into the same
     * buffer; the starting size is 0x100 * 4.
     */
    private static final ThreadLocal<BufferBuilder> BUFFERS =
            ThreadLocal.withInitial(() -> new BufferBuilder(0x100 * 4));

    /**
     * Returns false without rendering when original is null; otherwise returns what the
     * dispatcher's func_175018_a reports, in both the direct and the captured path.
     */
    static boolean render(Block liquid, IBlockAccess original, BlockPos pos) {
        if (original == null) return false;
        IBlockAccess world = new FluidView(original, liquid.func_176223_P());
        IBlockState state = world.func_180495_p(pos);
        // Any state whose block is not a BlockLiquid is replaced by the liquid's func_176223_P
        // state before rendering.
        if (!(state.func_177230_c() instanceof BlockLiquid)) state = liquid.func_176223_P();
        Minecraft mc = Minecraft.func_71410_x();
        if (!Tessellator.capturing()) {
            return mc.func_175602_ab().func_175018_a(state, pos, world, net.minecraft.client.renderer.Tessellator.func_178181_a().func_178180_c());
        }
        // Render into a private buffer at block-local coordinates, then convert the output to quads.
        BufferBuilder buffer = BUFFERS.get();
        buffer.func_181668_a(7, DefaultVertexFormats.field_176600_a);
        // Offsetting by the negated position makes the emitted coordinates relative to the block,
        // so a block at (10, 64, -3) yields vertices near the origin instead of near (10, 64, -3).
        buffer.func_178969_c(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
        boolean rendered;
        try {
            rendered = mc.func_175602_ab().func_175018_a(state, pos, world, buffer);
        } finally {
            // Running in finally closes the buffer and clears the offset even when rendering
            // throws, so the next call on this thread never starts with a leftover translation;
            // after an exception nothing is appended.
            buffer.func_178977_d();
            buffer.func_178969_c(0, 0, 0);
        }
        TextureMap map = mc.func_147117_R();
        // Every material other than Material.field_151587_i takes the water sprites, and the
        // overlay sprite is the water one for both kinds.
        String kind = state.func_185904_a() == Material.field_151587_i ? "lava" : "water";
        // Order matters: toQuads takes the first sprite whose area contains a quad's mean UV and
        // falls back to entry 0, the still sprite.
        TextureAtlasSprite[] sprites = {
                map.func_110572_b("minecraft:blocks/" + kind + "_still"),
                map.func_110572_b("minecraft:blocks/" + kind + "_flow"),
                map.func_110572_b("minecraft:blocks/water_overlay")
        };
        Tessellator.appendCaptured(toQuads(buffer, sprites));
        return rendered;
    }

    /**
     * Reads the buffer with the DefaultVertexFormats.field_176600_a layout, using its
     * func_181719_f as the number of ints per vertex, and attaches that same format to every quad
     * built.
     */
    static List<BakedQuad> toQuads(BufferBuilder buffer, TextureAtlasSprite[] sprites) {
        List<BakedQuad> result = new ArrayList<>();
        // Absolute getInt reads on a duplicate leave the builder's own buffer position and byte
        // order as they were.
        ByteBuffer data = buffer.func_178966_f().duplicate().order(ByteOrder.nativeOrder());
        int stride = DefaultVertexFormats.field_176600_a.func_181719_f();
        // Only whole groups of four vertices are converted: with 10 vertices the loop builds quads
        // from vertices 0-3 and 4-7 and drops 8 and 9.
        for (int start = 0; start + 3 < buffer.func_178989_h(); start += 4) {
            int[] quad = new int[stride * 4];
            // Int i of the quad comes from byte offset (start * stride + i) * 4, so each quad
            // copies stride * 4 consecutive ints.
            for (int i = 0; i < quad.length; i++) quad[i] = data.getInt((start * stride + i) * 4);
            // Face direction from the cross product of two edges of the quad.
            float ax = Float.intBitsToFloat(quad[stride]) - Float.intBitsToFloat(quad[0]);
            float ay = Float.intBitsToFloat(quad[stride + 1]) - Float.intBitsToFloat(quad[1]);
            float az = Float.intBitsToFloat(quad[stride + 2]) - Float.intBitsToFloat(quad[2]);
            float bx = Float.intBitsToFloat(quad[2 * stride]) - Float.intBitsToFloat(quad[0]);
            float by = Float.intBitsToFloat(quad[2 * stride + 1]) - Float.intBitsToFloat(quad[1]);
            float bz = Float.intBitsToFloat(quad[2 * stride + 2]) - Float.intBitsToFloat(quad[2]);
            // Ints 0 to 2 of each vertex are its position; with v0 (0,1,0), v1 (0,1,1) and v2
            // (1,1,1) the edges are (0,0,1) and (1,0,1) and the product is (0,1,0), pointing up,
            // while a reversed winding flips the sign and so the face.
            EnumFacing face = EnumFacing.func_176737_a(ay * bz - az * by, az * bx - ax * bz, ax * by - ay * bx);
            // The sprite is the one whose atlas area contains the average UV of the quad.
            float u = 0, v = 0;
            for (int i = 0; i < 4; i++) {
                // Ints 4 and 5 of each vertex hold its UV, and scaling each by 0.25 while summing
                // gives the mean of the four.
                u += Float.intBitsToFloat(quad[i * stride + 4]) * 0.25f;
                v += Float.intBitsToFloat(quad[i * stride + 5]) * 0.25f;
            }
            TextureAtlasSprite sprite = sprites[0];
            // Bounds are inclusive and the first match wins, so a UV exactly on an edge shared by
            // two sprites goes to the earlier one, and a UV inside none keeps sprites[0].
            for (TextureAtlasSprite candidate : sprites) {
                if (u >= candidate.func_94209_e() && u <= candidate.func_94212_f() && v >= candidate.func_94206_g() && v <= candidate.func_94210_h()) {
                    sprite = candidate;
                    break;
                }
            }
            // The vertex data is stored as copied, so quads coming from render keep their
            // block-local coordinates.
            result.add(new BakedQuad(quad, -1, face, sprite, false, DefaultVertexFormats.field_176600_a));
        }
        return result;
    }

    private NativeFluidGeometry() {
    }

    /** Shows blocks of the same material as the fluid as the fluid itself. */
    static final class FluidView implements IBlockAccess {
        private final IBlockAccess original;
        private final IBlockState fluid;

        FluidView(IBlockAccess original, IBlockState fluid) {
            this.original = original;
            this.fluid = fluid;
        }

        @Override
        public IBlockState func_180495_p(BlockPos pos) {
            IBlockState state = original.func_180495_p(pos);
            // Liquid blocks pass through with their own state, keeping their level values; only
            // non-liquid blocks of the fluid's material are replaced by the single fluid state.
            return state.func_185904_a() == fluid.func_185904_a() && !(state.func_177230_c() instanceof BlockLiquid) ? fluid : state;
        }

        /**
         * Apart from block state and side solidity, every query goes unchanged to the wrapped
         * world.
         */
        @Override
        public TileEntity func_175625_s(BlockPos pos) {
            return original.func_175625_s(pos);
        }

        @Override
        public int func_175626_b(BlockPos pos, int light) {
            return original.func_175626_b(pos, light);
        }

        @Override
        public boolean func_175623_d(BlockPos pos) {
            return original.func_175623_d(pos);
        }

        @Override
        public Biome func_180494_b(BlockPos pos) {
            return original.func_180494_b(pos);
        }

        @Override
        public int func_175627_a(BlockPos pos, EnumFacing side) {
            return original.func_175627_a(pos, side);
        }

        @Override
        public WorldType func_175624_G() {
            return original.func_175624_G();
        }

        @Override
        public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean fallback) {
            // The fallback argument is ignored and the answer comes from this view's state, so a
            // substituted block answers as the fluid would.
            return func_180495_p(pos).isSideSolid(this, pos, side);
        }
    }
}
