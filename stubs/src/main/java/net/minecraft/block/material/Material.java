// Stand-in for the host API (1.12.2): what a block is made of.
package net.minecraft.block.material;

/**
 * Unlike the real class, no push reaction or adventure-mode flag is kept. The piston behaviour
 * that the real water, leaves, web and anvil materials set therefore has no counterpart here.
 */
public class Material {
    public static final Material field_151579_a = new MaterialTransparent(MapColor.field_151660_b);
    public static final Material field_151577_b = new Material(MapColor.field_151661_c);
    public static final Material field_151578_c = new Material(MapColor.field_151664_l);
    public static final Material field_151575_d = new Material(MapColor.field_151663_o).setBurning();
    public static final Material field_151576_e = new Material(MapColor.field_151665_m).setRequiresTool();
    public static final Material field_151573_f = new Material(MapColor.field_151668_h).setRequiresTool();
    public static final Material field_151574_g = new Material(MapColor.field_151668_h).setRequiresTool();
    public static final Material field_151586_h = new MaterialLiquid(MapColor.field_151662_n);
    public static final Material field_151587_i = new MaterialLiquid(MapColor.field_151656_f);
    public static final Material field_151584_j = new Material(MapColor.field_151669_i).setBurning().setTranslucent();
    public static final Material field_151585_k = new MaterialLogic(MapColor.field_151669_i);
    public static final Material field_151582_l = new MaterialLogic(MapColor.field_151669_i).setBurning().func_76219_n();
    public static final Material field_151583_m = new Material(MapColor.field_151673_t);
    public static final Material field_151580_n = new Material(MapColor.field_151659_e).setBurning();
    public static final Material field_151581_o = new MaterialTransparent(MapColor.field_151660_b);
    public static final Material field_151595_p = new Material(MapColor.field_151658_d);
    public static final Material field_151594_q = new MaterialLogic(MapColor.field_151660_b);
    public static final Material field_151592_s = new Material(MapColor.field_151660_b).setTranslucent();
    public static final Material field_151591_t = new Material(MapColor.field_151660_b);
    public static final Material field_151590_u = new Material(MapColor.field_151656_f).setBurning().setTranslucent();
    public static final Material field_151588_w = new Material(MapColor.field_151657_g).setTranslucent();
    public static final Material field_151597_y = new MaterialLogic(MapColor.field_151666_j).func_76219_n().setTranslucent().setRequiresTool();
    public static final Material field_151596_z = new Material(MapColor.field_151666_j).setRequiresTool();
    public static final Material field_151570_A = new Material(MapColor.field_151669_i).setTranslucent();
    public static final Material field_151571_B = new Material(MapColor.field_151667_k);
    public static final Material field_151572_C = new Material(MapColor.field_151669_i);
    public static final Material field_151569_G = new Material(MapColor.field_151659_e) {
        public boolean func_76230_c() {
            return false;
        }
    }.setRequiresTool();
    public static final Material field_76233_E = new Material(MapColor.field_151665_m);

    private boolean canBurn;
    private boolean replaceable;
    private boolean isTranslucent;
    private final MapColor materialMapColor;
    private boolean requiresNoTool = true;

    public Material(MapColor color) {
        this.materialMapColor = color;
    }

    public boolean func_76224_d() {
        return false;
    }

    public boolean func_76220_a() {
        return true;
    }

    public boolean func_76228_b() {
        return true;
    }

    public boolean func_76230_c() {
        return true;
    }

    private Material setTranslucent() {
        isTranslucent = true;
        return this;
    }

    protected Material setRequiresTool() {
        requiresNoTool = false;
        return this;
    }

    protected Material setBurning() {
        canBurn = true;
        return this;
    }

    public Material func_76219_n() {
        replaceable = true;
        return this;
    }

    public boolean func_76222_j() {
        return replaceable;
    }

    public boolean func_76218_k() {
        return !isTranslucent && func_76230_c();
    }

    public boolean func_76229_l() {
        return requiresNoTool;
    }

    public MapColor func_151565_r() {
        return materialMapColor;
    }
}
