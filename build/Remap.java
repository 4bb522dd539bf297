// Build step: rewrites android.support.* type names in old library classes to their androidx names.
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Remap {
    // an old package whose classes went to several androidx packages has a row for each: a name goes to the first
    // that the resolved AARs (args[2]) hold it in, else to the last
    static final String[][] MAP = {
        {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
        {"android/support/v7/widget/", "androidx/cardview/widget/"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/v4/view/", "androidx/viewpager/widget/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/media/", "androidx/exifinterface/media/"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    /**
     * Takes args[0] as the directory of compiled classes, args[1] as the output directory and
     * args[2] as a directory of AAR files. It first collects every entry path found inside the
     * AARs, then rewrites each .class file under args[0] and writes it to the same relative path
     * under args[1].
     */
    public static void main(String[] args) throws Exception {
        Path in = Paths.get(args[0]), out = Paths.get(args[1]);
        Set<String> held = new HashSet<>();
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[2]), "*.aar")) {
            for (Path aar : aars) {
                // Opens each AAR as a zip file system and then its classes.jar as a nested one.
                // Each entry path, such as "/androidx/cardview/widget/CardView.class", goes into
                // held, so the remapper looks names up with a leading slash and a .class suffix.
                try (FileSystem zip = FileSystems.newFileSystem(aar); FileSystem jar = FileSystems.newFileSystem(zip.getPath("classes.jar"));
                     var names = Files.walk(jar.getPath("/"))) {
                    names.forEach(name -> held.add(name.toString()));
                }
            }
        }
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                for (int i = 0; i < MAP.length; i++) {
                    if (!name.startsWith(MAP[i][0])) continue;
                    String mapped = MAP[i][1] + name.substring(MAP[i][0].length());
                    // For example, "android/support/v7/widget/CardView" first becomes
                    // androidx/recyclerview/widget/CardView; that class is not in held and the
                    // next row has the same prefix, so the loop goes on. The cardview row is found
                    // in held and returned. If no row's class is held, the appcompat row is used
                    // because it is the last with that prefix.
                    if (held.contains("/" + mapped + ".class") || i + 1 == MAP.length || !MAP[i + 1][0].equals(MAP[i][0])) return mapped;
                }
                // A name that matches no prefix comes back unchanged.
                return name;
            }
        };
        try (var files = Files.walk(in)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(p));
                // Flags 0 mean nothing is recomputed. The reader also runs with flags 0, so the
                // existing frames and max values pass through the remapper with their type names
                // rewritten.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Path target = out.resolve(in.relativize(p).toString());
                Files.createDirectories(target.getParent());
                Files.write(target, writer.toByteArray());
            }
        }
    }
}
