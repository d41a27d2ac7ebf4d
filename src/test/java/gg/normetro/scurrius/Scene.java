/*
 * Builds a test world around a player at a given tile, with hitpoints and prayer at 70 and run
 * already on, and loads the plug-in into it without starting it. set and start return the scene
 * for chaining, so settings can be stored before start reads them.
 */
package gg.normetro.scurrius;

import app.squire.tasks.ScurriusTask;
import gg.normetro.client.PluginHost;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;

/** A small world and the plug-in loaded into it as the client does. */
class Scene
{
	static final WorldPoint ARENA = new WorldPoint(3298, 9862, 0);
	static final WorldPoint BOSS = new WorldPoint(3297, 9866, 0);
	static final WorldPoint SURFACE = new WorldPoint(3210, 3420, 0);

	final Client client;
	final PluginHost host;
	final SquireScurrius plugin;

	Scene(WorldPoint at)
	{
		client = new Client(at);
		client.runEnabled = true;
		client.levels.put(Skill.HITPOINTS, 70);
		client.levels.put(Skill.PRAYER, 70);
		host = new PluginHost(client);
		plugin = host.load(SquireScurrius.class);
	}

	Scene set(String key, Object value)
	{
		host.configManager.setConfiguration("squirescurrius", key, value);
		return this;
	}

	Scene start()
	{
		plugin.start();
		return this;
	}

	NPC addBoss()
	{
		// The name is entry 0 of the task's own table, and size 3 gives the boss a 3 by 3 area.
		NPC boss = new NPC(hidden(ScurriusTask.class, "decryptedStrings", 0), BOSS);
		boss.size = 3;
		client.npcs.add(boss);
		return boss;
	}

	/** An entry of a class's own hidden table, as the code holds it at run time. */
	@SuppressWarnings("unchecked")
	static <T> T hidden(Class<?> type, String field, int index)
	{
		try
		{
			Field table = type.getDeclaredField(field);
			table.setAccessible(true);
			// get(null) works only for a static field. Array.get boxes primitive entries, and the
			// unchecked cast fails only where the caller uses the result as a different type.
			return (T) Array.get(table.get(null), index);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
