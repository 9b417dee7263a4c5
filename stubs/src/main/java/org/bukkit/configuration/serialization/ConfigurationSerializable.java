package org.bukkit.configuration.serialization;

import java.util.Map;

/**
 * Stand-in for an object that a configuration stores as a map. The class also needs a constructor
 * that takes that map back.
 */
public interface ConfigurationSerializable {

	Map<String, Object> serialize();
}
