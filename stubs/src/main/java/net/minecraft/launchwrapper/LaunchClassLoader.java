// Stand-in for LaunchWrapper's LaunchClassLoader: defines the classpath's classes itself, running the
// registered transformers on each; classes under an excluded prefix come from the loader that loaded Launch.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LaunchClassLoader extends URLClassLoader {
    private final ClassLoader parent = getClass().getClassLoader();
    private final List<IClassTransformer> transformers = new ArrayList<>();
    // Mixin reads these two by name (LaunchClassLoaderUtil).
    private final Map<String, Class<?>> cachedClasses = new HashMap<>();
    private final Set<String> classLoaderExceptions = new HashSet<>();

    public LaunchClassLoader(URL[] sources) {
        // The JDK's own modules stay visible; the classpath is this loader's to define.
        super(sources, ClassLoader.getSystemClassLoader().getParent());
        for (String prefix : new String[] {"java.", "net.minecraft.launchwrapper.", "cpw.mods.fml.relauncher.", "org.lwjgl.", "org.apache.logging."}) {
            addClassLoaderExclusion(prefix);
        }
    }

    public void addClassLoaderExclusion(String prefix) {
        classLoaderExceptions.add(prefix);
    }

    /** Creates the transformer inside this loader and runs it on every class defined from now on. */
    public void registerTransformer(String className) {
        try {
            transformers.add((IClassTransformer) loadClass(className).newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create transformer " + className, e);
        }
    }

    public List<IClassTransformer> getTransformers() {
        return transformers;
    }

    public List<URL> getSources() {
        return Arrays.asList(getURLs());
    }

    @Override
    public synchronized Class<?> findClass(String name) throws ClassNotFoundException {
        for (String prefix : classLoaderExceptions) {
            if (name.startsWith(prefix)) {
                return parent.loadClass(name);
            }
        }
        Class<?> cached = cachedClasses.get(name);
        if (cached != null) {
            return cached;
        }
        byte[] bytes;
        try {
            bytes = getClassBytes(name);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        for (IClassTransformer transformer : transformers) {
            bytes = transformer.transform(name, name, bytes);
        }
        Class<?> defined = defineClass(name, bytes, 0, bytes.length);
        cachedClasses.put(name, defined);
        return defined;
    }

    /** The untransformed bytes of a class on this loader's classpath, or null. */
    public byte[] getClassBytes(String name) throws IOException {
        URL resource = findResource(name.replace('.', '/') + ".class");
        if (resource == null) {
            return null;
        }
        try (InputStream in = resource.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
