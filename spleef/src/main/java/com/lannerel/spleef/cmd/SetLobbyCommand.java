/*
 * Chat command that sets an arena's lobby to the location where the sending player is standing, or
 * reports that the arena does not exist.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class SetLobbyCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		// Exactly one argument, the arena name, is accepted.
		if(args.length!=1) {
			p.sendMessage(Message.SYNTAXC.getMessage("spleef "+getName()+" "+getSyntax()));
			return;
		}
		String arenaName = args[0];
		SpleefArena arena = Spleef.getPlugin().getArena(arenaName);
		if(arena!=null) {
			// The Bukkit Location carries world, coordinates, yaw and pitch, so the lobby also
			// keeps the direction the player was facing.
			arena.setLobby(p.getLocation());
			p.sendMessage(Message.LOBBYSET.getMessage(arenaName));
		}else
			p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
	}

	@Override
	public String getName() {
		return "setLobby";
	}

	@Override
	public String checkSyntax(int arg, String s) {
		return null;
	}

	@Override
	public String getSyntax() {
		return "[arenaName]";
	}

	@Override
	public String getInfo() {
		return "Sets the arenas lobby!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		// Only the first argument is completed, with every arena name.
		if(i==0) {
			for(SpleefArena arena : Spleef.getPlugin().getArenas()) {
				list.add(arena.getName());
			}
			return list;
		}
		return list;
	}

}
