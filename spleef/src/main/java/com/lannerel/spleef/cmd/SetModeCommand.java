/*
 * Chat command that assigns a game mode to an arena. The typed mode is matched case-insensitively
 * against each Modes constant's name or its mode's display name with spaces removed. Missing
 * arenas, unknown modes and wrong argument counts each send their own message.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.modes.Modes;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class SetModeCommand extends CCommand{

	@Override
	public void onCommand(Player p, String[] args) {
		if(args.length!=2) {
			p.sendMessage(Message.SYNTAXC.getMessage("spleef "+getName()+" "+getSyntax()));
			return;
		}
		String arenaName = args[0];
		String modeName = args[1];
		SpleefArena arena = Spleef.getPlugin().getArena(arenaName);
		if(arena!=null) {
			Modes mode = null;
			for(Modes m : Modes.values()) {
				// The first constant in declaration order that matches wins, so a display name
				// "Bow Spleef" would accept "bowspleef" as well as the constant name.
				if(m.name().equalsIgnoreCase(modeName)||m.getMode().getName().replace(" ", "").equalsIgnoreCase(modeName)) {
					mode = m;
					break;
				}
			}
			if(mode!=null) {
				arena.setMode(mode);
				// The confirmation repeats the player's spelling, not the canonical mode name.
				p.sendMessage(Message.MODESET.getMessage(arena.getName(),modeName));
			}else {
				p.sendMessage(Message.UNKNOWNMODE.getMessage(modeName));
				return;
			}
		}else {
			p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
			return;
		}
	}

	@Override
	public String getName() {
		return "setMode";
	}

	@Override
	public String checkSyntax(int arg, String s) {
		return null;
	}

	@Override
	public String getSyntax() {
		return "[arenaName] [mode]";
	}

	@Override
	public String getInfo() {
		return "Sets the arenas mode!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		// There is no return here, but the i==1 check below is false for index 0, so the list
		// still comes back holding only arena names.
		if(i==0) {
			for(SpleefArena arena : Spleef.getPlugin().getArenas()) {
				list.add(arena.getName());
			}
		}
		if(i==1) {
			// Offers both accepted spellings for every mode, matching the two forms checked in
			// onCommand.
			for(Modes m : Modes.values()) {
				list.add(m.getMode().getName().replace(" ", ""));
				list.add(m.name());
			}
			return list;
		}
		return list;
	}

}
