// Stand-in for LaunchWrapper's IClassNameTransformer: a transformer that also renames classes (Mixin looks for one).
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {
    String unmapClassName(String name);
}
