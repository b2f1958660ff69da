// Stand-in for the host API (1.12.2): a model transformation.

package net.minecraftforge.common.model;

public interface ITransformation {
}
