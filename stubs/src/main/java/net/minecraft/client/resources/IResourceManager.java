// Stand-in for the host API (1.12.2): the resource manager.
package net.minecraft.client.resources;

import java.util.Set;

public interface IResourceManager {
}
