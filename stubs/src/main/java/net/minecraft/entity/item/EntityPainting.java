// Stand-in for the host API (1.12.2): a painting.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityHanging;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityPainting extends EntityHanging {
    public EntityPainting.EnumArt field_70522_e = EntityPainting.EnumArt.KEBAB;

    public EntityPainting(World worldIn) {
        super(worldIn);
    }

    public EntityPainting(World worldIn, BlockPos pos, EnumFacing facing) {
        super(worldIn, pos);
        // The real constructor picks at random among the artworks that fit on the wall; this stub
        // keeps the default artwork.
        this.func_174859_a(facing);
    }

    @Override
    public int func_82329_d() {
        return this.field_70522_e.field_75703_B;
    }

    @Override
    public int func_82330_g() {
        return this.field_70522_e.field_75704_C;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        compound.func_74778_a("Motive", this.field_70522_e.field_75702_A);
        super.func_70014_b(compound);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        String motive = compound.func_74779_i("Motive");
        for (EntityPainting.EnumArt art : EntityPainting.EnumArt.values()) {
            if (art.field_75702_A.equals(motive)) {
                this.field_70522_e = art;
            }
        }
        super.func_70037_a(compound);
    }

    public static enum EnumArt {
        KEBAB("Kebab", 16, 16, 0, 0),
        AZTEC("Aztec", 16, 16, 16, 0),
        ALBAN("Alban", 16, 16, 32, 0),
        AZTEC_2("Aztec2", 16, 16, 48, 0),
        BOMB("Bomb", 16, 16, 64, 0),
        PLANT("Plant", 16, 16, 80, 0),
        WASTELAND("Wasteland", 16, 16, 96, 0),
        POOL("Pool", 32, 16, 0, 32),
        COURBET("Courbet", 32, 16, 32, 32),
        SEA("Sea", 32, 16, 64, 32),
        SUNSET("Sunset", 32, 16, 96, 32),
        CREEBET("Creebet", 32, 16, 128, 32),
        WANDERER("Wanderer", 16, 32, 0, 64),
        GRAHAM("Graham", 16, 32, 16, 64),
        MATCH("Match", 32, 32, 0, 128),
        BUST("Bust", 32, 32, 32, 128),
        STAGE("Stage", 32, 32, 64, 128),
        VOID("Void", 32, 32, 96, 128),
        SKULL_AND_ROSES("SkullAndRoses", 32, 32, 128, 128),
        WITHER("Wither", 32, 32, 160, 128),
        FIGHTERS("Fighters", 64, 32, 0, 96),
        POINTER("Pointer", 64, 64, 0, 192),
        PIGSCENE("Pigscene", 64, 64, 64, 192),
        BURNING_SKULL("BurningSkull", 64, 64, 128, 192),
        SKELETON("Skeleton", 64, 48, 192, 64),
        DONKEY_KONG("DonkeyKong", 64, 48, 192, 112);

        public static final int field_180001_A = "SkullAndRoses".length();
        public final String field_75702_A;
        public final int field_75703_B;
        public final int field_75704_C;
        public final int field_75699_D;
        public final int field_75700_E;

        private EnumArt(String titleIn, int width, int height, int textureU, int textureV) {
            this.field_75702_A = titleIn;
            this.field_75703_B = width;
            this.field_75704_C = height;
            this.field_75699_D = textureU;
            this.field_75700_E = textureV;
        }
    }
}
