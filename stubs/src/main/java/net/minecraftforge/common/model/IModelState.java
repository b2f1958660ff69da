// Stand-in for the host API (1.12.2): the transformation state a model is baked with.

package net.minecraftforge.common.model;

public interface IModelState {
}
