/*
 * Holds the plugin's chat message templates, each with a default text and a YAML key. loadAll
 * reads messages.yml from the plugin's data folder and replaces any template whose key is present
 * there. getMessage fills '%' slots in order and turns '&' codes into colours. saveAll writes
 * every current template back to the file. The shared static config is only set by loadAll, so
 * load, save and saveAll throw NullPointerException if called first.
 */
package com.lannerel.spleef.msg;

import com.lannerel.spleef.Spleef;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public enum Message {

	/**
	 * The first argument is the default template and the second is the key it is stored under in
	 * messages.yml.
	 */
	NOPERM("&4You need '&c%&4' permission to perform this command!", "noperm"),
	SYNTAXC("&4Syntax Error: &c/%", "syntaxerrorcom"),
	SYNTAXM("&4Syntax Error: &c%", "syntaxerrormsg"),
	CHELP("&6/spleef &e%", "comhelp"),
	HELPT("&6Spleef Help &e%", "helptitle"),
	ARENAEXISTS("&4Error: &cArena &4'&c%&4'&c exists already!", "arenaexists"),
	ARENACREATED("&2Arena '&a%&2' has been created!", "arenacreated"),
	ARENADOESNTEXISTS("&4Error: &cArena &4'&c%&4'&c doesnt exist!", "arenadoesntexist"),
	ARENAREMOVED("&2Arena '&a%&2' has been removed!", "arenaremoved"),
	/**
	 * This template has four '%' slots, so getMessage needs four arguments to fill them all.
	 */
	PLAYERJOINED("&8[&2%&8] &2% &ahas warped in! (%/%)", "playerjoinarena"),
	COUNTDOWN("&8[&2%&8] &aStarting in &2% seconds&a!", "countdown"),
	ARENANOTSETUP("&8[&2%&8] &cArena isnt setUp!", "notsetup"),
	ARENANOTSETUPREA("&4SetUp Error: &c%", "notsetupreason"),
	ARENAINFOTITLE("&2Info: &a%", "arenainfoTitle"),
	GO("&8[&2%&8] &2Go!", "arenastart"), 
	ELIMINATED("&8[&2%&8] &2%&a has been eliminated!", "eliminated"),
	ARENAINPROGRESS("&8[&2%&8] &2Arena in progress!", "arenainprogress"),
	WINNER("&8[&2%&8] &2%&a has won spleef!", "winner"),
	SPAWNADDED("&8[&2%&8] &aSpawn added! &2(&a%&2/&a%&2)", "spawnadded"),
	MUSTBEWHOLENUMBER("&4Number Error: &c% must be a whole number!", "wholenumbererror"),
	UNKNOWNSPAWN("&8[&2%&8] &cUnknown Spawn!", "unknownspawn"),
	SPAWNREMOVED("&8[&2%&8] &aSpawn removed!", "spawnremoved"),
	ARENASPAWNSTITLE("&2Arena Spawns: &a%", "arenaspawnstitle"),
	ARENASPAWNFORMAT("&a% &2- World:&a% &2X:&a% &2Y:&a% &2Z:&a%", "arenaspawnformat"),
	FLOORADDED("&8[&2%&8] &aFloor added! &2ID:&a%", "flooradded"),
	MAKEASELECTION("&4WorldEdit Error: &cMake a worldedit selection first!", "worldeditselectionerror"),
	ARENAFLOORSTITLE("&2Arena Floors: &a%", "arenafloorstitle"),
	ARENAFLOORFORMAT("&a% &2- World:&a% &2X:&a%&2-&a% &2Y:&a%&2-&a% &2Z:&a%&2-&a%", "arenafloorformat"),
	UNKNOWNFLOOR("&8[&2%&8] &cUnknown Floor!", "unknownfloor"),
	FLOORREMOVED("&8[&2%&8] &aFloor removed!", "floorremoved"),
	PLAYERQUIT("&8[&2%&8] &2% &ahas quit!", "playerquitarena"),
	NOTINARENA("&4Error: &cYour not in an Arena!", "notinarenaerror"),
	INARENA("&4Error: &cYour already in an Arena!", "inarenaerror"),
	UNKNOWNMESSAGE("&4Error: &cUnknown Message!", "messageerror"),
	MESSAGERESET("&2Message reset!", "msgreset"),
	MESSAGESET("&2Message &2%&a set to &2'&r%&2'!", "msgset"),
	MESSAGE("&2%&a is &2'&r%&2'", "msg"),
	MINPLAYERSSET("&8[&2%&8] &aMin players set to &2%&a!", "minplayersset"),
	MAXPLAYERSSET("&8[&2%&8] &aMax players set to &2%&a!", "maxplayersset"),
	ARENAFULL("&8[&2%&8] &cArena FULL!", "arenafull"), 
	
	
	;
	
	private String message;
	/**
	 * Keeps the constructor text, so the default can still be read after load or setMessage has
	 * replaced message.
	 */
	private final String defaultmessage;
	private String messageKey;
	
	private static File savefile;
	private static YamlConfiguration config;
	
	private Message(String message, String messageKey) {
		this.message = message;
		this.defaultmessage = message;
		this.messageKey = messageKey;
	}
	
	public void load() {
		if(config.contains(messageKey)) {
			// Appending "" turns any YAML value, such as a number, into its text form.
			message = config.get(messageKey) + "";
		}
	}
	
	/**
	 * Changes only the in-memory template; it reaches the file on the next saveAll.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	public String getDefaultMessage() {
		return defaultmessage;
	}
	
	/**
	 * Surplus arguments are ignored and unfilled '%' stay literal. For example, SPAWNADDED with
	 * ("a","2","5") gives "&8[&2a&8] &aSpawn added! &2(&a2&2/&a5&2)" before colour translation.
	 */
	public String getMessage(String... args) {
		String formated = "";
		int i = 0;
		// Each '%' is replaced by the next argument, in order
		for(char c : message.toCharArray()) {
			if(c == '%' && i < args.length) {
				formated += args[i];
				i++;
			} else {
				formated += c;
			}
		}
		// Runs after substitution, so '&' codes inside arguments are also turned into colours.
		formated = ChatColor.translateAlternateColorCodes('&', formated);
		return formated;
	}
	
	public void save() {
		// Sets the value only in the in-memory config; saveAll writes the file.
		config.set(messageKey, message);
	}
	
	public static void loadAll() {
		Spleef spleef = Spleef.getPlugin();
		savefile = new File(spleef.getDataFolder(), "messages.yml");
		// If the file is missing, Bukkit returns an empty config, so every template keeps its
		// default.
		config = YamlConfiguration.loadConfiguration(savefile);
		for(Message m : values()) {
			m.load();
		}
	}
	
	public static void saveAll() {
		Spleef spleef = Spleef.getPlugin();
		// Every constant is written, so defaults that were never changed also end up in the file.
		for(Message m : values()) {
			m.save();
		}
		try {
			config.save(savefile);
		} catch (IOException e) {
			spleef.getLogger().severe("Failed to save Message File!");
			e.printStackTrace();
		}
	}
}
