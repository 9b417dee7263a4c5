/*
 * Prints a help header followed by one line per registered command, built from each command's name
 * and syntax.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class HelpCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		p.sendMessage(Message.HELPT.getMessage("Main"));
		// The list is read from the plugin at call time, so newly registered commands show up
		// without changes here.
		for(CCommand cmd : Spleef.getPlugin().getCCommands()){
			p.sendMessage(Message.CHELP.getMessage(cmd.getName() + " " + cmd.getSyntax()));
		}
	}

	@Override
	public String getName() {
		return "help";
	}

	@Override
	public String checkSyntax(int arg, String val) {
		return "No more arguments needed!";
	}

	@Override
	public String getSyntax() {
		return "";
	}

	@Override
	public String getInfo() {
		return "Lists all the commands!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> tabCompletions,
			int arg) {
		return tabCompletions;
	}

}
