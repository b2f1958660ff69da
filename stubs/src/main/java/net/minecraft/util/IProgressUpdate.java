// Stand-in for the host API (1.12.2): a receiver of progress messages.
package net.minecraft.util;

public interface IProgressUpdate {

}
