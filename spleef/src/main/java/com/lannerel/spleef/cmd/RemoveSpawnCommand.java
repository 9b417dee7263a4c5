/*
 * Handles the removeSpawn subcommand: given an arena name and a numeric spawn index, it looks the
 * arena up on the plugin, asks it to remove that spawn and reports each outcome to the player with
 * a Message text. tabComplete offers arena names for the first argument only.
 */
package com.lannerel.spleef.cmd;

import com.lannerel.spleef.Spleef;
import com.lannerel.spleef.SpleefArena;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class RemoveSpawnCommand extends CCommand
{
	@Override
	public void onCommand(Player p, String[] args)
	{
		// Exactly two arguments are required; any other count prints the usage built from getName
		// and getSyntax.
		if (args.length == 2)
		{
			String arenaName = args[0];
			if (Spleef.getPlugin().getArena(arenaName) != null)
			{
				SpleefArena arena = Spleef.getPlugin().getArena(arenaName);
				try
				{
					// A non-numeric index throws here and lands in the catch below; any exception
					// from removeSpawn is answered the same way.
					int spawnID = Integer.parseInt(args[1]);
					// Only the upper bound is compared with the spawn count: with 2 spawns, index
					// 2 or more is reported as unknown.
					if (spawnID < arena.getSpawns().size())
					{
						arena.removeSpawn(spawnID);
						p.sendMessage(Message.SPAWNREMOVED.getMessage(arenaName));
					}
					else
						p.sendMessage(Message.UNKNOWNSPAWN.getMessage(arenaName));
				}
				catch (Exception e)
				{
					p.sendMessage(Message.MUSTBEWHOLENUMBER.getMessage("spawnID"));
				}
			}
			else
				p.sendMessage(Message.ARENADOESNTEXISTS.getMessage(arenaName));
		}
		else
			p.sendMessage(Message.SYNTAXC.getMessage("spleef " + getName() + " " + getSyntax()));
	}

	@Override
	public String getName()
	{
		return "removeSpawn";
	}

	@Override
	public String checkSyntax(int arg, String s)
	{
		return null;
	}

	@Override
	public String getSyntax()
	{
		return "[arenaName] [spawnID]";
	}

	@Override
	public String getInfo()
	{
		return "Removes a Spawn from an arena!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i)
	{
		if (i == 0)
		{
			for (SpleefArena arena : Spleef.getPlugin().getArenas())
				list.add(arena.getName());
			return list;
		}
		return list;
	}
}
