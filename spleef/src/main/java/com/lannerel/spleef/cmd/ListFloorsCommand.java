/*
 * Lists every floor of a named arena. After validating the argument and the arena, it sends a
 * title and then one formatted line per floor with its id, world and block bounds.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.data.Rect;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ListFloorsCommand extends CCommand {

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
		p.sendMessage(Message.ARENAFLOORSTITLE.getMessage(arenaName));
		// An arena with no floors yields just the title line; each floor's id is looked up from
		// the arena by the Rect itself rather than counted here.
		for (Rect floor : arena.getFloors()) {
			// Bounds come from the Rect's min and max corners and are turned into block
			// coordinates with getBlockX, getBlockY and getBlockZ, which floor fractional values.
			Location min = floor.getMin();
			Location max = floor.getMax();
			// After the id and the world's name, arguments come in pairs per axis: minX, maxX, minY,
			// maxY, minZ, maxZ. A floor from (0,64,0) to (10,64,5) gives "0","10","64","64","0","5".
			// The message format must follow this order.
			p.sendMessage(Message.ARENAFLOORFORMAT.getMessage(arena.getFloorId(floor) + "", floor.getWorld().getName(), min.getBlockX() + "", max.getBlockX() + "", min.getBlockY() + "", max.getBlockY() + "", min.getBlockZ() + "", max.getBlockZ() + ""));
		}
	}

	@Override
	public String getName() {
		return "listFloors";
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
		return "Lists the Floors of an arena";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> tabCompletions,
			int arg) {
		if (arg == 0) {
			// Only the first argument completes, with every arena name.
			for (SpleefArena arena : Spleef.getPlugin().getArenas()) {
				tabCompletions.add(arena.getName());
			}
			return tabCompletions;
		} else {
			return tabCompletions;
		}
	}

}
