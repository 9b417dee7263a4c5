/*
 * Holds one spleef arena's setup and its running game. Players join into a lobby, where
 * waitingTick counts down in ticks while enough are present; at zero the floors are snapshotted,
 * inventories applied and players spread over the spawns. During a game each tick marks players at
 * or below Y 0 as dead and ends the game when one or none are left alive. reset then restores
 * every player, and the floors are rebuilt one tick later. Only setup fields go through serialize
 * and the map constructor; players, saves and flags live in memory.
 */
package com.lannerel.spleef;

import com.lannerel.spleef.data.PArrayList;
import com.lannerel.spleef.data.PHashMap;
import com.lannerel.spleef.data.PlayerSave;
import com.lannerel.spleef.data.Rect;
import com.lannerel.spleef.data.RegionSave;
import com.lannerel.spleef.data.SLocation;
import com.lannerel.spleef.events.PlayerJoinSpleefArenaEvent;
import com.lannerel.spleef.events.PlayerLeaveSpleefArenaEvent;
import com.lannerel.spleef.events.PlayerWinSpleefArenaEvent;
import com.lannerel.spleef.events.SpleefArenaResetEvent;
import com.lannerel.spleef.modes.Modes;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class SpleefArena implements ConfigurationSerializable {

	private String name;
	/**
	 * Players in the arena, eliminated or not; dead holds those who fell out.
	 */
	private PArrayList players = new PArrayList();
	private PArrayList dead = new PArrayList();
	/**
	 * Tick values at which the countdown is announced, each a number of seconds times 20.
	 */
	private ArrayList<Integer> broadcastCountDown = new ArrayList<Integer>();
	private ArrayList<SLocation> spawns = new ArrayList<SLocation>();
	private ArrayList<Rect> floors = new ArrayList<Rect>();
	/**
	 * Floor snapshots taken at game start and consumed on restore; empty outside a game, which
	 * spleefable and instant breaking rely on.
	 */
	private ArrayList<RegionSave> saves = new ArrayList<RegionSave>();
	/**
	 * Each member's state from before joining, keyed by player, applied back on leave or reset.
	 */
	private PHashMap<PlayerSave> psaves = new PHashMap<PlayerSave>();
	private int maxPlayers = 16;
	private int minPlayers = 2;
	/**
	 * In seconds; countDown runs in ticks and is reset to startCountDown * 20, e.g. 60 gives 1200.
	 */
	private int startCountDown = 60;
	private int countDown = startCountDown;
	private boolean inProgress = false;
	private boolean reseting = false;
	private Modes mode;
	/**
	 * A field initializer runs for both constructors, so deserialized arenas also register their
	 * listener.
	 */
	private ArenaListener listener = new ArenaListener(this);
	private SLocation lobby;
	private Rect bounds;
	
	public SpleefArena(String name){
		this.name = name;
		this.mode = Modes.DEFAULTMODE;
		broadcastCountDown.add(1 * 20);
		broadcastCountDown.add(2 * 20);
		broadcastCountDown.add(3 * 20);
		broadcastCountDown.add(4 * 20);
		broadcastCountDown.add(5 * 20);
		broadcastCountDown.add(10 * 20);
		broadcastCountDown.add(15 * 20);
		broadcastCountDown.add(20 * 20);
		broadcastCountDown.add(30 * 20);
		broadcastCountDown.add(45 * 20);
	}
	
	public void join(Player p){
		// isSetUp returns a reason text when something is missing and null when ready.
		if(isSetUp() != null){
			p.sendMessage(Message.ARENANOTSETUP.getMessage(name));
		}
		else {
			if(!reseting && !inProgress){
				if(players.size() < maxPlayers){
					
					PlayerJoinSpleefArenaEvent e = new PlayerJoinSpleefArenaEvent(p, this);
					Bukkit.getServer().getPluginManager().callEvent(e);
					if(!e.isCancelled()){
						// State is saved before the inventory is wiped, so reset and leave can
						// give it back.
						psaves.put(p, new PlayerSave(p));
						players.add(p);
						broadcast(Message.PLAYERJOINED.getMessage(name, p.getDisplayName(), players.size() + "", maxPlayers + ""));
						
						p.getInventory().setArmorContents(new ItemStack[4]);
						p.getInventory().setContents(new ItemStack[36]);
						p.setGameMode(GameMode.SURVIVAL);
						p.teleport(lobby.getLocation());
					}
					else {
						p.sendMessage(Message.JOINCANCELLED.getMessage(name, e.getCancelledReason()));
					}
					
				}
				else {
					p.sendMessage(Message.ARENAFULL.getMessage(name));
				}
			}
			else {
				p.sendMessage(Message.ARENAINPROGRESS.getMessage(name));
			}
		}
		
	}
	
	public String isSetUp(){
		// Requires at least maxPlayers spawns, and join caps players at maxPlayers, so a full
		// arena gets one spawn per player at start. With maxPlayers 16 and 10 spawns the reason is
		// 'Need 6 More Spawns'.
		if(spawns.size() < maxPlayers){
			return "Need " + (maxPlayers - spawns.size()) + " More Spawns";
		}
		else if(floors.size() == 0){
			return "No spleefable floor set!";
		}
		else if(lobby == null){
			return "No lobby set!";
		}
		else {
			return null;
		}
	}
	
	private void broadcast(String message){
		for(Player p : players.playerList()){
			p.sendMessage(message);
		}
	}
	
	public void tick(){
		// While floors are being rebuilt, nothing ticks.
		if(reseting){
			return;
		}
		if(inProgress){
			inProgressTick();
		}
		else {
			waitingTick();
		}
	}
	
	private void waitingTick(){
		
		for(Player p : players.playerList()){
			// Keeps waiting players healed and fed and shows the remaining seconds as their level.
			p.setHealth(20);
			p.setFoodLevel(20);
			p.setExp(0);
			p.setLevel(countDown / 20);
		}
		
		if(players.size() >= minPlayers){
			// With countDown 200 the message announces 10 seconds.
			if(broadcastCountDown.contains(countDown)){
				broadcast(Message.COUNTDOWN.getMessage(name, (countDown/20) + ""));
			}
			
			// At zero the game starts: floors are snapshotted first so they can be rebuilt, then
			// the s-th player goes to the s-th spawn.
			if(countDown <= 0){
				inProgress = true;
				for(Rect rect : floors){
					saves.add(new RegionSave(rect));
				}
				int s = 0;
				for(Player p : players.playerList()){
					mode.getMode().applyInventory(p);
					p.teleport(spawns.get(s).getLocation());
					s++;
				}
				broadcast(Message.GO.getMessage(name));
			}
			
			// Still runs on the starting tick, leaving countDown below zero until reset sets it
			// back.
			countDown--;
		}
		else {
			// Falling below minPlayers restarts the full countdown.
			countDown = (startCountDown * 20);
		}
	}
	
	private void inProgressTick(){
		if(players.size() == 1 || players.size() == 0){
			end();
		}
		
		mode.getMode().tick(this);
		int alive = 0;
		for(Player p : players.playerList()){
			mode.getMode().playerTick(this, p);
			// Falling to Y 0 or lower eliminates a player once; they stay in players and count as
			// dead.
			if(p.getLocation().getY() <= 0){
				if(!dead.contains(p)){
					broadcast(Message.ELIMINATED.getMessage(name, p.getDisplayName()));
					dead.add(p);
				}
			}
			if(!dead.contains(p)){
				alive++;
			}
		}
		
		// With three players and two eliminated, alive is 1 and end declares the remaining one
		// winner.
		if(alive <= 1 && players.size() > 0){
			end();
		}
	}
	
	public void end(){
		// Every player not dead is treated as a winner, fires a win event and is announced to the
		// whole server.
		for(Player p : players.playerList()){
			if(!dead.contains(p)){
				
				PlayerWinSpleefArenaEvent e = new PlayerWinSpleefArenaEvent(p, this);
				Bukkit.getServer().getPluginManager().callEvent(e);
				
				Bukkit.broadcastMessage(Message.WINNER.getMessage(name, p.getDisplayName()));
			}
		}
		// reset empties players before reseting is set; floors are rebuilt one tick later, and
		// until then tick returns early and join refuses new players.
		reset();
		reseting = true;
		Bukkit.getScheduler().scheduleSyncDelayedTask(Spleef.getPlugin(), new Runnable(){

			@Override
			public void run() {
				for(RegionSave save : saves){
					save.reset();
				}
				saves.clear();
				reseting = false;
				inProgress = false;
			}
			
		}, 1);
	}
	
	/**
	 * Like end, but it fires no win events and rebuilds floors in the same call instead of a tick
	 * later; onDisable uses it before saving.
	 */
	public void forceEnd(){
		for(Player p : players.playerList()){
			if(!dead.contains(p)){
				Bukkit.broadcastMessage(Message.WINNER.getMessage(name, p.getDisplayName()));
			}
		}
		reset();
		reseting = true;
		for(RegionSave save : saves){
			save.reset();
		}
		saves.clear();
		reseting = false;
	}
	
	public void reset(){
		for(Player p : players.playerList()){
			// Expects a save for each member; join stores one before adding a player.
			psaves.get(p).apply(p);
		}
		psaves.clear();
		// Restores a full countdown for the next round.
		countDown = (startCountDown * 20);
		players.clear();
		inProgress = false;
		dead.clear();
		
		Bukkit.getServer().getPluginManager().callEvent(new SpleefArenaResetEvent(this));
	}

	public String getName() {
		return name;
	}
	
	@SuppressWarnings("unchecked")
	public SpleefArena(Map<String, Object> map){
		if(map.containsKey("name")){
			this.name = (String)map.get("name");
		}
		if(map.containsKey("maxPlayers")){
			this.maxPlayers = (Integer)map.get("maxPlayers");
		}
		if(map.containsKey("minPlayers")){
			this.minPlayers = (Integer)map.get("minPlayers");
		}
		if(map.containsKey("startCountDown")){
			this.startCountDown = (Integer)map.get("startCountDown");
			// countDown is derived from startCountDown only when that key is present.
			this.countDown = (startCountDown * 20);
		}
		if(map.containsKey("broadcastCountDown")){
			this.broadcastCountDown = (ArrayList<Integer>)map.get("broadcastCountDown");
		}
		if(map.containsKey("spawns")){
			this.spawns = (ArrayList<SLocation>)map.get("spawns");
		}
		if(map.containsKey("floors")){
			this.floors = (ArrayList<Rect>)map.get("floors");
		}
		if(map.containsKey("lobby")){
			this.lobby = (SLocation)map.get("lobby");
		}
		if(map.containsKey("bounds")){
			this.bounds = (Rect)map.get("bounds");
		}
		if(map.containsKey("mode")){
			// An unknown or non-string mode name falls back to DEFAULTMODE instead of failing the
			// load.
			try {
				mode = Modes.valueOf((String) map.get("mode"));
			}
			catch (Exception e){
				mode = Modes.DEFAULTMODE;
			}
		}
		else {
			mode = Modes.DEFAULTMODE;
		}
	}

	@Override
	public Map<String, Object> serialize() {
		// Saves setup only; mode goes in by its enum name so the map constructor can read it with
		// valueOf.
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("name", this.name);
		map.put("maxPlayers", this.maxPlayers);
		map.put("minPlayers", this.minPlayers);
		map.put("startCountDown", this.startCountDown);
		map.put("broadcastCountDown", this.broadcastCountDown);
		map.put("spawns", this.spawns);
		map.put("floors", this.floors);
		map.put("lobby", this.lobby);
		map.put("bounds", this.bounds);
		map.put("mode", mode.name());
		
		return map;
	}

	public int addSpawn(Location location) {
		SLocation loc = new SLocation(location);
		spawns.add(loc);
		// Returns the index of the first equal entry, which is the new spawn's position unless an
		// equal location is already listed; removeSpawn takes that index.
		return spawns.indexOf(loc);
	}
	
	public ArrayList<SLocation> getSpawns(){
		return spawns;
	}

	public int getMaxPlayers() {
		return this.maxPlayers;
	}

	public void removeSpawn(int spawnID) {
		// Removes by index, so later spawns shift down by one.
		spawns.remove(spawnID);
	}

	public int getSpawnId(SLocation loc) {
		return spawns.indexOf(loc);
	}

	public int addFloor(Rect rect) {
		floors.add(rect);
		return floors.indexOf(rect);
	}
	
	public ArrayList<Rect> getFloors(){
		return floors;
	}

	public int getFloorId(Rect floor) {
		return floors.indexOf(floor);
	}

	public void removeFloor(int floorID) {
		floors.remove(floorID);
	}
	
	public PArrayList getPlayers(){
		return players;
	}
	
	/**
	 * Broadcasts before removing so the leaving player also gets the message, then restores the
	 * saved state and fires the leave event.
	 */
	public void leave(Player p, PlayerLeaveSpleefArenaEvent.LeaveSpleefArenaReason reason){
		broadcast(Message.PLAYERQUIT.getMessage(name, p.getDisplayName()));
		players.remove(p);
		psaves.get(p).apply(p);
		psaves.remove(p);
		
		PlayerLeaveSpleefArenaEvent e = new PlayerLeaveSpleefArenaEvent(p, this, reason);
		Bukkit.getServer().getPluginManager().callEvent(e);
	}

	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		// Clicking any block inside a saved floor turns it to air at once, unless the mode breaks
		// blocks another way. saves is only filled while a game runs.
		if(players.contains(e.getPlayer()) && mode.getMode().instantBreakEnabled()){
			for(RegionSave floor : saves){
				if(e.getClickedBlock() != null){
					if(floor.getRect().isIn(e.getClickedBlock().getLocation())){
						e.getClickedBlock().setType(Material.AIR);
					}
				}
			}
		}
	}
	
	public void setMinPlayers(int minPlayers){
		this.minPlayers =  minPlayers;
	}
	
	public void setMaxPlayers(int maxPlayers){
		this.maxPlayers = maxPlayers;
	}
	
	public void dispose(){
		listener.dispose();
	}

	public void setMode(Modes mode) {
		this.mode = mode;
	}
	public Modes getMode(){
		return mode;
	}

	public boolean inProgress() {
		return inProgress;
	}

	public void setLobby(Location location) {
		lobby = new SLocation(location);
	}

	public void setBounds(Rect bounds) {
		this.bounds = bounds;
	}

	public boolean spleefable(Location location) {
		// True only inside a floor snapshotted for the running game; with no game, saves is empty
		// and every location gives false.
		for(RegionSave floor : saves){
			if(floor.getRect().isIn(location)){
				return true;
			}
		}
		return false;
	}

}
