/*
 * Reports the state of one arena. After checking the argument and that the arena exists, it prints
 * a title line and, when the arena is not fully set up, the reason the arena gives.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class InfoCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length != 1) {
			p.sendMessage(Message.SYNTAXC
					.getMessage("spleef info [arenaName]"));
			return;
		}
		String arenaName = args[0];
		if (Spleef.getPlugin().getArena(arenaName) == null) {
			p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
			return;
		}
		SpleefArena arena = Spleef.getPlugin().getArena(arenaName);
		p.sendMessage(Message.ARENAINFOTITLE.getMessage(arenaName));
		// isSetUp returns a reason string rather than a boolean; null here means nothing is
		// missing, and then only the title is sent.
		if (arena.isSetUp() != null) {
			// isSetUp is called a second time to fill in the reason.
			p.sendMessage(Message.ARENANOTSETUPREA.getMessage(arena.isSetUp()));
		}
	}

	@Override
	public String getName() {
		return "info";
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
		return "Info about an Arena!";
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
