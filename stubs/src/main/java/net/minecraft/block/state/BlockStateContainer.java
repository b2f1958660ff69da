// Stand-in for the host API (1.12.2): the set of states of one block.
package net.minecraft.block.state;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Table;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;
import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.property.IUnlistedProperty;

/**
 * Unlike the real container, this stub offers no lookup of a property by name and no getter for
 * the owning block.
 */
public class BlockStateContainer {
    private static final Pattern NAME_PATTERN = Pattern.compile("^[a-z0-9_]+$");

    private final Block block;
    private final ImmutableSortedMap<String, IProperty<?>> properties;
    private final ImmutableList<IBlockState> validStates;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this(block, properties, null);
    }

    protected BlockStateContainer(Block block, IProperty<?>[] properties, ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties) {
        this.block = block;
        Map<String, IProperty<?>> byName = new LinkedHashMap<String, IProperty<?>>();
        for (IProperty<?> property : properties) {
            func_185919_a(block, property);
            byName.put(property.func_177701_a(), property);
        }
        this.properties = ImmutableSortedMap.copyOf(byName);

        // Every combination of values, in order, each becoming one state.
        List<ImmutableMap<IProperty<?>, Comparable<?>>> combos = new ArrayList<ImmutableMap<IProperty<?>, Comparable<?>>>();
        combos.add(ImmutableMap.<IProperty<?>, Comparable<?>>of());
        for (IProperty<?> property : this.properties.values()) {
            List<ImmutableMap<IProperty<?>, Comparable<?>>> next = new ArrayList<ImmutableMap<IProperty<?>, Comparable<?>>>();
            for (ImmutableMap<IProperty<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.func_177700_c()) {
                    next.add(ImmutableMap.<IProperty<?>, Comparable<?>>builder().putAll(combo).put(property, value).build());
                }
            }
            combos = next;
        }
        Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> map = new LinkedHashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
        List<IBlockState> states = new ArrayList<IBlockState>();
        for (ImmutableMap<IProperty<?>, Comparable<?>> combo : combos) {
            StateImplementation state = createState(block, combo, unlistedProperties);
            map.put(combo, state);
            states.add(state);
        }
        for (StateImplementation state : map.values()) {
            state.func_177235_a(map);
        }
        this.validStates = ImmutableList.copyOf(states);
    }

    private static <T extends Comparable<T>> String func_185919_a(Block block, IProperty<T> property) {
        String name = property.func_177701_a();
        if (!NAME_PATTERN.matcher(name).matches()) {
            throw new IllegalArgumentException("Block: " + block.getClass() + " has invalidly named property: " + name);
        }
        for (T value : property.func_177700_c()) {
            String valueName = property.func_177702_a(value);
            if (!NAME_PATTERN.matcher(valueName).matches()) {
                throw new IllegalArgumentException("Block: " + block.getClass() + " has property: " + name + " with invalidly named value: " + valueName);
            }
        }
        return name;
    }

    protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties, ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties) {
        return new StateImplementation(block, properties);
    }

    public ImmutableList<IBlockState> func_177619_a() {
        return validStates;
    }

    public IBlockState func_177621_b() {
        return validStates.get(0);
    }

    public Collection<IProperty<?>> func_177623_d() {
        return properties.values();
    }

    public String toString() {
        return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties.keySet() + "}";
    }

    public static class StateImplementation extends BlockStateBase {
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
        protected ImmutableTable<IProperty<?>, Comparable<?>, IBlockState> propertyValueTable;

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties, ImmutableTable<IProperty<?>, Comparable<?>, IBlockState> propertyValueTable) {
            this.block = block;
            this.properties = properties;
            this.propertyValueTable = propertyValueTable;
        }

        public Collection<IProperty<?>> func_177227_a() {
            return properties.keySet();
        }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = properties.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
            }
            return property.func_177699_b().cast(value);
        }

        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Comparable<?> current = properties.get(property);
            if (current == null) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
            }
            // The real method tests identity here rather than equals. There, an equal but separate
            // value, such as a separately boxed Integer above 127, is looked up in the table and
            // throws, because the table holds no entry for the current value; here it returns
            // this.
            if (current.equals(value)) {
                return this;
            }
            // Before the table is built, this throws IllegalArgumentException, whereas the real
            // method reads the table without a null check and fails with a NullPointerException.
            IBlockState state = propertyValueTable == null ? null : propertyValueTable.get(property, value);
            if (state == null) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName() + ", it is not an allowed value");
            }
            return state;
        }

        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
            return properties;
        }

        public Block func_177230_c() {
            return block;
        }

        public void func_177235_a(Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> map) {
            if (propertyValueTable != null) {
                throw new IllegalStateException();
            }
            Table<IProperty<?>, Comparable<?>, IBlockState> table = HashBasedTable.create();
            for (IProperty<?> property : properties.keySet()) {
                for (Comparable<?> value : property.func_177700_c()) {
                    if (!value.equals(properties.get(property))) {
                        Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<IProperty<?>, Comparable<?>>(properties);
                        changed.put(property, value);
                        table.put(property, value, map.get(changed));
                    }
                }
            }
            propertyValueTable = ImmutableTable.copyOf(table);
        }

        public ImmutableTable<IProperty<?>, Comparable<?>, IBlockState> getPropertyValueTable() {
            return propertyValueTable;
        }

        public boolean equals(Object other) {
            return this == other;
        }

        public int hashCode() {
            return properties.hashCode();
        }

        public Material func_185904_a() {
            return block.func_149688_o(this);
        }

        public boolean func_185913_b() {
            return block.func_149730_j(this);
        }

        public int func_185891_c() {
            return block.func_149717_k(this);
        }

        public int getLightOpacity(IBlockAccess world, BlockPos pos) {
            return block.getLightOpacity(this, world, pos);
        }

        public int func_185906_d() {
            return block.func_149750_m(this);
        }

        public int getLightValue(IBlockAccess world, BlockPos pos) {
            return block.getLightValue(this, world, pos);
        }

        public boolean func_185895_e() {
            return block.func_149751_m(this);
        }

        public boolean func_185916_f() {
            return block.func_149710_n(this);
        }

        public MapColor func_185909_g(IBlockAccess world, BlockPos pos) {
            return block.func_180659_g(this, world, pos);
        }

        public IBlockState func_185907_a(Rotation rotation) {
            return block.func_185499_a(this, rotation);
        }

        public IBlockState func_185902_a(Mirror mirror) {
            return block.func_185471_a(this, mirror);
        }

        public boolean func_185917_h() {
            return block.func_149686_d(this);
        }

        public EnumBlockRenderType func_185901_i() {
            return block.func_149645_b(this);
        }

        public int func_185889_a(IBlockAccess world, BlockPos pos) {
            return block.func_185484_c(this, world, pos);
        }

        public boolean func_185898_k() {
            return block.func_149721_r(this);
        }

        public boolean func_185915_l() {
            return block.func_149637_q(this);
        }

        public boolean func_185897_m() {
            return block.func_149744_f(this);
        }

        public int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side) {
            return block.func_180656_a(this, world, pos, side);
        }

        public boolean func_185912_n() {
            return block.func_149740_M(this);
        }

        public int func_185888_a(World world, BlockPos pos) {
            return block.func_180641_l(this, world, pos);
        }

        public float func_185887_b(World world, BlockPos pos) {
            return block.func_176195_g(this, world, pos);
        }

        public float func_185903_a(EntityPlayer player, World world, BlockPos pos) {
            return block.func_180647_a(this, player, world, pos);
        }

        public int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side) {
            return block.func_176211_b(this, world, pos, side);
        }

        public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) {
            return block.func_176221_a(this, world, pos);
        }

        public AxisAlignedBB func_185918_c(World world, BlockPos pos) {
            return block.func_180640_a(this, world, pos);
        }

        public boolean func_185894_c(IBlockAccess world, BlockPos pos, EnumFacing side) {
            return block.func_176225_a(this, world, pos, side);
        }

        public boolean func_185914_p() {
            return block.func_149662_c(this);
        }

        public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) {
            return block.func_180646_a(this, world, pos);
        }

        public void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity, boolean actualState) {
            block.func_185477_a(this, world, pos, entityBox, boxes, entity, actualState);
        }

        public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) {
            return block.func_185496_a(this, world, pos);
        }

        public RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end) {
            return block.func_180636_a(this, world, pos, start, end);
        }

        public boolean func_185896_q() {
            return block.func_185481_k(this);
        }

        public boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side) {
            return block.isSideSolid(this, world, pos, side);
        }

        public boolean func_189547_a(World world, BlockPos pos, int id, int param) {
            return block.func_189539_a(this, world, pos, id, param);
        }

        public void func_189546_a(World world, BlockPos pos, Block other, BlockPos fromPos) {
            block.func_189540_a(this, world, pos, other, fromPos);
        }
    }
}
