/*
 * Chat command that prints a title line, then one line per Modes constant giving its enum name and
 * its mode's description.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.modes.Modes;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class ListModesCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		p.sendMessage(Message.MODETITLE.getMessage(""));
		// Uses the enum constant name, not the mode's display name; SetModeCommand accepts either
		// form.
		for(Modes mode : Modes.values()) {
			p.sendMessage(Message.MODEFORMAT.getMessage(mode.name(),mode.getMode().getDescription()));
		}
	}

	@Override
	public String getName() {
		return "listModes";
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
		return "Lists all the modes!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		return list;
	}

}
