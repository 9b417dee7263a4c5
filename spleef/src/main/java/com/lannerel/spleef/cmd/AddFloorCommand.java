/*
 * Adds a floor region to an arena from the player's current WorldEdit selection. After validating
 * the single arena-name argument, it reads the selection as a Rect, passes it to the arena and
 * reports the id the arena returns.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.data.Rect;
import com.lannerel.spleef.msg.Message;
import com.lannerel.spleef.plugins.WorldEdit;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class AddFloorCommand extends CCommand {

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
		// A null result means the player has no usable selection, which leads to the prompt in the
		// else branch.
		Rect selectedBounds = WorldEdit.getSelectedBounds(p);
		if(selectedBounds != null){
			// The id shown to the player is whatever addFloor returns; this command does not
			// compute it.
			int floorId = arena.addFloor(selectedBounds);
			p.sendMessage(Message.FLOORADDED.getMessage(arenaName, floorId
					+ ""));
		}else{
			p.sendMessage(Message.MAKEASELECTION.getMessage());
		}
	}

	@Override
	public String getName() {
		return "addFloor";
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
		return "Adds a Floor to an arena!";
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
