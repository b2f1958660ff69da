/*
 * Bridges blocks and items that use the legacy icon and render-handler API into Forge's
 * baked-model pipeline. init installs a custom model loader for DOMAIN and subscribes one instance
 * to the event bus. models() then gives every registered block and item a synthetic model location
 * and records a ModelSource for it in MODELS. The loader can only resolve paths that models() has
 * already stored, so the registry event has to come first. During stitching each object's icons
 * are registered and cached in TEXTURES. At bake time ModelSource yields a Baked model that wraps
 * a flat item layer, delegates to native geometry, or replays legacy rendering code into captured
 * quads.
 */
package ru.belvoro.rbod.compat.client;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.vecmath.Matrix4f;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockStem;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ItemLayerModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.TRSRTransformation;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.commons.lang3.tuple.Pair;

import ru.belvoro.rbod.compat.DoorItem;
import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

public final class LegacyRender {
    /**
     * Model locations in this domain are claimed by the custom loader, and model() builds every
     * synthetic location under it.
     */
    private static final String DOMAIN = "rbod_legacy";
    /**
     * Keyed by object identity, so each block or item maps to the sprite registered from its own
     * fallback name. The loader's reload callback clears it, so entries are only valid after the
     * next stitch.
     */
    private static final Map<Object, TextureAtlasSprite> TEXTURES = new IdentityHashMap<>();
    /**
     * Maps a path inside DOMAIN to the source the loader returns. Registering the same path again
     * replaces the earlier source.
     */
    private static final Map<String, ModelSource> MODELS = new HashMap<>();
    /**
     * Borrowed in baked() from the vanilla stick and stone inventory models, only for their camera
     * transforms: stick for flat models, stone for block models. Both stay null until the first
     * bake.
     */
    private static IBakedModel itemPose;
    private static IBakedModel blockPose;
    /**
     * Guards init so the loader and event handler are registered at most once.
     */
    private static boolean initialized;
    // Last perspective handed to a baked model, read by the item stack renderer on the same thread.
    private static final ThreadLocal<ItemCameraTransforms.TransformType> TRANSFORM =
            ThreadLocal.withInitial(() -> ItemCameraTransforms.TransformType.NONE);

    /**
     * Only the first call does anything; later calls return at once.
     */
    public static void init() {
        if (initialized) return;
        initialized = true;
        ModelLoaderRegistry.registerLoader(new ICustomModelLoader() {
            @Override public boolean accepts(ResourceLocation id) { return DOMAIN.equals(id.func_110624_b()); }
            @Override public IModel loadModel(ResourceLocation id) {
                String path = id.func_110623_a();
                // Drops a leading block/ or item/ segment so both forms reach the MODELS key. For
                // example, item/i/mymod/gem becomes i/mymod/gem. Only that first segment is
                // removed, so the b/ and i/ prefixes survive.
                if (path.startsWith("block/") || path.startsWith("item/")) {
                    path = path.substring(path.indexOf('/') + 1);
                }
                ModelSource source = MODELS.get(path);
                if (source != null) return source;
                // An unknown path fails with an exception rather than yielding an empty model.
                throw new IllegalArgumentException("Unknown RBoD model: " + id);
            }
            // A resource reload drops cached sprites; registerTexture fills them again during the
            // next stitch.
            @Override public void func_110549_a(IResourceManager manager) { TEXTURES.clear(); }
        });
        MinecraftForge.EVENT_BUS.register(new LegacyRender());
    }

    /**
     * Turns a legacy texture name into an atlas location. A null name maps to minecraft:missingno,
     * and a path without a blocks/ or items/ prefix gets one chosen by the block flag. For
     * example, ("mymod:ore", true) gives mymod:blocks/ore, while ("mymod:items/gem", true) stays
     * mymod:items/gem.
     */
    public static ResourceLocation textureLocation(String name, boolean block) {
        if (name == null) return new ResourceLocation("minecraft", "missingno");
        ResourceLocation id = new ResourceLocation(name);
        String path = id.func_110623_a();
        return new ResourceLocation(id.func_110624_b(),
                (path.startsWith("blocks/") || path.startsWith("items/")) ? path : (block ? "blocks/" : "items/") + path);
    }

