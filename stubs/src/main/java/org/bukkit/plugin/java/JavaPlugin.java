package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the base class of a plug-in. The console host gives it its name, data folder and
 * jar before enabling it; its config is config.yml in the data folder.
 */
public abstract class JavaPlugin implements Plugin {

	private String name;
	private File dataFolder;
	private File file;
	private boolean enabled;
	private FileConfiguration config;
	private Logger logger;

	public final void init(String name, File dataFolder, File file) {
		this.name = name;
		this.dataFolder = dataFolder;
		this.file = file;
		// A plain named Logger, unlike Bukkit's PluginLogger, which prefixes messages with the
		// plug-in name.
		this.logger = Logger.getLogger(name);
	}

	@Override
	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	protected File getFile() {
		return file;
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Reads only the data folder's file; Bukkit also takes defaults from the jar's
			// config.yml.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Runs onEnable or onDisable when the state changes.
	 */
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		return null;
	}
}
