// Stand-in for Minecraft 1.7.10's resource manager: one pack, the classpath, where
// domain:path is assets/domain/path.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IResourceManager {
    @Override
    public IResource func_110536_a(ResourceLocation location) throws FileNotFoundException {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        if (getClass().getClassLoader().getResource(path) == null) {
            throw new FileNotFoundException(location.toString());
        }
        return () -> getClass().getClassLoader().getResourceAsStream(path);
    }
}
