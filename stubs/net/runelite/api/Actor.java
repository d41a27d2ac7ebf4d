// Stand-in for the game client: a player or NPC in the world.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class Actor implements Locatable
{
	private final String name;
	private final List<String> actions;
	public WorldPoint location;
	public int size = 1;
	public boolean dead;
	public Actor interacting;

	protected Actor(String name, WorldPoint location, String... actions)
	{
		this.name = name;
		this.location = location;
		this.actions = Arrays.asList(actions);
	}

	public String getName()
	{
		return name;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), location);
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(location, size, size);
	}

	public boolean isDead()
	{
		return dead;
	}

	public Actor getInteracting()
	{
		return interacting;
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	@Override
	public String toString()
	{
		return name;
	}
}
