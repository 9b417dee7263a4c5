/*
 * Handles the leave subcommand: it scans every loaded arena for the calling player and hands the
 * player to the first arena that lists them, or replies with an error when no arena does.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class LeaveCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		// The loop stops at the first match, so a player listed in two arenas leaves only one of
		// them.
		for (SpleefArena arena : Spleef.getPlugin().getArenas()) {
			if (arena.getPlayers().contains(p)) {
				arena.leave(p);
				return;
			}
		}
		p.sendMessage(Message.NOTINARENA.getMessage());
	}

	@Override
	public String getName() {
		return "leave";
	}

	@Override
	public String checkSyntax(int arg, String val) {
		return null;
	}

	@Override
	public String getSyntax() {
		return "";
	}

	@Override
	public String getInfo() {
		return "Leave the arena your currently in";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> tabCompletions,
			int arg) {
		return tabCompletions;
	}
}
