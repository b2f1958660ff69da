package ru.belvoro.rbod.core;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * The loading plugin that hands ClassicRulesTransformer to the host; the mod's own core package is
 * never transformed.
 */
@IFMLLoadingPlugin.MCVersion("1.12.2")
@IFMLLoadingPlugin.TransformerExclusions("ru.belvoro.rbod.core")
public final class ClassicRulesPlugin implements IFMLLoadingPlugin {
  @Override public String[] getASMTransformerClass() { return new String[] {ClassicRulesTransformer.class.getName()}; }
  @Override public String getModContainerClass() { return null; }
  @Override public String getSetupClass() { return null; }
  @Override public void injectData(Map<String, Object> data) {}
  @Override public String getAccessTransformerClass() { return null; }
}
