package com.lannerel.spleef;

import com.lannerel.spleef.data.PArrayList;
import com.lannerel.spleef.data.PHashMap;
import com.lannerel.spleef.data.Rect;
import com.lannerel.spleef.data.RegionSave;
import com.lannerel.spleef.data.SLocation;
import com.lannerel.spleef.msg.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Only setup fields are serialized. Players, the countdown and game flags start fresh after a
 * load.
 */
public class SpleefArena implements ConfigurationSerializable{
	
	private String name;
	private PArrayList players = new PArrayList();
	private PArrayList dead = new PArrayList();
	private PHashMap<Location> cameFrom = new PHashMap<Location>();
	
	private ArrayList<Integer> broadcastCountDown = new ArrayList<Integer>();
	private ArrayList<SLocation> spawns = new ArrayList<SLocation>();
	private ArrayList<Rect> floors = new ArrayList<Rect>();
	private ArrayList<RegionSave> saves = new ArrayList<RegionSave>();
	
	private int maxPlayers = 16;
	private int minPlayers = 2;
	private int startCountDown = 60;
	
	private int countDown = startCountDown;

	private boolean inProgress = false;
	private boolean reseting = false;
	
	public SpleefArena(String name){
		this.name = name;
		//countdown values (in ticks) at which the countdown is broadcast
		broadcastCountDown.add(20);
		broadcastCountDown.add(40);
		broadcastCountDown.add(60);
		broadcastCountDown.add(80);
		broadcastCountDown.add(100);
		broadcastCountDown.add(200);
		broadcastCountDown.add(300);
		broadcastCountDown.add(400);
		broadcastCountDown.add(600);
		broadcastCountDown.add(900);
	}
	
	public void join(Player p) {
		//make sure it can be played
		if (isSetUp() != null){
			p.sendMessage(Message.ARENANOTSETUP.getMessage(name));
			return;
		}
		//check if game is in progress to stop late joiners
		if (reseting || inProgress){
			p.sendMessage(Message.ARENAINPROGRESS.getMessage(name));
			return;
		}
		//arena is full
		if (players.size() >= maxPlayers){
			p.sendMessage(Message.ARENAFULL.getMessage(name));
			return;
		}
		//store where in the world they were, cloning is very important!
		cameFrom.put(p, p.getLocation().clone());
		players.add(p);
		broadcast(Message.PLAYERJOINED.getMessage(name, p.getDisplayName(), "" + players.size(), "" + maxPlayers));
	}
	
	//Get why an arena can't be played if it can't be played
	public String isSetUp(){
		// Start sends the i-th player to spawns.get(i), so there must be one spawn per possible
		// player. With maxPlayers 16 and 10 spawns this returns "Need 6 More Spawns".
		if (spawns.size() < maxPlayers){
			return "Need " + (maxPlayers - spawns.size()) + " More Spawns";
		}
		if (floors.size() == 0){
			return "No spleefable floor set!";
		}
		return null;
	}
	
	private void broadcast(String message){
		for (Player p : players.playerList()){
			p.sendMessage(message);
		}
	}
	
	public void tick(){
		//if in resetting, ignore everything
		if (reseting){
			return;
		}
		//game in progress or game is in waiting
		if (inProgress){
			inProgressTick();
		}else{
			waitingTick();
		}
	}
	
	//Stuff that happen when in waiting to begin
	private void waitingTick(){
		//game can begin
		if (players.size() >= minPlayers){
			//broadcast count down messages if needed
			if (broadcastCountDown.contains((Integer)countDown)){
				broadcast(Message.COUNTDOWN.getMessage(name, countDown/20 + ""));
			}
			//start game!
			if (countDown <= 0){
				inProgress = true;
				//Save all regions before they are broken
				for (Rect rect : floors){
					// Floors are snapshotted before any block is broken. The saves list also marks
					// which regions onPlayerInteractEvent may break.
					saves.add(new RegionSave(rect));
				}
				//teleport players to spawns
				int s = 0;
				// join caps players at maxPlayers and requires at least maxPlayers spawns, so the
				// index s stays within spawns.
				for (Player p : players.playerList()){
					p.teleport(spawns.get(s).getLocation());
					s++;
				}
				broadcast(Message.GO.getMessage(name));
			}
			//reduce count down when count down is possible
			countDown--;
		}else{
			//if not enough players reset countdown to original countdown length
			countDown = startCountDown * 20;
		}
	}
	
