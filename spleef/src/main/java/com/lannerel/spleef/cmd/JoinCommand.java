/*
 * Puts the player into a named arena after three checks in order: exactly one argument, the arena
 * exists, and the player is not already in any arena.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class JoinCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length != 1) {
			p.sendMessage(Message.SYNTAXC.getMessage("spleef join [arenaName]"));
			return;
		}
		String arenaName = args[0];
		if (Spleef.getPlugin().getArena(arenaName) == null) {
			p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
			return;
		}
		// Every arena is scanned, not only the target, so through this command a player cannot be
		// in two arenas at once or join the same arena twice.
		for(SpleefArena arena : Spleef.getPlugin().getArenas()){
			if(arena.getPlayers().contains(p)){
				p.sendMessage(Message.INARENA.getMessage());
				return;
			}
		}
		SpleefArena arena = Spleef.getPlugin().getArena(arenaName);
		// This method sends nothing on success; any message the player receives on joining must
		// come from join.
		arena.join(p);
	}

	@Override
	public String getName() {
		return "join";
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
		return "Join an arena!";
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
