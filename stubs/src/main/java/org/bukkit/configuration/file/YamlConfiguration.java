/*
 * Reads and writes a configuration's top-level values as UTF-8, block-style YAML through the
 * serialization registry.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a configuration in a YAML file, read and written with SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

	/**
	 * A missing or unreadable file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(reader);
				// Only top-level keys are set, so a nested map stays a plain Map value rather than
				// becoming a section as in Bukkit.
				if (data instanceof Map) {
					for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
						config.set(String.valueOf(e.getKey()), ConfigurationSerialization.deserialize(e.getValue()));
					}
				}
			} catch (IOException | RuntimeException e) {
				Logger.getLogger("Server").severe("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(ConfigurationSerialization.serialize(values), writer);
		}
	}
}
