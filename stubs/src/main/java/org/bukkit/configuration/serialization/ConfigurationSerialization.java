package org.bukkit.configuration.serialization;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the registry of ConfigurationSerializable classes. A stored object is a map whose
 * "==" key names its class.
 */
public class ConfigurationSerialization {

	public static final String SERIALIZED_TYPE_KEY = "==";
	private static final Map<String, Class<? extends ConfigurationSerializable>> classes = new HashMap<String, Class<? extends ConfigurationSerializable>>();

	public static void registerClass(Class<? extends ConfigurationSerializable> clazz) {
		classes.put(clazz.getName(), clazz);
	}

	/**
	 * Turns objects, maps and lists into plain maps and lists that YAML can write.
	 */
	public static Object serialize(Object value) {
		if (value instanceof ConfigurationSerializable) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			map.put(SERIALIZED_TYPE_KEY, value.getClass().getName());
			map.putAll(((ConfigurationSerializable) value).serialize());
			return serialize(map);
		}
		if (value instanceof Map) {
			Map<Object, Object> map = new LinkedHashMap<Object, Object>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				map.put(e.getKey(), serialize(e.getValue()));
			}
			return map;
		}
		if (value instanceof Collection) {
			List<Object> list = new ArrayList<Object>();
			for (Object o : (Collection<?>) value) {
				list.add(serialize(o));
			}
			return list;
		}
		return value;
	}

	/**
	 * Builds the objects back, innermost first, through each registered class's Map constructor.
	 * A map naming a class that is not registered stays a map.
	 */
	public static Object deserialize(Object value) {
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				map.put(String.valueOf(e.getKey()), deserialize(e.getValue()));
			}
			Class<? extends ConfigurationSerializable> clazz = classes.get(map.get(SERIALIZED_TYPE_KEY));
			if (clazz == null) {
				return map;
			}
			try {
				return clazz.getConstructor(Map.class).newInstance(map);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("Cannot build " + clazz.getName(), e);
			}
		}
		if (value instanceof List) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (Object o : (List<?>) value) {
				list.add(deserialize(o));
			}
			return list;
		}
		return value;
	}
}
