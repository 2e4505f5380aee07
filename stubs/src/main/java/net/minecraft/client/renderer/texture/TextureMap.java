// Stand-in for Minecraft 1.7.10's block texture map: each registered icon "domain:name" loads
// assets/domain/textures/blocks/name.png (no atlas stitching).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
    private final TextureManager textureManager;

    public TextureMap(TextureManager textureManager) {
        this.textureManager = textureManager;
    }

    @Override
    public IIcon func_94245_a(String name) {
        ResourceLocation icon = new ResourceLocation(name);
        ResourceLocation file = new ResourceLocation(icon.func_110624_b(), "textures/blocks/" + icon.func_110623_a() + ".png");
        // The PNG loads at once here; vanilla only records the sprite and loads it when the atlas
        // is stitched.
        textureManager.func_110577_a(file);
        System.out.println("Registered block icon " + icon + " from " + file);
        return icon::toString;
    }
}
