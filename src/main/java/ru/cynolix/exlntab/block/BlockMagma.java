/*
 * Defines a block with two variants, where the metadata value picks one of two textures. The
 * creative-menu entries and the icon array both take their size from variants, so adding an entry
 * adds one subtype and one texture. Icons are registered on the client and must be loaded before
 * any icon lookup.
 */
package ru.cynolix.exlntab.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;

public class BlockMagma extends Block {
	
	/**
	 * These strings are also texture suffixes, giving exlnmod:tex0 and exlnmod:tex1.
	 */
	public static final String[] variants = {
		"0", "1"};
	
	private IIcon[] icons;
	
	public BlockMagma(){
		super(Material.field_151576_e);
		 func_149663_c("magma");
	     func_149711_c(3.0F);
	     func_149752_b(5.0F);
	     func_149672_a(field_149769_e);
	     func_149715_a(1.0F);
	 }
	
	@Override
	public int func_149692_a(int meta)
	{ return meta;	}
	
	@Override
 public void func_149666_a(Item item, CreativeTabs tab, List list){
 	for (int meta = 0; meta < variants.length; meta++){
    list.add(new ItemStack(item, 1, meta));
  }
}
	   @Override
		public IIcon func_149691_a(int side, int meta) {
		    // Metadata outside the range is clamped, so meta 5 uses index 1 and meta -2 uses index
		    // 0.
		    int variant = MathHelper.func_76125_a(meta, 0, variants.length -1);
		    return icons[variant];
	   }

	   @Override
	   @SideOnly(Side.CLIENT)
	   public void func_149651_a(IIconRegister reg) {
	      icons = new IIcon[variants.length];
	      for (int i = 0; i < variants.length; i++){
	    	  icons[i] = reg.func_94245_a("exlnmod:tex" + variants[i]);
	      }
	      
	   }

}
