/*
 * Handles the setBounds subcommand. Given exactly one arena name, it looks up that arena and reads
 * the player's WorldEdit selection as a Rect. It stores the Rect as the arena's bounds and
 * confirms to the player.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.data.Rect;
import com.lannerel.spleef.msg.Message;
import com.lannerel.spleef.plugins.WorldEdit;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class SetBoundsCommand extends CCommand{

	@Override
	public void onCommand(Player p, String[] args) {
		if(args.length == 1) {
			String arenaName = args[0];
			// The arena is looked up here and again on the next line, and the second lookup is
			// assumed to return the same non-null arena.
			if(Spleef.getPlugin().getArena(arenaName) != null) {
				SpleefArena arena = Spleef.getPlugin().getArena(arenaName);
				Rect rect = WorldEdit.getSelectedBounds(p);
				// A null rect is taken to mean no usable selection, so the player is asked to make
				// one and the bounds stay unchanged.
				if(rect != null) {
					arena.setBounds(rect);
					p.sendMessage(Message.BOUNDSSET.getMessage(arena.getName()));
				} else {
					p.sendMessage(Message.MAKEASELECTION.getMessage());
				}
			} else {
				p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
			}
		} else {
			// Any argument count other than one shows usage built from getName and getSyntax,
			// giving "spleef setBounds [arenaName]".
			p.sendMessage(Message.SYNTAXC.getMessage("spleef " + getName() + " " + getSyntax()));
		}
	}

	@Override
	public String getName() {
		return "setBounds";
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
		return "Sets an Arena's Bounds";
	}
	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		return list;
	}

}
