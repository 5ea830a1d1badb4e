// Stand-in for the Bukkit API: a section of a YAML configuration, read with Bukkit's path rules.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	private final Map<?, ?> values;

	public ConfigurationSection(Map<?, ?> values) {
		this.values = values;
	}

	// a dotted path walks nested sections; the empty path is this section itself
	private Object get(String path) {
		Object value = values;
		if(!path.isEmpty())
			for(String name : path.split("\\.")) {
				Object found = null;
				if(value instanceof Map)
					for(Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
						if(String.valueOf(entry.getKey()).equals(name))
							found = entry.getValue();
				value = found;
			}
		return value;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
	}

	/**
	 * deep is ignored and only this section's own keys come back, unlike Bukkit, where true also
	 * lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for(Object key : values.keySet())
			keys.add(String.valueOf(key));
		return keys;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : String.valueOf(value);
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if(value instanceof List)
			for(Object item : (List<?>) value)
				list.add(String.valueOf(item));
		return list;
	}
}
