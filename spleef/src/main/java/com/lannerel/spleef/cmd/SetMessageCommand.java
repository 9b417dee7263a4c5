/*
 * Lets a player change the text of a Message constant at runtime: the first argument names the
 * constant, matched after upper-casing, and the remaining arguments become the new text. Giving
 * only the name restores the default.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class SetMessageCommand extends CCommand
{
	@Override
	public void onCommand(Player p, String[] args)
	{
		if (args.length >= 1)
		{
			try
			{
				// valueOf throws for an unknown name, so the catch below answers with
				// UNKNOWNMESSAGE.
				Message msg = Message.valueOf(args[0].toUpperCase());
				if (args.length > 1)
				{
					String s = "";
					// Rejoins the remaining arguments with single spaces, e.g. args {JOIN,
					// Welcome, to, spleef} give "Welcome to spleef".
					for (int i = 1; i < args.length; i++)
					{
						s += args[i];
						if (i + 1 < args.length)
							s += " ";
					}
					msg.setMessage(s);
					p.sendMessage(Message.MESSAGESET.getMessage(msg.name(), msg.getMessage()));
				}
				else
				{
					// no message text given: restore the default
					msg.setMessage(msg.getDefaultMessage());
					p.sendMessage(Message.MESSAGERESET.getMessage());
				}
			}
			catch (Exception e)
			{
				p.sendMessage(Message.UNKNOWNMESSAGE.getMessage());
			}
		}
		else
			p.sendMessage(Message.SYNTAXC.getMessage("spleef setMessage [messageName] [message]"));
	}

	@Override
	public String getName()
	{
		return "setMessage";
	}

	@Override
	public String checkSyntax(int arg, String s)
	{
		return null;
	}

	@Override
	public String getSyntax()
	{
		return "[messageName] [message]";
	}

	@Override
	public String getInfo()
	{
		return "Sets a custom message!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i)
	{
		if (i == 0)
		{
			// Suggestions are the exact constant names, which the upper-casing above also accepts.
			for (Message msg : Message.values())
				list.add(msg.name());
			return list;
		}
		return list;
	}
}
