// Stand-in for the host API (1.12.2): an NBT list tag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType = 0;

    public byte func_74732_a() {
        return 9;
    }

    public void func_74742_a(NBTBase tag) {
        // Rejected tags are dropped silently here; the game's class logs a warning for an end tag
        // or a tag of another type.
        if (tag.func_74732_a() == 0) {
            return;
        }
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            return;
        }
        tagList.add(tag);
    }

    public boolean func_82582_d() {
        return tagList.isEmpty();
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < tagList.size() && tagList.get(index).func_74732_a() == 10) {
            return (NBTTagCompound) tagList.get(index);
        }
        return new NBTTagCompound();
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) {
            copy.tagList.add(tag.func_74737_b());
        }
        return copy;
    }

    public Iterator<NBTBase> iterator() {
        return tagList.iterator();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(tagList.get(i));
        }
        return sb.append(']').toString();
    }

    public boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        }
        NBTTagList list = (NBTTagList) other;
        return tagType == list.tagType && tagList.equals(list.tagList);
    }

    public int hashCode() {
        return super.hashCode() ^ tagList.hashCode();
    }
}