    /**
     * Chooses the texture name for an object that supplies no icons of its own. Liquids and fences
     * get fixed vanilla names. Doors prefer Legacy.textureName with _lower appended, otherwise
     * choosing iron or wood by comparing the default state's material. Stems take their registry
     * name's func_110623_a part with _disconnected appended under the minecraft domain.
     */
    private static String fallback(Object object) {
        if (object instanceof BlockLiquid) return "minecraft:water_still";
        if (object instanceof BlockFence) return "minecraft:planks_oak";
        if (object instanceof BlockDoor) {
            String texture = Legacy.textureName(object);
            return texture != null ? texture + "_lower" : ((Block) object).func_176223_P().func_185904_a() == net.minecraft.block.material.Material.field_151573_f
                    ? "minecraft:door_iron_lower" : "minecraft:door_wood_lower";
        }
        if (object instanceof BlockStem) return "minecraft:" + ((Block) object).getRegistryName().func_110623_a() + "_disconnected";
        String name = Legacy.textureName(object);
        if (name != null) return name;
        // Anything that is not a Block is cast to Item, so callers may pass only blocks or items.
        // A null registry name falls back to missingno.
        ResourceLocation id = object instanceof Block ? ((Block) object).getRegistryName() : ((Item) object).getRegistryName();
        return id == null ? "minecraft:missingno" : id.toString();
    }

    /**
     * Shared fallback wherever a lookup produces no sprite.
     */
    public static TextureAtlasSprite missing() {
        return Minecraft.func_71410_x().func_147117_R().func_174944_f();
    }

    /**
     * Legacy blocks report their own colour for the metadata. Other blocks ask the func_184125_al
     * handler about the state built from that metadata, with null world and position and 0 as the
     * last argument.
     */
    public static int color(Block block, int metadata) {
        return block instanceof LegacyVisual ? ((LegacyVisual) block).getRenderColor(metadata)
                : Minecraft.func_71410_x().func_184125_al().func_186724_a(Legacy.state(block, metadata), null, null, 0);
    }

    /**
     * World-aware form. Legacy blocks receive unpacked x, y and z coordinates, and other blocks
     * are asked about the state actually stored at pos.
     */
    public static int color(Block block, IBlockAccess world, BlockPos pos) {
        return block instanceof LegacyVisual
                ? ((LegacyVisual) block).colorMultiplier(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())
                : Minecraft.func_71410_x().func_184125_al().func_186724_a(world.func_180495_p(pos), world, pos, 0);
    }

    /**
     * Gives code written against a real world a one-block world to run in for item or inventory
     * renders.
     */
    public static IBlockAccess itemWorld(Block block, int metadata) {
        return new ItemWorld(block, Legacy.state(block, metadata));
    }

    /**
     * Used for blocks that register no icons themselves. The sprite returned by the registrar is
     * cached for texture().
     */
    public static void registerTexture(Block block, IIconRegister icons) {
        TEXTURES.put(block, icons.registerIcon(fallback(block)));
    }

    public static void registerTexture(Item item, IIconRegister icons) {
        TEXTURES.put(item, icons.registerIcon(fallback(item)));
    }

    /**
     * Identity lookup into the stitched cache. It returns the missing sprite before the first
     * stitch or after a reload.
     */
    public static TextureAtlasSprite texture(Object object) {
        TextureAtlasSprite sprite = TEXTURES.get(object);
        return sprite == null ? missing() : sprite;
    }

    /**
     * Resolves a face sprite from legacy or vanilla sources and substitutes the missing sprite for
     * null. It also makes that sprite current on the Tessellator, so a call affects any capture in
     * progress.
     */
    public static TextureAtlasSprite icon(Block block, int side, int meta) {
        TextureAtlasSprite sprite = block instanceof LegacyVisual
                ? ((LegacyVisual) block).getIcon(side, meta)
                : vanillaIcon(block, side, meta);
        if (sprite == null) sprite = missing();
        Tessellator.instance.setSprite(sprite);
        return sprite;
    }

