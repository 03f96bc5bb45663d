// Stand-in for the Bukkit server API: only what this plug-in, its example and its tests call.
// Top-level keys only; the YAML work is done by SnakeYAML, which the server ships.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Where a stored value has the wrong type, getInt, getDouble, getBoolean and getList here throw
 * ClassCastException, unlike Bukkit, which returns the default (0, false or null).
 */
public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Map<String, Object> map = new Yaml().load(reader);
		if (map != null)
			config.values.putAll(map);
		return config;
	}

	public Object get(String path, Object def) {
		return values.getOrDefault(path, def);
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object o = get(path, def);
		return o == null ? null : o.toString();
	}

	public int getInt(String path) {
		return ((Number) get(path, 0)).intValue();
	}

	public double getDouble(String path) {
		return ((Number) get(path, 0)).doubleValue();
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		return (Boolean) get(path, def);
	}

	public List<?> getList(String path) {
		return (List<?>) get(path, null);
	}

	public void set(String path, Object value) {
		if (value == null)
			values.remove(path);
		else
			values.put(path, value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}
}
