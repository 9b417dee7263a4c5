package com.lannerel.spleef.events;

import com.lannerel.spleef.SpleefArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * The player has left the Spleef Arena for some reason.
 */
public class PlayerLeaveSpleefArenaEvent extends Event {
	/**
	 * Why the player left. The event is not cancellable, so listeners cannot stop a leave.
	 */
	public static enum LeaveSpleefArenaReason {
		/** The player quit the game */
		QUITGAME,
		/** The player is no longer in the spleef arena. */
		LEFT;
	}

	/**
	 * One static list shared by all instances; Bukkit finds it through the static getHandlerList.
	 */
	private static final HandlerList handlers = new HandlerList();
	private Player who;
	private SpleefArena arena;
	private LeaveSpleefArenaReason reason;

	public PlayerLeaveSpleefArenaEvent(Player who, SpleefArena arena,
			LeaveSpleefArenaReason reason) {
		this.who = who;
		this.arena = arena;
		this.reason = reason;
	}

	public LeaveSpleefArenaReason getLeaveReason() {
		return reason;
	}

	public Player getPlayer() {
		return who;
	}

	public SpleefArena getSpleefArena() {
		return arena;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
