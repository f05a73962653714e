// Stands in for Forge's RegistryObject: the value registered under a key, once it is.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    final String key;
    T value;

    RegistryObject(String key) {
        this.key = key;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry Object not present: " + key);
        }
        return value;
    }
}
