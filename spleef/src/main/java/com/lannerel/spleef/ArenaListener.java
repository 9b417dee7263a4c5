/*
 * Enforces arena rules on one arena's players by handling server events. While the arena waits,
 * block damage, breaking, placing and all entity damage are cancelled. While a game runs,
 * placement goes to the arena's mode and damage is allowed only when that mode's pvp() is true.
 * Commands other than the leave forms are blocked for members at any time, and quitting the server
 * removes the player through the arena's leave. Membership is read from the arena's player list on
 * each event.
 */
package com.lannerel.spleef;

import com.lannerel.spleef.events.PlayerLeaveSpleefArenaEvent;
import com.lannerel.spleef.msg.Message;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ArenaListener implements Listener {
	
	private SpleefArena arena;
	
	/**
	 * Registers itself at construction, so each arena gets a live listener as soon as it is built;
	 * dispose undoes that.
	 */
	public ArenaListener(SpleefArena arena) {
		this.arena = arena;
		Bukkit.getPluginManager().registerEvents(this, Spleef.getPlugin());
	}
	
	@EventHandler
	public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent e){
		// Skips commands another handler already cancelled. Otherwise it cancels, then re-allows
		// only the four exact leave forms, compared ignoring case, so '/sp leave' passes but '/sp
		// leave now' does not.
		if(isInArena(e.getPlayer()) && !e.isCancelled()){
			e.setCancelled(true);
			String command = e.getMessage();
			if(command.equalsIgnoreCase("/sp leave") || command.equalsIgnoreCase("/spleef leave") || command.equalsIgnoreCase("/es leave") || command.equalsIgnoreCase("/easyspleef leave")){
				e.setCancelled(false);
			}
			else {
				 e.getPlayer().sendMessage(Message.COMMANDDISABLED.getMessage(arena.getName(), command));
			}
		}
	}
	
	@EventHandler
	public void onBlockDamageEvent(BlockDamageEvent e){
		if(isInArena(e.getPlayer())){
			if(!arena.inProgress()){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent e){
		if(isInArena(e.getPlayer())){
			arena.leave(e.getPlayer(), PlayerLeaveSpleefArenaEvent.LeaveSpleefArenaReason.QUITGAME);
		}
	}
	
	@EventHandler
	public void onBlockBreakEvent(BlockBreakEvent e){
		if(isInArena(e.getPlayer())){
			if(!arena.inProgress()){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onBlockPlaceEvent(BlockPlaceEvent e){
		if(isInArena(e.getPlayer())){ 
			if(!arena.inProgress()){
				e.setCancelled(true);
			}
			else {
				arena.getMode().getMode().onPlace(arena, e);
			}
		}
	}
	
	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e){
		// Covers every damage cause, not only hits from players: falls and the rest are also
		// cancelled while waiting or when the mode's pvp() is false.
		if(e.getEntity() instanceof Player){
			if(isInArena((Player)e.getEntity())){
				if(arena.inProgress()){
					if(!arena.getMode().getMode().pvp()){
						e.setCancelled(true);
					}
				}
				else {
					e.setCancelled(true);
				}
			}
		}
	}
	
	private boolean isInArena(Player player){
		return arena.getPlayers().contains(player);
	}
	
	public void dispose(){
		HandlerList.unregisterAll(this);
	}
	
}
