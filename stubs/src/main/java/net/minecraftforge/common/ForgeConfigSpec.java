// Stands in for the host.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<Consumer<CommentedConfig>> loaders = new ArrayList<>();

    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            config.load();
            loaders.forEach(loader -> loader.accept(config));
            // Saves on every load, whereas Forge saves only after it has corrected a value.
            config.save();
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * The comment stays set for every later define, whereas Forge's builder applies it only to
         * the next value.
         */
        public Builder comment(String comment) { this.comment = comment; return this; }

        public IntValue defineInRange(String name, int def, int min, int max) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            String text = comment;
            IntValue v = new IntValue();
            spec.loaders.add(config -> {
                v.value = config.get(key) instanceof Number n ? Math.max(min, Math.min(max, n.intValue())) : def;
                config.set(key, v.value);
                config.setComment(key, text);
            });
            return v;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        T value;
        public T get() { return value; }
    }

    public static class IntValue extends ConfigValue<Integer> {}
}
