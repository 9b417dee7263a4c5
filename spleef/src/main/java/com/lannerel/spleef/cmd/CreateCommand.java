/*
 * Creates a new arena with the given name, refusing when the argument count is not one or when an
 * arena of that name already exists.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class CreateCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length != 1) {
			p.sendMessage(Message.SYNTAXC.getMessage("spleef create [arenaName]"));
			return;
		}
		String arenaName = args[0];
		// The existence check runs before createArena, so a duplicate name never reaches it.
		if (Spleef.getPlugin().getArena(arenaName) != null) {
			p.sendMessage(Message.ARENAEXISTS.getMessage(arenaName));
			return;
		}
		Spleef.getPlugin().createArena(arenaName);
		p.sendMessage(Message.ARENACREATED.getMessage(arenaName));
	}

	@Override
	public String getName() {
		return "create";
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
		return "Create an Arena!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> tabCompletions,
			int arg) {
		// No suggestions are offered, since the name is new and cannot be completed from existing
		// arenas.
		return tabCompletions;
	}

}
