// Stand-in for AndroidX's ActivityResultLauncher under its minified name: b key, c contract, d registry; registers its key.
package a;

public final class i_2 {
    public final Object b;
    public final Object c;
    public final Object d;

    public i_2(String key, v1.a_2 contract, j_2 registry) {
        this.b = key;
        this.c = contract;
        this.d = registry;
        registry.b.put(key, registry.b.size() + 1);
    }
}
