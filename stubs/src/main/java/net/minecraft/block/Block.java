// Stand-in for Minecraft 1.7.10's Block: the properties that blocks set, with vanilla's defaults
// for the methods a block overrides.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class Block {
    public static final SoundType field_149769_e = new SoundType("stone");
    public final Material field_149764_J;
    public String field_149770_b;
    public float field_149782_v;
    public float field_149781_w;
    public SoundType field_149762_H;
    public int field_149784_t;
    protected IIcon field_149761_L;

    public Block(Material material) {
        // The step sound stays null here; Minecraft starts every block with the stone sound.
        field_149764_J = material;
    }

    /** setBlockName */
    public Block func_149663_c(String name) {
        field_149770_b = name;
        return this;
    }

    /** setHardness */
    public Block func_149711_c(float hardness) {
        // Minecraft also raises the resistance to at least five times the hardness; this stub does
        // not.
        field_149782_v = hardness;
        return this;
    }

    /** setResistance */
    public Block func_149752_b(float resistance) {
        field_149781_w = resistance * 3.0F;
        return this;
    }

    /** setStepSound */
    public Block func_149672_a(SoundType sound) {
        field_149762_H = sound;
        return this;
    }

    /** setLightLevel */
    public Block func_149715_a(float level) {
        field_149784_t = (int) (15.0F * level);
        return this;
    }

    /** damageDropped */
    public int func_149692_a(int meta) {
        return 0;
    }

    /** getSubBlocks */
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** getIcon(side, meta) */
    public IIcon func_149691_a(int side, int meta) {
        return field_149761_L;
    }

    /** registerBlockIcons */
    public void func_149651_a(IIconRegister register) {
        field_149761_L = register.func_94245_a(field_149770_b);
    }

    public static class SoundType {
        public final String field_150501_a;

        public SoundType(String name) {
            field_150501_a = name;
        }
    }
}