    /**
     * Same as the metadata form, except legacy blocks see the world and coordinates, and vanilla
     * blocks read their metadata from the world first.
     */
    public static TextureAtlasSprite icon(Block block, IBlockAccess world, int x, int y, int z, int side) {
        TextureAtlasSprite sprite = block instanceof LegacyVisual
                ? ((LegacyVisual) block).getIcon(world, x, y, z, side)
                : vanillaIcon(block, side, Legacy.meta(world, x, y, z));
        if (sprite == null) sprite = missing();
        Tessellator.instance.setSprite(sprite);
        return sprite;
    }

    /**
     * Returns the sprite of the first quad on the requested side of the state's vanilla model.
     * When that side has no quads, it returns the model's own func_177554_e sprite. side is
     * converted to a facing by index through EnumFacing.func_82600_a.
     */
    public static TextureAtlasSprite vanillaIcon(Block block, int side, int meta) {
        IBlockState state = Legacy.state(block, meta);
        IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178125_b(state);
        List<BakedQuad> quads = model.func_188616_a(state, EnumFacing.func_82600_a(side), 0L);
        return quads.isEmpty() ? model.func_177554_e() : quads.get(0).func_187508_a();
    }

    /**
     * Dispatches icon registration: legacy blocks and items register their own icons, and plain
     * items and blocks get one fallback texture. The same dispatch serves stitching, texture
     * listing and baking, each with a different registrar. Item is tested before Block, and an
     * object that is neither registers nothing.
     */
    private static void collect(Object object, IIconRegister icons) {
        if (object instanceof LegacyVisual) ((LegacyVisual) object).registerBlockIcons(icons);
        else if (object instanceof LegacyItemVisual) ((LegacyItemVisual) object).registerIcons(icons);
        else if (object instanceof Item) registerTexture((Item) object, icons);
        else if (object instanceof Block) registerTexture((Block) object, icons);
    }

    /**
     * Block textures are registered under blocks/ and item textures under items/. Plain ItemBlocks
     * are skipped because their model is built from their block, whose textures are registered in
     * the first loop. DoorItem is kept because models() gives it an item-only source.
     */
    @SubscribeEvent public void stitch(TextureStitchEvent.Pre event) {
        for (Block block : GameRegistry.BLOCKS) collect(block, name -> event.getMap().func_174942_a(textureLocation(name, true)));
        for (Item item : GameRegistry.ITEMS) if (!(item instanceof ItemBlock) || item instanceof DoorItem) collect(item,
                name -> event.getMap().func_174942_a(textureLocation(name, false)));
    }

    /**
     * Every state of a block maps to one shared synthetic location, so properties never change the
     * model location; variation is resolved later inside Baked.
     */
    @SubscribeEvent public void models(ModelRegistryEvent event) {
        for (Block block : GameRegistry.BLOCKS) {
            ModelResourceLocation id = model(block, null);
            ModelLoader.setCustomStateMapper(block, new StateMapperBase() {
                @Override protected ModelResourceLocation func_178132_a(IBlockState state) { return id; }
            });
        }
        for (Item item : GameRegistry.ITEMS) {
            // ItemBlocks other than DoorItem carry their block, so their model renders block
            // geometry. All other items get a source whose block is null.
            Block block = item instanceof ItemBlock && !(item instanceof DoorItem) ? ((ItemBlock) item).func_179223_d() : null;
            ModelResourceLocation id = model(block, item);
            // The metadata-0 location and the mesh definition return the same id, so every stack
            // of the item resolves to one model.
            ModelLoader.setCustomModelResourceLocation(item, 0, id);
            ModelLoader.setCustomMeshDefinition(item, stack -> id);
            // When the item has no registered handler, installItemRenderer changes nothing.
            installItemRenderer(item, RenderingRegistry.ITEM_HANDLERS.get(item));
        }
    }

