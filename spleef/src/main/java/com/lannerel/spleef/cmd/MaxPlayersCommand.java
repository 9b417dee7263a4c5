/*
 * Chat command that sets an arena's maximum player count from "[arenaName] [amount]", sending a
 * syntax, missing-arena or whole-number error message when the input fails a check. Tab completion
 * offers arena names for the first argument only.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class MaxPlayersCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		// Both arguments are required; any other count sends the usage text built from getName and
		// getSyntax.
		if(args.length!=2) {
			p.sendMessage(Message.SYNTAXC.getMessage("spleef "+getName()+" "+getSyntax()));
			return;
		}
		String arenaName = args[0];
		if(Spleef.getPlugin().getArena(arenaName)==null) {
			p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
			return;
		}
		SpleefArena arena = Spleef.getPlugin().getArena(arenaName);
		try {
			// No range check happens here, so "0" or "-5" are passed straight to setMaxPlayers.
			int amount = Integer.parseInt(args[1]);
			arena.setMaxPlayers(amount);
			p.sendMessage(Message.MAXPLAYERSSET.getMessage(arena.getName(),amount+""));
		}catch(Exception e) {
			p.sendMessage(Message.MUSTBEWHOLENUMBER.getMessage("amount"));
			return;
		}
	}

	@Override
	public String getName() {
		return "setMaxPlayers";
	}

	@Override
	public String checkSyntax(int arg, String s) {
		return null;
	}

	@Override
	public String getSyntax() {
		return "[arenaName] [amount]";
	}

	@Override
	public String getInfo() {
		return "Sets the max amount of players!";
	}


	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		// Index 0 is the arena argument; for the amount argument the list comes back unchanged.
		if(i==0) {
			for(SpleefArena arena : Spleef.getPlugin().getArenas()) {
				list.add(arena.getName());
			}
			return list;
		}
		return list;
	}

}
