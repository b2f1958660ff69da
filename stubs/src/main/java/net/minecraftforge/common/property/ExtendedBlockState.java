// Stand-in for the host API (1.12.2): a block state container whose states carry unlisted properties.

package net.minecraftforge.common.property;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableTable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class ExtendedBlockState extends BlockStateContainer {
    private final ImmutableSet<IUnlistedProperty<?>> unlistedProperties;

    public ExtendedBlockState(Block blockIn, IProperty<?>[] properties, IUnlistedProperty<?>[] unlistedProperties) {
        super(blockIn, properties, buildUnlistedMap(unlistedProperties));
        this.unlistedProperties = ImmutableSet.copyOf(unlistedProperties);
    }

    public Collection<IUnlistedProperty<?>> getUnlistedProperties() {
        return unlistedProperties;
    }

    private static ImmutableMap<IUnlistedProperty<?>, Optional<?>> buildUnlistedMap(
            IUnlistedProperty<?>[] unlistedProperties) {
        ImmutableMap.Builder<IUnlistedProperty<?>, Optional<?>> builder = ImmutableMap.builder();
        for (IUnlistedProperty<?> p : unlistedProperties) {
            builder.put(p, Optional.empty());
        }
        return builder.build();
    }

    @Override
    protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties,
            ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties) {
        if (unlistedProperties == null || unlistedProperties.isEmpty()) {
            return super.createState(block, properties, unlistedProperties);
        }
        return new ExtendedStateImplementation(block, properties, unlistedProperties, null, null);
    }

    protected static class ExtendedStateImplementation extends StateImplementation implements IExtendedBlockState {
        private final ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties;
        private IBlockState cleanState;

        protected ExtendedStateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties,
                ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties,
                ImmutableTable<IProperty<?>, Comparable<?>, IBlockState> table, IBlockState clean) {
            super(block, properties, table);
            this.unlistedProperties = unlistedProperties;
            this.cleanState = clean == null ? this : clean;
        }

        private boolean isClean() {
            for (Optional<?> value : unlistedProperties.values()) {
                if (value.isPresent()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            IBlockState clean = super.func_177226_a(property, value);
            if (clean == this || isClean()) {
                return clean;
            }
            return new ExtendedStateImplementation(func_177230_c(), clean.func_177228_b(), unlistedProperties,
                    ((StateImplementation) clean).getPropertyValueTable(), clean);
        }

        @Override
        public <V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, V value) {
            if (!unlistedProperties.containsKey(property)) {
                throw new IllegalArgumentException("Cannot set unlisted property " + property + " as it does not exist in "
                        + func_177230_c().getRegistryName());
            }
            if (!property.isValid(value)) {
                throw new IllegalArgumentException("Cannot set unlisted property " + property + " to " + value
                        + " on block " + func_177230_c().getRegistryName() + ", it is not an allowed value");
            }
            Map<IUnlistedProperty<?>, Optional<?>> newMap = new HashMap<IUnlistedProperty<?>, Optional<?>>(
                    unlistedProperties);
            newMap.put(property, Optional.ofNullable(value));
            // When this change leaves every unlisted value empty, for example after setting the
            // only unlisted property to null, this stub still builds a new extended state, whereas
            // Forge returns the clean state in that case.
            return new ExtendedStateImplementation(func_177230_c(), func_177228_b(), ImmutableMap.copyOf(newMap),
                    getPropertyValueTable(), cleanState);
        }

        @Override
        public Collection<IUnlistedProperty<?>> getUnlistedNames() {
            return unlistedProperties.keySet();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <V> V getValue(IUnlistedProperty<V> property) {
            Optional<?> value = unlistedProperties.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get unlisted property " + property
                        + " as it does not exist in " + func_177230_c().getRegistryName());
            }
            return property.getType().cast(value.orElse(null));
        }

        @Override
        public ImmutableMap<IUnlistedProperty<?>, Optional<?>> getUnlistedProperties() {
            return unlistedProperties;
        }

        @Override
        public IBlockState getClean() {
            return cleanState;
        }
    }
}