    /**
     * Wraps a legacy item renderer as a stack renderer. The stack renderer gets no perspective
     * argument, so it reads TRANSFORM, which Baked.handlePerspective records on the same thread.
     * GUI maps to INVENTORY and GROUND to ENTITY. Either first-person hand maps to
     * EQUIPPED_FIRST_PERSON, and everything else, including the initial NONE, maps to EQUIPPED.
     */
    public static void installItemRenderer(Item item, IItemRenderer custom) {
        if (custom != null) item.setTileEntityItemStackRenderer(new TileEntityItemStackRenderer() {
            @Override public void func_192838_a(ItemStack stack, float partial) {
                ItemCameraTransforms.TransformType transform = TRANSFORM.get();
                IItemRenderer.ItemRenderType type = transform == ItemCameraTransforms.TransformType.GUI
                        ? IItemRenderer.ItemRenderType.INVENTORY
                        : transform == ItemCameraTransforms.TransformType.GROUND ? IItemRenderer.ItemRenderType.ENTITY
                        : transform == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND
                        || transform == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND
                        ? IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON : IItemRenderer.ItemRenderType.EQUIPPED;
                custom.renderItem(type, stack);
            }
        });
    }

    /**
     * Builds the synthetic location and registers its source. Blocks use prefix b/ and items i/,
     * followed by the owner's two location parts, so a block and its item never share a key. For
     * example, block mymod:ore becomes rbod_legacy:b/mymod/ore with variant normal.
     */
    private static ModelResourceLocation model(Block block, Item item) {
        ResourceLocation owner = item == null ? block.getRegistryName() : item.getRegistryName();
        String path = (item == null ? "b/" : "i/") + owner.func_110624_b() + "/" + owner.func_110623_a();
        MODELS.put(path, new ModelSource(block, item));
        return new ModelResourceLocation(new ResourceLocation(DOMAIN, path), "normal");
    }

    /**
     * Lowest priority makes this handler run after the others, so the pose models are read once
     * other handlers have finished changing the registry.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST) public void baked(ModelBakeEvent event) {
        itemPose = event.getModelRegistry().func_82594_a(new ModelResourceLocation("minecraft:stick", "inventory"));
        blockPose = event.getModelRegistry().func_82594_a(new ModelResourceLocation("minecraft:stone", "inventory"));
    }

    /**
     * Only created while getTextures gathers names, where the returned sprite is ignored.
     */
    private static final class Placeholder extends TextureAtlasSprite {
        Placeholder(String name) { super(name); }
    }

    /**
     * Unbaked model for one block or item. getTextures runs collect with a registrar that only
     * records locations. bake runs it again with the real sprite lookup and then builds the Baked
     * model for metadata 0.
     */
    private static final class ModelSource implements IModel {
        final Block block; final Item item;
        ModelSource(Block block, Item item) { this.block = block; this.item = item; }
        /**
         * NativeGeometry is consulted with the block, which is null for an item-only source.
         */
        @Override public Collection<ResourceLocation> getDependencies() { return NativeGeometry.dependencies(block); }
        @Override public Collection<ResourceLocation> getTextures() {
            // Insertion-ordered set, so repeated registrations of the same name collapse into one
            // entry.
            Set<ResourceLocation> textures = new LinkedHashSet<>();
            Object source = block != null ? block : item;
            LegacyRender.collect(source, name -> {
                ResourceLocation id = textureLocation(name, block != null);
                textures.add(id);
                return new Placeholder(id.toString());
            });
            return textures;
        }
        @Override public IModelState getDefaultState() { return TRSRTransformation.identity(); }
        /**
         * Replaced on every bake. Baked reads it through source at query time, so existing Baked
         * instances and their variants see a rebake.
         */
        Map<String, IBakedModel> nativeModels = Collections.emptyMap();
        @Override public IBakedModel bake(IModelState state, VertexFormat format,
                Function<ResourceLocation, TextureAtlasSprite> textures) {
            // Registering through the real lookup also refreshes TEXTURES for objects that fall
            // back to registerTexture, since registerTexture stores whatever sprite comes back.
            LegacyRender.collect(block != null ? block : item,
                    name -> textures.apply(textureLocation(name, block != null)));
            nativeModels = NativeGeometry.bake(block, format, textures);
            return new Baked(this, 0, format, textures, null);
        }
    }

