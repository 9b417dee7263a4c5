/*
 * Holds every chat message as a template in which each '%' is a placeholder and '&' marks a color
 * code, paired with a key in messages.yml. loadAll must run first, because it sets the file and
 * configuration that all constants share, then copies any saved text over each default. setMessage
 * changes only the live text in memory, and saveAll writes each constant's current text under its
 * key and then writes the file. getMessage fills the placeholders in order and converts the color
 * codes for display.
 */
package com.lannerel.spleef.msg;

import com.lannerel.spleef.Spleef;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public enum Message {

    NOPERM("&4You need '&c%&4' permission to perform this command!", "noperm"),
    SYNTAXC("&4Syntax Error: &c/%", "syntaxerrorcom"),
    SYNTAXM("&4Syntax Error: &c%", "syntaxerrormsg"),
    CHELP("&6/spleef &e%", "comhelp"),
    HELPT("&6Spleef Help &e%", "helptitle"),
    ARENAEXISTS("&4Error: &cArena &4'&c%&4'&c exists already!", "arenaexists"),
    ARENACREATED("&2Arena '&a%&2' has been created!", "arenacreated"),
    ARENADOESNTEXISTS("&4Error: &cArena &4'&c%&4'&c doesnt exist!", "arenadoesntexist"),
    ARENAREMOVED("&2Arena '&a%&2' has been removed!", "arenaremoved"),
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
    COMMANDDISABLED("&8[&2%&8] &cThe command &4'&c%&4'&c is currently disabled!", "commanddisabled"),
    UNKNOWNMODE("&4Error: &cUnknown Mode &4'&c%&4'!", "modeerror"),
    MODESET("&8[&2%&8] &aMode set to &2%&a!", "modeset"),
    MODETITLE("&2Modes:", "modetitle"),
    MODEFORMAT("&a% &2- &a&o%", "modeformat"),
    LOBBYSET("&8[&2%&8] &aLobby set!", "lobbyset"),
    BOUNDSSET("&8[&2%&8] &aBounds set!", "boundsset"),
    /**
     * Unlike most entries this one has a fixed prefix instead of a '%', so its first argument is
     * the world name.
     */
    FWLEFTCLICK("&8[&2Spleef&8] &2First position set to (&aWorld&2:&a%&2,&aX&2:&a%&2,&aY&2:&a%,&aZ&2:&a%)", "fwleftclick"),
    FWRIGHTCLICK("&8[&2Spleef&8] &2Second position set to (&aWorld&2:&a%&2,&aX&2:&a%&2,&aY&2:&a%,&aZ&2:&a%)", "fwrightclick"),
    JOINCANCELLED("&8[&2%&8] &c%", "joincancelled");

    private String message;
    /**
     * Fixed at construction, so getDefaultMessage still returns the built-in text after load or
     * setMessage has replaced message.
     */
    private final String defaultmessage;
    private String messageKey;

    /**
     * Shared by all constants and null until loadAll runs, so calling load, save or saveAll first
     * throws a NullPointerException.
     */
    private static File savefile;
    private static YamlConfiguration config;

    private Message(String message, String messageKey) {
        this.message = message;
        this.defaultmessage = message;
        this.messageKey = messageKey;
    }

    /**
     * Loads the message from the messages file if it is set there
     */
    public void load() {
        if (config.contains(messageKey)) {
            // String.valueOf lets a non-string YAML value, such as a number, still become the
            // message text.
            this.message = String.valueOf(config.get(messageKey));
        }
    }

    /**
     * Sets a new message
     *
     * @param message The message to set to
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the default message
     */
    public String getDefaultMessage() {
        return this.defaultmessage;
    }

    /**
     * Returns formatted message Spaces are marked with "%", and style codes
     * with "&"
     *
     * @param args Arguements (optional) to put before formating
     * @return String The message formated
     */
    public String getMessage(String... args) {
        String formated = "";
        int argIndex = 0;
        // Each '%' takes the next argument, in order. For SYNTAXC with args "spleef create",
        // "&4Syntax Error: &c/%" becomes "&4Syntax Error: &c/spleef create". A '%' left over after
        // the arguments run out stays as a literal '%', and extra arguments are ignored.
        for (char c : this.message.toCharArray()) {
            if (c == '%' && argIndex < args.length) {
                formated += args[argIndex];
                argIndex++;
            } else {
                formated += c;
            }
        }
        // Colors are translated after substitution, so '&' codes inside an argument also turn into
        // colors.
        formated = ChatColor.translateAlternateColorCodes('&', formated);
        return formated;
    }

    /**
     * Called when saving
     */
    public void save() {
        // This only updates the in-memory configuration; the file is written once by saveAll.
        config.set(messageKey, this.message);
    }

    /**
     * Loads every message
     */
    public static void loadAll() {
        Spleef plugin = Spleef.getPlugin();
        // When messages.yml is absent the loaded configuration has no keys, so every constant
        // keeps its default text.
        savefile = new File(plugin.getDataFolder(), "messages.yml");
        config = YamlConfiguration.loadConfiguration(savefile);

        for (Message m : Message.values()) {
            m.load();
        }
    }

    /**
     * Saves every message
     */
    public static void saveAll() {
        Spleef plugin = Spleef.getPlugin();

        // Every constant is written, defaults included, so after saving the file lists every key
        // and can be edited.
        for (Message m : Message.values()) {
            m.save();
        }

        try {
            config.save(savefile);
        } catch (IOException e) {
            // A failed write is logged and not rethrown, so the caller carries on and the
            // in-memory messages are unchanged.
            plugin.getLogger().severe("Failed to save Message File!");
            e.printStackTrace();
        }
    }

}
