package com.lannerel.spleef;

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
import com.lannerel.spleef.cmd.ListSpawnsCommand;
import com.lannerel.spleef.cmd.MaxPlayersCommand;
import com.lannerel.spleef.cmd.MinPlayersCommand;
import com.lannerel.spleef.cmd.RemoveCommand;
import com.lannerel.spleef.cmd.RemoveFloorCommand;
import com.lannerel.spleef.cmd.RemoveSpawnCommand;
import com.lannerel.spleef.cmd.SetMessageCommand;
import com.lannerel.spleef.data.PArrayList;
import com.lannerel.spleef.data.Rect;
import com.lannerel.spleef.data.SLocation;
import com.lannerel.spleef.msg.Message;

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
import org.bukkit.plugin.java.JavaPlugin;

public class Spleef extends JavaPlugin{

	//This is the main instance of this plugin
	private static Spleef pl;

	//Configuration Serialization load ALL custom objects
	static{
		// Registration happens when the class loads, before onEnable reads "arenas" from the
		// config, so the stored arenas come back as objects and not as plain maps.
		ConfigurationSerialization.registerClass(SpleefArena.class);
		ConfigurationSerialization.registerClass(Rect.class);
		ConfigurationSerialization.registerClass(SLocation.class);
		ConfigurationSerialization.registerClass(PArrayList.class);
	}

	//Let's keep track of commands
	private ArrayList<CCommand> cmds = new ArrayList<CCommand>();

	//All Arena's go here
	private ArrayList<SpleefArena> arenas = new ArrayList<SpleefArena>();

	public static Spleef getPlugin(){
		//just get the plugin instance
		return pl;
	}

	//Method run on Plugin being enabled
	public void onEnable(){
		pl = this;
		//Load Messages
		Message.loadAll();

		//Load commands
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
		
		//Load Arena here!
		if (getConfig().contains("arenas")){
			// This replaces the empty default list with the arenas built by SpleefArena(Map). If
			// the key is absent, the plugin starts with no arenas.
			arenas = (ArrayList<SpleefArena>) getConfig().get("arenas");
		}

		//Make A Scheduler to loop through every arena
		//Minecraft runs at 20 Ticks every second
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			// A sync task runs on the main server thread, the same thread as commands and events,
			// so the arenas list is shared without locking.
			public void run(){
				for (SpleefArena arena: arenas){
					arena.tick();
				}
			}
		}, 0L, 0L);

		//register Events! interact
		Bukkit.getPluginManager().registerEvents(new Listener(){
			@EventHandler
			public void onPlayerInteractEvent(PlayerInteractEvent e){
				// Every arena sees every interact event and filters by its own player list.
				for (SpleefArena arena: arenas){
					arena.onPlayerInteractEvent(e);
				}
			}
		}, this);
	}

	//Run on Disable
	public void onDisable(){
		saveAll();
	}
	
	//area to put anything that needs to be saved to file
	public void saveAll(){
		Message.saveAll();
		// Each arena is written through SpleefArena.serialize, so only setup fields are kept.
		// Players and game state are not saved.
		getConfig().set("arenas", arenas);
		saveConfig();
	}

	//This is a special case for onTabComplete to get possible completions for a command
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args){
		ArrayList<String> list = new ArrayList<String>();
		//Only allow players to modify
		if (sender instanceof Player){
			Player p = (Player) sender;
			//Only have permission on it
			if (p.hasPermission("easyspleef.spleef")){
				//there shouldn't be nothing typed, but just incase
				if (args.length >= 1){
					//Find the command
					CCommand cmd = null;
					for (CCommand c : cmds){
						if (c.getName().equalsIgnoreCase(args[0])){
							cmd = c;
							break;
						}
					}
					//If the command is found, else return empty list
					if (cmd != null){
						// The permission node is built from getName, not from what the player
						// typed, so "/spleef JOIN" still checks easyspleef.spleef.join if getName
						// is lowercase.
						String perm = "easyspleef.spleef." + cmd.getName();
						if (p.hasPermission(perm)){
							//Run code to get possible options from command class
							//index of the argument being typed, not counting the command name
							for (String l : cmd.tabComplete(new ArrayList<String>(), args.length -1 -1)){
								// The match is a case-insensitive prefix match, and an empty last
								// argument matches every option.
								if (l.toLowerCase().startsWith(args[args.length -1].toLowerCase())){
									list.add(l);
								}
							}
							return list;
						}
					}
				}
			}
		}else{
			sender.sendMessage("Player Is Currently Only Supported!");
		}
		// Non-players, players without permission and unknown command names all get an empty list.
		return list;
	}
	
	//This is for all commands, on command, when a command is typed
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		//Ensure it is a player running this
		if (sender instanceof Player){
			Player p = (Player) sender;
			//enable permission for a command to accept it
			if (p.hasPermission("easyspleef.spleef")){
				//Make sure we at least have 1 argument so we get a command name
				if (args.length >= 1){
					//Find the command
					CCommand cmd = null;
					for (CCommand c : cmds){
						if (c.getName().equalsIgnoreCase(args[0])){
							cmd = c;
							break;
						}
					}
					//if it is found
					if (cmd != null){
						String perm = "easyspleef.spleef." + cmd.getName();
						if (p.hasPermission(perm)){
							//Handle Syntax for the command
							String[] a = new String[args.length -1];
							for (int i = 0; i < a.length; i++){
								a[i] = args[i +1];
								String r = cmd.checkSyntax(i, a[i]);
								if (r != null){
									p.sendMessage(Message.SYNTAXM.getMessage(r));
									return false;
								}
							}
							//If syntax passes 
							cmd.onCommand(p, a);
							return true;
						}
						p.sendMessage(Message.NOPERM.getMessage(perm));
						return false;
					}
					//If command is not found
					p.sendMessage(Message.SYNTAXC.getMessage("spleef help"));
					return false;
				}
				//If less then 1 argument
				p.sendMessage(Message.SYNTAXC.getMessage("spleef help"));
				return false;
			}
			//no permission for this command
			p.sendMessage(Message.NOPERM.getMessage("easyspleef.spleef"));
			return false;
		}
		//Right now Player Type is only supported
		sender.sendMessage("Player Is Currently Only Supported!");
		return false;
	}

	//Get the arraylist of commands
	public ArrayList<CCommand> getCCommands(){
		return cmds;
	}
	
	//Do we have an existing arena
	public SpleefArena getArena(String arenaName){
		// The first arena whose name matches, ignoring case, is returned. Null means no match.
		for (SpleefArena arena : arenas){
			if (arena.getName().equalsIgnoreCase(arenaName)){
				return arena;
			}
		}
		return null;
	}

	//Make an arena
	public SpleefArena createArena(String arenaName){
		SpleefArena arena = new SpleefArena(arenaName);
		// There is no duplicate check here, and getArena only ever finds the first arena with a
		// given name.
		arenas.add(arena);
		return arena;
	}

	//Remove the arena
	public void removeArena(String arenaName) {
		SpleefArena arena = getArena(arenaName);
		// When no arena matches, remove(null) leaves the list unchanged.
		arenas.remove(arena);
	}

	//Get ALL the arenas
	public ArrayList<SpleefArena> getArenas() {
		// This is the live list, so changes made by callers change the plugin's arenas.
		return arenas;
	}
}