    /**
     * Model for one metadata value and an optional sprite chosen per stack. Item forms that should
     * look flat are backed by an ItemLayerModel in flat; everything else produces quads on demand.
     */
    private static final class Baked implements IBakedModel {
        final ModelSource source; final int metadata; final VertexFormat format;
        final Function<ResourceLocation, TextureAtlasSprite> sprites;
        final IBakedModel flat;
        final Map<String, IBakedModel> variants = new HashMap<>();
        Baked(ModelSource source, int metadata, VertexFormat format,
                Function<ResourceLocation, TextureAtlasSprite> sprites, TextureAtlasSprite selected) {
            this.source = source; this.metadata = metadata; this.format = format; this.sprites = sprites;
            Block block = source.block;
            // A block counts as flat only in its item form: render type 1, 6 or 8, a torch or
            // lever, or a registered block handler that declines 3D inventory rendering.
            boolean flatBlock = block != null && source.item != null
                    && (Legacy.renderType(block) == 1 || Legacy.renderType(block) == 6
                    || Legacy.renderType(block) == 8 || block instanceof BlockTorch
                    || block instanceof BlockLever || RenderingRegistry.BLOCK_HANDLERS.containsKey(Legacy.renderType(block))
                    && !RenderingRegistry.BLOCK_HANDLERS.get(Legacy.renderType(block)).shouldRender3DInInventory(Legacy.renderType(block)));
            if (block == null || flatBlock) {
                // Texture order: the sprite chosen per stack, then the block icon for side
                // 0 at this metadata, then the item's fallback name. The block branch goes through
                // icon(), which also covers non-legacy blocks and missing icons.
                ResourceLocation texture = selected != null ? new ResourceLocation(selected.func_94215_i())
                        : block != null ? new ResourceLocation(icon(block, 0, metadata).func_94215_i())
                        : LegacyRender.textureLocation(LegacyRender.fallback(source.item), false);
                this.flat = new ItemLayerModel(ImmutableList.of(texture))
                        .bake(TRSRTransformation.identity(), format, sprites);
            } else flat = null;
        }

