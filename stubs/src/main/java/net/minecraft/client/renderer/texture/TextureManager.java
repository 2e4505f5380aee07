// Stand-in for Minecraft 1.7.10's TextureManager: PNGs from the resource manager, uploaded once.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final IResourceManager resourceManager;
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();

    public TextureManager(IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /** bindTexture: a missing or unreadable image leaves no texture bound and is logged once. */
    public void func_110577_a(ResourceLocation location) {
        Integer texture = textures.get(location);
        if (texture == null) {
            texture = 0;
            try (InputStream in = resourceManager.func_110536_a(location).func_110527_b()) {
                texture = TextureUtil.func_110989_a(TextureUtil.func_110996_a(), ImageIO.read(in), false, false);
            } catch (IOException | RuntimeException e) {
                System.err.println("Failed to load texture: " + location + " (" + e + ")");
            }
            textures.put(location, texture);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }
}
