// Stand-in for FML's loader: finds, builds and starts the @Mod classes on the classpath.
package cpw.mods.fml.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

public class Loader {

	private static final String ROOT = "thermalexpansion/";
	private static final String MARK = "Lcpw/mods/fml/common/Mod;";

	/** modid -> mod instance, in load order. */
	private static final Map<String, Object> mods = new LinkedHashMap<String, Object>();

	public static boolean isModLoaded(String modid) {

		return mods.containsKey(modid);
	}

	/** Counts another mod, one the classpath only has the API of, as loaded; a run that installs it calls this before the start. */
	public static void addMod(String modid, Object mod) {

		mods.put(modid, mod);
	}

	public static List<Object> getModList() {

		return new ArrayList<Object>(mods.values());
	}

	/** Builds every mod, sets its instance and proxy fields and packet channels, then runs PreInit, Init and PostInit. */
	public static void loadMods(File configDir) {

		configDir.mkdirs();
		try {
			for (Class<?> c : order(findModClasses())) {
				mods.put(c.getAnnotation(Mod.class).modid(), c.getDeclaredConstructor().newInstance());
			}
			for (Object mod : mods.values()) {
				inject(mod);
			}
			runPhase(Mod.PreInit.class, new FMLPreInitializationEvent(configDir));
			runPhase(Mod.Init.class, new FMLInitializationEvent());
			runPhase(Mod.PostInit.class, new FMLPostInitializationEvent());
		} catch (InvocationTargetException e) {
			throw new RuntimeException("Mod loading failed", e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException("Mod loading failed", e);
		}
	}

	private static void inject(Object mod) throws Exception {

		Class<?> c = mod.getClass();
		for (Field f : c.getDeclaredFields()) {
			Object value = null;
			Mod.Instance instance = f.getAnnotation(Mod.Instance.class);
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if (instance != null) {
				value = instance.value().isEmpty() ? mod : mods.get(instance.value());
			} else if (proxy != null) {
				// This always builds the clientSide class; FML builds the serverSide class instead
				// when running on a dedicated server.
				value = Class.forName(proxy.clientSide(), true, c.getClassLoader()).getDeclaredConstructor().newInstance();
			} else {
				continue;
			}
			f.setAccessible(true);
			f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, value);
		}
		NetworkMod network = c.getAnnotation(NetworkMod.class);
		if (network != null && network.packetHandler() != IPacketHandler.class) {
			IPacketHandler handler = network.packetHandler().getDeclaredConstructor().newInstance();
			for (String channel : network.channels()) {
				NetworkRegistry.instance().registerChannel(handler, channel);
			}
		}
	}

	private static void runPhase(Class<? extends Annotation> phase, Object event) throws Exception {

		for (Object mod : mods.values()) {
			for (Method m : mod.getClass().getDeclaredMethods()) {
				if (m.isAnnotationPresent(phase)) {
					m.setAccessible(true);
					m.invoke(mod, event);
				}
			}
		}
	}

	/** Orders the mods by their dependencies strings (after/required-after, before/required-before); absent mods are ignored. */
	private static List<Class<?>> order(List<Class<?>> found) {

		Map<String, Class<?>> byId = new LinkedHashMap<String, Class<?>>();
		for (Class<?> c : found) {
			byId.put(c.getAnnotation(Mod.class).modid(), c);
		}
		Map<String, TreeSet<String>> before = new LinkedHashMap<String, TreeSet<String>>();
		for (String id : byId.keySet()) {
			before.put(id, new TreeSet<String>());
		}
		for (Map.Entry<String, Class<?>> e : byId.entrySet()) {
			for (String dep : e.getValue().getAnnotation(Mod.class).dependencies().split(";")) {
				int colon = dep.indexOf(':');
				if (colon < 0) {
					continue;
				}
				String kind = dep.substring(0, colon).trim();
				// Text after @ is dropped, so version ranges go unchecked here, unlike FML, which
				// checks them.
				String other = dep.substring(colon + 1).split("@")[0].trim();
				// An absent mod is skipped even under required-after or required-before, where FML
				// stops the start with a missing-mods error.
				if (!byId.containsKey(other) || other.equals(e.getKey())) {
					continue;
				}
				if (kind.endsWith("after")) {
					before.get(e.getKey()).add(other);
				} else if (kind.endsWith("before")) {
					before.get(other).add(e.getKey());
				}
			}
		}
		List<Class<?>> sorted = new ArrayList<Class<?>>();
		List<String> done = new ArrayList<String>();
		while (done.size() < byId.size()) {
			String next = null;
			for (String id : byId.keySet()) {
				if (!done.contains(id) && done.containsAll(before.get(id))) {
					next = id;
					break;
				}
			}
			if (next == null) {
				throw new RuntimeException("Mod dependencies form a cycle: " + before);
			}
			done.add(next);
			sorted.add(byId.get(next));
		}
		return sorted;
	}

	/** Class files under thermalexpansion/ in the classpath's folders and jars that carry the @Mod annotation. */
	private static List<Class<?>> findModClasses() throws IOException, ClassNotFoundException {

		TreeSet<String> names = new TreeSet<String>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File file = new File(entry);
			if (file.isDirectory()) {
				// Only classes under thermalexpansion/ are searched, by looking for the
				// annotation's name in their bytes; FML scans every class on the classpath and in
				// its mods folder.
				scan(new File(file, ROOT), ROOT, names);
			} else if (file.isFile()) {
				JarFile jar = new JarFile(file);
				try {
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
						JarEntry je = e.nextElement();
						if (je.getName().startsWith(ROOT) && je.getName().endsWith(".class") && isMod(jar.getInputStream(je))) {
							names.add(je.getName());
						}
					}
				} finally {
					jar.close();
				}
			}
		}
		List<Class<?>> found = new ArrayList<Class<?>>();
		for (String name : names) {
			Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Loader.class.getClassLoader());
			if (c.isAnnotationPresent(Mod.class)) {
				found.add(c);
			}
		}
		return found;
	}

	private static void scan(File dir, String path, TreeSet<String> names) throws IOException {

		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				scan(f, path + f.getName() + "/", names);
			} else if (f.getName().endsWith(".class") && isMod(new FileInputStream(f))) {
				names.add(path + f.getName());
			}
		}
	}

	private static boolean isMod(InputStream in) throws IOException {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return new String(bytes.toByteArray(), "ISO-8859-1").contains(MARK);
	}
}
