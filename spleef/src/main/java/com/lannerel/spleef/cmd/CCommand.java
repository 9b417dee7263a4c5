package com.lannerel.spleef.cmd;

import java.util.ArrayList;

import org.bukkit.entity.Player;

/**
 * Base for every spleef subcommand. getName is the word typed after "spleef", and getSyntax is the
 * argument part printed after it in help and usage messages.
 */
public abstract class CCommand {

	/**
	 * Runs the command
	 * 
	 * @param p
	 * @param args
	 */
	public abstract void onCommand(Player p, String[] args);

	/**
	 * Gets the name of the command
	 * 
	 * @return
	 */
	public abstract String getName();

	/**
	 * Checks the syntax of the commands
	 * 
	 * @param arg
	 * @param val
	 * @return
	 */
	public abstract String checkSyntax(int arg, String val);

	/**
	 * Gets the example syntax of this command
	 * 
	 * @return
	 */
	public abstract String getSyntax();

	/**
	 * Gets some info about this command.
	 * 
	 * @return
	 */
	public abstract String getInfo();

	/**
	 * Tab complete!
	 * 
	 * @param tabCompletions
	 * @param arg
	 * @return
	 */
	public abstract ArrayList<String> tabComplete(
			ArrayList<String> tabCompletions, int arg);
}
