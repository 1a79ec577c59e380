// Rewrites the support-library class names in the given class files' directory to their androidx
// names, as Gradle's jetifier would (the pull-to-refresh AARs are built against the support library).
import java.nio.file.*;
import java.util.*;
import jdk.internal.org.objectweb.asm.*;
import jdk.internal.org.objectweb.asm.commons.*;

/**
 * Takes one argument, a directory; every file under it ending in .class is read, remapped and
 * written back over itself.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Map<String, String> m = new HashMap<>();
        String[][] pkgs = {{"annotation/", "androidx/annotation/"}, {"v4/app/", "androidx/fragment/app/"},
            {"v4/content/", "androidx/core/content/"}, {"v4/view/", "androidx/core/view/"},
            {"v4/widget/", "androidx/core/widget/"}};
        // Keys ending in a slash are package prefixes; map tells them apart from whole-class keys
        // by that trailing slash.
        for (String[] p : pkgs) m.put("android/support/" + p[0], p[1]);
        m.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        m.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        m.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        m.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        Remapper r = new Remapper() {
            @Override public String map(String name) {
                // Splitting at $ keeps nested-class suffixes, so
                // android/support/v4/view/ViewPager$LayoutParams becomes
                // androidx/viewpager/widget/ViewPager$LayoutParams; exact classes are checked
                // before prefixes, which keeps ViewPager out of androidx/core/view.
                String outer = name.split("\\$")[0];
                if (m.containsKey(outer)) return m.get(outer) + name.substring(outer.length());
                // A prefix matches only classes directly in its package:
                // android/support/v4/view/ViewCompat becomes androidx/core/view/ViewCompat, but a
                // subpackage name has a slash after the prefix and is returned unchanged.
                for (Map.Entry<String, String> e : m.entrySet())
                    if (e.getKey().endsWith("/") && name.startsWith(e.getKey()) && name.indexOf('/', e.getKey().length()) < 0)
                        return e.getValue() + name.substring(e.getKey().length());
                return name;
            }
        };
        try (var files = Files.walk(Paths.get(args[0]))) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                // With flags 0, frames and max sizes are not recomputed but carried over from the
                // reader, with their type names remapped.
                ClassWriter w = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(f)).accept(new ClassRemapper(w, r), 0);
                Files.write(f, w.toByteArray());
            }
        }
    }
}
