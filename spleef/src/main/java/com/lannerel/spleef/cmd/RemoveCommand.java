/*
 * Chat command that deletes an arena by name: it disposes the arena, removes it from the plugin's
 * registry and confirms to the player. A missing arena or wrong argument count only sends a
 * message.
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
		if(args.length!=1) {
			// The usage text is written out in full here rather than built from getName and
			// getSyntax.
			p.sendMessage(Message.SYNTAXC.getMessage("spleef remove [arenaName]"));
			return;
		}else {
			String arenaName = args[0];
			if(Spleef.getPlugin().getArena(arenaName)!=null) {
					// Dispose runs while the arena is still registered, so the same lookup reaches
					// it; removing first would make this second lookup return nothing.
					Spleef.getPlugin().getArena(arenaName).dispose();
					Spleef.getPlugin().removeArena(arenaName);
					// Echoes the name as the player typed it.
					p.sendMessage(Message.ARENAREMOVED.getMessage(arenaName));
			}else {
				p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
				return;
			}
		}
	}

	@Override
	public String getName() {
		return "remove";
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
		return "Removes an Arena!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		if(i==0) {
			for(SpleefArena arena : Spleef.getPlugin().getArenas()) {
				list.add(arena.getName());
			}
			return list;
		}
		return list;
	}

}
