// Stand-in for LaunchWrapper's class loader: it loads the game's classes itself, through every
// registered transformer, and leaves the rest, its own classes too, to its parent.
package net.minecraft.launchwrapper;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class LaunchClassLoader extends ClassLoader {
    private final List<IClassTransformer> transformers = new ArrayList<>();

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
    }

    public void registerTransformer(String className) throws ReflectiveOperationException {
        transformers.add((IClassTransformer) loadClass(className).getConstructor().newInstance());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") || name.startsWith("net.minecraft.launchwrapper.")) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
            return loaded;
        }
        try {
            URLConnection connection = getParent().getResource(name.replace('.', '/') + ".class").openConnection();
            byte[] bytes = new byte[connection.getContentLength()];
            try (DataInputStream in = new DataInputStream(connection.getInputStream())) {
                in.readFully(bytes);
            }
            for (IClassTransformer transformer : transformers) {
                // Both name arguments get the same string here, while LaunchWrapper passes the
                // untransformed and the transformed name, which can differ.
                bytes = transformer.transform(name, name, bytes);
            }
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