	//Stuff that happens while in the game
	private void inProgressTick(){
		//if one or no players are left, end game to reset
		if (players.size() == 1 || players.size() == 0){
			end();
		}
		int alive = 0;
		//If player hits the void, kill them and broadcast it!
		for (Player p : players.playerList()){
			// Falling to Y 0 or below counts as elimination. Dead players stay in the players
			// list, so they still get broadcasts and are sent back at the end.
			if (p.getLocation().getY() <= 0 && !dead.contains(p)){
				broadcast(Message.ELIMINATED.getMessage(name, p.getDisplayName()));
				dead.add(p);
			}
			//count the players still alive
			if (!dead.contains(p)){
				alive++;
			}
		}
		//if one or no alive players are left, end the game
		if (alive <= 1 && players.size() > 0){
			end();
		}
	}
	
	//ends the game/reseting the floors and kicks everyone back to their previous
	//locations
	public void end(){
		//broadcast winner!
		for (Player p : players.playerList()){
			if (!dead.contains(p)){
				// This goes to the whole server, once for every player not marked dead.
				Bukkit.broadcastMessage(Message.WINNER.getMessage(name, p.getDisplayName()));
			}
		}
		//restore player's previous locations
		for (Player p : players.playerList()){
			p.teleport(cameFrom.get(p));
		}
		//reset times
		countDown = startCountDown *20;
		players.clear();
		dead.clear();
		//start reseting
		reseting = true;
		//restore floors next tick
		Bukkit.getScheduler().scheduleSyncDelayedTask(Spleef.getPlugin(), new Runnable(){
			public void run(){
				for (RegionSave save : saves){
					save.reset();
				}
				// Clearing the saves stops further block breaking, and the next game takes fresh
				// snapshots.
				saves.clear();
				reseting = false;
				inProgress = false;
			}
		}, 1);
	}
	
	public String getName(){
		return name;
	}
	
	@SuppressWarnings({ "deprecation", "unchecked" })
	public SpleefArena(Map<String, Object> map){
		if (map.containsKey("name")){
			name = (String) map.get("name");
		}
		if (map.containsKey("maxPlayers")){
			maxPlayers = (Integer) map.get("maxPlayers");
		}
		if (map.containsKey("minPlayers")){
			minPlayers = (Integer) map.get("minPlayers");
		}
		if (map.containsKey("startCountDown")){
			startCountDown = (Integer) map.get("startCountDown");
			countDown = startCountDown * 20;
		}
		if (map.containsKey("broadcastCountDown")){
			broadcastCountDown = (ArrayList<Integer>) map.get("broadcastCountDown");
		}
		if (map.containsKey("spawns")){
			spawns = (ArrayList<SLocation>) map.get("spawns");
		}
		if (map.containsKey("floors")){
			floors = (ArrayList<Rect>) map.get("floors");
		}
	}
	
	/**
	 * These keys must match the ones read by SpleefArena(Map).
	 */
	public Map<String, Object> serialize() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		map.put("maxPlayers", maxPlayers);
		map.put("minPlayers", minPlayers);
		map.put("startCountDown", startCountDown);
		map.put("broadcastCountDown", broadcastCountDown);
		map.put("spawns", spawns);
		map.put("floors", floors);
		return map;
	}

	public int addSpawn(Location location) {
		SLocation loc = new SLocation(location);
		spawns.add(loc);
		// This is the index found by indexOf: the new entry, unless an equal SLocation is already
		// in the list.
		return spawns.indexOf(loc);
	}
	public ArrayList<SLocation> getSpawns(){
		return spawns;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void removeSpawn(int spawnID) {
		// This removes by index, so later spawns shift down one place and their ids change.
		spawns.remove(spawnID);
	}

	public int getSpawnId(SLocation loc) {
		return spawns.indexOf(loc);
	}

	public int addFloor(Rect rect) {
		floors.add(rect);
		return floors.indexOf(rect);
	}

	public ArrayList<Rect> getFloors() {
		return floors;
	}

	public int getFloorId(Rect floor) {
		return floors.indexOf(floor);
	}
	public void removeFloor(int floorID) {
		// This removes by index, so later floors shift down one place and their ids change.
		floors.remove(floorID);
	}

	public PArrayList getPlayers() {
		return players;
	}
	
	public void leave(Player p) {
		// The message goes out before removal, so the leaving player also receives it. The
		// cameFrom entry is left in place.
		broadcast(Message.PLAYERQUIT.getMessage(name, p.getDisplayName()));
		players.remove(p);
	}

	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		if (players.contains(e.getPlayer())){
			for (RegionSave floor : saves){
				// Clicking air gives no block, so the null check is needed. Any click on a block
				// inside a saved region turns it to air.
				if (e.getClickedBlock() != null){
					if (floor.getRect().isIn(e.getClickedBlock().getLocation())){
						e.getClickedBlock().setType(Material.AIR);
					}
				}
			}
		}
	}

	public void setMinPlayers(int min) {
		minPlayers = min;
	}

	public void setMaxPlayers(int max) {
		maxPlayers = max;
	}
}
