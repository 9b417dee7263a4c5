/*
 * Deletes an arena by name after checking that there is exactly one argument and that the arena
 * exists, then confirms the removal to the player.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class RemoveCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length != 1) {
			// The usage text is written out here rather than built from getName and getSyntax, so
			// it must be kept in step with them by hand.
			p.sendMessage(Message.SYNTAXC
					.getMessage("spleef remove [arenaName]"));
			return;
		}
		String arenaName = args[0];
		if (Spleef.getPlugin().getArena(arenaName) == null) {
			p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
			return;
		}
		Spleef.getPlugin().removeArena(arenaName);
		p.sendMessage(Message.ARENAREMOVED.getMessage(arenaName));
	}

	@Override
	public String getName() {
		return "remove";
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
		return "Removes an Arena!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> tabCompletions,
			int arg) {
		// Arena names are offered only for the first argument.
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
