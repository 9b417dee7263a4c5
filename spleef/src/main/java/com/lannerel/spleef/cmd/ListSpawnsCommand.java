/*
 * Lists every spawn point of a named arena. After the argument and existence checks it sends a
 * title and then one line per spawn with its id, world name and block coordinates.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.data.SLocation;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ListSpawnsCommand extends CCommand {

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
		p.sendMessage(Message.ARENASPAWNSTITLE.getMessage(arenaName));
		// Spawns are stored as SLocation and converted to a Bukkit Location for each line; an
		// arena with no spawns gets only the title.
		for (SLocation loc : arena.getSpawns()) {
			// getSpawnId is given the SLocation, not the converted Location, so the lookup uses
			// the stored object.
			Location l = loc.getLocation();
			// Arguments are id, world, x, y, z as block coordinates. getBlockX floors, so a spawn at
			// x = -3.5 shows as -4.
			p.sendMessage(Message.ARENASPAWNFORMAT.getMessage(
					arena.getSpawnId(loc) + "", l.getWorld().getName(), l.getBlockX() + "",
					l.getBlockY() + "", l.getBlockZ() + ""));
		}
	}

	@Override
	public String getName() {
		return "listSpawns";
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
		return "Lists the spawns of an arena";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> tabCompletions,
			int arg) {
		if (arg == 0) {
			// Arena names are suggested for the first argument only.
			for (SpleefArena arena : Spleef.getPlugin().getArenas()) {
				tabCompletions.add(arena.getName());
			}
			return tabCompletions;
		} else {
			return tabCompletions;
		}
	}

}