        /**
         * Order of sources: the flat layer, then nothing for items drawn by a legacy item
         * renderer, then native geometry (preferring an inventory model for item renders). After
         * that comes legacy rendering, captured only for a null side; face-specific requests get
         * an empty list.
         */
        @Override public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long seed) {
            if (flat != null) return flat.func_188616_a(state, side, seed);
            if (func_188618_c()) return Collections.emptyList();
            Block block = source.block;
            if (block == null) return Collections.emptyList();
            // World and position come from the extended state's VIEW property when present.
            // Otherwise the origin of a fresh ItemWorld is used.
            IBlockAccess world = null; BlockPos pos = BlockPos.field_177992_a;
            if (state instanceof IExtendedBlockState) {
                RenderState.View view = ((IExtendedBlockState) state).getValue(RenderState.VIEW);
                if (view != null) { world = view.world; pos = view.pos; }
            }
            // A null state with an item present marks an inventory render, and the metadata then
            // supplies the state.
            boolean inventory = state == null && source.item != null;
            if (state == null) state = Legacy.state(block, metadata);
            IBakedModel nativeModel = inventory ? source.nativeModels.get("inventory") : null;
            if (nativeModel == null) nativeModel = NativeGeometry.select(block, state, source.nativeModels);
            if (nativeModel != null) return nativeModel.func_188616_a(state, side, seed);
            if (side != null) return Collections.emptyList();
            if (world == null) world = new ItemWorld(block, state);
            RenderBlocks renderer = new RenderBlocks(world);
            int id = Legacy.renderType(block);
            ISimpleBlockRenderingHandler handler = RenderingRegistry.BLOCK_HANDLERS.get(id);
            // endCapture must be reached on every path. It returns the quads normally, and on
            // failure it is still called before the exception is rethrown.
            Tessellator.beginCapture(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            try {
                AxisAlignedBB box = block.func_185496_a(state, world, pos);
                // Render bounds come from the block's shape for this state and position.
                renderer.setRenderBounds(box.field_72340_a, box.field_72338_b, box.field_72339_c,
                        box.field_72336_d, box.field_72337_e, box.field_72334_f);
                // A handler is tried first, in inventory or world form. Without one, render types
                // 1 and 8 have their own paths and other non-negative types use the standard
                // block; a negative type captures nothing.
                if (handler != null && inventory) handler.renderInventoryBlock(block, metadata, id, renderer);
                else if (handler != null) handler.renderWorldBlock(world, pos.func_177958_n(), pos.func_177956_o(),
                        pos.func_177952_p(), block, id, renderer);
                else if (id == 1) renderer.renderCrossedSquares(block, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                else if (id == 8) renderer.renderWallLayer(block, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                else if (id >= 0) renderer.renderStandardBlock(block, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                return Tessellator.endCapture();
            } catch (RuntimeException | Error error) {
                Tessellator.endCapture();
                throw error;
            }
        }

        public boolean func_177555_b() { return true; }
        public boolean func_177556_c() { return flat == null; }
        /**
         * True for items with a legacy item renderer. Such models return no quads, leaving drawing
         * to the stack renderer from installItemRenderer.
         */
        public boolean func_188618_c() {
            return source.item != null && RenderingRegistry.ITEM_HANDLERS.containsKey(source.item);
        }
        @Override public TextureAtlasSprite func_177554_e() {
            // Blocks use the side-1 icon for this metadata, which through icon() also sets the
            // Tessellator sprite. Items use their cached texture.
            return source.block != null ? icon(source.block, 1, metadata) : texture(source.item); }
        @Override public ItemCameraTransforms func_177552_f() {
            // Flat models take the stick's transforms and block models the stone's. Before the
            // first bake, ItemCameraTransforms.field_178357_a is returned.
            IBakedModel pose = flat == null ? blockPose : itemPose;
            return pose == null ? ItemCameraTransforms.field_178357_a : pose.func_177552_f();
        }
        @Override public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type) {
            // Records the perspective for the legacy stack renderer. Then it returns this model
            // itself, borrowing only the pose model's matrix, which is null when no pose was
            // captured.
            TRANSFORM.set(type);
            IBakedModel pose = flat == null ? blockPose : itemPose;
            return Pair.of(this, pose == null ? null : pose.handlePerspective(type).getRight());
        }
        @Override public ItemOverrideList func_188617_f() {
            // Chooses a variant per stack. The key is the stack's func_77960_j value, a colon, and
            // the selected sprite's name; damage 3 with no selected sprite gives "3:". Each key is
            // built once and kept in variants, so the map grows with every distinct pair seen.
            return new ItemOverrideList(Collections.emptyList()) {
                @Override public IBakedModel handleItemState(IBakedModel original, ItemStack stack, World world, EntityLivingBase entity) {
                    if (source.item == null) return original;
                    TextureAtlasSprite selected = source.item instanceof LegacyItemVisual
                            ? ((LegacyItemVisual) source.item).getIconIndex(stack) : null;
                    int meta = stack.func_77960_j();
                    String key = meta + ":" + (selected == null ? "" : selected.func_94215_i());
                    return variants.computeIfAbsent(key, k -> new Baked(source, meta, format, sprites, selected));
                }
            };
        }
    }

    /**
     * One-block world holding the given state at the origin. Every other position reads as the
     * func_150350_a default state and answers true from func_175623_d. No tile entities exist, and
     * the same fixed light value comes back for every position.
     */
    private static final class ItemWorld implements IBlockAccess {
        final Block block; final IBlockState state;
        ItemWorld(Block block, IBlockState state) { this.block = block; this.state = state; }
        @Override public TileEntity func_175625_s(BlockPos p) { return null; }
        @Override public int func_175626_b(BlockPos p, int light) { return 0xF000F0; }
        @Override public IBlockState func_180495_p(BlockPos p) {
            return p.equals(BlockPos.field_177992_a) ? state : net.minecraft.init.Blocks.field_150350_a.func_176223_P(); }
        @Override public boolean func_175623_d(BlockPos p) { return !p.equals(BlockPos.field_177992_a); }
        @Override public Biome func_180494_b(BlockPos p) { return net.minecraft.init.Biomes.field_76772_c; }
        @Override public int func_175627_a(BlockPos p, EnumFacing side) { return 0; }
        @Override public WorldType func_175624_G() { return WorldType.field_77137_b; }
        /**
         * Asks whatever state sits at the position, so the origin's neighbours are judged from the
         * func_150350_a state.
         */
        @Override public boolean isSideSolid(BlockPos p, EnumFacing side, boolean fallback) {
            return func_180495_p(p).isSideSolid(this, p, side);
        }
    }

    /**
     * The class is static-only; the one instance created in init exists just to receive events.
     */
    private LegacyRender() {}
}
