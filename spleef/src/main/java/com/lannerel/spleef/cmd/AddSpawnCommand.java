/*
 * Registers the player's current position as a new spawn point of the named arena, then tells the
 * player the spawn id together with the arena's max player count.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class AddSpawnCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length != 1) {
			p.sendMessage(Message.SYNTAXC.getMessage("spleef " + getName()
					+ " " + getSyntax()));
			return;
		}
		String arenaName = args[0];
		if (Spleef.getPlugin().getArena(arenaName) == null) {
			p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
			return;
		}
		SpleefArena arena = Spleef.getPlugin().getArena(arenaName);
		// The spawn is taken from where the player stands when the command runs, so setting up
		// several spawns means moving to each spot and repeating the command.
		int spawnId = arena.addSpawn(p.getLocation());
		// The third argument is the arena's max player count, read after the spawn was added.
		p.sendMessage(Message.SPAWNADDED.getMessage(arenaName, spawnId + "",
				arena.getMaxPlayers() + ""));
	}

	@Override
	public String getName() {
		return "addSpawn";
	}

	@Override
	public String checkSyntax(int arg, String val) {
		return null;
	}

	@Override
	public String getSyntax() {
		return "[arenaName]";
	}

	@Override
	public String getInfo() {
		return "Adds a Spawn to an arena!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> tabCompletions,
			int arg) {
		if (arg == 0) {
			for (SpleefArena arena : Spleef.getPlugin().getArenas()) {
				tabCompletions.add(arena.getName());
			}
			return tabCompletions;
		} else {
			return tabCompletions;
		}
	}

}
