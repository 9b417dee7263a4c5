/*
 * Sets an arena's maximum player count from the arguments arenaName and amount. It checks the
 * argument count, looks up the arena, parses the amount and stores it, and replies to the player
 * at each outcome.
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
		if (args.length != 2) {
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
		try {
			// A non-number such as "ten", or a value beyond int range such as "2147483648", throws
			// here and reaches the catch; any int that parses, negative or zero included, is
			// stored as given.
			int amount = Integer.parseInt(args[1]);
			arena.setMaxPlayers(amount);
			p.sendMessage(Message.MAXPLAYERSSET.getMessage(arena.getName(),
					amount + ""));
		} catch (Exception e) {
			// The catch also covers setMaxPlayers, so an exception from it gives this same reply.
			p.sendMessage(Message.MUSTBEWHOLENUMBER.getMessage("amount"));
		}
	}

	@Override
	public String getName() {
		return "setMaxPlayers";
	}

	@Override
	public String checkSyntax(int arg, String val) {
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
