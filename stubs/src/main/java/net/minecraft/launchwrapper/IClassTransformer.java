// Stand-in for LaunchWrapper's class transformer: it may rewrite a class's bytes before they load.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
