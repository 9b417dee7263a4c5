/*
 * Shows the current text of one configurable message: the player names a Message constant and gets
 * back its name and its text, formatted through the MESSAGE entry.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class GetMessageCommand extends CCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length == 1) {
			try {
				// Input is upper-cased before valueOf, so "arenaexists" matches ARENAEXISTS; an
				// unknown name throws and falls to the catch.
				Message m = Message.valueOf(args[0].toUpperCase());
				p.sendMessage(Message.MESSAGE.getMessage(m.name(),
						m.getMessage()));
			} catch (Exception e) {
				p.sendMessage(Message.UNKNOWNMESSAGE.getMessage());
			}
		} else {
			p.sendMessage(Message.SYNTAXC
					.getMessage("spleef getMessage [messageName]"));
		}
	}

	@Override
	public String getName() {
		return "getMessage";
	}

	@Override
	public String checkSyntax(int arg, String val) {
		return null;
	}

	@Override
	public String getSyntax() {
		return "[messageName]";
	}

	@Override
	public String getInfo() {
		return "Gets what the message is set to!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> tabCompletions,
			int arg) {
		if (arg == 0) {
			// Suggestions list the name of every Message constant.
			for (Message msg : Message.values()) {
				tabCompletions.add(msg.name());
			}
			return tabCompletions;
		} else {
			return tabCompletions;
		}
	}

}
