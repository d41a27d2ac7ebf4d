// Stand-in for the game client: a graphic drawn on a tile, such as falling rocks.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class GraphicsObject
{
	private final int id;
	private final WorldPoint location;

	public GraphicsObject(int id, WorldPoint location)
	{
		this.id = id;
		this.location = location;
	}

	public int getId()
	{
		return id;
	}

	public LocalPoint getLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), location);
	}
}
