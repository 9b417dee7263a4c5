/*
 * Plugin entry point that owns the list of subcommands and the list of arenas and drives them. On
 * enable it loads messages and arenas from the config, ticks its own arenas and those registered
 * through SpleefAPI on a repeating task, and passes player clicks to them. Player commands under
 * one root are routed by their first argument to a CCommand after permission and per-argument
 * syntax checks. On disable, each of these arenas is force-ended so players get their saved state
 * back before arenas and messages are written to the config.
 */
package com.lannerel.spleef;

import com.lannerel.spleef.api.PluginListener;
import com.lannerel.spleef.api.SpleefAPI;
import com.lannerel.spleef.cmd.AddFloorCommand;
import com.lannerel.spleef.cmd.AddSpawnCommand;
import com.lannerel.spleef.cmd.CCommand;
import com.lannerel.spleef.cmd.CreateCommand;
import com.lannerel.spleef.cmd.GetMessageCommand;
import com.lannerel.spleef.cmd.HelpCommand;
import com.lannerel.spleef.cmd.InfoCommand;
import com.lannerel.spleef.cmd.JoinCommand;
import com.lannerel.spleef.cmd.LeaveCommand;
import com.lannerel.spleef.cmd.ListFloorsCommand;
import com.lannerel.spleef.cmd.ListModesCommand;
import com.lannerel.spleef.cmd.ListSpawnsCommand;
import com.lannerel.spleef.cmd.MaxPlayersCommand;
import com.lannerel.spleef.cmd.MinPlayersCommand;
import com.lannerel.spleef.cmd.RemoveCommand;
import com.lannerel.spleef.cmd.RemoveFloorCommand;
import com.lannerel.spleef.cmd.RemoveSpawnCommand;
import com.lannerel.spleef.cmd.SetBoundsCommand;
import com.lannerel.spleef.cmd.SetLobbyCommand;
import com.lannerel.spleef.cmd.SetMessageCommand;
import com.lannerel.spleef.cmd.SetModeCommand;
import com.lannerel.spleef.data.PArrayList;
import com.lannerel.spleef.data.Rect;
import com.lannerel.spleef.data.SLocation;
import com.lannerel.spleef.msg.Message;
import com.lannerel.spleef.org.mcstats.Metrics;
import com.lannerel.spleef.plugins.WorldEdit;
import com.lannerel.spleef.update.Updater;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Spleef extends JavaPlugin {
	
	private static Spleef pl;
	private ArrayList<CCommand> cmds = new ArrayList<CCommand>();
	private ArrayList<SpleefArena> arenas = new ArrayList<SpleefArena>();
	
	static {
		// Registers the serializable types before any config is read, so the 'arenas' entry
		// deserializes back into SpleefArena objects with their Rect, SLocation and PArrayList
		// fields.
		ConfigurationSerialization.registerClass(SpleefArena.class);
		ConfigurationSerialization.registerClass(Rect.class);
		ConfigurationSerialization.registerClass(SLocation.class);
		ConfigurationSerialization.registerClass(PArrayList.class);
	}

	public static Spleef getPlugin() {
		return pl; 
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onEnable() {
		// Must be set first: reading arenas from the config constructs each SpleefArena, whose
		// ArenaListener registers itself with getPlugin().
		pl = this;
		new Updater(this, 83993, this.getFile(), Updater.UpdateType.DEFAULT, true);
		
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		    e.printStackTrace();
		}
		
		Message.loadAll();
		new PluginListener();
		WorldEdit.init();
		
		cmds.add(new HelpCommand());
		cmds.add(new CreateCommand());
		cmds.add(new RemoveCommand());
		cmds.add(new InfoCommand());
		cmds.add(new JoinCommand());
		cmds.add(new LeaveCommand());
		cmds.add(new AddSpawnCommand());
		cmds.add(new ListSpawnsCommand());
		cmds.add(new RemoveSpawnCommand());
		cmds.add(new AddFloorCommand());
		cmds.add(new ListFloorsCommand());
		cmds.add(new RemoveFloorCommand());
		cmds.add(new SetMessageCommand());
		cmds.add(new GetMessageCommand());
		cmds.add(new MinPlayersCommand());
		cmds.add(new MaxPlayersCommand());
		cmds.add(new SetModeCommand());
		cmds.add(new ListModesCommand());
		cmds.add(new SetLobbyCommand());
		cmds.add(new SetBoundsCommand());
		
		if(getConfig().contains("arenas")){
			// Replaces the empty list with the deserialized one; without the key the plugin starts
			// with no arenas.
			arenas = (ArrayList<SpleefArena>)getConfig().get("arenas");
		}
		
		// Repeats each tick; SpleefArena counts its countdown in ticks, so 20 calls make one
		// displayed second.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){

			@Override
			public void run() {
				for(SpleefArena arena : arenas){
					arena.tick();
				}
				for(Plugin pl : SpleefAPI.getRegisteredPlugins()){
					for(SpleefArena spleefArena : SpleefAPI.getRegisteredSpleefArenas(pl)){
						spleefArena.tick();
					}
				}
			}
			
		}, 0, 0);
		// Repeats the update check every 6000 ticks after a first wait of 6000.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){

			@Override
			public void run() {
				new Updater(pl, 83993, Spleef.this.getFile(), Updater.UpdateType.DEFAULT, true);
			}
			
		}, 60 * 100, 60 * 100);
		
		// Forwards each click to every arena; each arena ignores clicks by players it does not
		// hold.
		Bukkit.getPluginManager().registerEvents(new Listener(){
			
			@EventHandler
			public void onPlayerInteractEvent(PlayerInteractEvent e){
				for(SpleefArena arena : arenas){
					arena.onPlayerInteractEvent(e);
				}
				for(Plugin pl : SpleefAPI.getRegisteredPlugins()){
					for(SpleefArena spleefArena : SpleefAPI.getRegisteredSpleefArenas(pl)){
						spleefArena.onPlayerInteractEvent(e);
					}
				}
			}
			
		}, this);
	}
	
	@Override
	public void onDisable() {
		// Force-ending restores each player's saved state and the floors within the call, before
		// saveAll writes the arena list.
		for(SpleefArena arena : arenas){
			arena.forceEnd();
		}
		for(Plugin pl : SpleefAPI.getRegisteredPlugins()){
			for(SpleefArena spleefArena : SpleefAPI.getRegisteredSpleefArenas(pl)){
				spleefArena.forceEnd();
			}
		}
		saveAll();
	}
	
	/**
	 * Arenas are written through SpleefArena.serialize, so only their setup is saved, not players
	 * or game progress.
	 */
	public void saveAll(){
		Message.saveAll();
		getConfig().set("arenas", arenas);
		saveConfig();
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args){
		// Mirrors onCommand's lookup and permission checks, then asks the command for completions
		// at the index of the argument being typed within its own arguments. For '/spleef join ar'
		// args is ['join','ar'], the index is 0, and only completions starting with 'ar' ignoring
		// case are kept. Returns an empty list when any check fails.
		ArrayList<String> list = new ArrayList<String>();
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("easyspleef.spleef")){
				if(args.length >= 1){
					CCommand cmd = null;
					
					for(CCommand c : cmds){
						if(c.getName().equalsIgnoreCase(args[0])){
							cmd = c;
							break;
						}
					}
					
					if(cmd != null){
						String perm = "easyspleef.spleef." + cmd.getName();
						if(p.hasPermission(perm)){
							for (String completion : cmd.tabComplete(new ArrayList<String>(), args.length - 1 - 1)) {
								if (completion.toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
									list.add(completion);
								}
							}
						}
					}
				}
			}
		} 
		else {
			sender.sendMessage("Player Is Currently Only Supported!");
		}
		
		return list;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("easyspleef.spleef")){
				if(args.length >= 1){
					CCommand cmd = null;
					
					// The first command whose name equals args[0] ignoring case is used, so the
					// order of registration in onEnable decides which one wins.
					for(CCommand c : cmds){
						if(c.getName().equalsIgnoreCase(args[0])){
							cmd = c;
							break;
						}
					}
					
					if(cmd != null){
						// Each subcommand needs its own permission on top of the root one, e.g.
						// easyspleef.spleef.join.
						String perm = "easyspleef.spleef." + cmd.getName();
						if(p.hasPermission(perm)){
							// Drops the subcommand name and checks each remaining argument by its
							// position. For '/spleef join a1', cmdArgs is ['a1'] and
							// checkSyntax(0, 'a1') runs; the first non-null error stops the
							// command before onCommand.
							String[] cmdArgs = new String[args.length-1];
							for(int i = 0; i < cmdArgs.length; i++){
								cmdArgs[i] = args[i+1];
								String error = cmd.checkSyntax(i, cmdArgs[i]);
								if(error != null){
									p.sendMessage(Message.SYNTAXM.getMessage(error));
									return false;
								}
							}
							cmd.onCommand(p, cmdArgs);
							return true;
						}
						else {
							p.sendMessage(Message.NOPERM.getMessage(perm));
						}
					}
					else {
						p.sendMessage(Message.SYNTAXC.getMessage("spleef help"));
					}
					return false;
				}
				else {
					p.sendMessage(Message.SYNTAXC.getMessage("spleef help"));
				}
			}
			else {
				p.sendMessage(Message.NOPERM.getMessage("easyspleef.spleef"));
			}
		} 
		else {
			sender.sendMessage("Player Is Currently Only Supported!");
		}
		return false;
	}
	
	public ArrayList<CCommand> getCCommands(){
		return cmds;
	}
	
	/**
	 * Case-insensitive lookup returning the first match, or null if none.
	 */
	public SpleefArena getArena(String arenaName){
		for(SpleefArena arena : arenas){
			if(arena.getName().equalsIgnoreCase(arenaName)){
				return arena;
			}
		}
		return null;
	}
	
	/**
	 * Adds without checking names; with a duplicate name, getArena keeps returning the earlier
	 * arena.
	 */
	public SpleefArena createArena(String arenaName){
		SpleefArena arena = new SpleefArena(arenaName);
		arenas.add(arena);
		return arena;
	}
	
	/**
	 * Removes the first arena matching ignoring case; for an unknown name getArena gives null and
	 * removing null leaves a list of arenas unchanged.
	 */
	public void removeArena(String arenaName){
		SpleefArena arena = getArena(arenaName);
		arenas.remove(arena);
	}
	
	/**
	 * Returns the live list, so callers' changes affect ticking and saving.
	 */
	public ArrayList<SpleefArena> getArenas(){
		return arenas;
	}
	
}
