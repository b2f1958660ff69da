// Stand-in for the host API (1.12.2): helpers that read enchantments from item stacks.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b()) {
            return 0;
        }
        NBTTagList list = stack.func_77986_q();
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (Enchantment.func_185262_c(entry.func_74762_e("id")) == enchantment) {
                return entry.func_74762_e("lvl");
            }
        }
        return 0;
    }

    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<Enchantment, Integer>();
        NBTTagList list = stack.func_77986_q();
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound entry = list.func_150305_b(i);
            Enchantment enchantment = Enchantment.func_185262_c(entry.func_74762_e("id"));
            if (enchantment != null) {
                map.put(enchantment, (int) entry.func_74762_e("lvl"));
            }
        }
        return map;
    }

    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("id", Enchantment.func_185258_b(entry.getKey()));
            tag.func_74768_a("lvl", entry.getValue().intValue());
            list.func_74742_a(tag);
        }
        if (list.func_82582_d()) {
            if (stack.func_77942_o()) {
                stack.func_77978_p().func_82580_o("ench");
            }
        } else {
            stack.func_77983_a("ench", list);
        }
    }
}
