package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's plug-in manager: loads, enables and disables plug-ins and calls their event handlers. */
public class PluginManager {

	private record Handler(Listener listener, Method method, Plugin plugin) {
	}

	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();

	/**
	 * Loads the plug-in of each plugin.yml on the class path and in the jars of folder, in that order, and sorts
	 * them so that each comes after its softdepends. One class loader, new for each server, holds them all, so a
	 * plug-in sees the classes of another and a restart starts from fresh classes.
	 */
	public void loadPlugins(File folder) throws IOException, ReflectiveOperationException {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		List<URL> urls = new ArrayList<>();
		for (File jar : jars == null ? new File[0] : jars) {
			urls.add(jar.toURI().toURL());
		}
		Collections.sort(urls, (a, b) -> a.toString().compareTo(b.toString()));
		ClassLoader parent = Thread.currentThread().getContextClassLoader();
		List<URL> descriptions = Collections.list(new URLClassLoader(urls.toArray(new URL[0]), parent)
				.getResources("plugin.yml"));
		List<URL> roots = new ArrayList<>();
		for (URL description : descriptions) {
			roots.add(root(description));
		}
		ClassLoader loader = new URLClassLoader(roots.toArray(new URL[0]), parent) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		List<JavaPlugin> pending = new ArrayList<>();
		for (URL description : descriptions) {
			try (InputStream in = description.openStream()) {
				pending.add(JavaPlugin.create(loader, new Yaml().load(in)));
			}
		}
		while (!pending.isEmpty()) {
			// Only softdepend orders the plug-ins here, whereas Bukkit also honours depend and
			// loadbefore and refuses a plug-in whose depend is absent.
			JavaPlugin next = pending.stream().filter(p -> softDepend(p).stream()
					.noneMatch(name -> pending.stream().anyMatch(q -> q.getName().equals(name)))).findFirst()
					.orElse(pending.get(0));
			pending.remove(next);
			plugins.add(next);
		}
	}

	private static URL root(URL description) throws MalformedURLException {
		String path = description.toString().replaceFirst("plugin\\.yml$", "");
		return URI.create(path.startsWith("jar:") ? path.substring(4, path.length() - 2) : path).toURL();
	}

	@SuppressWarnings("unchecked")
	private static List<String> softDepend(JavaPlugin plugin) {
		return (List<String>) plugin.getDescription().getOrDefault("softdepend", List.of());
	}

	public void enablePlugins() {
		plugins.forEach(plugin -> setEnabled(plugin, true));
	}

	public void disablePlugins() {
		for (int i = plugins.size() - 1; i >= 0; i--) {
			disablePlugin(plugins.get(i));
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			setEnabled((JavaPlugin) plugin, false);
			handlers.removeIf(handler -> handler.plugin() == plugin);
		}
	}

	private static void setEnabled(JavaPlugin plugin, boolean enabled) {
		String name = plugin.getName();
		System.out.println("[" + name + "] " + (enabled ? "Enabling " : "Disabling ") + name + " v"
				+ plugin.getDescription().get("version"));
		try {
			plugin.setEnabled(enabled);
		} catch (RuntimeException | LinkageError e) {
			System.out.println("Error occurred while " + (enabled ? "enabling " : "disabling ") + name + ": " + e);
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
	}

	public boolean isPluginEnabled(String name) {
		Plugin plugin = getPlugin(name);
		return plugin != null && plugin.isEnabled();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		try {
			// Only public methods count here, with no priority or ignoreCancelled, whereas Bukkit
			// also takes declared non-public handlers and refuses a disabled plug-in.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
					handlers.add(new Handler(listener, method, plugin));
				}
			}
		} catch (NoClassDefFoundError e) {
			System.out.println("[" + plugin.getName() + "] failed to register events for "
					+ listener.getClass().getName() + " because " + e.getMessage() + " does not exist.");
		}
	}

	/**
	 * Bukkit's callEvent returns nothing.
	 */
	public <T extends Event> T callEvent(T event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			// Any handler whose parameter type the event is an instance of is called, in
			// registration order, whereas Bukkit calls by priority through the handler list of the
			// event class.
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e) {
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ handler.plugin().getName() + ": " + e.getCause());
				}
			}
		}
		return event;
	}
}
