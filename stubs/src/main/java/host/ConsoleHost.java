/*
 * Plays the server's part for the tests and for a standalone console: load reads plugin.yml and
 * maps each command name and alias to its plug-in, and run turns one typed line into the player
 * actions and Bukkit events that plug-ins see, with all output printed to one stream in order.
 */
package host;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server's console: it loads plug-ins, makes one world named "world",
 * and plays the server's part for typed lines (see the README for them).
 */
public class ConsoleHost {

	private final File dir;
	private final Server server;
	private final World world;
	private final Map<String, JavaPlugin> labels = new HashMap<String, JavaPlugin>();
	private final Map<String, String> commandNames = new HashMap<String, String>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			server.print("[console] " + ChatColor.stripColor(message));
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/**
	 * Plug-ins get their data folder in plugins/NAME under dir; everything is printed to out.
	 */
	public ConsoleHost(File dir, PrintStream out) {
		this.dir = dir;
		server = new Server(out);
		Bukkit.setServer(server);
		world = server.createWorld("world");
	}

	/**
	 * Arguments: the plug-in jars, and --worldedit to load the WorldEdit stand-in first.
	 */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		ConsoleHost host = new ConsoleHost(new File("."), System.out);
		List<URL> urls = new ArrayList<URL>();
		for (String arg : args) {
			if (arg.equals("--worldedit")) {
				host.add(new WorldEditPlugin(), "WorldEdit", null);
			} else {
				urls.add(new File(arg).toURI().toURL());
			}
		}
		ClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ConsoleHost.class.getClassLoader());
		for (String arg : args) {
			if (!arg.equals("--worldedit")) {
				try (JarFile jar = new JarFile(arg)) {
					host.load(loader, jar.getInputStream(jar.getEntry("plugin.yml")), new File(arg));
				}
			}
		}
		host.enableAll();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && host.run(line)) {
		}
		host.disableAll();
	}

	/**
	 * Reads plugin.yml, builds the plug-in's main class, and takes its commands and their aliases.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader, InputStream pluginYml, File jar) throws ReflectiveOperationException {
		Map<String, Object> desc = new Yaml().load(pluginYml);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) desc.get("main"), true, loader).getDeclaredConstructor().newInstance();
		add(plugin, (String) desc.get("name"), jar);
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) desc.get("commands");
		if (commands != null) {
			for (Map.Entry<String, Map<String, Object>> c : commands.entrySet()) {
				List<String> names = new ArrayList<String>();
				names.add(c.getKey());
				if (c.getValue() != null && c.getValue().get("aliases") != null) {
					names.addAll((List<String>) c.getValue().get("aliases"));
				}
				for (String label : names) {
					labels.put(label.toLowerCase(), plugin);
					commandNames.put(label.toLowerCase(), c.getKey());
				}
			}
		}
		return plugin;
	}

	public void add(JavaPlugin plugin, String name, File jar) {
		plugin.init(name, new File(dir, "plugins/" + name), jar);
		server.getPluginManager().addPlugin(plugin);
	}

	public void enableAll() {
		for (Plugin plugin : server.getPluginManager().getPlugins()) {
			server.getPluginManager().enablePlugin(plugin);
		}
	}

	/**
	 * In the reverse of the load order.
	 */
	public void disableAll() {
		Plugin[] plugins = server.getPluginManager().getPlugins();
		for (int i = plugins.length - 1; i >= 0; i--) {
			server.getPluginManager().disablePlugin(plugins[i]);
		}
	}

	/**
	 * Runs one typed line; false at "stop".
	 */
	public boolean run(String line) {
		String[] w = line.trim().split(" +");
		PluginManager pm = server.getPluginManager();
		try {
			switch (w[0]) {
			case "":
				break;
			case "stop":
				return false;
			case "join":
				server.addPlayer(new Player(w[1], new Location(world, 0, 100, 0)));
				break;
			case "op":
				player(w[1]).setOp(true);
				break;
			case "cmd":
				command(w[1], line.substring(line.indexOf('/')));
				break;
			case "tab":
				tab(w[1], line.substring(line.indexOf('/')));
				break;
			case "tp":
				player(w[1]).teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
				break;
			case "hold":
				player(w[1]).getInventory().setItem(0, new ItemStack(Material.valueOf(w[2].toUpperCase()), 1));
				break;
			case "click": {
				Player p = player(w[1]);
				pm.callEvent(new PlayerInteractEvent(p, Action.valueOf(w[2].toUpperCase() + "_CLICK_BLOCK"), p.getItemInHand(), block(w, 3)));
				break;
			}
			case "break": {
				Block b = block(w, 2);
				BlockDamageEvent damage = new BlockDamageEvent(b, player(w[1]));
				BlockBreakEvent breaking = new BlockBreakEvent(b, player(w[1]));
				// Unlike a real server, which fires BlockDamageEvent when digging starts and
				// BlockBreakEvent when the block gives way, both fire here for one line, and the
				// break event is skipped if the damage event is cancelled.
				if (!call(damage)) {
					call(breaking);
				}
				if (damage.isCancelled() || breaking.isCancelled()) {
					server.print("break cancelled");
				} else {
					b.setType(Material.AIR);
					server.print("broken");
				}
				break;
			}
			case "place":
				place(player(w[1]), block(w, 2));
				break;
			case "shoot": {
				Location l = block(w, 2).getLocation();
				// No flight is simulated: the arrow appears at the target block's centre and,
				// unless cancelled, is marked as on the ground one tick later.
				final Arrow arrow = new Arrow(player(w[1]), new Location(world, l.getX() + 0.5, l.getY() + 0.5, l.getZ() + 0.5));
				if (call(new ProjectileLaunchEvent(arrow))) {
					server.print("shot cancelled");
				} else {
					server.getScheduler().scheduleSyncDelayedTask(null, new Runnable() {
						@Override
						public void run() {
							arrow.setOnGround(true);
						}
					}, 1);
					server.print("shot");
				}
				break;
			}
			case "damage": {
				Player p = player(w[1]);
				EntityDamageEvent e = new EntityDamageEvent(p, Double.parseDouble(w[2]));
				if (call(e)) {
					server.print("damage cancelled");
				} else {
					p.setHealth(Math.max(0, p.getHealth() - e.getDamage()));
					server.print("damaged, health " + p.getHealth());
				}
				break;
			}
			case "quit":
				pm.callEvent(new PlayerQuitEvent(player(w[1])));
				server.removePlayer(player(w[1]));
				break;
			case "fill": {
				int[] c = new int[6];
				for (int i = 0; i < 6; i++) {
					c[i] = Integer.parseInt(w[i + 1]);
				}
				Material m = Material.valueOf(w[7].toUpperCase());
				for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
					for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
						for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
							world.getBlockAt(x, y, z).setType(m);
						}
					}
				}
				break;
			}
			case "block":
				server.print("block " + w[1] + " " + w[2] + " " + w[3] + " is " + block(w, 1).getType());
				break;
			case "status":
				status(player(w[1]));
				break;
			case "tick":
				// Unlike a real server, whose scheduler runs on its own clock, scheduled tasks run
				// only when a tick line asks for them.
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					server.getScheduler().tick();
				}
				break;
			default:
				server.print("Unknown line: " + line);
			}
		} catch (RuntimeException e) {
			server.print("Error in line '" + line + "': " + e);
		}
		return true;
	}

	private boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		return ((org.bukkit.event.Cancellable) event).isCancelled();
	}

	private Player player(String name) {
		for (Player p : server.getOnlinePlayers()) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException("no player " + name + " online");
	}

	private CommandSender sender(String name) {
		return name.equals("console") ? console : player(name);
	}

	private Block block(String[] w, int i) {
		return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	/**
	 * The player types a command: PlayerCommandPreprocessEvent first, then, unless cancelled, the
	 * plug-in that holds the label runs it.
	 */
	private void command(String name, String text) {
		CommandSender sender = sender(name);
		if (sender instanceof Player && call(new PlayerCommandPreprocessEvent((Player) sender, text))) {
			return;
		}
		String[] parts = text.substring(1).split(" ");
		JavaPlugin plugin = labels.get(parts[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		plugin.onCommand(sender, new Command(commandNames.get(parts[0].toLowerCase())), parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	/**
	 * A line ending in a space asks for completions of an empty last argument.
	 */
	private void tab(String name, String text) {
		CommandSender sender = sender(name);
		String[] parts = text.substring(1).split(" ", -1);
		JavaPlugin plugin = labels.get(parts[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		List<String> list = plugin.onTabComplete(sender, new Command(commandNames.get(parts[0].toLowerCase())), parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		server.print("tab: " + (list == null ? "" : String.join(" ", list)));
	}

	/**
	 * The block becomes the item in hand; cancelled, it is set back, else one item leaves the hand.
	 */
	private void place(Player p, Block b) {
		ItemStack item = p.getItemInHand();
		if (item == null) {
			server.print("nothing in hand");
			return;
		}
		Material type = b.getType();
		byte data = b.getData();
		b.setType(item.getType());
		if (call(new BlockPlaceEvent(b, p))) {
			b.setType(type);
			b.setData(data);
			server.print("place cancelled");
		} else {
			item.setAmount(item.getAmount() - 1);
			if (item.getAmount() <= 0) {
				p.getInventory().setItem(0, null);
			}
			server.print("placed");
		}
	}

	private void status(Player p) {
		Location l = p.getLocation();
		server.print(p.getName() + " at " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ() + ", " + p.getGameMode() + ", health " + p.getHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel());
		ItemStack[] contents = p.getInventory().getContents();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) {
				String line = "  slot " + i + ": " + contents[i].getType() + " x" + contents[i].getAmount();
				for (Map.Entry<Enchantment, Integer> e : contents[i].getEnchantments().entrySet()) {
					line += " " + e.getKey().getName() + " " + e.getValue();
				}
				server.print(line);
			}
		}
	}
}
