// Stand-in for FML's ASMDataTable (1.7.10): reads the class files of every classpath entry once
// with ASM and answers which classes carry a given annotation.
package cpw.mods.fml.common.discovery;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class ASMDataTable {
    private static Map<String, Set<String>> table;

    /** Names of the classes annotated with the given annotation class name. */
    public static synchronized Set<String> getAll(String annotationClassName) {
        if (table == null) {
            table = new HashMap<>();
            // Only the java.class.path entries are scanned here, once; FML builds its table from
            // the mod candidates it discovers, including the mods folder.
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                try {
                    scan(new File(entry));
                } catch (IOException e) {
                    throw new RuntimeException("Cannot read " + entry, e);
                }
            }
        }
        return table.getOrDefault("L" + annotationClassName.replace('.', '/') + ";", new TreeSet<>());
    }

    private static void scan(File entry) throws IOException {
        if (entry.isDirectory()) {
            try (Stream<Path> files = Files.walk(entry.toPath())) {
                for (Path path : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    read(Files.readAllBytes(path));
                }
            }
        } else if (entry.getName().endsWith(".jar") && entry.isFile()) {
            try (ZipFile zip = new ZipFile(entry)) {
                for (ZipEntry file : java.util.Collections.list(zip.entries())) {
                    if (file.getName().endsWith(".class") && !file.getName().startsWith("META-INF/")) {
                        try (InputStream in = zip.getInputStream(file)) {
                            read(readAll(in));
                        }
                    }
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void read(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        String name = reader.getClassName().replace('/', '.');
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                // Only annotations on classes are recorded here, as dotted class names; FML's
                // table also records field and method annotations and hands back ASMData entries.
                table.computeIfAbsent(descriptor, d -> new TreeSet<>()).add(name);
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }
}
