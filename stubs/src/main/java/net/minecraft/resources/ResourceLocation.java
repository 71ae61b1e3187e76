// Stands in for the host.
package net.minecraft.resources;

public class ResourceLocation {
    public ResourceLocation(String namespace, String path) {}
}
