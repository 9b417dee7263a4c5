/*
 * Handles the leave subcommand for a player by searching the plugin's own arenas first, then
 * arenas that other plugins registered through the API. The player is removed from the first arena
 * that holds them, with reason LEFT. The command takes no arguments and adds no tab completions.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.api.SpleefAPI;
import com.lannerel.spleef.events.PlayerLeaveSpleefArenaEvent;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class LeaveCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		// Only the first arena holding the player is left. The not-in-arena message is sent only
		// when no arena holds them.
		for(SpleefArena arena : Spleef.getPlugin().getArenas()) {
			if(arena.getPlayers().contains(p)) {
				arena.leave(p,PlayerLeaveSpleefArenaEvent.LeaveSpleefArenaReason.LEFT);
				return;
			}
		}
		// Reached only when none of the plugin's own arenas holds the player.
		for(Plugin pl : SpleefAPI.getRegisteredPlugins()){
			for(SpleefArena spleefArena : SpleefAPI.getRegisteredSpleefArenas(pl)){
				if(spleefArena.getPlayers().contains(p)) {
					spleefArena.leave(p,PlayerLeaveSpleefArenaEvent.LeaveSpleefArenaReason.LEFT);
					return;
				}
			}
		}
		p.sendMessage(Message.NOTINARENA.getMessage());
	}

	@Override
	public String getName() {
		return "leave";
	}

	@Override
	public String checkSyntax(int arg, String s) {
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
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
			// Hands back the incoming list unchanged for any argument index.
			return list;
	}
	
	

}
